package com.sun.rsc.internal.ssp;

//
// SSPAlertListener
//
// User Interfaces: BaseSSPDeviceManager.
//
// The SSPAlertListener is an interface for clients that are interested
// in knowing when various alerts (asynchronous events that are reported)
// occur on the device that it is currently communicating with.
//

public interface SSPAlertListener
{
    /**
     * The event's log entry and timestamp may be null.
     */
    public void alertGenerated(SSPAlertEvent event);
}
