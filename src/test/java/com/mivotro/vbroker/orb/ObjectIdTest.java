/*
 * Writes KeyId, TransientId and ForeignId object ids to bytes and reads them back, checking
 * equality, hashing and printing.
 */
package com.mivotro.vbroker.orb;

import static org.junit.Assert.*;

import org.junit.Test;

public class ObjectIdTest
{
  @Test
  public void keysRoundTripCompareAndPrint() {
    KeyId key = new KeyId(null, 1, 3);
    assertEquals("030000000000000100000003", key.key_string());
    // The first octet of each encoding is the id's type. It is read here, before the reading
    // constructor, which expects it already consumed.
    FastInputStream in = new FastInputStream(key.bytes());
    assertEquals(key.type(), in.read_octet());
    KeyId keyBack = new KeyId(null, in);
    assertEquals(key, keyBack);
    assertEquals(key.hashCode(), keyBack.hashCode());
    assertNotEquals(key, new KeyId(null, 3, 1));

    // A creation time of 2^32 needs more than 32 bits, and the round trip must return it exactly.
    TransientId id = new TransientId(null, "poa", new byte[] { 1, 2 }, 4294967296L);
    in = new FastInputStream(id.bytes());
    assertEquals(id.type(), in.read_octet());
    TransientId idBack = new TransientId(null, in);
    assertEquals(id, idBack);
    assertEquals(4294967296L, idBack.poaCreationTime());
    assertTrue(idBack.toString().contains("sec=2,usec=2"));
    assertNotEquals(id, new TransientId(null, "poa", new byte[] { 1, 3 }, 4294967296L));

    byte[] raw = key.bytes();
    ForeignId foreign = new ForeignId(null, raw);
    // ForeignId keeps the given array rather than a copy, yet compares by content.
    assertSame(raw, foreign.bytes());
    assertEquals(new ForeignId(null, raw.clone()), foreign);
    assertEquals("ForeignId[key_string=" + key.key_string() + "]", foreign.toString());
    FastOutputStream out = new FastOutputStream();
    foreign.write(out);
    assertArrayEquals(raw, new OctetSequence(new FastInputStream(out.toByteArray())).toBytes());
    // An empty ForeignId prints as null.
    assertNull(new ForeignId(null, new byte[0]).toString());
  }
}
