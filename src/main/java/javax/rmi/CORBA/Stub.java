/*
 * Abstract base for RMI-IIOP stubs. hashCode, equals, toString, connect and serialization are
 * forwarded to a per-instance StubDelegate. The delegate class is resolved once per JVM from the
 * javax.rmi.CORBA.StubClass system property, falling back to a built-in default. A failure to find
 * that class makes class initialization fail.
 */
package javax.rmi.CORBA;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.rmi.RemoteException;

import org.omg.CORBA.ORB;
import org.omg.CORBA_2_3.portable.ObjectImpl;

public abstract class Stub extends ObjectImpl implements Serializable
{
    private static Class _impl;
    private StubDelegate _delegate;

    static {
		String delegate_class_name = "com.mivotro.vbroker.rmi.CORBA.StubImpl";
		try {
			// If reading the property throws, for example a SecurityException, the default class
			// name is used instead.
			delegate_class_name = System.getProperty("javax.rmi.CORBA.StubClass", delegate_class_name);
		}
		catch(Exception ex) {
			// fallback to default delegate
			delegate_class_name = "com.mivotro.vbroker.rmi.CORBA.StubImpl";
		}

		try {
			_impl = Class.forName(delegate_class_name);
		}
		catch(Exception ex) {
			throw new RuntimeException("Unable to locate javax.rmi.CORBA.Stub implementation"
									   + delegate_class_name);
		}
    }

    protected Stub() {
		_init();
    }

    /**
     * Creates the delegate only when it is absent. readObject needs this because Stub's
     * constructor does not run during deserialization, and writeObject never writes _delegate.
     */
    private void _init() {
		if(_delegate == null) {
			try {
				_delegate = (StubDelegate)_impl.newInstance();
			}
			catch(Exception ex) {
				// Instantiation errors, including a class that is not a StubDelegate, surface as a
				// RuntimeException.
				throw new RuntimeException("Unable to instantiate javax.rmi.CORBA.Stub implementation"
										   + _impl.getName());
			}

		}
    }

    public int hashCode() {
		return _delegate.hashCode(this);
    }

    public boolean equals(Object obj) {
		return _delegate.equals(this, obj);
    }

    public String toString() {
		return _delegate.toString(this);
    }

    public void connect(ORB orb) throws RemoteException {
		_delegate.connect(this, orb);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
		_init();
		_delegate.readObject(this, stream);
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
		_delegate.writeObject(this, stream);
    }
}
