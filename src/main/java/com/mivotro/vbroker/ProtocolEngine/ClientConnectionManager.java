/*
 * Gives a protocol connection for a managed bid within a deadline, and can be shut down.
 */
package com.mivotro.vbroker.ProtocolEngine;

public interface ClientConnectionManager
{
  ProtocolConnection getConnection(ManagedClientEngineBid bid, long deadline);

  void shutdown();
}
