package com.sun.rsc.internal.ssp;

/**
 * The implementation of this interface recipient of 
 * notifications is responsible for implementing the call
 * back functions defined below.
 */
public interface SSPMonitorListener {

    /**
     *  A callback function indicating that the
     *  monitored value has changed from its
     *  previous value.
     */
    void valueChanged(SSPMonitorEvent event);

    /**
     *  A callback function to indicate that
     *  an exception was thrown during an attempt
     *  to poll the SSP for the target variable.
     */
    void exceptionThrown(Exception e);
}
