/*
 * Checked exception carrying only a message; package-private constructor limits creation here.
 */
package com.sun.rsc.internal.ssp;

public class SSPNoSessionListenerException extends Exception {

    SSPNoSessionListenerException (String message) {
        super (message);
    }
}
