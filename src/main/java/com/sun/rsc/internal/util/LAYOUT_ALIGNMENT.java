/*
 * Defines a fixed set of alignment values as distinct singleton instances, so values are compared
 * by reference and no code outside the class can create more.
 */
package com.sun.rsc.internal.util;

/**
 * A class that specifies standard layout alignments.
 **/


 public class LAYOUT_ALIGNMENT {
	public static String sccs_id = "@(#)LAYOUT_ALIGNMENT.java 1.1 98/05/12 SMI";
	
	// the valid alignments
        public static final LAYOUT_ALIGNMENT CENTER = new LAYOUT_ALIGNMENT() ;
	public static final LAYOUT_ALIGNMENT LEFT = new LAYOUT_ALIGNMENT();
	public static final LAYOUT_ALIGNMENT RIGHT = new LAYOUT_ALIGNMENT();
	public static final LAYOUT_ALIGNMENT TOP = new LAYOUT_ALIGNMENT();
	public static final LAYOUT_ALIGNMENT BOTTOM = new LAYOUT_ALIGNMENT();
	public static final LAYOUT_ALIGNMENT EXPAND = new LAYOUT_ALIGNMENT();
	public static final LAYOUT_ALIGNMENT FIT = new LAYOUT_ALIGNMENT();

	/**
	 * Private so the seven constants above remain the only instances.
	 */
	private LAYOUT_ALIGNMENT() {
		// make me not instantiable.
	}

 }
