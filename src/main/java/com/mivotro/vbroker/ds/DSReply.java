/*
 * Models a directory-service reply to one earlier message. It carries a reply type, the number of
 * the message it answers, a status code and an optional resource. A reply is built from the
 * original message or request, or is filled from a stream by read(). write() emits the same fields
 * in the same order that read() consumes them. ok() and status() report the outcome, and toString
 * turns the type and status codes back into names.
 */
package com.mivotro.vbroker.ds;

import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.MARSHAL;

class DSReply extends DSMessage
{
  //
  // The type of return status.
  //
  static final int VERSION_MISMATCH   = -100;
  static final int UNAUTHORIZED_USER  = -99;
  static final int ALREADY_LOGGED_IN  = -98;
  static final int NOT_LOGGED_IN      = -97;
  static final int TIME_OUT           = -96;
  static final int FAIL               = -95;
  /**
   * Every failure status is negative, so SUCCESS is the only non-negative value, and ok() tests
   * for exactly that value.
   */
  static final int SUCCESS            = 0;
	
  //
  // The type of reply.
  //
  static final int REPLY_ACK            = 1;
  static final int REPLY_LOGIN          = 2;
  static final int REPLY_LOGOUT         = 3;
  static final int REPLY_ARE_YOU_ALIVE  = 4;
  static final int REPLY_GET_PROVIDER   = 5;
  static final int REPLY_TRIGGER_SERVICE= 6;
  static final int REPLY_REGISTER_SERVICE  = 7;
  static final int REPLY_UNREGISTER_SERVICE  = 8;
  static final int REPLY_REMOVE_TRIGGER  = 9;
  static final int REPLY_ALL_AGENT_ADDRESSES  = 10;
  static final int REPLY_ALL_PROVIDERS   = 11;
  static final int REPLY_CLOSE      = 12;
  static final int REPLY_ALL_NAMES       = 13;
  //
  // A field which will indicate whether the client has exceeded the number
  // of permitted licensed users.
  //
  static final int REPLY_NO_MORE_LICENSES = 14;
  //
  // A field which will indicate that the request was unknown to the DS.
  //
  static final int REPLY_UNKNOWN_REQ = 15;
  
  //
  // The string representation of the reply types.
  //
  private static final String[] _replyTypeString = {
    null,
      "REPLY_ACK",
      "REPLY_LOGIN",
      "REPLY_LOGOUT",
      "REPLY_ARE_YOU_ALIVE",
      "REPLY_GET_PROVIDER",
      "REPLY_TRIGGER_SERVICE",
      "REPLY_REGISTER_SERVICE",
      "REPLY_UNREGISTER_SERVICE",
      "REPLY_REMOVE_TRIGGER",  
      "REPLY_ALL_AGENT_ADDRESSES",
      "REPLY_ALL_PROVIDERS",
      "REPLY_CLOSE",
      "REPLY_ALL_NAMES",
      "REPLY_NO_MORE_LICENSES",
      "REPLY_UNKNOWN_REQ"
  }; 
  /**
   * Indexes the name table directly; slot 0 of the table is null because reply types start at 1,
   * so type 15 prints as REPLY_UNKNOWN_REQ.
   */
  private int _replyType;
  /**
   * The message number of the message being answered, copied from that message so the reply can be
   * matched with it.
   */
  private int _requestNumber;
  private int _status;
  private DSResource _reply;  // may be null for acknowledgements
  
  
  //
  // create a reply for this status and this resource 
  //
  DSReply(int replyType, DSMessage origReq, int status, DSResource resource) {
    // Passes 2 to the base message, where DSRequest passes 1.
    super(2);
    _replyType = replyType;
    _requestNumber = origReq.messageNumber();
    _status = status;
    _reply = resource;
  }
  
  // create a reply for this request, say, acknowledgement of the request
  DSReply(DSRequest req) {
    super(2);
    // Only liveness and close requests can be answered this way; any other request type throws
    // INTERNAL, and the resource stays null. For example, a REQ_CLOSE request with message number
    // 7 yields REPLY_CLOSE, request number 7 and SUCCESS.
    switch (req.requestType()) {
      case DSRequest.REQ_ARE_YOU_ALIVE:
	_replyType = DSReply.REPLY_ARE_YOU_ALIVE;
	break;

      case DSRequest.REQ_CLOSE:
	_replyType = DSReply.REPLY_CLOSE;
	break;

      default:
	throw new INTERNAL("Could not handle request: " + req);
    }
    _requestNumber = req.messageNumber();
    _status = SUCCESS;
  }

  
  /**
   * Leaves every field at its default so that read() can fill it from a stream.
   */
  DSReply() {
  }
  
  public void read(IStream is) {
    // Fields must be read in the order write() emits them: base message, type, request number,
    // status, resource.
    super.read(is);
    _replyType = is.read_int();
    // Accepts only types 1 through 15, which also keeps toString's table lookup in range; the
    // status read afterwards is not checked.
    if(_replyType < DSReply.REPLY_ACK || _replyType > DSReply.REPLY_UNKNOWN_REQ) {
      throw new MARSHAL("Illegal reply type: " + _replyType);
    }
    
    _requestNumber = is.read_int();
    _status = is.read_int();
    _reply = is.read_Resource();
  }
  
  public void write(OStream os) {
    super.write(os);
    os.write_int(_replyType);
    os.write_int(_requestNumber);
    os.write_int(_status);
    os.write_Resource(_reply);
  }
  
  boolean ok() {
    return _status == SUCCESS;
  }

  int replyType() {
    return _replyType;
  }
  
  int requestNumber() {
    return _requestNumber;
  }
  
  DSResource reply() {
    return _reply;
  }

  int status() {
    return _status;
  }

  public boolean equals(Object obj) {
    if(super.equals(obj)) {
      if(!( obj instanceof DSReply)) {
	return false;
      }
      DSReply dr = (DSReply)obj;
      if(_replyType != dr._replyType) {
	return false;
      }
      if(_requestNumber != dr._requestNumber) {
	return false;
      }
      if(_status != dr._status) {
	return false;
      }
      // A null resource on either side makes the result false, even when every other field
      // matches.
      if(_reply == null || dr._reply == null) {
	return false;
      }
      return _reply.equals(dr._reply);
    } else {
      return false;
    }
  }

  public int hashCode()
  {
    // Uses only the base message's hash and ignores the reply fields.
    return super.hashCode();
  }

  public String toString()
  {
    String s = "DSReply[super=" + super.toString() + ", replyType=" + _replyTypeString[_replyType] + ", requestNumber=" + _requestNumber + ", status=";
    switch(_status) {
      case FAIL:
	s += "FAIL";
	break;
      case TIME_OUT:
	s += "TIME_OUT";
	break;
      case NOT_LOGGED_IN:
	s += "NOT_LOGGED_IN";
	break;
      case ALREADY_LOGGED_IN:
	s += "ALREADY_LOGGED_IN";
	break;
      case UNAUTHORIZED_USER:
	s += "UNAUTHORIZED_USER";
	break;
      case VERSION_MISMATCH:
	s += "VERSION_MISMATCH";
	break;
      case SUCCESS:
	s += "SUCCESS";
	break;
      // A status outside the known constants is printed with its number instead of a name.
      default:
	s += "<invalid status: " + _status + ">";
	break;
    }
    s += ", reply=" + _reply + "]";
    return s;
  }
}
