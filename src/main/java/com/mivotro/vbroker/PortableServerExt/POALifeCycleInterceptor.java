package com.mivotro.vbroker.PortableServerExt;

import com.mivotro.vbroker.IOP.IORValueHolder;
import com.mivotro.vbroker.interceptor.InterceptorManagerControl;

import org.omg.CORBA.PolicyListHolder;
import org.omg.PortableServer.POA;

/**
 * Runs when a POA is made, and may change the IOR template its references are made from.
 */
public interface POALifeCycleInterceptor {
    void create(POA poa, PolicyListHolder policies, IORValueHolder iorTemplate, InterceptorManagerControl control);

    void destroy(POA poa);
}
