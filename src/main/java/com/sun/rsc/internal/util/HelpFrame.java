package com.sun.rsc.internal.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Stack;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * A JFrame that allows a user to view HTML help pages.
 */
public class HelpFrame extends JFrame implements HyperlinkListener, ActionListener,
WindowListener, KeyListener {

    public static String sccs_id = "@(#)HelpFrame.java 1.4 98/08/10 SMI";


    // URL of a backup page to use in case of an error.
    private static URL backupURL = null;

    // Components used for navigation.
    JButton back;
    JButton next;
    JButton close;
    // The URL currently displayed.
    URL currentURL;
    // Currently unused.
    String href = null;
    JEditorPane jep;

    // The back and forward lists store URL objects that have been
    // displayed.
    Stack backList = new Stack();
    Stack forwardList = new Stack();

    // Keeps track of whether the cursor is currently a hand cursor.
    // This prevents us from calling setCursor() repeatedly.
    private boolean handCursor = false;
    private boolean iconified = false;

    /**
     * Creates a new HelpFrame object to display an HTML page specified by
     * the specified file.  This object recognizes HREF links in the form of
     * new file names (relative to the path) or as absolute URL-style
     * filenames. Therefore, the display can link to multiple files, but
     * should not nest links into a different path.
     *
     * @param url The starting page to display.
     */
    public HelpFrame(URL url) {
	this(url.toExternalForm());
    }

    /**
     * Creates a new HelpFrame object to display an HTML page specified by
     * the specified file.  This object recognizes HREF links in the form of
     * new file names (relative to the path) or as absolute URL-style
     * filenames. Therefore, the display can link to multiple files, but
     * should not nest links into a different path.
     *
     * @param urlString The starting page to display.
     */
    public HelpFrame(String urlString) {
	// use a frame rather than a dialog, so that the main window is not
	// blocked by the help window
	super(RSCMessages.getMessage("Remote System Control Help"));
	setIconImage(RSCImages.rscIcon.getImage());

	// backupURL is static: the first frame builds it and later frames reuse it. If the URL is
	// malformed, it stays null, the next frame tries again, and badURL goes straight to the error
	// dialog.
	if (backupURL == null) {
	    try {
		backupURL = new URL(RSCUtilities.createURLString(
		     RSCProperties.getProperty("rsc.doc.dir") + "/notfound.html"));
	    } catch (MalformedURLException mfurle) {
		badURL(mfurle);
	    }
	}

        Container contentPane = getContentPane();
	contentPane.setBackground(
	    RSCProperties.getColor("rsc.color.background"));

	contentPane.setLayout(new BorderLayout());

	// needed to remove the HelpFrame when the user hits the escape key  
	addKeyListener(this);
	RSCUtilities.forwardEscape(getRootPane());

	// create an HTMLPane to display the URL text.
	try {
	    // On a malformed start URL, the constructor returns here, before the buttons and layout
	    // exist and before setVisible(true).
	    currentURL = new URL(urlString);
	    // since our JEditorPane is embedded in a JScrollPane which is
	    // a focus cycle root, we don't want the JEditorPane to get
	    // focus during focus cycles (for instance, when the user hits
	    // the tab key)
	    class RscEditorPane extends JEditorPane {
		public boolean isFocusTraversable() {
		    return false;
		}
		/**
		 * Returns null if the superclass computation throws.
		 */
		public Dimension getPreferredSize() {
		    try {
			return super.getPreferredSize();
		    } catch (Exception e) {
			// no preferred size available
			return null;
		    }
		}
	    }
	    jep = new RscEditorPane();
	    jep.setEditable(false);
	    jep.setRequestFocusEnabled(false);
	    jep.addHyperlinkListener(this);
	} catch (MalformedURLException mfurle) {
	    badURL(mfurle);
	    return;
	}
	
	JScrollPane jsp = new JScrollPane(jep);
        jsp.getViewport().setScrollMode(JViewport.BLIT_SCROLL_MODE);

	jsp.setBackground(RSCProperties.getColor("rsc.color.background"));
	contentPane.add("Center", jsp);

	// Now build a Panel to hold all of our actions
	// first build close action, and place it at the right

	JPanel actionPanel = new JPanel();
	
	close = new JButton(RSCMessages.getMessage("Close"));
	close.addActionListener(this);
	JPanel bottomPanel = new JPanel();
	bottomPanel.setLayout(new BorderLayout());
	bottomPanel.add("East", actionPanel);
	RSCUtilities.setMnemonicForComponent(close,
	    "rsc.mnemonic.help.close");
	actionPanel.add(close);

	// an empty panel as wide as the action panel, so that the
	// navigation buttons stay centered
	JComponent balancePanel = new JPanel();
	// Sized after close was added to actionPanel, so the widths match. Setting it earlier would
	// copy an empty panel's size and push the navigation buttons off center.
	balancePanel.setPreferredSize(actionPanel.getPreferredSize());


	// Now build a smaller FlowLayout to hold the back and next buttons,
	// and place it in the center of the button bar.
	JPanel centerPanel = new JPanel();
	centerPanel.setLayout(new FlowLayout());
	back = new JButton(RSCMessages.getMessage("Back"));
	back.addActionListener(this);
	RSCUtilities.setMnemonicForComponent(back,
	    "rsc.mnemonic.help.back");
	// put the balance panel at the left of the button bar
	bottomPanel.add("West", balancePanel);
	next = new JButton(RSCMessages.getMessage("Forward"));
	next.addActionListener(this);
	RSCUtilities.setMnemonicForComponent(next,
	    "rsc.mnemonic.help.forward");
	centerPanel.add(back);
	centerPanel.add(next);
	bottomPanel.add("Center", centerPanel);
	contentPane.add("North", bottomPanel);
	
	// enable back and next if necessary

	setPage(currentURL);

	// we register ourselves as a windowlistener so that the frame
	// is removed from RSCUtilities once it is closed
	addWindowListener(this);

	setSize(new Dimension(RSCProperties.getSize("rsc.doc.framesize")));
	// DISPOSE_ON_CLOSE, the Close button and Escape all end in dispose(). That fires windowClosed,
	// which removes this frame from RSCUtilities.
	setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	RSCUtilities.positionWindow(this, (Component) null);
	setVisible(true);
    }

    /**
     * we don't use this method as part of the KeyListener stuff, but it
     * needs to be defined for this interface 
     */
    public void keyReleased(KeyEvent ke) {
    }

    /**
     * we don't use this method as part of the KeyListener stuff, but it
     * needs to be defined for this interface 
     */
    public void keyTyped(KeyEvent ke) {
    }

    /**
     * This method is used to check for any particular keys that the user
     * presses while the HelpFrame has focus--based on the particular key
     * hit, we take some action
     */
    public void keyPressed(KeyEvent ke) {
	int key = ke.getKeyCode();

	// if the user hits the escape key, then get rid of the
	// HelpFrame

	if (key == KeyEvent.VK_ESCAPE) {
	    dispose();
	} else {
	    return;
	}
    }

    public void actionPerformed(ActionEvent ae) {
	// Back and Forward are enabled only while their stack is non-empty (see setPage), so a button
	// press never pops an empty stack.
	if (ae.getSource() == back) {
	    // move the current URL to the forward list
	    forwardList.push(currentURL);
	    currentURL = (URL) backList.pop();
	    setPage(currentURL);
	} else if (ae.getSource() == next) {
	    backList.push(currentURL);
	    currentURL = (URL) forwardList.pop();
	    setPage(currentURL);
	} else if (ae.getSource() == close) {
	    dispose();
	}
    }



    /**
     * Loads currentURL, not the url argument; every caller assigns currentURL first.
     */
    protected void setPage(URL url) {
	// show the wait cursor while the page loads
	setCursor(new Cursor(Cursor.WAIT_CURSOR));
	try {
	    // JEditorPane opens a page in the background once it shows HTML, where a missing page
	    // throws nothing; opening it here first lets badURL show the backup page.
	    currentURL.openStream().close();
	    jep.setPage(currentURL);
	} catch (IOException ioe) {
	    badURL(ioe);
	}
	// Button state is recomputed after every load, including a failed one.
	back.setEnabled(!backList.empty());
	next.setEnabled(!forwardList.empty());
	// Repaint the JEditorPane, to make sure the hand cursor is
	// erased.
	jep.paintImmediately(new Rectangle(new Point(0, 0), jep.getSize()));

	// Now set the cursor back to normal.
	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Shows the backup page in place of the failed one. If there is no backup page, or loading it
     * also fails, an error dialog appears and the frame is hidden rather than disposed.
     */
    protected void badURL(Exception e) {
	try {
	    if (backupURL == null) {
		// Thrown only to reach the same dialog path as a failed load.
		throw new NullPointerException();
	    }
	    jep.setPage(backupURL);
	} catch (Exception ooh_nasty) {
	    JOptionPane.showMessageDialog(this,
		RSCMessages.getMessage("Could not locate Help files."),
		RSCMessages.getMessage("File Not Found"),
		JOptionPane.ERROR_MESSAGE);
	    setVisible(false);
	}
    }

    // Attempt to load the page specified by urlString, which must be
    // an absolute URL.
    public void loadPage(String urlString) {
	URL newURL;
	
	if (urlString == null) {
	    return;
	}
	try {
	    newURL = new URL(urlString);

	    // Going to a new page clears the forward history, and the page being left goes on the back
	    // stack.
	    backList.push(currentURL);
	    forwardList.removeAllElements();
	    currentURL = newURL;
	    setPage(currentURL);
	} catch (MalformedURLException mfurle) {
	    badURL(mfurle);
	}
	return;
    }

    public void hyperlinkUpdate(HyperlinkEvent e) {
	if (e.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED)) {
	    // Same history rule as loadPage.
	    backList.push(currentURL);
	    forwardList.removeAllElements();
	    currentURL = e.getURL();
	    setPage(currentURL);

	} else if (e.getEventType().equals(HyperlinkEvent.EventType.ENTERED)) {
	    // handCursor keeps setCursor from running on every repeated ENTERED or EXITED event.
	    if (!handCursor) {
		jep.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		handCursor = true;
	    }
	} else if (e.getEventType().equals(HyperlinkEvent.EventType.EXITED)) {
	    if (handCursor) {
		jep.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		handCursor = false;
	    }
	}
    }

    /**
     * we don't use this method as part of the WindowListener stuff, but it
     * needs to be defined for this interface 
     */
    public void windowActivated(WindowEvent e) {
    }

    /**
     * call to get rid of the HelpFrame in our Collection object when this
     * object gets closed
     */
    public void windowClosed(WindowEvent e) {
	// windowClosed fires only after dispose(), so this runs for Close, Escape and the window's own
	// close control.
	RSCUtilities.removeHelpFrame(this);
    }

    /**
     * we don't use this method as part of the WindowListener stuff, but it
     * needs to be defined for this interface 
     */
    public void windowClosing(WindowEvent e) {
    }

    /**
     * we don't use this method as part of the WindowListener stuff, but it
     * needs to be defined for this interface 
     */
    public void windowDeactivated(WindowEvent e) {
    }

    /**
     * records that the frame is no longer iconified
     */
    public void windowDeiconified(WindowEvent e) {
	iconified = false;
    }

    /**
     * records that the frame is iconified
     */
    public void windowIconified(WindowEvent e) {
	iconified = true;
    }

    /**
     * we don't use this method as part of the WindowListener stuff, but it
     * needs to be defined for this interface 
     */
    public void windowOpened(WindowEvent e) {
    }

    // accessors/mutators

    /**
     * returns whether this frame is currently iconified
     */
    public boolean isIconified() {
	return iconified;
    }
}
