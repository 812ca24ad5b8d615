/*
 * Supplies an ORB that extends com.mivotro.vbroker.CORBA.ORB but is not this package's ORB class.
 * StreamTest uses it to check that ComparableOutputStream picks the shared SingletonBufferManager
 * for such an ORB. Every operation is stubbed with an empty body or a null or false result, which
 * lets the class be built with new and no configuration.
 */
package com.mivotro.vbroker.orb;

import org.omg.CORBA.*;

/**
 * An ORB of another kind than this package's, for the streams that must tell them apart.
 */
class ForeignORB extends com.mivotro.vbroker.CORBA.ORB
{
  /**
   * Both set_parameters overrides ignore their input, so no arguments or properties ever reach
   * this ORB.
   */
  protected void set_parameters(String[] args, java.util.Properties props) { }
  protected void set_parameters(java.applet.Applet app, java.util.Properties props) { }
  /**
   * From here on, queries and factories return null (poll_next_response returns false) and the
   * request senders do nothing, so any caller that needs a real result gets null instead.
   */
  public String[] list_initial_services() { return null; }
  public org.omg.CORBA.Object resolve_initial_references(String name) { return null; }
  public String object_to_string(org.omg.CORBA.Object obj) { return null; }
  public org.omg.CORBA.Object string_to_object(String str) { return null; }
  public NVList create_list(int count) { return null; }
  public NamedValue create_named_value(String s, Any any, int flags) { return null; }
  public ExceptionList create_exception_list() { return null; }
  public ContextList create_context_list() { return null; }
  public Context get_default_context() { return null; }
  public Environment create_environment() { return null; }
  public org.omg.CORBA.portable.OutputStream create_output_stream() { return null; }
  public void send_multiple_requests_oneway(Request[] req) { }
  public void send_multiple_requests_deferred(Request[] req) { }
  public boolean poll_next_response() { return false; }
  public Request get_next_response() { return null; }
  public TypeCode get_primitive_tc(TCKind kind) { return null; }
  public TypeCode create_struct_tc(String id, String name, StructMember[] members) { return null; }
  public TypeCode create_union_tc(String id, String name, TypeCode type, UnionMember[] members) { return null; }
  public TypeCode create_enum_tc(String id, String name, String[] members) { return null; }
  public TypeCode create_alias_tc(String id, String name, TypeCode type) { return null; }
  public TypeCode create_exception_tc(String id, String name, StructMember[] members) { return null; }
  public TypeCode create_interface_tc(String id, String name) { return null; }
  public TypeCode create_string_tc(int bound) { return null; }
  public TypeCode create_wstring_tc(int bound) { return null; }
  public TypeCode create_sequence_tc(int bound, TypeCode type) { return null; }
  public TypeCode create_recursive_sequence_tc(int bound, int offset) { return null; }
  public TypeCode create_array_tc(int length, TypeCode type) { return null; }
  /**
   * create_any returns null here, whereas this package's ORB throws NO_IMPLEMENT from it after
   * shutdown, as ORBTest checks.
   */
  public Any create_any() { return null; }
}
