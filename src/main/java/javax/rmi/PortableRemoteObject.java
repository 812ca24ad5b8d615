/*
 * Static facade for exporting, unexporting, narrowing and connecting remote objects. Each call is
 * forwarded to a PortableRemoteObjectDelegate created during class initialization. Its class comes
 * from the javax.rmi.CORBA.PortableRemoteObjectClass system property, or a built-in default.
 */
package javax.rmi;

import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.rmi.CORBA.PortableRemoteObjectDelegate;

public class PortableRemoteObject {

    private static PortableRemoteObjectDelegate _impl;

    static {

		String delegate_class_name = "com.mivotro.vbroker.rmi.CORBA.PortableRemoteObjectImpl";
		try {
			delegate_class_name = System.getProperty("javax.rmi.CORBA.PortableRemoteObjectClass", delegate_class_name);
		}
		catch(Exception ex) {
			// fallback to default delegate
			delegate_class_name = "com.mivotro.vbroker.rmi.CORBA.PortableRemoteObjectImpl";
		}

		try {
			// Only Exception is caught, so errors such as linkage errors propagate as they are,
			// unlike in Util, which catches Throwable.
			_impl = (PortableRemoteObjectDelegate)Class.forName(delegate_class_name).newInstance();
		}
		catch(Exception ex) {
			throw new RuntimeException("Unable to load javax.rmi.PortableRemoteObject implementation "
									   + delegate_class_name);
		}
    }

    /**
     * Exports the object before the subclass constructor body runs; a subclass that does not
     * implement Remote fails here with ClassCastException.
     */
    protected PortableRemoteObject() throws RemoteException {
        exportObject((Remote) this);
    }

    public static void exportObject(Remote obj) throws RemoteException {
        _impl.exportObject(obj);
    }

    public static Remote toStub(Remote obj) throws NoSuchObjectException {
		return _impl.toStub(obj);
    }

    public static void unexportObject(Remote obj) throws NoSuchObjectException {
        _impl.unexportObject(obj);
    }

    /**
     * Whether a mismatch raises ClassCastException depends on the delegate's narrow.
     */
    public static Object narrow(Object narrowFrom,
                                Class  narrowTo) throws ClassCastException {
		return _impl.narrow(narrowFrom, narrowTo);
    }

    public static void connect(Remote target, Remote source) throws RemoteException {
        _impl.connect(target, source);
    }
}
