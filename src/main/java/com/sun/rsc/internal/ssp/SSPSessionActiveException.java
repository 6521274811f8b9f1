package com.sun.rsc.internal.ssp;

/*
 * This exception indicates that a session is currently in progress and is
 * locked.  Cannot access a device in a locked state.
 */
public class SSPSessionActiveException extends Exception {

    /*
     * Constructs an exception with the specified message.
     */
    SSPSessionActiveException(String m) {
	// The constructor is package-private, so only this package raises it.
	super(m);
	
    }


}
