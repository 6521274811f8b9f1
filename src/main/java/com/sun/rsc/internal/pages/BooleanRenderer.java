/*
 * Renders table cells centred, showing a configured check symbol for true Boolean values, a single
 * space for false, and the value's text for anything else.
 */
package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.util.RSCProperties;

import javax.swing.JLabel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * private table cell renderer
 */

class BooleanRenderer extends DefaultTableCellRenderer  {

    /**
     * Read once when the class is initialised, so later changes to this property do not affect
     * rendering.
     */
    public static final String  check = 
		RSCProperties.getProperty("rsc.user.table.checksymbol");

    public BooleanRenderer() {
	super();
	setHorizontalAlignment(JLabel.CENTER);
    }
    
    protected void setValue(Object value)  {
	if (value == null) {
	    setText("");
 	} else if (value instanceof Boolean) {
	    setText((((Boolean)value).booleanValue()) ? check : " ");
	} else {
	    setText(value.toString());
	}
    }
}
