package com.sun.rsc.internal.util;

import java.util.EventListener;

/**
 * SearchListener.java
 */

public interface SearchListener extends EventListener {
    /**
     * Callbacks run on the thread that fires the event, one listener at a time in registration
     * order.
     */
    public static String sccs_id = "@(#)SearchListener.java 1.1 98/05/12 SMI";

    /**
     * Invoked when the string to be searched ia found.
     * @see #searchFailed
     */
    public abstract void searchStringFound(SearchEvent e);

    /**
     * Invoked when the string to be searched ia NOT found.
     * @see #searchStringFound
     */
    public abstract void searchFailed(SearchEvent e);
}// SearchListener
