package com.mivotro.vbroker.interceptor;

/**
 * A service the ORB loads at start from vbroker.orb.services.
 */
public interface ServiceLoader {
    void init(org.omg.CORBA.ORB orb);

    void init_complete(org.omg.CORBA.ORB orb);

    void shutdown(org.omg.CORBA.ORB orb);
}
