package com.sun.rsc.internal.pages;

import com.sun.java.swing.BorderFactory;
import com.sun.java.swing.ImageIcon;
import com.sun.java.swing.JButton;
import com.sun.java.swing.JComboBox;
import com.sun.java.swing.JFrame;
import com.sun.java.swing.JLabel;
import com.sun.java.swing.JPanel;
import com.sun.java.swing.SwingConstants;
import com.sun.java.swing.WindowConstants;
import com.sun.rsc.internal.ssp.SSPDeviceManager;
import com.sun.rsc.internal.ssp.SSPFan;
import com.sun.rsc.internal.ssp.SSPInternalDisk;
import com.sun.rsc.internal.ssp.SSPPowerSupply;
import com.sun.rsc.internal.ssp.SSPTemperature;
import com.sun.rsc.internal.util.ColumnLayout;
import com.sun.rsc.internal.util.FrontPanelPicture;
import com.sun.rsc.internal.util.HorizontalSeparator;
import com.sun.rsc.internal.util.LAYOUT_ALIGNMENT;
import com.sun.rsc.internal.util.MouseOverPanel;
import com.sun.rsc.internal.util.RSCDate;
import com.sun.rsc.internal.util.RSCException;
import com.sun.rsc.internal.util.RSCImages;
import com.sun.rsc.internal.util.RSCMessages;
import com.sun.rsc.internal.util.RSCProperties;
import com.sun.rsc.internal.util.RSCUtilities;
import com.sun.rsc.internal.util.RowLayout;
import com.sun.rsc.internal.util.TextPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * This class provides the environmental status display.
 */
public
class EnvironmentalStatus extends	JFrame
			implements	ActionListener, ItemListener
{
public static	String		sccs_id =
	"@(#)EnvironmentalStatus.java 1.13 99/03/01 SMI";

public static	final	int	STATUS_GREEN	= 0;
public static	final	int	STATUS_YELLOW	= 1;
public static	final	int	STATUS_RED	= 2;
public static	final	int	STATUS_UNKNOWN	= 3;

public
static	final	String	emptyString = RSCMessages.getMessage("Empty");
public
static	final	String	failedString = RSCMessages.getMessage("Error");
public
static	final	String	offString = RSCMessages.getMessage("Off");
public	static	String	okString = null;


protected	JComboBox	tempMetric;
protected	JButton		refresh;
protected	JButton		close;
protected	JButton		help;

protected	RSCDate		lastUpdate;
protected	JLabel		updateLabel;

protected	MouseOverPanel	displayedPanel;

protected	Thread		timer;

protected	JLabel	[]	tempValues  = new JLabel	[6];
protected	JLabel	[]	diskValues  = new JLabel	[6];
protected	JLabel	[]	fanValues   = new JLabel	[1];
protected	JLabel	[]	psValues    = new JLabel	[2];

protected	JLabel	[]	tempDots    = new JLabel	[6];
protected	JLabel	[]	diskDots    = new JLabel	[6];
protected	JLabel	[]	fanDots     = new JLabel	[1];
protected	JLabel	[]	psDots      = new JLabel	[2];

protected	TempPanel	[]	tempPanels	= new TempPanel		[6];
protected	DiskPanel	[]	diskPanels	= new DiskPanel		[6];
protected	FanPanel	[]	fanPanels	= new FanPanel		[1];
protected	PSPanel		[]	psPanels	= new PSPanel		[2];

SSPTemperature	[]	tarr;
SSPInternalDisk	[]	darr;
SSPFan		[]	farr;
SSPPowerSupply	[]	psarr;

protected	SSPDeviceManager	dm;


/**
 * This is the constructor for the Remote System Control
 * Environmental Status graphical interface.
 *
 * @param c		The parent component.
 * @param dm		The device manager connection to RSC.
 */
public
EnvironmentalStatus(
	Component	c,
	SSPDeviceManager	dm
	)
	throws RSCException
{
	super(RSCUtilities.getWindowTitle(dm,
		RSCMessages.getMessage("Environmental Status")));

	this.dm = dm;

	// Get OK string to set as label, or set "OK"
	okString = RSCProperties.getProperty("rsc.env.statusok");
	if(okString == null){
		okString = RSCMessages.getMessage("OK");
	}

	Container	contents = getContentPane();
	contents.setLayout(new BorderLayout());

	// -- LEFTSIDE --
	// LEFT PANEL
	TextPanel	textPanel = new TextPanel();
	textPanel.setMaxWidth(175);
	textPanel.setForeground(Color.white);
	textPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
	textPanel.setFont(RSCProperties.getFont("rsc.font.env.leftsidetext"));

	// Variables
	try{
		tarr	= dm.getTemperatures();
		darr	= dm.getInternalDisks();
		farr	= dm.getFans();
		psarr	= dm.getPowerSupplies();
	}
	catch(Exception ex){
		// The error is reported first and then passed to the caller with its error value, so no
		// window is built.
		int errorValue = RSCUtilities.handleException(ex, this);
		throw new RSCException(ex.toString(), errorValue);
	}
	// These must use the same row and column counts as the 3 by 2 grid layouts below, or items
	// will land in the wrong cells.
	tarr	= (SSPTemperature	[])createMatrix(tarr, 3, 2);
	darr	= (SSPInternalDisk	[])createMatrix(darr, 3, 2);


	// Main panel - holds both left and right panels
	JPanel	mainPanel = new JPanel();
	mainPanel.setLayout(new BorderLayout(15, 0));


	// -- RIGHTSIDE --
	// Out of the three panels this is the only one that starts out empty
	// We need to fill the rightside with widgets to show the data
	JPanel	dataPanel = new JPanel();
	dataPanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 0, 8));


	// -- Temperature Section --
	// In the temp panel we have several rows.  One that will let the user change
	// what unit of measurement the temps show up in.  And a table to show the
	// temperatures.  This uses a row layout
	JPanel	tempFlow = new JPanel();
	tempFlow.setLayout(new RowLayout());

	tempFlow.add(new JLabel(RSCMessages.getMessage("Server Temperature in")));

	String	[]metricNames = new String[2];
	metricNames[0] = RSCMessages.getMessage("Celsius");
	metricNames[1] = RSCMessages.getMessage("Fahrenheit");
	tempMetric = new JComboBox(metricNames);
	tempFlow.add(tempMetric);

	// Get default
	String metricDefault = RSCProperties.getProperty("rsc.env.tempmetric");
	// Any setting whose first letter is 'f' or 'F' selects Fahrenheit; anything else, including no
	// setting, selects Celsius.
	if(metricDefault != null && metricDefault.length() > 0 &&
			Character.toLowerCase(metricDefault.charAt(0)) == 'f'){
		tempMetric.setSelectedIndex(1);
	}
	else{
		tempMetric.setSelectedIndex(0);
	}

	dataPanel.add(tempFlow);
	// The listener is added only after the initial selection is set. Setting the selection earlier
	// would call refreshDisplay before any value labels exist.
	tempMetric.addItemListener(this);

	// Dimensions we will need.  The label for the dots beside the
	// items is one, the text displayed next to each item is another,
	// and the size of the values next to each item is a third.
	Dimension	dotSize = RSCProperties.getSize("rsc.env.dotsize");
	Dimension	textSize = RSCProperties.getSize("rsc.env.labelsize");
	Dimension	valSize = RSCProperties.getSize("rsc.env.valuesize");

	// Add all of the temperatures to the tempFlow
	JPanel tempPanel = new JPanel();
	tempPanel.setLayout(new GridLayout(3, 2, 5, 3));
	// Panels are built only for the first min(6, length) entries. Later lookups by index assume
	// the same bound.
	for(int i = 0; i < tempDots.length && i < tarr.length; i++){
		tempPanels[i] = new TempPanel(textPanel,
				tarr[i], this);
		tempPanels[i].addActionListener(this);
		tempPanels[i].setLayout(new RowLayout());

		tempDots[i] = new JLabel();
		tempDots[i].setPreferredSize(dotSize);
		tempPanels[i].add(tempDots[i]);

		JLabel label = new JLabel(tarr[i].getDescription());
		label.setPreferredSize(textSize);
		label.setForeground(Color.black);
		tempPanels[i].add(label);

		tempValues[i] = new JLabel();
		tempValues[i].setPreferredSize(valSize);
		tempValues[i].setForeground(Color.black);
		tempPanels[i].add(tempValues[i]);

		tempPanel.add(tempPanels[i]);
	}
	dataPanel.add(tempPanel);


	// -- Disk Section --
	// In the disk panel we have a heading followed by a table of the
	// internal disks.  The values are filled in later with the results
	// of the queries.
	dataPanel.add(new HorizontalSeparator());
	dataPanel.add(new JLabel(RSCMessages.getMessage("Internal Disk Status")));

	JPanel diskPanel = new JPanel();
	diskPanel.setLayout(new GridLayout(3, 2, 5, 3));
	for(int i = 0; i < diskDots.length && i < darr.length; i++){
		// Each panel keeps its device entry and shows its details in the shared text panel on the
		// left when pointed to.
		diskPanels[i] = new DiskPanel(
				textPanel, darr[i]);
		diskPanels[i].addActionListener(this);
		diskPanels[i].setLayout(new RowLayout());

		diskDots[i] = new JLabel();
		diskDots[i].setPreferredSize(dotSize);
		diskPanels[i].add(diskDots[i]);

		JLabel label = new JLabel(darr[i].getDescription());
		label.setPreferredSize(textSize);
		label.setForeground(Color.black);
		diskPanels[i].add(label);

		diskValues[i] = new JLabel();
		diskValues[i].setPreferredSize(valSize);
		diskValues[i].setForeground(Color.black);
		diskPanels[i].add(diskValues[i]);

		diskPanel.add(diskPanels[i]);
	}
	dataPanel.add(diskPanel);

	// -- Fan Section --
	// In the fan panel we have a row per fan.  The values are filled in later
	// with the results of the queries.
	dataPanel.add(new HorizontalSeparator());
	dataPanel.add(new JLabel(RSCMessages.getMessage("Fan Status and Speed")));

	JPanel fanPanel = new JPanel();
	fanPanel.setLayout(new GridLayout(1, 1, 5, 3));
	for(int i = 0; i < fanDots.length && i < farr.length; i++){
		fanPanels[i] = new FanPanel(textPanel, farr[i]);
		fanPanels[i].addActionListener(this);
		fanPanels[i].setLayout(new RowLayout());

		fanDots[i] = new JLabel();
		fanDots[i].setPreferredSize(dotSize);
		fanPanels[i].add(fanDots[i]);

		// For fans and power supplies the value label comes before the description, the reverse of
		// the temperature and disk rows.
		Dimension	tempSize     = RSCProperties.getSize("rsc.env.fan.valuesize");
		fanValues[i] = new JLabel();
		fanValues[i].setPreferredSize(tempSize);
		fanValues[i].setForeground(Color.black);
		fanPanels[i].add(fanValues[i]);

		tempSize = RSCProperties.getSize("rsc.env.fan.labelsize");
		JLabel label = new JLabel(farr[i].getDescription());
		label.setPreferredSize(tempSize);
		label.setForeground(Color.black);
		fanPanels[i].add(label);

		fanPanel.add(fanPanels[i]);
	}
	dataPanel.add(fanPanel);

	// -- Power Supply Section --
	// In the power supply panel we have a row per supply.  The values are
	// filled in later with the results of the queries.
	dataPanel.add(new HorizontalSeparator());
	dataPanel.add(new JLabel(RSCMessages.getMessage("Power Supply Status")));

	JPanel psPanel = new JPanel();
	psPanel.setLayout(new GridLayout(2, 1, 5, 3));
	for(int i = 0; i < psDots.length && i < psarr.length; i++){
		// Power supply panels are also given their position in the array.
		psPanels[i] = new PSPanel(textPanel,
				psarr[i], i);
		psPanels[i].addActionListener(this);
		psPanels[i].setLayout(new RowLayout());

		psDots[i] = new JLabel();
		psDots[i].setPreferredSize(dotSize);
		psPanels[i].add(psDots[i]);

		Dimension	tempSize     = RSCProperties.getSize("rsc.env.ps.valuesize");
		psValues[i] = new JLabel();
		psValues[i].setPreferredSize(tempSize);
		psValues[i].setForeground(Color.black);
		psPanels[i].add(psValues[i]);

		tempSize = RSCProperties.getSize("rsc.env.ps.labelsize");
		JLabel label = new JLabel(psarr[i].getDescription());
		label.setPreferredSize(tempSize);
		label.setForeground(Color.black);
		psPanels[i].add(label);

		psPanel.add(psPanels[i]);
	}
	dataPanel.add(psPanel);

	// -- LAST UPDATE TIME --
	lastUpdate = new RSCDate(dm);
	lastUpdate.setUpdateSource(0);
	updateLabel = new JLabel(RSCMessages.getFormattedMessage(
		"Data Refreshed at {0}", lastUpdate.getText()),
		SwingConstants.LEFT);
	Insets	ins = RSCProperties.getInsets("rsc.env.updatelabel.border");
	updateLabel.setBorder(BorderFactory.createEmptyBorder(ins.top, ins.left,
					ins.bottom, ins.right));
	dataPanel.add(updateLabel);

	// This has to run after every dot, value label and updateLabel has been created, because it
	// writes to all of them.
	refreshDisplay(tarr, darr, farr, psarr);

	dataPanel.setBorder(BorderFactory.createEmptyBorder(10, 15, 5, 5));
	mainPanel.add("East", dataPanel);


	// -- LEFTSIDE --
	Color	leftColor = new Color(102, 102, 153);
	JPanel  leftPanel = new JPanel();
	leftPanel.setLayout(new BorderLayout());
	leftPanel.setBackground(leftColor);

	textPanel.addText(RSCMessages.getMessage(
		"Point to a value on the right to get more information."));
	leftPanel.add("North", textPanel);


	JPanel	graphicPanel = new JPanel();
	graphicPanel.setBorder(BorderFactory.createEmptyBorder(0, 15, 10, 5));
        graphicPanel.setBackground(leftColor);

	graphicPanel.setLayout(new ColumnLayout());
	Component l = new JLabel(RSCMessages.getMessage("Status OK"),
		RSCImages.greenBallOnPurple, SwingConstants.LEFT);
	graphicPanel.add(l);
	l.setForeground(Color.white);

	l = new JLabel(RSCMessages.getMessage("Warning"),
		RSCImages.yellowBallOnPurple, SwingConstants.LEFT);
	l.setForeground(Color.white);
	graphicPanel.add(l);

	l = new JLabel(RSCMessages.getMessage("Critical Failure"),
		RSCImages.redBallOnPurple, SwingConstants.LEFT);
	l.setForeground(Color.white);
	graphicPanel.add(l);

	l = new JLabel(RSCMessages.getMessage("Not Present"),
		RSCImages.whiteBallOnPurple, SwingConstants.LEFT);
	l.setForeground(Color.white);
	graphicPanel.add(l);
	leftPanel.add("South", graphicPanel);


	mainPanel.add("West", leftPanel);

	contents.add("Center", mainPanel);

	JPanel	bottomPanel = new JPanel();
	bottomPanel.setLayout(new BorderLayout(0, 5));

	// Buttons
	JPanel	buttonPanel = new JPanel();
	buttonPanel.setLayout(new GridLayout(1, 3, 10, 0));
	refresh = new JButton(RSCMessages.getMessage("Refresh"));
	close   = new JButton(RSCMessages.getMessage("Close"));
	help    = new JButton(RSCMessages.getMessage("Help"));
	refresh.addActionListener(this);
	close.addActionListener(this);
	help.addActionListener(this);
	buttonPanel.add(refresh);
	buttonPanel.add(close);
	buttonPanel.add(help);

	buttonPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

	// Add button and line
	bottomPanel.add("North", new HorizontalSeparator());
	bottomPanel.add("East", buttonPanel);

	contents.add("South", bottomPanel);

	pack();
	RSCUtilities.positionWindow(this, c);
	setVisible(true);

	// Do we hide the window or close it?
	setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

	// Create the timing thread - make sure it can be killed by the instance
	Runnable sleeper = new EnvStatusTimer(this, RSCProperties.getInt(
		"rsc.env.pollrate"));
	// The polling thread starts only after the window is visible and fully built. Closing the
	// window disposes it, and dispose stops this thread.
	timer = new Thread(sleeper);
	timer.start();
}

/**
 * This will overide teh dispose method to kill the timing thread
 * as well as hide the window.
 */
public
void dispose()
{
	// The thread is stopped before the frame is released so no poll refreshes a disposed window.
	timer.stop();
	super.dispose();
}

/**
 * This method will refresh the display with new device information.
 */
public
void refreshDisplay()
{
	// On failure the old arrays and the current display are kept, and the error is not reported.
	try{
		tarr	= dm.getTemperatures();
		darr	= dm.getInternalDisks();
		farr	= dm.getFans();
		psarr	= dm.getPowerSupplies();
	}
	catch(Exception ex){
		return;
	}
	tarr	= (SSPTemperature	[])createMatrix(tarr, 3, 2);
	darr	= (SSPInternalDisk	[])createMatrix(darr, 3, 2);
	refreshDisplay(tarr, darr, farr, psarr);
}

/**
 * This method will refresh the display with the arrays passed in.
 *
 * @param t		The temperatures (in degrees celcius).
 * @param id		The internal disk information.
 * @param f		The fan information.
 * @param sup		The power supply information.
 */
public
void refreshDisplay(
	SSPTemperature	[]t,
	SSPInternalDisk	[]id,
	SSPFan		[]f,
	SSPPowerSupply	[]sup)
{
	// Show the temperatures
	for(int i = 0; i < t.length; i++){
		int	status = STATUS_GREEN;
		int	temp   = t[i].getDegreesCelcius();
		int	sdl    = t[i].getLowShutdownThreshold();
		int	sdh    = t[i].getHighShutdownThreshold();
		int	wrl    = t[i].getLowWarningThreshold();
		int	wrh    = t[i].getHighWarningThreshold();

		// A low threshold of Integer.MAX_VALUE is replaced by MIN_VALUE. Otherwise every reading
		// would satisfy temp <= sdl and show red.
		if (sdl == Integer.MAX_VALUE)
		    sdl = Integer.MIN_VALUE;
		if (wrl == Integer.MAX_VALUE)
		    wrl = Integer.MIN_VALUE;
		if(temp >= sdh || temp <= sdl){
			status = STATUS_RED;
		}
		else if(temp >= wrh || temp <= wrl){
			status = STATUS_YELLOW;
		}

		// A reading of exactly 0 that only reaches warning level while the front panel reports
		// power off is shown as "Off" in green rather than as a warning.
		if(status == STATUS_YELLOW && temp == 0 &&
				FrontPanelPicture.isPowerOn() == false){
			status = STATUS_GREEN;
			tempValues[i].setText(offString);
		}
		else{
			// The status above is decided in Celsius; only the displayed number is converted.
			temp = CtoFconvert(temp);
			tempValues[i].setText(String.valueOf(temp));
		}

		setDotIcon(tempDots[i], status);
		tempPanels[i].setData(t[i]);
	}

	// Internal disks
	for(int i = 0; i < id.length; i++){
		int	status = STATUS_UNKNOWN;
		String	statusString = emptyString;
		// Present and okay shows green "OK", present but not okay shows red, and absent shows
		// white "Empty".
		if(id[i].getPresent() &&
				id[i].getOkay()){
			status = STATUS_GREEN;
			statusString = okString;
		}
		else if(id[i].getPresent()){
			status = STATUS_RED;
			statusString = failedString;
		}
		setDotIcon(diskDots[i], status);
		diskValues[i].setText(statusString);
		diskPanels[i].setData(id[i]);
	}

	// Fans
	for(int i = 0; i < fanDots.length && i < f.length; i++){
		int	status = STATUS_UNKNOWN;
		String	statusString = emptyString;
		if(f[i].getPresent() &&
				f[i].getOkay()){
			status = STATUS_GREEN;
			statusString = okString;
		}
		else if(f[i].getPresent()){
			status = STATUS_RED;
			statusString = failedString;
		}
		setDotIcon(fanDots[i], status);
		String formattedMessage = RSCMessages.getFormattedMessage(
			"{0} - {1}", statusString, new Integer(f[i].getSpeed()));
		fanValues[i].setText(formattedMessage);
		fanPanels[i].setData(f[i]);
	}

	// Power supplies
	for(int i = 0; i < psDots.length && i < sup.length; i++){
		int	status = STATUS_UNKNOWN;
		String	statusString = emptyString;
		if(sup[i].getPresent() &&
				sup[i].getOkay()){
			status = STATUS_GREEN;
			statusString = okString;
		}
		else if(sup[i].getPresent() &&
				FrontPanelPicture.isPowerOn()){
			status = STATUS_RED;
			statusString = failedString;
		}
		else if(sup[i].getPresent()){
			status = STATUS_GREEN;
			statusString = offString;
		}

		setDotIcon(psDots[i], status);
		psValues[i].setText(statusString);
		psPanels[i].setData(sup[i]);
	}

	// The pointed-to panel was just given new data, so its text on the left is redrawn.
	if(displayedPanel != null){
		displayedPanel.updateMouseOverInfo();
	}

	lastUpdate.update();
	updateLabel.setText(RSCMessages.getFormattedMessage("Data Refreshed at {0}",
			lastUpdate.getText()));
}

/**
 * This method will set the icon of the label to the specified color.
 */
protected
void setDotIcon(
	JLabel		label,
	int		color)
{
	ImageIcon	icon = null;
	switch(color){
		case(STATUS_GREEN):
			icon = RSCImages.greenBall;
			break;
		case(STATUS_YELLOW):
			icon = RSCImages.yellowBall;
			break;
		case(STATUS_RED):
			icon = RSCImages.redBall;
			break;
		case(STATUS_UNKNOWN):
			icon = RSCImages.whiteBall;
			break;
	}
	// A status outside the four known values leaves icon null, which clears the dot.
	label.setIcon(icon);
}

/**
 * Reorders the passed array in place so that, laid out row by row in a
 * grid, its values run down the columns.
 *
 * @param o		The values to be set in the grid.
 * @param r		The number of rows in the grid
 * @param c		The number of columns in the grid.
 *
 * @return		The reordered array.
 */
public
static	Object[]	createMatrix(
	Object []o,
	int	r,
	int	c)
{
	// The input is copied first because its slots are overwritten below; this needs o.length to be
	// at most r * c, or the copy runs past the end of ret.
	Object	[]ret = new Object[r * c];
	for(int i = 0; i < o.length; i++){
		ret[i] = o[i];
	}
	int	k = 0;
	// Items are written back column by column, so a grid filled row by row shows them running down
	// each column. With six items a to f and r = 3, c = 2, o becomes a d b e c f, so the rows read
	// a d, b e, c f. With four items it becomes a c b d, so the rows read a c, b d.
	for(int x = 0; x < c; x++){
		for(int y = 0; y < r; y++){
			if(y * c + x < o.length){
				o[y * c + x] = ret[k++];
			}
		}
	}
	// The same array object is returned, so callers can cast it back to its own element type.
	return(o);
}

/**
 * This method will take an input in celcius convert it to fahrenheit
 * as selected in the combo box.  It returns that value.
 *
 * @param t		The original value in celcius.
 *
 * @return		the converted value, or celcius if required.
 */
protected
int	CtoFconvert(int t)
{
	if(tempMetric.getSelectedIndex() == 1){
		// Integer arithmetic truncates toward zero. For example 37 becomes 98, and -1 becomes 31.
		t = t * 9 / 5 + 32;
	}
	return(t);
}

/**
 * This method will return the string "C" or "F" depending on what the user
 * has selected.  It is a simply short hand.
 */
protected
String	getMetricName()
{
	// Index 1 is Fahrenheit, matching the order of metricNames in the constructor.
	if(tempMetric.getSelectedIndex() == 1){
		return(RSCMessages.getMessage("F"));
	}
	return(RSCMessages.getMessage("C"));
}

/**
 * This method will listen for a change in combo box selected value.  It
 * will pass along the current information based on that.
 *
 * @param e		Information about the event.
 */
public
void itemStateChanged(ItemEvent e)
{
	// Refresh the display
	setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	// This redraws from the last fetched arrays without querying the device again, so changing the
	// unit only reformats the values.
	refreshDisplay(tarr, darr, farr, psarr); 
	setCursor(Cursor.getDefaultCursor());
}

/**
 * This method is called whenever a button is clicked or a value panel
 * is pointed to within the window.
 */
public
void actionPerformed(ActionEvent e)
{
	// Get the source of the event
	Object	o = e.getSource();

	// Look at the action command.  If it matches the string "MouseOverPanel",
	// then it is coming from one of the value panels
	if(e.getActionCommand().equals("MouseOverPanel")){
		// The border is taken off the previously pointed-to panel only when a different panel is
		// now pointed to. Panels that are not BorderedPanel are never bordered.
		if(displayedPanel != null && displayedPanel != o &&
			displayedPanel instanceof BorderedPanel){
			((BorderedPanel) displayedPanel).showBorder(false);
		}
		// The panel is remembered so that refreshDisplay can update its details after each poll.
		displayedPanel = (MouseOverPanel) o;
		if(displayedPanel instanceof BorderedPanel)
		    ((BorderedPanel)displayedPanel).showBorder(true);
	}
	else if(o == close){
		dispose();
	}
	else if(o == refresh){
		// A wait cursor is shown while the device is queried on this thread.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		refreshDisplay();
		setCursor(Cursor.getDefaultCursor());
	}
	else if(o == help){
		RSCUtilities.showHelp(RSCProperties.getProperty("rsc.doc.envhelp"));
	}
}

} // END OF CLASS EnvironmentalStatus
