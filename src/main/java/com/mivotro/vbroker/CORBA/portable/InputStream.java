package com.mivotro.vbroker.CORBA.portable;

/**
 * Reads the CDR values that the IOR, component and message codecs use.
 */
public abstract class InputStream
{
  public abstract void byteOrder(boolean littleEndian);

  public abstract boolean read_boolean();

  public abstract byte read_octet();

  public abstract short read_ushort();

  public abstract int read_ulong();

  public abstract String read_string();

  /**
   * A ulong length, then that many octets.
   */
  public abstract byte[] read_octet_sequence();

  public abstract void destroy();
}
