package com.sun.rsc.internal.ssp;

/*
 * This exception indicates that multiple SSP sessions cannot be initiated.
 */
public class SSPSessionLimitException extends Exception {
    /*
     * Constructs an exception with a specified message.
     */
    SSPSessionLimitException(String m) {
	// The constructor is package-private, so only this package raises it.
	super(m);
	
    }


}
