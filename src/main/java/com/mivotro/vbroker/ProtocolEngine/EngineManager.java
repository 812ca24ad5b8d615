package com.mivotro.vbroker.ProtocolEngine;

import com.mivotro.vbroker.orb.ORB;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.INITIALIZE;

/**
 * Made by the ORB at start: makes each client engine named in vbroker.orb.clientEngines, and
 * gives them their connection managers.
 */
public class EngineManager
{
  public EngineManager(ORB orb) {
    String engines = orb.getPropertyManager().getString("vbroker.orb.clientEngines");
    if (engines == null)
      return;
    for (String name : engines.split(",")) {
      try {
	Class.forName(name.trim()).getConstructor(ORB.class, EngineManager.class).newInstance(orb, this);
      } catch (ReflectiveOperationException e) {
	throw new INITIALIZE("Cannot make client engine " + name + ": " + e);
      }
    }
  }

  /**
   * The one kind is "Pool".
   */
  public ClientConnectionManagerFactory getCCM(String type) {
    if (!"Pool".equals(type))
      throw new BAD_PARAM("Unknown connection manager type: " + type);
    return propertyPrefix -> new PooledConnectionManager();
  }
}
