/*
 * Checked exception carrying only a message; constructed only within this package.
 */
package com.sun.rsc.internal.ssp;

public class SSPHostNotRespondingException extends Exception {

    SSPHostNotRespondingException (String message) {
        super (message);
    }
}
