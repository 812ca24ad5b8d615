package com.mivotro.vbroker.rmi.CORBA;

/**
 * The default javax.rmi.PortableRemoteObject delegate: GlassFish's RMI-IIOP one.
 */
public class PortableRemoteObjectImpl extends com.sun.corba.ee.impl.javax.rmi.PortableRemoteObject
{
}
