package com.sun.rsc.internal.util;

import java.awt.Cursor;
import java.awt.Point;
import java.util.Hashtable;
import java.util.Random;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * The FPVariable class represents an RSC variable on the front view panel.
 * It contains tooltip text and popup graphic data for all possible values
 * for that variable.  Each graphic that is popped up may also have it's own
 * unique tooltip information
 */
class FPVariable implements Runnable {
    /**
     * Shared by all variables and keyed by full path, so each image file is loaded once.
     */
    private static Hashtable imgTable = new Hashtable();
    private static Random rand = new Random();
    private FrontPanelPicture picture;
    private String propname;
    private String pathprefix;
    private String variable;
    private int instance;
    private int refresh;
    private FPToolTip deftt;
    private ImageIcon defimage;
    private Point defimgloc;
    private FPToolTip curtt;
    private PanelPopup curpp = null;
    private String curval;

    private Thread thread;

    /**
     * Constructs a new FPVariable based on the property name and the
     * path prefix. 
     */
    public FPVariable(FrontPanelPicture picture, String propname, 
		      String pathprefix) {
	this.picture = picture;
	this.propname = propname;
	this.pathprefix = pathprefix;
	// Properties read are <propname>.variable, .instance (default 0) and .refresh in seconds
	// (default picture.defaultRefresh).
	variable = picture.getProperty(propname+".variable");
	instance = 0;
        if (picture.getProperty(propname+".instance") != null) {
	    instance = picture.getInt(propname+".instance");
	}

        if (picture.getProperty(propname+".refresh") == null) {
            refresh = picture.defaultRefresh;
	} else {
	    refresh = picture.getInt(propname+".refresh");
	}

	// Grab some information from the property file

	deftt = new FPToolTip(picture, propname+".def.tt");
	
        String name = picture.getProperty(propname+".def.img");

	if (name == null) {
	    defimage = null;
	}
	else {
	    name = pathprefix+name;
	    
	    if (imgTable.containsKey(name)) {
		defimage = (ImageIcon)imgTable.get(name);
	    }
	    else {
		defimage = new ImageIcon(name);
		imgTable.put(name, defimage);
	    }
	}

	// The default popup is shown only when both an image and a location are configured.
	defimgloc = picture.getPoint(propname+".def.imgloc");

	// Create a new panel box

	if (defimage != null && defimgloc != null) {
	    synchronized(this) {
		curpp = new PanelPopup(new JLabel(defimage));
		curpp.showPanel(this.picture, defimgloc);
	    }
	}

	curtt = deftt;
	setDefaultCursor();
    }

    /**
     * Returns this variables' current tooltip
     */

    public FPToolTip getCurrentToolTip() {
	return curtt;
    }

    /**
     * Returns this variables' current value
     */

    public String getCurrentValue() {
	return curval;
    }

    /**
     * Returns this variables' identifying string
     */

    public String getVariable() {
	return variable;
    }

    /**
     * Returns this variables' instance
     */

    public int getInstance() {
	return instance;
    }

    /**
     * Updates this variables' value, using the variable and instance
     */

    public void updateValue() {
	try {
	    if (picture.dm.getPlatformSupport(picture.dm).isBatterySupported() || 
		!picture.dm.getPlatformSupport(picture.dm).isBatterySupported()) {
		updateValue(picture.dm.getVariableByName(getVariable(),
							 getInstance()));
	    }
        } catch (Exception ex) {
	    // A failed read is only logged, and the display keeps its previous value.
	    RSCDebug.debug(ex);
	}
    }

    /**
     * Updates this variables' current value
     */

    public void updateValue(String value) {
	// Fired before curval changes, so listeners receive the previous value.
	picture.firePropertyChange(getVariable(), curval, value);
	// E.g. propname "led" and value "on" give the keys "led.val.on.tt", "led.val.on.img" and
	// "led.val.on.imgloc".
	String prefix = propname+".val."+value+".";

	curval = value;

	curtt = new FPToolTip(deftt, picture, prefix+"tt");

        String img = picture.getProperty(prefix+"img");

	ImageIcon image = null;
	Point p = null;
	if (img != null) {
	    img = pathprefix+img;
	    if (imgTable.containsKey(img)) {
		image = (ImageIcon)imgTable.get(img);
	    }
	    else {
		image = new ImageIcon(img);
		imgTable.put(img, image);
	    }
	    // The location is read only for a value-specific image. Otherwise the image and the
	    // location each fall back to the default.
	    p = picture.getPoint(prefix+"imgloc");
	}

	if (image == null) {
	    image = defimage;
	}
	if (p == null) {
	    p = defimgloc;
	}


	if (image != null) {
	    // Create a new panel box and pop it up
	    synchronized(this) {
		// The old popup is hidden before the new one is shown, so at most one popup is shown for
		// this variable.
		if (curpp != null) {
		    curpp.hidePanel();
		    curpp = null;
		}

		curpp = new PanelPopup(new JLabel(image));
		curpp.showPanel(picture, p);
		if (curtt.isActionDefined()) {
		    curpp.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		}
	    }
	    
	}
	else if (curpp != null) {
	    // No image for this value, hide the current panel box
	    synchronized(this) {
		// A value with neither its own image nor a default image hides the popup.
		if (curpp != null) {
		    curpp.hidePanel();
		    curpp = null;
		}
	    }
	}

	picture.setDescription();
    }

    /**
     * Hides the current popup image on the screen, if any
     */

    public synchronized void hidePopup() {
	if (curpp != null) {
	    curpp.hidePanel();
	    curpp = null;
	}
    }

    /**
     * Sets the cursor on the current popup image: a hand cursor if the
     * current tooltip has an action, the default cursor otherwise
     */
    public void setDefaultCursor() {
	if (curpp != null) {
	    if (curtt.isActionDefined()) {
		curpp.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	    }
	    else {
		curpp.setCursor(Cursor.getDefaultCursor());
	    }
	}
    }

    /**
     * Sets the current popup image's cursor to the busy cursor.
     */

    public void setBusyCursor() {
	if (curpp != null) {
	    curpp.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}
    }

    /**
     * Starts the VariableUpdater thread for the front view panel, or
     * updates the value once if no refresh rate is set.
     */

    public void start() {
	// now the thread
	if (refresh != 0) {
	    // Calling start again while the thread is running does not create a second thread.
	    if (thread == null) {
		thread = new Thread(this);
		thread.setName("VariableUpdater "+variable);
		// Runs below normal priority: 5 minus 2 gives 3.
		thread.setPriority(Thread.NORM_PRIORITY-2);
		thread.start();
	    }
	}
	else {
	    // A refresh of 0 updates once and starts no thread.
	    updateValue();
	}
    }

    /**
     * Stops the VariableUpdater thread for the front view panel.
     */

    public void stop() {
	if (thread != null) {
	    Thread t = thread;
	    // The field is cleared before the interrupt, so run's loop finds on waking that it is no
	    // longer this variable's thread and ends, even after a new start.
	    thread = null;
	    t.interrupt();
	}
    }

    /**
     * Throws off an initial value update, and then continually updates
     * the FPVariable value based on that variable's specified refresh
     * rate.
     */
    public void run() {
	updateValue();
	// for a random sleep to spread refresh accross
	// the refresh interval
	long time = Math.round(refresh*rand.nextFloat());
	try {
	    // E.g. refresh 30 and nextFloat 0.4 give a first delay of 12 s; the delay always falls
	    // within 0 to 30 s.
	    Thread.currentThread().sleep(time*1000);
	}
	catch (InterruptedException ex) {}

	while (thread == Thread.currentThread()) {
	    updateValue();
	    try {
		Thread.currentThread().sleep(refresh*1000);
	    }
	    catch (InterruptedException ex) {}
	}
    } // end run
}
