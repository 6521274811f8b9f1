package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.ssp.SSPDeviceManager;
import com.sun.rsc.internal.ssp.SSPUser;
import com.sun.rsc.internal.util.ColumnLayout;
import com.sun.rsc.internal.util.LAYOUT_ALIGNMENT;
import com.sun.rsc.internal.util.RSCException;
import com.sun.rsc.internal.util.RSCExceptionHandler;
import com.sun.rsc.internal.util.RSCMessages;
import com.sun.rsc.internal.util.RSCProperties;
import com.sun.rsc.internal.util.RSCUtilities;
import com.sun.rsc.internal.util.RowLayout;
import com.sun.rsc.internal.util.TextPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.WindowConstants;

/**
 * Modal dialog for a new RSC password. When users change their own password (modifyMode false)
 * it asks for the current password as well, checks it on the card and writes the new one there.
 * In modify mode, used while editing an account, it asks only for the new password twice and
 * hands it back through getNewPassword. Either way the new password must pass checkPassword.
 * The constructor returns once the dialog is closed.
 */
public class ChangePasswordDialog extends JDialog implements ActionListener, KeyListener {

	protected SSPUser user;
	protected SSPDeviceManager dm;
	protected boolean modifyMode;
	protected String userName;
	protected JPasswordField currentPassword = null;
	protected JPasswordField newPassword1;
	protected JPasswordField newPassword2;
	protected JButton ok;
	protected JButton cancel;
	protected JButton help;
	protected String newPassword = null;

	/**
	 * @param parent	the component the dialog is placed over
	 * @param user		the logged-in user whose password changes; unused in modify mode
	 * @param dm		the device manager of the card
	 * @param modifyMode	true to only ask for a new password and hand it back
	 * @param userName	the account's name; null to use the name of user
	 */
	public ChangePasswordDialog(Component parent, SSPUser user, SSPDeviceManager dm,
			boolean modifyMode, String userName) {
		// Document-modal, so the help window opened from here still takes input.
		super((Frame) RSCUtilities.findParentOfType(parent, Frame.class),
				RSCUtilities.getWindowTitle(dm, RSCMessages.getMessage("Change RSC Password")),
				Dialog.ModalityType.DOCUMENT_MODAL);
		this.user = user;
		this.dm = dm;
		this.modifyMode = modifyMode;
		this.userName = (userName != null) ? userName : user.getUsername();
		setResizable(false);
		addKeyListener(this);
		RSCUtilities.forwardEscape(getRootPane());
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		Container content = getContentPane();
		content.setLayout(new BorderLayout());

		JPanel fields = new JPanel();
		fields.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 0, 10));
		fields.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		Vector labels = new Vector();
		if (!modifyMode) {
			currentPassword = new JPasswordField(12);
			labels.addElement(addField(fields, RSCMessages.getMessage("Current Password:"),
					currentPassword, "rsc.mnemonic.changerscpassword.currentpassword"));
		}
		newPassword1 = new JPasswordField(12);
		labels.addElement(addField(fields, RSCMessages.getMessage("New Password:"),
				newPassword1, "rsc.mnemonic.changerscpassword.newpassword"));
		newPassword2 = new JPasswordField(12);
		labels.addElement(addField(fields, RSCMessages.getMessage("Confirm New Password:"),
				newPassword2, "rsc.mnemonic.changerscpassword.confirmnewpassword"));

		// The labels all take the widest one's width, so that the fields line up.
		int width = 0;
		for (int i = 0; i < labels.size(); i++) {
			width = Math.max(width, ((JLabel) labels.elementAt(i)).getPreferredSize().width);
		}
		for (int i = 0; i < labels.size(); i++) {
			JLabel label = (JLabel) labels.elementAt(i);
			label.setPreferredSize(new Dimension(width, label.getPreferredSize().height));
		}
		content.add("Center", fields);

		JPanel p = new JPanel();
		p.setLayout(new BorderLayout());
		JPanel p2 = new JPanel();
		p2.setLayout(new GridLayout(1, 3, 5, 0));
		ok = new JButton(RSCMessages.getMessage("OK"));
		getRootPane().setDefaultButton(ok);
		cancel = new JButton(RSCMessages.getMessage("Cancel"));
		help = new JButton(RSCMessages.getMessage("Help"));
		RSCUtilities.setMnemonicForComponent(help, "rsc.mnemonic.changerscpassword.help");
		ok.addActionListener(this);
		cancel.addActionListener(this);
		help.addActionListener(this);
		p2.add(ok);
		p2.add(cancel);
		p2.add(help);
		p2.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		p.add("East", p2);
		p.setBorder(BorderFactory.createEmptyBorder(0, 0, 6, 7));
		content.add("South", p);

		pack();
		RSCUtilities.positionWindow(this, parent);
		if (currentPassword != null)
			currentPassword.requestFocus();
		else
			newPassword1.requestFocus();
		// Blocks until OK, Cancel or Escape disposes the dialog.
		setVisible(true);
	}

	/**
	 * Adds a row of a right-aligned label and its field to fields, and returns the label.
	 */
	protected JLabel addField(JPanel fields, String text, JPasswordField field, String mnemonic) {
		JPanel row = new JPanel();
		row.setLayout(new RowLayout(LAYOUT_ALIGNMENT.EXPAND, 10, 0));
		JLabel label = new JLabel(text, JLabel.RIGHT);
		label.setLabelFor(field);
		RSCUtilities.setMnemonicForComponent(label, mnemonic);
		field.setFont(RSCProperties.getFont("rsc.font.passwordfieldfont"));
		field.addActionListener(this);
		row.add(label);
		row.add(field);
		fields.add(row);
		return label;
	}

	/**
	 * The new password, cut to its 8 significant characters, once OK has succeeded; null when
	 * the dialog was cancelled or closed.
	 */
	public String getNewPassword() {
		return newPassword;
	}

	/**
	 * Checks the password rules and shows an error dialog over parent for the first one broken:
	 * at least 6 characters; at least two letters and one digit or special character among the
	 * first 8; and the first 8 may not be a circular shift of userName (case ignored).
	 *
	 * @return true if password passes every rule
	 */
	public static boolean checkPassword(String userName, String password, Component parent) {
		if (password.length() < 6) {
			showError(parent, RSCMessages.getMessage("The password must be at least 6 characters."),
					RSCMessages.getMessage("Password Too Short"));
			return false;
		}
		String significant = significant(password);
		int letters = 0;
		int others = 0;
		for (int i = 0; i < significant.length(); i++) {
			if (Character.isLetter(significant.charAt(i)))
				letters++;
			else
				others++;
		}
		if (letters < 2 || others < 1) {
			showError(parent, RSCMessages.getMessage(
					"The first eight characters of a RSC password must contain at least two alphabetic characters and at least one numeric or special character."),
					RSCMessages.getMessage("Invalid Password"));
			return false;
		}
		// Each rotation of the name is cut to 8 characters too, so long names compare the same way.
		for (int i = 0; i < userName.length(); i++) {
			String shifted = significant(userName.substring(i) + userName.substring(0, i));
			if (shifted.equalsIgnoreCase(significant)) {
				showError(parent, RSCMessages.getMessage(
						"The new password may not be a circular shift of the username.  For this comparison, an upper case letter and its corresponding lower case letter are considered equivalent, and only the first eight characters of the password are considered significant."),
						RSCMessages.getMessage("Invalid Password"));
				return false;
			}
		}
		return true;
	}

	/**
	 * The first 8 characters of s, which are all the card keeps of a password.
	 */
	protected static String significant(String s) {
		return (s.length() > 8) ? s.substring(0, 8) : s;
	}

	/**
	 * The number of positions among the first 8 where the two passwords differ, case ignored; a
	 * position that only the longer one has counts as different.
	 */
	protected static int countDifferences(String a, String b) {
		a = significant(a);
		b = significant(b);
		int count = 0;
		for (int i = 0; i < Math.max(a.length(), b.length()); i++) {
			if (i >= a.length() || i >= b.length()
					|| Character.toLowerCase(a.charAt(i)) != Character.toLowerCase(b.charAt(i)))
				count++;
		}
		return count;
	}

	protected static void showError(Component parent, String text, String title) {
		TextPanel message = new TextPanel();
		message.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
		message.addText(text);
		RSCUtilities.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Checks the fields top to bottom: the current password on the card (own change only), that
	 * both new passwords are the same, the rules of checkPassword and, for an own change, that
	 * the new password differs from the current one in at least three characters. The first
	 * failure is shown and false returned.
	 */
	protected boolean checkChanges() {
		String oldText = null;
		if (!modifyMode) {
			oldText = new String(currentPassword.getPassword());
			boolean correct;
			try {
				correct = dm.verifyCurrentUserPassword(oldText);
			} catch (Exception e) {
				handleDeviceException(e);
				return false;
			}
			if (!correct) {
				RSCUtilities.showMessageDialog(this,
						RSCMessages.getMessage("The old password entered is not correct.\nPlease re-enter the current password."),
						RSCMessages.getMessage("Incorrect Password"), JOptionPane.ERROR_MESSAGE);
				currentPassword.setText("");
				currentPassword.requestFocus();
				return false;
			}
		}

		String newText = new String(newPassword1.getPassword());
		if (!newText.equals(new String(newPassword2.getPassword()))) {
			RSCUtilities.showMessageDialog(this,
					RSCMessages.getMessage("The two passwords typed were not\nidentical.  Please re-enter them."),
					RSCMessages.getMessage("Passwords Not Identical"), JOptionPane.ERROR_MESSAGE);
			clearNewPassword();
			return false;
		}
		if (!checkPassword(userName, newText, this)) {
			clearNewPassword();
			return false;
		}
		if (!modifyMode && countDifferences(oldText, newText) < 3) {
			showError(this, RSCMessages.getMessage(
					"The new password must differ by at least three characters from the old password.  For this comparison, an upper case letter and its corresponding lower case letter are considered equivalent, and only the first eight characters are considered significant."),
					RSCMessages.getMessage("Invalid Password"));
			clearNewPassword();
			return false;
		}
		return true;
	}

	protected void clearNewPassword() {
		newPassword1.setText("");
		newPassword2.setText("");
		newPassword1.requestFocus();
	}

	/**
	 * Writes an own change to the card and keeps the new password for getNewPassword. Returns
	 * false, with the error shown, when the card refuses it.
	 */
	protected boolean applyChanges() {
		String password = significant(new String(newPassword1.getPassword()));
		if (!modifyMode) {
			try {
				dm.modifySSPUserPassword(new SSPUser(userName, password,
						user.getPermissions(), user.getUserIndex()));
			} catch (Exception e) {
				handleDeviceException(e);
				return false;
			}
		}
		newPassword = password;
		return true;
	}

	/**
	 * Reports a failed device call through RSCUtilities.handleException. A severity above 2
	 * closes the dialog and goes to the registered RSCExceptionHandler; an exception that
	 * handleException does not know is shown as "Can't Change Password". Otherwise the dialog
	 * stays open for another try.
	 */
	protected void handleDeviceException(Exception e) {
		int severity = RSCUtilities.handleException(e, this);
		if (severity > 2) {
			dispose();
			RSCExceptionHandler handler = RSCUtilities.findRSCExceptionHandler(severity);
			if (handler != null)
				handler.handleRSCException(new RSCException(e.toString(), severity));
		} else if (severity < 1) {
			String text = e.getMessage();
			if (text == null)
				text = e.toString();
			RSCUtilities.showMessageDialog(this, text,
					RSCMessages.getMessage("Can't Change Password"), JOptionPane.ERROR_MESSAGE);
		}
	}

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == currentPassword) {
			newPassword1.requestFocus();
		} else if (source == newPassword1) {
			newPassword2.requestFocus();
		} else if (source == newPassword2) {
			ok.doClick();
		} else if (source == cancel) {
			dispose();
		} else if (source == help) {
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			RSCUtilities.showHelp(RSCProperties.getProperty("rsc.doc.passwordhelp"));
			setCursor(Cursor.getDefaultCursor());
		} else if (source == ok) {
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			if (checkChanges() && applyChanges())
				dispose();
			setCursor(Cursor.getDefaultCursor());
		}
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}

	/**
	 * Escape acts as Cancel.
	 */
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
			cancel.doClick();
	}
}
