/*
 * Holds one POA life-cycle interceptor manager, made with this control, and returns it only for
 * the name "POALifeCycle"; any other name, null included, gives null.
 */
package com.mivotro.vbroker.interceptor;

import com.mivotro.vbroker.PortableServerExt.POALifeCycleInterceptorManagerImpl;

/**
 * The ORB's interceptor managers, by kind.
 */
public class InterceptorManagerControlImpl implements InterceptorManagerControl {
    private final POALifeCycleInterceptorManagerImpl _poaLifeCycle = new POALifeCycleInterceptorManagerImpl(this);

    public InterceptorManager get_manager(String name) {
        return "POALifeCycle".equals(name) ? _poaLifeCycle : null;
    }
}
