/*
 * Vector-backed list of context names, kept in insertion order, that turns out-of-range index
 * errors into CORBA Bounds.
 */
package com.mivotro.vbroker.orb;

import java.util.Vector;

import org.omg.CORBA.Bounds;
import org.omg.CORBA.ContextList;

public class ContextListImpl extends ContextList
{
  private Vector _list = new Vector();
  
  public int count() {
    return _list.size();
  }
  
  public void add(String ctx) {
    _list.addElement(ctx);
  }
  
  public String item(int index) throws Bounds {
    try {
      // Vector signals a bad index with ArrayIndexOutOfBoundsException, which is rethrown as
      // Bounds.
      return (String)_list.elementAt(index);
    } catch(ArrayIndexOutOfBoundsException ex) {
      throw new Bounds();
    }
  }
  
  public void remove(int index) throws Bounds {
    try {
      // Removing an entry shifts every later entry down by one, so any index a caller holds past
      // that point now refers to a different name.
      _list.removeElementAt(index);
    } catch(ArrayIndexOutOfBoundsException ex) {
      throw new Bounds();
    }
  }
}
