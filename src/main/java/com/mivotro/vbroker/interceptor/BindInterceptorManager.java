/*
 * Interceptor manager interface, also an IDL entity, that accepts bind interceptors through add.
 */
package com.mivotro.vbroker.interceptor;

import org.omg.CORBA.portable.IDLEntity;

public abstract interface BindInterceptorManager extends InterceptorManager, IDLEntity {
    public abstract void add(BindInterceptor interceptor);
}
