/*
 * Tree node for the user tree. It holds the node name as the DefaultMutableTreeNode user object
 * and adds a description, a required permission level and an enabled flag.
 */
package com.sun.rsc.internal.util;

import javax.swing.tree.DefaultMutableTreeNode;

/**
	The RSCTreeNode class provides a structure for the user tree
*/

public class RSCTreeNode extends DefaultMutableTreeNode {
	public static String sccs_id = "@(#)RSCTreeNode.java 1.4 00/02/28 SMI";

	public String desc;
	public int perm;
	public boolean enabled;
	
	public RSCTreeNode(String name) {
		this(name, null);
	}

	/**
	 * The shorter constructors default to a null description, permission 0 and enabled.
	 */
	public RSCTreeNode(String name, String description) {
		this(name, description, 0, true);
	}

	public RSCTreeNode(String name, String description, int permReq, boolean isEnabled) {
		super(name);
		desc = description;
		perm = permReq;
		enabled = isEnabled;
	}

	public String getDescription() {
		return desc;
	}

	public void setDescription(String description) {
		desc = description;
	}

	public int getRequiredPermission() {
		return perm;
	}

	public void setRequiredPermission(int permReq) {
		perm = permReq;
	}

	/**
	 * Returns whatever RSCUtilities.checkPermission reports for this node's stored permission
	 * level.
	 */
	public boolean checkPermission() {
		return RSCUtilities.checkPermission(perm);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean isEnabled) {
		enabled = isEnabled;
	}
}
