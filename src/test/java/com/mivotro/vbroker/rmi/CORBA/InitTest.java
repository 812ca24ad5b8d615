/*
 * Checks that the rmi.CORBA Init service, once an ORB loads it, adds a codebase component to the
 * first IIOP profile of an IOR created through the POA life-cycle hook. The component is built
 * from the java.rmi.server.codebase system property, and nothing is added when the property is
 * unset.
 */
package com.mivotro.vbroker.rmi.CORBA;

import static org.junit.Assert.*;

import com.mivotro.vbroker.IIOP.ProfileBodyValue;
import com.mivotro.vbroker.IOP.ComponentValue;
import com.mivotro.vbroker.IOP.IORValueHolder;
import com.mivotro.vbroker.IOP.IORValueImpl;
import com.mivotro.vbroker.IOP.ProfileValue;
import com.mivotro.vbroker.PortableServerExt.POALifeCycleInterceptorManagerImpl;
import com.mivotro.vbroker.orb.ORB;
import com.mivotro.vbroker.orb.ORBTest;

import org.junit.After;
import org.junit.Test;

public class InitTest
{
    /**
     * The property is process-wide, so it is cleared after each test even when an assertion fails.
     */
    @After
    public void clearCodebase() {
	System.clearProperty("java.rmi.server.codebase");
    }

    /**
     * Returns the profile objects themselves, since the hook changes them in place through the
     * holder's IOR.
     */
    private static ProfileBodyValue[] createPOA(ORB orb) {
	ProfileBodyValue[] profiles = new ProfileBodyValue[2];
	for (int i = 0; i < profiles.length; i++)
	    profiles[i] = new ProfileBodyValue((short)0x0102, "h", i, new byte[0], new ComponentValue[0]);
	IORValueHolder holder = new IORValueHolder(new IORValueImpl("IDL:A:1.0", profiles));
	((POALifeCycleInterceptorManagerImpl)orb.interceptorManager().get_manager("POALifeCycle")).create(null, null, holder);
	return profiles;
    }

    @Test
    public void codebaseComponentGoesToTheFirstIIOPProfile() {
	System.setProperty("java.rmi.server.codebase", "http://codebase/");
	ORB orb = ORBTest.init("vbroker.orb.services", "com.mivotro.vbroker.rmi.CORBA.Init");
	ProfileBodyValue[] profiles = createPOA(orb);
	assertEquals(1, profiles[0].components.length);
	assertEquals(0, profiles[1].components.length);
	ComponentValue codebase = profiles[0].components[0];
	// Tag 25 holds the codebase string, and decoding it through the entity registry gives back an
	// equal component.
	assertEquals(25, codebase.tag());
	assertEquals(new ComponentImpl(orb, "http://codebase/"), codebase);
	assertEquals(codebase, orb.getEntityRegistry().createComponent(codebase.toTaggedComponent()));

	System.clearProperty("java.rmi.server.codebase");
	// A fresh ORB reads the cleared property, so no codebase component is added.
	orb = ORBTest.init("vbroker.orb.services", "com.mivotro.vbroker.rmi.CORBA.Init");
	assertEquals(0, createPOA(orb)[0].components.length);
    }
}
