package com.mivotro.vbroker.orb;

/**
 * Marks the fast stream types of this package.
 */
public interface Constants
{
}
