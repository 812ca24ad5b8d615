/*
 * Turns a raw tagged component into its decoded value; EntityRegistry keeps one factory per tag.
 */
package com.mivotro.vbroker.IOP;

public interface ComponentValueFactory
{
    ComponentValue create(TaggedComponent component);
}
