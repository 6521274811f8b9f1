/*
 * Checked exception holding a message; only this package can construct it.
 */
package com.sun.rsc.internal.ssp;

public class SSPInvalidDataException extends Exception {

    SSPInvalidDataException (String message) {
        super (message);
    }
}
