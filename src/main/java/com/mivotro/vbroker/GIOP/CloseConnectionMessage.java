package com.mivotro.vbroker.GIOP;

import com.mivotro.vbroker.orb.ORB;

/**
 * Has no body. Only the offset past the header is set.
 */
public final class CloseConnectionMessage extends Message
{
    CloseConnectionMessage()
    {	
    }

    public CloseConnectionMessage(ORB orb, boolean isServer, short version)
    {
	// 12 is the GIOP header size: magic 4, version 2, flags 1, type 1, size 4. Both paths must
	// agree on it.
	super(orb, isServer, version, 5);
	// message does not require a payload, but the payload_offset has to
	// be set past the header:
	_payload_offset = 12;
    }

    protected void readMessage()
    {
	// message does not require a payload, but the payload_offset has to
	// be set past the header:
	_payload_offset = 12;
    }

    public String toString() {
	return (super.getClass().getName() + '[' + "version=" + (_version >> 8) + 
		"." + (_version & 0xff) + "]");
    }
}
