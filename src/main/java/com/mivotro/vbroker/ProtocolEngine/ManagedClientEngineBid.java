package com.mivotro.vbroker.ProtocolEngine;

/**
 * A bid whose connections a ClientConnectionManager opens and keeps.
 */
public interface ManagedClientEngineBid extends ClientEngineBid
{
  ProtocolConnection connect(String addressingInfo, long deadline);
}
