/*
 * Reads DS message fields from a byte array through one advancing offset: big-endian ints,
 * length-prefixed UTF-8 strings and tagged resources, taken in the order they were written.
 */
package com.mivotro.vbroker.ds;

import java.nio.charset.StandardCharsets;

import org.omg.CORBA.MARSHAL;

/**
 * Reads what OStream writes.
 */
public class IStream
{
  private byte[] _buffer;
  private int _offset;

  public IStream(byte[] buffer) {
    _buffer = buffer;
  }

  public int read_int() {
    int value = 0;
    for (int i = 0; i < 4; i++)
      value = (value << 8) | (_buffer[_offset++] & 0xff);
    return value;
  }

  public String read_String() {
    int length = read_int();
    String value = new String(_buffer, _offset, length, StandardCharsets.UTF_8);
    _offset += length;
    return value;
  }

  public DSResource read_Resource() {
    int tag = read_int();
    if (tag == 0)
      return null;
    if (tag == 1)
      return new DSString(this);
    throw new MARSHAL("Unknown resource tag: " + tag);
  }
}
