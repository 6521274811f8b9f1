package com.sun.rsc.internal.ssp;

import com.sun.rsc.internal.util.RSCMessages;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Used to represent the two possible stop bit settings.
 * 
 *
 */
public class SSPStopBits {
    /** One stop bit. */
    public static final SSPStopBits STOP_BITS_1 = new SSPStopBits(1, RSCMessages.getMessage("One"));
    /** Two stop bits. */
    public static final SSPStopBits STOP_BITS_2 = new SSPStopBits(2, RSCMessages.getMessage("Two"));

    /** 
     * Used for the Pager port. 
     * Returns an Enumeration over all possible Pager stop bit values
     */
    public static Enumeration enumeratePager(){
	// The enumerations walk the shared vectors. Changing a vector while enumerating affects the
	// result.
	return pagerChoices.elements();
    }
    
    /** 
     * Used for the Serial port. 
     * Returns an Enumeration over all possible Serial stop bit values
     */
    public static Enumeration enumerateSerial(){
	return serialChoices.elements();
    }

    /** 
     * Used for the Modem port. 
     * Returns an Enumeration over all possible Modem stop bit values
     */
    public static Enumeration enumerateModem(){
	return modemChoices.elements();
    }
    
    /** 
     * Returns an Vector over all possible Pager stop bit values
     * @return the possible Pager choices
     * 
     */
    public static Vector pagerChoices(){
	// These return the shared Vector itself. A caller that adds or removes elements changes the
	// choices seen by every later call.
	return pagerChoices;
    }
    
    /** 
     * Returns an Vector over all possible Serial stop bit values
     * @return the possible Serial choices
     * 
     */
    public static Vector serialChoices(){
	return serialChoices;
    }

    /** 
     * Returns an Vector over all possible Modem stop bit values
     * @return the possible Modem choices
     * 
     */
    public static Vector modemChoices(){
	return modemChoices;
    }

    public String toString() {
	return representation;
    }
    
    /**
     * This is the number stored for the setting: 1 for STOP_BITS_1 and 2 for STOP_BITS_2. toString
     * gives the localized display text instead.
     */
    int getValue() {
    	return protocol_value;
	}
    
    /**
     * The constructor is private, so only the two constants ever exist and they can be compared by
     * identity.
     */
    private SSPStopBits(int protocol_value, String representation) {
	this.protocol_value = protocol_value;
	this.representation = representation;
    }
    private int protocol_value;
    private String representation;
    
    /**
     *  The lists of possible stop bit settings
     */
    private static Vector pagerChoices = new Vector();
    private static Vector serialChoices;
    private static Vector modemChoices;

    static {
        // This block runs after STOP_BITS_1 and STOP_BITS_2 are created because it comes later in
        // the file. Moving it above them would fill the lists with nulls. Each list holds one then
        // two, in that order.
        pagerChoices.addElement(STOP_BITS_1);
        pagerChoices.addElement(STOP_BITS_2);
	serialChoices = new Vector();
        serialChoices.addElement(STOP_BITS_1);
        serialChoices.addElement(STOP_BITS_2);
	modemChoices = new Vector();
        modemChoices.addElement(STOP_BITS_1);
        modemChoices.addElement(STOP_BITS_2);
    }
    
    
}
