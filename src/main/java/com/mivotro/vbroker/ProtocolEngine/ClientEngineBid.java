package com.mivotro.vbroker.ProtocolEngine;

/**
 * An offer to reach a target; the lowest bid is tried first.
 */
public interface ClientEngineBid
{
  int bid();

  ProtocolConnector getConnector(long deadline);

  org.omg.CORBA.Object target();

  String transport();
}
