/*
 * Holds a component's tag and raw bytes. It also serves as its own decoded value when
 * EntityRegistry has no factory for the tag.
 */
package com.mivotro.vbroker.IOP;

import java.util.Arrays;

/**
 * Also the value of a component whose tag has no factory: it stays raw.
 */
public final class TaggedComponent implements org.omg.CORBA.portable.IDLEntity, ComponentValue
{
    public int tag;
    public byte[] component_data;

    public TaggedComponent() {
    }

    public TaggedComponent(int tag, byte[] component_data) {
	this.tag = tag;
	this.component_data = component_data;
    }

    public int tag() {
	return tag;
    }

    /**
     * Returns this object itself, so changes to the result change this component.
     */
    public TaggedComponent toTaggedComponent() {
	return this;
    }

    public boolean matchesTemplate(ComponentValue template) {
	return equals(template);
    }

    public String prettyPrint() {
	return "Component tag " + tag + ": " + component_data.length + " octets";
    }

    /**
     * The copy clones the data, so its bytes are independent of this one's.
     */
    public ComponentValue copy() {
	return new TaggedComponent(tag, component_data.clone());
    }

    /**
     * Equal means the same tag and the same bytes, which is also what matchesTemplate tests.
     */
    public boolean equals(Object other) {
	return (other instanceof TaggedComponent) && ((TaggedComponent)other).tag == tag
	    && Arrays.equals(((TaggedComponent)other).component_data, component_data);
    }

    public int hashCode() {
	return tag ^ Arrays.hashCode(component_data);
    }

    public String toString() {
	return "TaggedComponent[tag=" + tag + ",length=" + component_data.length + "]";
    }
}
