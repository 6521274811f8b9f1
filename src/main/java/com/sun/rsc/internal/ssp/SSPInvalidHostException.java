/*
 * Checked exception with a message; its constructor is package-private.
 */
package com.sun.rsc.internal.ssp;

public class SSPInvalidHostException extends Exception {

    SSPInvalidHostException (String message) {
        super (message);
    }
}
