/*
 * Specializes the GIOP connector for IIOP: after the base constructor sets up the connection, a
 * bidirectional connection switches the addressing disposition to 1 and the version to the
 * profile's. Short object keys are requested only when the connection is not bidirectional, and
 * service contexts pass through to the base class unchanged.
 */
package com.mivotro.vbroker.IIOP;

import com.mivotro.vbroker.IOP.IORValue;
import com.mivotro.vbroker.IOP.ServiceContext;
import com.mivotro.vbroker.ProtocolEngine.ClientConnectionManager;
import com.mivotro.vbroker.ProtocolEngine.ManagedClientEngineBid;
import com.mivotro.vbroker.orb.ORB;

public class ProtocolConnector extends com.mivotro.vbroker.GIOP.ProtocolConnector {

    public ProtocolConnector(ORB orb, 
			     ClientConnectionManager cm, 
			     ManagedClientEngineBid bid,
			     IORValue ior, 
			     ProfileBodyValue profile,
			     int profIndex,
			     long deadline) {
	super(orb, cm, bid, ior, profile, profIndex, deadline);
	if (_connection.BiDirEnabled()) {
	    _addressingDisposition = 1;
	    version(_profile.version);
	}
    }

    protected boolean requestShortKey() {
	return !_connection.BiDirEnabled();
    }

    protected ServiceContext[] doServiceContext(
	ServiceContext _contexts[],
	boolean _cds)
    {
	return super.doServiceContext(_contexts, _cds);
    } 
}
