package com.mivotro.vbroker.orb;

public interface BufferManagerInterface
{
  int defaultBufferSize();

  CDRBufferChunk getChunk();

  CDRBufferChunk getCleanChunk();

  /**
   * Takes back a chunk that a stream no longer uses.
   */
  void collect(CDRBufferChunk chunk);
}
