/*
 * Builds and shows a window that lists RSC user accounts in a fixed-height table, with Add,
 * Modify, Remove, Close and Help buttons. The table is backed by UserTableModel, which always
 * reports maxusers rows and returns empty strings for unfilled rows, so many checks compare the
 * selected row with getPopulatedRowCount. Button clicks and table double clicks go through
 * actionPerformed, which dispatches to addUser, modUser or remUser, while row selection goes
 * through valueChanged to enable or disable Modify and Remove. One ModifyUserFrame is held in
 * modframe and reused while visible; the model and this frame listen to it, so the table reloads
 * and Add's state is recomputed after an account is added.
 */
package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.ssp.SSPDeviceManager;
import com.sun.rsc.internal.util.ColumnLayout;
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

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class UserAdminFrame
	extends RSCFrame
    implements ActionListener, ListSelectionListener, SSPUserListener
{
    public static String 			sccs_id = "@(#)UserAdminFrame.java 1.25 01/07/16 SMI";
    protected SSPDeviceManager		dm;
    protected Applet				applet;
    /**
     * Number of accounts the device allows; it fixes the table's row count, the number of ordinal
     * labels and the limit checked before adding.
     */
    protected int					maxusers;
	public final static int			DEFAULT_MAX_USER_COUNT = 4;

    protected JButton 				addB;
    protected JButton 				modB;
    protected JButton 				remB;
    protected JButton 				closeB;
    protected JButton 				helpB;

    protected JTable			 	table;
    protected UserTableModel		data;
    /**
     * The single add/modify window; a new one is created only when this is null or hidden,
     * otherwise the existing one is brought to the front.
     */
    protected ModifyUserFrame 		modframe = null;

    protected String				addDisabledTipText;
    protected String				modDisabledTipText = 
	RSCMessages.getMessage("Must select a user to modify");
    protected String				remDisabledTipText = 
		RSCMessages.getMessage("Must select a user to remove");
    protected String				remYourselfTipText = 
		RSCMessages.getMessage("Cannot remove your own account");

	protected boolean				closeFrame = false;

    public UserAdminFrame(Applet applet, SSPDeviceManager dm) 
	throws RSCException
    { 
        super(RSCUtilities.getWindowTitle(dm, 
        	RSCMessages.getMessage("RSC User Administration")));
		this.applet = applet;
		this.dm = dm;
		setResizable(false);

		try {
			// Any failure to read the limit falls back to four accounts instead of aborting
			// construction; for example, an exception here gives maxusers = 4 and the tip "Maximum
			// of 4 RSC users allowed".
			maxusers = dm.getMaxUserCount();
		}
		catch (Exception e) {
			maxusers = DEFAULT_MAX_USER_COUNT;
		}
		addDisabledTipText = 
			RSCMessages.getFormattedMessage("Maximum of {0} RSC users allowed", 
				Integer.toString(maxusers));

		int i;

		// add the help text at the top of the frame
		Container pane = getContentPane();

		// configure the main panel on the frame to expand contained items to fill
		// the width of the frame, with 12 pixels of padding on the top and left
		// and 11 on the bottom and right
		pane.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 5, 15));
		((JComponent) pane).setBorder(BorderFactory.createEmptyBorder(12, 12, 11, 11));

			TextPanel text = new TextPanel();
			text.setMaxWidth(RSCProperties.getInt("rsc.user.tpwidth"));
			text.setFont(RSCProperties.getFont("rsc.font.labelfont"));
			text.addText(
				RSCMessages.getFormattedMessage("The table below shows the RSC users "+
									"and their permissions.  There can be no more than {0} RSC "+
									"user accounts.", Integer.toString(maxusers)));
			text.addBreak();
			text.addText(
				RSCMessages.getMessage("Choose the Add button to create a new RSC user account."));
			text.addBreak();
			text.addText(
				RSCMessages.getMessage("Select a row in the table and choose Modify to edit a "+
									"user's account, or choose Remove to delete the user's account."));
			pane.add(text);

			// create the table and add it to a scroll pane
			data = new UserTableModel(dm, maxusers);
			table = new JTable(data);
			// Single selection lets getSelectedRow name the one user that Modify and Remove act
			// on.
			table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				   
			// The model reports Boolean as the class of columns 1 to 4, so this renderer draws
			// every permission cell.
			table.setDefaultRenderer(Boolean.class, new BooleanRenderer());
			table.getTableHeader().setReorderingAllowed(false);
			table.addMouseListener(new MouseAdapter() 
				{
					// A double click becomes an ActionEvent whose source is the table, so
					// actionPerformed opens Modify for a filled row and Add for an unfilled row,
					// whose name cell is "".
					public void mouseClicked(MouseEvent e) {
						if (e.getClickCount() == 2) {
							String defuser = null;
							int s = table.getSelectedRow();
							defuser = (String) table.getValueAt(s, 0);
							ActionEvent ae = new ActionEvent(table, ActionEvent.ACTION_PERFORMED, defuser);
							actionPerformed(ae);
						}
					}
				}
				);
			// Selection changes reach valueChanged, which keeps Modify and Remove in step with the
			// selected row.
			table.getSelectionModel().addListSelectionListener(this);

			// put the table into the scrollpane
			JScrollPane scroll = new JScrollPane(table);
			scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			Dimension	preferredsize = RSCProperties.getSize("rsc.user.tablesize");
			// The width comes from the properties, but the height follows the table plus 20
			// pixels; because the table always has maxusers rows and both scroll bars are off,
			// every row stays visible.
			preferredsize.height =  table.getPreferredSize().height+20;
			scroll.setPreferredSize(preferredsize);
			// The table's parent is the scroll pane's viewport, so the area below the rows is
			// painted white.
			table.getParent().setBackground(Color.white);

			// create a panel to contain the ordinal labels so that it is aligned with the
			// scroll pane containing the table
			JPanel temp2 = new JPanel();
			temp2.setLayout(new RowLayout());
			// configure the panel on the left to expand contained items and have NO space
			// between items, and pad its top to line up with the table rows
			JPanel temp = new JPanel();
			temp.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 0, 0));
			temp.setBorder(BorderFactory.createEmptyBorder(RSCProperties.getInt("rsc.user.table.labeltopspace"), 
																		0, 0, 0));

			// create ordinal labels and allow them to have the same fixed height as the rows in
			// the table
			for (i = 0; i < maxusers; i++) {
				JLabel t = new JLabel(Integer.toString(i+1) + ".");
				t.setForeground(RSCProperties.getColor("rsc.color.black"));
				Dimension prefsize = t.getPreferredSize();
				prefsize.height = table.getRowHeight();
				t.setPreferredSize(prefsize);
				t.setMaximumSize(prefsize);
				t.setMinimumSize(prefsize);
				temp.add(t);
			}
			//	add the panel containing ordinal labels to the left of the table in a row layout panel
			temp2.add(temp);
			temp2.add(scroll);
			// add the labels and their table to the main panel
			pane.add(temp2);

		// create an empty panel and align its contents to the left and right edges

		JPanel buttonpanel = new JPanel();
		buttonpanel.setLayout(new BorderLayout());
		buttonpanel.setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
				temp = new JPanel();
				temp.setLayout(new GridLayout(1, 3, 5, 0));
				addB = new JButton(RSCMessages.getMessage("Add..."));
				RSCUtilities.setMnemonicForComponent(addB, "rsc.mnemonic.useradministration.add");
				// Add is enabled only while a free row remains; with maxusers 4 and 4 accounts
				// loaded, it is disabled and its tip states the limit.
				if (data.getPopulatedRowCount() < maxusers) {
					addB.setEnabled(true);
					addB.setToolTipText(null);
				}
				else {
					addB.setEnabled(false);
					addB.setToolTipText(addDisabledTipText);
				}
				addB.addActionListener(this);
				temp.add(addB);

				modB = new JButton(RSCMessages.getMessage("Modify..."));
				// Nothing is selected yet, so Modify and Remove start disabled with tips saying a
				// selection is needed.
				modB.setEnabled(false);
				modB.setToolTipText(modDisabledTipText);
				modB.addActionListener(this);
				RSCUtilities.setMnemonicForComponent(modB, "rsc.mnemonic.useradministration.modify");
				temp.add(modB);

				remB = new JButton(RSCMessages.getMessage("Remove"));
				remB.addActionListener(this);
				remB.setEnabled(false);
				remB.setToolTipText(remDisabledTipText);
				RSCUtilities.setMnemonicForComponent(remB, "rsc.mnemonic.useradministration.remove");
				temp.add(remB);

			buttonpanel.add("West", temp);

		temp = new JPanel();
			temp.setLayout(new GridLayout(1, 2, 5, 0));
			closeB = new JButton(RSCMessages.getMessage("Close"));
			closeB.addActionListener(this);
			// Close is the default button, so pressing Enter in the frame closes it.
			getRootPane().setDefaultButton(closeB);
			temp.add(closeB);
			helpB = new JButton(RSCMessages.getMessage("Help"));
			helpB.addActionListener(this);
			temp.add(helpB);
			RSCUtilities.setMnemonicForComponent(helpB, "rsc.mnemonic.useradministration.help");
		buttonpanel.add("East", temp);
		
		pane.add(buttonpanel);

		// dispose of the frame when the window is closed
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		// optimally size the frame and show it
		pack();
		// The frame is packed before positioning so that its final size is known when it is placed
		// relative to the applet.
		RSCUtilities.positionWindow(this, this.applet);
		show();
    }

    /**
     * Add a new user
     */
    public void addUser() 
    {
		// When every row holds an account, this explains the limit and returns without opening a
		// window.
		if (data.getPopulatedRowCount() == maxusers) {
			RSCUtilities.showMessageDialog(this,
			   	RSCMessages.getFormattedMessage("RSC does not allow more than {0} user accounts.", 
					Integer.toString(maxusers)),
			   	RSCMessages.getMessage("Cannot Add User"),
				JOptionPane.INFORMATION_MESSAGE);
			return;
		}

		// A hidden or absent window is replaced by a new one built with the current names; a
		// visible one is only raised, so at most one add/modify window is open from this frame.
		if ((modframe) == null || !(modframe.isVisible())) {
				modframe = new ModifyUserFrame(this, dm, data.getUsernames());
				// The model reloads its users and refreshes the table, and SSPUserAdded here
				// recomputes whether Add stays enabled.
				modframe.addSSPUserListener(data);
				modframe.addSSPUserListener(this);
				modframe.show();
		}
		else 
			modframe.toFront();
    }

    /**
     * Modify an existing user
     */

    public void modUser() {
		// Selecting a blank row beyond the populated ones counts as no selection; with 2 accounts,
		// selecting row index 3 shows this message.
		if (table.getSelectedRowCount() == 0 ||
			table.getSelectedRow() >= data.getPopulatedRowCount()) {
				RSCUtilities.showMessageDialog(this,
					RSCMessages.getMessage("You must select an item in the table to modify."),
					RSCMessages.getMessage("No Item Selected"),
					JOptionPane.INFORMATION_MESSAGE);
				return;
		}
		int selected = table.getSelectedRow();
		if ((modframe) == null || !(modframe.isVisible())) {
				// The selected user and all current names are passed to the window.
				modframe = new ModifyUserFrame(this, 
					data.getSSPUserAt(selected), dm,  data.getUsernames());
				// Only the model listens here, so an edit reloads the table but Add's state is not
				// recomputed.
				modframe.addSSPUserListener(data);
				modframe.show();
		}
		else
			modframe.toFront();
    }


    /**
     * Remove an existing user
     */
    public void remUser() {
        int n, index;

		if (table.getSelectedRowCount() == 0 
			|| table.getSelectedRow() >= data.getPopulatedRowCount()) {
				RSCUtilities.showMessageDialog(this,
					RSCMessages.getMessage("You must select an item in the table to remove."),
					RSCMessages.getMessage("No Item Selected"),
					JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		index = table.getSelectedRow();
		TextPanel dialog = new TextPanel();
		dialog.setMaxWidth(300);
		dialog.addText(RSCMessages.getFormattedMessage("Do you really want to remove the user named {0}?", 
			(String) table.getValueAt(index, 0)));
		// Removal goes ahead only on an explicit Yes; No or closing the dialog leaves the account
		// untouched.
		n = RSCUtilities.showConfirmDialog(this,
			dialog,
			RSCMessages.getMessage("Remove User?"),
			JOptionPane.YES_NO_OPTION);
		if (n == JOptionPane.YES_OPTION)
			try {
				// The model deletes the user on the device and reloads its list, after which Add
				// is checked against the new count, and Modify and Remove are disabled because no
				// valid row stays selected.
				data.removeUser(index, this);
				if (data.getPopulatedRowCount() < maxusers) {
					addB.setEnabled(true);
					addB.setToolTipText(null);
				}
				else {
					addB.setEnabled(false);
					addB.setToolTipText(addDisabledTipText);
				}
				modB.setEnabled(false);
				modB.setToolTipText(modDisabledTipText);
				remB.setEnabled(false);
				remB.setToolTipText(remDisabledTipText);
			}
			catch (RSCException e) {
				// Only severities above 2 go to a handler here; lower ones stop at this point,
				// since the model has already passed the exception to RSCUtilities.handleException
				// with this frame as parent.
				int severity = e.getSeverity();
				if (severity > 2) {
					RSCExceptionHandler handler = RSCUtilities.findRSCExceptionHandler(severity);
					if (handler != null)
						handler.handleRSCException(e);
					return;
				}
			}
    }

	/**
	* Required method for the ListSelectionListener interface
	*/

    public void valueChanged(ListSelectionEvent e) {
		// A row index of -1 means nothing is selected; an index at or past the populated count is
		// a blank row.
		if (table.getSelectedRow() >= data.getPopulatedRowCount() ||
			table.getSelectedRow() == -1) {
				modB.setEnabled(false);
				modB.setToolTipText(modDisabledTipText);
				remB.setEnabled(false);
				remB.setToolTipText(remDisabledTipText);
			}
		else {
				modB.setEnabled(true);
				modB.setToolTipText(null);
				// The account of the user running the tool cannot be removed, so Remove is
				// disabled with its own tip while Modify stays enabled.
				if (data.getSSPUserAt(table.getSelectedRow()).getUsername().equals(RSCUtilities.getUsername())) {
					remB.setEnabled(false);
					remB.setToolTipText(this.remYourselfTipText);
				}
				else {
					remB.setEnabled(true);
					remB.setToolTipText(null);
				}
		}
	}

	/**
	 * Closes the frame if closeFrame is set
	 */
	public void changeState() {
		// Disposes the frame only when closeFrame is true; otherwise the call has no effect.
		if (closeFrame)
			dispose();
	}



	/**
	* Required method for the ActionListener interface
	*/

    public void actionPerformed(ActionEvent e) {
	Object obj = e.getSource();

	String defuser = null;
	// The name is read again from the current selection rather than from the event's command
	// string; an empty name marks an unfilled row.
	int sel = table.getSelectedRow();
	if (sel >= 0)
		defuser = (String) table.getValueAt(sel, 0);			
	if (obj == addB) {
		addUser();
	}
	else if (obj == modB || (obj == table && !defuser.equals(""))) {
		modUser();
	}
	else if (obj == table && defuser.equals("") )
		addUser();
	else if (obj == remB) {
		// The wait cursor stays up while remUser talks to the device manager and is restored
		// afterwards, even when the user answers No.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		remUser();
		// force the table to redraw
		table.invalidate();
		table.repaint();
		setCursor(Cursor.getDefaultCursor());
	}
	else if (obj == closeB) {
			setVisible(false);
			dispose();
	}
	else if (obj == helpB) {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// The wait cursor covers opening the help page named by the rsc.doc.userhelp property.
		RSCUtilities.showHelp(RSCProperties.getProperty("rsc.doc.userhelp"));
		setCursor(Cursor.getDefaultCursor());
	}

	// After any action except Close and Help, the selection is cleared and Modify and Remove are
	// disabled, so the next action needs a fresh selection.
	if (obj != closeB && obj != helpB) {
		table.clearSelection();
		modB.setEnabled(false);
		remB.setEnabled(false);
	}
    }

	/**
	 * Required method for SSPUserListener interface
	 */
	public void SSPUserAdded(SSPUserEvent evt) {
		// The count is read from the model, so this result is current only once the model has
		// reloaded its users for the same event.
		if (data.getPopulatedRowCount() < maxusers) {
			addB.setEnabled(true);
			addB.setToolTipText(null);
		}
		else {
			addB.setEnabled(false);
			addB.setToolTipText(addDisabledTipText);
		}
	}

	/**
	 * Required method for SSPUserListener interface
	 */
	public void SSPUserChanged(SSPUserEvent evt) {
	}
	/**
	 * Required method for SSPUserListener interface
	 */
	public void SSPUserRemoved(SSPUserEvent evt) {
	}


	/*
	 *  Close the modify frame when closing
	 */

	public void dispose() {
		// Closing this frame also closes an open add/modify window; the close operation above
		// routes window closing through this override as well.
		if (modframe != null && modframe.isVisible())
			modframe.dispose();
		super.dispose();
	}
	
}
