/*
 * Abstract base for buffer managers; its constructor keeps nothing from the ORB.
 */
package com.mivotro.vbroker.orb;

public abstract class BufferManager implements BufferManagerInterface
{
  BufferManager(ORB orb) {
  }
}
