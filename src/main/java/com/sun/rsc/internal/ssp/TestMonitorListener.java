/*
 * Monitor listener for tests that ignores both value changes and exceptions reported by a monitor.
 */
package com.sun.rsc.internal.ssp;

/*****************************************************************
 * Class used for testing.
 */
class TestMonitorListener implements SSPMonitorListener {
    public void valueChanged( SSPMonitorEvent event ) {
    }

    public void exceptionThrown( java.lang.Exception ex ) {
    }
}
