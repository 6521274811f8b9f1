/*
 * Writes API and protocol log messages to standard output or a chosen file, filtered by an on/off
 * switch and a verbosity level, and optionally prefixed with the current date and time. Logging
 * starts switched off, so setLoggingActive(true) is needed before anything is written.
 */
package com.sun.rsc.internal.ssp;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

public class GenericSSPProtocolLogger implements SSPProtocolLogger {

    public boolean isLoggingActive() {
        return logging_active;
    }

    public void setLoggingActive(boolean flag) {
        logging_active = flag;
    }

    public int getVerbosity() {
        return verbosity;
    }

    public void setVerbosity(int verbosity) {
        this.verbosity = verbosity;
    }

    public boolean isTimeStamped() {
        return time_stamped;
    }

    public void setTimeStamped(boolean flag) {
        time_stamped = flag;
    }

    public File getOutputFile() {
        return output_file;
    }

    public void setOutputFile(File file) throws IOException {
        // Opens the file with auto-flush; if FileWriter throws, the exception propagates and the
        // previous writer and output file stay in effect.
        print_writer = new PrintWriter(new FileWriter(file), true);
        if (print_writer == null)
            print_writer = new PrintWriter(System.out, true);
        else
            output_file = file;
    }

    public void logApiEvent(String message) {
        // API messages need verbosity 2 or more and protocol messages 3 or more; with the default
        // of 4 both kinds are written, and with 2 only API messages are.
        if (logging_active && verbosity >= 2) {
            if (time_stamped) {
                Date timestamp = new Date();
                print_writer.print(timestamp.toString() + ": ");
            }
            print_writer.println(message);
        }
    }

    public void logProtocolEvent(String message) {
        if (logging_active && verbosity >= 3) {
            if (time_stamped) {
                Date timestamp = new Date();
                print_writer.print(timestamp.toString() + ": ");
            }
            print_writer.println(message);
        }
    }

    GenericSSPProtocolLogger() {
        logging_active = false;
        verbosity = 4;
        time_stamped = true;
        output_file = null;
        print_writer = new PrintWriter(System.out, true);
    }

    private boolean logging_active;
    private File output_file = null;
    private PrintWriter print_writer;
    private boolean time_stamped;
    private int verbosity;
}
