/*
 * Calls each added interceptor in turn when a POA is created or destroyed, handing every create
 * call the same holder and control object.
 */
package com.mivotro.vbroker.PortableServerExt;

import com.mivotro.vbroker.IOP.IORValueHolder;
import com.mivotro.vbroker.interceptor.InterceptorManagerControl;

import java.util.Vector;

import org.omg.CORBA.PolicyListHolder;
import org.omg.PortableServer.POA;

/**
 * Keeps the interceptors in the order added; a POA calls create and destroy on it.
 */
public class POALifeCycleInterceptorManagerImpl implements POALifeCycleInterceptorManager {
    private final InterceptorManagerControl _control;
    /**
     * Adding an interceptor twice makes it run twice.
     */
    private final Vector _interceptors = new Vector();

    public POALifeCycleInterceptorManagerImpl(InterceptorManagerControl control) {
        _control = control;
    }

    public void add(POALifeCycleInterceptor interceptor) {
        _interceptors.addElement(interceptor);
    }

    /**
     * Each interceptor sees the template as the ones before it left it, since all share one
     * holder; an exception from one interceptor stops the rest.
     */
    public void create(POA poa, PolicyListHolder policies, IORValueHolder iorTemplate) {
        for (int i = 0; i < _interceptors.size(); i++)
            ((POALifeCycleInterceptor) _interceptors.elementAt(i)).create(poa, policies, iorTemplate, _control);
    }

    public void destroy(POA poa) {
        for (int i = 0; i < _interceptors.size(); i++)
            ((POALifeCycleInterceptor) _interceptors.elementAt(i)).destroy(poa);
    }
}
