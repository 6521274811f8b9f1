/*
 * Fixed set of IP modes, each pairing a numeric protocol code, read within this package through
 * getValue, with a localized label returned by toString. The private constructor limits instances
 * to the four constants.
 */
package com.sun.rsc.internal.ssp;

import com.sun.rsc.internal.util.RSCMessages;

import java.util.Enumeration;
import java.util.Vector;

/* 
 * This class defines SSP IP Modes (IP Modes...). 
 */
public class SSPIPMode {

    public static Enumeration enumerate () {
        return choices.elements();
    }
    public static Vector choices() {
        // Returns the shared Vector, not a copy; changes by a caller affect every other user.
        return choices;
    }

    public static final SSPIPMode IP_DISABLE   = new SSPIPMode(1, RSCMessages.getMessage("Disable"));
    public static final SSPIPMode IP_CONFIGURE = new SSPIPMode(2, RSCMessages.getMessage("Configure"));
    public static final SSPIPMode IP_USE_DHCP  = new SSPIPMode(3, RSCMessages.getMessage("Use DHCP"));
    public static final SSPIPMode IP_UNKNOWN   = new SSPIPMode(4, RSCMessages.getMessage("Unknown"));

    public String toString() {
        return representation;
    }

    int getValue() {
        return protocol_value;
    }

    private SSPIPMode (int protocol_value, String representation) {
        this.protocol_value = protocol_value;
        this.representation = representation;
    }

    private int protocol_value;
    private String representation;

    /**
     * Created after the constants above, so the block below never adds null.
     */
    private static Vector choices = new Vector();
    static {
        choices.addElement(IP_DISABLE);
        choices.addElement(IP_CONFIGURE);
        choices.addElement(IP_USE_DHCP);
        choices.addElement(IP_UNKNOWN);
    }
}
