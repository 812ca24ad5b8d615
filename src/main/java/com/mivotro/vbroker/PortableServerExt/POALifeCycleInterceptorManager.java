/*
 * Registers the interceptors that run when a POA is created or destroyed; the implementation calls
 * them in the order added.
 */
package com.mivotro.vbroker.PortableServerExt;

import com.mivotro.vbroker.interceptor.InterceptorManager;

public interface POALifeCycleInterceptorManager extends InterceptorManager {
    void add(POALifeCycleInterceptor interceptor);
}
