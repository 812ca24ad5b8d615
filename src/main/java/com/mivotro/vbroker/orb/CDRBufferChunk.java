package com.mivotro.vbroker.orb;

/**
 * A fixed-size piece of a CDR output stream's buffer.
 */
public final class CDRBufferChunk
{
  final byte[] _buffer;
  int _used;
  BufferManagerInterface _bufferManager;

  public CDRBufferChunk(int size) {
    _buffer = new byte[size];
  }
}
