/*
 * Decodes an IIOP profile from its tagged bytes and encodes it back. Components are decoded
 * through EntityRegistry and re-encoded from each component's own tagged form. Equality, template
 * matching and the filtered copy all work on the decoded fields.
 */
package com.mivotro.vbroker.IIOP;

import com.mivotro.vbroker.CORBA.portable.InputStream;
import com.mivotro.vbroker.IOP.ComponentValue;
import com.mivotro.vbroker.IOP.EntityRegistry;
import com.mivotro.vbroker.IOP.ProfileValue;
import com.mivotro.vbroker.IOP.TaggedProfile;
import com.mivotro.vbroker.orb.CDROutputStream;
import com.mivotro.vbroker.orb.ORB;

import java.util.Arrays;
import java.util.Vector;

import org.omg.IOP.TAG_INTERNET_IOP;

/**
 * The IIOP profile (TAG_INTERNET_IOP): GIOP version, host, port, object key and, from 1.1,
 * components.
 */
public class ProfileBodyValue implements ProfileValue
{
    /**
     * Major in the high byte, minor in the low one: 0x0102 is 1.2.
     */
    public short version;
    public String host;
    public int port;
    public byte[] object_key;
    public ComponentValue[] components;

    public ProfileBodyValue(short version, String host, int port, byte[] object_key,
			    ComponentValue[] components) {
	this.version = version;
	this.host = host;
	this.port = port;
	this.object_key = object_key;
	this.components = components;
    }

    public ProfileBodyValue(ORB orb, EntityRegistry registry, TaggedProfile profile) {
	InputStream in = orb.create_cdr_input_stream(profile.profile_data);
	in.byteOrder(in.read_boolean());
	// Major is the first octet and minor the second, so 1 then 2 gives 0x0102.
	version = (short)(((in.read_octet() & 0xff) << 8) | (in.read_octet() & 0xff));
	host = in.read_string();
	// Masking keeps ports above 32767 positive.
	port = in.read_ushort() & 0xffff;
	object_key = in.read_octet_sequence();
	// Only the minor number is tested: 1.0 gets an empty array, while 1.1 and 1.2 read components.
	components = ((version & 0xff) >= 1) ? registry.readComponents(in) : new ComponentValue[0];
	in.destroy();
    }

    public int tag() {
	return TAG_INTERNET_IOP.value;
    }

    public TaggedProfile toTaggedProfile() {
	CDROutputStream out = new CDROutputStream(null);
	// false means big-endian; the decoding constructor reads this boolean to pick the order.
	out.write_boolean(false);
	out.write_octet((byte)(version >> 8));
	out.write_octet((byte)version);
	out.write_string(host);
	out.write_ushort((short)port);
	out.write_octet_sequence(object_key);
	// This test must match the one in the decoding constructor, or a reader would look for
	// components that were not written or skip ones that were.
	if ((version & 0xff) >= 1)
	    EntityRegistry.writeComponents(out, components);
	TaggedProfile profile = new TaggedProfile(tag(), out.toByteArray());
	out.destroy();
	return profile;
    }

    /**
     * Every component of the template must be matched by one of ours.
     */
    public boolean matchesTemplate(ProfileValue template) {
	if (!(template instanceof ProfileBodyValue))
	    return false;
	ProfileBodyValue other = (ProfileBodyValue)template;
	// The object key is not compared, so profiles with different keys still match a template with
	// the same version and address.
	if (other.version != version || !other.host.equals(host) || other.port != port)
	    return false;
	// Every template component needs some matching component of ours, in any order; a template
	// with no components matches once version, host and port agree.
	for (int i = 0; i < other.components.length; i++) {
	    boolean matched = false;
	    for (int j = 0; j < components.length && !matched; j++)
		matched = components[j].matchesTemplate(other.components[i]);
	    if (!matched)
		return false;
	}
	return true;
    }

    public String prettyPrint() {
	String nl = System.getProperty("line.separator");
	StringBuffer buffer = new StringBuffer("IIOP profile:" + nl);
	// Shows the version as major.minor, so 0x0102 prints 1.2.
	buffer.append("    Version: " + (version >> 8) + "." + (version & 0xff) + nl);
	buffer.append("    Host: " + host + nl);
	buffer.append("    Port: " + port + nl);
	buffer.append("    Object key: " + object_key.length + " octets" + nl);
	for (int i = 0; i < components.length; i++)
	    buffer.append("    Component " + i + "-" + components[i].prettyPrint() + nl);
	return buffer.toString();
    }

    public ProfileValue copy() {
	return copy2(true);
    }

    /**
     * When vbToVb is false the copy leaves out the components of this ORB's own tag range.
     */
    public ProfileValue copy2(boolean vbToVb) {
	Vector copies = new Vector();
	for (int i = 0; i < components.length; i++) {
	    int tag = components[i].tag();
	    // The range 0x56495300 to 0x564953ff is inclusive; a component tagged 0x56495301 is kept
	    // only when vbToVb is true.
	    if (vbToVb || tag < 0x56495300 || tag > 0x564953ff)
		copies.addElement(components[i].copy());
	}
	// The object key is cloned, and each kept component is copied through its own copy method.
	return new ProfileBodyValue(version, host, port, object_key.clone(),
				    (ComponentValue[])copies.toArray(new ComponentValue[copies.size()]));
    }

    public boolean equals(Object other) {
	if (!(other instanceof ProfileBodyValue))
	    return false;
	ProfileBodyValue profile = (ProfileBodyValue)other;
	// Components are compared element by element in order, so the same components in another order
	// make profiles unequal.
	return profile.version == version && profile.host.equals(host) && profile.port == port
	    && Arrays.equals(profile.object_key, object_key)
	    && Arrays.equals(profile.components, components);
    }

    /**
     * Components are left out: some component values keep the identity hash.
     */
    public int hashCode() {
	return version ^ host.hashCode() ^ port ^ Arrays.hashCode(object_key);
    }

    public String toString() {
	return "ProfileBodyValue[version=" + (version >> 8) + "." + (version & 0xff) + ",host="
	    + host + ",port=" + port + ",components=" + Arrays.asList(components) + "]";
    }
}
