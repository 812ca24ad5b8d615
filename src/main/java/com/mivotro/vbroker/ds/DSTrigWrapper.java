package com.mivotro.vbroker.ds;

/**
 * Adapts a trigger handler into a resource and forwards trigger and lost-provider events to it. It
 * writes and reads nothing and refuses cloning. Two wrappers are equal only when they hold the
 * very same handler object.
 */
class DSTrigWrapper implements DSResource
{
  private DSTriggerHandler _handler;
  
  DSTrigWrapper(DSTriggerHandler handler) {
    _handler = handler;
  }
  
  DSTriggerHandler handler() {
    return _handler;
  }
  
  public void trigger(DSProvider serviceProvider) 
  {
    _handler.trigger(serviceProvider);
  }
  
  public void lostProvider(DSProvider p) 
  {
    _handler.lostProvider(p);
  }

  public void read(IStream is)
  {
  }
  
  public void write(OStream os)
  {
  }

  public Object clone() throws CloneNotSupportedException
  {
    throw new CloneNotSupportedException();
  }

  public boolean equals(Object obj)
  {
    if(!(obj instanceof DSTrigWrapper)) {
      return false;
    }
    DSTrigWrapper dtw = (DSTrigWrapper)obj;
    // Compares handler identity rather than calling the handler's equals; hashCode uses the
    // handler's own hashCode, which agrees for the same object.
    return _handler == dtw._handler;
  }

  public int hashCode()
  {
    return _handler.hashCode();
  }
}
