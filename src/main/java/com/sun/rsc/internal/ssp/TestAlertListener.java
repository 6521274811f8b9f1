/*
 * Alert listener for tests: each callback reads the event's alert value and discards it.
 */
package com.sun.rsc.internal.ssp;

/*****************************************************************
 * Class used for testing.
 */
class TestAlertListener implements SSPAlertListener {
    public void alertGenerated( SSPAlertEvent event ) {
        event.getAlertEvent();
    }
}
