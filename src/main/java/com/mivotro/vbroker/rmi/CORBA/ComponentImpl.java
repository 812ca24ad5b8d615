/*
 * Holds a codebase URL string and converts it to and from the component's encapsulated bytes: a
 * byte-order flag octet, then a CDR string. Decoding honours the flag; encoding always writes
 * false, which matches the big-endian output stream. Equality, hash and template matching use only
 * the string.
 */
package com.mivotro.vbroker.rmi.CORBA;

import com.mivotro.vbroker.CORBA.portable.InputStream;
import com.mivotro.vbroker.CORBA.portable.OutputStream;
import com.mivotro.vbroker.IOP.ComponentValue;
import com.mivotro.vbroker.IOP.EntityRegistry;
import com.mivotro.vbroker.IOP.TaggedComponent;
import com.mivotro.vbroker.orb.ORB;

import org.omg.IOP.TAG_JAVA_CODEBASE;

/**
 * The Java codebase component (TAG_JAVA_CODEBASE): the codebase URL string.
 */
public class ComponentImpl implements ComponentValue
{
    private final ORB _orb;
    private final String _codebase;

    public ComponentImpl(ORB orb, EntityRegistry registry, TaggedComponent component) {
	_orb = orb;
	// The flag is the first octet; because alignment counts from the start of the array, the
	// string length is then read from offset 4.
	InputStream in = orb.create_cdr_input_stream(component.component_data);
	in.byteOrder(in.read_boolean());
	_codebase = in.read_string();
	in.destroy();
    }

    public ComponentImpl(ORB orb, String codebase) {
	_orb = orb;
	_codebase = codebase;
    }

    public int tag() {
	return TAG_JAVA_CODEBASE.value;
    }

    public TaggedComponent toTaggedComponent() {
	OutputStream out = _orb.create_cdr_output_stream();
	out.write_boolean(false);
	out.write_string(_codebase);
	TaggedComponent component = new TaggedComponent(tag(), out.toByteArray());
	// The bytes are copied out before this call, because destroy hands the chunks back.
	out.destroy();
	return component;
    }

    public boolean matchesTemplate(ComponentValue template) {
	return equals(template);
    }

    public String prettyPrint() {
	return "Java codebase component: " + _codebase;
    }

    public ComponentValue copy() {
	return new ComponentImpl(_orb, _codebase);
    }

    public boolean equals(Object other) {
	return (other instanceof ComponentImpl) && ((ComponentImpl)other)._codebase.equals(_codebase);
    }

    public int hashCode() {
	return _codebase.hashCode();
    }
}
