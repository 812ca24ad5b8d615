/*
 * Maps profile and component tags to factories, and reads and writes component sequences, decoding
 * each component through the factory for its tag.
 */
package com.mivotro.vbroker.IOP;

import com.mivotro.vbroker.CORBA.portable.InputStream;
import com.mivotro.vbroker.CORBA.portable.OutputStream;

import java.util.Hashtable;

/**
 * The factories that turn tagged profiles and components into values, by tag.
 */
public class EntityRegistry
{
    private Hashtable _profileFactories = new Hashtable();
    private Hashtable _componentFactories = new Hashtable();

    public void registerProfileFactory(int tag, ProfileValueFactory factory) {
	// Registering a tag again replaces the earlier factory.
	_profileFactories.put(Integer.valueOf(tag), factory);
    }

    public ProfileValueFactory getProfileFactory(int tag) {
	// Gives null for a tag with no factory.
	return (ProfileValueFactory)_profileFactories.get(Integer.valueOf(tag));
    }

    public void registerComponentFactory(int tag, ComponentValueFactory factory) {
	_componentFactories.put(Integer.valueOf(tag), factory);
    }

    /**
     * A component whose tag has no factory stays raw.
     */
    public ComponentValue createComponent(TaggedComponent component) {
	ComponentValueFactory factory =
	    (ComponentValueFactory)_componentFactories.get(Integer.valueOf(component.tag));
	return (factory == null) ? component : factory.create(component);
    }

    /**
     * A sequence of tagged components: a ulong count, then each tag and its data.
     */
    public ComponentValue[] readComponents(InputStream in) {
	// The count comes first and sizes the array; a count of 0 gives an empty array.
	ComponentValue[] components = new ComponentValue[in.read_ulong()];
	for (int i = 0; i < components.length; i++) {
	    int tag = in.read_ulong();
	    // The tag is read before the data, matching the order writeComponents uses.
	    components[i] = createComponent(new TaggedComponent(tag, in.read_octet_sequence()));
	}
	return components;
    }

    public static void writeComponents(OutputStream out, ComponentValue[] components) {
	out.write_ulong(components.length);
	for (int i = 0; i < components.length; i++) {
	    // Each component encodes itself; a raw TaggedComponent returns itself, so its data goes
	    // out unchanged.
	    TaggedComponent component = components[i].toTaggedComponent();
	    out.write_ulong(component.tag);
	    out.write_octet_sequence(component.component_data);
	}
    }
}
