/*
 * Session listener that prints each session event's termination reason to standard output.
 */
package com.sun.rsc.internal.ssp;

class DummySessionListener implements SSPSessionListener {

    public void sessionTerminated(SSPSessionEvent event) {
        System.out.println("DummySessionListener::sessionTerminated()");
        System.out.println("\treason = " + event.getReason());
    }
}
