package com.sun.rsc.internal.ssp;

/*
 * This exception indicates that a specific type of SSP device manager is
 * not available for the specified logical connection information.
 * 
 */
public class SSPSessionTypeNotSupportedException extends Exception {

    /*
     * Used to a specific exception.
     */
    SSPSessionTypeNotSupportedException(String m) {
	// The constructor is package-private, so only this package raises it.
	super(m);
	
    }


}
