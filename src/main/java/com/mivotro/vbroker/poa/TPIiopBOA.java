/*
 * Sets up a BOA under the service name boa_tp and maps the legacy OAthread properties onto that
 * service's dispatcher settings.
 */
package com.mivotro.vbroker.poa;

import com.mivotro.vbroker.orb.ORB;

import java.util.Properties;

/** @exclude */
public class TPIiopBOA extends BOAImpl
{
    public void init(ORB orb, Properties props) {
        _seName = "boa_tp";
        super.init(orb, props);
    }


    protected void migrateProperties() {
        super.migrateProperties();
		// With _seName boa_tp this is vbroker.se.boa_tp.scm.boa_tp.dispatcher., so OAthreadMax
		// maps to ...dispatcher.threadMax.
		String prefix = "vbroker.se." + _seName + ".scm." + _seName + ".dispatcher.";

        migrateProperty("OAthreadMax", prefix + "threadMax");
        migrateProperty("OAthreadMin", prefix + "threadMin");
        migrateProperty("OAthreadMaxIdle", prefix + "threadMaxIdle");
    }

}
