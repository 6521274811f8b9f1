package com.sun.rsc.internal.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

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

	/**
	 * Turns the container's terms into the row's, where x runs along the row and y across it, and
	 * back. A row needs no turning; ColumnLayout swaps x with y and width with height.
	 */
	protected Rectangle turn(Rectangle r) {
		return r;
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
			Rectangle gaps = turn(new Rectangle(hgap, vgap));
			int width = 0;
			int height = 0;
			int count = 0;
			for (int i = 0; i < parent.getComponentCount(); i++) {
				Component c = parent.getComponent(i);
				if (!c.isVisible())
					continue;
				Rectangle d = turn(new Rectangle(preferred ? c.getPreferredSize() : c.getMinimumSize()));
				width += d.width;
				height = Math.max(height, d.height);
				count++;
			}
			if (count > 1)
				width += gaps.width * (count - 1);
			Rectangle size = turn(new Rectangle(width, height + 2 * gaps.height));
			Insets insets = parent.getInsets();
			return new Dimension(insets.left + insets.right + size.width,
					insets.top + insets.bottom + size.height);
		}
	}

	public void layoutContainer(Container parent) {
		synchronized (parent.getTreeLock()) {
			Insets insets = parent.getInsets();
			Rectangle gaps = turn(new Rectangle(hgap, vgap));
			Rectangle inside = turn(new Rectangle(insets.left, insets.top,
					parent.getWidth() - insets.left - insets.right,
					parent.getHeight() - insets.top - insets.bottom));
			int top = inside.y + gaps.height;
			int space = Math.max(0, inside.height - 2 * gaps.height);
			int x = inside.x;
			for (int i = 0; i < parent.getComponentCount(); i++) {
				Component c = parent.getComponent(i);
				if (!c.isVisible())
					continue;
				Rectangle d = turn(new Rectangle(c.getPreferredSize()));
				int y = top;
				int height = d.height;
				if (alignment == LAYOUT_ALIGNMENT.EXPAND || alignment == LAYOUT_ALIGNMENT.FIT) {
					height = space;
				} else if (alignment == LAYOUT_ALIGNMENT.CENTER) {
					y = top + (space - height) / 2;
				} else if (alignment == LAYOUT_ALIGNMENT.BOTTOM || alignment == LAYOUT_ALIGNMENT.RIGHT) {
					y = top + space - height;
				}
				c.setBounds(turn(new Rectangle(x, y, d.width, height)));
				x += d.width + gaps.width;
			}
		}
	}
}
