/*
 * Fixed set of pager-port baud rates; each constant pairs a protocol code with the rate as a
 * localized label. Codes are list positions 1 to 5, not the rates, so BAUD_9600 sends 5. The
 * private constructor limits instances to these five, listed in order by a static Vector.
 */
package com.sun.rsc.internal.ssp;

import com.sun.rsc.internal.util.RSCMessages;

import java.util.Enumeration;
import java.util.Vector;

/**
 *  This class defines the list of available 
 *  baud rates for the pager port.
 */
public class SSPPagerBaudRate {

    public static Enumeration enumerate () {
        return choices.elements();
    }
    public static Vector choices() {
        // Hands out the shared Vector, not a copy.
        return choices;
    }

    public static final SSPPagerBaudRate BAUD_300   = new SSPPagerBaudRate(1, RSCMessages.getMessage("300"));
    public static final SSPPagerBaudRate BAUD_1200  = new SSPPagerBaudRate(2, RSCMessages.getMessage("1200"));
    public static final SSPPagerBaudRate BAUD_2400  = new SSPPagerBaudRate(3, RSCMessages.getMessage("2400"));
    public static final SSPPagerBaudRate BAUD_4800  = new SSPPagerBaudRate(4, RSCMessages.getMessage("4800"));
    public static final SSPPagerBaudRate BAUD_9600  = new SSPPagerBaudRate(5, RSCMessages.getMessage("9600"));

    public String toString() {
        return representation;
    }

    int getValue() {
        return protocol_value;
    }

    private SSPPagerBaudRate (int protocol_value, String representation) {
        this.protocol_value = protocol_value;
        this.representation = representation;
    }

    private int protocol_value;
    private String representation;

    /**
     * Declared after the constants, so they are built before the static block adds them.
     */
    private static Vector choices = new Vector();
    static {
        choices.addElement(BAUD_300);
        choices.addElement(BAUD_1200);
        choices.addElement(BAUD_2400);
        choices.addElement(BAUD_4800);
        choices.addElement(BAUD_9600);
    }
}
