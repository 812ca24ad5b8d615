/*
 * Lets a callee replace an IORValue by setting value.
 */
package com.mivotro.vbroker.IOP;

public final class IORValueHolder
{
    public IORValue value;

    public IORValueHolder() {
    }

    public IORValueHolder(IORValue value) {
	this.value = value;
    }
}
