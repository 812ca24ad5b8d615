/*
 * A resource that holds one string, written as an int length followed by the string. It is read
 * back by discarding that length and then reading the string. Equality and hashing follow the
 * wrapped string.
 */
package com.mivotro.vbroker.ds;

public final class DSString implements DSResource, Cloneable
{
  private String _string;

  public DSString(String s) {
    _string = s;
  }

  public DSString(IStream is) {
    is.read_int();  // get rid of length
    _string = is.read_String();
  }
  
  public void read(IStream is) {
    is.read_int(); // get rid of length
    _string = is.read_String();
  }
  
  public void write(OStream os) {
    // The length is the String's char count, and both read paths here discard it. A null string
    // makes this method, equals and hashCode throw NullPointerException.
    os.write_int(_string.length());
    os.write_String(_string);
  }
  
  public String string() {
    return _string;
  }

  public String toString() 
  {  
    return "ds.String[string=" + _string + "]";
  }

  public Object clone() throws CloneNotSupportedException
  {
    return super.clone();
  }

  public boolean equals(Object obj)
  {
    if(!(obj instanceof DSString)) return false;
    DSString ds = (DSString)obj;
    return _string.equals(ds._string);
  }

  public int hashCode()
  {
    return _string.hashCode();
  }
}
