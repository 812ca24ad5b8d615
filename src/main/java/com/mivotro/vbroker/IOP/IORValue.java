/*
 * Declares how a decoded IOR converts back to its encoded form or to an object reference, prints
 * itself, matches a template and copies itself.
 */
package com.mivotro.vbroker.IOP;

/**
 * An IOR whose profiles are decoded.
 */
public abstract class IORValue
{
    public String type_id;
    public ProfileValue[] profiles;

    public abstract IOR toIOR();

    public abstract org.omg.CORBA.Object toObject();

    public abstract String prettyPrint();

    public abstract boolean matchesTemplate(IORValue iorTemplate);

    public abstract IORValue copy();

    public abstract IORValue copy2(boolean vbToVb);
}
