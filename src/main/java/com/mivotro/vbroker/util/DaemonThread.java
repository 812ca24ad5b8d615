package com.mivotro.vbroker.util;

/**
 * Thread that makes itself a daemon when started, whichever constructor built it.
 */
public class DaemonThread extends Thread {

    public void start(){

		try {
		   // Must come before super.start, since setDaemon on a live thread throws
		   // IllegalThreadStateException.
		   setDaemon(true);
		} catch (SecurityException e) {
		   // Ignore exception.
		}

		// If the security manager refused, the thread starts as a non-daemon and can keep the JVM
		// alive.
		super.start();
    }

	/**
	 * Allocates a new <code>DaemonThread</code> object.
	 */
	public DaemonThread() {
	    super();
	}

    /**
	 * Allocates a new <code>DaemonThread</code> object.
	 *
	 * @param target  the object whose <code>run</code> method is called.
	 */
	public DaemonThread(Runnable target) {
	    super(target);
	}

    /**
	 * Allocates a new <code>DaemonThread</code> object.
	 *
	 * @param   name   the name of the new thread.
	 */
	public DaemonThread(String name) {
	    super(name);
	}

    /**
	 * Allocates a new <code>DaemonThread</code> object.
	 *
	 * @param   target the object whose <code>run</code> method is called.
	 * @param   name   the name of the new thread.
	 */
	public DaemonThread(Runnable target, String name) {
	    super(target, name);
	}

}
