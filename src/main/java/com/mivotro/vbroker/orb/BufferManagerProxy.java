/*
 * Makes one CDRBufferManager per ORB on first request and caches it in a map that holds the ORB
 * keys weakly. The method is synchronized, so two streams of one ORB never get two managers.
 */
package com.mivotro.vbroker.orb;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Gives each ORB's streams that ORB's own buffer manager.
 */
final class BufferManagerProxy
{
  private static final Map _managers = new WeakHashMap();

  static synchronized BufferManagerInterface instance(ORB orb) {
    BufferManagerInterface manager = (BufferManagerInterface) _managers.get(orb);
    if (manager == null) {
      manager = new CDRBufferManager(orb);
      _managers.put(orb, manager);
    }
    return manager;
  }
}
