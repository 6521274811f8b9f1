package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.util.RSCProperties;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;

/**
 * The RSCBattery class displays Battery information
 */
public class RSCBattery extends JComponent implements Accessible {

    public int state;
    public int componentWidth, componentHeight;
    public int barWidth, barHeight;
    public int percentage;

    public Color warningColor = RSCProperties.getColor("rsc.color.warning");
    public Color greyColor = RSCProperties.getColor("rsc.color.canvas");
    public Color disabledGrey = RSCProperties.getColor("rsc.color.disabled");

    /**
     * Both offsets are static, so changing one moves every battery at once.
     */
    public static int xOffset = 5;
    public static int yOffset = 0;			// offset of top of bar 

    /**
     * RSCBattery constructor
     * @param width this component width in pixels 
     * @param height this component height in pixels
     * @param barWidth this bar width in pixels 
     * @param barHeight this bar height in pixels
     * @param state current battery state
     * @param percentage current reading as percentage
     */

    public RSCBattery(int width, int height, int barWidth, int barHeight, 
		     int state, int percentage) {
	this.componentWidth = width;
	this.componentHeight = height;
	this.barWidth = barWidth;
	this.barHeight = barHeight;
	this.state = state;
	this.percentage = percentage;
    }


    /**
     * Get the Accessible battery context.
     */
    public AccessibleContext getAccessibleContext() {
        // Created on the first request and reused afterwards.
        if (accessibleContext == null)
            accessibleContext = new AccessibleRSCBattery(this);
        return accessibleContext;
    }

    /**
     * A subclass of AccessibleJComponent for the battery component.
     */
    protected static class AccessibleRSCBattery
        extends JComponent.AccessibleJComponent {
 
    private final RSCBattery battery;

	protected AccessibleRSCBattery(RSCBattery battery) {
            battery.super();
            this.battery = battery;
	}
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
     * Refresh display of RSCBattery
     * @param width this component width in pixels 
     * @param height this component height in pixels
     * @param barWidth this bar width in pixels 
     * @param barHeight this bar height in pixels
     * @param state current battery state
     * @param percentage current reading as percentage
     */

    public void refresh(int width, int height , int barWidth, int barHeight, 
		     int state, int percentage) {
	this.componentWidth = width;
	this.componentHeight = height;
	this.barWidth = barWidth;
	this.barHeight = barHeight;
	this.state = state;
	this.percentage = percentage;

	repaint();
    }

    /**
     * Paint this component
     */

    public void paint(Graphics g) {

	// draw outline and terminal
	g.setColor(RSCProperties.getColor("rsc.color.black")); 
	// drawRect spans width+1 pixels, so this outline encloses exactly the barWidth by barHeight
	// interior filled at offset 1.
	g.drawRect(xOffset, yOffset, barWidth+1, barHeight+1);
	g.drawRect(xOffset + barWidth+1, yOffset + 4, 5, 8);
	g.setColor(RSCProperties.getColor("rsc.color.white")); 
	// The white line hides the outline between body and terminal so the two read as one shape.
	g.drawLine(xOffset + barWidth+1, yOffset + 5, xOffset + barWidth+1, 11+yOffset);

	g.setColor(greyColor);
	g.fillRect(1 + xOffset, 1 + yOffset,
		   barWidth, barHeight);

	g.fillRect(1 + xOffset + barWidth, 1 + yOffset + 4,
		   5, 7);

	// Values 1, 2, 3 and 999 pick the fill color. Any other value leaves the canvas grey set
	// above, so the charge fill looks the same as the empty bar.
	if (state == 1) {
	    g.setColor(RSCProperties.getColor("rsc.color.ok"));
	} else if (state == 2) {
	    g.setColor(warningColor);
	} else if (state == 3) {
	    g.setColor(RSCProperties.getColor("rsc.color.critical"));  // red
	} else if (state == 999) {
	    g.setColor(disabledGrey);              
	}

	// Up to 95 the fill is percentage pixels wide, whatever barWidth is. Above 95 the body is full
	// and the terminal gets percentage - 95 pixels, e.g. 97 gives 2.
	if (percentage <= 95) {
	    g.fillRect(1 + xOffset, 1 + yOffset,
		      percentage, barHeight);
	} else {
	    g.fillRect(1 + xOffset, 1 + yOffset,
		       barWidth, barHeight);
	    g.fillRect(1 + xOffset + barWidth, 1 + yOffset + 4,
		       percentage - 95, 7);
	}
	
    }
}
