/*
 * Polls one device variable as a string at a fixed interval and reports each change and each read
 * failure to an SSPMonitor until stopPolling is called.
 */
package com.sun.rsc.internal.ssp;

class MonitorThread extends java.lang.Thread {

    MonitorThread(SSPMonitor monitor, BaseSSPDeviceManager device_manager,
            String variable_name, int polling_interval) {
        this.monitor = monitor;
        this.device_manager = device_manager;
        this.variable_name = variable_name;
        // Converts seconds to milliseconds for Thread.sleep: an interval of 5 becomes 5000.
        this.polling_interval = polling_interval * 1000; // polling_interval in milliseconds
        previous_value = null;
        polling_active = true;
    }

    public void run() {
        while (polling_active) {
            try {
                current_value = device_manager.getVariableAsString(variable_name);
                // The first successful read only sets the baseline, so no change is reported for
                // the starting value.
                if (previous_value == null)
                    previous_value = current_value;
                else if (!current_value.equals(previous_value)) {
                    monitor.valueChanged(previous_value, current_value);
                    previous_value = current_value;
                }
            } catch (Exception e) {
                // A failed read is reported and polling continues; interrupts during sleep are
                // ignored, so the loop ends only after stopPolling, at the next check of the
                // volatile flag.
                monitor.exceptionThrown(e);
            }
            // sleep for the polling interval
            try {
                Thread.sleep(polling_interval);
            } catch (InterruptedException e) {
            }
        }
    }

    void stopPolling() {
        polling_active = false;
    }

    private SSPMonitor monitor;
    private String current_value;
    private BaseSSPDeviceManager device_manager;
    private String previous_value;
    private volatile boolean polling_active;
    private int polling_interval;
    private String variable_name;
}
