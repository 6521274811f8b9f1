package com.sun.rsc.internal.util;

import java.awt.Rectangle;

/**
 * Lays the visible children of a container out top to bottom, each at its preferred height,
 * starting at the top inset with vgap pixels between neighbours. The alignment places each
 * child across the column: LEFT (or TOP) at the left, RIGHT (or BOTTOM) at the right, CENTER in
 * the middle, and EXPAND (or FIT) stretches it to the full width. hgap pixels stay free left and
 * right of the column. The default is EXPAND with a 5 pixel gap between children and none around
 * them. A column is a row turned on its side.
 *
 * @see RowLayout
 * @see LAYOUT_ALIGNMENT
 */
public class ColumnLayout extends RowLayout {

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
		super(alignment, hgap, vgap);
	}

	protected Rectangle turn(Rectangle r) {
		return new Rectangle(r.y, r.x, r.height, r.width);
	}
}
