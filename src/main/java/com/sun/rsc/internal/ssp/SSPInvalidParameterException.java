/*
 * Checked exception carrying a message; created only by code in this package.
 */
package com.sun.rsc.internal.ssp;

public class SSPInvalidParameterException extends Exception {

    SSPInvalidParameterException (String message) {
        super (message);
    }
}
