package com.mivotro.vbroker.rmi.CORBA;

/**
 * The default javax.rmi.CORBA.Stub delegate: GlassFish's RMI-IIOP one.
 */
public class StubImpl extends com.sun.corba.ee.impl.javax.rmi.CORBA.StubDelegateImpl
{
}
