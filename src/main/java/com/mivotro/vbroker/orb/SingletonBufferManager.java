package com.mivotro.vbroker.orb;

/**
 * The one buffer manager shared by streams of an ORB that is not this package's.
 */
final class SingletonBufferManager
{
  private static final BufferManagerInterface _instance = new CDRBufferManager(null);

  static BufferManagerInterface instance() {
    return _instance;
  }
}
