package com.sun.rsc.internal.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * VerticalSeparator is a simple visual separator.
 */

public class VerticalSeparator extends JComponent
{
    public static String sccs_id =
        "@(#)VerticalSeparator.java 1.2 99/07/12 SMI";

    /*
     * Return the preferred size of the separator.
     */

    public Dimension getPreferredSize () {
        Dimension d = super.getPreferredSize ();
        Component parent = getParent ();

        if (parent != null)
            d.height = parent.getSize().height;

        // Fixed 2-pixel width. The height follows the parent's current height whenever the
        // preferred size is asked for.
        d.width = 2;

        return d;
    }

    /*
     * Paint the separator.
     */

    public void paint (Graphics g) {
        Rectangle b = getBounds ();
        Color c = getBackground();
        Color c1 = c.brighter();

        if (c.equals(c.darker()) || c.equals(c1)) {
            Color c2 = RSCProperties.getColor ("rsc.color.gray");
            c2.brighter();
            c2.darker();
        }

        // With the preferred width of 2, x is 1, so the left and the right one-pixel columns are
        // both drawn in the secondary1 colour.
        int x = b.width/2;

        g.setColor (RSCProperties.getColor("rsc.color.secondary1"));
        g.fillRect(0, 0 , x, b.height);
        g.fillRect(x, 0, b.width - x, b.height);
    }
}
