/*
 * Turns user actions in the main menu tree into server operations and windows. Menu commands and
 * double clicks on a selected leaf both end in actionPerformed. It maps the command text to one of
 * MainMenu's static nodes through findMenuItemForCommand, checks the node's permission and enabled
 * state, and asks for confirmation where the step is disruptive. It then calls the HomePage's
 * device manager or opens a frame. valueChanged runs on each selection and shows the node's
 * description as help, and the busy cursor set when an action starts is cleared on its normal ways
 * out.
 */
package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.ssp.SSPKeyswitch;
import com.sun.rsc.internal.ssp.SSPUser;
import com.sun.rsc.internal.util.RSCException;
import com.sun.rsc.internal.util.RSCExceptionHandler;
import com.sun.rsc.internal.util.RSCMessages;
import com.sun.rsc.internal.util.RSCProperties;
import com.sun.rsc.internal.util.RSCTreeNode;
import com.sun.rsc.internal.util.RSCUtilities;
import com.sun.rsc.internal.util.TextPanel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * One object serves as mouse, action and tree-selection listener. The nodes it compares against
 * are static members of MainMenu, so every instance works on the same node objects and enabled
 * flags.
 */
class TreeListener extends MouseAdapter
implements ActionListener, TreeSelectionListener {
    
    //Ref to top-level frame
    protected HomePage parent;
    
    //Ref to same tree the frame displays
    protected MainMenu tree;
    
    /**
     * Last RSCTreeNode reported by valueChanged; selections whose node is not an RSCTreeNode leave
     * it unchanged.
     */
    protected RSCTreeNode selected;

    /**
     * Only stores the two references. The tree is later cast to JTree and Component, so the
     * MainMenu passed in must be both or those casts throw ClassCastException.
     */
    public TreeListener(HomePage parent, MainMenu tree) {
        this.parent = parent;
        this.tree = tree;
    }

    /**
     *
     * Maps a menu command to its tree node and performs the matching action.
     *
     */
    public void actionPerformed(ActionEvent e) {
        //	When the user selects a menu option.
        String requestedCommand = e.getActionCommand();
        // Set before any dialog so the wait shows at once; every early return below and the final
        // statement set it back to false.
        parent.setBusyCursor(true);
        // A null result means the command text matched no known node; it skips the permission
        // check and falls to the not-implemented dialog at the end.
        RSCTreeNode choice = findMenuItemForCommand(requestedCommand);
        
        // Permission is checked before the enabled flags or any dialog, so a user without rights
        // never reaches a confirmation prompt.
        if (choice != null && !choice.checkPermission()) {
            RSCUtilities.showMessageDialog(parent, 	RSCMessages.getMessage("You do not have the necessary\npermissions to complete the\nchosen task."), 
            RSCMessages.getMessage("Operation Not Allowed"), JOptionPane.INFORMATION_MESSAGE);
            parent.setBusyCursor(false);
            return;
        }
        
        //	Logic for the request to turn the server on.
        if (choice == MainMenu.MENU_POWER_ON) {
            // Power on goes ahead only while MENU_POWER_OFF is enabled; otherwise the busy cursor
            // is cleared and nothing is sent.
            if (!MainMenu.MENU_POWER_OFF.isEnabled()) {
                parent.setBusyCursor(false);
                return;
            }
            // Refreshes the front panel first so keyswitchpos reflects the current hardware before
            // it is tested below.
            parent.frontPanel.updateVariables();
            // The keyswitch position is held as text, so it is compared with the decimal string of
            // the forced-off value; a null position skips the block and the user is asked to
            // confirm.
            if (tree.keyswitchpos != null && tree.keyswitchpos.equals(Integer.toString(SSPKeyswitch.KEYSWITCH_OFF.getValue()))) {
                TextPanel textBox = new TextPanel();
		textBox.setMaxWidth(300);
                textBox.addText(RSCMessages.getMessage("You cannot power on the system\nwhen the keyswitch is in the\nforced off position."));
                RSCUtilities.showMessageDialog(parent, textBox, RSCMessages.getMessage("Operation Not Allowed"), JOptionPane.WARNING_MESSAGE);
                parent.setBusyCursor(false);
                return;
            }
            // The dialog width comes from the rsc.dialog.defaulttextwidth property, unlike the
            // fixed 300 used for the keyswitch warning above.
            TextPanel textBox = new TextPanel();
            textBox.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
            textBox.addText(RSCMessages.getMessage("Are you sure you want to turn your system power on?"));
            // Only YES_OPTION proceeds; NO or closing the dialog falls through to the final cursor
            // reset with no device call.
            int reply = RSCUtilities.showConfirmDialog(parent, textBox, RSCMessages.getMessage("Turn Power On?"), JOptionPane.YES_NO_OPTION);
            if (reply == JOptionPane.YES_OPTION) {
                try {
                    parent.getDeviceManager().performPowerOn();
                    parent.frontPanel.backgroundUpdateVariables();
                } catch (Exception exc) {
                    // handleException returns a severity that picks the path. Above 2, a matching
                    // handler gets a new RSCException carrying the exception text and the method
                    // returns. 1 or 2 returns at once. 0 continues as if the call had worked, so
                    // the power state is still set to on.
                    int severity = RSCUtilities.handleException(exc, parent);
                    if (severity > 2) {
                        // The lookup may find no handler for a severity; then the exception is
                        // only passed to handleException and the action stops.
                        RSCExceptionHandler handler = RSCUtilities.findRSCExceptionHandler(severity);
                        if (handler != null)
			{
                            RSCException rsce = new RSCException(exc.toString(), severity);
                            handler.handleRSCException(rsce);
                        }
                        parent.setBusyCursor(false);
                        return;
                    }
                    if (severity >= 1) {
                        parent.setBusyCursor(false);
                        return;
                    }
                }
                // Mark the power as on before the front panel is updated.
                tree.setPowerState(true);
                // Second background refresh after the state change, so the panel shows the new
                // power state rather than the one read right after performPowerOn.
                parent.frontPanel.backgroundUpdateVariables();
            }
        } else if (choice == MainMenu.MENU_POWER_OFF) {
            // Tested on choice itself, which is the same static node MENU_POWER_OFF here.
            if (!choice.isEnabled()) {
                parent.setBusyCursor(false);
                return;
            }
            TextPanel textBox = new TextPanel();
            textBox.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
            textBox.addText(RSCMessages.getMessage("Are you sure you want to turn your system power off?"));
            textBox.addBreak();
            
            // The warning text depends on parent.hosttype. For every host type other than the
            // "e250" literal it adds the 30 second notice that matches the delayed state change
            // further down.
            if (!parent.hosttype.equals("e250")) {
                textBox.addText(RSCMessages.getMessage("Powering off your server could result in the loss of all system state.  Any processes running on the server will be killed, and data may be lost."));
                textBox.addBreak();
                textBox.addText(RSCMessages.getMessage("This will take up to 30 seconds."));
            } else {
                textBox.addText(RSCMessages.getMessage("Powering off your server will result in the loss of all system state.  Any processes running on the server will be killed, and data may be lost."));
            }
            
            // The power-off prompt uses the warning style of confirm dialog, while power on uses
            // the plain one.
            int reply = RSCUtilities.showWarningConfirmDialog(parent, textBox, RSCMessages.getMessage("Turn Power Off?"), JOptionPane.YES_NO_OPTION);
            if (reply == JOptionPane.YES_OPTION) {
                try {
                    parent.getDeviceManager().performPowerOff();
                    parent.frontPanel.backgroundUpdateVariables();
                } catch (Exception exc) {
                    int severity = RSCUtilities.handleException(exc, parent);
                    if (severity > 2) {
                        RSCExceptionHandler handler = RSCUtilities.findRSCExceptionHandler(severity);
                        if (handler != null)
			{
                            RSCException rsce = new RSCException(exc.toString(), severity);
                            handler.handleRSCException(rsce);
                        }
                        parent.setBusyCursor(false);
                        return;
                    }
                    // Unlike the power-on path, severity 1 or 2 still triggers a background
                    // front-panel refresh before returning, so the panel can show whatever state
                    // the failed request left.
                    if (severity >= 1) {
                        parent.frontPanel.backgroundUpdateVariables();
                        parent.setBusyCursor(false);
                        return;
                    }
                }
                // The same host type test as for the message. Other host types get the delayed
                // switch-off, and the "e250" type switches the tree's power state at once in the
                // else branch.
                if (!parent.hosttype.equals("e250")) {
                    // Disabling these four items at once stops a second power off, reset, XIR or
                    // break from being requested during the wait. The power-on path tests
                    // MENU_POWER_OFF, so it is blocked too.
                    MainMenu.MENU_POWER_OFF.setEnabled(false);
                    MainMenu.MENU_RESET.setEnabled(false);
                    MainMenu.MENU_XIR.setEnabled(false);
                    MainMenu.MENU_BREAK.setEnabled(false);
                    // Repaint now so the disabled items show at once.
                    ((Component) tree).repaint();
                    
                    //Wait for 30 secs
                    Thread aThread = new Thread() {
			// Runs on its own thread so the event thread and the menu stay responsive during the
			// wait.
			public void run() {
                            // done becomes true only after a full uninterrupted sleep; an
                            // interrupt restarts the whole 30000 ms wait, so one interrupt at 20 s
                            // makes the total about 50 s.
                            boolean done = false;
                            do {
                                try {
                                    Thread.sleep(30000);
                                    done = true;
                                } catch (InterruptedException irse) {
                                    // eat it and try again
                                }
                            } while (!done);
                            
                            // These calls run on the background thread, not the Swing event
                            // thread, after the wait ends.
                            tree.setPowerState(false);
                            parent.frontPanel.backgroundUpdateVariables();
			}
                    };
                    // Started and not joined, so actionPerformed goes on to clear the busy cursor
                    // right away while the 30 seconds run.
                    aThread.start();
                } else {
                    tree.setPowerState(false);
                    parent.frontPanel.backgroundUpdateVariables();
                }
            }
        } else if (choice == MainMenu.MENU_RESET) {
            // Reset, XIR and break each check their own enabled flag, which the power-off path
            // clears, before showing anything.
            if (!MainMenu.MENU_RESET.isEnabled()) {
                parent.setBusyCursor(false);
                return;
            }
            TextPanel textBox = new TextPanel();
            textBox.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
            textBox.addText(RSCMessages.getMessage("Are you sure you want to reset your server?"));
            textBox.addBreak();
            textBox.addText(RSCMessages.getMessage("Resetting your server will result in the loss of all system state.  Any processes running on the server will be killed, and data may be lost."));
            int reply = RSCUtilities.showWarningConfirmDialog(parent, textBox, RSCMessages.getMessage("Reset Server?"), JOptionPane.YES_NO_OPTION);
            if (reply == JOptionPane.YES_OPTION) {
                try {
                    // No front-panel refresh or tree state change follows a reset. On failure only
                    // severities above 2 reach a handler; every severity then falls through to the
                    // final cursor reset.
                    parent.getDeviceManager().performPowerOnReset();
                } catch (Exception exc) {
                    int severity = RSCUtilities.handleException(exc, parent);
                    if (severity > 2) {
                        RSCExceptionHandler handler = RSCUtilities.findRSCExceptionHandler(severity);
                        if (handler != null)
			{
                            RSCException rsce = new RSCException(exc.toString(), severity);
                            handler.handleRSCException(rsce);
                        }
                    }
                }
            }
        } else if (choice == MainMenu.MENU_XIR) {
            if (!MainMenu.MENU_XIR.isEnabled()) {
                parent.setBusyCursor(false);
                return;
            }
            TextPanel textBox = new TextPanel();
            textBox.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
            textBox.addText(RSCMessages.getMessage("Are you sure you want to send a non-maskable interrupt (XIR) to your server?"));
            textBox.addBreak();
            textBox.addText(RSCMessages.getMessage("Doing this will cause your server to drop into OBP and display the \"ok\" prompt on the console."));
            int reply = RSCUtilities.showWarningConfirmDialog(parent, textBox, RSCMessages.getMessage("Send XIR?"), JOptionPane.YES_NO_OPTION);
            if (reply == JOptionPane.YES_OPTION) {
                try {
                    // The XIR item is sent to the device manager as performSoftReset; failures are
                    // handled the same way as for reset.
                    parent.getDeviceManager().performSoftReset();
                } catch (Exception exc) {
                    int severity = RSCUtilities.handleException(exc, parent);
                    if (severity > 2) {
                        RSCExceptionHandler handler = RSCUtilities.findRSCExceptionHandler(severity);
                        if (handler != null)
			{
                            RSCException rsce = new RSCException(exc.toString(), severity);
                            handler.handleRSCException(rsce);
                        }
                    }
                }
            }
        } else if (choice == MainMenu.MENU_BREAK) {
            if (!MainMenu.MENU_BREAK.isEnabled()) {
                parent.setBusyCursor(false);
                return;
            }
            TextPanel textBox = new TextPanel();
            textBox.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
            textBox.addText(RSCMessages.getMessage("Are you sure you want to send a break to your server?"));
            textBox.addBreak();
            textBox.addText(RSCMessages.getMessage("Doing this will cause your server to drop into the debugger, either kadb or OBP."));
            int reply = RSCUtilities.showWarningConfirmDialog(parent, textBox, RSCMessages.getMessage("Send Break?"), JOptionPane.YES_NO_OPTION);
            if (reply == JOptionPane.YES_OPTION) {
                try {
                    // Same confirm-then-call pattern as reset and XIR, with the same severity
                    // handling and no early return.
                    parent.getDeviceManager().performBreak();
                } catch (Exception exc) {
                    int severity = RSCUtilities.handleException(exc, parent);
                    if (severity > 2) {
                        RSCExceptionHandler handler = RSCUtilities.findRSCExceptionHandler(severity);
                        if (handler != null)
			{
                            RSCException rsce = new RSCException(exc.toString(), severity);
                            handler.handleRSCException(rsce);
                        }
                    }
                }
            }
        } else if (choice == MainMenu.MENU_ENVIRONMENT) {
            // The environment entries share one method: the overview uses the no-argument form,
            // and temperature, power supply and disk pass 1, 2 and 3.
            parent.showEnvironmentalStatus();
        } else if (choice == MainMenu.MENU_TEMP) {
            parent.showEnvironmentalStatus(1);
        } else if (choice == MainMenu.MENU_PS) {
            parent.showEnvironmentalStatus(2);
        } else if (choice == MainMenu.MENU_DISK) {
            parent.showEnvironmentalStatus(3);
        } else if (choice == MainMenu.MENU_BOOT_MODE) {
            parent.showBootmodeFrame();
        } else if (choice == MainMenu.MENU_ALERT) {
            parent.showAlertFrame();
        } else if (choice == MainMenu.MENU_ETHERNET) {
            parent.showEthernetFrame();
        } else if (choice == MainMenu.MENU_COMMUNICATION) {
            parent.showSerialFrame();
        } else if (choice == MainMenu.MENU_DATE) {
            try {
                // Building the dialog is the whole action; the reference is kept in a local that
                // is never read.
                DateTimeDialog dtDialog = new DateTimeDialog(parent, parent.getDeviceManager());
            } catch (RSCException exc) {
                // Here the RSCException is caught directly and its own severity is used. Only
                // values above 2 reach a handler, which gets the original exception rather than a
                // wrapped copy.
                int severity = exc.getSeverity();
                if (severity > 2) {
                    RSCExceptionHandler handler = RSCUtilities.findRSCExceptionHandler(severity);
                    if (handler != null)
                        handler.handleRSCException(exc);
                }
            }
        } else if (choice == MainMenu.MENU_RESET_RSC) {
            // The RSC reboot calls parent.resetRSC after a YES with no exception handling in this
            // method.
            TextPanel textBox = new TextPanel();
            textBox.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
            textBox.addText(RSCMessages.getMessage("Are you sure you want to reboot RSC?"));
            textBox.addBreak();
            textBox.addText(RSCMessages.getMessage("Doing this will cause your session to be terminated."));
            int reply = RSCUtilities.showWarningConfirmDialog(parent, textBox, RSCMessages.getMessage("Reboot RSC?"), JOptionPane.YES_NO_OPTION);
            if (reply == JOptionPane.YES_OPTION) {
                parent.resetRSC();
            }
        } else if (choice == MainMenu.MENU_RSCLOG || choice == MainMenu.MENU_CONSOLE_BOOT || choice == MainMenu.MENU_CONSOLE_RUN || choice == MainMenu.MENU_ORIG_CONSOLE_BOOT || choice == MainMenu.MENU_ORIG_CONSOLE_RUN) {
            // All five log entries share one frame method, which gets the raw command text so it
            // can tell which log was asked for.
            parent.showLogFrame(requestedCommand);
        } else if (choice == MainMenu.MENU_RESET_LOG) {
            TextPanel textBox = new TextPanel();
            textBox.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
            textBox.addText(RSCMessages.getMessage("Are you sure you want to reset the console logs?"));
            textBox.addBreak();
            textBox.addText(RSCMessages.getMessage("Doing this will cause loss of all messages already logged to the original console logs."));
            // The reset-logs prompt uses the plain confirm dialog, not the warning variant.
            // Failures are handled like power on, with early returns for any severity of 1 or
            // more.
            int reply = RSCUtilities.showConfirmDialog(parent, textBox, RSCMessages.getMessage("Reset Logs?"), JOptionPane.YES_NO_OPTION);
            if (reply == JOptionPane.YES_OPTION) {
                try {
                    parent.getDeviceManager().resetConsoleLogs();
                } catch (Exception exc) {
                    int severity = RSCUtilities.handleException(exc, parent);
                    if (severity > 2) {
                        RSCExceptionHandler handler = RSCUtilities.findRSCExceptionHandler(severity);
                        if (handler != null)
			{
                            RSCException rsce = new RSCException(exc.toString(), severity);
                            handler.handleRSCException(rsce);
                        }
                        parent.setBusyCursor(false);
                        return;
                    }
                    if (severity >= 1) {
                        parent.setBusyCursor(false);
                        return;
                    }
                }
            }
        } else if (choice == MainMenu.MENU_USER_ADMIN) {
            parent.showUserAdminFrame();
        } else if (choice == MainMenu.MENU_PASSWORD) {
            // The password dialog opens only when a current user is known; with no user the choice
            // does nothing.
            SSPUser user = RSCUtilities.getUser();
            if (user != null) {
                // The constructor call is the whole action; the local is never read.
                ChangePasswordDialog cpd = new ChangePasswordDialog(parent, user, parent.getDeviceManager(), false, null);
            }
        } else if (choice == MainMenu.MENU_CONSOLE) {
            parent.openHostConsole();
        } else if (choice == MainMenu.MENU_HELP) {
            RSCUtilities.showHelp();
        } else if (choice == MainMenu.MENU_ABOUT) {
            parent.showAboutDialog();
        } else if (choice == MainMenu.HEADING_RSC_CONFIG) {
            // Choosing a heading expands it in the tree and fires the expanded event on the same
            // path, so tree-expansion listeners are told as well.
            TreePath selectedPath = new TreePath(((DefaultMutableTreeNode) choice).getPath());
            ((JTree) tree).expandPath(selectedPath);
            ((JTree) tree).fireTreeExpanded(selectedPath);
        } else if (choice == MainMenu.HEADING_LOGS) {
            TreePath selectedPath = new TreePath(((DefaultMutableTreeNode) choice).getPath());
            ((JTree) tree).expandPath(selectedPath);
            ((JTree) tree).fireTreeExpanded(selectedPath);
        } else if (choice == MainMenu.HEADING_SERVER_CONTROL) {
            TreePath selectedPath = new TreePath(((DefaultMutableTreeNode) choice).getPath());
            ((JTree) tree).expandPath(selectedPath);
            ((JTree) tree).fireTreeExpanded(selectedPath);
        } else if (choice == MainMenu.HEADING_HELP) {
            TreePath selectedPath = new TreePath(((DefaultMutableTreeNode) choice).getPath());
            ((JTree) tree).expandPath(selectedPath);
            ((JTree) tree).fireTreeExpanded(selectedPath);
        } else {
            // Reached for a null choice and for any node with no branch above.
            String msg1 = RSCMessages.getMessage("Feature not yet implemented.  If this feature were implemented, you would\nhave seen a frame or task genie related to the chosen option.");
            String msg2 = RSCMessages.getMessage("Not Implemented");
            RSCUtilities.showMessageDialog(parent, msg1, msg2, JOptionPane.INFORMATION_MESSAGE);
        }
        // Common exit for the branches that do not return early; it also runs right after the
        // power-off thread is started.
        parent.setBusyCursor(false);
    }

    /**
     * This maps from a known action string back to a menu constant.
     * Returns null if no menu item matches.
     */
    protected RSCTreeNode findMenuItemForCommand(String command) {
        // Power On and Power Off are matched against their localized message strings; every other
        // entry is matched against its node's user object. A node's text must therefore equal the
        // translated message for double clicks on it to match.
        if (command.equals(RSCMessages.getMessage("Power On"))) {
            return MainMenu.MENU_POWER_ON;
        } else if (command.equals(RSCMessages.getMessage("Power Off"))) {
            return MainMenu.MENU_POWER_OFF;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.MENU_RESET).getUserObject())) {
            return MainMenu.MENU_RESET;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.MENU_XIR).getUserObject())) {
            return MainMenu.MENU_XIR;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.MENU_BREAK).getUserObject())) {
            return MainMenu.MENU_BREAK;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.MENU_ENVIRONMENT).getUserObject())) {
            return MainMenu.MENU_ENVIRONMENT;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.MENU_TEMP).getUserObject())) {
            return MainMenu.MENU_TEMP;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.MENU_PS).getUserObject())) {
            return MainMenu.MENU_PS;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.MENU_DISK).getUserObject())) {
            return MainMenu.MENU_DISK;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.MENU_BOOT_MODE).getUserObject())) {
            return MainMenu.MENU_BOOT_MODE;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.MENU_ALERT).getUserObject())) {
            return MainMenu.MENU_ALERT;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.MENU_ETHERNET).getUserObject())) {
            return MainMenu.MENU_ETHERNET;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.MENU_COMMUNICATION).getUserObject())) {
            return MainMenu.MENU_COMMUNICATION;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.MENU_DATE).getUserObject())) {
            return MainMenu.MENU_DATE;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.MENU_RESET_RSC).getUserObject())) {
            return MainMenu.MENU_RESET_RSC;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.MENU_RSCLOG).getUserObject())) {
            return MainMenu.MENU_RSCLOG;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.MENU_CONSOLE_BOOT).getUserObject())) {
            return MainMenu.MENU_CONSOLE_BOOT;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.MENU_CONSOLE_RUN).getUserObject())) {
            return MainMenu.MENU_CONSOLE_RUN;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.MENU_ORIG_CONSOLE_BOOT).getUserObject())) {
            return MainMenu.MENU_ORIG_CONSOLE_BOOT;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.MENU_ORIG_CONSOLE_RUN).getUserObject())) {
            return MainMenu.MENU_ORIG_CONSOLE_RUN;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.MENU_RESET_LOG).getUserObject())) {
            return MainMenu.MENU_RESET_LOG;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.MENU_USER_ADMIN).getUserObject())) {
            return MainMenu.MENU_USER_ADMIN;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.MENU_PASSWORD).getUserObject())) {
            return MainMenu.MENU_PASSWORD;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.MENU_CONSOLE).getUserObject())) {
            return MainMenu.MENU_CONSOLE;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.MENU_HELP).getUserObject())) {
            return MainMenu.MENU_HELP;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.MENU_ABOUT).getUserObject())) {
            return MainMenu.MENU_ABOUT;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.HEADING_HELP).getUserObject())) {
            return MainMenu.HEADING_HELP;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.HEADING_RSC_CONFIG).getUserObject())) {
            return MainMenu.HEADING_RSC_CONFIG;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.HEADING_SERVER_CONTROL).getUserObject())) {
            return MainMenu.HEADING_SERVER_CONTROL;
        } else if (command.equals(((DefaultMutableTreeNode) MainMenu.HEADING_LOGS).getUserObject())) {
            return MainMenu.HEADING_LOGS;
        } else {
            // We were unable to find the correct command
            return null;
        }
    }

    //   Catches double clicks within the tree and passes the text
    //   of the selected leaf to actionPerformed
    public void mouseClicked(MouseEvent e) {
        // May be null when the click is not on a row; it is only compared, never dereferenced.
        TreePath selPath = ((JTree) tree).getPathForLocation(e.getX(), e.getY());
        // Without a current selection nothing is done, even on a double click.
        TreePath currPath = ((JTree) tree).getSelectionPath();
        if (currPath == null)
            return;
        // The first branch handles a double click on the selected row. The second handles the same
        // double click elsewhere, so either way a double click acts on the selected node, not on
        // the node under the mouse.
        if (currPath.equals(selPath)) {
            if (e.getClickCount() == 2) {
                TreeNode currNode = (TreeNode) currPath.getLastPathComponent();
                if (currNode.isLeaf()) {
                    // The node's toString becomes the command text, which for a
                    // DefaultMutableTreeNode is its user object's text; findMenuItemForCommand
                    // compares against that same text.
                    ActionEvent ae = new ActionEvent((TreeNode) currNode, ActionEvent.ACTION_PERFORMED, currNode.toString());
                    actionPerformed(ae);
                } else {
                    RSCTreeNode node = null;
                    if (currNode instanceof RSCTreeNode) {
                        node = (RSCTreeNode) currNode;
                    }
                    // Double clicks on headings are not acted on.
                }
                // Returning here keeps a double click on the selected row from being dispatched a
                // second time by the block below.
                return;
            }
        }
        
        // Reached when the click was on another row or outside any row but a selection exists; a
        // single click does nothing.
        if (e.getClickCount() == 2) {
            TreeNode currNode = (TreeNode) currPath.getLastPathComponent();
            if (currNode.isLeaf()) {
                ActionEvent ae = new ActionEvent((TreeNode) currNode, ActionEvent.ACTION_PERFORMED, currNode.toString());
                actionPerformed(ae);
            } else {
                RSCTreeNode node = null;
                if (currNode instanceof RSCTreeNode) {
                    node = (RSCTreeNode) currNode;
                    // Double clicks on headings are not acted on.
                }
            }
        }
        return;
    }
    
    /**
     * Respond to a TreeNode being selected by showing its description as help.
     */
    public void valueChanged(TreeSelectionEvent e) {
        // The path's last element is the newly selected node; e.getPath gives the first changed
        // path, and selections of other node types are ignored.
        final Object currNode = e.getPath().getLastPathComponent();
        
        if (currNode instanceof RSCTreeNode) {
            RSCTreeNode node = (RSCTreeNode) currNode;
            String description = node.getDescription();
            
            // A node with no description leaves the help area as it was rather than clearing it.
            if (description != null)
                parent.showHelp(description);
            // Stored whether or not a description was shown, so selected always follows the latest
            // RSCTreeNode selection.
            selected = node;
            
            // Headings are not expanded on selection.
            if (!((DefaultMutableTreeNode) node).isLeaf()) {
                // The path is built but the tree is not expanded here; headings open only through
                // actionPerformed.
                TreePath selectedPath = new TreePath(((DefaultMutableTreeNode) node).getPath());
            }
        }
        // Selecting a node never starts an action; actions come only from commands and double
        // clicks.
        return;
    }

}
