/*
 * Checks the javax.rmi facades. Util reads the codebase system property and maps OBJECT_NOT_EXIST
 * to NoSuchObjectException. narrow returns an assignable object unchanged and throws
 * ClassCastException otherwise, and a bare Stub equals itself.
 */
package javax.rmi;

import static org.junit.Assert.*;

import java.rmi.NoSuchObjectException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.junit.Test;
import org.omg.CORBA.OBJECT_NOT_EXIST;

public class FacadesTest
{
    @Test
    public void facadesForwardToTheirDelegates() {
	System.setProperty("java.rmi.server.codebase", "http://codebase/");
	try {
	    assertEquals("http://codebase/", Util.getCodebase(null));
	} finally {
	    // Cleared in finally, since the property is process-wide.
	    System.clearProperty("java.rmi.server.codebase");
	}
	assertTrue(Util.mapSystemException(new OBJECT_NOT_EXIST()) instanceof NoSuchObjectException);
	String text = "x";
	assertSame(text, PortableRemoteObject.narrow(text, String.class));
	try {
	    PortableRemoteObject.narrow(text, Integer.class);
	    fail();
	} catch (ClassCastException expected) {
	}
	Stub stub = new Stub() {
		public String[] _ids() { return new String[] { "IDL:A:1.0" }; }
	    };
	assertTrue(stub.equals(stub));
    }
}
