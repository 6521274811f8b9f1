package com.sun.rsc.internal.util;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/**
 *
 * FilteredTextField is a JTextField with methods to limit the number and
 * kinds of characters that can be entered.
 *
 */
public class FilteredTextField extends JTextField {
    public static String sccs_id = "@(#)FilteredTextField.java 1.4 99/07/12 SMI";

    /**
     * Bit flags that combine with |. TYPE_ALL is -1, so every bit is set.
     */
    public static final int TYPE_LOWER_CASE = 1;
    public static final int TYPE_UPPER_CASE = 2;
    public static final int TYPE_ALPHABETIC = (TYPE_LOWER_CASE 
					      | TYPE_UPPER_CASE);
    public static final int TYPE_NUMERIC = 4;
    public static final int TYPE_ALPHANUMERIC = (TYPE_ALPHABETIC | 
						  TYPE_NUMERIC);
    public static final int TYPE_WHITESPACE = 8;
    public static final int TYPE_ALL = -1 ;

    private int typesAllowed = TYPE_ALL ;
    /**
     * -1 means there is no length limit.
     */
    private int maxlen = -1;
    private String allowable = "";
    private String denied = "";
    private int maxlength;


    public FilteredTextField() {
	super();
    }

    public FilteredTextField(String text) {
	super(text);
    }

    /**
     * Here the column count doubles as the length limit; the constructors taking maxlength set the
     * two apart.
     */
    public FilteredTextField(int max) {
	super(max);
	maxlen = max;
    }

    public FilteredTextField(String text, int max) {
	super(text, max);
	maxlen = max;
    }

    public FilteredTextField(String text, int max, int maxlength) {
	super(text, max);
	maxlen = maxlength;
    }

    public FilteredTextField(String text, int max, int maxlength,
			     int typesAllowed) {
	super(text, max);
	maxlen = maxlength;
	this.typesAllowed = typesAllowed;
    }


    public FilteredTextField(String text, int max, int maxlength,
			     int typesAllowed, String allowable,
			     String denied) {
	super(text, max);
	maxlen = maxlength;
	this.typesAllowed = typesAllowed;
	this.allowable = allowable;
	this.denied = denied;
    }

    public void addAllowableCharacters(String s) {
	this.allowable = this.allowable.concat(s);
    }

    public void addAllowableCharacters(int typesAllowed) {
	this.typesAllowed |= typesAllowed;
    }

    /**
     * Add denied characters to the disallowed characters
     * in the TextField
     */
    public void addDeniedCharacters(String s) {
	this.denied = this.denied.concat(s);
    }

    /**
     * Specifies types of characters that are not allowed
     */
    public void addDeniedCharacters(int typesNotAllowed) {
	// Clearing any bit makes typesAllowed differ from TYPE_ALL, so punctuation and other
	// unclassified characters are rejected from then on.
	typesAllowed &= ~typesNotAllowed;
    }

    public int getMaxLength() {
	return maxlen;
    }

    public void setMaxLength(int max_len) {
	maxlen = max_len;
    }


    /**
     * If the character is a valid character, pass event
     * to super, otherwise beep. Enter and Tab are always
     * passed to the super class.
     */
    public void processKeyEvent(final KeyEvent evt) {

	// Only KEY_TYPED events are filtered. Checks run in this order: Enter/Tab, length limit,
	// denied list, allowed list, then character type. So a denied character wins over an allowed
	// one, and the allowed list does not get past the length limit.
	final int id = evt.getID();

	if (id == KeyEvent.KEY_TYPED) {

	    // if the character is a Tab or Enter, propagate event
	    // to super.

	    final char c = evt.getKeyChar();

	    if ((c == '\n') || (c == '\t')) {
		super.processKeyEvent(evt);
		return;
	    }

	    // already at max length

	    if (maxlen != -1 && getText().length() >= maxlen) {

		// if some text is selected, keep going

		if (getSelectedText() == null) {
		    // consume event
		    beep(evt);
		    return;
		}
	    }

	    // it is denied, consume
	    if (denied.indexOf(c) != -1) {
		// consume event
		beep(evt);
		return;
	    }

	    // it is allowed or valid type, carry on

	    if (allowable.indexOf(c) != -1) {
		super.processKeyEvent(evt);
		return;
	    }

	    int finalTypes = 0;

	    // if it is an allowable type

	    if (Character.isDigit(c)) {
		finalTypes = (typesAllowed & TYPE_NUMERIC);
	    } else if (Character.isLowerCase(c)) {
		finalTypes = (typesAllowed & TYPE_LOWER_CASE);
	    } else if (Character.isUpperCase(c)) {
		finalTypes = (typesAllowed & TYPE_UPPER_CASE);
	    } else if (Character.isWhitespace(c)) {
		finalTypes = (typesAllowed & TYPE_WHITESPACE);
	    } else if (Character.isISOControl(c)) {
		// Control characters such as backspace always pass; the lower-case bit serves only as a
		// non-zero marker here.
		finalTypes = TYPE_LOWER_CASE;
	    } else if (typesAllowed == TYPE_ALL) {
		// catch other characters if allow all
		finalTypes = TYPE_LOWER_CASE;
	    }

	    // if any of the allowed types are valid

	    if (finalTypes > 0) {
		// carry on
		super.processKeyEvent(evt);
		return;
	    }

	    // don't know what type, not allowed

	    beep(evt);
	} else {
	    super.processKeyEvent(evt);
	}
    }


    /**
     * Signals a rejected key with a beep
     */

    final protected void beep(KeyEvent evt) {
	final Toolkit toolkit = Toolkit.getDefaultToolkit();
	toolkit.beep();
    }

}
