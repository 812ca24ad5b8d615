package com.mivotro.vbroker.ds;

/**
 * A provider of a service, handed to the trigger handlers.
 */
public class DSProvider
{
}
