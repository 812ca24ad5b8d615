/*
 * Writes DS requests and replies with OStream, reads them back from IStream, and checks equality,
 * printing, reply numbering, refused types and trigger forwarding. read fills an existing message
 * in place, so the target is first made with the no-argument constructor.
 */
package com.mivotro.vbroker.ds;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.MARSHAL;

public class DSMessageTest
{
  private static byte[] write(DSMessage message) {
    OStream os = new OStream();
    message.write(os);
    return os.toByteArray();
  }

  private static void assertUnreadable(DSMessage message, byte[] bytes) {
    try {
      message.read(new IStream(bytes));
      fail();
    } catch (MARSHAL expected) {
    }
  }

  @Test
  public void messagesRoundTripCompareAndPrint() {
    DSRequest request = new DSRequest(DSRequest.REQ_GET_PROVIDER, new DSString("service"));
    DSRequest requestBack = new DSRequest();
    requestBack.read(new IStream(write(request)));
    assertEquals(request, requestBack);
    assertEquals(request.hashCode(), requestBack.hashCode());
    // A second request with the same type and payload is still unequal. Equality therefore rests
    // on more than those two fields, and the round trip above keeps the rest.
    assertNotEquals(request, new DSRequest(DSRequest.REQ_GET_PROVIDER, new DSString("service")));
    assertTrue(requestBack.toString().contains("requestType=REQ_GET_PROVIDER, request=ds.String[string=service]"));

    DSReply reply = new DSReply(DSReply.REPLY_GET_PROVIDER, request, DSReply.FAIL, new DSString("p"));
    DSReply replyBack = new DSReply();
    replyBack.read(new IStream(write(reply)));
    assertEquals(reply, replyBack);
    // The reply carries its request's message number, not the request itself.
    assertEquals(request.messageNumber(), replyBack.requestNumber());
    assertFalse(replyBack.ok());
    assertTrue(replyBack.toString().contains("replyType=REPLY_GET_PROVIDER, requestNumber="));
    assertTrue(replyBack.toString().contains("status=FAIL"));

    // These type numbers are written without error but fail with MARSHAL when read back.
    assertUnreadable(new DSReply(), write(new DSReply(16, request, 0, null)));
    assertUnreadable(new DSRequest(), write(new DSRequest(14, null)));
    try {
      // A DSWrapper payload fails at write time instead.
      write(new DSRequest(0, new DSWrapper("local")));
      fail();
    } catch (MARSHAL expected) {
    }
  }

  @Test
  public void acknowledgementsAndTriggers() {
    DSRequest close = new DSRequest(DSRequest.REQ_CLOSE, null);
    // The one-argument constructor builds an OK acknowledgement, of the matching reply type and
    // with the request's number, for a close request. For a login request it throws INTERNAL.
    DSReply ack = new DSReply(close);
    assertEquals(DSReply.REPLY_CLOSE, ack.replyType());
    assertEquals(close.messageNumber(), ack.requestNumber());
    assertTrue(ack.ok());
    try {
      new DSReply(new DSRequest(DSRequest.REQ_LOGIN, null));
      fail();
    } catch (INTERNAL expected) {
    }

    final Vector calls = new Vector();
    DSTriggerHandler handler = new DSTriggerHandler() {
	public void trigger(DSProvider provider) { calls.add("trigger"); }
	public void lostProvider(DSProvider provider) { calls.add("lost"); }
      };
    // The wrapper forwards each callback to the handler in call order, and two wrappers around one
    // handler are equal.
    DSTrigWrapper wrapper = new DSTrigWrapper(handler);
    wrapper.trigger(new DSProvider());
    wrapper.lostProvider(new DSProvider());
    assertEquals("[trigger, lost]", calls.toString());
    assertEquals(wrapper, new DSTrigWrapper(handler));
  }
}
