package com.sun.rsc.internal.ssp;

/*
 * This exception indicates that the correct type of SSP server is not
 * available at the specified host network address.
 */
public class SSPServerNotSupportedException extends Exception {
    /*
     * Constructs an exception with specified message.
     */
    SSPServerNotSupportedException(String m) {
	// The constructor is package-private, so only this package raises it.
	super(m);
    }


}
