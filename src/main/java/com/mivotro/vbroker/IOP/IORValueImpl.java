/*
 * Holds an IOR as a type id and an array of decoded profile values. A wire IOR is converted by
 * letting the ORB's entity registry pick a factory for each profile tag, and toIOR converts back
 * through each profile's toTaggedProfile. Comparison, template matching and copying all work
 * profile by profile in array order.
 */
package com.mivotro.vbroker.IOP;

import com.mivotro.vbroker.orb.ORB;

import org.omg.CORBA.INTERNAL;

public class IORValueImpl extends IORValue
{
    public IORValueImpl()
    {
	type_id = "";
	profiles = new ProfileValue[0];
    }

    public IORValueImpl(String type_id, ProfileValue[] profiles) {
	this.type_id = type_id;
	this.profiles = profiles;
    }

    public IORValueImpl(ORB orb, IOR ior) {
	type_id = ior.type_id;
	profiles = new ProfileValue[ior.profiles.length];
	EntityRegistry reg = orb.getEntityRegistry();
	for(int i=0; i < ior.profiles.length; i++) {
	    // The decoded array keeps wire order, so index i here is profile i of the IOR.
	    profiles[i] = reg.getProfileFactory(ior.profiles[i].tag).create(ior.profiles[i]);
	}
    }

    public IOR toIOR() {
	IOR ior = new IOR();
	ior.type_id = type_id;
	ior.profiles = new TaggedProfile[profiles.length];
	for (int i=0; i < profiles.length; i++) {
	    ior.profiles[i] = profiles[i].toTaggedProfile();
	}
	return ior;
    }

    public org.omg.CORBA.Object toObject() {
	// not supported by this implementation
	throw new INTERNAL();
    }
    
    public String prettyPrint() {
	StringBuffer buffer = new StringBuffer();
	String nl = System.getProperty("line.separator");
	buffer.append("Interoperable Object Reference:" + nl);
	buffer.append("  Type ID: " + type_id + nl);
	buffer.append("  Contains " + profiles.length + 
		      ((profiles.length == 1) ? 
		       " profile." : " profiles.") + nl);
	for (int i = 0; i < profiles.length; i++) {
	    buffer.append("  Profile " + i + "-");
	    buffer.append(profiles[i].prettyPrint());
	}
	return buffer.toString();
    }
    
    public boolean matchesTemplate(IORValue iorTemplate) {
	// Profiles are matched pairwise by position, so the same profiles in a different order do not
	// match.
	if (profiles.length != iorTemplate.profiles.length)
	    return false;

	for(int i=0; i < profiles.length; i++) {
	    if (!profiles[i].matchesTemplate(iorTemplate.profiles[i]))
		return false;
	}
	return true;
    }

    public IORValue copy() {
	// Each profile goes through its own copy(), so the new IOR gets its own array.
	ProfileValue[] profilesCopy = new ProfileValue[profiles.length];
	for (int i=0; i<profilesCopy.length; i++) {
	    profilesCopy[i] = profiles[i].copy();
	}
	return new IORValueImpl(type_id, profilesCopy);
    }

    public IORValue copy2(boolean vbToVb) {
	ProfileValue[] profilesCopy = new ProfileValue[profiles.length];
	for (int i=0; i<profilesCopy.length; i++) {
	    // Only when vbToVb is false do profiles go through copy2(false); otherwise this behaves
	    // like copy().
	    if (!vbToVb)
		profilesCopy[i] = profiles[i].copy2(vbToVb);
	    else
		profilesCopy[i] = profiles[i].copy();
	}
	return new IORValueImpl(type_id, profilesCopy);
    }

    public String toString() {
	StringBuffer data =  new StringBuffer("IOR[type_id=");
	data.append(type_id);
	data.append(",profiles={");
	if (profiles != null) {
	    for (int i=0; i<profiles.length; i++) {
		if (i > 0)
		    data.append(",");
		data.append(profiles[i]);
	    }
	} else
	    data.append("null");
	data.append("}]");
	return data.toString();
    }

    public boolean equals(Object other) {
	if (this == other)
	    return true;
	// Accepts any IORValue, not just this class, and needs the same type id and pairwise equal
	// profiles in the same order.
	if (other instanceof IORValue) {
	    IORValue ior = (IORValue)other;
	    if ( type_id.equals(ior.type_id) && profiles.length == ior.profiles.length) {
		for (int i=0; i<profiles.length; i++) {
		    if (!profiles[i].equals(ior.profiles[i]))
			return false;
		}
		return true;
	    }
	} 
        return false;
    }
    
    public int hashCode() 
    {
	int hash = type_id.hashCode();
	for (int i=0; i<profiles.length; i++) {
	    // XOR ignores order and cancels pairs: two profiles hashing to 5 on a type id hash of 7
	    // give 7 ^ 5 ^ 5 = 7.
	    hash = hash ^ profiles[i].hashCode();
	}
	return hash;
    }
}
