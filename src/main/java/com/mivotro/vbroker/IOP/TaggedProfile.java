/*
 * Holds one profile in encoded form, its tag and bytes, as ProfileBodyValue writes and reads it.
 */
package com.mivotro.vbroker.IOP;

public final class TaggedProfile implements org.omg.CORBA.portable.IDLEntity
{
    public int tag;
    public byte[] profile_data;

    public TaggedProfile() {
    }

    public TaggedProfile(int tag, byte[] profile_data) {
	this.tag = tag;
	this.profile_data = profile_data;
    }
}
