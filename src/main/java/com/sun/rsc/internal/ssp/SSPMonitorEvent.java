package com.sun.rsc.internal.ssp;

import java.util.EventObject;

/**
 * Reports one change of a monitored SSP variable. The source is the SSPMonitor, and both values
 * are kept as strings.
 */
public class SSPMonitorEvent extends EventObject {

    /**
     * Returns the current value of the variable being monitored.
     * It is stored as a string.
     */
    public String getCurrentValue() {
        return current_value;
    }

    /**
     * Returns the previous value of the variable being monitored.
     * It is stored as a string.
     */
    public String getPreviousValue() {
        return previous_value;
    }

    /**
     * Returns the name of the SSP variable being monitored for 
     * changes.
     */
    public String getVariableName() {
        return variable_name;
    }

    /* creates a new event object; package scoped constructor */
    SSPMonitorEvent (Object source, 
                     String variable_name, 
                     String previous_value, 
                     String current_value) {
        super (source);

        this.variable_name  = variable_name;
        this.previous_value = previous_value;
        this.current_value  = current_value;
    }

    private String  variable_name;
    private String  previous_value;
    private String  current_value;
}
