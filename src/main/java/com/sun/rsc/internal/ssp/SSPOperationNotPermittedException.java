/*
 * Checked exception holding a message; only this package can create it.
 */
package com.sun.rsc.internal.ssp;

public class SSPOperationNotPermittedException extends Exception {

    SSPOperationNotPermittedException (String message) {
        super (message);
    }
}
