/*
 * Decodes CDR values from one byte array with a single read offset, big-endian unless byteOrder
 * switches to little-endian. Multi-byte reads first skip padding to a multiple of their size;
 * strings are length-prefixed octet sequences ending in 0.
 */
package com.mivotro.vbroker.orb;

import java.nio.charset.StandardCharsets;

/**
 * Reads CDR from a byte array, each value aligned on its size from the start of the array.
 */
public class CDRInputStream extends com.mivotro.vbroker.CORBA.portable.InputStream
{
  private byte[] _buffer;
  private int _offset;
  private boolean _littleEndian;

  public CDRInputStream(byte[] buffer) {
    _buffer = buffer;
  }

  public void byteOrder(boolean littleEndian) {
    _littleEndian = littleEndian;
  }

  public int offset() {
    return _offset;
  }

  public byte read_octet() {
    return _buffer[_offset++];
  }

  public boolean read_boolean() {
    return read_octet() != 0;
  }

  private int read(int size) {
    // At offset 5, read(4) moves to 8 and reads bytes 8 to 11; in big-endian order, bytes 0, 0, 1,
    // 2 give 258.
    while (_offset % size != 0)
      _offset++;
    int value = 0;
    for (int i = 0; i < size; i++) {
      int b = _buffer[_offset++] & 0xff;
      value |= _littleEndian ? b << (8 * i) : b << (8 * (size - 1 - i));
    }
    return value;
  }

  public short read_ushort() {
    return (short) read(2);
  }

  public int read_ulong() {
    return read(4);
  }

  public String read_string() {
    byte[] chars = read_octet_sequence();
    // Drops the closing 0 that the length counts, so the length must be at least 1.
    return new String(chars, 0, chars.length - 1, StandardCharsets.ISO_8859_1);
  }

  public byte[] read_octet_sequence() {
    byte[] value = new byte[read_ulong()];
    System.arraycopy(_buffer, _offset, value, 0, value.length);
    _offset += value.length;
    return value;
  }

  public void destroy() {
  }
}
