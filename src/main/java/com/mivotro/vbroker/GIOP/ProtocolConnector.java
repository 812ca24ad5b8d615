package com.mivotro.vbroker.GIOP;

import com.mivotro.vbroker.IIOP.ProfileBodyValue;
import com.mivotro.vbroker.IOP.IORValue;
import com.mivotro.vbroker.IOP.ServiceContext;
import com.mivotro.vbroker.ProtocolEngine.ClientConnectionManager;
import com.mivotro.vbroker.ProtocolEngine.ManagedClientEngineBid;
import com.mivotro.vbroker.ProtocolEngine.ProtocolConnection;
import com.mivotro.vbroker.orb.ORB;

/**
 * Connects a bid to its connection from the connection manager, and holds how GIOP is spoken on
 * it.
 */
public class ProtocolConnector implements com.mivotro.vbroker.ProtocolEngine.ProtocolConnector
{
    protected ProtocolConnection _connection;
    protected ProfileBodyValue _profile;
    protected short _addressingDisposition;
    /**
     * The GIOP version used: at first the lower of 1.2 and the profile's.
     */
    protected short _version;

    public ProtocolConnector(ORB orb, ClientConnectionManager cm, ManagedClientEngineBid bid,
			     IORValue ior, ProfileBodyValue profile, int profIndex, long deadline)
    {
	_profile = profile;
	_version = (short)Math.min(0x0102, profile.version);
	_connection = cm.getConnection(bid, deadline);
    }

    public void version(short version)
    {
	_version = version;
    }

    protected ServiceContext[] doServiceContext(ServiceContext[] contexts, boolean cds)
    {
	return contexts;
    }
}
