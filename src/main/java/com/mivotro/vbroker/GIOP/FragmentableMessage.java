package com.mivotro.vbroker.GIOP;

/**
 * A message whose body may come in fragments.
 */
public interface FragmentableMessage
{
    void readRestOfHeader();
}
