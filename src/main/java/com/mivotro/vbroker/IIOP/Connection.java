package com.mivotro.vbroker.IIOP;

import java.io.IOException;

/**
 * A transport's byte channel: sends a message and gives back the bytes of the reply.
 */
public interface Connection
{
    byte[] send(byte[] message) throws IOException;

    void close();
}
