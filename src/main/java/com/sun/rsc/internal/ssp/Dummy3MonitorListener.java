/*
 * Monitor listener that writes each value change to standard output, with the variable name and
 * its previous and current values; exceptions reported by monitoring are printed along with their
 * stack trace.
 */
package com.sun.rsc.internal.ssp;

class Dummy3MonitorListener implements SSPMonitorListener {

    public void valueChanged(SSPMonitorEvent event) {
        System.out.println("Dummy3MonitorListener::valueChanged()");
        System.out.println("\tvariable name = " + event.getVariableName());
        System.out.println("\tprevious value = " + event.getPreviousValue());
        System.out.println("\t current value = " + event.getCurrentValue());
    }

    public void exceptionThrown(Exception exception) {
        System.out.println("TestMonitorListener::exceptionThrown()");
        System.out.println(exception);
        exception.printStackTrace();
    }
}
