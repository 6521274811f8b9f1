/*
 * Checked exception with a message; constructed only from within this package.
 */
package com.sun.rsc.internal.ssp;

public class SSPOperationNotSupportedException extends Exception {

    SSPOperationNotSupportedException (String message) {
        super (message);
    }
}
