package com.sun.rsc.internal.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the visible children of a container out top to bottom, each at its preferred height,
 * starting at the top inset with vgap pixels between neighbours. The alignment places each
 * child across the column: LEFT (or TOP) at the left, RIGHT (or BOTTOM) at the right, CENTER in
 * the middle, and EXPAND (or FIT) stretches it to the full width. hgap pixels stay free left and
 * right of the column. The default is EXPAND with a 5 pixel gap between children and none around
 * them.
 *
 * @see RowLayout
 * @see LAYOUT_ALIGNMENT
 */
public class ColumnLayout implements LayoutManager {

	protected LAYOUT_ALIGNMENT alignment;
	protected int hgap;
	protected int vgap;

	public ColumnLayout() {
		this(LAYOUT_ALIGNMENT.EXPAND);
	}

	public ColumnLayout(LAYOUT_ALIGNMENT alignment) {
		this(alignment, 0, 5);
	}

	/**
	 * @param alignment	where the children go across the column
	 * @param hgap		pixels kept free left and right of the children
	 * @param vgap		pixels between two neighbouring children
	 */
	public ColumnLayout(LAYOUT_ALIGNMENT alignment, int hgap, int vgap) {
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
	 * The widest child plus hgap left and right, by the sum of the children's heights plus the
	 * gaps between them, plus the container's insets.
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
				width = Math.max(width, d.width);
				height += d.height;
				count++;
			}
			if (count > 1)
				height += vgap * (count - 1);
			return new Dimension(insets.left + insets.right + width + 2 * hgap,
					insets.top + insets.bottom + height);
		}
	}

	public void layoutContainer(Container parent) {
		synchronized (parent.getTreeLock()) {
			Insets insets = parent.getInsets();
			int left = insets.left + hgap;
			int space = Math.max(0, parent.getWidth() - insets.left - insets.right - 2 * hgap);
			int y = insets.top;
			for (int i = 0; i < parent.getComponentCount(); i++) {
				Component c = parent.getComponent(i);
				if (!c.isVisible())
					continue;
				Dimension d = c.getPreferredSize();
				int x = left;
				int width = d.width;
				if (alignment == LAYOUT_ALIGNMENT.EXPAND || alignment == LAYOUT_ALIGNMENT.FIT) {
					width = space;
				} else if (alignment == LAYOUT_ALIGNMENT.CENTER) {
					x = left + (space - width) / 2;
				} else if (alignment == LAYOUT_ALIGNMENT.RIGHT || alignment == LAYOUT_ALIGNMENT.BOTTOM) {
					x = left + space - width;
				}
				c.setBounds(x, y, width, d.height);
				y += d.height + vgap;
			}
		}
	}
}
