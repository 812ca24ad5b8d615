/*
 * Round-trips values through the ORB's CDR streams and through the FastOutputStream and
 * FastInputStream pair, checking alignment, byte order and offsets. It also checks which buffer
 * manager ComparableOutputStream picks for this package's ORB and for a ForeignORB.
 */
package com.mivotro.vbroker.orb;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;
import org.omg.CORBA.MARSHAL;

public class StreamTest
{
  @Test
  public void cdrValuesRoundTripAcrossChunks() {
    ORB orb = ORBTest.init();
    char[] chars = new char[300];
    Arrays.fill(chars, 'x');
    String text = new String(chars);
    CDROutputStream out = orb.create_cdr_output_stream();
    out.write_boolean(true);
    out.write_ulong(0x01020304);
    out.write_string(text);
    out.write_ushort((short) 0xfffe);
    out.write_octet_sequence(new byte[] { 9, 8 });
    byte[] bytes = out.toByteArray();
    // The boolean takes byte 0, three zero bytes pad to a 4-byte boundary, and the ulong follows
    // in big-endian order.
    assertArrayEquals(new byte[] { 1, 0, 0, 0, 1, 2, 3, 4 }, Arrays.copyOf(bytes, 8));
    out.destroy();
    // Bytes must be taken before destroy; afterwards the stream yields none.
    assertEquals(0, out.toByteArray().length);

    CDRInputStream in = orb.create_cdr_input_stream(bytes);
    assertTrue(in.read_boolean());
    assertEquals(0x01020304, in.read_ulong());
    assertEquals(text, in.read_string());
    assertEquals((short) 0xfffe, in.read_ushort());
    assertArrayEquals(new byte[] { 9, 8 }, in.read_octet_sequence());
    // Reading ends exactly at the last byte, so nothing was left unread.
    assertEquals(bytes.length, in.offset());

    in = new CDRInputStream(new byte[] { 4, 3, 2, 1 });
    // byteOrder(true) switches to little-endian, so the bytes 4 3 2 1 read as 0x01020304.
    in.byteOrder(true);
    assertEquals(0x01020304, in.read_ulong());
  }

  @Test
  public void comparableStreamUsesTheORBsManagerElseTheShared() {
    ORB orb = ORBTest.init();
    assertSame(BufferManagerProxy.instance(orb), new ComparableOutputStream(orb).getBufferManager(orb));
    ForeignORB foreign = new ForeignORB();
    assertSame(SingletonBufferManager.instance(), new ComparableOutputStream(foreign).getBufferManager(foreign));
    assertNotSame(SingletonBufferManager.instance(), BufferManagerProxy.instance(orb));
  }

  @Test
  public void fastInputStreamReadsAlignedLongsAndStrings() {
    FastOutputStream out = new FastOutputStream();
    out.write_octet((byte) 7);
    out.write_long(258);
    out.write_string("abc");
    FastInputStream in = new FastInputStream(out.toByteArray());
    assertEquals(7, in.read_octet());
    assertEquals(258, in.read_long());
    // One octet, three padding bytes and the 4-byte long end at offset 8.
    assertEquals(8, in.offset());
    assertEquals("abc", in.read_string());

    in = new FastInputStream(new byte[] { 0, 0, 1, 2 });
    in.byteOrder(true);
    // Read little-endian, the bytes 0 0 1 2 give 0x02010000, that is 33619968.
    assertEquals(33619968, in.read_long());
    try {
      // Four zero bytes give a string length of zero, which read_string refuses with MARSHAL.
      new FastInputStream(new byte[4]).read_string();
      fail();
    } catch (MARSHAL expected) {
    }
  }
}
