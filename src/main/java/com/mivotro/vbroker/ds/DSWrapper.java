package com.mivotro.vbroker.ds;

/**
 * Wraps an arbitrary object as a resource that writes and reads nothing, with equality and hash
 * taken from the wrapped object.
 */
public class DSWrapper implements DSResource
{
  private Object _obj;

  public DSWrapper(Object o) {
    _obj = o;
  }

  public Object obj() { 
    return _obj; 
  }

  // Return whether the object is an equal DSWrapper
  public boolean equals(Object obj) 
  {
    if(!(obj instanceof DSWrapper)) return false;
    DSWrapper other = (DSWrapper)obj;
    // Delegates to the wrapped object's equals, so a null wrapped object makes this and hashCode
    // throw NullPointerException.
    return _obj.equals(other._obj);
  }

  public void read(IStream is) 
  {
  }
  
  public void write(OStream os)
  {
  }

  public Object clone() throws CloneNotSupportedException
  {
    return super.clone();
  }

  public int hashCode()
  {
    return _obj.hashCode();
  }
}
