/*
 * Writes GIOP messages to bytes and parses them back with Message.read. It then patches header
 * bytes to check fragment handling and the rejection of corrupt headers.
 */
package com.mivotro.vbroker.GIOP;

import static org.junit.Assert.*;

import com.mivotro.vbroker.orb.ORB;
import com.mivotro.vbroker.orb.ORBTest;

import org.junit.Test;
import org.omg.CORBA.MARSHAL;

public class MessageTest
{
    @Test
    public void messagesAreWrittenAndReadBack() {
	ORB orb = ORBTest.init();
	byte[] bytes = new CancelRequestMessage(orb, false, (short)0x0102, 42).toByteArray();
	// A 12-byte GIOP header plus the 4-byte request id.
	assertEquals(16, bytes.length);
	CancelRequestMessage cancel = (CancelRequestMessage)Message.read(orb, bytes);
	assertEquals(42, cancel.requestId());
	assertEquals(16, cancel._payload_offset);
	assertEquals(4, cancel._message_size);
	assertTrue(cancel.toString().endsWith("[version=1.2, request_id=42]"));

	Message close = Message.read(orb, new CloseConnectionMessage(orb, false, (short)0x0102).toByteArray());
	assertTrue(close.toString().endsWith("CloseConnectionMessage[version=1.2]"));
	assertEquals(12, close._payload_offset);

	// Byte 6 holds the flags and byte 7 the message type. Type 7 turns the same bytes into a
	// fragment, and flag value 2 says more fragments follow.
	bytes[6] = 2;
	bytes[7] = 7;
	FragmentMessage fragment = (FragmentMessage)Message.read(orb, bytes);
	assertTrue(fragment._isFragment);
	assertTrue(fragment._fragmentsWillFollow);
	assertEquals(42, fragment.requestId());
	// Flag bit 0 now marks little-endian, so the big-endian id bytes 00 00 00 2A read as 42 << 24.
	bytes[6] = 1;
	assertEquals(42 << 24, ((FragmentMessage)Message.read(orb, bytes)).requestId());

	// The changes accumulate: the magic is broken while the type is still 99.
	for (int[] change : new int[][] { { 7, 99 }, { 0, 'X' } }) {
	    bytes[change[0]] = (byte)change[1];
	    try {
		Message.read(orb, bytes);
		fail();
	    } catch (MARSHAL expected) {
	    }
	}
    }
}
