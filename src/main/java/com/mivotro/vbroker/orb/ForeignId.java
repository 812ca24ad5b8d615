/*
 * Object id for a raw object key. The key is kept as an octet sequence, used for writing,
 * comparison and id(), and the given array is also kept and returned by bytes(). The id reports
 * type 5, has no object name, and writes only the key itself.
 */
package com.mivotro.vbroker.orb;

public class ForeignId extends ObjectId
{
  ////////////////////////////////////////////////////////////////////////
  // data members
  ////////////////////////////////////////////////////////////////////////

  private String _repId;
  private OctetSequence _object_key;

  ////////////////////////////////////////////////////////////////////////
  // public methods
  ////////////////////////////////////////////////////////////////////////

  public ForeignId(org.omg.CORBA.ORB orb, byte[] object_key) {
    super(orb);
    _object_key = new OctetSequence(object_key);
    // _bytes keeps the caller's array as given, while id() builds its bytes from the sequence.
    _bytes = object_key;
  }

  public void write(FastOutputStream fs)
  {
    _object_key.write(fs);
  }

  public String objectName()
  {
    return null;
  }

  public String toString() 
  {
    // An empty key gives null rather than a string.
    if(_object_key.length() == 0) {
      return null;
    } else {
      return "ForeignId[" +
	"key_string=" + key_string() +
	"]";
    }
  }

  public String key_string()
  {
    return super.key_string();
  }

  public byte[] id()
  {
    return _object_key.toBytes();
  }

  public byte[] bytes()
  {
    return _bytes;
  }

  public int type() { 
    return 5;
  }

  public boolean equals(Object obj)
  {
    // Only the keys are compared.
    if(obj instanceof ForeignId) {
      ForeignId oid = (ForeignId)obj;
      return _object_key.equals(oid._object_key);
    }
    return false;
  }
}
