/*
 * Session listener that prints the termination reason of each session event it receives to
 * standard output.
 */
package com.sun.rsc.internal.ssp;

class Dummy2SessionListener implements SSPSessionListener {

    public void sessionTerminated(SSPSessionEvent event) {
        System.out.println("Dummy2SessionListener::sessionTerminated()");
        System.out.println("\treason = " + event.getReason());
    }
}
