package com.mivotro.vbroker.IOP;

/**
 * A tagged profile of an IOR, decoded.
 */
public interface ProfileValue
{
    int tag();

    TaggedProfile toTaggedProfile();

    boolean matchesTemplate(ProfileValue template);

    String prettyPrint();

    ProfileValue copy();

    /**
     * A copy; when vbToVb is false, without what only this ORB understands.
     */
    ProfileValue copy2(boolean vbToVb);
}
