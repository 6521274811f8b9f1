/*
 * Fixed set of keyswitch modes, each pairing the numeric code used in the protocol with a
 * localized label that toString returns. The private constructor limits instances to the five
 * constants, and a static Vector lists them in declaration order.
 */
package com.sun.rsc.internal.ssp;

import com.sun.rsc.internal.util.RSCMessages;

import java.util.Enumeration;
import java.util.Vector;

/* 
 * This class defines keyswitch modes.
 */
public class SSPKeyswitch {

    public static Enumeration enumerate () {
        return choices.elements();
    }
    /**
     * Returns the shared Vector itself, so changes made by a caller are seen by every later caller
     * and enumeration.
     */
    public static Vector choices() {
        return (choices);
    }

    public static final SSPKeyswitch KEYSWITCH_OFF     = new SSPKeyswitch(1, RSCMessages.getMessage("Off"));
    public static final SSPKeyswitch KEYSWITCH_NORMAL  = new SSPKeyswitch(2, RSCMessages.getMessage("Normal"));
    public static final SSPKeyswitch KEYSWITCH_DIAG    = new SSPKeyswitch(3, RSCMessages.getMessage("Diag"));
    public static final SSPKeyswitch KEYSWITCH_LOCK    = new SSPKeyswitch(4, RSCMessages.getMessage("Lock"));
    public static final SSPKeyswitch KEYSWITCH_UNKNOWN = new SSPKeyswitch(5, RSCMessages.getMessage("Unknown"));

    public String toString() {
        return representation;
    }

    public int getValue() {
        return protocol_value;
    }

    private SSPKeyswitch (int protocol_value, String representation) {
        this.protocol_value = protocol_value;
        this.representation = representation;
    }

    private int protocol_value;
    private String  representation;

    /**
     * Static initializers run in source order, so the constants exist before the block below adds
     * them.
     */
    private static Vector choices = new Vector();

    static {
        choices.addElement(KEYSWITCH_OFF);
        choices.addElement(KEYSWITCH_NORMAL);
        choices.addElement(KEYSWITCH_DIAG);
        choices.addElement(KEYSWITCH_LOCK);
        choices.addElement(KEYSWITCH_UNKNOWN);
    }
}
