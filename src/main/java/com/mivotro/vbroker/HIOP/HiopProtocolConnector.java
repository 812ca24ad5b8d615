/*
 * Gives the tunnel bid its own connector type with no behavior of its own: the constructor hands
 * every argument unchanged to the IIOP connector.
 */
package com.mivotro.vbroker.HIOP;

import com.mivotro.vbroker.IIOP.ProfileBodyValue;
import com.mivotro.vbroker.IOP.IORValue;
import com.mivotro.vbroker.ProtocolEngine.ClientConnectionManager;
import com.mivotro.vbroker.ProtocolEngine.ManagedClientEngineBid;
import com.mivotro.vbroker.orb.ORB;

/**
 * The connector of an HTTP tunnel bid: IIOP's, over the tunnel connection.
 */
public class HiopProtocolConnector extends com.mivotro.vbroker.IIOP.ProtocolConnector
{
  public HiopProtocolConnector(ORB orb, ClientConnectionManager cm, ManagedClientEngineBid bid,
			       IORValue ior, ProfileBodyValue profile, int profIndex, long deadline) {
    super(orb, cm, bid, ior, profile, profIndex, deadline);
  }
}
