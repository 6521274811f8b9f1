/*
 * Builds the Swing navigation tree for the RSC client and keeps its items in step with the managed
 * server's state. The constructor hangs static RSCTreeNode items under four headings. It hands
 * selections, mouse clicks and Enter presses on leaves to one TreeListener. init(manager) must be
 * called afterwards: it adds the locator item if the platform supports it, subscribes to the
 * manager's property changes, and replays the current device values through propertyChange. That
 * handler relabels or enables items. Because the nodes are static, their labels and enabled flags
 * are shared by every instance.
 */
package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.ssp.SSPDeviceManager;
import com.sun.rsc.internal.ssp.SSPDeviceNotRespondingException;
import com.sun.rsc.internal.ssp.SSPInvalidDataOnDeviceException;
import com.sun.rsc.internal.ssp.SSPOperationNotPermittedException;
import com.sun.rsc.internal.ssp.SSPOperationNotSupportedException;
import com.sun.rsc.internal.util.RSCDebug;
import com.sun.rsc.internal.util.RSCMessages;
import com.sun.rsc.internal.util.RSCTreeNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * A tree that listens to the device manager's property events and to its own key presses, and
 * forwards menu actions to its TreeListener.
 */
public class MainMenu extends JTree implements
	PropertyChangeListener, KeyListener
{
    public static String sccs_id =
    "@(#)MainMenu.java 1.69 01/09/17 SMI";

    /**
     * One object serves as the selection, mouse and action listener; getActionListener and
     * getMouseListener both return it.
     */
    protected TreeListener	listener;
    /**
     * Handed to the TreeListener. The arrow-key branches read the selection through parent.menu
     * rather than through this tree.
     */
    protected HomePage		parent;

    // RSC: Define constants
    public static final int	PERM_NONE = 0;
    /**
     * Access codes stored on each leaf as its third constructor argument. The numbers do not
     * follow the order of the names (USER is 3, ADMIN is 2), and nothing in this class compares
     * them.
     */
    public static final int	PERM_CONSOLE = 1;
    public static final int     PERM_USER = 3;
    public static final int     PERM_ADMIN = 2;
    public static final int	PERM_RESET = 4;

    /**
     * Child position under HEADING_SERVER_CONTROL where the locator item is inserted. With the
     * constructor's order that puts it after MENU_ENVIRONMENT (0) and before MENU_CONSOLE.
     */
    public static final int    LOCATOR_IDX = 1;
    /**
     * Last rscFrontPanelKeyswitch value received. It stays null until init replays that variable.
     */
    protected String keyswitchpos = null;
    protected boolean locatorled = false;
    /**
     * Records whether MENU_LOCATOR is currently in the tree, so setShowLocatorLED inserts or
     * removes it only on a real change.
     */
    protected boolean showlocatorled = false;


    public MainMenu(HomePage parent)
    {

	// JTree(TreeNode) wraps the root in a DefaultTreeModel. The headings below are attached
	// straight onto the nodes, before the tree can be shown.
	super(HEADING_TOP);
	// The tree listens to its own keys, so Enter can start the selected leaf's action.
	addKeyListener(this);	

	// RSC: Set panel name and description,
	// add items to panel.
	this.parent = parent;

	HEADING_TOP.add(HEADING_SERVER_CONTROL);
	HEADING_SERVER_CONTROL.add(MENU_ENVIRONMENT);
	HEADING_SERVER_CONTROL.add(MENU_CONSOLE);
	HEADING_SERVER_CONTROL.add(MENU_BREAK);
	HEADING_SERVER_CONTROL.add(MENU_XIR);
	HEADING_SERVER_CONTROL.add(MENU_BOOT_MODE);
	HEADING_SERVER_CONTROL.add(MENU_RESET);
	HEADING_SERVER_CONTROL.add(MENU_POWER_OFF);

	HEADING_TOP.add(HEADING_LOGS);
	HEADING_LOGS.add(MENU_RSCLOG);
	HEADING_LOGS.add(MENU_ORIG_CONSOLE_BOOT);
	HEADING_LOGS.add(MENU_ORIG_CONSOLE_RUN);
	HEADING_LOGS.add(MENU_CONSOLE_BOOT);
	HEADING_LOGS.add(MENU_CONSOLE_RUN);
	HEADING_LOGS.add(MENU_RESET_LOG);

	HEADING_TOP.add(HEADING_RSC_CONFIG);
	HEADING_RSC_CONFIG.add(MENU_ALERT);
	HEADING_RSC_CONFIG.add(MENU_ETHERNET);
	HEADING_RSC_CONFIG.add(MENU_COMMUNICATION);
	HEADING_RSC_CONFIG.add(MENU_DATE);
	HEADING_RSC_CONFIG.add(MENU_PASSWORD);
	HEADING_RSC_CONFIG.add(MENU_USER_ADMIN);
	HEADING_RSC_CONFIG.add(MENU_RESET_RSC);

	HEADING_TOP.add(HEADING_HELP);
	HEADING_HELP.add(MENU_HELP);
	HEADING_HELP.add(MENU_ABOUT);

	// The listener must exist before the arrow and Enter handling run, because keyPressed calls it
	// directly.
	listener = new TreeListener(parent, this);
	addTreeSelectionListener(listener);
	addMouseListener(listener);
	// With single selection, getSelectionPath in keyPressed names the one chosen item.
	getSelectionModel().setSelectionMode
	    (TreeSelectionModel.SINGLE_TREE_SELECTION);

	// RSC: use the RSC tree cell renderer

	setCellRenderer( new RSCCellRenderer() );

	// Row 0 is still the root here, so this opens it and shows the four headings. Hiding the root
	// afterwards leaves those headings as the top rows. Reversing the two calls would expand the
	// first heading instead.
	expandRow(0);
	setRootVisible(false);

    } // MainMenu constructor


    //
    // Initialize variable with manager.
    // Subscribe to prop. change event
    //
    public void init(SSPDeviceManager manager)
	throws SSPOperationNotSupportedException,
	SSPDeviceNotRespondingException,
	SSPDeviceNotRespondingException,
	SSPInvalidDataOnDeviceException,
	SSPOperationNotPermittedException
    {
	boolean locatorLEDSupported;
	// Asks the platform-support object for this manager whether a locator LED exists. The answer
	// decides both the tree layout and which states are replayed.
	locatorLEDSupported = manager.getPlatformSupport(manager).isLocatorLEDSupported();
	setShowLocatorLED(locatorLEDSupported);
	// After subscribing, later changes arrive through propertyChange.
	manager.addPropertyChangeListener(this);
	// Current values are pushed through propertyChange directly, with "" as the old value, so
	// start-up uses the same code as live updates. No equality check can drop them, because
	// nothing is fired. The locator and environment values are replayed only when the locator is
	// supported.
	if (locatorLEDSupported){
	    propertyChange(new PropertyChangeEvent(this,
		"rscLocatorLED",
		"", manager.getVariableByName("rscLocatorLED")));
	    
	    // Wrapped in an Integer because the EnvironmentAvailable branch casts its value to
	    // Integer. The event name also lacks the rsc prefix that the variable has.
	    propertyChange(new PropertyChangeEvent(this,
		"EnvironmentAvailable", "", new Integer(manager.getVariableByName("rscEnvironmentAvailable"))));
	}
	    // The power LED and keyswitch values are replayed on every platform.
	    propertyChange(new PropertyChangeEvent(this,
		"rscFrontPanelPowerLED",
		"", manager.getVariableByName("rscFrontPanelPowerLED")));

	    propertyChange(new PropertyChangeEvent(this,
		"rscFrontPanelKeyswitch",
		"", manager.getVariableByName("rscFrontPanelKeyswitch"))); 

    }

    //
    // Set Locator LED State
    //

    public void setLocatorLEDState(boolean onoff)
    {
	// Only stored; nothing in this class reads it.
	locatorled = onoff;
    }

    //
    // Set Power State
    //
    public void setPowerState(boolean onoff)
    {


	boolean onselect = false;
	if ( getLastSelectedPathComponent() == MENU_POWER_OFF)
	    onselect = true;

	// The one MENU_POWER_OFF node serves both directions: its displayed user object is swapped
	// between "Power Off" and "Power On". Reset, XIR and Break are enabled only while the power
	// state is on.
	if (onoff) {
	    MENU_POWER_OFF.setUserObject(RSCMessages.getMessage("Power Off")); 
	    MENU_RESET.setEnabled(true);
	    MENU_XIR.setEnabled(true);
	    MENU_BREAK.setEnabled(true);
	    repaint();
	} else {
	    MENU_POWER_OFF.setUserObject(RSCMessages.getMessage("Power On"));
	    MENU_RESET.setEnabled(false);
	    MENU_XIR.setEnabled(false);
	    MENU_BREAK.setEnabled(false);
	    repaint();
	}


	repaint();
    }

    public void setShowLocatorLED(boolean onoff)
    {
	// The guard matters because DefaultTreeModel.removeNodeFromParent throws
	// IllegalArgumentException for a node without a parent. For example, init with false on a
	// fresh tree changes nothing.
	if (onoff != showlocatorled) {
	    // The change goes through the model rather than the node, so the tree receives insert and
	    // remove events and redraws its rows.
	    DefaultTreeModel model = (DefaultTreeModel) getModel();
	    if (onoff) {
		model.insertNodeInto(MENU_LOCATOR, HEADING_SERVER_CONTROL, LOCATOR_IDX);
	    } else {
		model.removeNodeFromParent(MENU_LOCATOR);
	    }
	    showlocatorled = onoff;
	}
    }

    //
    // Property change event handler
    //

    public void propertyChange(PropertyChangeEvent ev)
    {
	String name = ev.getPropertyName();
	if (ev.getPropertyName().equals("rscFrontPanelPowerLED")) {
	    // LED values arrive as strings: "2" means off and "1" means on. For example, "2" leads to
	    // setPowerState(false), which relabels the item "Power On". Any other value leaves the
	    // state as it was.
	    if (ev.getNewValue().equals("2"))
		setPowerState(false);
	    else
		if (ev.getNewValue().equals("1"))
		    setPowerState(true);

	    } 

	else if (ev.getPropertyName().equals("rscLocatorLED")) {

	    // Same "1"/"2" coding as the power LED; it only updates the stored locatorled flag.
	    if (ev.getNewValue().equals("2"))
		setLocatorLEDState(false);
	    else
		if (ev.getNewValue().equals("1"))
		    setLocatorLEDState(true);

	} else if (ev.getPropertyName().equals("rscFrontPanelKeyswitch")) {
	    // Stored as a String; the keyswitch position does not change the menu here.
	    keyswitchpos = (String)ev.getNewValue();
	}
	else if (name.equals("EnvironmentAvailable") ) {
	    Integer avail = (Integer)ev.getNewValue();
	    // The value 3 disables both the locator and power items, and any other number enables
	    // them. MENU_LOCATOR is switched even while it is not in the tree.
	    if(avail.intValue() == 3) {
		 MENU_LOCATOR.setEnabled(false);
		 MENU_POWER_OFF.setEnabled(false);

	    }
	    else {
		 MENU_LOCATOR.setEnabled(true);
		 MENU_POWER_OFF.setEnabled(true);
	    }
	}

	// Repaints once per event, including events whose name matched no branch.
	repaint();
    }

    //
    // Exception Handling
    //
    public void exceptionThrown(Exception e)
    {
	// Errors are only passed to the debug output; the menu state is left as it was.
	RSCDebug.debug(e);
    }

    //
    // Returns ActionListener
    //
    public ActionListener getActionListener()
    {
	return listener;
    }


    /**
     * No-op methods required by KeyListener; only keyPressed acts.
     */
    public void keyReleased(KeyEvent event) {}

    public void keyTyped(KeyEvent event) {}


    public void keyPressed(KeyEvent event) {

	// Enter with no selection does nothing, and Enter on a heading does nothing. On a leaf it
	// builds an ActionEvent with the node as source and its text as command, and hands it straight
	// to the listener.
	if (event.getKeyCode() == event.VK_ENTER){
	    TreePath path = getSelectionPath();
	    if (path == null)
		return;
	    TreeNode node = (TreeNode) path.getLastPathComponent();

	    if (node.isLeaf()){
		listener.actionPerformed(new ActionEvent(node, 
		    ActionEvent.ACTION_PERFORMED, 
		    node.toString()));
	    }
	} else if (event.getKeyCode() == event.VK_LEFT) {

	    Object o = null;
	    TreePath treePath = parent.menu.getSelectionPath();

	    if (treePath != null) {
		o =  (TreeNode)treePath.getLastPathComponent();
		if (o!= null){
		    if (!((TreeNode)o).isLeaf()) {
			RSCTreeNode rscTreeNode = null;
			if ((o != null ) && (o instanceof RSCTreeNode)){
			}
		    }	
		}
	    }
	} else if (event.getKeyCode() == event.VK_RIGHT) {

	    Object o = null;
	    TreePath treePath = parent.menu.getSelectionPath();
	    if (treePath != null) {
		o =  (TreeNode)treePath.getLastPathComponent();
		if (!((TreeNode)o).isLeaf()) {
		    RSCTreeNode rscTreeNode = null;
		    if ((o != null ) && (o instanceof RSCTreeNode)){
		    }
		}
	    }


	} // end of RIGT arrow


    } // end of keyPressed met.

    //
    // Getter for mouse listener
    //
    public MouseListener getMouseListener()
    {
	// The same TreeListener that getActionListener returns.
	return listener;
    }

    // ========================================================
    //
    // RSC: Define tree nodes
    //
    // New items are:
    //     permissions - required for access
    //     isLeaf      - only leaf nodes have content
    // 

    private static final RSCTreeNode HEADING_TOP             = new RSCTreeNode(RSCMessages.getMessage("Services"), RSCMessages.getMessage("Select an item in the tree to get more information about it. Double-click a folder to expand or collapse it."));

    /**
     * Headings take only a label and a description. Leaves add an access code and the true flag.
     * Every text passes through RSCMessages.getMessage.
     */
    public static final RSCTreeNode HEADING_SERVER_CONTROL   = new RSCTreeNode(RSCMessages.getMessage("Server Status and Control"),RSCMessages.getMessage("Monitor and control this server."));
    public static final RSCTreeNode MENU_ENVIRONMENT         = new RSCTreeNode(RSCMessages.getMessage("Show Environmental Status"),RSCMessages.getMessage("View or monitor the server's environmental status."), PERM_NONE, true);
    public static final RSCTreeNode MENU_TEMP                = new RSCTreeNode(RSCMessages.getMessage("Show Temperatures"), 		"",	PERM_NONE, true);
    public static final RSCTreeNode MENU_PS                  = new RSCTreeNode(RSCMessages.getMessage("Show Power Supplies"), 		"",	PERM_NONE, true);
    public static final RSCTreeNode MENU_DISK                = new RSCTreeNode(RSCMessages.getMessage("Show Disks"), 			"",	PERM_NONE, true);
    public static final RSCTreeNode MENU_FAN                 = new RSCTreeNode(RSCMessages.getMessage("Show Fans"), 			"",	PERM_NONE, true);      
    /**
     * Not attached in the constructor; only setShowLocatorLED inserts it, at LOCATOR_IDX.
     */
    public static final RSCTreeNode MENU_LOCATOR	     = new RSCTreeNode(RSCMessages.getMessage("Toggle Locator LED"),RSCMessages.getMessage("Toggle the state of the system's locator LED."), PERM_RESET, true);
    public static final RSCTreeNode MENU_CONSOLE             = new RSCTreeNode(RSCMessages.getMessage("Open Console"),  RSCMessages.getMessage("Open a <A HREF='console.html'>console</A> for the server."), PERM_CONSOLE, true);
    public static final RSCTreeNode MENU_BREAK               = new RSCTreeNode(RSCMessages.getMessage("Send Break"), RSCMessages.getMessage("Send a break to the server.\nThis causes the server to drop into the debugger, either kadb or OBP."), PERM_CONSOLE, true);
    public static final RSCTreeNode MENU_XIR                 = new RSCTreeNode(RSCMessages.getMessage("Send XIR"), RSCMessages.getMessage("Send a non-maskable interrupt (<A HREF='xir.html'>XIR</A>) to the server.  The server will drop into OBP and display the \"ok\" prompt.  Most system state is preserved."), PERM_RESET, true);
    public static final RSCTreeNode MENU_BOOT_MODE   	     = new RSCTreeNode(RSCMessages.getMessage("Set Boot Mode"), RSCMessages.getMessage("Control the server's behavior for the next system boot."), PERM_RESET, true);
    public static final RSCTreeNode MENU_RESET               = new RSCTreeNode(RSCMessages.getMessage("Reset Server"), RSCMessages.getMessage("Reset the server.\nThe machine's state will be lost and the server will reboot according to the specified boot-mode."), PERM_RESET, true);
    /**
     * setPowerState swaps this node's label; its description stays the same in both states.
     */
    public static final RSCTreeNode MENU_POWER_OFF           = new RSCTreeNode(RSCMessages.getMessage("Power Off"), RSCMessages.getMessage("Control the server system power."), PERM_RESET, true);
    public static final RSCTreeNode MENU_POWER_ON            = new RSCTreeNode(RSCMessages.getMessage("Power On"), RSCMessages.getMessage("Control the system power for the server that RSC controls."), PERM_RESET, true);

    /**
     * Holds the event log, the four console logs and the reset action, in that order.
     */
    public static final RSCTreeNode HEADING_LOGS             = new RSCTreeNode(RSCMessages.getMessage("View Logs"), RSCMessages.getMessage("View or search the server console logs or RSC event log, or reset console logs."));
    public static final RSCTreeNode MENU_RSCLOG		     = new RSCTreeNode(RSCMessages.getMessage("RSC Event Log"), RSCMessages.getMessage("Display the log" +
	    			" of RSC events.  This log includes events such as power-on, power-off, host reset and other RSC events that" +
				" change the system state."), PERM_NONE, true);
    public static final RSCTreeNode MENU_CONSOLE_BOOT        = new RSCTreeNode(RSCMessages.getMessage("Console Boot Log"), RSCMessages.getMessage("Display earliest system console messages received after the most recent boot."), PERM_NONE, true);
    public static final RSCTreeNode MENU_CONSOLE_RUN         = new RSCTreeNode(RSCMessages.getMessage("Console Run Log"), RSCMessages.getMessage("Display latest system console messages received after the most recent boot."), PERM_NONE, true);
    public static final RSCTreeNode MENU_ORIG_CONSOLE_BOOT   = new RSCTreeNode(RSCMessages.getMessage("Original Console Boot Log"), RSCMessages.getMessage("Display the earliest system console messages for the boot immediately after the last time the server was power cycled (or after console logs were reset)."), PERM_NONE, true);
    public static final RSCTreeNode MENU_ORIG_CONSOLE_RUN    = new RSCTreeNode(RSCMessages.getMessage("Original Console Run Log"), RSCMessages.getMessage("Display the latest console messages for the boot immediately after the last time the server was power cycled (or after console logs were reset)."), PERM_NONE, true);
    /**
     * Carries PERM_ADMIN, unlike the read-only log views beside it, which use PERM_NONE.
     */
    public static final RSCTreeNode MENU_RESET_LOG           = new RSCTreeNode(RSCMessages.getMessage("Reset Console Logs"), RSCMessages.getMessage("Copy the current boot and run logs to the original boot and original run logs, then clear the current boot and run logs and start writing new ones. (Same as consolerestart command.)"), PERM_ADMIN, true);

    public static final RSCTreeNode HEADING_RSC_CONFIG       = new RSCTreeNode(RSCMessages.getMessage("RSC Card Configuration"), RSCMessages.getMessage("Configure RSC setup."));
    public static final RSCTreeNode MENU_ALERT		     = new RSCTreeNode(RSCMessages.getMessage("Alert Settings"), RSCMessages.getMessage("Configure what" +
				" happens when an RSC alert condition occurs.  Control pager options and email notification options."),
				PERM_ADMIN, true);
    public static final RSCTreeNode MENU_ETHERNET	     = new RSCTreeNode(RSCMessages.getMessage("Ethernet Settings"), RSCMessages.getMessage("Configure RSC's Ethernet connection."), PERM_NONE, true);
    public static final RSCTreeNode MENU_COMMUNICATION       = new RSCTreeNode(RSCMessages.getMessage("Communications Settings"), RSCMessages.getMessage("Configure the RSC communications settings."), PERM_ADMIN, true);
    public static final RSCTreeNode MENU_DATE                = new RSCTreeNode(RSCMessages.getMessage("Set RSC Date and Time"), RSCMessages.getMessage("Set the RSC date and time.\nThe current time is included for each event in the RSC Event Log."), PERM_ADMIN, true);
    public static final RSCTreeNode MENU_PASSWORD	     = new RSCTreeNode(RSCMessages.getMessage("Change Password"), RSCMessages.getMessage("Change your" +
				" RSC password."), PERM_NONE, true);
    /**
     * The only node tagged with PERM_USER.
     */
    public static final RSCTreeNode MENU_USER_ADMIN	     = new RSCTreeNode(RSCMessages.getMessage("User Administration"), RSCMessages.getMessage("Configure RSC user accounts."), PERM_USER, true);
    public static final RSCTreeNode MENU_RESET_RSC	     = new RSCTreeNode(RSCMessages.getMessage("Reset RSC"), 
	RSCMessages.getMessage("Terminate all current RSC sessions and perform a hard reset of RSC."),
	PERM_ADMIN, true);

    /**
     * The last heading added under the root, so it appears at the bottom of the tree.
     */
    public static final RSCTreeNode HEADING_HELP	     = new RSCTreeNode(RSCMessages.getMessage("Help"), RSCMessages.getMessage("Access online help and information about RSC."));
    public static final RSCTreeNode MENU_HELP 		     = new RSCTreeNode(RSCMessages.getMessage("Help Topics"), RSCMessages.getMessage("View RSC online" +
				" help."), PERM_NONE, true);
    public static final RSCTreeNode MENU_ABOUT 		     = new RSCTreeNode(RSCMessages.getMessage("About RSC"), RSCMessages.getMessage("Information" +
				" about RSC."), PERM_NONE, true);    
}
