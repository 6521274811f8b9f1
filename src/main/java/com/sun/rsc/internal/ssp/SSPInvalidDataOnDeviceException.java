/*
 * Checked exception holding a message; constructible only inside this package.
 */
package com.sun.rsc.internal.ssp;

public class SSPInvalidDataOnDeviceException extends Exception {

    SSPInvalidDataOnDeviceException (String message) {
        super (message);
    }
}
