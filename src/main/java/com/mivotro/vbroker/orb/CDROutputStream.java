package com.mivotro.vbroker.orb;

import java.nio.charset.StandardCharsets;
import java.util.Vector;

/**
 * Writes big-endian CDR into chunks from the ORB's buffer manager. Each value is aligned on its
 * size from the start of the stream, and may run across chunks.
 */
public class CDROutputStream extends com.mivotro.vbroker.CORBA.portable.OutputStream
{
  private BufferManagerInterface _bufferManager;
  private Vector _chunks = new Vector();
  private CDRBufferChunk _current;
  private int _offset;

  public CDROutputStream(com.mivotro.vbroker.CORBA.ORB orb) {
    _bufferManager = getBufferManager(orb);
  }

  public BufferManagerInterface getBufferManager(com.mivotro.vbroker.CORBA.ORB orb) {
    return BufferManagerProxy.instance((ORB) orb);
  }

  public int offset() {
    return _offset;
  }

  public void write_octet(byte value) {
    if (_current == null || _current._used == _current._buffer.length) {
      _current = _bufferManager.getChunk();
      _chunks.addElement(_current);
    }
    _current._buffer[_current._used++] = value;
    _offset++;
  }

  private void write(int value, int size) {
    while (_offset % size != 0)
      write_octet((byte) 0);
    for (int shift = 8 * (size - 1); shift >= 0; shift -= 8)
      write_octet((byte) (value >>> shift));
  }

  public void write_boolean(boolean value) {
    write_octet((byte) (value ? 1 : 0));
  }

  public void write_ushort(short value) {
    write(value, 2);
  }

  public void write_ulong(int value) {
    write(value, 4);
  }

  /**
   * The length counts the closing 0.
   */
  public void write_string(String value) {
    write_octet_sequence((value + '\0').getBytes(StandardCharsets.ISO_8859_1));
  }

  public void write_octet_sequence(byte[] value) {
    write_ulong(value.length);
    for (int i = 0; i < value.length; i++)
      write_octet(value[i]);
  }

  public byte[] toByteArray() {
    byte[] bytes = new byte[_offset];
    int pos = 0;
    for (int i = 0; i < _chunks.size(); i++) {
      CDRBufferChunk chunk = (CDRBufferChunk) _chunks.elementAt(i);
      System.arraycopy(chunk._buffer, 0, bytes, pos, chunk._used);
      pos += chunk._used;
    }
    return bytes;
  }

  /**
   * Hands every chunk back to its manager; the stream is empty afterwards.
   */
  public void destroy() {
    for (int i = 0; i < _chunks.size(); i++)
      _bufferManager.collect((CDRBufferChunk) _chunks.elementAt(i));
    _chunks.removeAllElements();
    _current = null;
    _offset = 0;
  }
}
