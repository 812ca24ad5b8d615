/*
 * Static facade for RMI-IIOP utility operations. Every public method forwards its arguments to one
 * UtilDelegate instance, which is created during class initialization. The delegate's class comes
 * from the javax.rmi.CORBA.UtilClass system property, or a built-in default when the property is
 * unset or unreadable. The private constructor means the class is only used through its static
 * methods.
 */
package javax.rmi.CORBA;

import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;

import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class Util {

    /**
     * Set once in the static block and shared by all callers in the JVM.
     */
    private static UtilDelegate _impl;

    static {
		String delegate_class_name = "com.mivotro.vbroker.rmi.CORBA.UtilImpl";
		try {
			// Load the delegate specified in the property, or use ours
			delegate_class_name = System.getProperty("javax.rmi.CORBA.UtilClass", delegate_class_name);
		}
		catch(Exception ex) {
			// fallback to default delegate
			delegate_class_name = "com.mivotro.vbroker.rmi.CORBA.UtilImpl";
		}

		try {
			// Catches Throwable, so a missing class, a linkage error or a class that does not
			// implement UtilDelegate all become a RuntimeException. That failure aborts class
			// initialization, and later uses of Util then fail as well.
			_impl = (UtilDelegate)Class.forName(delegate_class_name).newInstance();
		}
		catch(Throwable ex) {
			throw new RuntimeException("Unable to load javax.rmi.CORBA.Util implementation "
									   + delegate_class_name);
		}
    }

    private Util() {}

    public static RemoteException mapSystemException(SystemException ex) {
		return _impl.mapSystemException(ex);
    }

    public static void writeAny(OutputStream out, Object obj) {
		_impl.writeAny(out, obj);
    }

    public static Object readAny(InputStream in) {
		return _impl.readAny(in);
    }

    public static void writeRemoteObject(OutputStream out, Object obj) {
		_impl.writeRemoteObject(out, obj);
    }

    public static void writeAbstractObject(OutputStream out, Object obj) {
		_impl.writeAbstractObject(out, obj);
    }

    public static void registerTarget(Tie tie, Remote target) {
		_impl.registerTarget(tie, target);
    }

    public static void unexportObject(Remote target) throws NoSuchObjectException {
		_impl.unexportObject(target);
    }

    public static Tie getTie(Remote target) {
		return _impl.getTie(target);
    }

    public static ValueHandler createValueHandler() {
		return _impl.createValueHandler();
    }

    /**
     * Init in the rmi CORBA package calls this with null and treats any throw as "no codebase".
     */
    public static String getCodebase(Class cl) {
		return _impl.getCodebase(cl);
    }

    public static Class loadClass(String className, String remoteCodebase, ClassLoader loader) throws ClassNotFoundException {
		return _impl.loadClass(className, remoteCodebase, loader);
    }

    public static boolean isLocal(Stub stub) throws RemoteException {
		return _impl.isLocal(stub);
    }

    /**
     * Returns the delegate's RemoteException rather than throwing it; the caller decides whether
     * to throw it.
     */
    public static RemoteException wrapException(Throwable t) {
		return _impl.wrapException(t);
    }

    public static Object copyObject(Object obj, ORB orb) throws RemoteException {
		return _impl.copyObject(obj, orb);
    }

    public static Object[] copyObjects(Object[] obj, ORB orb) throws RemoteException {
		return _impl.copyObjects(obj, orb);
    }
}
