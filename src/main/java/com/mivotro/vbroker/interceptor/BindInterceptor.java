/*
 * A marker interface with no members, so any class may implement it.
 */
package com.mivotro.vbroker.interceptor;

public interface BindInterceptor {
}
