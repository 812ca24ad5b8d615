package com.mivotro.vbroker.orb;

/**
 * An object key. Its bytes are what write() produces, unless a subclass sets them first.
 */
public abstract class ObjectId
{
  protected byte[] _bytes;

  public ObjectId(org.omg.CORBA.ORB orb) {
  }

  abstract void write(FastOutputStream out);

  public abstract int type();

  public byte[] bytes() {
    if (_bytes == null) {
      FastOutputStream out = new FastOutputStream();
      write(out);
      _bytes = out.toByteArray();
    }
    return _bytes;
  }

  /**
   * bytes() as two lower-case hex digits each.
   */
  public String key_string() {
    StringBuffer buffer = new StringBuffer();
    for (byte b : bytes())
      buffer.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
    return buffer.toString();
  }
}
