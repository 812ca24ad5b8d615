package com.mivotro.vbroker.ProtocolEngine;

import com.mivotro.vbroker.GIOP.Message;

/**
 * An open connection that GIOP messages go out on.
 */
public interface ProtocolConnection
{
  boolean BiDirEnabled();

  /**
   * Sends the message and gives back the reply, or null when there is none.
   */
  Message send(Message message);

  void close();
}
