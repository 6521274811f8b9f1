/*
 * Draws an etched horizontal line: a component whose preferred height is 2 pixels and whose
 * preferred width follows its parent's current width, painted as a dark band above a light band,
 * both shades derived from its background color.
 */
package com.sun.rsc.internal.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * This class provides a 3d looking horizontal separator for use
 * in any GUI application.
 **/
public class HorizontalSeparator extends JComponent {

	public static String sccs_id = "@(#)HorizontalSeparator.java 1.3 01/07/13 SMI";
	
	public HorizontalSeparator() {
		super();
	}



	public Dimension getPreferredSize() {
		Dimension pd = super.getPreferredSize();
	 	Component parent = this.getParent();
		if (parent != null)
		{
			Dimension size = parent.getSize();
			pd.width = size.width;	
		}
		pd.height = 2;
		return pd;
	}


	
	
	


	public void paint(Graphics g) {	
		Rectangle r = getBounds();
		Color lineColor = getBackground();
		Color hiColor = lineColor.brighter();
		Color loColor = lineColor.darker();
		// When brighter() or darker() leaves the background unchanged, as for pure black or pure
		// white, the two bands would not differ, so both shades come from the configured gray
		// instead.
		if (lineColor.equals(loColor) || lineColor.equals(hiColor)) {
			Color glo = RSCProperties.getColor("rsc.color.gray");
			hiColor = glo.brighter();
			loColor = glo.darker();
		}
		// With the preferred height of 2, offset is 1: row 0 is dark and row 1 is light; an odd
		// height leaves the bottom row unpainted.
		int offset = r.height/2;
		g.setColor(loColor);
		g.fillRect(0,0,r.width,offset);
		g.setColor(hiColor);
		g.fillRect(0,offset,r.width,offset);
	}


}
