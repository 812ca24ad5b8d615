/*
 * Sets up an ORB from its properties. It builds the property manager, registers decoders for IIOP
 * profiles and three tagged components, and makes the engine manager. Then it loads, initializes
 * and completes each service named in vbroker.orb.services. Later code reaches the property
 * manager, entity registry, listen-point table and interceptor managers through the getters. CDR
 * streams come from the two factory methods, and the output streams take their chunks from the
 * buffer manager cached for this ORB. Shutdown tells the listen-point table first, then each
 * service in load order.
 */
package com.mivotro.vbroker.orb;

import com.mivotro.vbroker.IIOP.ProfileBodyValue;
import com.mivotro.vbroker.IOP.CapabilitiesComponentImpl;
import com.mivotro.vbroker.IOP.EntityRegistry;
import com.mivotro.vbroker.ProtocolEngine.EngineManager;
import com.mivotro.vbroker.ProtocolEngine.ListenpointTable;
import com.mivotro.vbroker.interceptor.InterceptorManagerControl;
import com.mivotro.vbroker.interceptor.InterceptorManagerControlImpl;
import com.mivotro.vbroker.interceptor.ServiceLoader;
import com.mivotro.vbroker.properties.PropertyManager;

import java.applet.Applet;
import java.util.Properties;
import java.util.Vector;

import org.omg.CORBA.Any;
import org.omg.CORBA.Context;
import org.omg.CORBA.ContextList;
import org.omg.CORBA.Environment;
import org.omg.CORBA.ExceptionList;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.Request;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnionMember;
import org.omg.IOP.TAG_INTERNET_IOP;

/**
 * The ORB that org.omg.CORBA.ORB.init makes when org.omg.CORBA.ORBClass names this class.
 * Requests, TypeCodes, Anys and references are not part of it.
 */
public class ORB extends com.mivotro.vbroker.CORBA.ORB
{
  /**
   * Set once in set_parameters from vbroker.orb.debug; it is false when unset, and true only when
   * the trimmed value is "true" in any case.
   */
  public boolean debug;
  private PropertyManager _propertyManager;
  private EntityRegistry _entityRegistry;
  private ListenpointTable _listenpointTable = new ListenpointTable();
  private InterceptorManagerControl _interceptorManager = new InterceptorManagerControlImpl();
  /**
   * Services in the order their class names appear in the property; init, init_complete and
   * shutdown all walk it in this order.
   */
  private Vector _services = new Vector();

  /**
   * The property manager is made first because every later step reads through it. The registry is
   * filled before the engine manager and the services are made, so the factories are in place
   * before any other code is handed this ORB.
   */
  protected void set_parameters(String[] args, Properties props) {
    _propertyManager = new PropertyManager(props);
    debug = _propertyManager.getBoolean("vbroker.orb.debug");
    _entityRegistry = new EntityRegistry();
    // Each factory is a lambda that builds a decoder for one profile or component body from this
    // ORB and the registry; it reads the registry field when it runs, not when it is registered.
    _entityRegistry.registerProfileFactory(TAG_INTERNET_IOP.value,
      p -> new ProfileBodyValue(this, _entityRegistry, p));
    _entityRegistry.registerComponentFactory(1447645955,
      c -> new CapabilitiesComponentImpl(this, _entityRegistry, c));
    // Tags 1447645952 and 23 each get their own value class; 1447645955 above is the tag that
    // Capabilities carries.
    _entityRegistry.registerComponentFactory(1447645952,
      c -> new com.mivotro.vbroker.HIOP.ComponentValue(this, _entityRegistry, c));
    _entityRegistry.registerComponentFactory(23,
      c -> new org.omg.Firewall.ComponentValue(this, _entityRegistry, c));
    // Made for its effect on this ORB; the reference is not kept here.
    new EngineManager(this);
    // Null when the property is unset, since PropertyManager has no default for it, and then no
    // services load.
    String services = _propertyManager.getString("vbroker.orb.services");
    if (services != null) {
      // Names are split on commas and trimmed, so "a.B, c.D" loads a.B and then c.D; an empty name
      // between two commas fails Class.forName and stops initialization.
      for (String name : services.split(",")) {
	try {
	  // Each class needs a public no-argument constructor. The instance is stored untyped and is
	  // cast to ServiceLoader only when init runs, so a class that is not a ServiceLoader fails
	  // there with ClassCastException.
	  _services.addElement(Class.forName(name.trim()).getConstructor().newInstance());
	} catch (ReflectiveOperationException e) {
	  // Any reflective failure becomes INITIALIZE; services made before the failing one stay in
	  // the list, but none has had init called yet.
	  throw new INITIALIZE("Cannot make service " + name + ": " + e);
	}
      }
    }
    // Every service's init runs before any init_complete, so in init_complete a service can rely
    // on all the others having run init.
    for (int i = 0; i < _services.size(); i++)
      ((ServiceLoader) _services.elementAt(i)).init(this);
    for (int i = 0; i < _services.size(); i++)
      ((ServiceLoader) _services.elementAt(i)).init_complete(this);
  }

  protected void set_parameters(Applet app, Properties props) {
    // Applet start-up takes the same path with no argument array; set_parameters above never reads
    // args.
    set_parameters((String[]) null, props);
  }

  public PropertyManager getPropertyManager() { return _propertyManager; }

  public EntityRegistry getEntityRegistry() { return _entityRegistry; }

  public ListenpointTable listenpointTable() { return _listenpointTable; }

  public InterceptorManagerControl interceptorManager() { return _interceptorManager; }

  /**
   * Shuts down every client engine, then every service.
   */
  public void shutdown(boolean wait_for_completion) {
    _listenpointTable.shutdown();
    // Services shut down in load order, the same order init ran in, and only after the
    // listen-point table.
    for (int i = 0; i < _services.size(); i++)
      ((ServiceLoader) _services.elementAt(i)).shutdown(this);
  }

  public void println(String line) {
    System.out.println(line);
  }

  /**
   * Each call returns a new stream over the given array, starting at offset 0 in big-endian order
   * until byteOrder is called.
   */
  public CDRInputStream create_cdr_input_stream(byte[] buffer) {
    return new CDRInputStream(buffer);
  }

  /**
   * The stream takes its chunks from the buffer manager that BufferManagerProxy keeps for this
   * ORB; destroy hands them back.
   */
  public CDROutputStream create_cdr_output_stream() {
    return new CDROutputStream(this);
  }

  public ContextList create_context_list() { return new ContextListImpl(); }

  public ExceptionList create_exception_list() { return new ExceptionListImpl(); }

  public Environment create_environment() { return new EnvironmentImpl(); }

  public String[] list_initial_services() { throw new NO_IMPLEMENT(); }
  public org.omg.CORBA.Object resolve_initial_references(String name) { throw new NO_IMPLEMENT(); }
  public String object_to_string(org.omg.CORBA.Object obj) { throw new NO_IMPLEMENT(); }
  public org.omg.CORBA.Object string_to_object(String str) { throw new NO_IMPLEMENT(); }
  public NVList create_list(int count) { throw new NO_IMPLEMENT(); }
  public NamedValue create_named_value(String s, Any any, int flags) { throw new NO_IMPLEMENT(); }
  public Context get_default_context() { throw new NO_IMPLEMENT(); }
  public org.omg.CORBA.portable.OutputStream create_output_stream() { throw new NO_IMPLEMENT(); }
  public void send_multiple_requests_oneway(Request[] req) { throw new NO_IMPLEMENT(); }
  public void send_multiple_requests_deferred(Request[] req) { throw new NO_IMPLEMENT(); }
  public boolean poll_next_response() { throw new NO_IMPLEMENT(); }
  public Request get_next_response() { throw new NO_IMPLEMENT(); }
  public TypeCode get_primitive_tc(TCKind tcKind) { throw new NO_IMPLEMENT(); }
  public TypeCode create_struct_tc(String id, String name, StructMember[] members) { throw new NO_IMPLEMENT(); }
  public TypeCode create_union_tc(String id, String name, TypeCode discriminator_type, UnionMember[] members) { throw new NO_IMPLEMENT(); }
  public TypeCode create_enum_tc(String id, String name, String[] members) { throw new NO_IMPLEMENT(); }
  public TypeCode create_alias_tc(String id, String name, TypeCode original_type) { throw new NO_IMPLEMENT(); }
  public TypeCode create_exception_tc(String id, String name, StructMember[] members) { throw new NO_IMPLEMENT(); }
  public TypeCode create_interface_tc(String id, String name) { throw new NO_IMPLEMENT(); }
  public TypeCode create_string_tc(int bound) { throw new NO_IMPLEMENT(); }
  public TypeCode create_wstring_tc(int bound) { throw new NO_IMPLEMENT(); }
  public TypeCode create_sequence_tc(int bound, TypeCode element_type) { throw new NO_IMPLEMENT(); }
  public TypeCode create_recursive_sequence_tc(int bound, int offset) { throw new NO_IMPLEMENT(); }
  public TypeCode create_array_tc(int length, TypeCode element_type) { throw new NO_IMPLEMENT(); }
  public Any create_any() { throw new NO_IMPLEMENT(); }
}
