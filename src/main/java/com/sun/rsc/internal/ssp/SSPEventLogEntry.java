/*
 * Decodes one raw event-log record (a packed timestamp string, a numeric event type and
 * tab-separated parameters) into a readable entry. The constructor first decodes the timestamp
 * into a Calendar. It then fills the type's pattern from RSCEvents.messageTable with the
 * parameters. toString joins the local timestamp, the eight-digit hex type and the message.
 */
package com.sun.rsc.internal.ssp;

import com.sun.rsc.internal.util.RSCMessages;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.TimeZone;

public class SSPEventLogEntry {

    /** 
     * Returns the message (description) associated with this log entry.
     */
    public String getMessage () {
        return message;
    }
    /**
     * Returns the timestamp associated with this log entry (may be null).
     */
    public Calendar getTimeStamp() {
        return calendar;
    }
    /**
     * Returns a hex string representation of the event type id.
     */
    public String getEventTypeIDString() {

        /*  prepend zeros as necessary
         */

        String event_type_id_string = Integer.toHexString(event_type_id);

        // Pads to eight hex digits: 0x1A gives "1a", then "0000001a"; a negative id already has
        // eight, so the loop does not run.
        while (event_type_id_string.length() < 8)
            event_type_id_string = "0" + event_type_id_string;

        return event_type_id_string;
    }
    /**
     * Returns the event type id associated with this log entry.
     */
    public int getEventTypeID () {
        return event_type_id;
    }
    /**
     * Returns a string representation of this log entry.
     */
    public String toString() {
        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, 
                                                       DateFormat.MEDIUM);
        df.setTimeZone(TimeZone.getDefault());

        // Without a calendar, the localized filler text stands in for the date.
        String timestamp = (getTimeStamp() != null) ? df.format(getTimeStamp().getTime())
                                                    : MISSING_ARGUMENT_FILLER;

        try {
            // Side effect: reparses the printed timestamp into the public date field; the filler
            // text cannot parse, so date becomes null.
            date = df.parse(timestamp);
        }
        catch (ParseException e) {
          date = null;
        }

        return new String (timestamp + ":  " + 
                           getEventTypeIDString() + ":  " + 
                           getMessage());
    }

    public SSPEventLogEntry (String time_stamp,
                             int    event_type_id,
                             String parameters) {
        this.time_stamp    = time_stamp;
        this.event_type_id = event_type_id;
        this.parameters    = parameters;

        formatTimeStamp();
        formatMessage();
   }
    private void formatMessage () {
        Integer etype = new Integer(event_type_id);
        String message_format = (String)RSCEvents.messageTable.get(etype);
        Object parse_arguments[];
        if (message_format != null) {
            /*
             * The tab characters are delimeters for arguments
             */
            StringTokenizer st = new StringTokenizer(parameters, EVENT_PARAMETER_DELIMITER);
            /*
             * Always pass the same number of arguments, padding missing ones
             */
            parse_arguments= new Object [MAX_ARGUMENTS];
            // Always fills MAX_ARGUMENTS slots: "a\tb" gives a, b and eight fillers; tokens past
            // the tenth are dropped, and StringTokenizer skips empty fields between adjacent tabs.
            for (int i = 0; i < MAX_ARGUMENTS; i++) {
                if (st.hasMoreTokens()) {
                    parse_arguments[i] = st.nextToken();
                }
                else {
                    parse_arguments[i] = MISSING_ARGUMENT_FILLER;
                }
            }
        }
        else {
            // Unknown types use a generic pattern whose only argument is the unpadded hex id.
            message_format = RSCMessages.getMessage("Unknown event type {0}.");
            parse_arguments = new Object[1];
            parse_arguments[0] = Integer.toHexString(event_type_id);
        }
        // A malformed format falls back to the raw format text.
        try {
            MessageFormat message_formatter  = new MessageFormat (message_format);
            message = message_formatter.format(parse_arguments);
        }
        catch (IllegalArgumentException iae) {
            message = message_format;
        }
    }
    private void formatTimeStamp () {
       if (time_stamp != null) {
            // Each character holds one field value; the year takes two, high first, so characters
            // 1 and 2 give 1*256+2 = 258. The string needs at least seven characters or charAt
            // throws.
            int year    = (time_stamp.charAt(0) * 256) + time_stamp.charAt(1);
            // Calendar months start at zero, so a stored 1 becomes 0 (January).
            int month   = (int) time_stamp.charAt(2) - 1;
            int day     = (int) time_stamp.charAt(3);
            int hour    = (int) time_stamp.charAt(4);
            int minute  = (int) time_stamp.charAt(5);
            int second  = (int) time_stamp.charAt(6);

            // Starts at the current time in the default zone; set replaces six fields but keeps
            // the current milliseconds.
            calendar = new GregorianCalendar();

            calendar.set(year, month, day, hour, minute, second);
        }
        else {
            calendar = null;
        }
    }

    private static final String MISSING_ARGUMENT_FILLER = RSCMessages.getMessage("<Unknown>");
    private static final int MAX_ARGUMENTS = 10;
    private static final String EVENT_PARAMETER_DELIMITER = "\t";

    private Calendar  calendar;
    private int    event_type_id;
    private String message;
    private String parameters;
    private String time_stamp;
    /**
     * Null until toString has run.
     */
    public Date    date;
}
