/*
 * Lets a value handler expose the CodeBaseOperations used as its run-time code base.
 */
package javax.rmi.CORBA;

import org.omg.SendingContext.CodeBaseOperations;

public interface ValueHandlerCodeBaseDelegate {
    public CodeBaseOperations getRunTimeCodeBaseDelegate();
}
