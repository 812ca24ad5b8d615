/*
 * Checks that TPIiopBOA's init copies the old OAthreadMin and OAthreadMax settings into its
 * dispatcher properties, with the properties passed to init taking precedence over the ORB's.
 * TSIiopBOA's init copies none.
 */
package com.mivotro.vbroker.poa;

import static org.junit.Assert.*;

import com.mivotro.vbroker.orb.ORB;
import com.mivotro.vbroker.orb.ORBTest;
import com.mivotro.vbroker.properties.PropertyManager;

import java.util.Properties;

import org.junit.Test;

public class BOATest
{
    @Test
    public void oldThreadPropertiesMoveToTheDispatcher() {
        ORB orb = ORBTest.init("OAthreadMin", "2", "OAthreadMax", "5");
        Properties props = new Properties();
        props.setProperty("OAthreadMax", "9");
        new TPIiopBOA().init(orb, props);
        new TSIiopBOA().init(orb, props);
        PropertyManager pm = orb.getPropertyManager();
        String prefix = "vbroker.se.boa_tp.scm.boa_tp.dispatcher.";
        // The 9 from init's properties wins over the ORB's 5, while threadMin falls back to the
        // ORB's 2.
        assertEquals("9", pm.getString(prefix + "threadMax"));
        assertEquals("2", pm.getString(prefix + "threadMin"));
        assertNull(pm.getString(prefix + "threadMaxIdle"));
        assertNull(pm.getString("vbroker.se.boa_ts.scm.boa_ts.dispatcher.threadMax"));
    }
}
