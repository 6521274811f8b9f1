/*
 * Alert listener that prints each alert: the event's runtime class name, host time stamp and
 * source, then the ID, message and device-side time stamp of the event log entry it carries.
 */
package com.sun.rsc.internal.ssp;

class Dummy4AlertListener implements SSPAlertListener {

    public void alertGenerated(SSPAlertEvent event) {
        System.out.println("Dummy4AlertListener::alertGenerated()");
        System.out.println("\tevent type = " + event.getClass().getName());
        System.out.println("\tHost time stamp = " + event.getHostTimeStamp());
        System.out.println("\tsource = " + event.getSource());
        SSPEventLogEntry rsc_event = event.getAlertEvent();
        System.out.println("\tevent ID = " + rsc_event.getEventTypeID());
        System.out.println("\tmessage = " + rsc_event.getMessage());
        System.out.println("\tRSC Time Stamp = " + rsc_event.getTimeStamp());
    }
}
