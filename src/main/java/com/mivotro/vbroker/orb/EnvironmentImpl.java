/*
 * Holds at most one exception for a CORBA call. Setting a new exception replaces the old one, and
 * clear() resets it to null.
 */
package com.mivotro.vbroker.orb;

import org.omg.CORBA.Environment;

public class EnvironmentImpl extends Environment
{
  private Exception _exception;
  
  public void exception(Exception ex) {
    _exception = ex;
  }

  public Exception exception() {
    return _exception;
  }

  public void clear()
  {
    _exception = null;
  }
  
  public String toString()
  {
    return "org.omg.CORBA.Environment[" +
      "exception=" + _exception +
      "]";
  }
}
