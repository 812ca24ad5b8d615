/*
 * Buffer manager that hands out a newly allocated 256-byte chunk on every request, with this
 * manager set as the chunk's owner.
 */
package com.mivotro.vbroker.orb;

public class CDRBufferManager extends BufferManager
{
  private static final int _bufferSize = 256;
  
  public final int defaultBufferSize() { return _bufferSize; }

  private static final byte zeros[] = new byte[_bufferSize];

  CDRBufferManager(ORB orb) {
    super(orb);
  }
  
  public final CDRBufferChunk getChunk() { 
    // Delegates to getCleanChunk, so both calls return a new chunk.
    return getCleanChunk();
  }
  
  public final CDRBufferChunk getCleanChunk() {
    CDRBufferChunk chunk = new CDRBufferChunk(_bufferSize);
    chunk._bufferManager = this;
    return chunk;
  }

  /**
   * Keeps nothing, so returned chunks are left to the garbage collector.
   */
  public final void collect(CDRBufferChunk chunk) {
  }
}
