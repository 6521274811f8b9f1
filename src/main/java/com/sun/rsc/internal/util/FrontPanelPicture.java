package com.sun.rsc.internal.util;

import com.sun.rsc.internal.ssp.SSPAlertEvent;
import com.sun.rsc.internal.ssp.SSPAlertListener;
import com.sun.rsc.internal.ssp.SSPDeviceManager;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * Class for displaying and updating the front panel display.
 * @version 	@(#)FrontPanelPicture.java	1.34	01/07/11 SMI
 * @see FPVariable
 * @see FPToolTip
 */

public class FrontPanelPicture extends JLabel implements MouseListener, 
	Runnable, SSPAlertListener {

    public static String sccs_id = "@(#)FrontPanelPicture.java 1.34 01/07/11 SMI";

    FPToolTip tt[] = null;
    FPVariable var[] = null;
    // we use a hashtable for quick variable lookups
    Hashtable varhash = new Hashtable();

    // host specific info
    String hosttype;
    String propprefix;
    String pathprefix;
    int defaultRefresh;
    
    ResourceBundle bundle;
    public static int varcount;

    protected SSPDeviceManager dm = null;
    protected ActionListener listener = null;
    protected AlertHandler alert2 = null;
    protected static Insets border;


    protected boolean initialized = false;


  /**
   * Create a front panel object 
   */
    public FrontPanelPicture(ActionListener listener) {
	super();
	this.listener = listener;
    }
    /**
     * Display the frontpanel for a particular machine
     * @param dm SSPDeviceManager
     */
    public void initialize(SSPDeviceManager dm) throws Exception {
	int ttcount;
	this.dm = dm;

	// set up alert handling
	try {
	    dm.addSSPAlertListener(this);
	} catch (Exception e) {
	    RSCDebug.debug("Alert handler setup failed.  Alerts will not be received.",
		2);
	    RSCDebug.debugSupport(e);
	}
	
	// The insets go into a static field, so every FrontPanelPicture shares the last value read.
	// getContainingToolTip subtracts them from mouse coordinates, so they must match the empty
	// border set here.
	border = RSCProperties.getInsets("rsc.frontpanel.border");
	setBorder(BorderFactory.createEmptyBorder(border.top, border.left,
	    border.bottom, border.right));

	// Find out what type of system we are monitoring
	try {
	    // Any exception from getSystemType or from loading the bundle lands in the catch below.
	    // That catch always ends by throwing, so the rest of initialize never runs without a
	    // bundle.
	    hosttype = dm.getSystemType();
	    RSCDebug.debug(
		"Front panel display using host type: " + hosttype);
	    bundle = ResourceBundle.getBundle(
		"platform-files." + hosttype + ".platform");
	    
	} catch (Exception dmx) {
	    // check if running in console mode, and return -1 if so
	    if (RSCUtilities.handleException(dmx, this) == -1) {
		TextPanel panel = new TextPanel();
		// This is a dialog panel, not the frontpanel, so we set a 
		// maximum width for the text.
		panel.setMaxWidth(300);
		panel.addText(RSCMessages.getMessage(
		    "The system type is unknown.  Please ensure you have the necessary RSC packages installed and try logging in again."));
		RSCUtilities.showMessageDialog(this,
		    panel, RSCMessages.getMessage(
		    "Unknown System Type"), JOptionPane.ERROR_MESSAGE);
	    }
	    int errcode = 3;
	    RSCException rscex = new RSCException(
		"Unknown System type.  Logging out.", errcode);
	    RSCExceptionHandler eh =
		RSCUtilities.findRSCExceptionHandler(errcode);
	    if (eh != null) {
		eh.handleRSCException(rscex);
	    }
	    throw rscex;
	}


	// Every key below is built from this prefix; for a host type X, the third variable is read
	// from rsc.X.fp.var.2.
	propprefix = "rsc." + hosttype + ".fp.";
	String sep = System.getProperty("file.separator");
	pathprefix = "platform-files" + sep + hosttype + sep;

	// The base image is loaded from a local platform path.
	String baseimage = getProperty(propprefix + "baseimage");
	setIcon(new ImageIcon(pathprefix + baseimage));
	// getInt yields 0 for a missing or non-numeric value, so a missing count gives an empty array
	// rather than an error.
	defaultRefresh = getInt(propprefix + "refresh");

	// Static tooltips are checked before the variable tooltips
	ttcount = getInt(propprefix + "tt.count");
	tt = new FPToolTip[ttcount];
	for (int ttindex=0; ttindex<ttcount; ttindex++) {
		tt[ttindex] = new FPToolTip(this, propprefix + "tt." +
			ttindex);
	}

	varcount = getInt(propprefix + "var.count");
	var = new FPVariable[varcount];
	for (int vi=0; vi < varcount; vi++) {
	    var[vi] = new FPVariable(this, propprefix + "var." + vi, pathprefix);

	    // If two variables report the same name, the later one replaces the earlier in the table,
	    // and updateValue by name reaches only the later one. Both stay in var and still start and
	    // update.
	    varhash.put(var[vi].getVariable(), var[vi]);

	    // start all the variables updating
	    var[vi].start();
	}
	// A non-null tooltip text registers the label with Swing's ToolTipManager; contains() then
	// sets the real text for each mouse position.
	setToolTipText("");

	// listen for mouse clicks and enter/exit to run tooltip actions
	// and change the cursor
	addMouseListener(this);

	// The first update runs on its own thread so initialize returns without waiting. initialized
	// is set last; until then getContainingToolTip returns null, so mouse events and contains()
	// ignore the half-built arrays.
	backgroundUpdateVariables();
	initialized = true;
    } // initialize()


    /**
     * Builds the accessible description by joining each variable's current tooltip text with ". ".
     * Tooltips "Power on" and "Fault" give "Power on. Fault. ".
     */
    public void setDescription() {
	String desc = "";
	if(tt != null) {
	  for(int i = 0; i < var.length; i++) {
	    if(var[i] != null)  {
	      desc += var[i].getCurrentToolTip().getText() + ". ";
	    } // if var
	  } // for
	  getAccessibleContext().setAccessibleDescription(desc);
	} // if tt
    }

    /**
     * Sets the value of the named front panel variable.
     */
    protected void updateValue(String variable, int value) {
	  // added for convenience so that int values do no have to be converted
	  // to String before being passed to updateValue
	  updateValue(variable, Integer.toString(value));
    }


    /**
     * Unknown names are logged at debug level 4 and otherwise ignored.
     */
    protected void updateValue(String variable, String value) {

	// We stuff the variable names into a Hashtable, so make
	// quick work of them here.
	FPVariable fpvar = (FPVariable) varhash.get(variable);
        if (fpvar == null) {
	    RSCDebug.debug(
		"FrontPanelPicture: Can't find variable for " + variable,
		4);
	} else {
            fpvar.updateValue(value);
	}
    }

    /**
     * Each call starts a separate thread that runs updateVariables once.
     */
    public void backgroundUpdateVariables() {
	// update all of the variables
	new Thread(this).start();
    }



    public void updateVariables() {

	if(var != null) {
	    // update each one of the variables
	    for (int i=0; i<var.length; i++) {
		var[i].updateValue();
	    }
	}
    } // updateVariables()

    public void run() {
	updateVariables();
    }


    /**
     * initialized is cleared first, so mouse handling stops matching tooltips before popups close
     * and the variables stop. dm is dereferenced, so initialize must have run.
     */
    public void logout() {

	initialized = false;
	dm.removeSSPAlertListener(this);
	removeMouseListener(this);

	hideAllPopups();
	stopMonitoring();
    }

    /**
     * start monitoring the front panel variables
     */
    public void startMonitoring() {
      // Unlike stopMonitoring, this has no null check; call it only after initialize has built
      // var.
      for(int i = 0; i < var.length; i++) {
        var[i].start();
      } // for
    } // startMonitoring()
  
    /**
     * stop monitoring the front panel variablees
     */
    public void stopMonitoring() {
      if(var != null)  {
        for(int i = 0; i < var.length; i++) {
          var[i].stop();
        } // for
      } // if
    } // stopMontiroing()

    /**
     * close all open popups
     */
    public void hideAllPopups() {
      if(var != null) {
	for(int i = 0; i < var.length; i++) {
	  var[i].hidePopup();
	} // for
      } // var != null
    } // hideAllPopups()

    public void mouseClicked(MouseEvent me) {
	// find the tooltip that corrosponds to the mouse coordinate
	FPToolTip tooltip = getContainingToolTip(me.getX(), me.getY());
	// The busy cursor stays until performAction returns on this thread.
	if (tooltip != null && tooltip.isActionDefined()) {
	    setBusyCursor();
	    tooltip.performAction();
	    setDefaultCursor();
	}
    }

    public void mouseEntered(MouseEvent me) {
	// find the tooltip that corrosponds to the mouse coordinate
	FPToolTip tooltip = getContainingToolTip(me.getX(), me.getY());
	if (tooltip != null && tooltip.isActionDefined()) {
	    // the cursor is over a tooltip with an associated action
	    setHandCursor();
	} else {
	    setDefaultCursor();
	}
    }
    
    public void mouseExited(MouseEvent me) {
	setDefaultCursor();
    }

    public void mousePressed(MouseEvent me) {
	// do nothing
    }
    
    public void mouseReleased(MouseEvent me) {
	// do nothing
    }

   /**
     * Determine if the mouse x,y coordinates is within the 
     * area bounded by an FPToolTip object, and set the tooltip
     * text to that object's text.
     *
     * @param x X coordinate relative to component canvas/border
     * @param y Y coordinate relative to component canvas/border
     * @return true if an FPToolTip contains the x,y coords, false otherwise.
     */
    public boolean contains(int x, int y) {

        FPToolTip tooltip = getContainingToolTip(x, y);
        if (tooltip != null) {
	    if (tooltip.getText() != null) {
		// we aren't using the extended JToolTip class, so we set
		// the text manually
		setToolTipText(tooltip.getText());
	    }
	    return true;
	} else {
	    setToolTipText("");
	    return false;
	}
    }
    
    /**
     * Returns the first match: static tooltips in index order, then each variable's current
     * tooltip. Returns null until initialize finishes.
     */
    protected FPToolTip getContainingToolTip(int x, int y) {
        int count;
	
	if (!initialized) {
	    return null;
	}

        // Correct the x and y coordinates for the border, so that
        // x and y are the 0-based mouse coordinates relative to
        // our canvas.
        x -= border.left;
        y -= border.top;

        count = tt.length;
        for (int i=0; i<count; i++) {
            if (tt[i].contains(x, y)) {
		return tt[i];
            }
        }

        // Check the current tooltips of the variables.

	count = var.length;

	int vi;
        for (vi=0; vi<count; vi++) {
	    FPToolTip vtt = var[vi].getCurrentToolTip();
            if (vtt.contains(x, y)) {
		return vtt;
            }
        } // for
	return null;
    } // getContainingToolTip()


    // private methods


    private void setHandCursor() {
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }

    private void setDefaultCursor() {
        setCursor(Cursor.getDefaultCursor());
	// We also need to reset each of the variables, in
	// case they have different cursors
	for (int vi=0; vi<var.length; vi++) {
	    if (var[vi] != null) {
		var[vi].setDefaultCursor();
	    }
	}
    }

    private void setBusyCursor() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

	// We also need to reset each of the variables, in
	// case they have different cursors
	for (int vi=0; vi<var.length; vi++) {
	    if (var[vi] != null) {
		var[vi].setBusyCursor();
	    }
	}
    }

    /**
     * Redeclared here so that classes in this package, which are not subclasses, can call it;
     * protected also grants access within the declaring class's package.
     */
    protected void firePropertyChange(String propertyName, Object oldValue, 
	Object newValue) {
	
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Return the string corrosponding to a resource bundle key
     * @param key resource bundle key
     * @returns String from the resource bundle
     */
    public String getProperty(String key) {
	try {
	    // Only MissingResourceException is caught. A missing key returns null, but calling this
	    // before initialize has loaded the bundle throws.
	    return bundle.getString(key);
	} catch(MissingResourceException e) {
	   return null;
	}
    }

    /**
     * Return the integer value that corrosponds to the resource 
     * bundle key
     * @param key resource bundle key
     * @returns int value
     */
    public int getInt(String key) {
      try {
        // A missing key makes parseInt see null and throw, as does text like "12 " with a trailing
        // space; both return 0.
        return Integer.parseInt(getProperty(key));
      } catch(Exception e) {
        return 0;
      }
    }

    /**
     * Return the boolean value from the resource bundle
     * @param key resource bundle key
     * @returns boolean value for key
     */
    protected boolean getBoolean(String key) {
        String s;
        boolean b = false;
        s = getProperty(key);
        // Only values starting with a lowercase t or y count as true. "true", "yes" and "y" do;
        // "True" and "1" do not. A missing key is false.
        if (s != null &&
	    (s.startsWith("t") || s.startsWith("y"))) {
	    b = true;
        }
        return b;
    }

    /**
     * returns the font value from the resource bundle
     * @param key resource bundle key
     * @returns font value for key
     */
    protected Font getFont(String key) {
        String s;
        s = getProperty(key);
        // A missing key passes null to Font.decode, which gives a default font rather than null.
        return Font.decode(s);
    }

    /**
     * Returns the dimension value from the resource bundle
     * @param key resource bundle key
     * @returns dimension value for key
     */
    public Dimension getSize(String key) {
	int width;
	int height;
	Dimension s = null;
        try {
          // Reads key.width and key.height; if either is missing or not an integer, the result is
          // null.
          width = Integer.parseInt(getProperty(key + ".width"));
          height = Integer.parseInt(getProperty(key + ".height"));
          s = new Dimension(width, height);
        } catch(Exception e) {
	  s = null;
        }
	return s;
    }
    
    /**
     * Returns the point value from the resource bundle
     * @param key resource bundle key
     * @returns point value for key
     */
    protected Point getPoint(String key) {
	int x;
	int y;
	Point p = null;
        try {
          x = Integer.parseInt(getProperty(key + ".x"));
          y = Integer.parseInt(getProperty(key + ".y"));
          p = new Point(x, y);
        } catch(Exception e) {
	  p = null;
        }
	return p;
    }

    /**
     * Returns the rectangle value from the resoucebundle
     * @param key resource bundle key
     * @returns rectangle value for key
     */
    protected Rectangle getRect(String key) {
	// Needs all four of key.x, key.y, key.width and key.height, or returns null. With x=10 and
	// width=30, contains() accepts x from 10 through 39, because Rectangle excludes its right and
	// bottom edge.
	Point p = getPoint(key);
	Dimension d = getSize(key);
	
	if (p != null && d != null) {
	    return new Rectangle(p, d);
	} else {
	    return null;
	}
    }
    
    /**
     * Determines if the x,y coordinate is within the rectangle value from the resoucebundle
     * @param key resource bundle key
     * @param x  x parameter to determine if it is located within the key rectangle
     * @param y  y parameter to determine if it is located within the key rectangle 
     * @returns true if x,y is within the rectangle of the key, false otherwise.
     */
    protected boolean contains(String key, int x, int y) {
	Rectangle r = getRect(key);
	if (r == null) {
	    return false;
	}
	
	return r.contains(x, y);
    }


    /**
     * Returns an insets object from the resource bundle
     * @param key resource bundle key
     * @returns insets object for key
     */
    protected Insets getInsets(String key) {
	int top;
	int left;
	int bottom;
	int right;
	Insets i = null;
        try {
          // All four of key.top, key.left, key.bottom and key.right must parse, or the result is
          // null.
          top = Integer.parseInt(getProperty(key + ".top"));
          left = Integer.parseInt(getProperty(key + ".left"));
          bottom = Integer.parseInt(getProperty(key + ".bottom"));
          right = Integer.parseInt(getProperty(key + ".right"));
          i = new Insets(top, left, bottom, right);
        } catch(Exception e) {
	  i = null;
        }
	return i;
    }

    /**
     * Examine all received alerts.
     * An alert with ID 3 triggers an update of the front panel variables.
     * @param alert SSPAlertEvent
     */
    public void alertGenerated(SSPAlertEvent alert) {
	int id;
	id = alert.getID();
	
	// Only ID 3 is acted on. The update runs on the thread that delivers the alert, not on a new
	// one.
	switch(id) {
	    case 3:
		updateVariables();
		break;
	}
    } // alertGenerated()


} // class FrontPanelPicture
