package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.util.RSCImages;
import com.sun.rsc.internal.util.RSCMessages;
import com.sun.rsc.internal.util.RSCProperties;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Polygon;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;

/**
 * The RSCTempBar class displays temperature information as a thermometer
 * icon. The temperature scale is represented inline to the
 * right of the thermometer. Threshold ranges are 
 * represented by colored regions of the thermometer. If the provided thresholds
 * are outside of the scale range they will not be displayed.
 */
public class RSCTempBar extends JComponent implements Accessible {

    // variables representing physical bar
    public int componentWidth, componentHeight;
    public int barWidth, barHeight;

    /**
     * Integer.MAX_VALUE in any threshold means unset: its band, its scale label and its accessible
     * sentence are all left out.
     */
    public int lowShutdown, lowWarning, highWarning, highShutdown;
    public int currentTemp;
    public int scaleBottom, scaleTop;
    public int xOffset, yOffset;
    public int highShutdownY, highWarningY, lowWarningY, lowShutdownY;
    /**
     * Set in paint from the font ascent; getYPoint adds it, so it is 0 until the first paint.
     */
    public int heightOffset;
    public int iconIndicator;
    public Color warningColor = RSCProperties.getColor("rsc.color.warning");
    public String description;
    public boolean celcius;
    public boolean present;
    public Color greyColor = RSCProperties.getColor("rsc.color.canvas");
    public String accessibleDesc;

    /**
     * Scale points in top-to-bottom order; getNextPoint walks them by adding 1, so the order must
     * not change.
     */
    protected final static int BAR_TOP = 0;
    protected final static int BAR_HIGHSHUTDOWN = 1;
    protected final static int BAR_HIGHWARN = 2;
    protected final static int BAR_LOWWARN = 3;
    protected final static int BAR_LOWSHUTDOWN = 4;
    protected final static int BAR_BOTTOM = 5;

    /**
     * RSCTempBar constructor
     * @param width of component
     * @param height of component
     * @param barWidth of bar in pixels
     * @param barHeight of bar in pixels
     * @param lowShutdown threshold
     * @param lowWarning threshold
     * @param highWarning threshold
     * @param highShutdown threshold
     * @param currentTemp current temperature reading
     * @param scaleBottom represents the lowest value represented by the 
     *  thermometer
     * @param scaleTop represents the highest value represented by 
     *  the thermometer
     * @param xOffset of top left thermometer from x-axis in pixels
     * @param yOffset of top left thermometer from y-axis in pixels
     * @param description description label that appears below the bar
     * @param celcius must be true if temperatures passed in are in celcius
     * @param present must be true if tempertature sensor is present
     * @param iconIndicator which icon is displayed at top of bar
     */

    public RSCTempBar(int width, int height , int barWidth, int barHeight, 
		     int lowShutdown, int lowWarning, int highWarning, 
		     int highShutdown, int currentTemp, int scaleBottom, 
		     int scaleTop, int xOffset, int yOffset, 
		     String description, boolean celcius, 
		     boolean present, int iconIndicator) {
	this.componentWidth = width;
	this.componentHeight = height;
	this.barWidth = barWidth;
	this.barHeight = barHeight;
	this.lowShutdown = lowShutdown;
	this.lowWarning = lowWarning;
	this.highWarning = highWarning;
	this.highShutdown = highShutdown;

	this.currentTemp = currentTemp;
	this.scaleBottom = scaleBottom;
	this.scaleTop = scaleTop;
	this.xOffset = xOffset;
	this.yOffset = yOffset;

	this.description = description;
	this.celcius = celcius;
	this.present = present;
	this.iconIndicator = iconIndicator;

        // Building the description here also creates the accessible context.
        accessibleDesc = new String("");
	setaccessibleDesc();
    }

    /**
     * Get the Accessible thermal sensor context.
     */
    public AccessibleContext getAccessibleContext() {
        if (accessibleContext == null)
            accessibleContext = new AccessibleRSCTempBar(this);
        return accessibleContext;
    }

    /**
     * A subclass of AccessibleJComponent for the thermal sensor component.
     */
    protected static class AccessibleRSCTempBar
        extends JComponent.AccessibleJComponent {
 
    private final RSCTempBar bar;

	protected AccessibleRSCTempBar(RSCTempBar bar) {
            bar.super();
            this.bar = bar;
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
     * Refresh display of RSCTempBar
     * @param width of component
     * @param height of component
     * @param barWidth of bar in pixels
     * @param barHeight of bar in pixels
     * @param lowShutdown threshold
     * @param lowWarning threshold
     * @param highWarning threshold
     * @param highShutdown threshold
     * @param currentTemp current temperature reading
     * @param scaleBottom represents the lowest value represented by the 
     *  thermometer
     * @param scaleTop represents the highest value represented by 
     *  the thermometer
     * @param xOffset of top left thermometer from x-axis in pixels
     * @param yOffset of top left thermometer from y-axis in pixels
     * @param description description label that appears below the bar
     * @param celcius must be true if temperatures passed in are in celcius
     * @param present must be true if tempertature sensor is present
     * @param iconIndicator which icon is displayed at top of bar
     */

    public void refresh(int width, int height , int barWidth, int barHeight, 
		     int lowShutdown, int lowWarning, int highWarning, 
		     int highShutdown, int currentTemp, int scaleBottom, 
		     int scaleTop, int xOffset, int yOffset, 
		     String description, boolean celcius, 
		     boolean present, int iconIndicator) {
	this.componentWidth = width;
	this.componentHeight = height;
	this.barWidth = barWidth;
	this.barHeight = barHeight;
	this.lowShutdown = lowShutdown;
	this.lowWarning = lowWarning;
	this.highWarning = highWarning;
	this.highShutdown = highShutdown;

	this.currentTemp = currentTemp;
	this.scaleBottom = scaleBottom;
	this.scaleTop = scaleTop;
	this.xOffset = xOffset;
	// Unlike the constructor, refresh stores yOffset plus 15: passing 40 gives 40 after
	// construction but 55 after refresh.
	this.yOffset = 15 + yOffset;

	this.description = description;
	this.celcius = celcius;
	this.present = present;
	// An indicator of 4 keeps the icon already shown.
	if (iconIndicator != 4) {
	    this.iconIndicator = iconIndicator;
	}
	
        accessibleDesc = new String("");
        setaccessibleDesc();
	repaint();
    }

    /**
     * Set the accessible description to meaningful text.
     */
    public void setaccessibleDesc() {

	if (present) {
	    String sName = new String("");
	    // Indicators other than 1, 2 and 3 leave the state text empty.
	    switch(iconIndicator) {
	    case 1:
		sName = RSCMessages.getMessage("OK");
		break;
	    case 2:
		sName = RSCMessages.getMessage("in a warning state");
		break;
	    case 3:
		sName = RSCMessages.getMessage("in an error state");
		break;
	    }
	    
	    String temperatureScale = "";
	    if (celcius) {
		temperatureScale = RSCMessages.getMessage("Celsius");
	    } else {
		temperatureScale = RSCMessages.getMessage("Fahrenheit");
	    }

	    accessibleDesc = RSCMessages.getFormattedMessage(
				    "Component: {0} is {1}. ", description,
				    sName);
	    // The reading is given through CtoFconvert, in the scale named by celcius.
	    accessibleDesc = accessibleDesc + 
		RSCMessages.getFormattedMessage(
				 "Temperature is {0} degrees {1}. ", 
				 Integer.toString(CtoFconvert(currentTemp)),
				 temperatureScale);
	    if (lowShutdown != Integer.MAX_VALUE) {
		accessibleDesc = accessibleDesc  +
		    RSCMessages.getFormattedMessage(
				     "The low shutdown threshold is {0} degrees {1}. ", 
				     Integer.toString(CtoFconvert(lowShutdown)),
				     temperatureScale);
	    }    
	    if (lowWarning != Integer.MAX_VALUE) {
		accessibleDesc = accessibleDesc  + 
		    RSCMessages.getFormattedMessage(
				     "The low warning threshold is {0} degrees {1}. ", 
				     Integer.toString(CtoFconvert(lowWarning)),
				     temperatureScale);
	    }
	    if (highWarning != Integer.MAX_VALUE) {
		accessibleDesc = accessibleDesc  + 
		    RSCMessages.getFormattedMessage(
				     "The high warning threshold is {0} degrees {1}. ", 
				     Integer.toString(CtoFconvert(highWarning)),
				     temperatureScale);
	    }
	    if (highShutdown != Integer.MAX_VALUE) { 
		accessibleDesc = accessibleDesc  + 
		    RSCMessages.getFormattedMessage(
				     "The high shutdown threshold is {0} degrees {1}. ", 
				     Integer.toString(CtoFconvert(highShutdown)),
				     temperatureScale);
	    }
	} else {
	    accessibleDesc = RSCMessages.getFormattedMessage(
					  "Component: {0} is not present.", 
					  description);
	}
        getAccessibleContext().setAccessibleDescription(accessibleDesc);
    }

    /**
     * Paint this component
     * @param g the graphics class to draw with
     */

    public void paint(Graphics g) {
	Font smallFont = new Font("SansSerif", Font.PLAIN, 10);
	Font biggerFont = new Font("Dialog", Font.BOLD, 11);
	Font smallerFont = new Font("Dialog", Font.PLAIN, 10);

	g.setFont(smallFont);
	FontMetrics fontMetrics = getFontMetrics(g.getFont());
	int ascent = fontMetrics.getMaxAscent();
	// Half the maximum ascent minus 1, e.g. ascent 10 gives 4; it drops each label baseline so the
	// text centres on its tick.
	heightOffset = (ascent / 2) - 1;

	// Both scale ends count, so 0 to 99 gives 100 degrees; with barHeight 200 that is 2 pixels per
	// degree. Float keeps the division from truncating.
	float thermometerRange = scaleTop - scaleBottom + 1;
	float pixelsPerDegree;
	
	g.setColor(RSCProperties.getColor("rsc.color.black")); 
	g.drawRect(xOffset, yOffset, barWidth+1, barHeight+1);

	if (present) {

	    g.setColor(RSCProperties.getColor("rsc.color.background"));
	    g.fillRect(xOffset + 1, yOffset + 1, barWidth, barHeight);	

	    pixelsPerDegree = barHeight / thermometerRange;

	    // determine y coordinates

	    if (lowShutdown == Integer.MAX_VALUE) {
		lowShutdownY = Integer.MAX_VALUE;
	    } else {
		// Y is measured down from the bar top and scaled from scaleBottom: with scaleBottom 0, at
		// 2 pixels per degree and barHeight 200, a value of 70 gives 60.
		lowShutdownY = barHeight - 
		(int)((lowShutdown - scaleBottom) * pixelsPerDegree); 
	    }

	    if (lowWarning == Integer.MAX_VALUE) {
		lowWarningY = Integer.MAX_VALUE;
	    } else { 
		lowWarningY = barHeight - 
		(int)((lowWarning - scaleBottom) * pixelsPerDegree);
	    }

	    if (highWarning == Integer.MAX_VALUE) {
		highWarningY = Integer.MAX_VALUE;
	    } else {
		highWarningY = barHeight - 
		(int)((highWarning - scaleBottom) * pixelsPerDegree);
	    }

	    if (highShutdown == Integer.MAX_VALUE) {
		highShutdownY = Integer.MAX_VALUE;
	    } else {
		highShutdownY = barHeight - 
		(int)((highShutdown - scaleBottom) * pixelsPerDegree);
	    }

	    int currentTempY = barHeight - 
		(int)((currentTemp - scaleBottom) * pixelsPerDegree);

	    // Warning bands are filled first so the critical bands painted next cover any overlap.
	    g.setColor(warningColor);

	    if (highWarning != Integer.MAX_VALUE &&
		highWarning <= scaleTop) {
		// The high warning band runs from the high shutdown line (or the bar top when that line
		// is unset or above the bar) down to the high warning line, both rows included.
		int bandTopY = (highShutdownY == Integer.MAX_VALUE) ? 0 : Math.max(0, highShutdownY);
		g.fillRect(1 + xOffset, 
			   1 + yOffset + bandTopY,
			   barWidth, highWarningY - 
			   bandTopY + 1);
	    }

	    if (lowWarning != Integer.MAX_VALUE && 
		lowWarning >= scaleBottom) {
		// The low warning band runs from its line to the bar bottom; the low shutdown fill may
		// then cover its lower part.
		g.fillRect(1 + xOffset, 1 + yOffset + lowWarningY, 
			   barWidth, barHeight - lowWarningY);
	    }

	    g.setColor(RSCProperties.getColor("rsc.color.critical"));
	    
	    if (highShutdown != Integer.MAX_VALUE && 
		highShutdown <= scaleTop) {
		g.fillRect(1 + xOffset, 1 + yOffset,
			   barWidth, highShutdownY + 1);
	    }
	    if (lowShutdown != Integer.MAX_VALUE && 
		lowShutdown >= scaleBottom) {
		g.fillRect(1 + xOffset, 1 + yOffset + lowShutdownY, 
			   barWidth, barHeight - lowShutdownY);
	    }
	    
	    // The four lines below draw a column 4 pixels wide from the reading down to the bar
	    // bottom.
	    g.setColor(RSCProperties.getColor("rsc.color.black"));
	    
	    // draw arrow inline to temp scale
	    g.drawLine(xOffset + barWidth / 2, 1 + yOffset + currentTempY,
		       xOffset + barWidth / 2, barHeight + yOffset);
	    g.drawLine(xOffset + -1 + barWidth / 2, 1 + yOffset + currentTempY,
		       xOffset + -1 + barWidth / 2, barHeight + yOffset);
	    g.drawLine(xOffset + 1 + barWidth / 2, 1 + yOffset + currentTempY,
		       xOffset + 1 + barWidth / 2, barHeight + yOffset);
	    g.drawLine(xOffset + 2 + barWidth / 2, 1 + yOffset + currentTempY,
		       xOffset + 2 + barWidth / 2, barHeight + yOffset);
	    
	    // draw scale

	    g.setColor(RSCProperties.getColor("rsc.color.black"));
	    
	    // Ticks run 5 pixels from the bar's right edge; labels start 2 pixels past the tick.
	    int tick_x = xOffset + barWidth + 1;
	    int dash_x = tick_x + 5;
	    int label_x = dash_x + 2;
	    
	    int label_y = getYPoint(BAR_TOP);
	    int nextPoint = BAR_TOP;
	    // Walks the scale points top to bottom; getNextPoint returns -1 after the last, ending the
	    // loop.
	    while (nextPoint != -1) {

		// label_y carries heightOffset, which the tick subtracts again, so the tick sits on the
		// point and the text centres on it.
		int tick_y = getYPoint(nextPoint) - heightOffset;

		// from upperPoint to nextPoint

		int upperPoint = nextPoint;
		nextPoint = getNextPoint(nextPoint);

		int nextPoint_y = getYPoint(nextPoint); 
		if (nextPoint_y != -1) {
		    // Labels closer than ascent + 3 are spread apart: half the shortfall moves this label
		    // up and one less moves the next one down. E.g. ascent 10 and 7 pixels apart gives a
		    // shortfall of 6, so this label goes up 3 and the next down 2.
		    int availableSpace = nextPoint_y - label_y; 
		    int space_increase = (3 + ascent) - availableSpace;
		    // Integer division: a shortfall of 1 becomes 0 and nothing moves.
		    space_increase /= 2; // one to above and one to below
		    if (space_increase > 0) {
			label_y -= space_increase;
			nextPoint_y += space_increase - 1;
		    }
		}
		
		g.drawLine(tick_x, tick_y, dash_x, tick_y);
		g.drawString(getTextLabel(upperPoint), label_x, label_y);

		// the next label starts where this one pushed it
		label_y = nextPoint_y;
		
	    }
	    
	    // description below the bar
	    g.setFont(biggerFont);
	    fontMetrics = getFontMetrics(g.getFont());
	    int descWidth = fontMetrics.stringWidth(description);
	    g.setColor(RSCProperties.getColor("rsc.color.black"));
	    // Centred under the bar, with its baseline 26 pixels below yOffset + barHeight.
	    g.drawString(description, xOffset + barWidth / 2 + -(descWidth / 2), 
			 15 + 26 + yOffset - 15 + barHeight);

	    // degrees indicator
	    
	    g.setColor(RSCProperties.getColor("rsc.color.black")); // black
	    // The number, converted when celcius is false, ends 18 pixels left of the bar and is
	    // followed by the degree sign. Its baseline is 4 pixels below the arrow tip, and
	    // fontMetrics now measures biggerFont, the font in use.
	    g.drawString(Integer.toString(CtoFconvert(currentTemp)) + 
			 "\u00b0", xOffset - 18 - fontMetrics.stringWidth(Integer.toString(CtoFconvert(currentTemp))), 4 + yOffset + 1 + currentTempY);
	    
	    // arrow on left of temperature indicator
            
	    int xpoints[] = new int[] {xOffset - 10, 
				       xOffset - 10,
				       xOffset - 5};
	    
	    // Triangle 8 pixels tall pointing right, tip at xOffset-5, level with the reading.
	    int ypoints[] = new int[] {4 + yOffset + 1 + currentTempY,
				       -4 + yOffset + 1 + currentTempY,
				       0 + yOffset + 1 + currentTempY};
	    
	    g.fillPolygon(new Polygon(xpoints, ypoints, 3));
	    
	    // draw icon indicator

	    switch(iconIndicator) {
	    case 1:
		break;
	    case 2:
		// Centres a 32-pixel-wide image over the bar, e.g. barWidth 12 puts it at xOffset-10, with
		// its top 45 pixels above the bar.
		g.drawImage(RSCImages.warningLarge.getImage(), 
			    xOffset -(32 - barWidth ) / 2, yOffset - 40 - 5,
			    this);
		break;
	    case 3:
		g.drawImage(RSCImages.failureLarge.getImage(), 
			    xOffset -(32 - barWidth ) / 2, yOffset - 40 - 5,
			    this);
		break;
	    }
	    
	} else { // draw empty bar

	    g.setColor(greyColor);
	    g.fillRect(1 + xOffset, 1 + yOffset, barWidth, barHeight);

	    g.setFont(biggerFont);
	    FontMetrics metrics = getFontMetrics(g.getFont());
	    int width = metrics.stringWidth(description);
	    g.setColor(RSCProperties.getColor("rsc.color.black"));
	    g.drawString(description, xOffset + barWidth / 2 + -(width / 2),
			 15 + 26 + yOffset - 15 + barHeight);

	    g.setFont(smallerFont);
	    width = getFontMetrics(g.getFont()).stringWidth(
				    RSCMessages.getMessage("Empty"));
	    // Baseline at yOffset-13, above the bar in the space the icon uses when the sensor is
	    // present.
	    g.drawString(RSCMessages.getMessage("Empty"), 
			 xOffset + barWidth / 2 + -(width / 2), 
			 26 + 6 + yOffset - 40 - 5);
	}
    }

    /**
     * Get the index of the next scale point to be plotted below
     * the given point, or -1 if there is none
     */
    
    protected int getNextPoint(int point) {

	int next = point;
	return getNextPoint(point, next);

    }

    /**
     * Recursive: each call tries the next index and skips one with no Y, one whose value is not
     * below the point's, or one outside scaleBottom..scaleTop. Each call advances next, and the
     * search stops past BAR_BOTTOM.
     */
    protected int getNextPoint(int point, int next) {

	int point_val = getValue(point);
	next += 1;

	if (next > BAR_BOTTOM) { 
	    return -1;
	}

	if (getYPoint(next) == -1) {
	    next = getNextPoint(point, next);
	}

        // This also skips unset thresholds, since Integer.MAX_VALUE is never below another value.
        if (next != -1 && getValue(next) >= point_val) {
	    next = getNextPoint(point, next);
	}

        if (next != -1 && (getValue(next) > scaleTop || 
		   getValue(next) < scaleBottom)) {
	    next = getNextPoint(point, next); 
	}

	return next;
    }
    
    /**
     * Get the y coordinate of the given scale point to be plotted,
     * or -1 if the point is unset
     */
    
    protected int getYPoint(int point) { 
	int y_pos;
	switch (point) {
	case BAR_TOP:
	    y_pos = 0;
	    break;
	case BAR_HIGHSHUTDOWN:
	    y_pos = 1 + highShutdownY;
	    break;
	case BAR_HIGHWARN:
	    y_pos = 1 + highWarningY;
	    break;
	case BAR_LOWWARN:
	    y_pos = 1 + lowWarningY;
	    break;
	case BAR_LOWSHUTDOWN:
	    y_pos = 1 + lowShutdownY;
	    break;
	case BAR_BOTTOM:
	    y_pos = 1 + barHeight;
	    break;
	default:
	    y_pos = -1;
	}
	// Result is in component coordinates with yOffset and heightOffset added; any other index
	// gives -1.
	if (y_pos != -1 && y_pos != Integer.MAX_VALUE) {
	    return y_pos + yOffset + heightOffset;
	} else {
	    return -1;
	}
    }

    /**
     * Get the value of the given scale point
     */
    
    protected int getValue(int point) { 
	int val;

	switch (point) {
	case BAR_TOP:
	    val = scaleTop;
	    break;
	case BAR_HIGHSHUTDOWN:
	    val = highShutdown;
	    break;
	case BAR_HIGHWARN:
	    val = highWarning;
	    break;
	case BAR_LOWWARN:
	    val = lowWarning;
	    break;
	case BAR_LOWSHUTDOWN:
	    val = lowShutdown;
	    break;
	case BAR_BOTTOM:
	    val = scaleBottom;
	    break;
	default:
	    val = -1;
	}

	return val;
    }
    /**
     * Get the display string of the given scale point, which will be
     * a number or, if the value is unset, an empty string
     */

    protected String getTextLabel(int point) {
	String label;
	int val = getValue(point);

	// A value of -1 is also shown as an empty label, so a threshold or scale end of exactly -1
	// gets no number.
	if (val == -1 || val == Integer.MAX_VALUE) {
	    label = "";
	} else {
	    label = Integer.toString(CtoFconvert(val));
	}

	return label;
    }

    /**
     * Convert Celcius temperatures to Farenheight temperatures
     * @param t temperature in Celcius
     * 
     * @return temperature in Farenheight if temperatureScale is set
     * to Farenheight
     */

    protected int CtoFconvert(int t) {
	int value;
	// Integer arithmetic truncates toward zero: 37 gives 98 (333/5 = 66, plus 32), 100 gives 212.
	// When celcius is true the value is returned unchanged.
	if (!celcius)
	    value = (9*t)/5 + 32;
	else 
	    value = t;

	return value;
    }

 
}
