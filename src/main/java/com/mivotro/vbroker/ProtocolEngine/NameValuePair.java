/*
 * Pairs an identifier string with an Any value; both fields are public, and the no-argument
 * constructor leaves them null.
 */
package com.mivotro.vbroker.ProtocolEngine;

public final class NameValuePair implements org.omg.CORBA.portable.IDLEntity
{
  public String id;
  public org.omg.CORBA.Any value;

  public NameValuePair() {
  }

  public NameValuePair(String id, org.omg.CORBA.Any value) {
    this.id = id;
    this.value = value;
  }
}
