package org.omg.Firewall;

import java.util.Arrays;

/**
 * A firewall mechanism: its tag and encapsulated data. A tag with no class of its own stays raw
 * here.
 */
public class MechanismValue
{
    private int _tag;
    private byte[] _data;

    public MechanismValue(int tag, byte[] data) {
	_tag = tag;
	_data = data;
    }

    public int tag() {
	return _tag;
    }

    public byte[] toData() {
	return _data;
    }

    public boolean equals(Object other) {
	return (other instanceof MechanismValue) && ((MechanismValue)other).tag() == tag()
	    && Arrays.equals(((MechanismValue)other).toData(), toData());
    }

    public int hashCode() {
	return tag();
    }
}
