/*
 * User exception whose message is the repository id from its helper, optionally followed by a
 * space and a reason.
 */
package com.mivotro.vbroker.interceptor;

import org.omg.CORBA.UserException;

public final class InvalidPolicyInterceptorTypes extends UserException {
    public InvalidPolicyInterceptorTypes() {
        super(InvalidPolicyInterceptorTypesHelper.id());

    }

    public InvalidPolicyInterceptorTypes(String reason) {
        // The char ' ' concatenates as a space, so the message reads id, space, reason.
        super(InvalidPolicyInterceptorTypesHelper.id() + ' ' + reason);
    }

    /**
     * Prints a fixed exception name with empty braces and leaves out the message and reason.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer("exception ");
        buffer.append("com.mivotro.vbroker.interceptor.InvalidPolicyInterceptorTypes {");

        buffer.append("}");

        return buffer.toString();
    }

}
