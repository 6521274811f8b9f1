package com.sun.rsc.internal.util;

import java.awt.Cursor;
import java.awt.Point;
import java.util.Hashtable;
import java.util.Random;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 *  This class represents a variable in the FrontPanelPicture.  Each variable
 *  is associated with a DomainMgr variable and the FrontPanelPicture object
 *  uses this class to determine how the variable is to be displayed in the
 *  picture.
 *
 */
class FPVariable implements Runnable {
	/**
	 * Table mapping the full pathname to the image name to the ImageIcon for
	 * that image.  This allows us to share the same ImageIcon between all
	 * variables that use that image.
	 *
	 */
	private static Hashtable imgTable = new Hashtable();

	private static Random rand = new Random();
	private FrontPanelPicture picture;
	private String propname;
	private String pathprefix;
	private String variable;
	private int refresh;
	private FPToolTip deftt;
	private ImageIcon defimage;
	private Point defimgloc;
	private FPToolTip curtt;
	private PanelPopup curpp = null;
    private String curval;
	private Thread thread;

	/**
	 * Create an object containing a variable in the FrontPanelPicture.
	 *
	 * @param picture    The FrontPanelPicture object to which this variable
	 *					belongs.
	 * @param propname   The base name for this variable in the properties file.
	 * @param pathprefix The pathname to prefix onto each image file associated
	 *					with this variable.
	 */
	public FPVariable(FrontPanelPicture picture, String propname, String pathprefix) {
		this.picture = picture;
		this.propname = propname;
		this.pathprefix = pathprefix;
		this.variable = picture.getProperty(propname+".variable");
		// Without a refresh property the picture's default refresh is used.
		if (picture.getProperty(propname + ".refresh") == null)
			this.refresh = picture.defaultRefresh;
		else
			this.refresh = picture.getInt(propname + ".refresh");
		deftt = new FPToolTip(picture, propname+".def.tt");
		String temp = picture.getProperty(propname+".def.img");
		if (temp == null)
			defimage = null;
		else {
			temp = pathprefix + temp;
			// Icons are cached by full path and shared by every variable using the same file.
			if (imgTable.containsKey(temp))
				defimage = (ImageIcon)imgTable.get(temp);
			else {
				defimage = new ImageIcon(temp);
				imgTable.put(temp, defimage);
			}
		}
		defimgloc = picture.getPoint(propname + ".def.imgloc");
		if (defimage != null && defimgloc != null) {
			synchronized (this) {
				curpp = new PanelPopup(new JLabel(defimage));
				curpp.showPanel(this.picture, defimgloc);
			}
		}
		this.curtt = deftt;
		setDefaultCursor();
		updateValue();
	}

	/**
	 * Return the currently active FPToolTip for this variable.
	 *
	 * @return The FPToolTip.
	 */
	public FPToolTip getCurrentToolTip() {
		return curtt;
	}

    public String getCurrentValue() {
        return curval;
    }

	/**
	 * Return the DomainMgr variable name associated with this variable.
	 *
	 * @return The DomainMgr variable name.
	 */
	public String getVariable() {
		return variable;
	}

	public synchronized void hidePopup() {
		if (curpp != null) {
			curpp.hidePanel();
			curpp = null;
		}
	}

	/**
	 * Updater thread that wakes up every so many seconds based on the refresh
	 * for this variable in order to process changes to the displayed value
	 * of this variable.
	 */
	public void run() {
		updateValue();
		// The first fetch happens at once, then a random pause of 0 to refresh seconds (refresh
		// 30, nextFloat 0.4 gives 12 s) spreads out the polls of variables sharing one refresh.
		long tmp = Math.round(refresh*rand.nextFloat());
		try { Thread.sleep(tmp*1000); } catch (InterruptedException e) { }
		// The loop ends only when stop() clears thread; the interrupt cuts the sleep short and the
		// ignored exception lets the loop recheck the field.
		while (this.thread == Thread.currentThread()) {
			updateValue();
			try { Thread.sleep(refresh*1000); } catch (InterruptedException e) { }
		}
	}

	/**
	 * Set the busy cursor for this component.
	 */
	public void setBusyCursor() {
		if (curpp != null)
			curpp.setCursor(Cursor.getPredefinedCursor(
                Cursor.WAIT_CURSOR));
	}

	/**
	 * Set the default cursor for this component.
	 */
	public void setDefaultCursor() {
		if (curpp != null) {
			if (curtt.isActionDefined())
				curpp.setCursor(Cursor.getPredefinedCursor(
					Cursor.HAND_CURSOR));
			else
				curpp.setCursor(Cursor.getDefaultCursor());
		}
	}

	/**
	 * Start the updater thread for this variable.
	 */
	public void start() {
		// A refresh of 0 starts no thread; the value is fetched once.
		if (refresh != 0) {
			if (this.thread == null) {
				this.thread = new Thread(this);
				this.thread.setName("VariableUpdater " + variable);
				this.thread.setPriority(3);
				this.thread.start();
			}
		} else
			updateValue();
	}

	/**
	 * Stop the updater thread for this variable.
	 *
	 */
	public void stop() {
		if (this.thread != null) {
			// The field is cleared before the interrupt so the woken updater sees null and exits.
			Thread t = this.thread;
			this.thread = null;
			t.interrupt();
		}
	}

	/**
	 * Fetch this variable's value from the DomainMgr and update the
	 * display.
	 */
	public void updateValue() {
		try {
            if (picture.dm.getPlatformSupport(picture.dm).isBatterySupported() || 
				!picture.dm.getPlatformSupport(picture.dm).isBatterySupported()) {
            		updateValue(picture.dm.getVariableByName(getVariable()));
			}
        } catch (Exception e) {
        	// Failures are only logged; the display keeps its last value.
        	RSCDebug.debug(e);
        }
	}

	/**
	 * Take the supplied value and update the display for this variable using
	 * that value.
	 *
	 * @param value The value used to update the display.
	 */
	public void updateValue(String value) {
        // Fired before curval is overwritten so listeners get the old value.
        picture.firePropertyChange(getVariable(), curval, value);
		// Per-value keys come from the value itself: propname "fan" and value "ok" give
		// "fan.val.ok.tt", "fan.val.ok.img" and "fan.val.ok.imgloc".
		String tmpprop = propname+".val."+value+".";
		curval = value;
		curtt = new FPToolTip(deftt, picture, tmpprop+"tt");
		String temp = picture.getProperty(tmpprop+"img");

		ImageIcon image = null;
		Point imgloc = null;
		if (temp != null) {
			temp = pathprefix + temp;
			if (imgTable.containsKey(temp))
				image = (ImageIcon)imgTable.get(temp);
			else {
				image = new ImageIcon(temp);
				imgTable.put(temp, image);
			}
			imgloc = picture.getPoint(tmpprop + "imgloc");
		}
		// A value without its own image, or without its own location, falls back to the defaults.
		if (image == null)
			image = defimage;
		if (imgloc == null)
			imgloc = defimgloc;
		if (image != null) {
			synchronized (this) {
				// The old popup is hidden first so at most one popup is showing.
				if (curpp != null) {
					curpp.hidePanel();
					curpp = null;
				}
				curpp = new PanelPopup(new JLabel(image));
				curpp.showPanel(picture, imgloc);
				if (curtt.isActionDefined())
					curpp.setCursor(Cursor.getPredefinedCursor(
						Cursor.HAND_CURSOR));
			}
		} else {
			// With no image at all, any showing popup is removed.
			synchronized (this) {
				if (curpp != null) {
					curpp.hidePanel();
					curpp = null;
				}
			}
		}
		picture.setDescription();
	}

}
