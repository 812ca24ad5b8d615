/*
 * Supplies only the repository ID string of InvalidPolicyInterceptorTypes.
 */
package com.mivotro.vbroker.interceptor;

public final class InvalidPolicyInterceptorTypesHelper {
    public static String id() {
        return "IDL:com/mivotro/vbroker/interceptor/InvalidPolicyInterceptorTypes:1.0";
    }
}
