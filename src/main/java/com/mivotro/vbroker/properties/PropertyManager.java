package com.mivotro.vbroker.properties;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import org.omg.CORBA.INTERNAL;

/**
 * The ORB's properties, over defaults for the names that the code reads with no default of its
 * own.
 */
public class PropertyManager
{
  private static final Properties _defaults = new Properties();

  static {
    _defaults.setProperty("vbroker.orb.tcIndirection", "true");
    _defaults.setProperty("vbroker.ce.iiop.ccm.type", "Pool");
  }

  private final Properties _props = new Properties(_defaults);

  public PropertyManager(Properties props) {
    if (props != null)
      _props.putAll(props);
  }

  /**
   * Null when the property is unset and has no default.
   */
  public String getString(String name) {
    return _props.getProperty(name);
  }

  public boolean getBoolean(String name) {
    return getBoolean(name, false);
  }

  public boolean getBoolean(String name, boolean dflt) {
    String value = getString(name);
    return (value == null) ? dflt : Boolean.valueOf(value.trim()).booleanValue();
  }

  public void setProperty(String name, String value) {
    _props.setProperty(name, value);
  }

  /**
   * The names set on this manager, defaults left out, that start with prefix.
   */
  public Enumeration propertyNames(String prefix) {
    Vector names = new Vector();
    for (Enumeration e = _props.keys(); e.hasMoreElements(); ) {
      String name = (String) e.nextElement();
      if (name.startsWith(prefix))
	names.addElement(name);
    }
    return names.elements();
  }

  /**
   * When name has a value, hands it to the owner's public setter named after the last segment of
   * name: "a.b.allowUserInteraction" calls setAllowUserInteraction, with the value converted to
   * the setter's int, boolean or String parameter.
   */
  public void registerOwner(Object owner, String name, short type) {
    String value = getString(name);
    if (value == null)
      return;
    String last = name.substring(name.lastIndexOf('.') + 1);
    String setter = "set" + Character.toUpperCase(last.charAt(0)) + last.substring(1);
    try {
      for (Method method : owner.getClass().getMethods()) {
	if (!method.getName().equals(setter) || method.getParameterTypes().length != 1)
	  continue;
	Class param = method.getParameterTypes()[0];
	if (param == int.class)
	  method.invoke(owner, Integer.valueOf(value.trim()));
	else if (param == boolean.class)
	  method.invoke(owner, Boolean.valueOf(value.trim()));
	else
	  method.invoke(owner, value);
	return;
      }
    } catch (Exception e) {
      throw new INTERNAL("Cannot apply property " + name + ": " + e);
    }
  }
}
