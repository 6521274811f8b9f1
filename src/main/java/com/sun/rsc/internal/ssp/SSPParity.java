/*
 * Fixed set of three parity settings, each pairing a protocol code with a localized label, offered
 * separately for the pager, serial and modem ports. Each port gets its own Vector holding the same
 * three constants in the same order, so editing one list leaves the others untouched.
 */
package com.sun.rsc.internal.ssp;

import com.sun.rsc.internal.util.RSCMessages;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This class defines the parity settings on an SSP.
 */
public class SSPParity {

    public static Enumeration enumeratePager () {
        return pagerChoices.elements();
    }

    public static Enumeration enumerateSerial () {
        return serialChoices.elements();
    }

    public static Enumeration enumerateModem () {
        return modemChoices.elements();
    }

    public static Vector pagerChoices() {
      // Returns the shared Vector itself; changes persist for later callers.
      return pagerChoices;
    }

    public static Vector serialChoices() {
      return serialChoices;
    }

    public static Vector modemChoices() {
       return modemChoices;
    }

    public static final SSPParity PARITY_NONE = new SSPParity(1, RSCMessages.getMessage("None"));
    public static final SSPParity PARITY_ODD  = new SSPParity(2, RSCMessages.getMessage("Odd"));
    public static final SSPParity PARITY_EVEN = new SSPParity(3, RSCMessages.getMessage("Even"));

    public String toString() {
        return representation;
    }

    /**
     * Package-private: only code in this package reads the protocol code, 1 for none, 2 for odd, 3
     * for even.
     */
    int getValue() {
        return protocol_value;
    }

    private SSPParity (int protocol_value, String representation) {
        this.protocol_value = protocol_value;
        this.representation = representation;
    }

    private String representation;
    private int protocol_value;

    /**
     * Only this list is created at declaration; the static block creates the other two before
     * filling them, after the constants exist.
     */
    private static Vector pagerChoices = new Vector();
    private static Vector serialChoices;
    private static Vector modemChoices;

    static {
        pagerChoices.addElement(PARITY_NONE);
        pagerChoices.addElement(PARITY_ODD);
        pagerChoices.addElement(PARITY_EVEN);

        serialChoices = new Vector();
        serialChoices.addElement(PARITY_NONE);
        serialChoices.addElement(PARITY_ODD);
        serialChoices.addElement(PARITY_EVEN);

        modemChoices = new Vector();
        modemChoices.addElement(PARITY_NONE);
        modemChoices.addElement(PARITY_ODD);
        modemChoices.addElement(PARITY_EVEN);
    }
}
