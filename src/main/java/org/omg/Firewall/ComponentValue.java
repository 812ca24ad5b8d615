/*
 * Decodes and encodes the firewall tagged component. The constructor reads an encapsulation
 * holding a byte-order flag, a mechanism count, and then a tag and an octet sequence for each
 * mechanism. It turns tag 1 into a TcpMechanismValue and leaves every other tag raw.
 * toTaggedComponent writes the same layout back, taking each mechanism's bytes from its toData.
 * Equality, template matching and hashing all rest on the mechanisms array.
 */
package org.omg.Firewall;

import com.mivotro.vbroker.CORBA.portable.InputStream;
import com.mivotro.vbroker.IOP.EntityRegistry;
import com.mivotro.vbroker.IOP.TaggedComponent;
import com.mivotro.vbroker.orb.CDROutputStream;
import com.mivotro.vbroker.orb.ORB;

import java.util.Arrays;

/**
 * The firewall component (tag 23): a sequence of mechanisms, each a ulong tag and its
 * encapsulated data.
 */
public class ComponentValue implements com.mivotro.vbroker.IOP.ComponentValue
{
    public MechanismValue[] mechanisms;

    public ComponentValue(MechanismValue[] mechanisms) {
	this.mechanisms = mechanisms;
    }

    public ComponentValue(ORB orb, EntityRegistry registry, TaggedComponent component) {
	InputStream in = orb.create_cdr_input_stream(component.component_data);
	// The encapsulation's leading flag sets the byte order for every later read, so it must be
	// read first; true selects little-endian.
	in.byteOrder(in.read_boolean());
	mechanisms = new MechanismValue[in.read_ulong()];
	for (int i = 0; i < mechanisms.length; i++) {
	    int tag = in.read_ulong();
	    byte[] data = in.read_octet_sequence();
	    // The registry is passed on so the TCP mechanism can decode the tagged components nested
	    // in its data.
	    mechanisms[i] = (tag == 1) ? new TcpMechanismValue(orb, registry, data)
		: new MechanismValue(tag, data);
	}
	in.destroy();
    }

    public int tag() {
	return 23;
    }

    public TaggedComponent toTaggedComponent() {
	CDROutputStream out = new CDROutputStream(null);
	// Writing false marks the data big-endian, the flag the constructor hands to byteOrder.
	out.write_boolean(false);
	out.write_ulong(mechanisms.length);
	for (int i = 0; i < mechanisms.length; i++) {
	    out.write_ulong(mechanisms[i].tag());
	    out.write_octet_sequence(mechanisms[i].toData());
	}
	// The bytes are taken before destroy, since a destroyed stream yields an empty array.
	TaggedComponent component = new TaggedComponent(tag(), out.toByteArray());
	out.destroy();
	return component;
    }

    public boolean matchesTemplate(com.mivotro.vbroker.IOP.ComponentValue template) {
	return equals(template);
    }

    public String prettyPrint() {
	return "Firewall component: " + mechanisms.length + " mechanism(s)";
    }

    /**
     * Only the array is cloned; the mechanism objects are shared with the original.
     */
    public com.mivotro.vbroker.IOP.ComponentValue copy() {
	return new ComponentValue(mechanisms.clone());
    }

    public boolean equals(Object other) {
	return (other instanceof ComponentValue)
	    && Arrays.equals(((ComponentValue)other).mechanisms, mechanisms);
    }

    /**
     * Equal components have equal arrays and so equal lengths, which keeps this consistent with
     * equals.
     */
    public int hashCode() {
	return mechanisms.length;
    }
}
