/*
 * Records SSP operations as a line-based, tab-separated text script: each GET, GETTAB, GETDATE,
 * SETDATE and SETINST line is preceded by a SLEEP line holding the milliseconds since the previous
 * recorded operation, keeping the pacing between operations. Nothing is written unless recording
 * is active and an output writer exists, so a recorder from the no-argument constructor stays
 * silent until setOutputFile succeeds. The timer is reset whenever recording is switched on, so
 * the first SLEEP measures from that moment.
 */
package com.sun.rsc.internal.ssp;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class GenericSSPProtocolRecorder implements SSPProtocolRecorder {

    public boolean isRecordingActive() {
        return recording_active;
    }

    public void setRecordingActive(boolean flag) {
        recording_active = flag;
        // Turning recording on here is the only way recording_active becomes true, so the timer
        // always has a start point before the first SLEEP is computed.
        if (flag == true)
            time_of_last_operation = System.currentTimeMillis();
    }

    public File getOutputFile() {
        return output_file;
    }

    public void setOutputFile(File file) throws IOException {
        print_writer = new PrintWriter(new FileWriter(file), true);
        if (print_writer == null)
            print_writer = new PrintWriter(System.out, true);
        else
            output_file = file;
        if (recording_active == true)
            time_of_last_operation = System.currentTimeMillis();
    }

    public void recordComment(String text) {
        if (recording_active && print_writer != null) {
            // Comments do not move the timer, so time spent before a comment is included in the
            // next operation's SLEEP.
            print_writer.println("# " + text);
            print_writer.flush();
        }
    }

    public void recordGet(String variable_name) {
        if (recording_active && print_writer != null) {
            long time_now = System.currentTimeMillis();
            // For example, a GET made 1500 ms after the previous operation writes SLEEP, a tab and
            // 1500, then GET, a tab and the name.
            recordSleep(time_now - time_of_last_operation);
            print_writer.println("GET" + "\t" + variable_name);
            print_writer.flush();
            time_of_last_operation = time_now;
        }
    }

    public void recordGet(String[] variable_names) {
        if (recording_active && print_writer != null) {
            long time_now = System.currentTimeMillis();
            recordSleep(time_now - time_of_last_operation);
            print_writer.print("GETTAB" + TAB);
            // Names share one line separated by single spaces, so {"a", "b"} gives GETTAB, a tab,
            // then "a b"; an empty array writes only the keyword and the tab.
            int count = variable_names.length;
            for (int i = 0; i < count; i++) {
                if (i > 0)
                    print_writer.print(SPACE);
                print_writer.print(variable_names[i]);
            }
            print_writer.println();
            print_writer.flush();
            time_of_last_operation = time_now;
        }
    }

    public void recordGetDate(String variable_name) {
        if (recording_active && print_writer != null) {
            long time_now = System.currentTimeMillis();
            recordSleep(time_now - time_of_last_operation);
            print_writer.println("GETDATE" + TAB + variable_name);
            print_writer.flush();
            time_of_last_operation = time_now;
        }
    }

    public void recordSetDate(String variable_name, int value) {
        if (recording_active && print_writer != null) {
            long time_now = System.currentTimeMillis();
            recordSleep(time_now - time_of_last_operation);
            print_writer.println("SETDATE" + TAB + variable_name);
            print_writer.flush();
            time_of_last_operation = time_now;
        }
    }

    public void recordSetInstance(String variable_name, int instance_number, String value_string,
            String example_value) {
        if (recording_active && print_writer != null) {
            long time_now = System.currentTimeMillis();
            recordSleep(time_now - time_of_last_operation);
            // Five tab-separated fields: keyword, variable name, instance number, value string and
            // example value.
            print_writer.println("SETINST" + TAB + variable_name + TAB + instance_number + TAB
                    + value_string + TAB + example_value);
            print_writer.flush();
            time_of_last_operation = time_now;
        }
    }

    /**
     * Called directly, it writes a SLEEP line without moving the timer.
     */
    public void recordSleep(long milliseconds) {
        if (recording_active && print_writer != null) {
            print_writer.println("SLEEP" + TAB + milliseconds);
            print_writer.flush();
        }
    }

    GenericSSPProtocolRecorder() {
        recording_active = false;
        print_writer = null;
    }

    GenericSSPProtocolRecorder(File file) throws IOException {
        recording_active = false;
        setOutputFile(file);
    }

    private static final String SPACE = " ";
    private static final String TAB = "\t";

    private File output_file = null;
    private PrintWriter print_writer = null;
    private boolean recording_active = false;
    private long time_of_last_operation;
}
