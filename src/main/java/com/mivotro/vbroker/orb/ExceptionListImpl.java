/*
 * Vector-backed list of exception TypeCodes, kept in insertion order, that turns bad indices into
 * CORBA Bounds.
 */
package com.mivotro.vbroker.orb;

import java.util.Vector;

import org.omg.CORBA.Bounds;
import org.omg.CORBA.ExceptionList;
import org.omg.CORBA.TypeCode;

public class ExceptionListImpl extends ExceptionList
{
  private Vector _list = new Vector();
  
  public int count() {
    return _list.size();
  }
  
  public void add(TypeCode type) {
    _list.addElement(type);
  }
  
  public TypeCode item(int index) throws Bounds {
    try {
      // A negative or too-large index raises ArrayIndexOutOfBoundsException from Vector, which is
      // reported as Bounds.
      return (TypeCode)_list.elementAt(index);
    } catch(ArrayIndexOutOfBoundsException ex) {
      throw new Bounds();
    }
  }
  
  public void remove(int index) throws Bounds {
    try {
      // Later entries shift down by one after a removal.
      _list.removeElementAt(index);
    } catch(ArrayIndexOutOfBoundsException ex) {
      throw new Bounds();
    }
  }
}
