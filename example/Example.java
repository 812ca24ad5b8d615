/*
 * Brings up an ORB with an HTTP tunnel client engine and serves a canned GIOP CloseConnection
 * reply from an in-process HTTP server. It builds an IIOP profile pointing at that server and lets
 * the POA lifecycle interceptors rework its IOR. It then asks the tunnel engine for bids and sends
 * a CancelRequest over the connection of the lowest bid. The steps must run in this order: the
 * server's port is known only after binding, and both the profile and its tunnel component carry
 * that port.
 */
import com.mivotro.vbroker.GIOP.CancelRequestMessage;
import com.mivotro.vbroker.GIOP.CloseConnectionMessage;
import com.mivotro.vbroker.HIOP.Bidder;
import com.mivotro.vbroker.IIOP.ProfileBodyValue;
import com.mivotro.vbroker.IOP.CapabilitiesComponentImpl;
import com.mivotro.vbroker.IOP.ComponentValue;
import com.mivotro.vbroker.IOP.IORValue;
import com.mivotro.vbroker.IOP.IORValueHolder;
import com.mivotro.vbroker.IOP.IORValueImpl;
import com.mivotro.vbroker.IOP.ProfileValue;
import com.mivotro.vbroker.PortableServerExt.POALifeCycleInterceptorManagerImpl;
import com.mivotro.vbroker.ProtocolEngine.ClientEngineBid;
import com.mivotro.vbroker.ProtocolEngine.ClientEngineBidPortfolio;
import com.mivotro.vbroker.ProtocolEngine.ManagedClientEngineBid;
import com.mivotro.vbroker.QoSExt.TunnelPolicyImpl;
import com.mivotro.vbroker.orb.Capabilities;
import com.mivotro.vbroker.orb.ORB;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Properties;

/**
 * Starts the ORB with the rmi/CORBA service and the HTTP tunnel engine, and sends a GIOP message
 * through a local HTTP server that stands in for the tunnel host.
 */
public class Example
{
    public static void main(String[] args) throws Exception {
	// 1. the ORB
	System.setProperty("java.rmi.server.codebase", "http://127.0.0.1/classes/");
	Properties props = new Properties();
	props.setProperty("org.omg.CORBA.ORBClass", "com.mivotro.vbroker.orb.ORB");
	props.setProperty("vbroker.orb.services", "com.mivotro.vbroker.rmi.CORBA.Init");
	props.setProperty("vbroker.orb.clientEngines", "com.mivotro.vbroker.HIOP.Bidder");
	props.setProperty("vbroker.hiop.connection.properties", "1");
	props.setProperty("vbroker.hiop.connection.property.client", "example");
	// The cast holds because org.omg.CORBA.ORBClass names this ORB class.
	ORB orb = (ORB)org.omg.CORBA.ORB.init(args, props);
	System.out.println("1. started " + orb.getClass().getName());

	// 2. the tunnel host
	byte[] answer = new CloseConnectionMessage(orb, true, (short)0x0102).toByteArray();
	// Port 0 lets the system pick a free port and backlog 0 takes the system default, so the run
	// never clashes with a fixed port.
	HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
	// Every path gets the same reply, and the request body is read in full before answering.
	server.createContext("/", exchange -> {
		System.out.println("2. tunnel host got " + exchange.getRequestMethod() + " " + exchange.getRequestURI()
				   + ", header .client: " + exchange.getRequestHeaders().getFirst(".client")
				   + ", " + exchange.getRequestBody().readAllBytes().length + " bytes");
		exchange.sendResponseHeaders(200, answer.length);
		exchange.getResponseBody().write(answer);
		exchange.close();
	    });
	server.start();
	int port = server.getAddress().getPort();
	System.out.println("2. tunnel host listens on 127.0.0.1:" + port);

	// 3. the IOR, as a POA makes it
	ProfileBodyValue profile = new ProfileBodyValue((short)0x0102, "127.0.0.1", port, new byte[] { 1, 2, 3 },
	    new ComponentValue[] { new com.mivotro.vbroker.HIOP.ComponentValue(port, "tunnel"),
				   new CapabilitiesComponentImpl(orb, new Capabilities(1)) });
	// The IOR goes in a holder because each lifecycle interceptor may replace it; afterwards the
	// value is read back from holder.value, not from the original reference.
	IORValueHolder holder = new IORValueHolder(new IORValueImpl("IDL:Example:1.0", new ProfileValue[] { profile }));
	((POALifeCycleInterceptorManagerImpl)orb.interceptorManager().get_manager("POALifeCycle")).create(null, null, holder);
	IORValue ior = holder.value;
	System.out.print("3. " + ior.prettyPrint());
	// Compares the IOR with one rebuilt from its own encoded form, which checks that encoding and
	// decoding agree.
	System.out.println("3. equal after the wire round trip: " + ior.equals(new IORValueImpl(orb, ior.toIOR())));

	// 4. bids, and a message through the first
	Bidder bidder = (Bidder)orb.listenpointTable().clientEngine("hiop");
	ClientEngineBidPortfolio portfolio = new ClientEngineBidPortfolio();
	// Answers a tunnel policy for whatever policy type is asked.
	org.omg.CORBA.Object target = new org.omg.CORBA.LocalObject() {
		public org.omg.CORBA.Policy _get_policy(int type) { return new TunnelPolicyImpl((short)1); }
	    };
	bidder.getBid(target, ior, null, portfolio);
	for (ClientEngineBid bid : portfolio.bids())
	    System.out.println("4. bid " + bid.bid() + " by " + bid.getClass().getName());
	// The portfolio keeps the lowest bid first; with no bids this index throws
	// ArrayIndexOutOfBoundsException.
	ManagedClientEngineBid first = (ManagedClientEngineBid)portfolio.bids()[0];
	System.out.println("4. reply: " + bidder.ccm().getConnection(first, 0)
			   .send(new CancelRequestMessage(orb, false, (short)0x0102, 1)));

	// 5. shutdown
	orb.shutdown(true);
	// A delay of 0 stops the server without waiting for exchanges still running.
	server.stop(0);
	System.out.println("5. shut down");
    }
}
