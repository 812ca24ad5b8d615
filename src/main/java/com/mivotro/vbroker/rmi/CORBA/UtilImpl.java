package com.mivotro.vbroker.rmi.CORBA;

/**
 * The default javax.rmi.CORBA.Util delegate: GlassFish's RMI-IIOP one, where a null class asks
 * for the process codebase.
 */
public class UtilImpl extends com.sun.corba.ee.impl.javax.rmi.CORBA.Util
{
    public String getCodebase(Class cl) {
	return (cl == null) ? System.getProperty("java.rmi.server.codebase") : super.getCodebase(cl);
    }
}
