/*
 * Checks how ProtocolConnector sets up a connection for a GIOP 1.3 profile, depending on whether
 * that connection is bidirectional. The anonymous subclass copies protected state in its field
 * initializers. These run after the superclass constructor, so they record the values that
 * constructor chose.
 */
package com.mivotro.vbroker.IIOP;

import static org.junit.Assert.*;

import com.mivotro.vbroker.HIOP.Bidder;
import com.mivotro.vbroker.IOP.ComponentValue;
import com.mivotro.vbroker.ProtocolEngine.ManagedClientEngineBid;
import com.mivotro.vbroker.orb.ORB;
import com.mivotro.vbroker.orb.ORBTest;

import org.junit.Test;

public class ProtocolConnectorTest
{
    @Test
    public void bidirectionalConnectionsTakeTheProfilesVersion() {
	ORB orb = ORBTest.init("vbroker.orb.clientEngines", "com.mivotro.vbroker.HIOP.Bidder");
	Bidder bidder = (Bidder)orb.listenpointTable().clientEngine("hiop");
	for (boolean biDir : new boolean[] { true, false }) {
	    ProfileBodyValue profile = new ProfileBodyValue((short)0x0103, "h", biDir ? 1 : 2, new byte[0], new ComponentValue[0]);
	    ManagedClientEngineBid bid = bidder.create(profile);
	    ((ProtocolConnection)bidder.ccm().getConnection(bid, 0)).BiDirEnabled(biDir);
	    var connector = new ProtocolConnector(orb, bidder.ccm(), bid, null, profile, 0, 0) {
		    short disposition = _addressingDisposition, version = _version;
		    boolean shortKey = requestShortKey();
		};
	    // A bidirectional connection keeps version 1.3, uses disposition 1 and requests no short
	    // key. Otherwise the version drops to 1.2, the disposition is 0 and a short key is
	    // requested.
	    assertEquals(biDir ? 1 : 0, connector.disposition);
	    assertEquals(biDir ? 0x0103 : 0x0102, connector.version);
	    assertEquals(!biDir, connector.shortKey);
	}
    }
}
