/*
 * Reads primitive values from a byte array through one cursor that every read advances, with no
 * bounds check beyond the array's own. Ints are aligned to four bytes and decoded big-endian
 * unless byteOrder(true) selects little-endian. Strings are an int length followed by that many
 * bytes, terminator included.
 */
package com.mivotro.vbroker.orb;

import org.omg.CORBA.MARSHAL;

public final class FastInputStream implements Constants
{
  private byte[] _buffer;

  private int _offset;
  /**
   * false means big-endian and true means little-endian.
   */
  private boolean _byteOrder = false;

  public FastInputStream(byte[] buffer) {
    _buffer = buffer;
    _offset = 0;
  }

  public int offset() { return _offset; }

  public void byteOrder(boolean bo) { 
    _byteOrder = bo; 
  }

  public byte read_octet()
  {
    return _buffer[_offset++];
  }

  public boolean read_boolean()
  {
    // Only the byte value 1 counts as true.
    return _buffer[_offset++] == 1;
  }

  public char read_char()
  {
    return (char)_buffer[_offset++];
  }

  public int read_long()
  {
    // Skips to the next multiple of 4: offset 5 gives pad 1 and moves to 8, while offset 8 stays
    // where it is.
    int pad = _offset % 4;
    if(pad != 0) _offset += 4 - pad; // align on long

    int x0 = _buffer[_offset++] & 0xFF;
    int x1 = _buffer[_offset++] & 0xFF;
    int x2 = _buffer[_offset++] & 0xFF;
    int x3 = _buffer[_offset++] & 0xFF;

    // Bytes 00 00 01 02 give 258 in big-endian order and 0x02010000 in little-endian order.
    if(!_byteOrder) // big endian
      return (x0 << 24) + (x1 << 16) + (x2 << 8) + x3;
    else
      return x0 + (x1 << 8) + (x2 << 16) + (x3 << 24);
  }

  public String read_string()
  {
    String s = null;
    int size = read_long();
    if(size != 0) {
      // The length counts the terminator byte, so size - 1 bytes become chars, each with a zero
      // high byte. Size 6 reads 5 chars and moves the cursor 6.
      s = new String(_buffer, 0, _offset, size - 1);
      _offset += size;
    } else {
      throw new MARSHAL("Zero length string detected");
    }

    return s;
  }

  public void read_octet_array(byte[] buffer, int offset, int length)
  {
    System.arraycopy(_buffer, _offset, buffer, offset, length);
    _offset += length;
  }
}
