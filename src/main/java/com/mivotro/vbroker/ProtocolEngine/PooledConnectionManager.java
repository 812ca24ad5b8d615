/*
 * Caches one connection per bid in a table keyed by the bid's equals and hashCode, so a bid
 * connects only on its first request. Shutdown closes each cached connection and empties the
 * table, so later requests connect again.
 */
package com.mivotro.vbroker.ProtocolEngine;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The "Pool" connection manager: equal bids share one connection until shutdown.
 */
public class PooledConnectionManager implements ClientConnectionManager
{
  private Hashtable _connections = new Hashtable();

  public synchronized ProtocolConnection getConnection(ManagedClientEngineBid bid, long deadline) {
    ProtocolConnection connection = (ProtocolConnection) _connections.get(bid);
    if (connection == null) {
      connection = bid.connect(null, deadline);
      _connections.put(bid, connection);
    }
    return connection;
  }

  public synchronized void shutdown() {
    for (Enumeration e = _connections.elements(); e.hasMoreElements(); )
      ((ProtocolConnection) e.nextElement()).close();
    _connections.clear();
  }
}
