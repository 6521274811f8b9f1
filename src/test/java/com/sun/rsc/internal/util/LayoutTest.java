/*
 * Lays out two fixed-size children in a ColumnLayout and in a RowLayout, then checks the panel's
 * preferred size and each child's bounds.
 */
package com.sun.rsc.internal.util;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;

import org.junit.Test;

/** RowLayout and ColumnLayout place children along their axis with the gaps, aligned across it. */
public class LayoutTest {

	private static JPanel child(int w, int h) {
		JPanel c = new JPanel();
		c.setPreferredSize(new Dimension(w, h));
		return c;
	}

	@Test
	public void columnStacksChildrenAndStretchesThemWhenExpanding() {
		JPanel p = new JPanel(new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 0, 10));
		p.add(child(50, 20));
		p.add(child(80, 30));
		// Width 80 is the wider child, and height 60 is 20 + 10 gap + 30. EXPAND stretches both
		// children to the panel's 100, and the second starts at 20 + 10 = 30.
		assertEquals(new Dimension(80, 60), p.getPreferredSize());
		p.setSize(100, 60);
		p.doLayout();
		assertEquals(new Rectangle(0, 0, 100, 20), p.getComponent(0).getBounds());
		assertEquals(new Rectangle(0, 30, 100, 30), p.getComponent(1).getBounds());
	}

	@Test
	public void rowPlacesChildrenLeftToRightAtTheirAlignment() {
		JPanel p = new JPanel(new RowLayout(LAYOUT_ALIGNMENT.CENTER, 10, 0));
		Component a = p.add(child(40, 10));
		Component b = p.add(child(20, 30));
		p.setSize(p.getPreferredSize());
		p.doLayout();
		// The preferred size is 40 + 10 + 20 = 70 by 30. CENTER puts the 10-high child at (30 -
		// 10) / 2 = 10, and the second child at x 40 + 10 = 50.
		assertEquals(new Rectangle(0, 10, 40, 10), a.getBounds());
		assertEquals(new Rectangle(50, 0, 20, 30), b.getBounds());
	}
}
