package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.ssp.SSPKeyswitch;
import com.sun.rsc.internal.ssp.SSPUser;
import com.sun.rsc.internal.util.FrontPanelPicture;
import com.sun.rsc.internal.util.RSCException;
import com.sun.rsc.internal.util.RSCExceptionHandler;
import com.sun.rsc.internal.util.RSCMessages;
import com.sun.rsc.internal.util.RSCProperties;
import com.sun.rsc.internal.util.RSCTreeNode;
import com.sun.rsc.internal.util.RSCUtilities;
import com.sun.rsc.internal.util.TextPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 *  Handles selections, double clicks and actions on the main menu tree.
 **/
class TreeListener extends MouseAdapter implements ActionListener, TreeSelectionListener, Runnable {

	protected HomePage parent;
	protected MainMenu tree;

	// Selected node
	protected RSCTreeNode selected;

	/**
	 * Constructor.
	 **/
	public TreeListener(HomePage homepage, MainMenu tree) {
		parent = homepage;
		this.tree = tree;
	}

	// handle 2nd click in the tree
	public void mouseClicked(MouseEvent e) {
		// clickpath is null when the click lands outside every row; null never equals the
		// selection, so that click takes the else branch below.
		TreePath clickpath = tree.getPathForLocation(e.getX(), e.getY());
		TreePath selectedpath = tree.getSelectionPath();
		// Both branches act on the current selection path, and only a double click on a leaf
		// becomes a command.
		if (selectedpath != null) {
			if (selectedpath.equals(clickpath)) {
				if (e.getClickCount() == 2) // check for menu item double click
				{
					// act as if the node had been chosen from a menu (i.e, as if a node had been activated).
					TreeNode node = (TreeNode)selectedpath.getLastPathComponent();
					if (node.isLeaf()) {
						// The node's toString() becomes the action command, so it must equal the
						// text that findMenuItemForCommand matches for that item, or the click
						// ends in the "Not Implemented" dialog.
						actionPerformed(new ActionEvent(node, ActionEvent.ACTION_PERFORMED, node.toString()));
					} else {
						RSCTreeNode rnode = ((node instanceof RSCTreeNode) ? (RSCTreeNode)node : null);
					}
				}
			} else { // new selection other than the last selection
				if (e.getClickCount() == 2) {// check for menu item double click
					// act as if the node had been chosen from a menu (i.e, as if a node had been activated).
					TreeNode node = (TreeNode)selectedpath.getLastPathComponent();
					if (node.isLeaf()) {
						actionPerformed(new ActionEvent(node, ActionEvent.ACTION_PERFORMED, node.toString()));
					} else {
						RSCTreeNode rnode = ((node instanceof RSCTreeNode) ? (RSCTreeNode)node : null);
					}
				}
			}
		}
	}

	public void valueChanged(TreeSelectionEvent e) {
		// Only the first path of the event is used; with a multi-row selection the other rows are
		// ignored.
		TreePath[] paths = { e.getPath() };
		Object o = paths[0].getLastPathComponent();
		if (o instanceof RSCTreeNode) {
			RSCTreeNode rnode = (RSCTreeNode)o;
			String description = rnode.getDescription();
			// Nodes without a description leave the current help text in place.
			if (description != null) {
				parent.showHelp(description);
			}
			selected = rnode;
			if (!selected.isLeaf()) {
				TreePath selectionPath = new TreePath(selected.getPath());
			}
		}
	}

	/**
	 * Resets the RSC.
	 **/
	public void run() {
		parent.resetRSC();
	}

	/**
	 * Execute an action from user that chose menu item from the drop-down menu list
	 * @param event the action taking place
	 **/
	public void actionPerformed(ActionEvent event) {
		String command = event.getActionCommand();
		// Used to determine which menu item has just been selected
		parent.setBusyCursor(true);
		RSCTreeNode menuitem = findMenuItemForCommand(command);
		// A null menuitem skips the permission check and reaches the final else, which shows the
		// "Not Implemented" dialog.
		if (menuitem != null && !menuitem.checkPermission()) {
			RSCUtilities.showMessageDialog(parent,
				RSCMessages.getMessage("You do not have the necessary\npermissions to complete the\nchosen task."),
				RSCMessages.getMessage("Operation Not Allowed"), JOptionPane.INFORMATION_MESSAGE);
			parent.setBusyCursor(false);
			return;
		}
		if (menuitem == MainMenu.MENU_POWER_ON) { // POWER ON
			// if the menu item is disabled, disregard the command
			if (!MainMenu.MENU_POWER_OFF.isEnabled()) {
				parent.setBusyCursor(false);
				return;
			}
			// refresh the front-panel photo variables before confirming
			parent.frontPanel.updateVariables();
			// keyswitchpos is held as a string, so the off value is compared in its string form; a
			// null position counts as not off and goes on to the confirmation.
			if (tree.keyswitchpos != null && tree.keyswitchpos.equals(Integer.toString(SSPKeyswitch.KEYSWITCH_OFF.getValue()))) {
				// bring up a dialog if the keyswitch is in the off position
				TextPanel message = new TextPanel();
				message.setMaxWidth(300);
				message.addText(RSCMessages.getMessage("You cannot power on the system\nwhen the keyswitch is in the\nforced off position."));
				RSCUtilities.showMessageDialog(parent, message, RSCMessages.getMessage("Operation Not Allowed"), JOptionPane.WARNING_MESSAGE);
				parent.setBusyCursor(false);
				return;
			} else {
				// confirm with the user that they want to power on the system
				TextPanel message = new TextPanel();
				message.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
				message.addText(RSCMessages.getMessage("Are you sure you want to turn your system power on?"));
				if (RSCUtilities.showConfirmDialog(parent, message,
					RSCMessages.getMessage("Turn Power On?"),
					JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
					try {
						parent.getDeviceManager().performPowerOn();
						// update the variables when the power on has completed
						parent.frontPanel.backgroundUpdateVariables();
					} catch (Exception e) {
						// Severity decides the outcome: above 2 it is passed to a registered
						// handler, 1 or 2 aborts, and 0 or less falls through and is treated as
						// success. For example, severity 0 still marks the power state as on.
						int severity = RSCUtilities.handleException(e, parent);
						if (severity > 2) {
							RSCExceptionHandler handler = RSCUtilities.findRSCExceptionHandler(severity);
							if (handler != null) {
								handler.handleRSCException(new RSCException(e.toString(), severity));
							}
							parent.setBusyCursor(false);
							return;
						} else if (severity >= 1) {
							parent.setBusyCursor(false);
							return;
						}
					}
					// Reached on success, or when the failure's severity is below 1.
					tree.setPowerState(true);
					parent.frontPanel.backgroundUpdateVariables();
				}
			}
		} else if (menuitem == MainMenu.MENU_POWER_OFF) { // POWER OFF
			// if the menu item is disabled, disregard the command
			if (!menuitem.isEnabled()) {
				parent.setBusyCursor(false);
				return;
			} else {
				// confirm with the user that they want to power off the system
				TextPanel message = new TextPanel();
				message.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
				message.addText(RSCMessages.getMessage("Are you sure you want to turn your system power off?"));
				message.addBreak();
				// hosttype is compared to "e250" here and again after confirmation, so both checks
				// must change together. Only non-e250 hosts get the 30-second wait text and the
				// delayed update below.
				if (!parent.hosttype.equals("e250")) {
					message.addText(RSCMessages.getMessage("Powering off your server could result in the loss of all system state.  Any processes running on the server will be killed, and data may be lost."));
					message.addBreak();
					message.addText(RSCMessages.getMessage("This will take up to 30 seconds."));
				} else {
					message.addText(RSCMessages.getMessage("Powering off your server will result in the loss of all system state.  Any processes running on the server will be killed, and data may be lost."));
				}
				if (RSCUtilities.showWarningConfirmDialog(parent, message,
					RSCMessages.getMessage("Turn Power Off?"),
					JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
					try {
						parent.getDeviceManager().performPowerOff();
						// refresh the front-panel photo variables after the power off has been completed
						parent.frontPanel.backgroundUpdateVariables();
					} catch (Exception e) {
						int severity = RSCUtilities.handleException(e, parent);
						if (severity > 2) {
							RSCExceptionHandler handler = RSCUtilities.findRSCExceptionHandler(severity);
							if (handler != null) {
								handler.handleRSCException(new RSCException(e.toString(), severity));
							}
							parent.setBusyCursor(false);
							return;
						} else if (severity >= 1) {
							// refresh the variables since the power off did not succeed
							parent.frontPanel.backgroundUpdateVariables();
							parent.setBusyCursor(false);
							return;
						}
					}
					if (!parent.hosttype.equals("e250")) {
						// These items stay disabled while the host powers down, so no second
						// power, reset, XIR or break command can be sent during the wait.
						MainMenu.MENU_POWER_OFF.setEnabled(false);
						MainMenu.MENU_RESET.setEnabled(false);
						MainMenu.MENU_XIR.setEnabled(false);
						MainMenu.MENU_BREAK.setEnabled(false);
						// refresh the GUI, then wait for 
						// 30 seconds before updating the data
						tree.repaint();
						// The wait runs on its own thread so the event thread is not blocked for
						// 30 seconds. Its 30 s sleep matches the "up to 30 seconds" warning in the
						// dialog.
						new Thread() {
							public void run() {
								try {
									// An interrupt cuts the wait short and the update runs at
									// once.
									sleep(30000);
								} catch (InterruptedException e) {
								}
								((FrontPanelPicture)parent.getFrontPanel()).backgroundUpdateVariables();
								try {
									sleep(1000);
								} catch (InterruptedException e) {
								}
								tree.setPowerState(false);

								// re-enable the power off menu item
								MainMenu.MENU_POWER_OFF.setEnabled(true);
								tree.repaint();
							
								// refresh the front-panel photo variables after the power off has been completed
								parent.frontPanel.updateVariables();
							}
						}.start();
					} else {
						// On e250 the power-off result is applied at once, with no wait.
						tree.setPowerState(false);
						parent.frontPanel.backgroundUpdateVariables();
					}
				}
			}
		} else if (menuitem == MainMenu.MENU_RESET) { // RESET
			// if the menu item is disabled, disregard the command
			if (!MainMenu.MENU_RESET.isEnabled()) {
				parent.setBusyCursor(false);
				return;
			} else {
				// confirm with the user that they want to reset the server
				TextPanel message = new TextPanel();
				message.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
				message.addText(RSCMessages.getMessage("Are you sure you want to reset your server?"));
				message.addBreak();
				message.addText(RSCMessages.getMessage("Resetting your server will result in the loss of all system state.  Any processes running on the server will be killed, and data may be lost."));
				if (RSCUtilities.showWarningConfirmDialog(parent, message,
					RSCMessages.getMessage("Reset Server?"),
					JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
					try {
						// Unlike power on and off, a failure here never returns early; the method
						// always goes on to clear the busy cursor at the end.
						parent.getDeviceManager().performPowerOnReset();
					} catch (Exception e) {
						int severity = RSCUtilities.handleException(e, parent);
						if (severity > 2) {
							RSCExceptionHandler handler = RSCUtilities.findRSCExceptionHandler(severity);
							if (handler != null) {
								handler.handleRSCException(new RSCException(e.toString(), severity));
							}
						}
					}
				}
			}
		} else if (menuitem == MainMenu.MENU_XIR) { // XIR
			// if the menu item is disabled, disregard the command
			if (!MainMenu.MENU_XIR.isEnabled()) {
				parent.setBusyCursor(false);
				return;
			} else {
				// confirm with the user that they want to send an XIR
				TextPanel message = new TextPanel();
				message.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
				message.addText(RSCMessages.getMessage("Are you sure you want to send a non-maskable interrupt (XIR) to your server?"));
				message.addBreak();
				message.addText(RSCMessages.getMessage("Doing this will cause your server to drop into OBP and display the \"ok\" prompt on the console."));
				if (RSCUtilities.showWarningConfirmDialog(parent, message,
					RSCMessages.getMessage("Send XIR?"),
					JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
					try {
						parent.getDeviceManager().performSoftReset();
					} catch (Exception e) {
						int severity = RSCUtilities.handleException(e, parent);
						if (severity > 2) {
							RSCExceptionHandler handler = RSCUtilities.findRSCExceptionHandler(severity);
							if (handler != null) {
								handler.handleRSCException(new RSCException(e.toString(), severity));
							}
						}
					}
				}
			}
		} else if (menuitem == MainMenu.MENU_BREAK) { // BREAK
			// if the menu item is disabled, disregard the command
			if (!MainMenu.MENU_BREAK.isEnabled()) {
				parent.setBusyCursor(false);
				return;
			} else {
				// confirm with the user that they want to send a break
				TextPanel message = new TextPanel();
				message.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
				message.addText(RSCMessages.getMessage("Are you sure you want to send a break to your server?"));
				message.addBreak();
				message.addText(RSCMessages.getMessage("Doing this will cause your server to drop into the debugger, either kadb or OBP."));
				if (RSCUtilities.showWarningConfirmDialog(parent, message,
					RSCMessages.getMessage("Send Break?"),
					JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
					try {
						parent.getDeviceManager().performBreak();
					} catch (Exception e) {
						int severity = RSCUtilities.handleException(e, parent);
						if (severity > 2) {
							RSCExceptionHandler handler = RSCUtilities.findRSCExceptionHandler(severity);
							if (handler != null) {
								handler.handleRSCException(new RSCException(e.toString(), severity));
							}
						}
					}
				}
			}
		} else if (menuitem == MainMenu.MENU_ENVIRONMENT) { // ENVIRONMENTAL TABLE
			parent.showEnvironmentalStatus();
		} else if (menuitem == MainMenu.MENU_TEMP) { // TEMPERATURE
			parent.showEnvironmentalStatus(1);
		} else if (menuitem == MainMenu.MENU_PS) { // POWER SUPPLY
			parent.showEnvironmentalStatus(2);
		} else if (menuitem == MainMenu.MENU_DISK) { // HARD DISK
			parent.showEnvironmentalStatus(3);
		} else if (menuitem == MainMenu.MENU_FAN) { // SYSTEM FAN
			parent.showEnvironmentalStatus(5);
		} else if (menuitem == MainMenu.MENU_LOCATOR) { // LOCATOR LED
			// if the menu item is disabled, disregard the command
			if (!menuitem.isEnabled()) {
				parent.setBusyCursor(false);
				return;
			} else {
				try {
					// Sends the inverse of the LED state the tree last recorded, so this item
					// toggles the locator LED.
					parent.getDeviceManager().setLocatorLED(!tree.locatorled);
					// refresh the front-panel photo variables after the state has been changed
					parent.frontPanel.updateVariables();
				} catch (Exception e) {
					int severity = RSCUtilities.handleException(e, parent);
					if (severity > 2) {
						RSCExceptionHandler handler = RSCUtilities.findRSCExceptionHandler(severity);
						if (handler != null) {
							handler.handleRSCException(new RSCException(e.toString(), severity));
						}
					}
				}
			}
		} else if (menuitem == MainMenu.MENU_BOOT_MODE) { // BOOT MODE FRAME
			parent.showBootmodeFrame();
		} else if (menuitem == MainMenu.MENU_ALERT) { // ALERT NOTIFICATION CONFIGURATION FRAME
			parent.showAlertFrame();
		} else if (menuitem == MainMenu.MENU_ETHERNET) { // ETHERNET CONFIGURATION FRAME
			parent.showEthernetFrame();
		} else if (menuitem == MainMenu.MENU_COMMUNICATION) { // SERIAL PORT CONFIGURATION FRAME
			parent.showSerialFrame();
		} else if (menuitem == MainMenu.MENU_DATE) { // DATE/TIME
			try {
				// The dialog is created for its side effect. Only RSCException is caught, and a
				// severity of 2 or less is ignored here.
				DateTimeDialog dt = new DateTimeDialog(parent, parent.getDeviceManager());
			} catch (RSCException e) {
				int severity = e.getSeverity();
				if (severity > 2) {
					RSCExceptionHandler handler = RSCUtilities.findRSCExceptionHandler(severity);
					if (handler != null) {
						handler.handleRSCException(e);
					}
				}
			}
		} else if (menuitem == MainMenu.MENU_RESET_RSC) { // REBOOT RSC
			TextPanel message = new TextPanel();
			message.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
			message.addText(RSCMessages.getMessage("Are you sure you want to reboot RSC?"));
			message.addBreak();
			message.addText(RSCMessages.getMessage("Doing this will cause your session to be terminated."));
			if (RSCUtilities.showWarningConfirmDialog(parent, message,
				RSCMessages.getMessage("Reboot RSC?"),
				JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
				// The RSC reset runs on a new thread through run(). The dialog warns that the
				// session is terminated.
				new Thread(this).start();
			}
		} else if ((menuitem == MainMenu.MENU_RSCLOG) ||
			(menuitem == MainMenu.MENU_CONSOLE_BOOT) ||
			(menuitem == MainMenu.MENU_CONSOLE_RUN) ||
			(menuitem == MainMenu.MENU_ORIG_CONSOLE_BOOT) ||
			(menuitem == MainMenu.MENU_ORIG_CONSOLE_RUN)) { // LOG FRAMES
			// The raw command text is passed on so showLogFrame can tell which of the five logs
			// was chosen.
			parent.showLogFrame(command); // which log we want will be passed in
		} else if (menuitem == MainMenu.MENU_RESET_LOG) { // RESET LOGS
			TextPanel message = new TextPanel();
			message.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
			message.addText(RSCMessages.getMessage("Are you sure you want to reset the console logs?"));
			message.addBreak();
			message.addText(RSCMessages.getMessage("Doing this will cause loss of all messages already logged to the original console logs."));
			if (RSCUtilities.showConfirmDialog(parent, message,
				RSCMessages.getMessage("Reset Logs?"),
				JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
				// A failure of severity 1 or more returns early. Severity 0 falls through to the
				// common busy-cursor reset.
				try {
					parent.getDeviceManager().resetConsoleLogs();
				} catch (Exception e) {
					int severity = RSCUtilities.handleException(e, parent);
					if (severity > 2) {
						RSCExceptionHandler handler = RSCUtilities.findRSCExceptionHandler(severity);
						if (handler != null) {
							handler.handleRSCException(new RSCException(e.toString(), severity));
						}
						parent.setBusyCursor(false);
						return;
					} else if (severity >= 1) {
						parent.setBusyCursor(false);
						return;
					}
				}
			}
		} else if (menuitem == MainMenu.MENU_USER_ADMIN) { // USER ADMIN TABLE FRAME
			parent.showUserAdminFrame();
		} else if (menuitem == MainMenu.MENU_PASSWORD) { // PASSWORD
			SSPUser theuser = RSCUtilities.getUser();
			// make sure there is a logged in user
			if (theuser != null) {
				// show the dialog - user currently logged in will be affected
				ChangePasswordDialog cpd = new ChangePasswordDialog(parent, theuser, parent.getDeviceManager(), false, null);
			}
		} else if (menuitem == MainMenu.MENU_CONSOLE) { // CONSOLE
			parent.openHostConsole();
		} else if (menuitem == MainMenu.MENU_HELP) { // HELP
			RSCUtilities.showHelp();
		} else if (menuitem == MainMenu.MENU_ABOUT) { // ABOUT
			parent.showAboutDialog();
		} else if (menuitem == MainMenu.HEADING_HELP) {
			TreePath heads = new TreePath(menuitem.getPath());
			tree.expandPath(heads);
			// Fired explicitly so expansion listeners are notified even when the heading was
			// already expanded and expandPath did nothing.
			tree.fireTreeExpanded(heads);
		} else if (menuitem == MainMenu.HEADING_RSC_CONFIG) {
			TreePath heads = new TreePath(menuitem.getPath());
			tree.expandPath(heads);
			tree.fireTreeExpanded(heads);
		} else if (menuitem == MainMenu.HEADING_SERVER_CONTROL) {
			TreePath heads = new TreePath(menuitem.getPath());
			tree.expandPath(heads);
			tree.fireTreeExpanded(heads);
		} else if (menuitem == MainMenu.HEADING_LOGS) {
			TreePath heads = new TreePath(menuitem.getPath());
			tree.expandPath(heads);
			tree.fireTreeExpanded(heads);
		} else {
			// a menu item that is not recognized is reported as not implemented
			RSCUtilities.showMessageDialog(parent,
				RSCMessages.getMessage("Feature not yet implemented.  If this feature were implemented, you would\nhave seen a frame or task genie related to the chosen option."),
				RSCMessages.getMessage("Not Implemented"), JOptionPane.INFORMATION_MESSAGE);
		}
		// The shared exit for every branch that does not return early.
		parent.setBusyCursor(false);
	} // end of actionPerformed() method

	/**
	 * Maps an action command to its menu node by string equality, and the first match in this
	 * order wins. command must not be null, since it is the receiver of equals. Power On and Power
	 * Off are matched against their localized message text; every other item is matched against
	 * its node's user object. An unmatched command returns null.
	 */
	protected RSCTreeNode findMenuItemForCommand(String command) {
		if (command.equals(RSCMessages.getMessage("Power On"))) {
			return MainMenu.MENU_POWER_ON;
		} else if (command.equals(RSCMessages.getMessage("Power Off"))) {
			return MainMenu.MENU_POWER_OFF;
		} else if (command.equals(MainMenu.MENU_RESET.getUserObject())) {
			return MainMenu.MENU_RESET;
		} else if (command.equals(MainMenu.MENU_XIR.getUserObject())) {
			return MainMenu.MENU_XIR;
		} else if (command.equals(MainMenu.MENU_BREAK.getUserObject())) {
			return MainMenu.MENU_BREAK;
		} else if (command.equals(MainMenu.MENU_ENVIRONMENT.getUserObject())) {
			return MainMenu.MENU_ENVIRONMENT;
		} else if (command.equals(MainMenu.MENU_TEMP.getUserObject())) {
			return MainMenu.MENU_TEMP;
		} else if (command.equals(MainMenu.MENU_PS.getUserObject())) {
			return MainMenu.MENU_PS;
		} else if (command.equals(MainMenu.MENU_DISK.getUserObject())) {
			return MainMenu.MENU_DISK;
		} else if (command.equals(MainMenu.MENU_FAN.getUserObject())) {
			return MainMenu.MENU_FAN;
		} else if (command.equals(MainMenu.MENU_LOCATOR.getUserObject())) {
			return MainMenu.MENU_LOCATOR;
		} else if (command.equals(MainMenu.MENU_BOOT_MODE.getUserObject())) {
			return MainMenu.MENU_BOOT_MODE;
		} else if (command.equals(MainMenu.MENU_ALERT.getUserObject())) {
			return MainMenu.MENU_ALERT;
		} else if (command.equals(MainMenu.MENU_ETHERNET.getUserObject())) {
			return MainMenu.MENU_ETHERNET;
		} else if (command.equals(MainMenu.MENU_COMMUNICATION.getUserObject())) {
			return MainMenu.MENU_COMMUNICATION;
		} else if (command.equals(MainMenu.MENU_DATE.getUserObject())) {
			return MainMenu.MENU_DATE;
		} else if (command.equals(MainMenu.MENU_RESET_RSC.getUserObject())) {
			return MainMenu.MENU_RESET_RSC;
		} else if (command.equals(MainMenu.MENU_RSCLOG.getUserObject())) {
			return MainMenu.MENU_RSCLOG;
		} else if (command.equals(MainMenu.MENU_CONSOLE_BOOT.getUserObject())) {
			return MainMenu.MENU_CONSOLE_BOOT;
		} else if (command.equals(MainMenu.MENU_CONSOLE_RUN.getUserObject())) {
			return MainMenu.MENU_CONSOLE_RUN;
		} else if (command.equals(MainMenu.MENU_ORIG_CONSOLE_BOOT.getUserObject())) {
			return MainMenu.MENU_ORIG_CONSOLE_BOOT;
		} else if (command.equals(MainMenu.MENU_ORIG_CONSOLE_RUN.getUserObject())) {
			return MainMenu.MENU_ORIG_CONSOLE_RUN;
		} else if (command.equals(MainMenu.MENU_RESET_LOG.getUserObject())) {
			return MainMenu.MENU_RESET_LOG;
		} else if (command.equals(MainMenu.MENU_USER_ADMIN.getUserObject())) {
			return MainMenu.MENU_USER_ADMIN;
		} else if (command.equals(MainMenu.MENU_PASSWORD.getUserObject())) {
			return MainMenu.MENU_PASSWORD;
		} else if (command.equals(MainMenu.MENU_CONSOLE.getUserObject())) {
			return MainMenu.MENU_CONSOLE;
		} else if (command.equals(MainMenu.MENU_HELP.getUserObject())) {
			return MainMenu.MENU_HELP;
		} else if (command.equals(MainMenu.MENU_ABOUT.getUserObject())) {
			return MainMenu.MENU_ABOUT;
		} else if (command.equals(MainMenu.HEADING_HELP.getUserObject())) {
			return MainMenu.HEADING_HELP;
		} else if (command.equals(MainMenu.HEADING_RSC_CONFIG.getUserObject())) {
			return MainMenu.HEADING_RSC_CONFIG;
		} else if (command.equals(MainMenu.HEADING_SERVER_CONTROL.getUserObject())) {
			return MainMenu.HEADING_SERVER_CONTROL;
		} else if (command.equals(MainMenu.HEADING_LOGS.getUserObject())) {
			return MainMenu.HEADING_LOGS;
		}
		return null;
	}
}
