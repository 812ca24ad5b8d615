/*
 * Carries a tunnel mode fixed at construction under policy type 1447645968; copy returns a new
 * policy with the same mode.
 */
package com.mivotro.vbroker.QoSExt;

public class TunnelPolicyImpl extends org.omg.CORBA.LocalObject implements TunnelPolicy
{
  private short _mode;

  public TunnelPolicyImpl(short mode) {
    _mode = mode;
  }

  public short tunnel_mode() {
    return _mode;
  }

  public int policy_type() {
    return 1447645968;
  }

  public org.omg.CORBA.Policy copy() {
    return new TunnelPolicyImpl(_mode);
  }

  public void destroy() {
  }
}
