/*
 * Shows a window for adding an RSC user account or editing an existing one, and writes the result
 * to the device through SSPDeviceManager. The constructor builds and shows the form, choosing add
 * or modify mode by whether an SSPUser was passed in. In modify mode the username is read-only and
 * a new password can only come from ChangePasswordDialog; add mode shows two password fields
 * instead. Pressing OK runs checkChanges to validate the input and then applyChanges to send it to
 * the device, and the window closes only when both return true. After a write, registered
 * SSPUserListeners receive an add or change event, and in modify mode the parent UserAdminFrame's
 * changeState is called.
 */
package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.ssp.SSPDeviceManager;
import com.sun.rsc.internal.ssp.SSPInvalidParameterException;
import com.sun.rsc.internal.ssp.SSPPermissions;
import com.sun.rsc.internal.ssp.SSPUser;
import com.sun.rsc.internal.util.ColumnLayout;
import com.sun.rsc.internal.util.FilteredTextField;
import com.sun.rsc.internal.util.LAYOUT_ALIGNMENT;
import com.sun.rsc.internal.util.RSCException;
import com.sun.rsc.internal.util.RSCExceptionHandler;
import com.sun.rsc.internal.util.RSCFrame;
import com.sun.rsc.internal.util.RSCMessages;
import com.sun.rsc.internal.util.RSCProperties;
import com.sun.rsc.internal.util.RSCUtilities;
import com.sun.rsc.internal.util.RowLayout;
import com.sun.rsc.internal.util.SSPUserEvent;
import com.sun.rsc.internal.util.SSPUserListener;
import com.sun.rsc.internal.util.TextPanel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * The same instance is the ActionListener for every button and text field it creates and the
 * KeyListener for its own key presses.
 */
public class ModifyUserFrame extends RSCFrame implements ActionListener, KeyListener {

    public static String sccs_id = "@(#)ModifyUserFrame.java 1.34 01/07/20 SMI";

    /**
     * Used both to ask whether long usernames are supported and to add, modify and remove
     * accounts.
     */
    protected SSPDeviceManager dm;
    /**
     * True when an existing SSPUser was passed in; it selects the modify layout, skips validation
     * of the unchanged name and picks the modify path in applyChanges.
     */
    protected boolean modify;
    protected SSPUser userInfo;
    /**
     * Name of the account when the window opened; applyChanges compares the final name with it to
     * choose between an in-place modify and a remove-then-add.
     */
    protected String oldUsername;
    /**
     * Existing account names; checkChanges rejects a new name that exactly equals any entry.
     */
    protected String[] userlist;
    protected JTextField userName;
    /**
     * Stays null in modify mode, and checkChanges uses that null to decide which password check to
     * run.
     */
    protected JPasswordField passwd1 = null;
    protected JPasswordField passwd2;
    protected JButton changePW;
    /**
     * Password picked through ChangePasswordDialog in modify mode; while null, the password is
     * left as it is and only permissions are sent.
     */
    protected String pwchanged = null;
    protected JCheckBox consolePerm;
    protected JCheckBox adminPerm;
    protected JCheckBox userPerm;
    protected JCheckBox resetPerm;
    protected JButton ok;
    protected JButton cancel;
    protected JButton help;
    protected String name;
    // Used to manage modifying current user accounts
    protected boolean userPermissionOriginalState = false;
    /**
     * Registered SSPUserListener objects, kept without duplicates and notified in registration
     * order.
     */
    protected Vector listeners;
    /**
     * Owner window; its closeFrame flag is set around the self-demotion confirmation and cleared
     * on errors, and its changeState is called after a successful modify.
     */
    protected UserAdminFrame parent;
    /**
     * Set from the platform support object; it selects the 16-character username limit instead of
     * 8.
     */
    protected boolean supportLongNames = false;

    /**
     * Opens the window in add mode, the same as passing a null SSPUser.
     */
    public ModifyUserFrame(UserAdminFrame parent, SSPDeviceManager dm, String[] userlist) {
        this(parent, null, dm, userlist);
    }

    /**
     * Builds the whole form and makes it visible before returning, so callers receive a window
     * already on screen. A null userInfo means add mode.
     */
    public ModifyUserFrame(UserAdminFrame parent, SSPUser userInfo, SSPDeviceManager dm, String[] userlist) {
        super(RSCUtilities.getWindowTitle(dm, userInfo == null ?
                RSCMessages.getMessage("Add User Account") :
                RSCMessages.getMessage("Modify User Account")));
        this.userlist = userlist;
        this.userInfo = userInfo;
        this.dm = dm;
        addKeyListener(this);
        setResizable(false);
        this.parent = parent;
        if (dm.getPlatformSupport(dm).isLongNamesSupported()) {
            supportLongNames = true;
        }
        modify = (userInfo != null);
        listeners = new Vector();
        Container content = getContentPane();
        content.setLayout(new BorderLayout());
        JPanel p1 = new JPanel();
        p1.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.LEFT, 0, 17));
        // the 3 elements below must have the same width to align them
        JLabel l1 = new JLabel(RSCMessages.getMessage("RSC username:"), JLabel.RIGHT);
        Dimension labelsize;

        // In modify mode the label keeps its natural width; in add mode it takes a configured
        // width shared with the two password labels so that the three fields line up.
        if (modify) {
            labelsize = l1.getPreferredSize();
        } else {
            labelsize = RSCProperties.getSize("rsc.user.mod.labelsizeadd");
        }
        Dimension fieldsize = RSCProperties.getSize("rsc.user.mod.fieldsize");

        JPanel p;
        Dimension dim;

        p = new JPanel();
        p.setLayout(new RowLayout(LAYOUT_ALIGNMENT.LEFT, 10, 0));

        if (modify) {
            l1.setHorizontalAlignment(JLabel.LEFT);
        } else {
            // Only the configured width is kept; the height follows the label's own preferred
            // height.
            labelsize.height = l1.getPreferredSize().height;
            l1.setPreferredSize(labelsize);
        }

        p.add(l1);

        name = "";

        if (modify) {
            name = userInfo.getUsername();
            oldUsername = name;
        }

        // The field configuration differs for long and short names, and checkChanges separately
        // enforces the 16- or 8-character limit.
        if (supportLongNames) {
            userName = new FilteredTextField(name, 0, 16, 7, "._-", "");
        } else {
            userName = new FilteredTextField(name, 0, 8, 7, "._-", "");
        }
        l1.setLabelFor(userName);
        RSCUtilities.setMnemonicForComponent(l1, "rsc.mnemonic.edituseraccount.rscusername");
        // Keeps the configured field width and takes only the height from the field itself.
        fieldsize.height = userName.getPreferredSize().height;
        userName.setPreferredSize(fieldsize);

        // Renaming is not offered, so in modify mode checkChanges normally skips name validation
        // and applyChanges takes the in-place path.
        if (modify) {
            userName.setEditable(false);
            userName.setToolTipText(RSCMessages.getMessage(
                "<html>The username cannot be modified.<br>To change the name, remove the<br>account and create a new one with<br>the new username."));
        }

        p.add(userName);

        if (modify) {
            changePW = new JButton(RSCMessages.getMessage("Change Password..."));
            RSCUtilities.setMnemonicForComponent(changePW, "rsc.mnemonic.edituseraccount.changepassword");
            changePW.addActionListener(this);
            dim = userName.getPreferredSize();
            // Label and field are stretched to the button's height so that all three sit evenly in
            // one row.
            userName.setPreferredSize(new Dimension(dim.width, changePW.getPreferredSize().height));
            dim = l1.getPreferredSize();
            l1.setPreferredSize(new Dimension(dim.width, changePW.getPreferredSize().height));
            p.add(changePW);
            p1.add(p);
        } else {
            // Enter in the username field moves focus to the first password field (see
            // actionPerformed).
            userName.addActionListener(this);
            dim = userName.getPreferredSize();
            userName.setPreferredSize(new Dimension(dim.width, userName.getPreferredSize().height));
            dim = l1.getPreferredSize();
            l1.setPreferredSize(new Dimension(dim.width, userName.getPreferredSize().height));
            p1.add(p);

            p = new JPanel();
            p.setLayout(new RowLayout(LAYOUT_ALIGNMENT.EXPAND, 10, 0));
            JLabel l6 = new JLabel(RSCMessages.getMessage("Password:"), JLabel.RIGHT);
            labelsize.height = l6.getPreferredSize().height;
            l6.setPreferredSize(labelsize);
            p.add(l6);
            // Both password fields share one configured font and the same configured width as the
            // username field.
            passwd1 = new JPasswordField();
            Font fixedFont = RSCProperties.getFont("rsc.font.passwordfieldfont");
            passwd1.setFont(fixedFont);
            fieldsize.height = passwd1.getPreferredSize().height;
            passwd1.setPreferredSize(fieldsize);
            passwd1.addActionListener(this);
            l6.setLabelFor(passwd1);
            RSCUtilities.setMnemonicForComponent(l6, "rsc.mnemonic.adduseraccount.password");
            p.add(passwd1);
            p1.add(p);

            p = new JPanel();
            p.setLayout(new RowLayout(LAYOUT_ALIGNMENT.EXPAND, 10, 0));
            JLabel l7 = new JLabel(RSCMessages.getMessage("Confirm password:"), JLabel.RIGHT);
            labelsize.height = l7.getPreferredSize().height;
            l7.setPreferredSize(labelsize);
            p.add(l7);
            passwd2 = new JPasswordField();
            passwd2.setFont(fixedFont);
            l7.setLabelFor(passwd2);
            RSCUtilities.setMnemonicForComponent(l7, "rsc.mnemonic.adduseraccount.confirmpassword");
            fieldsize.height = passwd2.getPreferredSize().height;
            passwd2.setPreferredSize(fieldsize);
            p.add(passwd2);
            p1.add(p);
        }

        // In add mode every permission checkbox starts unchecked.
        boolean cp = false;
        boolean ap = false;
        boolean up = false;
        boolean rp = false;

        if (modify) {
            // userPerm starts from the user-admin permission and adminPerm from the
            // environmental-admin permission; the original user-admin state is saved for the
            // self-demotion check in applyChanges.
            SSPPermissions p2 = userInfo.getPermissions();
            cp = p2.getConsolePermission();
            ap = p2.getUserAdminPermission();
            // store a copy of the original permission state
            up = ap;
            userPermissionOriginalState = p2.getUserAdminPermission();

            ap = p2.getEnvironmentalAdminPermission();
            rp = p2.getResetPowerPermission();
        }

        p = new JPanel();
        p.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.TOP, 0, 10));
        JLabel l2 = new JLabel(RSCMessages.getMessage("RSC Administration Permissions:"), JLabel.LEFT);
        labelsize = RSCProperties.getSize("rsc.user.mod.labelsize");
        p.add(l2);

        JPanel p2 = new JPanel();
        p2.setLayout(new ColumnLayout());
        // The 35-pixel left inset indents the checkboxes under their heading.
        p2.setBorder(BorderFactory.createEmptyBorder(0, 35, 0, 0));
        adminPerm = new JCheckBox(
                RSCMessages.getMessage("Allow user to change RSC configuration settings (Administration)"), ap);
        p2.add(adminPerm);
        RSCUtilities.setMnemonicForComponent(adminPerm, "rsc.mnemonic.edituseraccount.allowusertochangerscconfigurationsettings(administration)");
        userPerm = new JCheckBox(
                RSCMessages.getMessage("Allow user to add, remove, and modify RSC user accounts (User)"), up);
        p2.add(userPerm);
        RSCUtilities.setMnemonicForComponent(userPerm, "rsc.mnemonic.edituseraccount.allowusertoadd,remove,andmodifyrscuseraccounts(user)");

        p.add(p2);
        p1.add(p);

        p = new JPanel();
        p.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.TOP, 0, 10));
        JLabel l3 = new JLabel(RSCMessages.getMessage("Server Control Permissions:"), JLabel.LEFT);
        labelsize = RSCProperties.getSize("rsc.user.mod.labelsize");
        p.add(l3);

        p2 = new JPanel();
        p2.setLayout(new ColumnLayout());
        p2.setBorder(BorderFactory.createEmptyBorder(0, 35, 0, 0));
        consolePerm = new JCheckBox(RSCMessages.getMessage("Allow user to connect to server console (Console)"), cp);
        p2.add(consolePerm);
        RSCUtilities.setMnemonicForComponent(consolePerm, "rsc.mnemonic.edituseraccount.allowusertoconnecttoserverconsole(console)");
        resetPerm = new JCheckBox(RSCMessages.getMessage("Allow user to reset server and power on/off server (Reset/Power)"), rp);
        p2.add(resetPerm);
        RSCUtilities.setMnemonicForComponent(resetPerm, "rsc.mnemonic.edituseraccount.allowusertoresetserverandpoweron/offserver(reset/power)");
        p.add(p2);
        p1.add(p);

        p1.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        content.add("Center", p1);

        p = new JPanel();
        p.setLayout(new BorderLayout());
        p2 = new JPanel();
        p2.setLayout(new GridLayout(1, 3, 5, 0));
        ok = new JButton(RSCMessages.getMessage("OK"));
        // In add mode Enter in the username and first password fields is taken by their action
        // listeners, while the confirm field has no listener, so Enter there reaches this default
        // button.
        getRootPane().setDefaultButton(ok);
        cancel = new JButton(RSCMessages.getMessage("Cancel"));
        help = new JButton(RSCMessages.getMessage("Help"));
        RSCUtilities.setMnemonicForComponent(help, "rsc.mnemonic.edituseraccount.help");
        ok.addActionListener(this);
        cancel.addActionListener(this);
        help.addActionListener(this);
        p2.add(ok);
        p2.add(cancel);
        p2.add(help);
        p2.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        p.add("East", p2);
        content.add("South", p);
        p.setBorder(BorderFactory.createEmptyBorder(0, 0, 6, 7));

        // pack computes the window size from the preferred sizes set above, so it has to come
        // after all component setup and before the window is positioned against the parent.
        pack();

        RSCUtilities.positionWindow(this, parent);

        userName.requestFocus();

        // When modifying the current user, focus the change password button
        if (modify && name.equals(RSCUtilities.getUsername())) {
            changePW.requestFocus();
        }

        // The window is shown inside the constructor; closing it from the title bar disposes it,
        // the same as Cancel.
        setVisible(true);

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    }

    /**
     * Returns true only when the form may be applied. Each failure shows an error dialog, resets
     * the offending field and returns false at once, so each OK press reports at most one error.
     */
    protected boolean checkChanges() {
        // Name rules run when adding, or when the text differs from the original name; because the
        // field is read-only in modify mode, this block normally runs only when adding.
        if (!modify || !oldUsername.equals(userName.getText())) {
            for (int i = 0; i < userlist.length; i++) {
                // Exact, case-sensitive match: with "bob" in userlist, "bob" is rejected but "Bob"
                // is not.
                if (userlist[i].equals(userName.getText())) {
                    TextPanel message = new TextPanel();
                    message.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
                    message.addText(RSCMessages.getMessage(
                            "The username entered is the same as that of another RSC user.  All RSC usernames must be unique."));
                    message.addBreak();
                    message.addText(RSCMessages.getMessage("Please re-enter the username."));

                    RSCUtilities.showMessageDialog(this,
                            message, RSCMessages.getMessage("Duplicate Username"), JOptionPane.ERROR_MESSAGE);
                    userName.selectAll();
                    return false;
                }
            }

            int i;
            char ch;
            boolean lower = false;
            StringBuffer tmpName = new StringBuffer(userName.getText());
            boolean noerror = true;
            // Both branches apply the same rules and differ only in the maximum length, 16 or 8.
            // Examples: "ops_1" passes; "1ops" fails the first-letter rule; "OPS" has no lowercase
            // letter; "op s" fails on the space; a nine-character name fails only in the
            // 8-character branch.
            if (supportLongNames) {
                if (tmpName.length() > 0 && tmpName.length() <= 16) {
                    // First letter must be alpha
                    if (!Character.isLetter(tmpName.charAt(0))) {
                        noerror = false;
                    }
                    for (i = 0; i < tmpName.length(); i++) {
                        ch = tmpName.charAt(i);
                        // A lowercase character is always accepted and records that a lowercase
                        // letter is present; any other character must be a letter, digit, '-', '_'
                        // or '.'.
                        if (Character.isLowerCase(ch)) {
                            lower = true;
                        } else {
                            if (!Character.isLetterOrDigit(ch) && ch != '-' && ch != '_' && ch != '.') {
                                noerror = false;
                            }
                        }
                    }
                    if (!lower) {
                        noerror = false;
                    }
                } else {
                    noerror = false;
                }
            } else {
                if (tmpName.length() > 0 && tmpName.length() <= 8) {
                    // First letter must be alpha
                    if (!Character.isLetter(tmpName.charAt(0))) {
                        noerror = false;
                    }
                    for (i = 0; i < tmpName.length(); i++) {
                        ch = tmpName.charAt(i);
                        if (Character.isLowerCase(ch)) {
                            lower = true;
                        } else {
                            if (!Character.isLetterOrDigit(ch) && ch != '-' && ch != '_' && ch != '.') {
                                noerror = false;
                            }
                        }
                    }
                    if (!lower) {
                        noerror = false;
                    }
                } else {
                    noerror = false;
                }
            }

            // The message text matches the length limit in force.
            if (!noerror) {
                TextPanel message = new TextPanel();
                message.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
                if (supportLongNames) {
                    message.addText(RSCMessages.getMessage(
                            "The username must be entered and must be no more than 16 characters long.  It may only contain letters, digits or the '-', '_' or '.' characters.  The first letter must be alphabetic and the username should contain at least one lowercase letter."));
                } else {
                    message.addText(RSCMessages.getMessage(
                            "The username must be entered and must be no more than 8 characters long.  It may only contain letters, digits or the '-', '_' or '.' characters.  The first letter must be alphabetic and the username should contain at least one lowercase letter."));
                }
                message.addBreak();
                message.addText(RSCMessages.getMessage(
                        "Please re-enter the username following the above specifications to continue."));

                RSCUtilities.showMessageDialog(this, message,
                        RSCMessages.getMessage(
                            "Invalid Username"),
                        JOptionPane.ERROR_MESSAGE);
                userName.selectAll();
                return false;
            }
        }

        // strong password checking
        if (passwd1 == null) {
            // In modify mode only a password picked through ChangePasswordDialog is checked; when
            // none was picked, no password check runs.
            if (pwchanged != null) {
                if (!ChangePasswordDialog.checkPassword(userName.getText(), pwchanged, this)) {
                    return false;
                }
            }
        } else {
            // Add mode: the two fields must match exactly before strength is checked; on either
            // failure both fields are cleared and focus returns to the first.
            if (!new String(passwd1.getPassword()).equals(
                    new String(passwd2.getPassword()))) {
                TextPanel message = new TextPanel();
                message.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
                message.addText(RSCMessages.getMessage("The passwords entered were not the same.  Please re-enter them."));
                RSCUtilities.showMessageDialog(this, message,
                        RSCMessages.getMessage("Passwords Not Identical"),
                        JOptionPane.ERROR_MESSAGE);
                passwd1.setText("");
                passwd2.setText("");
                passwd1.requestFocus();
                return false;
            }

            // The strength rules are shared with ChangePasswordDialog and also receive the
            // username.
            if (!ChangePasswordDialog.checkPassword(
                    userName.getText(),
                    new String(passwd1.getPassword()),
                    this)) {
                passwd1.setText("");
                passwd2.setText("");
                passwd1.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * Sends the form to the device and notifies listeners, returning true on success. It assumes
     * checkChanges has already passed, since it does not check the name or password itself.
     */
    public boolean applyChanges() {
        SSPUser user = null;
        boolean noerror = true;

        if (modify) {
            // if the current user is being modified so that it no longer
            // has permission to modify user accounts, ask for confirmation
            if (name.equals(RSCUtilities.getUsername()) &&
                    userPermissionOriginalState &&
                    !userPerm.isSelected()) {
                // closeFrame is set before asking so that the parent window closes once the
                // account loses this permission; answer 1 counts as declining, which clears the
                // flag again and returns before anything is written.
                parent.closeFrame = true;
                TextPanel message = new TextPanel();
                message.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
                message.addText(RSCMessages.getMessage(
                        "Are you sure you want to remove your user administration privileges? If you do, you will not be able to view or modify user accounts, and the open User Administration window will close automatically. If you need to restore your user administration privileges, use the rscadm utility or request that another user with privileges make the change."));
                int ret = RSCUtilities.showWarningConfirmDialog(this,
                        message, RSCMessages.getMessage("Remove User Administration Privileges?"),
                        0);
                if (ret == 1) {
                    noerror = false;
                    parent.closeFrame = false;
                }
            }

            if (!noerror) {
                return false;
            }

            // Builds the updated SSPUser; its setters can throw SSPInvalidParameterException. The
            // SSPPermissions arguments are in the order console, user admin, admin, reset.
            try {
                if (modify) {
                    user = userInfo;
                    if (pwchanged != null) {
                        user.setPassword(pwchanged);
                    }
                    user.setUsername(userName.getText());
                    user.setPermissions(new SSPPermissions(
                            consolePerm.isSelected(),
                            userPerm.isSelected(),
                            adminPerm.isSelected(),
                            resetPerm.isSelected()));
                } else {
                    String tmppasswd = new String(passwd1.getPassword());
                    if (tmppasswd.length() > 8) {
                        tmppasswd = tmppasswd.substring(0, 8);
                    }
                    user = new SSPUser(
                            userName.getText(),
                            tmppasswd,
                            new SSPPermissions(
                            consolePerm.isSelected(),
                            userPerm.isSelected(),
                            adminPerm.isSelected(),
                            resetPerm.isSelected()));
                }
            } catch (SSPInvalidParameterException e) {
                // With the code returned by handleException, 2 aborts and codes above 2 go to the
                // RSCExceptionHandler registered for that code.
                int ret = RSCUtilities.handleException(e, this);
                parent.closeFrame = false;
                // Returned from dialog box
                if (ret == 2) {
                    return false;
                }
                if (ret > 2) {
                    RSCExceptionHandler exceptionHandler
                            = RSCUtilities.findRSCExceptionHandler((ret));

                    if (exceptionHandler != null) {
                        exceptionHandler.handleRSCException(
                                new RSCException(e.toString(), ret));
                    }
                    return false;
                }
            }

            try {
                // With the name unchanged, a full modify is sent when a new password was picked,
                // otherwise only the permissions. A changed name is applied by removing the old
                // account and then adding the new one; the removal gets an SSPUser carrying
                // oldUsername, an empty password and SSPPermissions(0).
                if (user.getUsername().equals(oldUsername)) {
                    if (pwchanged != null) {
                        dm.modifySSPUser(user);
                    } else {
                        dm.modifySSPUserPermissions(user);
                    }
                } else {
                    dm.removeSSPUser(
                            new SSPUser(oldUsername, "", new SSPPermissions(0)));
                    dm.addSSPUser(user);
                }
            } catch (Exception e) {
                // Codes 1 and 2 leave the window open for another try; codes above 2 dispose it
                // first and then pass an RSCException to the handler for that code.
                int ret = RSCUtilities.handleException(e, this);
                parent.closeFrame = false;
                // Returned from dialog box
                if (ret == 1 || ret == 2) {
                    return false;
                }
                if (ret > 2) {
                    dispose();
                    RSCExceptionHandler exceptionHandler
                            = RSCUtilities.findRSCExceptionHandler((ret));

                    if (exceptionHandler != null) {
                        exceptionHandler.handleRSCException(
                                new RSCException(e.toString(), ret));
                    }
                    return false;
                }
            }

            // The parent is told to update, and listeners receive a change event carrying the
            // updated SSPUser.
            parent.changeState();
            fireSSPUserChanged(user);
        } else {
            try {
                // Only the first 8 password characters are stored: "secretpass1" becomes
                // "secretpa".
                String tmppasswd = new String(passwd1.getPassword());
                if (tmppasswd.length() > 8) {
                    tmppasswd = tmppasswd.substring(0, 8);
                }
                user = new SSPUser(
                        userName.getText(),
                        tmppasswd,
                        new SSPPermissions(
                        consolePerm.isSelected(),
                        userPerm.isSelected(),
                        adminPerm.isSelected(),
                        resetPerm.isSelected()));
                dm.addSSPUser(user);
            } catch (Exception e) {
                // Codes are handled as in the modify path, except that the parent's closeFrame
                // flag is not touched.
                int ret = RSCUtilities.handleException(e, this);
                // Returned from dialog box
                if (ret == 1 || ret == 2) {
                    return false;
                }
                if (ret > 2) {
                    dispose();
                    RSCExceptionHandler exceptionHandler
                            = RSCUtilities.findRSCExceptionHandler((ret));

                    if (exceptionHandler != null) {
                        exceptionHandler.handleRSCException(
                                new RSCException(e.toString(), ret));
                    }
                    return false;
                }
            }
            fireSSPUserAdded(user);
        }
        return true;
    }

    /**
     *  Method to handle key released events
     */
    public void keyReleased(KeyEvent e) {
    }

    /**
     *  Method to handle key typed events
     */
    public void keyTyped(KeyEvent e) {
    }

    /**
     *  Method to handle key pressed events
     */
    public void keyPressed(KeyEvent e) {
        // Cancel window on Escape key
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            // doClick sends Escape through actionPerformed, where the Cancel branch disposes the
            // window.
            cancel.doClick();
        }
    }

    /**
     * Dispatches each button and text-field action by comparing the event source with the stored
     * components; the cursor is reset to the default at the end on every path.
     */
    public void actionPerformed(ActionEvent evt) {
        Object source = evt.getSource();
        if (source == changePW) {
            // A null result keeps any earlier choice in pwchanged, so the last non-null password
            // picked is the one applyChanges sends.
            ChangePasswordDialog change = new ChangePasswordDialog(this, null, dm, true, name);
            String newPass = change.getNewPassword();
            if (newPass != null) {
                pwchanged = newPass;
            }
        } else if (source == userName && passwd1 != null) {
            passwd1.requestFocus();
        } else if (source == passwd1) {
            passwd2.requestFocus();
        } else if (source == cancel) {
            dispose();
        } else if (source == help) {
            setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
            RSCUtilities.showHelp(RSCProperties.getProperty("rsc.doc.useraddhelp"));
            setCursor(java.awt.Cursor.getDefaultCursor());
        } else if (source == ok) {
            setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
            if (checkChanges()) {
                if (applyChanges()) {
                    setCursor(java.awt.Cursor.getDefaultCursor());
                    dispose();
                }
            }
        }
        setCursor(java.awt.Cursor.getDefaultCursor());
    }

    /**
     * A listener that is already registered is ignored, so each one is notified at most once per
     * event.
     */
    public void addSSPUserListener(SSPUserListener l) {
        if (!listeners.contains(l)) {
            listeners.addElement(l);
        }
    }

    public void removeSSPUserListener(SSPUserListener l) {
        listeners.removeElement(l);
    }

    /**
     * Event id 0 marks an added account; listeners are called in registration order on the calling
     * thread.
     */
    public void fireSSPUserAdded(SSPUser user) {
        SSPUserEvent e = new SSPUserEvent(this, 0, user);
        for (int i = 0; i < listeners.size(); i++) {
            ((SSPUserListener) listeners.elementAt(i)).SSPUserAdded(e);
        }
    }

    /**
     * Event id 1 marks a changed account; otherwise it works like fireSSPUserAdded.
     */
    public void fireSSPUserChanged(SSPUser user) {
        SSPUserEvent e = new SSPUserEvent(this, 1, user);
        for (int i = 0; i < listeners.size(); i++) {
            ((SSPUserListener) listeners.elementAt(i)).SSPUserChanged(e);
        }
    }
}
