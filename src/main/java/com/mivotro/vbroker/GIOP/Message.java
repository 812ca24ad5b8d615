/*
 * Writes and parses GIOP messages: a subclass constructor starts the output with a header,
 * toByteArray patches the size in, and read checks the header, picks the subclass by type and has
 * it parse its body from the shared input stream.
 */
package com.mivotro.vbroker.GIOP;

import com.mivotro.vbroker.orb.CDRInputStream;
import com.mivotro.vbroker.orb.CDROutputStream;
import com.mivotro.vbroker.orb.ORB;

import org.omg.CORBA.MARSHAL;

/**
 * A GIOP message. The 12-byte header is "GIOP", major, minor, flags (bit 0 little-endian, bit 1
 * more fragments follow), message type and the size of what follows the header.
 */
public abstract class Message
{
    protected short _version;
    protected int _message_size;
    protected boolean _isFragment;
    protected boolean _fragmentsWillFollow;
    protected int _payload_offset;
    protected CDROutputStream _output;
    protected CDRInputStream _input;

    protected Message()
    {
    }

    /**
     * Flags are written as 0, so the header says big-endian with no fragments following; the size
     * is a placeholder that toByteArray fills in.
     */
    protected Message(ORB orb, boolean isServer, short version, int type)
    {
	_version = version;
	_output = orb.create_cdr_output_stream();
	for (int i = 0; i < 4; i++)
	    _output.write_octet((byte)"GIOP".charAt(i));
	_output.write_octet((byte)(version >> 8));
	_output.write_octet((byte)version);
	_output.write_octet((byte)0);
	_output.write_octet((byte)type);
	_output.write_ulong(0);
    }

    abstract void readMessage();

    /**
     * The message as written, its size filled in.
     */
    public byte[] toByteArray()
    {
	// The size is the length past the 12-byte header, written big-endian into bytes 8 to 11 to
	// match the 0 flags: a 20-byte message gets 0, 0, 0, 8.
	byte[] bytes = _output.toByteArray();
	int size = bytes.length - 12;
	for (int i = 0; i < 4; i++)
	    bytes[8 + i] = (byte)(size >>> (24 - 8 * i));
	return bytes;
    }

    public static Message read(ORB orb, byte[] bytes)
    {
	CDRInputStream input = orb.create_cdr_input_stream(bytes);
	for (int i = 0; i < 4; i++) {
	    if (input.read_octet() != "GIOP".charAt(i))
		throw new MARSHAL("Not a GIOP message");
	}
	short version = (short)(((input.read_octet() & 0xff) << 8) | (input.read_octet() & 0xff));
	int flags = input.read_octet();
	int type = input.read_octet();
	// The byte order comes from flag bit 0 and is set before the size is read, so the size is
	// taken in the sender's order.
	input.byteOrder((flags & 1) != 0);
	Message message;
	switch (type) {
	case 2:
	    message = new CancelRequestMessage();
	    break;
	case 5:
	    message = new CloseConnectionMessage();
	    break;
	case 7:
	    message = new FragmentMessage();
	    break;
	// Only types 2, 5 and 7 are known; any other type throws MARSHAL, as does a bad magic.
	default:
	    throw new MARSHAL("Unsupported GIOP message type: " + type);
	}
	message._version = version;
	message._fragmentsWillFollow = (flags & 2) != 0;
	message._message_size = input.read_ulong();
	message._input = input;
	message.readMessage();
	return message;
    }
}
