/*
 * Wraps a byte array that goes through FastOutputStream and FastInputStream as a 4-aligned long
 * length followed by the raw bytes; equality and hash compare the contents.
 */
package com.mivotro.vbroker.orb;

import java.util.Arrays;

/**
 * An octet sequence as object keys hold it: a long length, then the octets.
 */
public final class OctetSequence
{
  private byte[] _bytes;

  public OctetSequence(byte[] bytes) {
    // Keeps the caller's array rather than a copy, and toBytes returns that same array, so
    // changing it changes the equality and hash.
    _bytes = bytes;
  }

  public OctetSequence(FastInputStream in) {
    // The length comes first and sizes the array, then exactly that many octets are read.
    _bytes = new byte[in.read_long()];
    in.read_octet_array(_bytes, 0, _bytes.length);
  }

  public void write(FastOutputStream out) {
    out.write_long(_bytes.length);
    out.write_octet_array(_bytes, 0, _bytes.length);
  }

  public byte[] toBytes() {
    return _bytes;
  }

  public int length() {
    return _bytes.length;
  }

  public boolean equals(Object obj) {
    return (obj instanceof OctetSequence) && Arrays.equals(_bytes, ((OctetSequence) obj)._bytes);
  }

  public int hashCode() {
    return Arrays.hashCode(_bytes);
  }

  public String toString() {
    return "OctetSequence[length=" + _bytes.length + "]";
  }
}
