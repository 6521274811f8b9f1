package com.sun.rsc.internal.ssp;

/*
 * This exception indicates that no session is currently in progress.
 * An operation cannot proceed without a valid session.
 */
public class SSPSessionInactiveException extends Exception {

    /*
     * Construct an exception with the specified message.
     */
    public SSPSessionInactiveException(String m) {
	// Unlike the other session exceptions, this constructor is public, so code outside the package
	// can raise it too.
	super(m);
	
    }


}
