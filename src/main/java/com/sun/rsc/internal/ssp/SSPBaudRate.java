package com.sun.rsc.internal.ssp;

import com.sun.rsc.internal.util.RSCMessages;

import java.util.Enumeration;
import java.util.Vector;

//
// SSPBaudRate
//
// Objects within this class are used to enumerate the supported and valid
// baud rate values along with their textual representations.
// It should be possible to use this class in a tab field of a view without
// any string/value conversions - viz. the view will accept objects values and
// enumerations of this type.
// The intended use of this class involves direct usage of the static constants.
//

public class SSPBaudRate
{
    public static Enumeration enumerate()
    {
        return choices.elements();
    }

    /**
     * Returns the shared list itself; a caller's changes are seen by every other user.
     */
    public static Vector choices()
    {
        return choices;
    }

    //
    // Public Static Constants - the valid possible setting values
    //

    public static final SSPBaudRate BAUD_9600 =
    new SSPBaudRate(1, RSCMessages.getMessage("9600"));

    /**
     * Constant names stand as they are; the label shows the actual rate, e.g. BAUD_19000 shows
     * 19200.
     */
    public static final SSPBaudRate BAUD_19000 =
    new SSPBaudRate(2, RSCMessages.getMessage("19200"));

    public static final SSPBaudRate BAUD_38000 =
    new SSPBaudRate(3, RSCMessages.getMessage("38400"));

    public static final SSPBaudRate BAUD_56000 =
    new SSPBaudRate(4, RSCMessages.getMessage("57600"));

    public static final SSPBaudRate BAUD_115000 =
    new SSPBaudRate(5, RSCMessages.getMessage("115200"));

    //
    // Private/Package Access Instance Methods and Variables
    //

    public String toString()
    {
        return representation;
    }

    // Package access for getting the representation sent over the network.
    int getValue()
    {
        // Protocol values 1 to 5 follow list order, from 9600 up to 115200.
        return protocol_value;
    }

    private int protocol_value;

    private String representation;

    //
    // Private Constructor
    //

    private SSPBaudRate(int val, String rep)
    {
        protocol_value = val;
        representation = rep;
    }

    //
    // Private Static Variables - the valid possible setting values
    //

    private static Vector choices = new Vector();

    /**
     * Static initialisers run in text order, so this block must stay below the constants or it
     * adds nulls.
     */
    static
    {
        choices.addElement(BAUD_9600);
        choices.addElement(BAUD_19000);
        choices.addElement(BAUD_38000);
        choices.addElement(BAUD_56000);
        choices.addElement(BAUD_115000);
    }
}
