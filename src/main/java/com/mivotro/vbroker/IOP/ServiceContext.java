/*
 * Holds one GIOP service context, an id with its encoded data, in the form
 * ProtocolConnector.doServiceContext takes and returns.
 */
package com.mivotro.vbroker.IOP;

public final class ServiceContext implements org.omg.CORBA.portable.IDLEntity
{
    public int context_id;
    public byte[] context_data;

    public ServiceContext() {
    }

    public ServiceContext(int context_id, byte[] context_data) {
	this.context_id = context_id;
	this.context_data = context_data;
    }
}
