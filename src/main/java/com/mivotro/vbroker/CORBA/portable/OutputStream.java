package com.mivotro.vbroker.CORBA.portable;

/**
 * Writes the CDR values that the IOR, component and message codecs use.
 */
public abstract class OutputStream
{
  public abstract void write_boolean(boolean value);

  public abstract void write_octet(byte value);

  public abstract void write_ushort(short value);

  public abstract void write_ulong(int value);

  public abstract void write_string(String value);

  /**
   * A ulong length, then the octets.
   */
  public abstract void write_octet_sequence(byte[] value);

  public abstract byte[] toByteArray();

  public abstract void destroy();
}
