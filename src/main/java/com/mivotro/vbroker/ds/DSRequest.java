/*
 * Models a directory-service request as a type code plus an optional resource argument. It is
 * written and read as the base message, then the type, then the resource. read() rejects codes
 * outside 0 to 13 with MARSHAL, and toString names the type through a table indexed by the code.
 */
package com.mivotro.vbroker.ds;

import org.omg.CORBA.MARSHAL;

class DSRequest extends DSMessage
{
  // 
  // The type of requests.
  //
  static final int REQ_LOGIN       = 0;
  static final int REQ_LOGOUT      = 1;
  static final int REQ_ARE_YOU_ALIVE  = 2;
  static final int REQ_GET_PROVIDER   = 3;
  static final int REQ_TRIGGER_SERVICE= 4;
  static final int REQ_REGISTER_SERVICE  = 5;
  static final int REQ_UNREGISTER_SERVICE  = 6;
  static final int REQ_REMOVE_TRIGGER   = 7;
  static final int REQ_ALL_AGENT_ADDRESSES  = 8;
  static final int REQ_ALL_PROVIDERS  = 9;
  static final int REQ_CLOSE  = 10;
  static final int REQ_ALL_NAMES      = 11;
  static final int REQ_VERBOSE_ON  = 12;
  static final int REQ_VERBOSE_OFF  = 13;
  
  //
  // The string representation of the request types
  //
  private static final String[] _requestTypeString = {
    "REQ_LOGIN",
    "REQ_LOGOUT",
    "REQ_ARE_YOU_ALIVE",
    "REQ_GET_PROVIDER",
    "REQ_TRIGGER_SERVICE",
    "REQ_REGISTER_SERVICE",
    "REQ_UNREGISTER_SERVICE",
    "REQ_REMOVE_TRIGGER",  
    "REQ_ALL_AGENT_ADDRESSES",
    "REQ_ALL_PROVIDERS",
    "REQ_CLOSE",
    "REQ_ALL_NAMES",
    "REQ_VERBOSE_ON",
    "REQ_VERBOSE_OFF"
  }; 
  
  /**
   * Indexes _requestTypeString directly, because request codes start at 0 and follow the table's
   * order.
   */
  private int _requestType;
  private DSResource _request;

  
  DSRequest(int requestType, DSResource request) {
    // Passes 1 to the base message, where DSReply passes 2.
    super(1);
    _requestType = requestType;
    _request = request;
  }
  
  /**
   * Fields keep their defaults until read() fills them.
   */
  DSRequest() {
  }
  
  public void read(IStream is) {
    super.read(is);
    _requestType = is.read_int();
    // The range check keeps the code inside the name table; the exception it throws carries no
    // message.
    if(_requestType < REQ_LOGIN  || _requestType > REQ_VERBOSE_OFF ) {
      throw new MARSHAL();
    }
    _request = is.read_Resource();
  }
  
  public void write(OStream os) {
    // Keeps the field order that read() consumes.
    super.write(os);
    os.write_int(_requestType);
    os.write_Resource(_request);
  }

  int requestType() {
    return _requestType;
  }

  public String toString() 
  {
    return 	"DSRequest[" + 
      "super=" + super.toString() +
      ", requestType=" + _requestTypeString[_requestType] +
      ", request=" + _request +
      "]";
  }


  public boolean equals(Object obj) {
    if(super.equals(obj)) {
      if(!(obj instanceof DSRequest)) {
	return false;
      }
      DSRequest other = (DSRequest)obj;
      if(_requestType != other._requestType) {
	return false;
      }
      // A null resource on either side makes the two requests unequal.
      if(_request == null || other._request == null) {
	return false;
      }
      return _request.equals(other._request);
    } else {
      return false;
    }
  }

  public int hashCode()
  {
    int result = super.hashCode();
    // Mixes in the resource's hash by XOR only when a resource is present, so a request with a
    // null resource hashes like its base message.
    if(_request != null) {
      result ^= _request.hashCode();
    }
    return result;
  }
}
