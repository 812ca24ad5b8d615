package com.mivotro.vbroker.interceptor;

public interface InterceptorManagerControl {
    /**
     * The manager of the named kind, such as "POALifeCycle".
     */
    InterceptorManager get_manager(String name);
}
