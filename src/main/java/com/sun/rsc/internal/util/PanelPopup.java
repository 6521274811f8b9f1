/*
 * Wraps a component in a panel sized to that component's preferred size and shows it in the root
 * pane's popup layer, at a point given relative to a component and shifted by FrontPanelPicture's
 * border insets; hidePanel takes it down again.
 */
package com.sun.rsc.internal.util;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

class PanelPopup extends JPanel { 

	public PanelPopup(JComponent comp) {
		super();
		setLayout(new BorderLayout());
		add(comp, BorderLayout.CENTER);
		setSize(comp.getPreferredSize());
	}

	public Rectangle getBounds() {
		return super.getBounds();
	}

	public void showPanel(JComponent comp, Point where) {
		Point converted = SwingUtilities.convertPoint(comp, where, comp.getRootPane());
		converted.translate(FrontPanelPicture.border.left, FrontPanelPicture.border.top);
		setLocation(converted);
		// Position 0 puts the panel in front of anything else already in the popup layer.
		comp.getRootPane().getLayeredPane().add(this, JLayeredPane.POPUP_LAYER, 0);
	}

	public void hidePanel() {
		Container p = getParent();
		Rectangle bnds = getBounds();
		// Does nothing if the panel was never shown or was already removed.
		if (p != null) {
			p.remove(this);
			// Repaints only the rectangle the panel covered, so the area underneath is redrawn.
			p.repaint(bnds.x, bnds.y, bnds.width, bnds.height);
		}
	}
}
