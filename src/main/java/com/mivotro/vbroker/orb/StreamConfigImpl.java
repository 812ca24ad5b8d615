/*
 * Stores stream settings in plain fields: the seven given to the constructor, a code base that
 * starts null, and a map from peer to code base URL that starts empty.
 */
package com.mivotro.vbroker.orb;

import java.util.HashMap;

import org.omg.CORBA.INTERNAL;
import org.omg.SendingContext.CodeBase;

public class StreamConfigImpl implements StreamConfig, Cloneable
{
  private int _tcsc;
  private int _tcsw;
  private Capabilities _capabilities;
  private boolean _enableNullString;
  private boolean _autoLocateStubs;
  private boolean _tcIndirection;
  private boolean _xAlignment;
  private CodeBase _codeBase;
  private HashMap _peerCodeBaseUrlMap = new HashMap();

  public StreamConfigImpl(int tcsc, int tcsw, Capabilities capabilities, boolean enableNullString,
			  boolean autoLocateStubs, boolean tcIndirection, boolean xAlignment) {
    _tcsc = tcsc;
    _tcsw = tcsw;
    _capabilities = capabilities;
    _enableNullString = enableNullString;
    _autoLocateStubs = autoLocateStubs;
    _tcIndirection = tcIndirection;
    _xAlignment = xAlignment;
  }

  public int getTCSC() { return _tcsc; }

  public int getTCSW() { return _tcsw; }

  public Capabilities getCapabilities() { return _capabilities; }

  public boolean isEnableNullString() { return _enableNullString; }

  public boolean isAutoLocateStubs() { return _autoLocateStubs; }

  public boolean isTcIndirection() { return _tcIndirection; }

  public boolean isXAlignment() { return _xAlignment; }

  public CodeBase getCodeBase() { return _codeBase; }

  /**
   * Null when no URL was set for the peer.
   */
  public String getPeerCodeBaseURL(String peer) {
    return (String) _peerCodeBaseUrlMap.get(peer);
  }

  /**
   * Takes the given map itself, so later setPeerCodeBaseURL calls write into the caller's map, and
   * a null map makes them throw NullPointerException.
   */
  public void setPeerCodeBaseUrlMap(HashMap map) { _peerCodeBaseUrlMap = map; }

  public void setPeerCodeBaseURL(String peer, String url) {
    _peerCodeBaseUrlMap.put(peer, url);
  }

  public void setCodeBase(CodeBase codeBase) { _codeBase = codeBase; }

  public void setTCSC(int tcsc) { _tcsc = tcsc; }

  public void setTCSW(int tcsw) { _tcsw = tcsw; }

  public void setCapabilities(Capabilities capabilities) { _capabilities = capabilities; }

  /**
   * A shallow copy: the clone shares the peer URL map, the capabilities and the code base with
   * this one, so a URL set on either is seen by both.
   */
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // Not reached, since this class implements Cloneable.
      throw new INTERNAL(e.toString());
    }
  }
}
