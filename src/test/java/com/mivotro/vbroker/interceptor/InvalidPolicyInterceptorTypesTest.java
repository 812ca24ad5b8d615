/*
 * Checks that the exception's message is its repository id, followed by a space and the reason
 * when one is given. It also checks that toString prints the fixed IDL-style form shown.
 */
package com.mivotro.vbroker.interceptor;

import static org.junit.Assert.*;

import org.junit.Test;

public class InvalidPolicyInterceptorTypesTest {
    @Test
    public void messageCarriesIdAndReason() {
        String id = "IDL:com/mivotro/vbroker/interceptor/InvalidPolicyInterceptorTypes:1.0";
        assertEquals(id, new InvalidPolicyInterceptorTypes().getMessage());
        InvalidPolicyInterceptorTypes ex = new InvalidPolicyInterceptorTypes("bad types");
        assertEquals(id + " bad types", ex.getMessage());
        assertEquals("exception com.mivotro.vbroker.interceptor.InvalidPolicyInterceptorTypes {}", ex.toString());
    }
}
