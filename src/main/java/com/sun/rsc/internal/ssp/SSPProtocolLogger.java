package com.sun.rsc.internal.ssp;

import java.io.File;
import java.io.IOException;

/**
 * Controls diagnostic logging of device protocol and API traffic: whether it is on, its verbosity,
 * timestamps, and the output file.
 */
public interface SSPProtocolLogger {

    /**
     * Returns whether internal logging is turned on.
     */
    public boolean isLoggingActive();

    /**
     * Turn internal logging on or off. Logging is not performed 
     * if no output file is set.
     */
    public void setLoggingActive (boolean is_active);

    /**
     * Values for setVerbosity and getVerbosity.
     */
    public static final int NOTHING   = 0;
    public static final int PROTOCOL  = 2;
    public static final int API       = 3;
    public static final int EVERYTHING = 4;

    /**
     * Return the currently set verbosity level of diagnostic output that
     * this device logs.
     */
    public int getVerbosity ();

    /**
     * Set the verbosity level of internal diagnostic logging.
     */
    public void setVerbosity (int level);

    /**
     *
     * Returns whether or not the diagnostic output that this device logs
     * is time-stamped.  
     */
    public boolean isTimeStamped();
    /**
     * Turns timestamps on diagnostic output on or off.
     */
    public void setTimeStamped(boolean is_time_stamped);

    /**
     * Returns the file to which the internal logging goes.  
     * Returns null if the output is to System.out.
     */
    public File getOutputFile ();

    /**
     * Specify a file to save internal diagnostic data.
     * If this action is unsuccesful, the current state 
     * of this object is guaranteed to be unchanged.
     */
    public void setOutputFile (File logfile) throws IOException;

    /** 
     * Log an API event with the current verbosity level.
     */
    public void logApiEvent (String message);

    /** 
     * Log an Protocol event with the current verbosity level.
     */
    public void logProtocolEvent (String message);
}
