package com.mivotro.vbroker.ProtocolEngine;

import org.omg.CORBA.TRANSIENT;

/**
 * Comes after the bids that a tunnel policy raised and before ordinary bids, so that a bind that
 * must tunnel fails here instead of falling back to other transports.
 */
public class ExclusiveFailBid implements ClientEngineBid
{
  private static final ExclusiveFailBid _instance = new ExclusiveFailBid();

  private ExclusiveFailBid() {
  }

  public static ExclusiveFailBid bidInstance() {
    return _instance;
  }

  public int bid() {
    return Integer.MIN_VALUE / 2;
  }

  public ProtocolConnector getConnector(long deadline) {
    throw new TRANSIENT("No tunnel bid could connect, and the tunnel policy allows no other transport");
  }

  public org.omg.CORBA.Object target() {
    return null;
  }

  public String transport() {
    return null;
  }
}
