/*
 * Carries a single request id: the sending constructor passes 2 to Message and writes the id as an
 * unsigned long, while readMessage reads it back from the input; both then record the stream
 * offset as the payload start.
 */
package com.mivotro.vbroker.GIOP;

import com.mivotro.vbroker.orb.ORB;

public final class CancelRequestMessage extends Message
{
    int _request_id;

    CancelRequestMessage()
    {	
    }

    public CancelRequestMessage(ORB orb, boolean isServer, short version, int id)
    {
	super(orb, isServer, version, 2);
	_request_id = id;
	_output.write_ulong(id);
	_payload_offset = _output.offset();
    }

    protected void readMessage()
    {
	_request_id = _input.read_ulong();
	_payload_offset = _input.offset();
    }

    public int requestId()
    {
	return _request_id;
    }
	
    public String toString() {
	// The version short holds the major number in its high byte and the minor in its low byte, so
	// 0x0102 prints as 1.2.
	return (super.getClass().getName() + '[' + "version=" + (_version >> 8) + 
		"." + (_version & 0xff) + ", request_id=" +_request_id + "]");
    }
}
