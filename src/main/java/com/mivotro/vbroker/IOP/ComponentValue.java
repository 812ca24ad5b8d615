package com.mivotro.vbroker.IOP;

/**
 * A tagged component of a profile, decoded.
 */
public interface ComponentValue
{
    int tag();

    TaggedComponent toTaggedComponent();

    boolean matchesTemplate(ComponentValue template);

    String prettyPrint();

    ComponentValue copy();
}
