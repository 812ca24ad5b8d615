package com.mivotro.vbroker.interceptor;

/**
 * A manager that interceptors of one kind are added to.
 */
public interface InterceptorManager {
}
