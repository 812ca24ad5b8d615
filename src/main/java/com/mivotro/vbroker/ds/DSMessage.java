package com.mivotro.vbroker.ds;

/**
 * A numbered message to or from the DS. Kind 1 is a request and 2 a reply; the numbers come from
 * one counter for the whole process.
 */
class DSMessage
{
  private static int _counter = 0;

  private int _kind;
  private int _messageNumber;

  DSMessage() {
  }

  DSMessage(int kind) {
    _kind = kind;
    synchronized (DSMessage.class) {
      _messageNumber = ++_counter;
    }
  }

  int messageNumber() {
    return _messageNumber;
  }

  public void read(IStream is) {
    _kind = is.read_int();
    _messageNumber = is.read_int();
  }

  public void write(OStream os) {
    os.write_int(_kind);
    os.write_int(_messageNumber);
  }

  public boolean equals(Object obj) {
    return (obj instanceof DSMessage) && ((DSMessage) obj)._kind == _kind
      && ((DSMessage) obj)._messageNumber == _messageNumber;
  }

  public int hashCode() {
    return _messageNumber * 31 + _kind;
  }

  public String toString() {
    return "DSMessage[kind=" + _kind + ", messageNumber=" + _messageNumber + "]";
  }
}
