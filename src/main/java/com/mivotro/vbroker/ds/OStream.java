package com.mivotro.vbroker.ds;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.omg.CORBA.MARSHAL;

/**
 * Writes DS messages: big-endian ints, and strings as their UTF-8 length and bytes.
 */
public class OStream
{
  private ByteArrayOutputStream _out = new ByteArrayOutputStream();

  public void write_int(int value) {
    for (int shift = 24; shift >= 0; shift -= 8)
      _out.write(value >>> shift);
  }

  public void write_String(String value) {
    byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
    write_int(bytes.length);
    _out.write(bytes, 0, bytes.length);
  }

  /**
   * A tag, 0 for null and 1 for a DSString, then the resource. The wrappers are local only.
   */
  public void write_Resource(DSResource resource) {
    if (resource == null) {
      write_int(0);
    } else if (resource instanceof DSString) {
      write_int(1);
      resource.write(this);
    } else {
      throw new MARSHAL("Cannot write resource: " + resource);
    }
  }

  public byte[] toByteArray() {
    return _out.toByteArray();
  }
}
