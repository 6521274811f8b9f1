package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.util.RSCImages;
import com.sun.rsc.internal.util.RSCProperties;
import com.sun.rsc.internal.util.RSCTreeNode;

import java.awt.Component;

import javax.accessibility.Accessible;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * The RSCCellRenderer class renders a row in the nav pane JTree.
 */
class RSCCellRenderer extends DefaultTreeCellRenderer {
	
	
    /**
     * This method sets the properties of the Node that belongs to the tree row.
     *
     * @param tree The tree to be renderd.
     * @param value The value of the node at this row.
     * @param sel  Indicates whether the node is selected.
     * @param expanded Indicates whether the node is expanded.
     * @param leaf Indicates whether the node is a leaf.
     * @param row The row of the node.
     * @param focused Indicated whether the selected cell has focus.
     *
     * @return The properties to be set for the Node on the row
     * being rendered.
     */
    public Component getTreeCellRendererComponent(JTree tree, Object value,
            boolean sel, boolean expanded, boolean leaf, int row,
            boolean focused) {
        // Stays null for values that are not RSCTreeNode, which also skips the accessible
        // description below.
        RSCTreeNode node = null;
        if (value instanceof RSCTreeNode) {
            node = (RSCTreeNode) value;
            // Black text and the enabled icon need both the permission check and the enabled flag;
            // failing either greys the row.
            if (node.checkPermission() && node.isEnabled()) {
                // Fall back to the default icon when no tree icon
                // was loaded.
                if (RSCImages.enabledTreeIcon == null)
                    this.setLeafIcon(this.getDefaultLeafIcon());
                else
                    this.setLeafIcon(RSCImages.enabledTreeIcon);

                this.setTextSelectionColor(
                    RSCProperties.getColor("rsc.color.black"));
                this.setTextNonSelectionColor(
                    RSCProperties.getColor("rsc.color.black"));
            } else {
                 if (RSCImages.enabledTreeIcon == null)
                    this.setLeafIcon(this.getDefaultLeafIcon());
                else
                    this.setLeafIcon(RSCImages.disabledTreeIcon);

                this.setTextSelectionColor(
                    RSCProperties.getColor("rsc.color.disabled"));
                this.setTextNonSelectionColor(
                    RSCProperties.getColor("rsc.color.disabled"));
            }
        } else {
            // One renderer instance paints every row, so the icon is set on each path rather than
            // kept from the previous row.
            this.setLeafIcon(this.getDefaultLeafIcon());
        }

        // Called after the icon and colors are set, since the superclass applies them while
        // configuring the returned label.
        Component comp = super.getTreeCellRendererComponent(tree, value,
            sel, expanded, leaf, row, focused);
        if (comp instanceof Accessible && node != null) {
            ((Accessible) comp).getAccessibleContext().
                setAccessibleDescription(node.getDescription());
        }
        return comp;
    }
}
