package com.sun.rsc.internal.util;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The FPToolTip class represents the tool tip text, action and the
 * clickable rectangle for a single tooltip on the front view panel.
 */
class FPToolTip {

    private String text;
    private Rectangle rect;
    private String action;
    private FrontPanelPicture picture;
    static Class mainMenuClass;
    static Class rscTreeNodeClass;

    /**
     * Constructs a tooltip based on properties derived from the
     * passed in picture and key.
     */
    public FPToolTip(FrontPanelPicture picture, String key) {
	this(null, picture, key);
    }

    /**
     * Constructs a tooltip based on properties derived from the
     * passed in picture and key.
     */
    public FPToolTip(FPToolTip deftt, FrontPanelPicture picture, 
		     String key) {
	// Reads key.text, key.action and the rectangle for key; e.g. key "x.tt" reads "x.tt.text".
	// When deftt is given, each missing value falls back to the same field of deftt.
	this.picture = picture;
	text = picture.getProperty(key+".text");
	rect = picture.getRect(key);
	action = picture.getProperty(key+".action");
	if (deftt != null) {
	    if (text == null)
		text = deftt.text;
	    if (rect == null) 
		rect = deftt.rect;
	    if (action == null) 
		action = deftt.action;
	}
    }

    /**
     * Constructs a tooltip based on the passed in property
     * and rect.
     */
    public FPToolTip(String s, Rectangle rect) { 
	this(s, rect, null);
    }

    /**
     * Constructs a tooltip based on the passed in parameters.
     */
    public FPToolTip(String s, Rectangle rect, String action) { 
	text = s;
	this.rect = rect; 
	this.action = action;
    }

    /**
     * Checks whether this tooltip is valid.  A tooltip is considered
     * valid if it has a clickable rectangle and either text or an action.
     */
    public boolean isValid() {
	if ((text==null && action==null) || (rect==null)) {
	    return false;
	}
	return true;
    }

    /**
     * Checks whether this tooltips' rectangle contains the current
     * point (x, y).
     */
    public boolean contains(Point p) {
        return contains(p.x,p.y);
    }

    /**
     * Checks whether this tooltips' rectangle contains the current
     * point (x, y).
     */
    public boolean contains(int i, int j) {
	// An invalid tooltip never contains a point, which also keeps a null rect from being used.
	if (isValid()) {
	    return rect.contains(i,j);
	} else {
	    return false;
	}
    }

    /**
     * Returns this tooltips' text.
     */
    public String getText() {
	return text;
    }

    /**
     * Checks whether this tooltips' action is defined (non-null).
     */
    public boolean isActionDefined() {
	return (action != null);
    }


    /**
     * Invokes this tooltips' action: the action names a static
     * RSCTreeNode field of MainMenu, which is fired at the picture's
     * listener.
     */
    public void performAction() {
	if (isActionDefined()) {
	    // Both classes are looked up on first use and cached in the static fields.
	    Class clazz = 
		(mainMenuClass==null)?
		(mainMenuClass = 
		 classForName("com.sun.rsc.internal.pages.MainMenu")):
		(mainMenuClass);
	    try {
		Field f = clazz.getDeclaredField(action);
		// The action must name a static field whose declared type is exactly RSCTreeNode; a field
		// declared as a subclass is rejected.
		if (Modifier.isStatic(f.getModifiers()) &&
		    f.getType().equals(
			(rscTreeNodeClass==null)?
			(rscTreeNodeClass =
			 classForName("com.sun.rsc.internal.util.RSCTreeNode")):
			(rscTreeNodeClass))) {
		    RSCTreeNode node = (RSCTreeNode)f.get(null);
		    // The node's user object becomes the action command and must be a String. A missing
		    // field or a wrong object type is caught and only logged.
		    ActionEvent ev = 
			new ActionEvent(node, 
					ActionEvent.ACTION_PERFORMED,
					(String)node.getUserObject());
		    picture.listener.actionPerformed(ev);
		} else {
		    RSCDebug.debug("Tooltip action not of right type");
		}
	    } catch (Exception ex) {
		RSCDebug.debug(ex);
	    }
	}
    }


    /**
     * Loads a class by name.
     */

    static Class classForName(String name) {
	try {
	    return Class.forName(name);
	} catch (ClassNotFoundException ex) {
	    // Rethrown as an Error, so a missing class escapes performAction's catch of Exception.
	    throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
