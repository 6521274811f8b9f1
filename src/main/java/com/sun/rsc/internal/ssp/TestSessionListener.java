/*
 * Session listener for tests whose termination callback does nothing with the event.
 */
package com.sun.rsc.internal.ssp;

/*****************************************************************
 * Class used for testing.
 */
class TestSessionListener implements SSPSessionListener {
    public void sessionTerminated( SSPSessionEvent event ) {
    }
}
