package com.sun.rsc.internal.ssp;

import java.util.Date;
import java.util.EventObject;

//
// SSPAlertEvent
//
// Alerts are used by the platform firmware as a means for asynchronously
// communicating relevant events that have occurred on the system at the
// time the alert was generated.
//

public class SSPAlertEvent extends EventObject
{

    //
    // Public Instance Methods
    //
    private SSPEventLogEntry alert_event;
    private Date host_time_stamp;
    /**
     * Entry and timestamp are null when the event is built with the two-argument constructor.
     */
    private int id;

    public SSPEventLogEntry
    getAlertEvent()
    {
        return alert_event;
    }

    public Date
    getHostTimeStamp()
    {
        return host_time_stamp;

    }

    public int
    getID()
    {
        return id;
    }

    //
    // Constructors
    //
    public SSPAlertEvent(Object source, int id)
    {
        // Leaves the log entry and host timestamp null; callers must allow for that.
        this(source, null, null, id);
    }

    public SSPAlertEvent(Object source, SSPEventLogEntry alert_event, Date host_time_stamp, int id)
    {
        super(source);

        this.alert_event = alert_event;
        this.host_time_stamp = host_time_stamp;
        this.id = id;
    }

    //
    // Static Constants
    //
    public static final int RSC_HOST_ERROR_EVENT = 1;
    /**
     * Possible id codes; the short constructor takes one without any log entry.
     */
    public static final int RSC_CARD_ERROR_EVENT = 2;
    public static final int RSC_REFRESH_EVENT = 3;
    public static final int RSC_RESET_EVENT = 4;

}
