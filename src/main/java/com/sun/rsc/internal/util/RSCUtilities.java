package com.sun.rsc.internal.util;

import com.sun.rsc.internal.ssp.SSPDeviceManager;
import com.sun.rsc.internal.ssp.SSPDeviceNotRespondingException;
import com.sun.rsc.internal.ssp.SSPInvalidDataOnDeviceException;
import com.sun.rsc.internal.ssp.SSPInvalidParameterException;
import com.sun.rsc.internal.ssp.SSPOperationNotPermittedException;
import com.sun.rsc.internal.ssp.SSPOperationNotSupportedException;
import com.sun.rsc.internal.ssp.SSPSessionInactiveException;
import com.sun.rsc.internal.ssp.SSPUser;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * This class is a collection of useful methods and constants.
 *
 * @version 1.35
 * @see RSCExceptionHandler
 * @see HelpFrame
 */
public class RSCUtilities {
    public static String sccs_id =
    "@(#)RSCUtilities.java 1.35 01/10/03 SMI";

    private static final String defaultVersion = "2.2";
    private static String version = null;
    private static String longversion = null;
    private static boolean versionInited = false;

    public static final int PERM_NONE = 0;
    public static final int PERM_CONSOLE = 1;
    public static final int PERM_ADMIN = 2;
    public static final int PERM_USER = 3;
    public static final int PERM_RESET = 4;

    public static final int SEVERITY_UNKNOWN = -1;
    public static final int SEVERITY_IGNORE = 0;
    public static final int SEVERITY_RECOVERABLE = 1;
    public static final int SEVERITY_DISCONTINUE_OP = 2;
    public static final int SEVERITY_LOGOUT = 3;
    public static final int SEVERITY_RESET_RSC = 4;
    public static final int SEVERITY_QUIT = 5;
    
    private static final int SEVERITY_MAX = 5;

    private static Hashtable handlers = new Hashtable();
    private static SSPUser user = null;

    /**
     * Processes started by launchTelnet, held until killConsoleProcesses.
     */
    protected static Vector plist = new Vector();
    /**
     * Shared across positionWindow calls so that large windows can cascade from the previous
     * placement.
     */
    private static Point lastloc = null;
    private static JApplet applet = null;
    private static JFrame frame = null;
    /**
     * Open help frames, most recently used first.
     */
    protected static Vector hfv = new Vector();

    private static final String telnetCmdProp = "rsc.telnet.command.";

    /**
     *	Show a modal dialog to the user.
     *
     *  @param parentComponent	the parent Component for the dialog
     *  @param message			the message to display
     *  @param title			the dialog title
     *  @param messageType		not used; an information message is
     *                  		always shown
     */
    public static void showMessageDialog(Component parentComponent,
			Object message, String title, int messageType) {
	// Only a localized Close button is offered, whatever messageType says.
	String valueList[] = { RSCMessages.getMessage("Close") };
	JOptionPane op = new JOptionPane(message, JOptionPane.INFORMATION_MESSAGE,
					 JOptionPane.DEFAULT_OPTION, null,
					 valueList, valueList[0]);
	Dialog dialog = op.createDialog(parentComponent, title);
    	dialog.setResizable(false);
	// The dialog is modal, so getValue below sees the button that closed it.
	dialog.show();

	//  don't return until dialog isn't visible
        Object selectedValue = op.getValue();
    }

    /**
     *	Prompt the user for some option.
     * 
     *  @param parentComponent	the parent Component for the dialog
     *  @param message	the message to be placed in the dialog
     *  @param messageType		0 to offer Yes and No options
     */
    public static int showConfirmDialog (Component parentComponent, Object message, 
						String title, int messageType) {
	Object selectedValue;
   	String valueList[] = null;
    	if (messageType == 0) {
		valueList = new String[]{ RSCMessages.getMessage("Yes"),
			       	RSCMessages.getMessage("No") };
	}
    	// No is the initial selection, so confirming without choosing answers No.
    	JOptionPane op = new JOptionPane(
				message, JOptionPane.QUESTION_MESSAGE,
				JOptionPane.DEFAULT_OPTION, null,
				valueList, valueList[1]);
        Dialog dialog = op.createDialog (parentComponent, title);
  	dialog.setResizable (false);
  	dialog.show ();

   	//  don't return until dialog isn't visible
   	selectedValue = op.getValue ();

   	// Closing the dialog without pressing a button leaves a value other than Yes, so only Yes
   	// returns 0.
   	if (valueList[0].equals (selectedValue))
    		return 0;
    	else
     		return 1;
    }

    /**
     *	Warn the user about a risky operation.
     * 
     *  @param parentComponent	the parent Component for the dialog
     *  @param message	the message to be placed in the dialog
     *  @param messageType		0 to offer Yes and No options
     */
    public static int showWarningConfirmDialog (Component parentComponent, 
	    Object message, String title,
	    int messageType) {
   	Object selectedValue;
    	String valueList[] = null;
    	if (messageType == 0) {
		valueList = new String[]{ RSCMessages.getMessage("Yes"),
			       	RSCMessages.getMessage("No") };
	}
        JOptionPane op = new JOptionPane(message, JOptionPane.WARNING_MESSAGE,
					 JOptionPane.DEFAULT_OPTION, null,
					 valueList, valueList[1]);
        Dialog dialog = op.createDialog(parentComponent, title);
  	dialog.setResizable(false);
  	dialog.show();

     	//  don't return until dialog isn't visible
        selectedValue = op.getValue();

        // As in showConfirmDialog, No is preselected and only Yes returns 0.
        if (valueList[0].equals(selectedValue))
    	    return 0;
        else
    	    return 1;
    }

    /**
     *  Set the mnemonic on the passed JComponent.  The mnemonic character
     *  is obtained from the RSCProperties table given the passed key.
     *  <code>JButton</code>s, <code>JRadioButton</code>s,
     *  <code>JCheckBox</code>es and <code>JLabel</code>s are acceptable
     *  components.
     *
     *  @param c  the <code>JComponent</code> who's mnemonic is to be set
     *  @param key  the key into the resources that provides the mnemonic
     */
    public static void setMnemonicForComponent(JComponent c, String key) {
        char m = RSCProperties.getChar(key);
        // A space means no mnemonic is configured, and the component is left unchanged. Components
        // of other types are also left unchanged.
        if (m != ' ') { 
	    if (c instanceof JButton) { 
	    	AbstractButton b = (JButton) c; 
	    	// When neither the character nor its lower-case form occurs in the text, it is
	    	// appended in parentheses so the underline has a character to mark; for example,
	    	// "Open" with X becomes "Open (X)".
	    	if (isAsianMnemonic (c, m))
		    b.setText (b.getText() + " (" + m +  ")");
	    	b.setMnemonic(m); 
	    } else { 
	    	if (c instanceof JRadioButton) { 
	    	    AbstractButton b = (JRadioButton) c; 
	    	    if (isAsianMnemonic (c, m))
 		    	b.setText (b.getText() + " (" + m + ")");
	    	    b.setMnemonic(m); 
	    	} else { 
	    	    if (c instanceof JCheckBox) { 
  	    	    	AbstractButton b = (JCheckBox) c; 
	    	    	if (isAsianMnemonic (c, m))
 		    	    b.setText (b.getText() + " (" + m + ")");
	    	    	b.setMnemonic(m); 
	    	    } else { 
	            	if (c instanceof JLabel) { 
	    	    	    JLabel l = (JLabel) c; 
	    	    	    if (isAsianMnemonic (c, m))
 		    	    	l.setText (l.getText() + " (" + m + ")");
			    l.setDisplayedMnemonic (m);
	    	    	} 
		    } 
		} 
            } 
        } 
    }

    /**
     *  Return true, if the passed mnemonic character is different
     *  from others in a string..
     */
    public static boolean isAsianMnemonic (JComponent c, char m) { 
	// Only the character as given and its lower-case form are searched for. Components of any
	// other type always yield true.
	if (c instanceof JButton) {
	    AbstractButton b = (JButton) c;
	    if (   (b.getText().indexOf (m) <= -1) && 
	    	  (b.getText().indexOf (Character.toLowerCase(m)) <= -1) )
		return true;
	    else
		return false;
	} 
	else {
	    if (c instanceof JRadioButton) {
	    	AbstractButton b = (JRadioButton) c;
	    	if (   (b.getText().indexOf (m) <= -1) && 
	    	       (b.getText().indexOf (Character.toLowerCase(m)) <= -1) )
		    return true;
	   	else
		    return false;
	    } 
	    else {
	    	if (c instanceof JCheckBox) {
	    	    AbstractButton b = (JCheckBox) c;
	    	    if (   (b.getText().indexOf (m) <= -1) && 
	    		   (b.getText().indexOf (Character.toLowerCase(m)) <= -1) )
		    	return true;
	   	    else
		    	return false;
	    	} 
	    	else {
	            if (c instanceof JLabel) {
	    	        JLabel l = (JLabel) c;
	    	        if ( (l.getText().indexOf (m) <= -1) && 
	    	 	     (l.getText().indexOf (Character.toLowerCase(m)) <= -1) )
		    	    return true;
	   	        else
		    	    return false;
		    } 
		    else
	    		return true;
		} 
	    } 
        } 
    }

    /**
     *  A convenience utility for determining the RSC GUI version.
     *  This is based on the build version that is stored in
     *  resource file.  The first time this method is called it will 
     *  parse the file later calls will be at cost of a method
     *  invocation.
     *
     *  @return RSC GUI software version or the default version if the
     *          software was unable to determine the version.
     */
    public static String getGUIVersion() {
	return (getGUIVersion (false));
    }

    /**
     *  A convenience utility for determining the RSC GUI version,
     *  including the build number when one is available.
     *  This is based on the build version that is stored in
     *  resource file.  The first time this method is called it will 
     *  parse the file later calls will be at cost of a method
     *  invocation.
     *
     *  @return RSC GUI software version or the default version if the
     *          software was unable to determine the version.
     */
    public static String getGUILongVersion() {
	return (getGUIVersion (true));
    }


    /**
     * Returns the short form, or the long form when longversion is true. Both come from the same
     * one-time lookup.
     */
    public static String getGUIVersion (boolean longversion) {
	if (!versionInited) {
	    // Set before the lookup, so a missing bundle is never searched for again and later calls
	    // return defaultVersion.
	    versionInited = true;

	    try {
		ResourceBundle rb = ResourceBundle.getBundle(
			"com.sun.rsc.internal.util.version");
		// Major and minor are required. If either is missing, the outer catch leaves version null
		// and defaultVersion is returned.
		String majorVersion = rb.getString("rsc.version.major");
		String minorVersion = rb.getString("rsc.version.minor");
		// Micro and build are optional.
		String microVersion = null;
		try {
		    microVersion = rb.getString("rsc.version.micro");
		} catch (MissingResourceException mre) { ; }

		String build = null;
		try {
		    build = rb.getString("rsc.version.build");
		} catch (MissingResourceException mre) { ; }

		version = majorVersion + "." + minorVersion;
		if (microVersion != null) {
		    version = version + "." + microVersion;
		}
		// Qualified because the parameter of the same name hides this field.
		RSCUtilities.longversion = version;
		if (build != null) { 
		    int bv = 0;
		    try { 
			bv = Integer.parseInt (build);
		    } catch (NumberFormatException nfe) {}
		    // A build of 0, or one that is not a number, is left out. Example: major 2, minor 2,
		    // micro 1, build 7 give "2.2.1" and "2.2.1 build 7".
		    if (bv != 0)
		    	RSCUtilities.longversion = RSCUtilities.longversion + 
				 " build " + build;

		}
	    } catch (MissingResourceException eio) {
		version = null;
	    }
	}
	if (version == null) {
	    return defaultVersion;
	} else { 
	    if (longversion)
	    	return RSCUtilities.longversion;
	    else
	    	return version;
        }
    }

    public static SSPUser getUser() {
	return user;
    }

    public static String getUsername() {
	// Requires that setUser has been called with a non-null user.
	return user.getUsername();
    }

    public static void setUser(SSPUser u) {
	user = u;
    }

    /**
     * Return true if the logged in user has the passed permission.
     */
    public static boolean checkPermission(int permission) {
	// With no logged-in user, every permission, even PERM_NONE, is refused.
	if (user == null) 
		return false;

	boolean permit;
	switch (permission) {
	case PERM_NONE:
		permit = true;
		break;
	case PERM_CONSOLE:
		permit = user.getPermissions().getConsolePermission();
		break;
	case PERM_ADMIN:
		permit = user.getPermissions().getEnvironmentalAdminPermission(); 
		break;
	case PERM_USER:
		permit = user.getPermissions().getUserAdminPermission();
		break;
	case PERM_RESET:
		permit = user.getPermissions().getResetPowerPermission();
		break;
	// Unknown permission codes are refused.
	default:
		permit = false;
		break;
	}
	return permit;
    }

    /**
     *  Construct a file URL string given a local path.
     * 
     *  @param path				the local pathname of the item
     */
    public static String createURLString(String path) {
	// The path must be non-empty, and only a leading '/' marks it absolute. Example: "docs/a.html"
	// with user.dir "/home/x" gives "file:/home/x/docs/a.html". Where the separator is not '/',
	// every '/' is replaced after the string is built, including those in user.dir.
	char separator = System.getProperty("file.separator").charAt(0);
	StringBuffer urlString = new StringBuffer("file:");

	// If it's a relative path, use the current directory
	if (path.charAt(0) != '/') {
	    urlString.append(System.getProperty("user.dir"));
	    urlString.append('/');
	} 
	urlString.append(path);

	String url = urlString.toString();
	if (separator != '/') {
	    url = url.replace('/', separator);
	}
	return url; 
    }

    /**
     * Checks c itself first, then each ancestor through getParent; returns null when none matches.
     */
    public static Object findParentOfType(Component c, Class aClass) {
	if (c == null) 
		return null;

	if (aClass.isInstance(c)) 
		return c;
	else
		return findParentOfType(c.getParent(), aClass);
    }

    public static boolean checkIPAddr(String s) {
	StringTokenizer st = new StringTokenizer(s, ".");
	int i = 0;
	Integer octet = new Integer(0);
	while (st.hasMoreTokens()) {
		i++;
		String token = st.nextToken();
		try {
			octet = new Integer(Integer.parseInt(token));
		} catch (NumberFormatException e) {
			return false;
		}
		if ( octet.intValue() < 0 || octet.intValue() > 255) {
			return false;
		}
	}
	if (i != 4)
		return false;
	else
		return true;
    }

    /**
     * Any exception, including one from a null mgr, yields an empty name; getWindowTitle then
     * returns the title alone.
     */
    public static String getHostname(SSPDeviceManager mgr) {
    	String hostname = "";
	try {
		hostname = mgr.getHostname();
	} catch (Exception e) {
		hostname = "";
	}
	return hostname;
    }

    /**
     *
     * Create a window title which includes the hostname of the
     * current device.
     *
     * @param mgr	a reference to the device manager that holds 
     *                  the hostname information
     * @param title	the string to be appended to the end of the
     *                  window title
     */
    public static String getWindowTitle (SSPDeviceManager mgr, String title) {
	    String hostname = getHostname(mgr);
	    if (hostname.length() > 0) {
		    return RSCMessages.getFormattedMessage("{0}: {1}", 
			hostname, title);
	    } else {
		    return title;
	    }
    }
    
    /**
     * Looked up on first use by positionWindow and cached.
     */
    private static Class windowClass;

    /**
     *  Position a Window based on the dimensions and position of the 
     *  passed Component.
     * 
     *  @param currentWin a reference to the Window that needs to be 
     *  					re-positioned
     *  @param c          Component whose position and size the 
     *                        current Window's position will be based upon 
     */
    public static void positionWindow(Window currentWin, Component c) {
	/* Guard for null Window. */
	if (currentWin == null)
	     	return;

	/* Null comp.  Parent receiver based on main frame */
	if (c == null) {
		// With no reference component the main frame is used. If the window being placed is the
		// main frame itself, c stays null and the window is centred on the whole screen.
		if (currentWin != RSCUtilities.getMainFrame())
			c = RSCUtilities.getMainFrame();
	}

	/* Get the top-level compontent container of Comp c */
	Window win = (Window) RSCUtilities.findParentOfType(c, windowClass == null?
	    (windowClass = RSCUtilities.classForName("java.awt.Window")) : windowClass);

	/* Get the screen dimension */
	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

	/* Determine XY offset from top left corner of screen */
	Dimension windowSize;
	Point location;
	// With neither an enclosing window nor a component, the whole screen is the reference area.
	if (win == null && c == null) { 
		location = new Point(0, 0);
		windowSize = screenSize;
	} else {
		if (win == null) {
			// c lies in no Window; getLocationOnScreen requires c to be showing on screen.
			location = c.getLocationOnScreen();
			windowSize = c.getSize();
		} else {
			location = win.getLocation();
			windowSize = win.getSize();
		}
	}

	/* Get the current window size */
	Dimension curWinSize = currentWin.getSize();

	Point tmplocation;
	int delta = 50;  // max size of nuissance border
	// heuristic for demarkating when the applet is nearly full screen sized;
	// offsetting needs a previously recorded location
	if (    lastloc != null
	     && (windowSize.width - delta < curWinSize.width)
     	     && (windowSize.height - delta < curWinSize.height) ) {
	    // A window almost as large as its reference (within 50 pixels in both dimensions) would
	    // cover it if centred. It is therefore placed 30 pixels down and right of the last
	    // recorded location instead.
	    int d = 30;	/* The offset in XY */

		tmplocation = new Point();
		// Example: lastloc.x 250, screen width 1024, window width 800. x becomes 280, and 280+800
		// exceeds 1024, so x is pulled back by 1024-800=224 to 56.
		tmplocation.x = lastloc.x + d;	
		tmplocation.y = lastloc.y + d;	
		// Clearing lastloc lets the check below record this new location, so the next cascaded
		// window steps on from here.
		lastloc = null;	/* Set it to implicitly 
				       			null for code below */
        	if ((tmplocation.x + curWinSize.width) > screenSize.width) 
			tmplocation.x = tmplocation.x - 
					(screenSize.width - curWinSize.width); 
        	if ((tmplocation.y + curWinSize.height) > screenSize.height)
			tmplocation.y = tmplocation.y - 
					(screenSize.height - curWinSize.height);
	} else {
		/* Move top-level window relative to center of parent */

		/* Define the center of the window */
		location.x = location.x + (windowSize.width/2);
		// Example: a reference at (100,100) sized 600x400 and a window of 200x100 give a centre of
		// (400,300) and a top-left corner of (300,250).
		location.y = location.y + (windowSize.height/2);

		/* Determine the top-left corner of the window. */
		tmplocation = new Point();
		tmplocation.x = location.x - (curWinSize.width/2);
		tmplocation.y = location.y - (curWinSize.height/2);
	
		/* If the window is bigger than the screen, 
		 * or not completely visible
		 */
        	if ((tmplocation.x + curWinSize.width) > screenSize.width) 
                	tmplocation.x = screenSize.width - curWinSize.width; 
        	if ((tmplocation.y + curWinSize.height) > screenSize.height)
                	tmplocation.y = screenSize.height - curWinSize.height;

        	// Clamping to zero runs after the right and bottom correction, so a window larger than
        	// the screen keeps its top-left corner visible.
        	if (tmplocation.x < 0) tmplocation.x = 0;  
        	if (tmplocation.y < 0) tmplocation.y = 0;  
	}	

	// Only the first placement, or the one right after a cascade, records lastloc; ordinary
	// centred placements keep the earlier value.
	if (lastloc == null) 
		lastloc = new Point(tmplocation);

	/* Finally, set the location of the top-level window */
	currentWin.setLocation(tmplocation);
    }

    /**
     *  Convenience utility for setting the current Applet
     *  for the utilities that want/need to reference applet
     *  information.
     *
     *  @param applet Java Applet object
     */
    public static void setApplet(JApplet applet) {
	RSCUtilities.applet = applet;
    }

    /**
     *  Convenience utility for returning the current Applet.
     */
    public static JApplet getApplet() {
	return RSCUtilities.applet;
    }

    /**
     *  Convenience utility for setting the current MainFrame
     *  for the utilities that want/need to reference application
     *  information.
     *
     *  @param frame Java JFrame object
     */
    public static void setMainFrame(JFrame frame) {
	RSCUtilities.frame = frame;
    }

    /**
     *  Convenience utility for returning the current MainFrame.
     */
    public static JFrame getMainFrame() {
	return RSCUtilities.frame;
    }

    public static void showHelp() {
	showHelp(RSCProperties.getProperty("rsc.doc.home"));
    }

    public static void showHelp(URL page) {
	showHelp(page.toExternalForm());
    }

    public static void showHelp(String page) {
	String sep = System.getProperty("file.separator");
        // Pages are opened from the rsc.doc.dir directory under the current working directory.
        String filename = (new StringBuffer("file:" +
			System.getProperty("user.dir") +
			sep + RSCProperties.getProperty("rsc.doc.dir") +
			sep + page)).toString();
	int i;
	// The first visible frame is reused and moved to the head of hfv, so the most recently used
	// frame is found first next time.
	for (i = 0; i < hfv.size(); i++) {
		HelpFrame hf = (HelpFrame) hfv.elementAt(i);
		if (hf.getState() == Frame.ICONIFIED)
			hf.setState (Frame.NORMAL);
		hf.toFront();
		hf.requestFocus();

		if (hf.isVisible()) {
			hfv.removeElement(hf);
			hfv.insertElementAt(hf, 0);
			hf.toFront();
			hf.loadPage(filename);
			return;
		}
	}
	// A new frame is created only when no visible one exists.
	HelpFrame hf = new HelpFrame(filename);
	if (hf.getState() == Frame.ICONIFIED)
		hf.setState (Frame.NORMAL);
	hf.toFront();
	hf.requestFocus();

	hfv.insertElementAt(hf, 0);
    }

    /**
     * Drops the frame from the list that showHelp searches for reuse.
     */
    public static void removeHelpFrame(HelpFrame hf) {
	hfv.removeElement(hf);
    }

    public static void showHelp(JApplet app) {
	showHelp(app, RSCProperties.getProperty("rsc.doc.home"));
    }

    public static void showHelp(JApplet app, String page) {
	if (app != null) {
		String filename = 
			RSCProperties.getProperty("rsc.doc.dir") + "/" + page;
		URL url = null;
		try {
			url = new URL(app.getDocumentBase(), filename);
			// The fixed target name "RSCHelp" lets the browser reuse one window for all help
			// pages.
			app.getAppletContext().showDocument (url, "RSCHelp");
		} catch (MalformedURLException mue) {
			RSCDebug.debug("Couldn't display help.  Malformed URL.",
				2);
			RSCDebug.debug("\t\"" + filename + "\"",
				3);
		}
	} else {
		String base_dir = System.getProperty("user.dir");
		String sep = System.getProperty("file.separator");
		// Strips the last directory: user.dir "/opt/rsc/bin" gives the base "/opt/rsc/". With no
		// separator, lastsep is -1 and the base is empty, so the path becomes relative.
		int lastsep = base_dir.lastIndexOf(sep);
		base_dir = base_dir.substring(0, lastsep+1);
		String filename = base_dir + RSCProperties.getProperty("rsc.doc.dir") + 
		      	sep + page;	
	      	HelpFrame hf = new HelpFrame(filename);
	}
    }

    /**
     *  A generic exception handler for RSCExceptions.
     *
     *  @param e	the exception we received
     *  @param target	the target GUI component for any error dialogs
     *  @return  a level specifiying the recommended action.  For example
     *  		SEVERITY_RECOVERABLE indicates that the problem wasn't a
     *  		serious one, and the code can carry on with it's business.
     *  		A returned value of SEVERITY_DISCONTINUE_OP indicates that
     *  		the code needs to take some action to restore order (such
     *  		as acquiring access to a particular service.)
     */
    public static int handleException(Exception e, Component target) {
	// Every exception is logged first. Types not handled below get no dialog and return
	// SEVERITY_UNKNOWN.
	RSCDebug.debug (e);

	if (e instanceof SSPSessionInactiveException) {
		/*
		 * The session is inactive
		 */
		TextPanel mess = new TextPanel();
		mess.setMaxWidth(300);
		mess.addText(RSCMessages.getMessage("The operation could " +
				"not be completed because the RSC " +
				"connection has been lost."));
		mess.addBreak();
		mess.addText(
			RSCMessages.getMessage("Please re-establish the connection " +
				"and try again."));
		showMessageDialog(target, mess, 
			RSCMessages.getMessage("Connection Lost"),
			JOptionPane.ERROR_MESSAGE); 
		// A lost connection and invalid device data both return SEVERITY_LOGOUT; the other handled
		// cases return a lower level.
		return SEVERITY_LOGOUT;
	} else if (e instanceof SSPOperationNotSupportedException) {
		/*
		 * Requested operation is not supported
		 */
		TextPanel mess = new TextPanel();
		mess.setMaxWidth(300);
		mess.addText(
			RSCMessages.getMessage("The requested operation is " +
				"not supported."));
		showMessageDialog(target, mess, 
			RSCMessages.getMessage("Operation Not Supported"),
			JOptionPane.ERROR_MESSAGE); 
		return SEVERITY_RECOVERABLE;
	} else if (e instanceof SSPDeviceNotRespondingException) {
		/*
		 * Device is not responding
		 */
		TextPanel mess = new TextPanel();
		mess.setMaxWidth(300);
		mess.addText(RSCMessages.getMessage("The operation could " +
				"not be completed because the RSC " +
				"device is not responding."));
		mess.addBreak();
		mess.addText(
			RSCMessages.getMessage("Please try again later or log " +
				"out and log back into RSC."));
		showMessageDialog(target, mess,
			RSCMessages.getMessage("No Response"),
			JOptionPane.ERROR_MESSAGE);
		return SEVERITY_DISCONTINUE_OP;
	} else if (e instanceof SSPInvalidParameterException) {
		/*
		 * Invalid parameter
		 */
		TextPanel mess = new TextPanel();
		mess.setMaxWidth(300);
		mess.addText(RSCMessages.getMessage("The operation could " +
				"not be completed because of " +
				"an invalid parameter."));
		mess.addBreak();
		mess.addText(RSCMessages.getMessage("Please check your values " +
				"and try again."));
		showMessageDialog(target, mess,
			RSCMessages.getMessage("Invalid Parameter"),
			JOptionPane.ERROR_MESSAGE); 
		return SEVERITY_DISCONTINUE_OP;
	} else if (e instanceof SSPOperationNotPermittedException) {
		/*
		 * Not allowed -- user doesn't have appopriate permissions to
		 * perform the requested operation.
		 */
		TextPanel mess = new TextPanel();
		mess.setMaxWidth(300);
		mess.addText(
			RSCMessages.getMessage("You do not have the necessary " +
				"permissions to complete this operation."));
		showMessageDialog(target, mess,
			RSCMessages.getMessage("Operation Not Allowed"),
			JOptionPane.ERROR_MESSAGE); 
		return SEVERITY_DISCONTINUE_OP;
    	} else if (e instanceof SSPInvalidDataOnDeviceException) {
		/*
		 * We got some invalid data from the device.
		 */
		TextPanel mess = new TextPanel();
		mess.setMaxWidth(300);
		String smess = "Invalid data was received from the "
			+ "RSC device.  You may want to reconnect and retry "
			+ "the operation at a later time.  If the problem "
			+ "persists you should consult the trouble-shooting "
			+ "section of the manual.";
		mess.addText(RSCMessages.getMessage(smess));
		showMessageDialog(target, mess,
			RSCMessages.getMessage("Invalid Data Received"),
			JOptionPane.ERROR_MESSAGE); 
		return SEVERITY_LOGOUT;
	} 
	return SEVERITY_UNKNOWN;
    }

    /**
     * Lets an Escape pressed on any child of this root pane's window reach the window's own key
     * listeners, which otherwise see keys only while the window itself has the focus. An Escape
     * sent to the window itself has already reached them and is not passed on again.
     */
    public static void forwardEscape(final JRootPane rootPane) {
	rootPane.registerKeyboardAction(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    Window window = SwingUtilities.getWindowAncestor(rootPane);
		    if (window == null || EventQueue.getCurrentEvent().getSource() == window)
			return;
		    KeyEvent escape = new KeyEvent(window, KeyEvent.KEY_PRESSED, e.getWhen(), 0,
						   KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED);
		    KeyListener[] listeners = window.getKeyListeners();
		    for (int i = 0; i < listeners.length; i++)
			listeners[i].keyPressed(escape);
		}
	    }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     *  Register a handler for RSCExceptions.
     *
     *  @param handler	the handler to register
     *  @param level  exceptions that have this level of severity will be
     *  		passed to this handler
     */
    public static void registerRSCExceptionHandler(RSCExceptionHandler handler,
    		int level) {
    	// One handler per level; registering again at the same level replaces the earlier handler.
    	handlers.put(new Integer(level), handler);
    }

    /**
     *  Find a RSCExceptionHandler which will be able to deal with an exception
     *  of the passed level.  Will try successive levels until it hits the max.
     *
     *  @param level  the level we need to find a handler for
     *  @return the RSCExceptionHandler (null if there are no handlers)
     */
    public static RSCExceptionHandler findRSCExceptionHandler(int level) {
	    // Searches upward: with a handler only at SEVERITY_LOGOUT, a request for
	    // SEVERITY_RECOVERABLE tries 1, then 2, then 3 and returns that handler. Levels outside 0
	    // to SEVERITY_MAX, such as SEVERITY_UNKNOWN, match only an exact registration.
	    Object o = handlers.get(new Integer(level));
	    if (o != null) {
		    return (RSCExceptionHandler) o;
	    } else if (level < SEVERITY_MAX && level >= 0 ) {
		    return findRSCExceptionHandler(level+1);
	    } else {
		    return null;
	    }
    }

    public static void launchTelnet(String hostname) {
    	// 23 is the standard telnet port.
    	launchTelnet(hostname, 23, null);
    }
    
    public static void launchTelnet(String hostname, int port) {
	    launchTelnet(hostname, port, null);
    }

    public static void launchTelnet(String hostname, int port, String stitle) {

	    String osName = System.getProperty("os.name").toLowerCase(Locale.getDefault());
	    StringBuffer osname = new StringBuffer(osName); 

	    // remove white space from the osname, and repalce with a dot
	    for (int i = 0; i < osname.length(); i++) {
		    if (Character.isWhitespace(osname.charAt(i)))
			osname.setCharAt(i, '.');
	    }

	    // Example: os.name "Windows NT" becomes "windows.nt". The keys tried are
	    // rsc.telnet.command.windows.nt, then rsc.telnet.command.windows, then
	    // rsc.telnet.command.default.
	    String command = RSCProperties.getProperty(telnetCmdProp +
			    osname.toString());
	    // Each pass drops the last dot-separated part. A name with no dot is cut to length zero
	    // without another lookup, which ends the loop.
	    while (command == null && osname.length() > 0) { 
		    int i = osname.length() - 1;
		    // strip the osname back to retrieve the family
		    while (i > 0 && osname.charAt(i) != '.')
			i--;
		    osname.setLength(i);
		    if (i > 0)
			    command = RSCProperties.getProperty(telnetCmdProp +
					    osname.toString());
	    }

	    if (command == null)
		    command = RSCProperties.getProperty(telnetCmdProp + "default");
	    // If no command is configured for this platform and there is no default, nothing is
	    // launched.
	    if (command == null)
		    return;

	    Object[] args = { hostname, Integer.toString(port), "" };
	    if (stitle == null || stitle.length() == 0) {
            	args[2] = RSCMessages.getMessage("Console");
	    } else {
            	args[2] = RSCMessages.getFormattedMessage("{0} Console", stitle);
	    }

	    /*
             * Create the array of command strings to be passed to
             * Runtime.exec; single quotes group words into one argument.
             */
            String progstr = MessageFormat.format(command, args);
            String[] cmdarray = null;
            Vector strvec = new Vector();
            // Delimiters are returned as tokens so quotes can be detected. Text between a pair of
            // quotes becomes one argument, and bare space tokens are dropped. Example: "xterm -T
            // 'RSC Console' -e telnet h 23" gives xterm, -T, RSC Console, -e, telnet, h, 23.
            StringTokenizer st = new StringTokenizer(progstr, " '", true);
            while (st.hasMoreTokens()) {
                    String token = st.nextToken();
                    if (token.indexOf('\'') >= 0) {
                            // Narrowing the delimiters to the quote alone lets spaces pass into
                            // the grouped argument. The following call restores the full set and
                            // consumes the closing quote.
                            String token2 = st.nextToken("'");
                            strvec.addElement(token2);
                            token2 = st.nextToken(" '"); /* get the quotes */
                    } else if (token.indexOf(' ') < 0) {
                            strvec.addElement(token);
                    }
            }
            cmdarray = new String[strvec.size()];
            strvec.copyInto(cmdarray);

	    Process p = null;
	    try {
		    // Any failure to start, including an empty command array, is ignored and leaves no
		    // entry in plist.
		    p = Runtime.getRuntime().exec(cmdarray);
	    } catch (Exception e4) { p = null; }
            if (p != null) {
		    // Kept so that killConsoleProcesses can end sessions that are still running.
		    plist.addElement(p);
            } 
    }

    /*
     * A simple way for a client to simply clean up
     * an application launched process (say a terminal
     * emulation session) as it is unlikely that we'll
     * find the context necessary to do this properly.
     */
    public static void killConsoleProcesses() {
	    for (int i = 0; i < plist.size(); i++) {
		    Process p = (Process) plist.elementAt(i);
		    try {
			    // exitValue throws IllegalThreadStateException while a process is still running,
			    // so only running processes are destroyed.
			    p.exitValue();
		    } catch (IllegalThreadStateException e) {
		    	p.destroy();
		    }
	    }
	    // The list is replaced, so processes that had already ended are dropped as well.
	    plist = new Vector();
    }

    /**
     *  Load a class by name, turning a ClassNotFoundException into a
     *  NoClassDefFoundError.
     */
    static Class classForName( String className) {
    	Class result;
    	try {
		result = Class.forName(className);
    	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
    	}
    	return result;
    }

}
