package com.mivotro.vbroker.ProtocolEngine;

/**
 * What a bid hands over to make requests on its connection.
 */
public interface ProtocolConnector
{
}
