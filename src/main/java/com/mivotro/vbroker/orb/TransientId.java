/*
 * Identifies an object by POA name, raw id bytes and POA creation time, and encodes that as a key.
 * write emits a type byte of 1 followed by the four fields. The stream constructor reads the same
 * fields back in the same order but not the type byte, so the caller must consume that byte first.
 * Equality and hashing both use all four fields, which keeps them consistent.
 */
package com.mivotro.vbroker.orb;

public class TransientId extends ObjectId {
    private String       _poaName;
    private OctetSequence _id;
    private int    _sec; 
    private int    _usec;

    public TransientId(org.omg.CORBA.ORB orb, String poaName, byte[] id, long poaCreationTime) {
        super(orb);
        this._poaName = poaName;
        this._id     = new OctetSequence(id);
        // Splits the creation time into a quotient and a remainder by Integer.MAX_VALUE, which
        // poaCreationTime() recombines; e.g. 5000000000 gives _sec 2 and _usec 705032706, and
        // 2*2147483647+705032706 is 5000000000 again.
        this._sec    = (int)(poaCreationTime / Integer.MAX_VALUE);
        this._usec   = (int)(poaCreationTime % Integer.MAX_VALUE);
    }

    /**
     * Expects the stream to be positioned after the leading type byte, since only the fields are
     * read here.
     */
    public TransientId(org.omg.CORBA.ORB orb, FastInputStream in) {
        super(orb);
        this._poaName = in.read_string();
        this._id     = new OctetSequence(in);
        this._sec    = in.read_long();
        this._usec   = in.read_long();
    }

    public void write(FastOutputStream out) {

        // leading key type byte, followed by POA name, id and creation time parts
        // The type byte matches the value returned by type().
        out.write_octet((byte) 1);

        out.write_string(_poaName);
        _id.write(out);
        out.write_long(_sec);
        out.write_long(_usec);
    } 

    public String    poa_name(){return _poaName; }
    /**
     * Widens _sec to long before multiplying so the product does not overflow int.
     */
    public long      poaCreationTime(){return ((long)this._sec * Integer.MAX_VALUE + this._usec);}
    public byte[]    id(){return _id.toBytes(); }
    public int hashCode() { return _poaName.hashCode()^_id.hashCode()^_sec^_usec; }

    public boolean equals(Object o)  {
        if(o instanceof TransientId) {
            TransientId so =(TransientId)o;
            return (_usec == so._usec && _sec == so._sec&&
                    _poaName.equals(so._poaName)&& _id.equals(so._id));
        }

        return false;
    }
    public String toString() {
        return "TransientId[poaName=" + _poaName
            + "," + "id="      + _id
            + "," + "sec="     + _sec
            + "," + "usec="    + _usec
            + "," + "key_string="    + key_string()
            + "]";
    }

    public int type() {
        return 1;
    }

}
