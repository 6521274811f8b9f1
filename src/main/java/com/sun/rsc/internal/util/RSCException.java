/*
 * An exception that carries an integer severity alongside its message; the severity stays -1
 * unless it is set by the two-argument constructor or by setSeverity.
 */
package com.sun.rsc.internal.util;

/**
 * This class holds information revelant to errors in RSC.
 */
public class RSCException extends Exception {

    public static String sccs_id = "@(#)RSCException.java 1.1 98/05/12 SMI";
    
    public RSCException() {
    	super();
    }

    public RSCException(String mesg) {
    	super(mesg);
    }

    public RSCException(String mesg, int severity) {
    	super(mesg);

    	this.severity = severity;
    }

    public int getSeverity() {
    	return severity;
    }

    public void setSeverity(int severity) {
    	this.severity = severity;
    }	

    /**
     * Public and mutable, so callers can also assign it directly.
     */
    public int severity = -1;	
}
