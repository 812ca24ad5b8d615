/*
 * Offers HTTP-based client connections for object references: getBid scans each IIOP profile for
 * components tagged 1447645952 and adds Bid objects to the caller's portfolio. Each Bid holds an
 * http URL built from the profile host and the component's port and path. A chosen Bid either
 * opens a URLConnection wrapped as an IIOP ProtocolConnection or supplies a HiopProtocolConnector.
 * All bids share the outer instance's ORB, connection manager, user-interaction flag and
 * connection properties, plus a static bid value common to every Bidder.
 */
package com.mivotro.vbroker.HIOP;

import com.mivotro.vbroker.IIOP.ProfileBodyValue;
import com.mivotro.vbroker.IOP.IORValue;
import com.mivotro.vbroker.ProtocolEngine.ClientConnectionManager;
import com.mivotro.vbroker.ProtocolEngine.ClientEngine;
import com.mivotro.vbroker.ProtocolEngine.ClientEngineBidPortfolio;
import com.mivotro.vbroker.ProtocolEngine.EngineManager;
import com.mivotro.vbroker.ProtocolEngine.ExclusiveFailBid;
import com.mivotro.vbroker.ProtocolEngine.ManagedClientEngineBid;
import com.mivotro.vbroker.ProtocolEngine.NameValuePair;
import com.mivotro.vbroker.ProtocolEngine.ProtocolConnection;
import com.mivotro.vbroker.ProtocolEngine.ProtocolConnector;
import com.mivotro.vbroker.QoSExt.TunnelPolicy;
import com.mivotro.vbroker.orb.ORB;
import com.mivotro.vbroker.properties.PropertyManager;

import java.util.Enumeration;
import java.util.Properties;

import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.INV_POLICY;
import org.omg.Firewall.TcpMechanismValue;
import org.omg.IOP.TAG_INTERNET_IOP;

public class Bidder implements ClientEngine {
  ORB        _orb; 
  boolean    _interaction;
  Properties _props;
  /**
   * Static, so setBidValue on any Bidder changes the base bid used by every instance's later
   * getBid calls.
   */
  private static int    _bid        = 0;
  private static final String _transport = "hiop";
  private ClientConnectionManager _manager;

  /**
   * Equality and hashing depend only on the URL, so two bids for the same host, port and path are
   * equal even when their profile, index or bid value differ.
   */
  class Bid implements ManagedClientEngineBid 
  {
    ProfileBodyValue _profile;
    int _index;
    IORValue _ior;
    String _url;
    org.omg.CORBA.Object _target;
    int              _bidValue;

    Bid(ProfileBodyValue profile)
    {
      this._profile = profile;
      int port = _profile.port;
      String path = "";
      for (int i=0; i < _profile.components.length; i++) {
	if (_profile.components[i].tag() == 
	    1447645952) {
	  if (((ComponentValue) _profile.components[i]).port != 0)
	    port = ((ComponentValue) _profile.components[i]).port;
	  path = ((ComponentValue) _profile.components[i]).path;
	  break;
	}
      }
      this._url = makeURL(_profile.host, port, path);
    }

    Bid(ComponentValue hiop, TcpMechanismValue tcp, ProfileBodyValue profile, int index, IORValue ior, org.omg.CORBA.Object target, int bid)
    {
      this._profile = profile;
      this._index =  index;
      this._ior = ior;
     _target = target;
      _bidValue = bid;
      int port = hiop.port;
      if (tcp != null) {
	for (int i=0; i < tcp.components.length; i++) {
	  if (tcp.components[i].tag() ==
	      1447645952) {
	    if (((ComponentValue) tcp.components[i]).port != 0)
	      port = ((ComponentValue) tcp.components[i]).port;
	    break;
	  }
	}
      }
      this._url = makeURL(_profile.host, port, hiop.path);
    }
    
    private final String makeURL(String hostname, int port, String path)
    {
      return "http://" + hostname + ":" + port + "/" + path;
    }


    // -- implements of ClientEngineBid --------------------------------------
    
    public int hashCode() 
    {
      return _url.hashCode();
    }
    
    public boolean equals(Object obj)
    {
      if (this == obj) {
	return true;
      } else if ((obj instanceof Bid) &&
		 (((Bid) obj)._url.equals(_url))) {
	return true;
      } else {
	return false;
      }
    }

    // -- methods in the "logic block" --
    public int bid() 
    {
      return _bidValue;
    }


    /**
     * Builds the URLConnection from this URL and the outer _interaction and _props as they stand
     * at this call, so later setter calls affect only later connections, then wraps it with the
     * shared manager and this bid.
     */
    public ProtocolConnection connect(final String addressingInfo, 
				      long deadlineRef)
    {
	URLConnection con = new URLConnection(_orb,
					      _url, 
					      _interaction, 
					      _props);
	return new com.mivotro.vbroker.IIOP.ProtocolConnection(_orb, 
							       con, 
							       _manager,
							       this);
    }
     
    // -- methods in the "protocol connector block" --
    public ProtocolConnector getConnector(long deadline)
    {
      return new HiopProtocolConnector(_orb, _manager, this, _ior,
				       _profile, _index, deadline);
    }

    public org.omg.CORBA.Object target()
    {
      return _target;
    }

    public String transport() 
    {
      return _transport;
    }
  }

  public void setBidValue(int i) {
    _bid = i;
  }

  public String transport() {
    return _transport;
  }

  public ClientConnectionManager ccm()
  {
      return _manager;
  }

  /**
   * The connection manager type is read from the vbroker.ce.iiop.ccm.type property; the manager
   * must exist before the listenpoint table registration, which hands it over with this engine
   * under the hiop transport.
   */
  public Bidder(ORB orb, EngineManager em)
  {
      _orb        = orb;
      PropertyManager pm = orb.getPropertyManager();
      String ccmPrefix = "vbroker.ce.iiop.ccm.";
      _manager = em.getCCM(pm.getString(ccmPrefix + "type")).create(ccmPrefix);

      pm.registerOwner(this, "vbroker.hiop.connection.properties", (short) 0);
      pm.registerOwner(this, "vbroker.hiop.connection.allowUserInteraction", (short) 0);

      _orb.listenpointTable().clientEngine(transport(), this, _manager);
  }
  
  /**
   * Rebuilds _props from scratch, storing each listed property under its key with the prefix
   * length cut from the front, so vbroker.hiop.connection.property.timeout becomes .timeout.
   */
  public void setProperties(int i)
  {
    this._props = new Properties();
    String prefix = "vbroker.hiop.connection.property";
    PropertyManager pm = _orb.getPropertyManager();
    Enumeration enumeration = pm.propertyNames(prefix);
    while (enumeration.hasMoreElements()) {
      String key = (String) enumeration.nextElement();
      String val = pm.getString(key);
      _props.put(key.substring(prefix.length()), val);
    }
  }

  public int getProperties()
  {
      return (this._props == null) ? 0 : this._props.size();
  }

  public void setAllowUserInteraction(boolean b)
  {
    this._interaction = b;
  }

  public boolean getAllowUserInteraction()
  {
    return _interaction;
  }

  /**
   * Adds a bid for every VB component of each IIOP profile, plus one that
   * uses the single TCP mechanism of the profile's first firewall component
   * if present. If the tunnel policy mode is 1, an exclusive fail bid is
   * added as well and the bids are raised by an offset.
   */
  public void getBid(org.omg.CORBA.Object target,
		     IORValue ior, NameValuePair[] policies, 
		     ClientEngineBidPortfolio bidPortfolio)
  {
    // Starts from the shared static bid; a tunnel mode of 1 replaces it with -2147482647 plus that
    // value, e.g. -2147482642 for a base of 5, and adds the exclusive fail bid first.
    int bid = _bid;
    try {
      TunnelPolicy tp = 
	(TunnelPolicy) target._get_policy(1447645968);
      if (tp.tunnel_mode() == 1) {
	bid = -2147482647 + _bid;
	bidPortfolio.addBid(ExclusiveFailBid.bidInstance());
      }
    } catch (INV_POLICY ignored) {
    } catch (Exception e) {
      // INV_POLICY is swallowed and the base bid kept; any other exception, such as a
      // NullPointerException from a null policy, becomes INTERNAL.
      throw new INTERNAL("Policies incorrectly installed:" + e);
    }

    // Iterate over the "usual class" of profiles
    for (int i = 0; i < ior.profiles.length; i++) {
      if (ior.profiles[i].tag() == TAG_INTERNET_IOP.value) {
        
	ProfileBodyValue profileBody =
	  (ProfileBodyValue) ior.profiles[i];
	
	for (int j=0; j < profileBody.components.length; j++) {
	  // iterate over our tagged components
	  if (profileBody.components[j].tag() == 
	      1447645952) {
	    ComponentValue hiop = (ComponentValue) 
	      profileBody.components[j];
	    bidPortfolio.addBid(new Bid(hiop, null, profileBody, i, 
					ior, target, bid));
	    // Only the first component tagged 23 is examined; when it holds exactly one mechanism
	    // tagged 1, a second bid using that TCP mechanism is added, so each matching component
	    // yields at most two bids, which compare equal when the TCP port leaves the URL unchanged.
	    for (int k=0; k < profileBody.components.length; k++) {
	      if (profileBody.components[k].tag() == 
		  23) {
		org.omg.Firewall.ComponentValue fw = 
		  (org.omg.Firewall.ComponentValue) profileBody.components[k];
		if ((fw.mechanisms.length == 1) &&
		    (fw.mechanisms[0].tag() ==
		     1)) {
		  TcpMechanismValue tcp = (TcpMechanismValue) fw.mechanisms[0];
		  bidPortfolio.addBid(new Bid(hiop, tcp, profileBody,  
					      i, ior, target, bid));
		}
		break;
	      }
	    }
	  } 
	}
      }
    }
  }

  public Bid create(ProfileBodyValue profile)
  {
    return new Bid(profile);
  }

  public void shutdown() 
  {
      _manager.shutdown();
  }
}
