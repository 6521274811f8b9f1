package com.sun.rsc.internal.util;

import java.util.EventListener;

/**
 * The listener class for SSPUserEvent.
 *
 * @version 1.1
 * @see SSPUserEvent
 */
public interface SSPUserListener extends EventListener {
    /**
     * Interface fields are implicitly static and final, so every implementing class shares this
     * one constant.
     */
    public static String sccs_id =
    "@(#)SSPUserListener.java 1.1 98/05/12 SMI";


    /**
     * Called when an SSPUser entry is added
     */
    public void SSPUserAdded(SSPUserEvent ge);

    /**
     * Called when an SSPUser entry is changed
     */
    public void SSPUserChanged(SSPUserEvent ge);

    /**
     * Called when an SSPUser is removed
     */
    public void SSPUserRemoved(SSPUserEvent ge);
}
