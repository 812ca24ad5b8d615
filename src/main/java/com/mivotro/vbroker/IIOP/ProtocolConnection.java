/*
 * Carries GIOP messages over a Connection: send encodes the message, passes the bytes to the
 * transport and decodes the reply.
 */
package com.mivotro.vbroker.IIOP;

import com.mivotro.vbroker.GIOP.Message;
import com.mivotro.vbroker.ProtocolEngine.ClientConnectionManager;
import com.mivotro.vbroker.ProtocolEngine.ManagedClientEngineBid;
import com.mivotro.vbroker.orb.ORB;

import java.io.IOException;

import org.omg.CORBA.COMM_FAILURE;

/**
 * GIOP over a Connection.
 */
public class ProtocolConnection implements com.mivotro.vbroker.ProtocolEngine.ProtocolConnection
{
    private ORB _orb;
    private Connection _connection;
    private boolean _biDirEnabled;

    public ProtocolConnection(ORB orb, Connection connection, ClientConnectionManager manager,
			      ManagedClientEngineBid bid) {
	_orb = orb;
	_connection = connection;
    }

    public boolean BiDirEnabled() {
	return _biDirEnabled;
    }

    /**
     * The boolean overload is the setter for the flag read above.
     */
    public void BiDirEnabled(boolean enabled) {
	_biDirEnabled = enabled;
    }

    public Message send(Message message) {
	try {
	    byte[] reply = _connection.send(message.toByteArray());
	    // An empty reply body means there is no reply message and gives null; otherwise
	    // Message.read decodes it and may throw MARSHAL.
	    return (reply.length == 0) ? null : Message.read(_orb, reply);
	} catch (IOException e) {
	    // Transport failures surface as CORBA COMM_FAILURE, carrying the exception's text.
	    throw new COMM_FAILURE(e.toString());
	}
    }

    public void close() {
	_connection.close();
    }
}
