/*
 * Reads a continuation fragment: readMessage takes the request id from the input, records the
 * offset after it as the payload start and flags the message as a fragment, while readRestOfHeader
 * always throws INTERNAL.
 */
package com.mivotro.vbroker.GIOP;

import org.omg.CORBA.INTERNAL;

public final class FragmentMessage extends Message implements FragmentableMessage
{
    protected int _request_id;

    public int requestId()
    {
	return _request_id;
    }

    public void readRestOfHeader()
    {
	// not supported for fragment messages
	throw new INTERNAL();
    }

    void readMessage()
    {
	_request_id = _input.read_ulong();
	_payload_offset = _input.offset();
	_isFragment = true;
    }

    public String toString() {
	return (super.getClass().getName() + '[' + "version=" + (_version >> 8) + 
		"." + (_version & 0xff) + ", message_size=" + _message_size +
		", request_id=" +_request_id + ", moreFragments=" +
		_fragmentsWillFollow + "]");
	}
}
