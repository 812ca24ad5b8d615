/*
 * Drives the HIOP Bidder that an ORB configured with it as a client engine provides. Bids are
 * gathered for a one-profile IOR whose HIOP and firewall components each yield a tunnel URL, and
 * policies on the target change the bid set. A bid's connection carries a GIOP message as an HTTP
 * POST to a local HttpServer and returns the reply the server sends. Each test gets a fresh ORB,
 * since JUnit builds a new instance per test method.
 */
package com.mivotro.vbroker.HIOP;

import static org.junit.Assert.*;

import com.mivotro.vbroker.GIOP.CancelRequestMessage;
import com.mivotro.vbroker.GIOP.CloseConnectionMessage;
import com.mivotro.vbroker.IIOP.ProfileBodyValue;
import com.mivotro.vbroker.IOP.IORValueImpl;
import com.mivotro.vbroker.IOP.ProfileValue;
import com.mivotro.vbroker.ProtocolEngine.ClientEngineBid;
import com.mivotro.vbroker.ProtocolEngine.ClientEngineBidPortfolio;
import com.mivotro.vbroker.ProtocolEngine.ExclusiveFailBid;
import com.mivotro.vbroker.ProtocolEngine.ProtocolConnection;
import com.mivotro.vbroker.QoSExt.TunnelPolicyImpl;
import com.mivotro.vbroker.orb.ORB;
import com.mivotro.vbroker.orb.ORBTest;
import com.sun.corba.ee.spi.extension.ZeroPortPolicy;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Vector;

import org.junit.Test;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.INV_POLICY;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.Policy;
import org.omg.Firewall.MechanismValue;
import org.omg.Firewall.TcpMechanismValue;

public class BidderTest
{
  /**
   * The connection.property.a entry reappears as the Bidder property .a and as an HTTP header of
   * that name.
   */
  private final ORB _orb = ORBTest.init("vbroker.orb.clientEngines", "com.mivotro.vbroker.HIOP.Bidder",
					"vbroker.hiop.connection.properties", "1",
					"vbroker.hiop.connection.property.a", "x",
					"vbroker.hiop.connection.allowUserInteraction", "true");
  private final Bidder _bidder = (Bidder) _orb.listenpointTable().clientEngine("hiop");

  /**
   * A target given no policy throws INV_POLICY from _get_policy, as an object with no policy set
   * does.
   */
  private static org.omg.CORBA.Object target(final Policy policy) {
    return new LocalObject() {
      public Policy _get_policy(int type) {
	if (policy == null)
	  throw new INV_POLICY();
	return policy;
      }
    };
  }

  /**
   * The unqualified ComponentValue in this class is this package's HIOP component, whose number
   * and text appear as the port and path of the URL.
   */
  private static ProfileBodyValue profile(int port, com.mivotro.vbroker.IOP.ComponentValue... components) {
    return new ProfileBodyValue((short) 0x0102, "127.0.0.1", port, new byte[] { 1 }, components);
  }

  private ClientEngineBid[] bids(Policy policy, ProfileValue profile) {
    ClientEngineBidPortfolio portfolio = new ClientEngineBidPortfolio();
    _bidder.getBid(target(policy), new IORValueImpl("IDL:A:1.0", new ProfileValue[] { profile }), null, portfolio);
    return portfolio.bids();
  }

  @Test
  public void bidsForTunnelComponentsAndTheirFirewall() {
    assertTrue(_bidder.getAllowUserInteraction());
    assertEquals("x", _bidder._props.getProperty(".a"));
    // The firewall component wraps a TCP mechanism that holds one more HIOP component, on port
    // 9000.
    com.mivotro.vbroker.IOP.ComponentValue firewall = new org.omg.Firewall.ComponentValue(new MechanismValue[] {
	new TcpMechanismValue(new com.mivotro.vbroker.IOP.ComponentValue[] { new ComponentValue(9000, "") }) });
    ProfileBodyValue profile = profile(1, new ComponentValue(80, "p"), firewall);

    // Without a policy, the profile's own HIOP component bids first. The one inside the firewall
    // component bids second, with its port 9000 but the profile component's path p. create picks
    // the profile's own URL.
    ClientEngineBid[] bids = bids(null, profile);
    assertEquals(2, bids.length);
    assertEquals("http://127.0.0.1:80/p", ((Bidder.Bid) bids[0])._url);
    assertEquals("http://127.0.0.1:9000/p", ((Bidder.Bid) bids[1])._url);
    assertEquals(0, bids[0].bid());
    assertEquals("http://127.0.0.1:80/p", _bidder.create(profile)._url);

    // A TunnelPolicyImpl adds a third bid, the shared ExclusiveFailBid, and changes the second
    // bid's value.
    bids = bids(new TunnelPolicyImpl((short) 1), profile);
    assertEquals(3, bids.length);
    assertEquals(-2147482647, bids[1].bid());
    assertSame(ExclusiveFailBid.bidInstance(), bids[2]);
    try {
      // A ZeroPortPolicy on the target makes getBid throw INTERNAL.
      bids(ZeroPortPolicy.getPolicy(), profile);
      fail();
    } catch (INTERNAL expected) {
    }
  }

  @Test
  public void messagesGoThroughTheTunnel() throws Exception {
    // Vector's methods are synchronized, and the handler adds to it from the server's own thread.
    final Vector seen = new Vector();
    final byte[] reply = new CloseConnectionMessage(_orb, true, (short) 0x0102).toByteArray();
    // Port 0 lets the system pick a free port, which is read back below.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst(".a")
	       + " " + exchange.getRequestBody().readAllBytes().length);
      exchange.sendResponseHeaders(200, reply.length);
      exchange.getResponseBody().write(reply);
      exchange.close();
    });
    server.start();
    try {
      int port = server.getAddress().getPort();
      // The profile and its HIOP component both point at the server, with path tunnel.
      ProfileBodyValue profile = profile(port, new ComponentValue(port, "tunnel"));
      Bidder.Bid bid = (Bidder.Bid) bids(null, profile)[0];
      assertTrue(bid.getConnector(0) instanceof HiopProtocolConnector);
      ProtocolConnection connection = _bidder.ccm().getConnection(bid, 0);
      // A second bid, made by create for the same profile, gets the same connection from the
      // manager.
      assertSame(connection, _bidder.ccm().getConnection(_bidder.create(profile), 0));
      assertTrue(connection.send(new CancelRequestMessage(_orb, false, (short) 0x0102, 7)) instanceof CloseConnectionMessage);
      // The server saw a POST to the component's path, the configured header value x, and a
      // 16-byte body, the size of an encoded CancelRequestMessage.
      assertEquals("[POST /tunnel x 16]", seen.toString());
      // Shutting the ORB down drops the cached connection, so the next lookup makes a new one.
      _orb.shutdown(true);
      assertNotSame(connection, _bidder.ccm().getConnection(bid, 0));
    } finally {
      // Stopping in finally frees the port even when an assertion fails.
      server.stop(0);
    }
  }
}
