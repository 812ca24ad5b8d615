/*
 * Sets up a BOA under the service name boa_ts, otherwise inheriting BOAImpl behaviour.
 */
package com.mivotro.vbroker.poa;

import com.mivotro.vbroker.orb.ORB;

import java.util.Properties;

/** @exclude */
public class TSIiopBOA extends BOAImpl
{
    
    public void init(ORB orb, Properties props) {
		_seName = "boa_ts";
        super.init(orb,props);
    }


}
