package com.sun.rsc.internal.ssp;

/*
 * Defines the interface used by classes to register as listeners to events
 * related to the existence (or loss) of an active device session.
 */
public interface SSPSessionListener {
    
    /*
     * Indicates to the session listener that the session has terminated,
     * and no more processing can occur.
     */
    void sessionTerminated(SSPSessionEvent evt);
    
}
