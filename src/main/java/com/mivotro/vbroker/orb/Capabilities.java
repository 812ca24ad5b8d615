/*
 * Holds one capability version, read and written as a single CDR ulong and so aligned on 4 like
 * any ulong; an empty value has version 0.
 */
package com.mivotro.vbroker.orb;

import com.mivotro.vbroker.CORBA.portable.InputStream;
import com.mivotro.vbroker.CORBA.portable.OutputStream;

/**
 * What the capabilities component (tag 1447645955) carries: the peer's capability version.
 */
public final class Capabilities
{
  private int _version;

  public Capabilities(int version) {
    _version = version;
  }

  public static Capabilities createEmptyCapabilities() {
    return new Capabilities(0);
  }

  public int version() {
    return _version;
  }

  public static Capabilities read(InputStream in) {
    return new Capabilities(in.read_ulong());
  }

  public void write(OutputStream out) {
    out.write_ulong(_version);
  }

  /**
   * Equality and hash use only the version, so two values with equal versions match as map keys.
   */
  public boolean equals(Object obj) {
    return (obj instanceof Capabilities) && ((Capabilities) obj)._version == _version;
  }

  public int hashCode() {
    return _version;
  }

  public String toString() {
    return "Capabilities[version=" + _version + "]";
  }
}
