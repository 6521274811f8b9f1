package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.ssp.SSPDeviceManager;
import com.sun.rsc.internal.ssp.SSPPermissions;
import com.sun.rsc.internal.ssp.SSPUser;
import com.sun.rsc.internal.util.RSCException;
import com.sun.rsc.internal.util.RSCExceptionHandler;
import com.sun.rsc.internal.util.RSCMessages;
import com.sun.rsc.internal.util.RSCUtilities;
import com.sun.rsc.internal.util.SSPUserEvent;
import com.sun.rsc.internal.util.SSPUserListener;

import java.awt.Component;

import javax.swing.table.AbstractTableModel;

/**
 * Table model with a fixed maxusers rows. Only the first users.length rows hold accounts. Column 0
 * is the name and columns 1 to 4 are permission flags.
 */
class UserTableModel 
	extends AbstractTableModel
	implements SSPUserListener
{
	protected SSPUser[] 			users;
	protected SSPDeviceManager		dm;
	protected int					maxusers;

    public UserTableModel(SSPDeviceManager d, int max) throws RSCException {
		dm = d;
		maxusers = max;
		try {
			users = dm.getUsers();
		}
		catch (Exception e) {
			// Severity 1 or more aborts construction with an RSCException.
			users = new SSPUser[0];
			int severity = RSCUtilities.handleException(e, null);
			if (severity >= 1)
				throw new RSCException(e.toString(), severity);
		}
    }

    public int getRowCount() {
		// This is the limit, not the user count, so empty slots show as blank rows.
		return maxusers;
    }

    public int getColumnCount() {
		return 5;
    }

    public Object getValueAt(int row, int col) {
		// Blank rows return "" for every column, including the Boolean ones. Callers detect a
		// blank row by an empty name.
		if (row >= users.length)
			return "";
		if (col == 0)
			return users[row].getUsername();

		SSPPermissions perms = users[row].getPermissions();
		if (col == 1)
			return new Boolean(perms.getEnvironmentalAdminPermission());
		else if (col == 2)
			return new Boolean(perms.getUserAdminPermission());
		else if (col == 3)
			return new Boolean(perms.getConsolePermission());
		else 
			return new Boolean(perms.getResetPowerPermission());
    }		

	public SSPUser getSSPUserAt(int row) {
		SSPUser user = null;
		// Out-of-range rows, including -1, yield null.
		if (row >= 0 && row < users.length)
			user = users[row];
		return user;
    }

    public String getColumnName(int col) {
		if (col == 0)
			return RSCMessages.getMessage("Name");
		else if (col == 1)
			return RSCMessages.getMessage("Admin.");
		else if (col == 2)
			return RSCMessages.getMessage("User");
		else if (col == 3)
			return RSCMessages.getMessage("Console");
		else
			return RSCMessages.getMessage("Reset");
    }

	public int getPopulatedRowCount() {
		return users.length;
	}
	


	public void removeUser(int row, Component parent) throws RSCException {
		try {
			dm.removeSSPUser(getSSPUserAt(row));
		}
		catch (Exception e) {
			// A removal failure with severity 0 still goes on to reload the list.
			int severity = RSCUtilities.handleException(e, parent);
			if (severity > 0)
				throw new RSCException(e.toString(), severity);
		}
		try {
			users = dm.getUsers();
		} 
		catch (Exception e) {
			int severity = RSCUtilities.handleException(e, null);
			if (severity >= 1)
				throw new RSCException(e.toString(), severity);
		}
		fireTableDataChanged();
	}

	public void addRow(String name, boolean ena, boolean ued, boolean rstpwrd) {
	}

	public Class getColumnClass(int col) {
		// Columns 1 to 4 report Boolean so the table's Boolean renderer draws them.
		if (col == 0)
			return super.getColumnClass(0);
		else
			return Boolean.class;
	}

	public String[] getUsernames() {
		// Returns a new array of names in row order.
		String[] rval = new String[users.length];
		for (int i = 0; i < users.length; i++) 
			rval[i] = users[i].getUsername();
		return rval;
	}

	/**
	 * Required method for the SSPUserListener interface
	 */
	public void SSPUserAdded(SSPUserEvent evt) {
		// Listener methods cannot throw, so load failures go to the handler. The table is
		// refreshed either way and keeps the old array if the reload failed.
		try {
			users = dm.getUsers();
		} 
		catch (Exception e) {
			int severity = RSCUtilities.handleException(e, null);
			if (severity >= 1) {
				RSCExceptionHandler handler = RSCUtilities.findRSCExceptionHandler(severity);
				if (handler != null)
					handler.handleRSCException(new RSCException(e.toString(), severity));
			}
		}
		// tell the table that ALL the data has changed so it can refresh it
		fireTableDataChanged();
	}

	/**
	 * Required method for the SSPUserListener interface
	 */
	public void SSPUserChanged(SSPUserEvent evt) {
		try {
			users = dm.getUsers();
		} 
		catch (Exception e) {
			int severity = RSCUtilities.handleException(e, null);
			if (severity >= 1) {
				RSCExceptionHandler handler = RSCUtilities.findRSCExceptionHandler(severity);
				if (handler != null)
					handler.handleRSCException(new RSCException(e.toString(), severity));
			}
		}
		// tell the table that ALL the data has changed so it can refresh it
		fireTableDataChanged();
	}

	/**
	 * Required method for the SSPUserListener interface
	 */
	public void SSPUserRemoved(SSPUserEvent evt) {
		int saveindex = -1;
		// loop through the users and find the index of the one being removed
		for (int i = 0; i < users.length; i++) {
			if (users[i] == evt.getSSPUser()) {
				saveindex = i;
				break;
			}
		}
		// fill our array with the updated users from the device manager
		try {
			users = dm.getUsers();
		} 
		catch (Exception e) {
			int severity = RSCUtilities.handleException(e, null);
			if (severity >= 1) {
				RSCExceptionHandler handler = RSCUtilities.findRSCExceptionHandler(severity);
				if (handler != null)
					handler.handleRSCException(new RSCException(e.toString(), severity));
			}
		}

		// if the index has not been found for removal for some reason, just
		// tell the table that ALL the data has changed so it can refresh it
		if (saveindex == -1)
			fireTableDataChanged();
		// we know the index, so just update the rows from the removed user's down: the row count
		// stays at maxusers
		else
			fireTableRowsUpdated(saveindex, maxusers - 1);
	}

}
