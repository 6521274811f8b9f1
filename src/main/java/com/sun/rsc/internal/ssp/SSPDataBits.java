package com.sun.rsc.internal.ssp;

import com.sun.rsc.internal.util.RSCMessages;

import java.util.Enumeration;
import java.util.Vector;

//
// SSPDataBits
//
// Objects within this class are used to enumerate the supported and valid
// data bit values along with their textual representations.
// It should be possible to use this class in a tab field of a view without
// any string/value conversions - viz. the view will accept objects values and
// enumerations of this type.
// The intended use of this class involves direct usage of the static constants.
//

public class SSPDataBits
{
    //
    // Public Methods and Static Variables
    //

    public static Enumeration enumeratePager()
    {
        return pagerChoices.elements();
    }

    public static Enumeration enumerateSerial()
    {
        return serialChoices.elements();
    }

    public static Enumeration enumerateModem()
    {
        return modemChoices.elements();
    }

    /**
     * The three lists hold the same two entries but are separate Vectors, so changing one leaves
     * the others unchanged.
     */
    public static Vector pagerChoices()
    {
        return pagerChoices;
    }

    public static Vector serialChoices()
    {
        return serialChoices;
    }

    public static Vector modemChoices()
    {
        return modemChoices;
    }


    //
    // Public Static Constants
    //

    public static final SSPDataBits DATA_BITS_7 =
    new SSPDataBits(1, RSCMessages.getMessage("Seven"));

    /**
     * Protocol value 1 stands for seven data bits and 2 for eight.
     */
    public static final SSPDataBits DATA_BITS_8 =
    new SSPDataBits(2, RSCMessages.getMessage("Eight"));

    //
    // Package/Private Instance Methods and Variables
    //

    public String toString()
    {
        return representation;
    }

    // Package access for getting the representation sent over the network.
    int getValue()
    {
        return protocol_value;
    }

    private int protocol_value;
    private String representation;

    //
    // Contructors
    //

    private SSPDataBits(int val, String rep)
    {
        protocol_value = val;
        representation = rep;
    }

    //
    // Private static variables
    //

    private static Vector pagerChoices = new Vector();
    /**
     * Each block runs after the constants above it; moving one above them would add null entries.
     */
    static
    {
        pagerChoices.addElement(DATA_BITS_7);
        pagerChoices.addElement(DATA_BITS_8);
    }

    private static Vector serialChoices;
    static
    {
      serialChoices = new Vector();
      serialChoices.addElement(DATA_BITS_7);
      serialChoices.addElement(DATA_BITS_8);
    }

    private static Vector modemChoices;
    static
    {
      modemChoices = new Vector();
      modemChoices.addElement(DATA_BITS_7);
      modemChoices.addElement(DATA_BITS_8);
    }
}
