package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.util.RSCMessages;
import com.sun.rsc.internal.util.RSCProperties;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * The RSCLegend class displays the meaning of the colors in the 
 * RSCTempPane and RSCVoltPane
 */
public class RSCLegend extends JComponent {

    /**
     * yOffset places only the key; the title box is drawn at fixed y 35 to 52 whatever the offsets
     * are.
     */
    public int xOffset;
    public int yOffset;

    public String title;

    public Color warningColor = RSCProperties.getColor("rsc.color.warning");
    public Color greyColor = RSCProperties.getColor("rsc.color.canvas");

    /**
     * RSCLegend constructor
     * @param xOffset of top left indicator from x-axis in pixels
     * @param yOffset of top left indicator from y-axis in pixels
     * @param title the title of the legend panel
     */

    public RSCLegend( int xOffset, int yOffset, String title ) {
	this.xOffset = xOffset;
	this.yOffset = yOffset;
	this.title = title;
    }

    /**
     * Specifies the preferred size for this JComponent.
     *
     * @return The size of the parent component to this JComponent. 
     */
    public Dimension getPreferredSize() {
        Dimension ps = super.getPreferredSize();
        Component parent = getParent();
        if (parent != null) {
            ps.width = parent.getSize().width;
            ps.height = parent.getSize().height;
        }
        return ps;
    }
   
    /**
     * Paint this component
     * @param g the graphics class to draw with
     */

    public void paint(Graphics g) {
	Font smallFont = new Font("Dialog", Font.PLAIN, 10);
	Font titleFont = new Font("Dialog", Font.PLAIN, 12);

        g.setColor(greyColor);
        // Band of 17 rows, y 35 to 51, as wide as the preferred size, which is the parent's width
        // once attached.
        g.fillRect(0, 35, getPreferredSize().width, 17);

	// create shadowed box which will surround title and key

	g.setColor(RSCProperties.getColor("rsc.color.darkgray")); 
        g.drawLine(0, 35, getPreferredSize().width - 2, 35);
        g.drawLine(0, 51, getPreferredSize().width - 2, 51);
        g.drawLine(0, 35, 0, 52);
        // The right edge is two columns wide (width-2 and width-3), with the white highlight at
        // width-1 beside it.
        g.drawLine(getPreferredSize().width - 2, 35, 
		   getPreferredSize().width - 2, 52);
	g.drawLine(getPreferredSize().width - 3, 35, 
		   getPreferredSize().width - 3, 52);

        // highlights on shadowed box
	g.setColor(RSCProperties.getColor("rsc.color.white"));
	g.drawLine(1, 36, getPreferredSize().width - 4, 36);
	g.drawLine(1, 36, 1, 52);

        g.drawLine(getPreferredSize().width - 1, 36, 
		   getPreferredSize().width - 1, 52);

        // Shadows
	g.setColor(RSCProperties.getColor("rsc.color.gray")); 
	g.drawLine(0, 52, getPreferredSize().width - 2, 52);
	
	// title
	g.setColor(RSCProperties.getColor("rsc.color.black"));
	g.setFont(titleFont);
	g.drawString(title, 5, 49);

        // key
	g.setColor(RSCProperties.getColor("rsc.color.critical"));

	// Key squares are 10 pixels high, the first centred on yOffset (yOffset-5 to yOffset+5), the
	// second directly below it.
	g.fillRect(5, yOffset - 5, 10, 10);
	g.setColor(warningColor);
	g.fillRect(5, yOffset + 10 -5, 10, 10);
	g.setColor(RSCProperties.getColor("rsc.color.black"));
	g.setFont(smallFont);
	// Each label's baseline sits on the bottom edge of its square: yOffset+5 and yOffset+15.
	g.drawString(RSCMessages.getMessage("Failure"), 20, yOffset + 10 -5);
	g.drawString(RSCMessages.getMessage("Warning"), 20, yOffset + 10 +10 -5);

    }

}
