/*
 * CDR output stream whose buffer manager depends on the ORB it is given.
 */
package com.mivotro.vbroker.orb;

final class ComparableOutputStream extends CDROutputStream
{
  public BufferManagerInterface getBufferManager(com.mivotro.vbroker.CORBA.ORB orb)
  {
    // An ORB that is not this package's ORB type fails the cast, and the shared singleton manager
    // is used instead.
    try {
      return BufferManagerProxy.instance((ORB)orb);
    } catch(ClassCastException ex) {
      return SingletonBufferManager.instance();
    }
  }

  ComparableOutputStream(com.mivotro.vbroker.CORBA.ORB orb) {
    super(orb);
  }
}
