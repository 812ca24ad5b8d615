package com.mivotro.vbroker.HIOP;

import com.mivotro.vbroker.orb.ORB;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

/**
 * The HTTP tunnel: each message is POSTed to the tunnel URL and the response body is the reply.
 */
public class URLConnection implements com.mivotro.vbroker.IIOP.Connection
{
  private String _url;
  private boolean _allowUserInteraction;
  private Properties _props;
  private HttpURLConnection _http;

  /**
   * Each of props, when given, goes with every request as a request property.
   */
  public URLConnection(ORB orb, String url, boolean allowUserInteraction, Properties props) {
    _url = url;
    _allowUserInteraction = allowUserInteraction;
    _props = props;
  }

  public synchronized byte[] send(byte[] message) throws IOException {
    _http = (HttpURLConnection) new URL(_url).openConnection();
    _http.setRequestMethod("POST");
    _http.setDoOutput(true);
    _http.setAllowUserInteraction(_allowUserInteraction);
    if (_props != null) {
      for (Enumeration e = _props.propertyNames(); e.hasMoreElements(); ) {
	String name = (String) e.nextElement();
	_http.setRequestProperty(name, _props.getProperty(name));
      }
    }
    try (OutputStream out = _http.getOutputStream()) {
      out.write(message);
    }
    try (InputStream in = _http.getInputStream()) {
      return in.readAllBytes();
    }
  }

  public synchronized void close() {
    if (_http != null)
      _http.disconnect();
  }
}
