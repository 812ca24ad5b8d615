/*
 * Holds the HTTP tunnel component in decoded form and encodes it back. Its data is an
 * encapsulation whose first boolean gives the byte order, followed by a ushort port and a string
 * path.
 */
package com.mivotro.vbroker.HIOP;

import com.mivotro.vbroker.CORBA.portable.InputStream;
import com.mivotro.vbroker.IOP.EntityRegistry;
import com.mivotro.vbroker.IOP.TaggedComponent;
import com.mivotro.vbroker.orb.CDROutputStream;
import com.mivotro.vbroker.orb.ORB;

/**
 * The HTTP tunnel component (tag 1447645952): the port and path of the tunnel's URL.
 */
public class ComponentValue implements com.mivotro.vbroker.IOP.ComponentValue
{
  public int port;
  public String path;

  public ComponentValue(int port, String path) {
    this.port = port;
    this.path = path;
  }

  public ComponentValue(ORB orb, EntityRegistry registry, TaggedComponent component) {
    InputStream in = orb.create_cdr_input_stream(component.component_data);
    // The first boolean sets the byte order for the rest, so data written in either order decodes.
    in.byteOrder(in.read_boolean());
    // Masking keeps ports 32768 to 65535 positive after the signed read.
    port = in.read_ushort() & 0xffff;
    path = in.read_string();
    in.destroy();
  }

  public int tag() {
    return 1447645952;
  }

  public TaggedComponent toTaggedComponent() {
    CDROutputStream out = new CDROutputStream(null);
    out.write_boolean(false);
    // Only the low 16 bits go out, so a port outside 0 to 65535 does not survive a round trip.
    out.write_ushort((short) port);
    out.write_string(path);
    TaggedComponent component = new TaggedComponent(tag(), out.toByteArray());
    out.destroy();
    return component;
  }

  /**
   * A template matches only an equal component, one with the same port and the same path.
   */
  public boolean matchesTemplate(com.mivotro.vbroker.IOP.ComponentValue template) {
    return equals(template);
  }

  public String prettyPrint() {
    return "HTTP tunnel component: port " + port + ", path " + path;
  }

  public com.mivotro.vbroker.IOP.ComponentValue copy() {
    return new ComponentValue(port, path);
  }

  public boolean equals(Object obj) {
    return (obj instanceof ComponentValue) && ((ComponentValue) obj).port == port
      && ((ComponentValue) obj).path.equals(path);
  }

  public int hashCode() {
    return port ^ path.hashCode();
  }

  public String toString() {
    return "HIOP.ComponentValue[port=" + port + ",path=" + path + "]";
  }
}
