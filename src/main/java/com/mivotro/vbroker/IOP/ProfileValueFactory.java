/*
 * Turns a raw tagged profile into its decoded value; EntityRegistry keeps one factory per tag.
 */
package com.mivotro.vbroker.IOP;

public interface ProfileValueFactory
{
    ProfileValue create(TaggedProfile profile);
}
