/*
 * Wraps a capabilities value as a component tagged 1447645955, built either from a Capabilities
 * object or from raw component data decoded lazily. value() decodes the raw bytes on first use and
 * caches the result; toTaggedComponent returns the raw component while it is still undecoded and
 * otherwise encodes the cached value. Template matching compares only the capabilities version,
 * while equality compares whole values.
 */
package com.mivotro.vbroker.IOP;

import com.mivotro.vbroker.CORBA.portable.InputStream;
import com.mivotro.vbroker.CORBA.portable.OutputStream;
import com.mivotro.vbroker.orb.Capabilities;
import com.mivotro.vbroker.orb.ORB;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.INTERNAL;

public final class CapabilitiesComponentImpl implements ComponentValue, Cloneable {

    private final ORB _orb;
    private Capabilities _value;
    private TaggedComponent _component;

    public CapabilitiesComponentImpl(ORB orb, Capabilities capabilities) {
	_orb = orb;
	_value = capabilities;
    }

    public CapabilitiesComponentImpl(ORB orb, EntityRegistry entityRegistry, 
				     TaggedComponent component) {
	_orb = orb;
	// Rejects a component of any other tag with BAD_PARAM; its bytes stay undecoded until value()
	// is called.
	if (component.tag != this.tag())
	    throw new BAD_PARAM("Invalid tagged component: " + component);
	_component = component;
    }

    public int tag() {
	return 1447645955;
    }

    public Capabilities value() {
	if (_component != null) {
	    InputStream in =
		_orb.create_cdr_input_stream(_component.component_data);
	    // The leading boolean sets the byte order for the rest of the data; clearing _component
	    // afterwards makes later calls return the cached value and makes toTaggedComponent
	    // re-encode it.
	    in.byteOrder(in.read_boolean());
	    _value = Capabilities.read (in);
	    in.destroy();
	    _component = null;
	}
	return _value;
    }

    public boolean matchesTemplate(ComponentValue template) {
	if (!(template instanceof CapabilitiesComponentImpl))
	    return false;
	return ((CapabilitiesComponentImpl)template).value().version() == value().version();
    }

    public TaggedComponent toTaggedComponent() {
	TaggedComponent taggedComponent = _component;
	if (taggedComponent == null) {
	    OutputStream out = _orb.create_cdr_output_stream();
	    // Writes false as the byte-order flag ahead of the value, the flag value() reads first.
	    out.write_boolean(false);
	    _value.write (out);
	    taggedComponent = new TaggedComponent(tag(),out.toByteArray());
	    out.destroy();
	}
	return taggedComponent;
    }

    public String prettyPrint() {
	return "VB Capability component: ";
    }

    public ComponentValue copy() {
	try {
	    // Object.clone copies fields shallowly, so the copy shares the same Capabilities object or
	    // raw component.
	    return (ComponentValue) clone();
	} catch (CloneNotSupportedException e) {
	    throw new INTERNAL(e.toString());
	}
    }

    public boolean equals(Object other) {
	if (this == other)
	    return true;
	if (other instanceof CapabilitiesComponentImpl) {
	    CapabilitiesComponentImpl comp = (CapabilitiesComponentImpl)other;
	    if (value().equals(comp.value()))
		return true;
	}
        return false;
    }

    public String toString() {
	return value().toString();
    }
    
    public String[] _truncatable_ids() {
        return new String[0];
    }
}
