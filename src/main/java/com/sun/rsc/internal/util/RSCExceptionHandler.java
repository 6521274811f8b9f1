package com.sun.rsc.internal.util;

/**
 * Implementers decide how to respond when an RSCException reaches them.
 */
public interface RSCExceptionHandler {

	public static String sccs_id = "@(#)RSCExceptionHandler.java 1.1 98/05/12 SMI";
	
	/**
	 * Classes that implement this method should define the actions necessary
	 * in order to handle the RSCException occurring.
	 */
	public void handleRSCException(RSCException e);
}
