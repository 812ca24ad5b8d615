/*
 * Makes a ClientConnectionManager for a property prefix; EngineManager.getCCM hands one out.
 */
package com.mivotro.vbroker.ProtocolEngine;

public interface ClientConnectionManagerFactory
{
  ClientConnectionManager create(String propertyPrefix);
}
