package com.sun.rsc.internal.ssp;

/**
 * Polls one SSP variable on a background MonitorThread and passes changes and exceptions on to the
 * listener.
 */
public class SSPMonitor {

    /**
     * Construct a monitor for the given SSP device.
     * The monitor polls at the default interval
     * and reports any changes to the listener.
     */
    public SSPMonitor (BaseSSPDeviceManager manager, 
                       String variable_to_monitor, 
                       SSPMonitorListener listener) {

        this (manager, variable_to_monitor, listener, DEFAULT_POLLING_INTERVAL);
    }

    /**
     * Construct a monitor for the given SSP device with the
     * specified polling interval between successive polls.
     */
    public SSPMonitor (BaseSSPDeviceManager device_manager, 
                       String variable_to_monitor, 
                       SSPMonitorListener listener, 
                       int polling_interval) {
        this.device_manager     = device_manager;
        this.variable_to_monitor = variable_to_monitor;
        this.listener           = listener;
        this.polling_interval   = polling_interval;

        // Polling starts as soon as the monitor is constructed. The fields above must be set
        // first, because the thread receives them.
        activate ();
    }

    /**
     * Stops the running thread, if any, then creates and starts a new one.
     */
    public void activate () {
        cancel ();
        monitor_thread = new MonitorThread (this, 
                                            device_manager, 
                                            variable_to_monitor, 
                                            polling_interval);
        monitor_thread.start();
    }

    /**
     * stopPolling ends the loop, and interrupt wakes a thread that is waiting between polls.
     * Clearing the reference makes a second cancel do nothing.
     */
    public void cancel() {
        if (monitor_thread != null) {
            monitor_thread.stopPolling();
            monitor_thread.interrupt();
            monitor_thread = null;
        }
    }
    public int getPollingInterval() {
        return polling_interval;
    }
    public void setPollingInterval (int polling_interval) {
        this.polling_interval = polling_interval;
    }

    /* package scoped */
    void exceptionThrown(Exception e) {
        listener.exceptionThrown(e);
    }

    /* package scoped */
    void valueChanged(String previous_value, String current_value) {
        // The event source is this monitor, not the device manager.
        SSPMonitorEvent event = new SSPMonitorEvent (this,
                                                     variable_to_monitor,
                                                     previous_value,
                                                     current_value);
        listener.valueChanged(event);
    }

    private static final int DEFAULT_POLLING_INTERVAL = 60;

    private int                        polling_interval;
    private BaseSSPDeviceManager         device_manager;
    private MonitorThread              monitor_thread;
    private SSPMonitorListener         listener;
    private String                     variable_to_monitor;
}
