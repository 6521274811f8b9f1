package com.sun.rsc.internal.ssp;

import java.util.EventObject;

/*
 * Serves as a descriptive object for SSPSessionEvents.
 * @see SSPSessionListener
 */
public class SSPSessionEvent extends EventObject {
    /**
     * These are the reason codes returned by getReason. The constructor does not check a value
     * against them.
     */
    public static final int SSP_SESSION_LOGOUT = 1;
    public static final int SSP_SESSION_TERMINATED = 2;

    public int getReason() {
	return reason;
    }
    SSPSessionEvent(Object source, int reason) {
	super(source);
	this.reason = reason;
    }
    private int reason;
    
}
