/*
 * Collects the outcome of one asynchronous SNMP request through the library's handler callbacks,
 * so a caller can poll isReady and then read whether the request failed, timed out or succeeded.
 * Each of the three callbacks records its outcome fields first and sets ready last.
 */
package com.sun.rsc.internal.ssp;

import sunw.admin.snmp.SnmpDebug;
import sunw.admin.snmp.SnmpHandlerIf;
import sunw.admin.snmp.SnmpRequest;
import sunw.admin.snmp.SnmpVar;
import sunw.admin.snmp.SnmpVarbindList;

class BaseSetRequestObserver implements SnmpHandlerIf {

    BaseSetRequestObserver(SnmpVar variable) {
        this.variable = variable;
        ready = false;
        timed_out = false;
        in_error = false;
    }

    public void processSnmpInternalError(SnmpRequest request, String message) {
        // An internal library error marks the request failed with the library's message and leaves
        // error_status as it was.
        in_error = true;
        ready = true;
        error_message = message;
    }

    public void processSnmpPollData(SnmpRequest request, int error_status, int index,
            SnmpVarbindList response_list) {
        this.error_status = error_status;
        // A nonzero SNMP error status is turned into the error message; only a zero status keeps a
        // value-bearing copy of the response varbinds.
        if (error_status != 0) {
            in_error = true;
            error_message = SnmpDebug.snmpErrorToString(error_status);
        } else {
            result_variable_list = response_list.cloneWithValue();
        }
        ready = true;
    }

    public void processSnmpPollTimeout(SnmpRequest request) {
        timed_out = true;
        ready = true;
    }

    String getErrorMessage() {
        return error_message;
    }

    int getErrorStatus() {
        return error_status;
    }

    boolean isInError() {
        return in_error;
    }

    boolean isReady() {
        return ready;
    }

    boolean isTimedOut() {
        return timed_out;
    }

    private String error_message;
    private int error_status;
    private boolean in_error;
    /**
     * Volatile, and written after the other fields, so a thread that sees ready as true also sees
     * the outcome recorded before it.
     */
    private volatile boolean ready;
    private SnmpVarbindList result_variable_list;
    private boolean timed_out;
    private SnmpVar variable;
}
