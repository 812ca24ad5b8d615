/*
 * Object id made of a table id and an index within that table. It writes a type octet of 3,
 * matching type(), followed by the two ints. The stream constructor reads only the two ints, so
 * the type octet must already have been consumed.
 */
package com.mivotro.vbroker.orb;

public class KeyId extends ObjectId {
    protected int _tableId;
    protected int _indexInTable;

    public KeyId(org.omg.CORBA.ORB orb, int tableId, int indexInTable) {
        super(orb);

        this._tableId = tableId;
        this._indexInTable = indexInTable;
    }

    public KeyId(org.omg.CORBA.ORB orb, FastInputStream stream) {
        super(orb);

        // Each read_long first aligns the cursor to a four-byte boundary before reading.
        this._tableId = stream.read_long();
        this._indexInTable = stream.read_long();
    }

    void write(FastOutputStream stream) {
        stream.write_octet((byte) 3);
        stream.write_long(this._tableId);
        stream.write_long(this._indexInTable);
    }

    public int key() {
        // Returns only the index; the table id is not part of the key.
        return this._indexInTable;
    }

    public int hashCode() {
        // Table 1 and index 3 give 1 ^ 3 = 2; equal ids share both values and so always share a
        // hash.
        return this._indexInTable ^ this._tableId;
    }

    public boolean equals(Object obj) {
        if (obj instanceof KeyId) {
            KeyId other = (KeyId) obj;
            if ((this._tableId == other._tableId) && (this._indexInTable == other._indexInTable))
                return true;
        }
        return false;
    }

    public int type() {
        return 3;
    }

    public String toString() {
        return "KeyId[tableId=" + this._tableId + ",indexInTable=" + this._indexInTable + ",key_string=" + key_string() + "]";
    }
}
