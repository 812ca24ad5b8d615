package com.mivotro.vbroker.ds;

/**
 * The caller's callback for the providers of a service.
 */
public interface DSTriggerHandler
{
  void trigger(DSProvider provider);

  void lostProvider(DSProvider provider);
}
