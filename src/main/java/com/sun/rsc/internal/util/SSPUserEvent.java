package com.sun.rsc.internal.util;

import com.sun.rsc.internal.ssp.SSPUser;

import java.util.EventObject;

/**
 * This class represents the event signaled when an SSPUser is added,
 * changed or removed.  The event object holds the kind of change and
 * the user concerned.
 *
 * @version 1.1
 * @see SSPUserListener
 */
public class SSPUserEvent extends EventObject {
    public static String sccs_id =
    "@(#)SSPUserEvent.java 1.1 98/05/12 SMI";

    /**
     * The id given to the constructor is meant to be one of these three values; the constructor
     * does not check it.
     */
    public static final int USER_ADDED = 0;
    public static final int USER_CHANGED = 1;
    public static final int USER_REMOVED = 2;

    protected int id;
    protected SSPUser user;

    /**
     * EventObject rejects a null source, so the notifying object must be given.
     */
    public SSPUserEvent(Object source, int id, SSPUser user) {
    	super(source);
	this.id = id;
	this.user = user;
    }

    public int getID() {
    	return id;
    }

    public SSPUser getSSPUser() {
    	return user;
    }

}
