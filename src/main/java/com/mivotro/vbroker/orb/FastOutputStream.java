package com.mivotro.vbroker.orb;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes what FastInputStream reads: longs are big-endian and aligned on 4 from the start.
 */
public final class FastOutputStream implements Constants
{
  private ByteArrayOutputStream _buffer = new ByteArrayOutputStream();

  public void write_octet(byte value) {
    _buffer.write(value);
  }

  public void write_long(int value) {
    while (_buffer.size() % 4 != 0)
      _buffer.write(0);
    _buffer.write(value >>> 24);
    _buffer.write(value >>> 16);
    _buffer.write(value >>> 8);
    _buffer.write(value);
  }

  /**
   * The size counts the closing 0, so "abc" is written as 4, 'a', 'b', 'c', 0.
   */
  public void write_string(String value) {
    byte[] chars = value.getBytes(StandardCharsets.ISO_8859_1);
    write_long(chars.length + 1);
    write_octet_array(chars, 0, chars.length);
    _buffer.write(0);
  }

  public void write_octet_array(byte[] buffer, int offset, int length) {
    _buffer.write(buffer, offset, length);
  }

  public byte[] toByteArray() {
    return _buffer.toByteArray();
  }
}
