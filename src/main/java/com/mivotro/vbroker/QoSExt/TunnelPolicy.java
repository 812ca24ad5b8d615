package com.mivotro.vbroker.QoSExt;

/**
 * Policy 1447645968: how a client must reach its target through the HTTP tunnel. Mode 1 allows
 * the tunnel alone.
 */
public interface TunnelPolicy extends org.omg.CORBA.Policy
{
  short tunnel_mode();
}
