/*
 * Provides init, the ORB factory that every test here uses. Its tests check that an ORB takes its
 * properties, loads configured client engines and services, and calls the service hooks in order.
 * They also check that context and exception lists keep order and enforce bounds. Recorder is
 * created by the ORB from its class name and reports into the static _calls list.
 */
package com.mivotro.vbroker.orb;

import static org.junit.Assert.*;

import com.mivotro.vbroker.interceptor.ServiceLoader;

import java.util.Properties;
import java.util.Vector;

import org.junit.Test;
import org.omg.CORBA.Bounds;
import org.omg.CORBA.ContextList;
import org.omg.CORBA.Environment;
import org.omg.CORBA.ExceptionList;
import org.omg.CORBA.NO_IMPLEMENT;

public class ORBTest
{
  /**
   * This is static because the ORB, not the test, creates the Recorder. It is never cleared, so
   * the exact lists below hold only while this is the one test that loads Recorder.
   */
  static final Vector _calls = new Vector();

  public static class Recorder implements ServiceLoader
  {
    public void init(org.omg.CORBA.ORB orb) { _calls.add("init"); }
    public void init_complete(org.omg.CORBA.ORB orb) { _calls.add("init_complete"); }
    public void shutdown(org.omg.CORBA.ORB orb) { _calls.add("shutdown"); }
  }

  /**
   * An ORB made as a caller makes it, with the given property names and values.
   */
  public static ORB init(String... namesAndValues) {
    // Names and values alternate in pairs, and a later pair with the same name overrides an
    // earlier one. An odd count makes the last name index past the array and throw
    // ArrayIndexOutOfBoundsException.
    Properties props = new Properties();
    // Fixing ORBClass makes org.omg.CORBA.ORB.init build this package's ORB, so the cast below
    // holds.
    props.setProperty("org.omg.CORBA.ORBClass", "com.mivotro.vbroker.orb.ORB");
    for (int i = 0; i < namesAndValues.length; i += 2)
      props.setProperty(namesAndValues[i], namesAndValues[i + 1]);
    return (ORB) org.omg.CORBA.ORB.init(new String[0], props);
  }

  @Test
  public void startsWithItsProperties() {
    ORB orb = init("vbroker.orb.debug", "true", "a.b", "c",
		   "vbroker.orb.clientEngines", "com.mivotro.vbroker.HIOP.Bidder",
		   "vbroker.orb.services", Recorder.class.getName());
    assertTrue(orb.debug);
    assertTrue(orb.listenpointTable().clientEngine("hiop") instanceof com.mivotro.vbroker.HIOP.Bidder);
    assertEquals("c", orb.getPropertyManager().getString("a.b"));
    // A property that was never set but has a default still reads back, as Pool does for the IIOP
    // connection manager type; unknown names give null.
    assertEquals("Pool", orb.getPropertyManager().getString("vbroker.ce.iiop.ccm.type"));
    assertNull(orb.getPropertyManager().getString("a.c"));
    assertEquals("[init, init_complete]", _calls.toString());
    // shutdown reaches the service after its init and init_complete; afterwards create_any throws
    // NO_IMPLEMENT.
    orb.shutdown(true);
    assertEquals("[init, init_complete, shutdown]", _calls.toString());
    try {
      orb.create_any();
      fail();
    } catch (NO_IMPLEMENT expected) {
    }
  }

  @Test
  public void listsKeepOrderAndRefuseBadIndexes() throws Exception {
    ORB orb = init();
    ContextList contexts = orb.create_context_list();
    contexts.add("a");
    contexts.add("b");
    contexts.add("c");
    // Removing index 1 shifts c down to index 1, leaving a and c.
    contexts.remove(1);
    assertEquals(2, contexts.count());
    assertEquals("c", contexts.item(1));
    ExceptionList exceptions = orb.create_exception_list();
    // An empty list refuses index 0 and a negative index alike.
    for (int index : new int[] { 0, -1 }) {
      try {
	exceptions.item(index);
	fail();
      } catch (Bounds expected) {
      }
    }
    try {
      // With two entries left, index 2 is one past the end.
      contexts.remove(2);
      fail();
    } catch (Bounds expected) {
    }
    Environment env = orb.create_environment();
    Exception ex = new Exception();
    env.exception(ex);
    assertSame(ex, env.exception());
    env.clear();
    assertNull(env.exception());
  }
}
