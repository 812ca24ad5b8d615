/*
 * Looks up client engines by transport name and shuts them all down together.
 */
package com.mivotro.vbroker.ProtocolEngine;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The ORB's client engines, by transport.
 */
public class ListenpointTable
{
  private Hashtable _clientEngines = new Hashtable();

  public void clientEngine(String transport, ClientEngine engine, ClientConnectionManager manager) {
    // A second engine for the same transport replaces the first.
    _clientEngines.put(transport, engine);
  }

  public ClientEngine clientEngine(String transport) {
    // Gives null when no engine serves the transport.
    return (ClientEngine) _clientEngines.get(transport);
  }

  public void shutdown() {
    // Engines shut down in the table's order, which is unspecified.
    for (Enumeration e = _clientEngines.elements(); e.hasMoreElements(); )
      ((ClientEngine) e.nextElement()).shutdown();
  }
}
