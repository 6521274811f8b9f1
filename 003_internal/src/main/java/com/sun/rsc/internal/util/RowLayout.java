package com.sun.rsc.internal.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the visible children of a container out left to right, each at its preferred width,
 * starting at the left inset with hgap pixels between neighbours. The alignment places each
 * child across the row: TOP (or LEFT) at the top, BOTTOM (or RIGHT) at the bottom, CENTER in the
 * middle, and EXPAND (or FIT) stretches it to the full height. vgap pixels stay free above and
 * below the row. The default is EXPAND with a 5 pixel gap between children and none around them.
 *
 * @see ColumnLayout
 * @see LAYOUT_ALIGNMENT
 */
public class RowLayout implements LayoutManager {

	protected LAYOUT_ALIGNMENT alignment;
	protected int hgap;
	protected int vgap;

	public RowLayout() {
		this(LAYOUT_ALIGNMENT.EXPAND);
	}

	public RowLayout(LAYOUT_ALIGNMENT alignment) {
		this(alignment, 5, 0);
	}

	/**
	 * @param alignment	where the children go across the row
	 * @param hgap		pixels between two neighbouring children
	 * @param vgap		pixels kept free above and below the children
	 */
	public RowLayout(LAYOUT_ALIGNMENT alignment, int hgap, int vgap) {
		this.alignment = alignment;
		this.hgap = hgap;
		this.vgap = vgap;
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public Dimension preferredLayoutSize(Container parent) {
		return layoutSize(parent, true);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return layoutSize(parent, false);
	}

	/**
	 * The sum of the children's widths plus the gaps between them, by the tallest child plus
	 * vgap above and below, plus the container's insets.
	 */
	protected Dimension layoutSize(Container parent, boolean preferred) {
		synchronized (parent.getTreeLock()) {
			Insets insets = parent.getInsets();
			int width = 0;
			int height = 0;
			int count = 0;
			for (int i = 0; i < parent.getComponentCount(); i++) {
				Component c = parent.getComponent(i);
				if (!c.isVisible())
					continue;
				Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
				width += d.width;
				height = Math.max(height, d.height);
				count++;
			}
			if (count > 1)
				width += hgap * (count - 1);
			return new Dimension(insets.left + insets.right + width,
					insets.top + insets.bottom + height + 2 * vgap);
		}
	}

	public void layoutContainer(Container parent) {
		synchronized (parent.getTreeLock()) {
			Insets insets = parent.getInsets();
			int top = insets.top + vgap;
			int space = Math.max(0, parent.getHeight() - insets.top - insets.bottom - 2 * vgap);
			int x = insets.left;
			for (int i = 0; i < parent.getComponentCount(); i++) {
				Component c = parent.getComponent(i);
				if (!c.isVisible())
					continue;
				Dimension d = c.getPreferredSize();
				int y = top;
				int height = d.height;
				if (alignment == LAYOUT_ALIGNMENT.EXPAND || alignment == LAYOUT_ALIGNMENT.FIT) {
					height = space;
				} else if (alignment == LAYOUT_ALIGNMENT.CENTER) {
					y = top + (space - height) / 2;
				} else if (alignment == LAYOUT_ALIGNMENT.BOTTOM || alignment == LAYOUT_ALIGNMENT.RIGHT) {
					y = top + space - height;
				}
				c.setBounds(x, y, d.width, height);
				x += d.width + hgap;
			}
		}
	}
}
