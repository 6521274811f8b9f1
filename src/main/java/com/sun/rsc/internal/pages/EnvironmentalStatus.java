/*
 * Builds a non-resizable window that shows the environmental state of a monitored system:
 * temperature sensors and CPU die temperatures as bars, and power supplies, fans, internal disks
 * and PCI slots as tables, one tab per group the platform reports as supported. getData fills the
 * shared device arrays and counts from the device manager. The setup methods build each tab from
 * those arrays. setTabIconsAndDisplays rewrites statuses and gives each tab an OK, warning,
 * failure or empty icon, and selectTab reads those icons to choose the tab to show. Later
 * refreshes, from the Refresh button or from the polling thread started at the end of the
 * constructor, go through refreshDisplay, which calls getData before setTabIconsAndDisplays. The
 * unit combo box redraws the bars through refreshBars.
 */
package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.ssp.SSPCpu;
import com.sun.rsc.internal.ssp.SSPDeviceManager;
import com.sun.rsc.internal.ssp.SSPFan;
import com.sun.rsc.internal.ssp.SSPInternalDisk;
import com.sun.rsc.internal.ssp.SSPPci;
import com.sun.rsc.internal.ssp.SSPPowerSupply;
import com.sun.rsc.internal.ssp.SSPTemperature;
import com.sun.rsc.internal.util.ColumnLayout;
import com.sun.rsc.internal.util.FrontPanelPicture;
import com.sun.rsc.internal.util.LAYOUT_ALIGNMENT;
import com.sun.rsc.internal.util.RSCCustomDataModel;
import com.sun.rsc.internal.util.RSCCustomHeaderRenderer;
import com.sun.rsc.internal.util.RSCDate;
import com.sun.rsc.internal.util.RSCEnvStatTableRenderer;
import com.sun.rsc.internal.util.RSCException;
import com.sun.rsc.internal.util.RSCExceptionHandler;
import com.sun.rsc.internal.util.RSCFrame;
import com.sun.rsc.internal.util.RSCImages;
import com.sun.rsc.internal.util.RSCMessages;
import com.sun.rsc.internal.util.RSCProperties;
import com.sun.rsc.internal.util.RSCUtilities;
import com.sun.rsc.internal.util.TextPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * This class extends RSCFrame and provides a tabbed pane display to
 * show results of getTemperatures(), getCpus(), getPowerSupplies(), getFans(),
 * getInternalDisks(), and getPcis() method calls
 */
public class EnvironmentalStatus 
	extends RSCFrame
	implements 
		ActionListener,
		ChangeListener,
		KeyListener
{
	public static String sccs_id = "@(#)EnvironmentalStatus.java 1.98 02/01/04 SMI";

	/**
	 * Values for the tab argument of the constructor and selectTab. DISPLAY_DEFAULT picks the most
	 * troubled tab and DISPLAY_TEMPS chooses between temperatures and CPUs. DISPLAY_CPUS and
	 * DISPLAY_PCIS match no case in selectTab, so they leave the selection as the tabbed pane
	 * already has it.
	 */
	public static final int DISPLAY_DEFAULT = 0;
	public static final int DISPLAY_TEMPS  = 1;
	public static final int DISPLAY_PS     = 2;
	public static final int DISPLAY_DISKS  = 3;
	public static final int DISPLAY_CPUS   = 4;
	public static final int DISPLAY_FANS   = 5;
	public static final int DISPLAY_PCIS   = 6;
	
	/**
	 * Status levels are ordered so that a larger number is worse. Each group's worst case starts
	 * at EMPTY and is raised with > comparisons, then mapped to a tab icon. UNKNOWN is never
	 * reached by those comparisons; it is only the status handed to newly built bars and to the
	 * redraws in refreshBars.
	 */
	public static final int EMPTY = 0;
	public static final int OK = 1;
	public static final int WARNING = 2;
	public static final int FAILURE = 3;
	public static final int UNKNOWN = 4;
	public static final int NOTIMPL = Integer.MAX_VALUE;

	public static final int SENTINEL = -999;

        public static final boolean temperaturePresent = true;

	/**
	 * Geometry passed unchanged to every RSCTempBar constructor and refresh call. scaleBottom is
	 * the bottom of every bar scale. scaleTop is the fixed top for temperature bars on the "e250"
	 * host type, and cpuScaleTop is the CPU bar top used when no high shutdown limit is known (see
	 * cpuBarTop).
	 */
	public static final int   componentWidth  = 300;
	public static final int   componentHeight = 400;
	public static final int   barWidth  = 20;
	public static final int   barHeight = 150;
	public static final int   yOffset = 110;
	public static final int   legendYOffset = 80;
	public static final int   scaleBottom = 0;
	public static final int   scaleTop = 80;
	public static final int   cpuScaleTop = 100;
	public static final int   temperatureScaleTop = 120;
	public static final int   javelinTemperatureScaleTop = 80;

	/**
	 * Buttons, timestamp label and unit selector; actionPerformed tells them apart by comparing
	 * the event source with these fields.
	 */
	protected JButton help;
	protected JButton close;
	protected JButton refresh;
	protected JLabel  refreshedLabel;
	protected JComboBox tempBox;
	protected JTabbedPane tabbedPane;

	private JTable fanTable;
	
	protected JTable      diskTable;
	private JTable		  pciTable;
	private JTable		  powerSupplyTable;

	private JScrollPane diskTablePane;
	private JScrollPane pciTablePane;
	private JScrollPane fanTablePane;
	private JScrollPane powerSupplyTablePane;

	protected JPanel cpuBarPanel;
	protected JPanel temperatureBarPanel;

	/**
	 * bottomPanel holds the unit combo box and the button row, bottomPanel2 holds the unit label
	 * and the refresh time, and bottomPanel3 stacks bottomPanel2 above bottomPanel. addTempLabel
	 * and removeTempLabel add and remove the combo box and its label inside the first two panels.
	 */
	protected JPanel bottomPanel = new JPanel();
	protected JPanel bottomPanel2 = new JPanel();
	protected JPanel bottomPanel3 = new JPanel();
	protected JPanel mainPanel = new JPanel();

	protected JPanel cpuPanel;
	protected JPanel diskPanel;
	protected JPanel fanPanel;
	protected JPanel pciPanel;
	protected JPanel powerSupplyPanel;
	protected JPanel temperaturePanel;

	protected JTextArea fanTextArea;
	protected JTextArea powerSupplyTextArea;

	/**
	 * Record which tabs exist. setTabIconsAndDisplays builds a missing tab when the platform
	 * supports its group and removes an existing tab when support goes away. No such flag is kept
	 * for PCIs.
	 */
	protected boolean cpuShown = false;
	protected boolean diskShown = false;
	protected boolean fanShown = false;
	protected boolean psShown = false;
	protected boolean tempShown = false;

	/**
	 * Horizontal offsets read per host type in the constructor: xOffset is used for the legends
	 * and CPU bars, tempXOffset for the temperature bars.
	 */
	public    int   xOffset;
	public    int   tempXOffset;

	/**
	 * Fan table column count, set by setupFanPanel. The width listeners and setTabIconsAndDisplays
	 * read it to know how many optional columns follow the name and status columns.
	 */
	private   int fancolcnt = 0;
	/**
	 * The two dialog flags keep each power dialog to one showing per episode; refreshDisplay
	 * clears both when data is normally available again. comboBoxVisible records whether
	 * addTempLabel or removeTempLabel ran last, so stateChanged calls each only on a change.
	 */
	private boolean powerFailureDialogShown = false;
	private boolean standbyDialogShown = false;
	private boolean comboBoxVisible = false;

	public String hosttype;
	protected SSPDeviceManager dm;
	private int deviceDisplayed = DISPLAY_DEFAULT;
	private int parentStatus = EMPTY;
	private String name = "";
	private int number = 0;

	/**
	 * Filled by getData and read by the setup methods, setTabIconsAndDisplays and refreshBars. For
	 * fans the count can be smaller than the array: on host types other than "e250", fans of type
	 * 2 are left out of the count and skipped by every fan loop.
	 */
	private SSPCpu cpu_devs[] = null;
	private SSPInternalDisk disk_devs[] = null;
	private SSPFan fan_devs[] = null;
	private SSPPci pci_devs[] = null;
	private SSPPowerSupply powerSupply_devs[] = null;
	private SSPTemperature temps[] = null;
	
	private int numberOfCpus = 0;
	private int numberOfDisks = 0;
	private int numberOfFans = 0;
	private int numberOfPcis = 0;
	private int numberOfPowerSupplies = 0;
	private int numberOfTemps = 0;

	/**
	 * Timestamp shown in refreshedLabel; update() is called after each successful refresh.
	 */
	protected RSCDate lastUpdate;
	protected Thread timer;

	private RSCLegend legend1 = null;
	private RSCLegend legend2 = null;

	/**
	 * Becomes true only after the temperature and CPU bars are built. The combo box already sends
	 * its action events to refreshBars during construction, and this flag makes refreshBars return
	 * early until the bars exist.
	 */
	private boolean readyToRefresh = false;

	/**
	 * Table models sized when their tab is built: one row per counted device, and two columns
	 * except for fans, which use fancolcnt.
	 */
	private RSCCustomDataModel diskModel;
	private RSCCustomDataModel fanModel;
	private RSCCustomDataModel powerSupplyModel;
	private RSCCustomDataModel pciModel;

	private FrontPanelPicture frontPanel;

        protected JLabel     tempInLabel;

        /**
         * One bar per temperature sensor or CPU, in the same order as temps and cpu_devs, so bar i
         * is always refreshed from entry i of the matching array.
         */
        public RSCTempBar temperatureBars[];           
        public RSCTempBar cpuBars[];
    	
    
    /**
    * EnvironmentalStatus Constructor
    *
    * @param parent Component of this frame
    * @param devices SSPDeviceManager object
    * @param framePicture FrontPanelPicture object
    * @exception Throws a RSCException
    */
	public EnvironmentalStatus(
		Component parent, 
		SSPDeviceManager devices,
		FrontPanelPicture framePicture
	) throws RSCException {

		// Opens on DISPLAY_DEFAULT, so the tab with the worst status is chosen.
		this(parent, devices, DISPLAY_DEFAULT, framePicture);
	}

    /**
    * EnvironmentalStatus Constructor
    *
    * @param parent Component of this frame
    * @param devices SSPDeviceManager object
    * @param tab int tab to display
    * @param framePicture FrontPanelPicture object
    * @exception Throws a RSCException
    */
	public EnvironmentalStatus(
		Component parent, 
		SSPDeviceManager devices, 
		int tab,
		FrontPanelPicture framePicture
	) throws RSCException {

	    // The title combines the device manager's window title with the localized "Environmental
	    // Status" text.
	    super( RSCUtilities.getWindowTitle(devices,
		  RSCMessages.getMessage("Environmental Status")));

	    setResizable(false);
	    
	    dm = devices;

	    frontPanel = framePicture;

	    addKeyListener(this);

	    // Starts empty so that, if getSystemType fails and handleException returns a code below 1,
	    // construction goes on. In that case every per-host property key is built with an empty
	    // host segment, such as "rsc..xOffset".
	    hosttype = "";
	    try {
		hosttype = dm.getSystemType();
	    } catch (Exception e4) {
		int code = RSCUtilities.handleException(e4, parent);
		if (code >= 1) 
			throw new RSCException(e4.toString(),code);
	    }

	    // getData must run before any setup method, because those methods size layouts, tables and
	    // bar arrays from the counts and arrays it fills.
	    getData();  //loads up data for displays

	    String chosenTemp = new String("");
	    tempBox = new JComboBox();
	    tempBox.addItem(RSCMessages.getMessage("Celsius"));
	    tempBox.addItem(RSCMessages.getMessage("Fahrenheit"));
	    tempBox.addActionListener(this);
	    tempBox.setEditable(false);
	    tempInLabel = new JLabel(RSCMessages.getMessage("Temperature In:"), JLabel.LEFT); 
	    tempInLabel.setLabelFor(tempBox);
	    RSCUtilities.setMnemonicForComponent(tempInLabel, "rsc.mnemonic.env.temperaturein");

	    // Celsius is the starting unit. The saved preference is applied further down, after the
	    // bars exist, so that a switch to Fahrenheit redraws them through refreshBars.
	    tempBox.setSelectedIndex(0);

	    //Make a panel for the buttons
	    JPanel buttonPanel = new JPanel();
	    buttonPanel.setLayout(new GridLayout(1,3,5,0));
	    refresh      = new JButton(RSCMessages.getMessage("Refresh"));
	    close        = new JButton(RSCMessages.getMessage("Close"));

	    // Close is the default button, so pressing Enter anywhere in the window closes it.
	    getRootPane().setDefaultButton(close);

	    help         = new JButton(RSCMessages.getMessage("Help"));
	    refresh.addActionListener(this);
	    close.addActionListener(this);
	    help.addActionListener(this);
	    
	    RSCUtilities.setMnemonicForComponent(refresh, "rsc.mnemonic.env.refresh");
	    RSCUtilities.setMnemonicForComponent(help, "rsc.mnemonic.env.help");

	    buttonPanel.add(refresh);
	    buttonPanel.add(close);
	    buttonPanel.add(help);
	    
	    //Make the bottomPanel for the tempBox and buttons
	    int bottom = help.getPreferredSize().height;

	    // The timestamp is taken from the device manager, and its text fills the "Data Refreshed
	    // at {0}" label.
	    lastUpdate   = new RSCDate(dm);
	    lastUpdate.setUpdateSource(0);
	    refreshedLabel = new JLabel(RSCMessages.getFormattedMessage("Data Refreshed at {0}", lastUpdate.getText()),JLabel.RIGHT);

	    bottomPanel.setLayout(new BorderLayout());
	    bottomPanel.add("West", tempBox);
	    bottomPanel.add("East", buttonPanel);

	    bottomPanel2.setLayout(new BorderLayout());
	    bottomPanel2.add("West", tempInLabel);
	    bottomPanel2.add("East", refreshedLabel);

            // The unit selector and its label start hidden. stateChanged shows them only while the
            // CPU or temperature tab is selected.
            removeTempLabel();

	    // The three buttons keep their preferred widths but take the combo box's height, so the
	    // bottom row lines up.
	    help.setPreferredSize( new Dimension(help.getPreferredSize().width, tempBox.getPreferredSize().height) );
	    close.setPreferredSize(new Dimension(close.getPreferredSize().width, tempBox.getPreferredSize().height) );
	    refresh.setPreferredSize(new Dimension(refresh.getPreferredSize().width, tempBox.getPreferredSize().height) );

	    //Make the tabbedPane and add the panels to it.
	    tabbedPane = new JTabbedPane(JTabbedPane.TOP);
	    // The listener is registered before any tab is added. Swing selects the first tab as it is
	    // added, so stateChanged already runs during construction and can show the unit selector
	    // for that first tab.
	    tabbedPane.addChangeListener(this);

	    // Offsets come from frontPanel keys built from the host type, for example
	    // "rsc.<host>.xOffset" and "rsc.<host>.tempXOffset".
	    xOffset = frontPanel.getInt("rsc." + hosttype + ".xOffset");
	    
	    tempXOffset = frontPanel.getInt("rsc." + hosttype + ".tempXOffset");

	    //
	    // Make only those tabs that are supported by this platform
	    //
	    if (dm.getPlatformSupport(dm).isTemperaturesSupported())
		setupTemperaturePanel();

	    String tempPanel = "rsc." + hosttype + ".temppanel";
	    
	    // Tabs are appended in the order temperatures, CPUs, power supplies, fans, disks, PCIs.
	    // Index 0, which selectTab falls back to, is therefore the first supported group in that
	    // order.
	    if (dm.getPlatformSupport(dm).isCpusSupported())
		setupCPUPanel();


            // Both bar arrays that refreshBars may touch exist from this point on, so the combo
            // box may now trigger redraws.
            readyToRefresh = true;

	    try {
		String temp;
		
		// refreshBars stores the selected item's text under this same key, and the test here reads
		// back its first letter. A missing or empty value, or any exception while reading it,
		// keeps Celsius.
		temp = RSCProperties.getProperty("rsc.env.tempmetric");
		if (temp != null && temp.length() > 0 && Character.toLowerCase(temp.charAt(0)) == 'f')
		    tempBox.setSelectedIndex(1);
		else
		    tempBox.setSelectedIndex(0);
	    } catch (Exception e) {
	    }

	    if (dm.getPlatformSupport(dm).isPowerSuppliesSupported())
	    	setupPowerSupplyPanel();

	    if (dm.getPlatformSupport(dm).isFansSupported())
	    	setupFanPanel();

	    if (dm.getPlatformSupport(dm).isInternalDiskSupported())
	    	setupDiskPanel();

	    if (dm.getPlatformSupport(dm).isPcisSupported())
	    	setupPCIPanel();

	    // A 3-pixel vertical gap separates the timestamp row from the combo box and button row.
	    bottomPanel3.setLayout(new BorderLayout(0,3));
	    bottomPanel3.add("North", bottomPanel2);
	    bottomPanel3.add("South", bottomPanel);

	    //
	    //Put the tabbedPane and tempBox in the mainPanel 
	    //
	    mainPanel.setBorder(BorderFactory.createEmptyBorder(12,12,17,11));
	    // The tabs sit at the top, and the label, combo box and buttons sit below them.
	    mainPanel.setLayout(new BorderLayout(0,0));
	    mainPanel.add("North", tabbedPane);
	    mainPanel.add("South", bottomPanel3);

	    //
	    //Put the mainPanel in the contentPane
	    //
	    Container contentPane = this.getContentPane();
	    contentPane.setLayout(new BorderLayout());
	    contentPane.add("Center", mainPanel);	    

	    try {
	    	// Icons must be set before selectTab, which chooses a tab by comparing tab icons. An
	    	// exception here is ignored so the window is still built, and selectTab then sees
	    	// whatever icons were set.
	    	setTabIconsAndDisplays();
	    } catch (Exception e) {
	    }

	    //
	    // Tab that is selected is determined
	    //
	    selectTab(tab);

	    // pack sizes the window from the preferred sizes set on the panels above, then the height
	    // is raised by 25 pixels.
	    pack();

	    //Store this size of this window to simplify tables later
	    Dimension d = this.getSize(); 
	    d.height+=25;
	    this.setSize(d);

	    //Adjust table pane widths to work with window
	    int windowWidth = d.width;
	    // Only the panes of supported groups exist, so each one is checked for null.
	    if (powerSupplyTablePane != null)
		powerSupplyTablePane.getPreferredSize().width = windowWidth-40;
	    if (fanTablePane != null)
		fanTablePane.getPreferredSize().width = windowWidth-40;
	    if (diskTablePane != null)
		diskTablePane.getPreferredSize().width = windowWidth-40;

	    //
	    //refresh data now to get data, graphics, etc.
	    //
	    try { 
	    	// Fetches the data again and updates the timestamp. Any exception is ignored, so the
	    	// window still opens with what the earlier getData loaded.
	    	refreshDisplay();
	    } catch (Exception e3) {
	    }
	    // When the device manager reports a power failure, refreshDisplay has already shown its
	    // dialog and disposed this window, so positioning, showing and starting the timer are
	    // skipped.
	    if (powerFailureDialogShown)
		return;

	    // The window is placed relative to the parent, and focus goes to the selected tab's panel
	    // so keyboard input, including Escape, works at once.
	    RSCUtilities.positionWindow(this, parent);
	    tabbedPane.getSelectedComponent().requestFocus();
	    this.setVisible(true);

	    // Dispose window properly
	    setDefaultCloseOperation( DISPOSE_ON_CLOSE );

	    // The polling thread receives this window and the poll rate from properties. dispose
	    // interrupts it.
	    timer =
		new Thread(new EnvironmentalStatusTimer(this,RSCProperties.getInt("rsc.env.pollrate")));
	    timer.start();
	}

    /**
    * Sets up the Temperature panel. Creates and displays
    * all Temperature bars
    */
	private void setupTemperaturePanel() {

            //Make the temperature panel
            tempShown = true;
	    // Builds the temperature tab. A legend sits at the top, and a bordered bar panel with one
	    // RSCTempBar per sensor sits at the bottom. Both panel sizes come from frontPanel keys
	    // built from the host type.
	    temperaturePanel = new JPanel();

            //Create legend
            legend2 = new RSCLegend(xOffset, legendYOffset, RSCMessages.getMessage("Temperatures"));

            //Add panel to tabbed pane
            tabbedPane.addTab(RSCMessages.getMessage("Temperatures"), temperaturePanel);
            temperaturePanel.setLayout(new BorderLayout());

            //Add components to temperature panel
            temperaturePanel.add("North",legend2);

	    String tempPanelString = "rsc." + hosttype + ".temppanel";

	    // The size key is "rsc.<host>.temppanel", for example "rsc.e250.temppanel" on that host
	    // type.
	    temperaturePanel.setPreferredSize(frontPanel.getSize(tempPanelString));
            
			String tempBarPanelStr = "rsc." + hosttype + ".tempbarpanel";
            
            temperatureBarPanel = new JPanel();
            temperatureBarPanel.setPreferredSize(frontPanel.getSize(tempBarPanelStr));

	    // One row with one column per sensor and a 10-pixel gap, so four sensors give four
	    // equal-width bars side by side.
	    temperatureBarPanel.setLayout( new GridLayout(1, numberOfTemps, 10, 0) );

            //Add border to temperature bar panel
	    temperatureBarPanel.setBorder
		(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(RSCProperties.getColor("rsc.color.border.highlight"),
										     RSCProperties.getColor("rsc.color.border.shadow")),
										BorderFactory.createEmptyBorder(0,10,0,10)));

	    temperatureBarPanel.setBackground(RSCProperties.getColor("rsc.color.background"));
								    
	    //Create and add bars to the temperature bar panel
	    temperatureBars = new RSCTempBar[numberOfTemps];

	    for ( int tempIndex = 0; tempIndex < numberOfTemps; ++tempIndex) {
		// On the "e250" host type the scale is fixed at 0 to scaleTop (80). Elsewhere it runs from
		// 0 to the sensor's high shutdown threshold plus 20, so a shutdown limit of 70 gives a
		// 0-to-90 scale. Every bar starts as present with UNKNOWN status, and the real status is
		// set by setTabIconsAndDisplays.
		if (hosttype.equals("e250")) {
		    temperatureBars[tempIndex] = 
			new RSCTempBar(componentWidth, componentHeight, barWidth, barHeight,
			temps[tempIndex].getLowShutdownThreshold(),
			temps[tempIndex].getLowWarningThreshold(), 
			temps[tempIndex].getHighWarningThreshold(), 
			temps[tempIndex].getHighShutdownThreshold(), 
			temps[tempIndex].getDegreesCelcius(), 
			scaleBottom, scaleTop, 
			tempXOffset, yOffset,
			temps[tempIndex].getDescription(), isCelcius(), true, UNKNOWN );
		}
                
		else {
		    temperatureBars[tempIndex] = 
			new RSCTempBar(componentWidth, componentHeight, barWidth, barHeight,
			temps[tempIndex].getLowShutdownThreshold(),
			temps[tempIndex].getLowWarningThreshold(), 
			temps[tempIndex].getHighWarningThreshold(), 
			temps[tempIndex].getHighShutdownThreshold(), 
			temps[tempIndex].getDegreesCelcius(), 
			scaleBottom, temps[tempIndex].getHighShutdownThreshold() + 20, 
			tempXOffset, yOffset,
			temps[tempIndex].getDescription(), isCelcius(), true, UNKNOWN );
		}
		
		temperatureBarPanel.add(temperatureBars[tempIndex]);
            }
            temperaturePanel.add("South", temperatureBarPanel);
	}

    /**
    * Sets up the CPU panel. Creates and displays
    * all CPU bars
    */
        private void setupCPUPanel() {

            //Make the CPU Panel
            cpuShown = true;
            // Builds the CPU tab in the same shape as the temperature tab: a legend at the top and
            // a bordered panel of one bar per CPU at the bottom, sized from per-host frontPanel
            // keys.
            cpuPanel = new JPanel();
            legend1 = new RSCLegend(xOffset, legendYOffset, RSCMessages.getMessage("CPUs"));
            tabbedPane.addTab(RSCMessages.getMessage("CPUs"), cpuPanel);
            cpuPanel.setLayout(new BorderLayout());
            cpuPanel.add("North", legend1);
	    String cpuPanelString = "rsc." + hosttype + ".cpupanel";
    	cpuPanel.setPreferredSize(frontPanel.getSize(cpuPanelString));

			String cpuBarPanelStr = "rsc." + hosttype + ".cpubarpanel";

            cpuBarPanel = new JPanel();
            cpuBarPanel.setPreferredSize(frontPanel.getSize(cpuBarPanelStr));

		    cpuBarPanel.setLayout( new GridLayout(1, numberOfTemps, 0, 0) );
		    cpuBarPanel.setBorder 
			( BorderFactory.createCompoundBorder( BorderFactory.createEtchedBorder(RSCProperties.getColor("rsc.color.border.highlight"),
											       RSCProperties.getColor("rsc.color.border.shadow")),
											  BorderFactory.createEmptyBorder( 0, 10, 0, 10 )));
		    cpuBarPanel.setBackground(RSCProperties.getColor("rsc.color.background"));

	    // Sized from numberOfCpus, which getData set from cpu_devs.length.
	    cpuBars = new RSCTempBar[numberOfCpus];
            
            //Create and add Cpu temperature bars
            for(int cpuIndex = 0; cpuIndex < numberOfCpus; ++cpuIndex) {
            	int cpuLow;
            	int cpuLowW;
            	int cpuHighW;
            	int cpuHigh;

		// Each threshold becomes Integer.MAX_VALUE, meaning no limit, unless the platform reports
		// that threshold. When it is reported, the CPU's own value is used, and that value may
		// itself be MAX_VALUE. The same four checks are repeated in setTabIconsAndDisplays and
		// refreshBars.
		if (dm.getPlatformSupport(dm).isCpuDieLowShutdownSupported()) {
	    	    if (cpu_devs[cpuIndex].getDieLowShutdown() == Integer.MAX_VALUE) {
			cpuLow = Integer.MAX_VALUE;
	    	    } 
		    else {
			cpuLow = cpu_devs[cpuIndex].getDieLowShutdown();
	    	    }
		}
		else {
		    cpuLow = Integer.MAX_VALUE;
		}
		
		if (dm.getPlatformSupport(dm).isCpuDieLowWarnSupported()) {
	    	    if (cpu_devs[cpuIndex].getDieLowWarn() == Integer.MAX_VALUE) {
			cpuLowW = Integer.MAX_VALUE;
	    	    } 
		    else {
			cpuLowW = cpu_devs[cpuIndex].getDieLowWarn();
	    	    }
		}
		else {
		    cpuLowW = Integer.MAX_VALUE;
		}
		
		if (dm.getPlatformSupport(dm).isCpuDieHighWarnSupported()) {
	    	    if (cpu_devs[cpuIndex].getDieHighWarn() == Integer.MAX_VALUE) {
			cpuHighW = Integer.MAX_VALUE;
	    	    } 
		    else {
			cpuHighW = cpu_devs[cpuIndex].getDieHighWarn();
	    	    }
		}
		else {
		    cpuHighW = Integer.MAX_VALUE;
		}
		
		if (dm.getPlatformSupport(dm).isCpuDieHighShutdownSupported()) {
		    if (cpu_devs[cpuIndex].getDieHighShutdown() == Integer.MAX_VALUE) {
			cpuHigh = Integer.MAX_VALUE;
		    } 
		    else {
			cpuHigh = cpu_devs[cpuIndex].getDieHighShutdown();
		    }
		}
		else {
		    cpuHigh = Integer.MAX_VALUE;
		}
		
		// The bar label is a per-host prefix followed by the CPU index. With no property set, the
		// labels are CPU0, CPU1 and so on.
		String cpuNac = frontPanel.getProperty("rsc." + hosttype + ".cpu.nacname");
		if (cpuNac == null)
		    cpuNac = new String("CPU");
				
		// The scale top comes from cpuBarTop, and the present flag comes from the device, so an
		// empty slot is drawn as absent rather than with a reading.
		cpuBars[cpuIndex] = 
		    new RSCTempBar(componentWidth, componentHeight, barWidth, barHeight,
				   cpuLow,cpuLowW,cpuHighW,cpuHigh, 
				   cpu_devs[cpuIndex].getDieTemp(), 
				   scaleBottom, cpuBarTop(cpuHigh), 
				   xOffset, yOffset,
				   cpuNac + Integer.toString(cpuIndex),
				   isCelcius(), cpu_devs[cpuIndex].getPresent(), UNKNOWN );
				
		cpuBarPanel.add(cpuBars[cpuIndex]);
	    }
            
	    cpuPanel.add("South", cpuBarPanel);
        }

    /**
    * Sets up the Power Supply panel. Creates and displays
    * all Power Supply results in the Table
    */
	private void setupPowerSupplyPanel() {

            //Make the PS panel
            psShown = true;
            // Builds the power supply tab: a two-column table (name, status) and, except on the
            // "e250" host type, a wrapping text area that setTabIconsAndDisplays fills with
            // per-supply error details.
            powerSupplyPanel = new JPanel();
            powerSupplyTextArea = new JTextArea(5, 40);
            powerSupplyTextArea.setEditable(false);
	    powerSupplyTextArea.setLineWrap(true);
	    powerSupplyTextArea.setWrapStyleWord(true);
	    powerSupplyTextArea.setBackground(refresh.getBackground());
            JScrollPane powerSupplyTextAreaScrollPane
				= new JScrollPane(powerSupplyTextArea,
                                  JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                  JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

	    // Set up model with correct amount of rows and columns
	    powerSupplyModel = new RSCCustomDataModel(numberOfPowerSupplies,2);

	    //Create New table with custom model
	    powerSupplyTable = new JTable(powerSupplyModel, new DefaultTableColumnModel());
	    // Allow us to use our TableColumns with CustomModel, as per
	    // rules for CustomTableModel
	    powerSupplyTable.setAutoCreateColumnsFromModel(false);

	    // Each column gets the shared cell and header renderers and, when one is stored, a saved
	    // width.
	    for (int i=0; i<2; i++) {
		TableColumn column = new TableColumn(i);
		if (i==0) 
		    column.setHeaderValue( new String(
			RSCMessages.getMessage(" Power Supply") ));
		else
		    column.setHeaderValue( new String(
			RSCMessages.getMessage(" Status") ));

		column.setCellRenderer(
		    new RSCEnvStatTableRenderer());
		column.setHeaderRenderer(
		    new RSCCustomHeaderRenderer());

		try {
		    // Reads a key such as "rsc.env.<host>.powerSupplyColumn1". A stored 0, or any
		    // exception while reading, keeps the default width.
		    int prop = RSCProperties.getInt("rsc.env." + hosttype + ".powerSupplyColumn" + Integer.toString(i+1));
		    if (prop != 0)
			column.setPreferredWidth(prop);	
		} catch (Exception exc) {}
		powerSupplyTable.addColumn(column);
		column.addPropertyChangeListener(
		    new PropertyChangeListener() {

			// Any property change on either column, including a resize, saves the current widths
			// of both columns, so the next window opens with them.
			public void propertyChange(PropertyChangeEvent event) {

			    RSCProperties.setProperty("rsc.env." + hosttype + ".powerSupplyColumn1",
						      Integer.toString(powerSupplyTable.getColumnModel().getColumn(0).getWidth()));
			    RSCProperties.setProperty("rsc.env." + hosttype + ".powerSupplyColumn2",
						      Integer.toString(powerSupplyTable.getColumnModel().getColumn(1).getWidth()));
			}				    
		    });
	    }
	    // set column names
	    powerSupplyModel.setColumnName(
				new String(RSCMessages.getMessage(" Power Supply")),0);
	    // The header text is also set in the model, so the model's column names match the headers.
	    powerSupplyModel.setColumnName(
				new String(RSCMessages.getMessage(" Status")),1);

	    //Add the PS panel to the tabbed pane
	    tabbedPane.addTab(RSCMessages.getMessage("Power Supplies"), powerSupplyPanel);
	    
	    // First fill of the table. On the "e250" host type names are built from the row index
	    // ("Power Supply 0", "Power Supply 1"); elsewhere the device description is used.
	    for (int i = 0; i < numberOfPowerSupplies; i++){

                // Get values and populate table
		String temp; 
		
		if (hosttype.equals("e250"))
		    powerSupplyModel.setValueAt(new String(RSCMessages.getFormattedMessage(
                                           "Power Supply {0}",Integer.toString(i))) ,i,0);
		else
		    powerSupplyModel.setValueAt(powerSupply_devs[i].getDescription(), i, 0);

		// Status precedence: not present gives Empty, then okay gives OK, then unplugged gives No
		// AC Power, then fault gives Fault, and anything else gives Failure.
		// setTabIconsAndDisplays uses the same order when it refreshes the column.
		if (!powerSupply_devs[i].getPresent())
		    temp = RSCMessages.getMessage("Empty");
		else if (powerSupply_devs[i].getOkay())
		    temp = RSCMessages.getMessage("OK");
		else if (powerSupply_devs[i].getUnplugged())
		    temp = RSCMessages.getMessage("No AC Power");
                else if (powerSupply_devs[i].getFault())
		    temp = RSCMessages.getMessage("Fault");
		else
		    temp = RSCMessages.getMessage("Failure");
		powerSupplyModel.setValueAt(new String(temp),i,1);
	    }

	    powerSupplyTablePane = new JScrollPane(powerSupplyTable);
	    String powerSupplyTablePaneStr = "rsc." + hosttype + ".powersupplytablepane";
    	    powerSupplyTablePane.setPreferredSize(frontPanel.getSize(powerSupplyTablePaneStr));
	    // ColumnLayout stacks the spacers, the filler holding the table, and the details label and
	    // text area from top to bottom with a 5-pixel gap.
	    powerSupplyPanel.setLayout( new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 5, 0) );
            // spacer
            JComponent spacer = new JLabel("");
	    String spacerStr = "rsc." + hosttype + ".spacer";
    	    spacer.setPreferredSize(frontPanel.getSize(spacerStr));
            spacer.setBorder(BorderFactory.createEmptyBorder(0,0,15,0));
	    powerSupplyPanel.add(spacer);
            JComponent spacer2 = new JLabel("");
            spacer2.setPreferredSize(new Dimension(10, 15));
	    powerSupplyPanel.add(spacer2);
	    
	    JPanel filler = new JPanel();
	    filler.setBackground(RSCProperties.getColor("rsc.color.background"));
	    filler.setLayout(new BorderLayout(0, 0));
	    powerSupplyPanel.add("Center", filler);
	    filler.add(powerSupplyTablePane);
	    // The details text area is added only on host types other than "e250".
	    // setTabIconsAndDisplays still sets its text on every refresh.
	    if(!hosttype.equals("e250")) {
		    JComponent details = new JLabel(RSCMessages.getMessage("Details:"));
		    details.setPreferredSize(new Dimension(details.getPreferredSize().width,45));
		    details.setBorder(BorderFactory.createEmptyBorder(20,0,0,0));
		    powerSupplyPanel.add(details);
		    powerSupplyPanel.add(powerSupplyTextAreaScrollPane);
	    }

	    // getParent is the scroll pane's viewport only because the table was wrapped in
	    // powerSupplyTablePane above, so this line must come after that wrapping.
	    powerSupplyTable.getParent().setBackground(RSCProperties.getColor("rsc.color.background"));
	    powerSupplyTable.setRowSelectionAllowed(false);
	    powerSupplyTable.setColumnSelectionAllowed(false);
	    powerSupplyTable.setShowVerticalLines(false);
	    powerSupplyTable.setShowHorizontalLines(false);
	    powerSupplyTable.setSelectionBackground(RSCProperties.getColor("rsc.color.background"));
	    powerSupplyTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    powerSupplyTable.clearSelection();// to make sure we delete any initial cell that's highlighted
	    // Four pixels are added to the default row height for spacing between rows.
	    powerSupplyTable.setRowHeight(powerSupplyTable.getRowHeight()+4);
	    powerSupplyTable.getTableHeader().setReorderingAllowed(false);
	}

    /**
    * Sets up the Fan panel. Creates and displays
    * all Fan results in the Table
    */
	private void setupFanPanel() {

            //make fan panel
            fanShown = true;
            // Builds the fan table with two fixed columns (name, status) and up to three optional
            // ones chosen by platform support, then adds a speed-range note below it.
            fanPanel = new JPanel();
            fanTextArea = new JTextArea(5, 40);
            fanTextArea.setEditable(false);
	    fanTextArea.setLineWrap(true);
	    fanTextArea.setWrapStyleWord(true);
	    fanTextArea.setBackground(refresh.getBackground());
            JScrollPane fanTextAreaScrollPane
			= new JScrollPane(fanTextArea,
                                  JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                  JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            //make new table
	    // The following tables assume a 2 column minimum table, plus optional component
	    // columns.

	    fancolcnt = 2; // assumption that there's always Fan and Status columns.
	    // Example: with fan speed and enabled state supported but not the second speed, fancolcnt
	    // is 2 + 1 + 1 = 4.
	    if (dm.getPlatformSupport(dm).isFanSpeedSupported())
		fancolcnt++;
	    if (dm.getPlatformSupport(dm).isFanSpeed2Supported())
		fancolcnt++;
	    if (dm.getPlatformSupport(dm).isFanEnabledSupported())
		fancolcnt++;

	    fanModel = new RSCCustomDataModel(numberOfFans,fancolcnt);
	    fanTable = new JTable(fanModel, new DefaultTableColumnModel());
	    
	    fanTable.setAutoCreateColumnsFromModel(false);

	    for (int i=0; i<fancolcnt; i++) {
		TableColumn column = new TableColumn(i);

		column.setCellRenderer(
		    new RSCEnvStatTableRenderer());
		column.setHeaderRenderer(
		    new RSCCustomHeaderRenderer());
		fanTable.addColumn(column);
		try {
		    // The width key includes the column count, for example "rsc.env.<host>.fanColumn.4.3",
		    // so layouts with different column counts keep separate saved widths.
		    int prop = RSCProperties.getInt("rsc.env." + hosttype + ".fanColumn." + fancolcnt + "." + Integer.toString(i+1));
		    if (prop != 0)
			column.setPreferredWidth(prop);
		} catch (Exception exc) {
		}				 
		// Saves the widths of columns 1 and 2 always, and of columns 3 to 5 only when fancolcnt
		// makes them exist.
		column.addPropertyChangeListener(
		    new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent event) {
			    RSCProperties.setProperty("rsc.env." + hosttype + ".fanColumn." + fancolcnt + ".1",
						      Integer.toString(fanTable.getColumnModel().getColumn(0).getWidth()));
			    RSCProperties.setProperty("rsc.env." + hosttype + ".fanColumn." + fancolcnt + ".2",
						      Integer.toString(fanTable.getColumnModel().getColumn(1).getWidth()));
			    if (fancolcnt > 2)
				RSCProperties.setProperty("rsc.env." + hosttype + ".fanColumn." + fancolcnt + ".3",
							  Integer.toString(fanTable.getColumnModel().getColumn(2).getWidth()));
				
			    if (fancolcnt > 3)
				RSCProperties.setProperty("rsc.env." + hosttype + ".fanColumn." + fancolcnt + ".4",
							  Integer.toString(fanTable.getColumnModel().getColumn(3).getWidth()));

			    if (fancolcnt > 4)
				RSCProperties.setProperty("rsc.env." + hosttype + ".fanColumn." + fancolcnt + ".5",
							  Integer.toString(fanTable.getColumnModel().getColumn(4).getWidth()));
			}
		    });
	    }
	    
	    // set column headers
	    fanTable.getColumnModel().getColumn(0).setHeaderValue(new String(
			 RSCMessages.getMessage(" Fan Tray")));
	    fanTable.getColumnModel().getColumn(1).setHeaderValue(new String(
			 RSCMessages.getMessage(" Status")));
	    // Initialize other columns
			int index = 2;
			// Optional headers follow the order enabled state, speed, second speed. The value
			// loops below fill columns in that same order, so headers and values line up.
			if (dm.getPlatformSupport(dm).isFanEnabledSupported())
		    fanTable.getColumnModel().getColumn(index++).setHeaderValue(new String(
			 RSCMessages.getMessage(" Enabled State")));
	    if (dm.getPlatformSupport(dm).isFanSpeedSupported())
		fanTable.getColumnModel().getColumn(index++).setHeaderValue(new String(
			 RSCMessages.getMessage(" Fan Speed (RPM)")));
	    if (dm.getPlatformSupport(dm).isFanSpeed2Supported())
		fanTable.getColumnModel().getColumn(index++).setHeaderValue(new String(
			 RSCMessages.getMessage(" Fan Speed 2 (RPM)")));

            // Get values and populate table
			int loopindex = -1;
			// The loop walks every fan in the array, while rows advance only for fans that are
			// shown. On host types other than "e250", type-2 fans are skipped, which matches how
			// getData counted the rows.
			for (int i = 0; i < fan_devs.length; i++) {
			if (hosttype.equalsIgnoreCase("e250") || (fan_devs[i].getType() != 2)
			) {
				loopindex++;
				// Rows count only the fans that are shown (loopindex),
				// while the data comes from the full array (i).
				if (hosttype.equalsIgnoreCase("e250"))
					fanModel.setValueAt(RSCMessages.getMessage("Fan Tray"), loopindex, 0);
				else
					fanModel.setValueAt(fan_devs[i].getDescription(), loopindex, 0);
				// Decide what to display in {Empty, Unknown or .. } (column 1)
				if (!fan_devs[i].getPresent()) {
					// Empty, and all other columns should be blank.
					fanModel.setValueAt(RSCMessages.getMessage("Empty"), loopindex, 1);
					// An absent fan gets blank optional columns, so values from an earlier state
					// don't remain in the row.
					for (int j = 2; j < fancolcnt; j++)
						fanModel.setValueAt("", loopindex, j);
            } else if (!fan_devs[i].isStateKnown()) {
                // Unknown status, other columns blank
                fanModel.setValueAt(RSCMessages.getMessage("Unknown"), loopindex, 1);
                for (int j = 2; j < fancolcnt; j++)
                    fanModel.setValueAt("", loopindex, j);
            } else {
                // Present, Status known. Fill in all columns
            	// first status
            	if (fan_devs[i].getOkay()) {
			// The status column shows only OK or Failure here. The enabled state and speeds fill
			// the optional columns from index 2 onward.
			fanModel.setValueAt(RSCMessages.getMessage("OK"), loopindex, 1);
	    		} else {
			fanModel.setValueAt(RSCMessages.getMessage("Failure"), loopindex, 1);
	    		} 
	    		int col = 2;
              			// enabled (dynamic)
			if (dm.getPlatformSupport(dm).isFanEnabledSupported()) {
				if (fan_devs[i].getEnabled())
					fanModel.setValueAt(RSCMessages.getMessage("ON"), loopindex, col++);
				else
					fanModel.setValueAt(RSCMessages.getMessage("OFF"), loopindex, col++);
			}
			if (dm.getPlatformSupport(dm).isFanSpeedSupported()) {
				fanModel.setValueAt((Integer.toString(fan_devs[i].getSpeed())), loopindex, col++);
			}
			if (dm.getPlatformSupport(dm).isFanSpeed2Supported()) {
				fanModel.setValueAt((Integer.toString(fan_devs[i].getSpeed2())), loopindex, col++);
				}
			} 
		}
            }
	    fanTablePane = new JScrollPane(fanTable);
	    String fanTablePaneStr = "rsc." + hosttype + ".fantablepane";
    	    fanTablePane.setPreferredSize(frontPanel.getSize(fanTablePaneStr));
	    fanPanel.setLayout( new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 5, 15) );
	    
	    JComponent spacer = new JLabel("");
	    String spacerStr = "rsc." + hosttype + ".spacer";
    	    spacer.setPreferredSize(frontPanel.getSize(spacerStr));
	    fanPanel.add(spacer);

	    JPanel filler = new JPanel();
	    filler.setBackground(RSCProperties.getColor("rsc.color.background"));
	    filler.setLayout(new BorderLayout(0, 0));
	    fanPanel.add("Center", filler);
	    
	    filler.add(fanTablePane);

	    // The "e250" host type shows a fixed speed-range text. Other host types build it from
	    // reported limits, and only when the platform reports them.
	    if (hosttype.equals("e250")) {	    
		// Constructs the speed range message called "label"
		JComponent label = new JLabel(RSCMessages.getMessage("Fan speed is measured in RPM from 0 to 255"));
		label.setPreferredSize(new Dimension(label.getPreferredSize().width,15));
	    
		fanPanel.add(label);
	    }
	    else {
		// Constructs the speed range message called "label" from the bits in use..
		// The actual max/mins are taken, since they should be the same for the fans in the same
		// chassis.
		if (dm.getPlatformSupport(dm).isFanMinSpeedSupported() &&
			dm.getPlatformSupport(dm).isFanMaxSpeedSupported()) {

			// The range is read from the first fan only, so this branch needs fan_devs to hold at
			// least one entry.
			Container labels = new JPanel();
			labels.setLayout( new ColumnLayout(LAYOUT_ALIGNMENT.LEFT, 5, 0) );
	    	JComponent label = new JLabel(
				RSCMessages.getFormattedMessage("Fan speed is measured in RPM from {0} to {1}",
					Integer.toString(fan_devs[0].getMinSpeed()),
					Integer.toString(fan_devs[0].getMaxSpeed())
			));
	    	label.setPreferredSize(new Dimension(label.getPreferredSize().width,15));
	    	labels.add(label);
			// The normal range of fan speeds, if known.
			if (dm.getPlatformSupport(dm).isFanNormLowSpeedSupported() &&
				dm.getPlatformSupport(dm).isFanNormHighSpeedSupported()) {
	    		label = new JLabel(RSCMessages.getFormattedMessage("Normal range: {0}-{1}",
				Integer.toString(fan_devs[0].getLowNormSpeed()),
				Integer.toString(fan_devs[0].getHighNormSpeed())
			));
	    		label.setPreferredSize(new Dimension(label.getPreferredSize().width,15));
	    		labels.add(label);
			}
	    	fanPanel.add(labels);
		}
	    }

	    // The table and its viewport share the configured background colour, so empty space below
	    // the rows matches the cells.
	    fanTable.setBackground(RSCProperties.getColor("rsc.color.background"));
	    fanTable.getParent().setBackground(RSCProperties.getColor("rsc.color.background"));
	    
	    tabbedPane.addTab(RSCMessages.getMessage("Fans"), fanPanel);

	    fanTable.setRowSelectionAllowed(false);
	    fanTable.setColumnSelectionAllowed(false);
	    fanTable.setShowVerticalLines(false);
	    fanTable.setShowHorizontalLines(false);
	    fanTable.setSelectionBackground(RSCProperties.getColor("rsc.color.background"));
	    fanTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    fanTable.clearSelection();// to make sure we delete any initial cell that's highlighted
	    fanTable.setRowHeight(fanTable.getRowHeight()+4);
	    fanTable.getTableHeader().setReorderingAllowed(false);
	}


    /**
    * Sets up the Disk panel. Creates and displays
    * all Disk results in the Table
    */
	private void setupDiskPanel() {

            // Builds the two-column disk table (name, status) in the same way as the power supply
            // table, with widths saved under "rsc.env.<host>.diskColumn1" and
            // "rsc.env.<host>.diskColumn2".
            diskShown = true;
            diskPanel = new JPanel();

	    diskModel = new RSCCustomDataModel(numberOfDisks,2);
		    diskTable = new JTable(diskModel, new DefaultTableColumnModel());

	    diskTable.setAutoCreateColumnsFromModel(false);

	    for (int i=0; i<2; i++) {
		TableColumn column = new TableColumn(i);
		if (i==0)
		    column.setHeaderValue( new String(
			RSCMessages.getMessage(" Disk") ));
		else
		    column.setHeaderValue( new String(
			RSCMessages.getMessage(" Status") ));

		column.setCellRenderer(
		    new RSCEnvStatTableRenderer());
		column.setHeaderRenderer(
		    new RSCCustomHeaderRenderer());

		try {
		    int prop = RSCProperties.getInt("rsc.env." + hosttype + ".diskColumn" + Integer.toString(i+1));
		    if (prop != 0)
			column.setPreferredWidth(prop);	
		} catch (Exception exc) {}
		diskTable.addColumn(column);
		column.addPropertyChangeListener(
		    new PropertyChangeListener() {

			public void propertyChange(PropertyChangeEvent event) {

			    RSCProperties.setProperty("rsc.env." + hosttype + ".diskColumn1",
						      Integer.toString(diskTable.getColumnModel().getColumn(0).getWidth()));
			    RSCProperties.setProperty("rsc.env." + hosttype + ".diskColumn2",
						      Integer.toString(diskTable.getColumnModel().getColumn(1).getWidth()));
			}				    
		    });
	    }
	    // set column names
	    diskModel.setColumnName(
			    new String(RSCMessages.getMessage(" Disk")),0);
	    diskModel.setColumnName(
			    new String(RSCMessages.getMessage(" Status")),1);

            tabbedPane.addTab(RSCMessages.getMessage("Internal Disks"), diskPanel);
	    
	    for (int i = 0; i < numberOfDisks; i++){

                String temp;
                
		// On the "e250" host type disk names are built from the index ("Disk 0", "Disk 1");
		// elsewhere the device description is used.
		if (hosttype.equals("e250"))
		    diskModel.setValueAt(new String(RSCMessages.getFormattedMessage(
				       "Disk {0}", Integer.toString(i))), i, 0);
		else
		    diskModel.setValueAt(disk_devs[i].getDescription(), i, 0); 
		   
                // Status is Empty for an absent disk, OK for a healthy one, and Failure otherwise.
                if (!disk_devs[i].getPresent())
		    temp = RSCMessages.getMessage("Empty");
                else if (disk_devs[i].getOkay())
		    temp = RSCMessages.getMessage("OK");
		else 
		    temp = RSCMessages.getMessage("Failure");
                    
		diskModel.setValueAt(new String(temp), i, 1);
	    }

	    diskTablePane = new JScrollPane(diskTable);
	    String diskTablePaneStr = "rsc." + hosttype + ".disktablepane";
    	    diskTablePane.setPreferredSize(frontPanel.getSize(diskTablePaneStr));
      		diskPanel.setLayout( new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 5, 15) );
	    
	    JComponent spacer = new JLabel("");
	    String spacerStr = "rsc." + hosttype + ".spacer";
    	    spacer.setPreferredSize(frontPanel.getSize(spacerStr));
	    diskPanel.add(spacer);
	    
	    JPanel filler = new JPanel();
	    filler.setBackground(RSCProperties.getColor("rsc.color.background"));
	    filler.setLayout(new BorderLayout(0, 0));
	    diskPanel.add("Center", filler);
	    
	    filler.add(diskTablePane);
	    diskPanel.add(filler);

	    diskTable.getParent().setBackground(RSCProperties.getColor("rsc.color.background"));
	    diskTable.setRowSelectionAllowed(false);
	    diskTable.setColumnSelectionAllowed(false);
	    diskTable.setShowVerticalLines(false);
	    diskTable.setShowHorizontalLines(false);
	    diskTable.setSelectionBackground(RSCProperties.getColor("rsc.color.background"));
	    diskTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    diskTable.clearSelection();// to make sure we delete any initial cell that's highlighted
	    diskTable.setRowHeight(diskTable.getRowHeight()+4);
	    diskTable.getTableHeader().setReorderingAllowed(false);
	}

    /**
    * Sets up the PCI panel. Creates and displays
    * all PCI results in the Table
    */
	private void setupPCIPanel() {

	    // Builds the two-column PCI table in the same way as the disk table. Unlike the other
	    // setup methods, it sets no shown flag, and setTabIconsAndDisplays never calls it, so the
	    // PCI tab exists only if PCIs were supported when the window was built.
	    pciPanel = new JPanel();
	    
	    pciModel = new RSCCustomDataModel(numberOfPcis, 2);
	    
	    //Create New table with custom model      
	    pciTable = new JTable(pciModel, new DefaultTableColumnModel());

	    pciTable.setAutoCreateColumnsFromModel(false);

	    for (int i=0; i<2; i++) {
		TableColumn column = new TableColumn(i);
		if (i==0)
		    column.setHeaderValue( new String(
			RSCMessages.getMessage(" PCI") ));
		else
		    column.setHeaderValue( new String(
			RSCMessages.getMessage(" Status") ));

		column.setCellRenderer(
		    new RSCEnvStatTableRenderer());
		column.setHeaderRenderer(
		    new RSCCustomHeaderRenderer());

		try {
		    int prop = RSCProperties.getInt("rsc.env." + hosttype + ".pciColumn" + Integer.toString(i+1));
		    if (prop != 0)
			column.setPreferredWidth(prop);	
		} catch (Exception exc) {}
		pciTable.addColumn(column);
		column.addPropertyChangeListener(
		    new PropertyChangeListener() {

			public void propertyChange(PropertyChangeEvent event) {

			    RSCProperties.setProperty("rsc.env." + hosttype + ".pciColumn1",
						      Integer.toString(pciTable.getColumnModel().getColumn(0).getWidth()));
			    RSCProperties.setProperty("rsc.env." + hosttype + ".pciColumn2",
						      Integer.toString(pciTable.getColumnModel().getColumn(1).getWidth()));
			}				    
		    });
	    }
	    // set column names
	    pciModel.setColumnName(new String(RSCMessages.getMessage(" PCI")),0);
	    pciModel.setColumnName(new String(RSCMessages.getMessage(" Status")),1);

            tabbedPane.addTab(RSCMessages.getMessage("PCIs"), pciPanel);

	    for (int i = 0; i < numberOfPcis; i++){

                // Get values and populate table
                String temp;

                // PCI names always come from the index ("PCI 0", "PCI 1") and never from a device
                // description.
                pciModel.setValueAt(new String(RSCMessages.getFormattedMessage(
                                        "PCI {0}", Integer.toString(i))), i, 0);
               
                // Status is Empty for an absent slot, OK for a healthy one, and Failure otherwise.
                if (!pci_devs[i].getPresent())
		    temp = RSCMessages.getMessage("Empty");
                else if (pci_devs[i].getOkay())
		    temp = RSCMessages.getMessage("OK");
                else
		    temp = RSCMessages.getMessage("Failure");
                    
		pciModel.setValueAt(new String(temp),i,1);
	    }

	    pciTablePane = new JScrollPane(pciTable);
	    String pciTablePaneStr = "rsc." + hosttype + ".pcitablepane";
    	    pciTablePane.setPreferredSize(frontPanel.getSize(pciTablePaneStr));
	    pciPanel.setLayout( new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 5, 15) );
	    
	    JComponent spacer = new JLabel("");
	    String spacerStr = "rsc." + hosttype + ".spacer";
    	    spacer.setPreferredSize(frontPanel.getSize(spacerStr));
	    pciPanel.add(spacer);
	    
	    JPanel filler = new JPanel();
	    filler.setBackground(RSCProperties.getColor("rsc.color.background"));
	    filler.setLayout(new BorderLayout(0, 0));
	    pciPanel.add("Center", filler);
	    
	    filler.add(pciTablePane);
	    pciPanel.add(filler);

	    pciTable.getParent().setBackground(RSCProperties.getColor("rsc.color.background"));
	    pciTable.setRowSelectionAllowed(false);
	    pciTable.setColumnSelectionAllowed(false);
	    pciTable.setShowVerticalLines(false);
	    pciTable.setShowHorizontalLines(false);
	    pciTable.setSelectionBackground(RSCProperties.getColor("rsc.color.background"));
	    pciTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    pciTable.clearSelection();// to make sure we delete any initial cell that's highlighted
	    pciTable.setRowHeight(pciTable.getRowHeight()+4);
	    pciTable.getTableHeader().setReorderingAllowed(false);

	}

	/**
	 * The top of a CPU bar's scale: its high shutdown limit plus 20, or cpuScaleTop when the
	 * platform reports no such limit.
	 */
	private static int cpuBarTop(int highShutdown) {
	    // Example: a high shutdown limit of 85 gives a scale top of 105, and Integer.MAX_VALUE
	    // gives 100.
	    return (highShutdown == Integer.MAX_VALUE) ? cpuScaleTop : highShutdown + 20;
	}

	/**
	 * The Escape key, the Close button and the power-failure path all end here. The thread is
	 * copied to a local and the field cleared first, so a second call finds null and doesn't
	 * interrupt again.
	 */
	public void dispose() {
	    // Stop the polling thread before closing the window
	    Thread tmt = timer;
	    timer = null;
	    if (tmt != null)
		tmt.interrupt();
	    super.dispose();
	}

    /**
    * Refresh this Environmental Status obj
    *
    * @exception Throws RSCException if data is not available from getData()
    */
	public void refreshDisplay() throws Exception 
	{
		// When the platform reports availability, the code decides the action: 1 refreshes
		// normally, 2 refreshes and warns once about standby power, and 3 warns once about power
		// failure and closes the window.
		if (dm.getPlatformSupport(dm).isEnvironmentAvailableSupported()) {			
			int available = dm.getEnvironmentAvailable(); 
			// Normal availability clears both dialog flags, so a later standby or power-failure
			// episode shows its dialog again.
			if (available == 1) {
				powerFailureDialogShown = false;
				standbyDialogShown = false;
				getData();
				setTabIconsAndDisplays();
				lastUpdate.update();
				refreshedLabel.setText(RSCMessages.getFormattedMessage("Data Refreshed at {0}",lastUpdate.getText()));
			} 
			else { 	String errormessage = "";
					String title = "";
					// Data is refreshed before the dialog, so the user can keep browsing the
					// readings that are available.
					if (available == 2) {
						 getData();
						 setTabIconsAndDisplays();
						 lastUpdate.update();
						 refreshedLabel.setText(RSCMessages.getFormattedMessage("Data Refreshed at {0}",lastUpdate.getText()));
						 // get all the data ready, but allow user to browse it.  Just tell them that some readings
						 // are not possible.
						title = RSCMessages.getMessage("Standby Power");
						errormessage = RSCMessages.getMessage("The system you are monitoring is running " +
							"on 5V standby power.  Some data from the environmental status display is not available " +
							"while the system is running on standby power.  This information will not be displayed in " +
							"the environmental status window until the system is powered on again.");
						TextPanel message = new TextPanel();
						message.setMaxWidth(300);
						message.addText(errormessage);

						// Shown only on the first refresh of a standby episode. Clearing the
						// power-failure flag lets that dialog appear if the state later changes to
						// 3.
						if(standbyDialogShown == false) {
							standbyDialogShown = true;
							powerFailureDialogShown = false;
							RSCUtilities.showMessageDialog(this, 
											message,
											title,
											0);
						}

					} 
					else if (available == 3) {
						// Power failure: tell the user once, then close the window.
						 title = RSCMessages.getMessage("Power Failure");
						 errormessage = RSCMessages.getMessage("The system you are monitoring has experienced a power failure. Any " +
							"data from the environmental status display may be inaccurate. You will not be able to view the environmental " +
							"display for that system until it regains power.");
						 String part2 = RSCMessages.getMessage("Click ok to dismiss this dialog"+
						 " and close the environmental status display window.");
						 errormessage = errormessage + part2;

						TextPanel message = new TextPanel();
						message.setMaxWidth(300);
						message.addText(errormessage);

						// No data is fetched in this case. After the one dialog the window is
						// disposed, and the constructor checks powerFailureDialogShown so it
						// doesn't show the disposed window.
						if(powerFailureDialogShown == false) {
							powerFailureDialogShown = true;
							standbyDialogShown = false;
							RSCUtilities.showMessageDialog(this, 
											message,
											title, 
											0);

							dispose();
						}
					}
			}
	    } else {	
		// The platform does not report whether environmental data is available.
        getData();
		setTabIconsAndDisplays();

		lastUpdate.update();
                refreshedLabel.setText(RSCMessages.getFormattedMessage("Data Refreshed at {0}",lastUpdate.getText()));
	    }
	}

    /**
    * Fills up data arrays for the
    * display methods.
    *
    * @exception Throws RSCException if data is not available from the device manager
    */
	public void getData() throws RSCException { 
		// Every count is reset first, so a group that is unsupported, or is not reached because of
		// an exception, keeps a count of 0. Its array keeps its last reference.
		numberOfCpus = 0;
		numberOfDisks = 0;
		numberOfFans = 0;
		numberOfPcis = 0;
		numberOfPowerSupplies = 0;
		numberOfTemps = 0;
		
		try {
			if (dm.getPlatformSupport(dm).isCpusSupported()) {
				cpu_devs = dm.getCpus();
				numberOfCpus = cpu_devs.length;
			}
			if (dm.getPlatformSupport(dm).isInternalDiskSupported()) {
				disk_devs = dm.getInternalDisks();
				numberOfDisks = disk_devs.length;
			}
			if (dm.getPlatformSupport(dm).isFansSupported()) {
				fan_devs = dm.getFans();
				// On host types other than "e250", only fans whose type is not 2 are counted, so
				// numberOfFans can be smaller than fan_devs.length. On "e250" every fan counts.
				if (!hosttype.equals("e250")) {
					for (int i = 0; i < fan_devs.length; i++) {
						if (fan_devs[i].getType() != 2)
							numberOfFans++;
					}
				} else {
					numberOfFans = fan_devs.length;
				}
			}
			if (dm.getPlatformSupport(dm).isPcisSupported()) {
				pci_devs = dm.getPcis();
				numberOfPcis = pci_devs.length;
			}
			if (dm.getPlatformSupport(dm).isPowerSuppliesSupported()) {
				powerSupply_devs = dm.getPowerSupplies();
 	   		 	numberOfPowerSupplies = powerSupply_devs.length;
			}
			if (dm.getPlatformSupport(dm).isTemperaturesSupported()) {
				temps = dm.getTemperatures();
				numberOfTemps = temps.length;
			}
		} catch (Exception e ) {
                    // Any failure is passed to handleException with this window, and its returned
                    // code is carried in the RSCException thrown to the caller.
                    int rvalue = RSCUtilities.handleException(e, this);
                    throw new RSCException(e.toString(),rvalue);
                }

	}
	
    /**
    * Convert CELCIUS to Fahrenheit
    *
    * @param the temperature in Celcius
    * @return the temperature in Fahrenheit
    */
	protected int CtoFconvert(int tempInCenti) {

	    // Returns the input unchanged while Celsius is selected.
	    int tempInFahr = tempInCenti;

	    // Integer arithmetic with the multiplication first: 25 gives 225/5 = 45, then 77, and 37
	    // gives 333/5 = 66, then 98, so fractional degrees are dropped.
	    if (tempBox.getSelectedIndex() == 1)
		tempInFahr = (tempInCenti * 9/5) + 32;

	    return (tempInFahr);
	}

    /**
    * Is Celcius selected or Fahrenheit
    *
    * @return isCelcius if celcius is selected false otherwise
    */
	protected boolean isCelcius() {

	 	// Index 0 of the combo box is Celsius. The result is passed to every bar so it can draw in
	 	// the chosen unit.
	 	boolean isCelcius = true;
	    
	    if (tempBox.getSelectedIndex() == 1)
	    	isCelcius = false;
	    
	    return isCelcius;
	}

    /**
    * Get the correct icons for the tabs and set
    * the message visability.  Refresh bars and tables
    */	
	public void setTabIconsAndDisplays() throws Exception
	{
	    // Temperature section. The tab is built if missing, or rebuilt if the sensor count changed
	    // since the bars were made. A rebuilt tab is appended, so it moves to the end of the tab
	    // row.
	    if (dm.getPlatformSupport(dm).isTemperaturesSupported()) {
			if (tempShown == false)
		   	 	setupTemperaturePanel();
			else if (numberOfTemps != temperatureBars.length) {
		    	tabbedPane.removeTabAt(tabbedPane.indexOfTab(RSCMessages.getMessage("Temperatures")));
		    	setupTemperaturePanel();
			}
    	    
			int worstCase = 0;
			int temperatureStatus;
        
	    	for(int tempIndex = 0; tempIndex < numberOfTemps; ++tempIndex) {
				int currentTemperature = temps[tempIndex].getDegreesCelcius();
            
				// Example with thresholds lowShutdown 0, lowWarn 5, highWarn 60 and highShutdown
				// 70: a reading of 65 is WARNING, 70 or higher is FAILURE, and 40 is OK. A
				// shutdown threshold of Integer.MAX_VALUE means no limit, so it can never cause
				// FAILURE.
				if ((currentTemperature > temps[tempIndex].getLowShutdownThreshold() &&
					currentTemperature <= temps[tempIndex].getLowWarningThreshold()) ||
					(currentTemperature < temps[tempIndex].getHighShutdownThreshold() &&
					currentTemperature >= temps[tempIndex].getHighWarningThreshold()))
					temperatureStatus = WARNING;
				else if ((currentTemperature >= temps[tempIndex].getHighShutdownThreshold()
					&& temps[tempIndex].getHighShutdownThreshold() < Integer.MAX_VALUE ) ||
					(currentTemperature <= temps[tempIndex].getLowShutdownThreshold()
					&& temps[tempIndex].getLowShutdownThreshold() < Integer.MAX_VALUE))
					temperatureStatus = FAILURE;
				else
					temperatureStatus = OK;

				temps[tempIndex].getDescription();

				//find the most extreme deviation
				if(temperatureStatus > worstCase) {
					// Every sensor counts, so the worst case stays EMPTY only when there are no
					// sensors.
					worstCase = temperatureStatus;
				}
            
				
				// Bars are redrawn with the computed status, using the same scale rules as
				// setupTemperaturePanel.
				if (hosttype.equals("e250"))
		    temperatureBars[tempIndex].refresh(componentWidth, componentHeight, barWidth, barHeight,
			temps[tempIndex].getLowShutdownThreshold(),
			temps[tempIndex].getLowWarningThreshold(), 
			temps[tempIndex].getHighWarningThreshold(), 
			temps[tempIndex].getHighShutdownThreshold(), 
			temps[tempIndex].getDegreesCelcius(), 
			scaleBottom, scaleTop, 
			tempXOffset, yOffset,
			temps[tempIndex].getDescription(), isCelcius(), true, temperatureStatus);
                else
		    temperatureBars[tempIndex].refresh(componentWidth, componentHeight, barWidth, barHeight,
			temps[tempIndex].getLowShutdownThreshold(),
			temps[tempIndex].getLowWarningThreshold(), 
			temps[tempIndex].getHighWarningThreshold(), 
			temps[tempIndex].getHighShutdownThreshold(), 
			temps[tempIndex].getDegreesCelcius(), 
			scaleBottom, temps[tempIndex].getHighShutdownThreshold() + 20, 
			tempXOffset, yOffset, temps[tempIndex].getDescription(), 
			isCelcius(), true, temperatureStatus);

			}
	    
		    // The worst case decides the tab icon and the accessible description. selectTab later
		    // reads these icons to choose a tab.
		    int ind = tabbedPane.indexOfComponent(temperaturePanel);

		    if(worstCase == FAILURE) {
		    	tabbedPane.setIconAt(ind, RSCImages.failure);
			((JComponent)tabbedPane.getComponentAt(ind)).getAccessibleContext().setAccessibleDescription(RSCMessages.getMessage("failure"));
		    } else if (worstCase == OK) {
		    	tabbedPane.setIconAt(ind, RSCImages.ok);
			((JComponent)tabbedPane.getComponentAt(ind)).getAccessibleContext().setAccessibleDescription(RSCMessages.getMessage("ok"));
		    } else if (worstCase == WARNING) {
		    	tabbedPane.setIconAt(ind, RSCImages.warning);
			((JComponent)tabbedPane.getComponentAt(ind)).getAccessibleContext().setAccessibleDescription(RSCMessages.getMessage("warning"));
		    } else {
		    	tabbedPane.setIconAt(tabbedPane.indexOfComponent(temperaturePanel), RSCImages.empty);
			((JComponent)tabbedPane.getComponentAt(ind)).getAccessibleContext().setAccessibleDescription(RSCMessages.getMessage("empty"));
		    }
		    
		    temperaturePanel.repaint();
	    } 
	    else {
		// Support for the group has gone away, so the tab is removed and the flag cleared. The
		// next supported refresh rebuilds it.
		if (tempShown == true) {
		    tabbedPane.removeTabAt(tabbedPane.indexOfTab(RSCMessages.getMessage("Temperatures")));
		    tempShown = false;
		}
	    }

	    // CPU section. It assumes cpu_devs has as many entries as cpuBars, which holds while the
	    // CPU count is the same as when setupCPUPanel ran.
	    if (dm.getPlatformSupport(dm).isCpusSupported()) {
		if (cpuShown == false)
		    setupCPUPanel();

		// an empty CPU slot keeps the status of the previous CPU
		int cpuStatus = 0;
		int worstCase = 0;
        
		//Loop through CPU list and get status
		for(int cpuIndex = 0; cpuIndex < cpu_devs.length; ++cpuIndex) {

		    // Only present CPUs are classified and can raise the worst case. An absent CPU leaves
		    // the worst case unchanged.
		    if (cpu_devs[cpuIndex].getPresent()) {
		    
			int currentTemperature = cpu_devs[cpuIndex].getDieTemp();
		    
			// Same classification as for temperature sensors, applied to the die temperature and
			// the CPU's four die thresholds.
			if ((currentTemperature > cpu_devs[cpuIndex].getDieLowShutdown() &&
			     currentTemperature <= cpu_devs[cpuIndex].getDieLowWarn()) ||
			    (currentTemperature < cpu_devs[cpuIndex].getDieHighShutdown() &&
			     currentTemperature >= cpu_devs[cpuIndex].getDieHighWarn()))
			    cpuStatus = WARNING;
			else if ((currentTemperature >= cpu_devs[cpuIndex].getDieHighShutdown()
				  && cpu_devs[cpuIndex].getDieHighShutdown() < Integer.MAX_VALUE ) ||
				 (currentTemperature <= cpu_devs[cpuIndex].getDieLowShutdown()
				  && cpu_devs[cpuIndex].getDieLowShutdown() < Integer.MAX_VALUE))
			    cpuStatus = FAILURE;
			else
			    cpuStatus = OK;

			//find the most extreme deviation
			if(cpuStatus > worstCase) {
			    worstCase = cpuStatus;
			}

		    } else {
			String emptyStatus = "Empty";
		    }

                
                // Get MAX/MINS for each os
		int lowshutdown;
		int lowthreshold;
		int highthreshold;
		int highshutdown;
		
		if (dm.getPlatformSupport(dm).isCpuDieLowShutdownSupported()) {
		    if (cpu_devs[cpuIndex].getDieLowShutdown() == Integer.MAX_VALUE) {
			lowshutdown = Integer.MAX_VALUE;
		    } 
		    else {
			lowshutdown = cpu_devs[cpuIndex].getDieLowShutdown();
		    }
		}
		else {
		    lowshutdown = Integer.MAX_VALUE;
		}
		
		if (dm.getPlatformSupport(dm).isCpuDieLowWarnSupported()) {
		    if (cpu_devs[cpuIndex].getDieLowWarn() == Integer.MAX_VALUE) {
			lowthreshold = Integer.MAX_VALUE;
		    } 
		    else {
			lowthreshold = cpu_devs[cpuIndex].getDieLowWarn();
		    }
		}
		else {
		    lowthreshold = Integer.MAX_VALUE;
		}
		
		if (dm.getPlatformSupport(dm).isCpuDieHighWarnSupported()) {
		    if (cpu_devs[cpuIndex].getDieHighWarn() == Integer.MAX_VALUE) {
			highthreshold = Integer.MAX_VALUE;
		    } 
		    else {
			highthreshold = cpu_devs[cpuIndex].getDieHighWarn();
		    }
		}
		else {
		    highthreshold = Integer.MAX_VALUE;
		}
		
		if (dm.getPlatformSupport(dm).isCpuDieHighShutdownSupported()) {
		    if (cpu_devs[cpuIndex].getDieHighShutdown() == Integer.MAX_VALUE) {
			highshutdown = Integer.MAX_VALUE;
		    } 
		    else {
			highshutdown = cpu_devs[cpuIndex].getDieHighShutdown();
		    }
		}
		else {
		    highshutdown = Integer.MAX_VALUE;
		}
		
		String cpuNac = frontPanel.getProperty("rsc." + hosttype + ".cpu.nacname");
		if (cpuNac == null)
		    cpuNac = new String("CPU");

		// Each bar receives the thresholds after the platform-support checks above, and the status
		// computed for it.
		cpuBars[cpuIndex].refresh(componentWidth, componentHeight, barWidth, barHeight,
					  lowshutdown,lowthreshold,
					  highthreshold,
					  highshutdown, 
					  cpu_devs[cpuIndex].getDieTemp(), 
					  scaleBottom, cpuBarTop(highshutdown), 
					  xOffset, yOffset,
					  cpuNac + Integer.toString(cpuIndex),
					  isCelcius(), cpu_devs[cpuIndex].getPresent(), cpuStatus);
		cpuBarPanel.add(cpuBars[cpuIndex]);
	    }

		    // The CPU tab icon follows the worst status among present CPUs; with none present it
		    // is the empty icon.
		    int ind = tabbedPane.indexOfComponent(cpuPanel);

		    if(worstCase == FAILURE) {
		    	tabbedPane.setIconAt(tabbedPane.indexOfComponent(cpuPanel), RSCImages.failure);
						((JComponent)tabbedPane.getComponentAt(ind)).getAccessibleContext().setAccessibleDescription(RSCMessages.getMessage("failure"));
		    } else if (worstCase == OK) {
		    	tabbedPane.setIconAt(tabbedPane.indexOfComponent(cpuPanel), RSCImages.ok);
						((JComponent)tabbedPane.getComponentAt(ind)).getAccessibleContext().setAccessibleDescription(RSCMessages.getMessage("OK"));
		    } else if (worstCase == WARNING) {
		    	tabbedPane.setIconAt(tabbedPane.indexOfComponent(cpuPanel), RSCImages.warning);
						((JComponent)tabbedPane.getComponentAt(ind)).getAccessibleContext().setAccessibleDescription(RSCMessages.getMessage("warning"));
		    } else {
		    	tabbedPane.setIconAt(tabbedPane.indexOfComponent(cpuPanel), RSCImages.empty);
						((JComponent)tabbedPane.getComponentAt(ind)).getAccessibleContext().setAccessibleDescription(RSCMessages.getMessage("empty"));
		    }

		    cpuPanel.repaint();
	    } 
	    else {
		if (cpuShown == true) {
		    tabbedPane.removeTabAt(tabbedPane.indexOfTab(RSCMessages.getMessage("CPUs")));
		    cpuShown = false;
		}
	    }

	    // Power supply section. It rewrites only the status column and rebuilds the details text
	    // from every check supported for each supply.
	    if (dm.getPlatformSupport(dm).isPowerSuppliesSupported()) {
		if (psShown == false)
		    setupPowerSupplyPanel();

		// Collects the messages for all supplies in one string. It is shown in the details text
		// area, or replaced by a fallback message when it stays empty.
		String ErrString = "";
		
		String temp;
		int worstCase = 0;

		//Populate the PowerSupplyTable
		for (int i = 0; i < numberOfPowerSupplies; i++)
		{
		    // set once a voltage rail failure has been reported
		    int voltageRailCode = 0;

		    //Format the PS Status String
		    if(!powerSupply_devs[i].getOkay() && 	//isn't okay
			powerSupply_devs[i].getPresent() &&	//and is present
			dm.getPlatformSupport(dm).isPowerSupplyTypeSupported() &&	//if support is here
			powerSupply_devs[i].getType() == 0) 	//and it's not a 560...
		    {
				// Added only when the platform reports supply type, the supply is present and not
				// okay, and its type is 0.
				ErrString = ErrString + RSCMessages.getFormattedMessage("Invalid Power Supply\n     {0} is not a 560 watt power supply. This server requires a 560 watt power supply. Please replace {1} with a 560 watt power supply.\n", powerSupply_devs[i].getDescription(), powerSupply_devs[i].getDescription());
		    }
		    // Each health flag is checked only if the platform supports it, and each false flag
		    // adds one line naming the supply.
		    if (dm.getPlatformSupport(dm).isPowerSupplyDCOkaySupported()) {
			if (!powerSupply_devs[i].getDCOkay()) {
			    ErrString = ErrString + RSCMessages.getFormattedMessage("DC Failure on {0} \n", powerSupply_devs[i].getDescription());
			}
		    }
		    if (dm.getPlatformSupport(dm).isPowerSupplyACOkaySupported()) {
			if (!powerSupply_devs[i].getACOkay()) {
			    ErrString = ErrString + RSCMessages.getFormattedMessage("AC Failure on {0} \n", powerSupply_devs[i].getDescription());
			}
		    }
		    if (dm.getPlatformSupport(dm).isPowerSupplyFanOkaySupported()) {
			if (!powerSupply_devs[i].getFanOkay()) {
			    ErrString = ErrString + RSCMessages.getFormattedMessage("Fan Failure on {0} \n", powerSupply_devs[i].getDescription());
			}
		    }
		    if (dm.getPlatformSupport(dm).isPowerSupplyTempOkaySupported()) {
			if (!powerSupply_devs[i].getTempOkay()) {
			    ErrString = ErrString + RSCMessages.getFormattedMessage("Temperature Failure on {0} \n", powerSupply_devs[i].getDescription());
			}
		    }
		    if (dm.getPlatformSupport(dm).isPowerSupplyLowLineOverloadSupported()) {
			if (!powerSupply_devs[i].getLowLineOverload()) {
			    ErrString = ErrString + RSCMessages.getFormattedMessage("Low Line Overload on {0} \n", powerSupply_devs[i].getDescription());
			}
		    }
		    if (dm.getPlatformSupport(dm).isPowerSupplyishareSupported()) {
			if (!powerSupply_devs[i].getIshare()) {
			    ErrString = ErrString + RSCMessages.getFormattedMessage("Current Share Failure on {0} \n", powerSupply_devs[i].getDescription());
			}
		    }
		    if (dm.getPlatformSupport(dm).isPowerSupplyClimitSupported()) {
			if (!powerSupply_devs[i].getClimit()) {
			    ErrString = ErrString + RSCMessages.getFormattedMessage("Current Limit Failure on {0} \n", powerSupply_devs[i].getDescription());
			}
		    }
		    
		    // Only the first failing voltage rail is reported.
		    if (dm.getPlatformSupport(dm).isPowerSupply3pt3VRailSupported()) {
			// Each rail reading is compared with that rail's own threshold, and a reading below it
			// adds the same voltage-rail message.
			if (powerSupply_devs[i].get3pt3VRail() < 2)
			{
			    voltageRailCode = 1;
			    ErrString = ErrString + RSCMessages.getFormattedMessage("Voltage Rail Failure on {0} \n", powerSupply_devs[i].getDescription());
			}
		    }
		    if (dm.getPlatformSupport(dm).isPowerSupply5VRailSupported()) {
			if (powerSupply_devs[i].get5VRail() < 4 && voltageRailCode == 0)
			{
			    voltageRailCode = 1;
			    ErrString = ErrString + RSCMessages.getFormattedMessage("Voltage Rail Failure on {0} \n", powerSupply_devs[i].getDescription());
			}
		    }
		    if (dm.getPlatformSupport(dm).isPowerSupply12VRailSupported()) {
			if (powerSupply_devs[i].get12VRail() < 5 && voltageRailCode == 0)
			{
			    voltageRailCode = 1;
			    ErrString = ErrString + RSCMessages.getFormattedMessage("Voltage Rail Failure on {0} \n", powerSupply_devs[i].getDescription());
			}
		    }
		    if (dm.getPlatformSupport(dm).isPowerSupply48VRailSupported()) {
			if (powerSupply_devs[i].get48VRail() < 6 && voltageRailCode == 0)
			{
			    voltageRailCode = 1;
			    ErrString = ErrString + RSCMessages.getFormattedMessage("Voltage Rail Failure on {0} \n", powerSupply_devs[i].getDescription());
			}
		    }
			
		    // Defaults to Empty, so an absent supply shows Empty and doesn't raise the worst case.
		    temp = RSCMessages.getMessage("Empty");
		    
		    // A present supply raises the worst case to at least OK. No AC Power and Fault raise
		    // it to WARNING, and any other non-okay state sets FAILURE, the highest level reached
		    // here.
		    if (powerSupply_devs[i].getPresent()) {
		    	
				if (worstCase < OK)
					worstCase = OK;
					
				if (powerSupply_devs[i].getOkay())
					temp = RSCMessages.getMessage("OK");
		        else if (powerSupply_devs[i].getUnplugged()) {
					temp = RSCMessages.getMessage("No AC Power");
					if (worstCase < WARNING)
						worstCase = WARNING;
				} else if (powerSupply_devs[i].getFault()) {
					temp = RSCMessages.getMessage("Fault");
					if (worstCase < WARNING)
						worstCase = WARNING;
		        } else {
		    		temp = RSCMessages.getMessage("Failure");
					worstCase = FAILURE;
		    	}
			}

		    powerSupplyModel.setValueAt(new String(temp), i, 1);
		    
		}

		if (ErrString.equals(""))
		    ErrString = RSCMessages.getMessage("No further information is available.");
		
		// Moving the caret to 0 scrolls the text area back to the first message after the text is
		// replaced.
		powerSupplyTextArea.setText(ErrString);
		powerSupplyTextArea.setCaretPosition(0);
		if (worstCase == FAILURE) {
		    tabbedPane.setIconAt(tabbedPane.indexOfComponent(powerSupplyPanel), RSCImages.failure);
						((JComponent)tabbedPane.getComponentAt(tabbedPane.indexOfComponent(powerSupplyPanel))).getAccessibleContext().setAccessibleDescription(RSCMessages.getMessage("failure"));
		} else if (worstCase == WARNING) {
		    tabbedPane.setIconAt(tabbedPane.indexOfComponent(powerSupplyPanel), RSCImages.warning);
						((JComponent)tabbedPane.getComponentAt(tabbedPane.indexOfComponent(powerSupplyPanel))).getAccessibleContext().setAccessibleDescription(RSCMessages.getMessage("warning"));
		} else if (worstCase == OK) {
		    tabbedPane.setIconAt(tabbedPane.indexOfComponent(powerSupplyPanel), RSCImages.ok);
						((JComponent)tabbedPane.getComponentAt(tabbedPane.indexOfComponent(powerSupplyPanel))).getAccessibleContext().setAccessibleDescription(RSCMessages.getMessage("ok"));
		} else {
		    tabbedPane.setIconAt(tabbedPane.indexOfComponent(powerSupplyPanel), RSCImages.empty);
						((JComponent)tabbedPane.getComponentAt(tabbedPane.indexOfComponent(powerSupplyPanel))).getAccessibleContext().setAccessibleDescription(RSCMessages.getMessage("empty"));
		}

		powerSupplyTable.repaint();
	    } 
	    else {
		if (psShown == true) {
		    tabbedPane.removeTabAt(tabbedPane.indexOfTab(RSCMessages.getMessage("Power Supplies")));
		    psShown = false;
		}
	    }
        
	    // Fan section. It rewrites every shown row, including names and optional columns, with the
	    // same skipping and row counting as setupFanPanel.
	    if (dm.getPlatformSupport(dm).isFansSupported()) {
		if (fanShown == false)
		    setupFanPanel();

		int worstCase = 0;
		int colIndex = 2; // fan and status columns always come before other info.
		int loopindex = -1;
		// loopindex counts shown rows, while i walks the whole array.
		for (int i = 0; i < fan_devs.length; i++)
		{
			// Fans of type 2 are only shown on e250.
			if (hosttype.equalsIgnoreCase("e250") || (fan_devs[i].getType() != 2)) {
				colIndex = 2;
				loopindex++;
            
				if (hosttype.equalsIgnoreCase("e250"))
					fanModel.setValueAt(RSCMessages.getMessage("Fan Tray"), loopindex, 0);
				else
					fanModel.setValueAt(fan_devs[i].getDescription(), loopindex, 0);

				if (!fan_devs[i].getPresent())
	  	  		{
					fanModel.setValueAt(RSCMessages.getMessage("Empty"), loopindex, 1);
					for (int j = colIndex; j < fancolcnt; j++)
						fanModel.setValueAt("", loopindex, j);
		 	   	}
			   	else if (!fan_devs[i].isStateKnown())
				{
					fanModel.setValueAt(RSCMessages.getMessage("Unknown"), loopindex, 1);
					for (int j = colIndex; j < fancolcnt; j++)
						fanModel.setValueAt("", loopindex, j);
				}
	    		else
				{
		    		// Only fans that are present and have a known state raise the worst case: OK
		    		// for a healthy fan, FAILURE for any other.
		    		if (worstCase < OK)
						worstCase = OK;			
		    	
					if (fan_devs[i].getOkay()) {
						fanModel.setValueAt(RSCMessages.getMessage("OK"), loopindex, 1);
					} else {
			    		worstCase = FAILURE;
						fanModel.setValueAt(RSCMessages.getMessage("Failure"), loopindex, 1);
					}
		    
					// Enabled State
					if (dm.getPlatformSupport(dm).isFanEnabledSupported()) {
						if (fan_devs[i].getEnabled())
							fanModel.setValueAt(RSCMessages.getMessage("ON"), loopindex, colIndex++);
			    		else
							fanModel.setValueAt(RSCMessages.getMessage("OFF"), loopindex, colIndex++);
					}
					// FanSpeed, if supported
					if (dm.getPlatformSupport(dm).isFanSpeedSupported()) {
						fanModel.setValueAt(Integer.toString(fan_devs[i].getSpeed()), loopindex, colIndex++);
					}
					// FanSpeed2, if supported
					if (dm.getPlatformSupport(dm).isFanSpeed2Supported()) {
						fanModel.setValueAt(Integer.toString(fan_devs[i].getSpeed2()), loopindex, colIndex++);
					}
				}
			}
		}

		// The fan tab has no warning branch, so its icon is only failure, OK or empty.
		if (worstCase == FAILURE) {
		    tabbedPane.setIconAt(tabbedPane.indexOfComponent(fanPanel), RSCImages.failure);
						((JComponent)tabbedPane.getComponentAt(tabbedPane.indexOfComponent(fanPanel))).getAccessibleContext().setAccessibleDescription(RSCMessages.getMessage("failure"));
		} else if (worstCase == OK) {
		    tabbedPane.setIconAt(tabbedPane.indexOfComponent(fanPanel), RSCImages.ok);
						((JComponent)tabbedPane.getComponentAt(tabbedPane.indexOfComponent(fanPanel))).getAccessibleContext().setAccessibleDescription(RSCMessages.getMessage("OK"));
		} else {
		    tabbedPane.setIconAt(tabbedPane.indexOfComponent(fanPanel), RSCImages.empty);
						((JComponent)tabbedPane.getComponentAt(tabbedPane.indexOfComponent(fanPanel))).getAccessibleContext().setAccessibleDescription(RSCMessages.getMessage("empty"));
		}

		fanTable.repaint();
	    } else {
		if (fanShown == true) {
		    tabbedPane.removeTabAt(tabbedPane.indexOfTab(RSCMessages.getMessage("Fans")));
		    fanShown = false;
		}

	    }

	    // Disk section. It rewrites the status column only, using the same Empty, OK and Failure
	    // rules as setupDiskPanel.
	    if (dm.getPlatformSupport(dm).isInternalDiskSupported()) {

		if (diskShown == false)
		    setupDiskPanel();

		int worstCase = 0;

		//Loop through disks to get Status
		for (int i = 0; i < numberOfDisks; i++)
		{
		    String temp;

		    temp = RSCMessages.getMessage("Empty");
		    
		    if (disk_devs[i].getPresent()) {

		        // A present disk raises the worst case to at least OK, and any failed disk sets
		        // FAILURE.
		        if (worstCase < OK)
			    worstCase = OK;

			if (!disk_devs[i].getOkay()) {
			    temp = RSCMessages.getMessage("Failure");
			    worstCase = FAILURE;
			}
			else 
			    temp = RSCMessages.getMessage("OK");
		    }

		    diskModel.setValueAt(new String(temp),i,1); 
		}

		// Disk icons are failure, OK or empty; no warning level exists for disks.
		int ind = tabbedPane.indexOfComponent(diskPanel);

		if(worstCase == FAILURE) {
		    tabbedPane.setIconAt(ind, RSCImages.failure);
						((JComponent)tabbedPane.getComponentAt(tabbedPane.indexOfComponent(diskPanel))).getAccessibleContext().setAccessibleDescription(RSCMessages.getMessage("failure"));
		} else if (worstCase == OK) {
		    tabbedPane.setIconAt(ind, RSCImages.ok);
						((JComponent)tabbedPane.getComponentAt(tabbedPane.indexOfComponent(diskPanel))).getAccessibleContext().setAccessibleDescription(RSCMessages.getMessage("OK"));
		} else {
		    tabbedPane.setIconAt(ind, RSCImages.empty);
						((JComponent)tabbedPane.getComponentAt(tabbedPane.indexOfComponent(diskPanel))).getAccessibleContext().setAccessibleDescription(RSCMessages.getMessage("empty"));
		}
		
		diskTable.repaint(); 
	    } 
	    else {
		if (diskShown == true) {
		    tabbedPane.removeTabAt(tabbedPane.indexOfTab(RSCMessages.getMessage("Internal Disks")));
		    diskShown = false;
		}
	    }

	    // PCI section. No setup call is made here, so updating pciModel needs the PCI tab to have
	    // been built by the constructor.
	    if (dm.getPlatformSupport(dm).isPcisSupported()) {

		int worstCase = 0;

		// For Loop over each PCI in Database
		for(int i = 0; i < numberOfPcis; ++i) {

		    String temp;

		    temp = RSCMessages.getMessage("Empty");

		    // The worst-case rules match the disk section: a present slot gives at least OK, and
		    // any failed slot gives FAILURE.
		    if (pci_devs[i].getPresent()) {

		    	if (worstCase < OK)
			    worstCase = OK;

		    	if (!pci_devs[i].getOkay()) {
			    temp = RSCMessages.getMessage("Failure");
			    worstCase = FAILURE;
		    	} else {
			    temp = RSCMessages.getMessage("OK");
		    	}
		    }

		    pciModel.setValueAt(new String(temp),i,1);
	    
		}

		int ind = tabbedPane.indexOfComponent(pciPanel);

		if(worstCase == FAILURE) {
		    tabbedPane.setIconAt(ind, RSCImages.failure);
						((JComponent)tabbedPane.getComponentAt(tabbedPane.indexOfComponent(pciPanel))).getAccessibleContext().setAccessibleDescription(RSCMessages.getMessage("failure"));
		} else if (worstCase == OK) {
		    tabbedPane.setIconAt(ind, RSCImages.ok);
						((JComponent)tabbedPane.getComponentAt(tabbedPane.indexOfComponent(pciPanel))).getAccessibleContext().setAccessibleDescription(RSCMessages.getMessage("ok"));
		} else {
		    tabbedPane.setIconAt(ind, RSCImages.empty);
						((JComponent)tabbedPane.getComponentAt(tabbedPane.indexOfComponent(pciPanel))).getAccessibleContext().setAccessibleDescription(RSCMessages.getMessage("empty"));
		}

		pciTable.repaint();
	    }
	}

        /**
         * Puts the unit combo box and its label back in their panels. Invalidating the outer panel
         * and validating the inner ones re-lays out the bottom rows without resizing the window.
         */
        public void addTempLabel() {
	    bottomPanel.add("West", tempBox);	
	    bottomPanel2.add("West", tempInLabel);	
	    bottomPanel3.invalidate();
	    bottomPanel.validate();
	    bottomPanel2.validate();
	    bottomPanel.repaint();
	    bottomPanel2.repaint();
        }
	
        /**
         * Takes the unit combo box and its label out of the bottom rows. It is called once at
         * construction and then by stateChanged when a tab other than CPUs or temperatures is
         * selected.
         */
        public void removeTempLabel() {
	    bottomPanel.remove(tempBox);	
	    bottomPanel2.remove(tempInLabel);	
	    bottomPanel3.invalidate();
	    bottomPanel.validate();
	    bottomPanel2.validate();
	    bottomPanel.repaint();
	    bottomPanel2.repaint();
        }

	
    /**
     * Chooses the tab to show from the requested tab value and, for the temperature and default
     * cases, from the icons set by setTabIconsAndDisplays. That method must therefore run first.
     */
    public void selectTab(int tab) {
	
	int tabIndex = tab;
	
	//Select correct tab
	switch (tabIndex) {
	// Temperature rank: 0 for the OK icon, 1 for warning, and 2 for any other icon, including
	// failure and empty.
	case DISPLAY_TEMPS:
	    
	    int tmpTemperatureStatus = 0;
	    
	    if (tabbedPane.getIconAt(tabbedPane.indexOfComponent(temperaturePanel)) != RSCImages.ok) {
		tmpTemperatureStatus = 1;
		
		if (tabbedPane.getIconAt(tabbedPane.indexOfComponent(temperaturePanel)) != RSCImages.warning) {
		    tmpTemperatureStatus = 2;
		}
	    }
	    
	    int tmpCpuStatus = 0;
	    
	    // CPU rank: 0 for the OK or empty icon, 1 for warning, and 2 for failure.
	    if (dm.getPlatformSupport(dm).isCpusSupported()) {
		if (tabbedPane.getIconAt(tabbedPane.indexOfComponent(cpuPanel)) != RSCImages.ok
		    && tabbedPane.getIconAt(tabbedPane.indexOfComponent(cpuPanel)) != RSCImages.empty) {
		    tmpCpuStatus = 1;
		    
		    if (tabbedPane.getIconAt(tabbedPane.indexOfComponent(cpuPanel))
			!= RSCImages.warning) {
			tmpCpuStatus = 2;
		    }
		}
	    }
	    
	    // Ties go to temperatures. For example, a temperature warning (1) and a CPU failure (2)
	    // select CPUs, while equal ranks select temperatures.
	    if (tmpTemperatureStatus >= tmpCpuStatus)
		tabbedPane.setSelectedComponent(temperaturePanel);
	    else
		tabbedPane.setSelectedComponent(cpuPanel);
	    
	    break;
	case DISPLAY_PS: 
	    tabbedPane.setSelectedComponent(powerSupplyPanel);
	    break;
	case DISPLAY_DISKS: 
	    tabbedPane.setSelectedComponent(diskPanel);
	    break;
	case DISPLAY_FANS:
	    tabbedPane.setSelectedComponent(fanPanel);
	    break;
	// Each supported group is marked 1 when its icon is neither OK nor empty. Temperatures are the
	// exception: they are marked for any icon other than OK, including empty.
	case DISPLAY_DEFAULT:
		// For default, we show the most problematic tab.
	    int cpuStatus = EMPTY;
	    int diskStatus = EMPTY;
	    int fanStatus = EMPTY;
	    int pciStatus = EMPTY;
	    int psStatus = EMPTY;
	    int tempStatus = EMPTY;

	    if (dm.getPlatformSupport(dm).isCpusSupported()) {
		if ((tabbedPane.getIconAt(tabbedPane.indexOfComponent(cpuPanel)) != RSCImages.ok) &&
		   (tabbedPane.getIconAt(tabbedPane.indexOfComponent(cpuPanel)) != RSCImages.empty))
		    cpuStatus = 1;
	    }
	    if (dm.getPlatformSupport(dm).isInternalDiskSupported()) {
		if ((tabbedPane.getIconAt(tabbedPane.indexOfComponent(diskPanel)) != RSCImages.ok) &&
		   (tabbedPane.getIconAt(tabbedPane.indexOfComponent(diskPanel)) != RSCImages.empty))
		    diskStatus = 1;
	    }
	    if (dm.getPlatformSupport(dm).isFansSupported()) {
		if ((tabbedPane.getIconAt(tabbedPane.indexOfComponent(fanPanel)) != RSCImages.ok) &&
		   (tabbedPane.getIconAt(tabbedPane.indexOfComponent(fanPanel)) != RSCImages.empty))
		    fanStatus = 1;
	    }
	    if (dm.getPlatformSupport(dm).isPcisSupported()) {
		if ((tabbedPane.getIconAt(tabbedPane.indexOfComponent(pciPanel)) != RSCImages.ok) &&
		   (tabbedPane.getIconAt(tabbedPane.indexOfComponent(pciPanel)) != RSCImages.empty))
		    pciStatus = 1;
	    }
	    if (dm.getPlatformSupport(dm).isPowerSuppliesSupported()) {
		if ((tabbedPane.getIconAt(tabbedPane.indexOfComponent(powerSupplyPanel)) != RSCImages.ok) &&
		   (tabbedPane.getIconAt(tabbedPane.indexOfComponent(powerSupplyPanel)) != RSCImages.empty))
		    psStatus = 1;
	    }
	    if (dm.getPlatformSupport(dm).isTemperaturesSupported()) {
		if (tabbedPane.getIconAt(tabbedPane.indexOfComponent(temperaturePanel)) != RSCImages.ok)
		    tempStatus = 1;
	    }

	    // With nothing marked, the first tab in the pane is shown.
	    if ((cpuStatus !=1) && (diskStatus !=1) && (fanStatus !=1) && (pciStatus !=1) &&
		(psStatus !=1) && (tempStatus !=1)) {
		tabbedPane.setSelectedIndex(0);
	    }
	    else {
	    	//First priority is temperatures
	    	if (tempStatus == 1) {
				//Then CPUs
				if (cpuStatus == 1) {
					// When both temperatures and CPUs are marked, temperatures win if their icon
					// is failure or the CPU icon is warning. Only a temperature warning together
					// with a CPU failure selects CPUs.
					if (tabbedPane.getIconAt(tabbedPane.indexOfComponent(temperaturePanel)) == RSCImages.failure || 
		    			tabbedPane.getIconAt(tabbedPane.indexOfComponent(cpuPanel)) == RSCImages.warning)
			    		tabbedPane.setSelectedComponent(temperaturePanel);
					else
			    		tabbedPane.setSelectedComponent(cpuPanel);
				} else
		    		tabbedPane.setSelectedComponent(temperaturePanel);
	    	} else {
				// Remaining priority after temperatures and CPUs: power supplies, then fans, then
				// disks, then PCIs.
				if (cpuStatus == 1) { 
		    		tabbedPane.setSelectedComponent(cpuPanel);
				} else {
		    		if (psStatus == 1) {
						tabbedPane.setSelectedComponent(powerSupplyPanel);
					} else {
						if (fanStatus == 1) {
							tabbedPane.setSelectedComponent(fanPanel);
						} else {
		    				if (diskStatus == 1) {
								tabbedPane.setSelectedComponent(diskPanel);
							} else {
								//Pick it if theres nothing else to show
								if (pciStatus == 1) {
									tabbedPane.setSelectedComponent(pciPanel);
								}
							}
						}
					}
				}
	    	}
	    }
	    break;
	default:
	    break;
	}
    }
	
    /**
     * Redraws the CPU and temperature bars from the data already held, without fetching, so a unit
     * change shows at once. It then stores the chosen unit.
     */
    public void refreshBars() {

	// Returns early during construction, before the bars exist.
	if (!readyToRefresh) {
	    return;
	}

	// CPU bars reuse the threshold rules of setupCPUPanel but are drawn with UNKNOWN status rather
	// than the status computed in setTabIconsAndDisplays.
	if (dm.getPlatformSupport(dm).isCpusSupported()) {
	    cpuBarPanel.invalidate();
	    for(int cpuIndex = 0; cpuIndex < numberOfCpus; ++cpuIndex) {

		// Get MAX/MINS for each os
		int lowshutdown;
		int lowthreshold;
		int highthreshold;
		int highshutdown;
		
		if (dm.getPlatformSupport(dm).isCpuDieLowShutdownSupported()) {
		    if (cpu_devs[cpuIndex].getDieLowShutdown() == Integer.MAX_VALUE) {
			lowshutdown = Integer.MAX_VALUE;
		    } 
		    else {
			lowshutdown = cpu_devs[cpuIndex].getDieLowShutdown();
		    }
		}
		else {
		    lowshutdown = Integer.MAX_VALUE;
		}
		
		if (dm.getPlatformSupport(dm).isCpuDieLowWarnSupported()) {
		    if (cpu_devs[cpuIndex].getDieLowWarn() == Integer.MAX_VALUE) {
			lowthreshold = Integer.MAX_VALUE;
		    } 
		    else {
			lowthreshold = cpu_devs[cpuIndex].getDieLowWarn();
		    }
		}
		else {
		    lowthreshold = Integer.MAX_VALUE;
		}
		
		if (dm.getPlatformSupport(dm).isCpuDieHighWarnSupported()) {
		    if (cpu_devs[cpuIndex].getDieHighWarn() == Integer.MAX_VALUE) {
			highthreshold = Integer.MAX_VALUE;
		    } 
		    else {
			highthreshold = cpu_devs[cpuIndex].getDieHighWarn();
		    }
		}
		else {
		    highthreshold = Integer.MAX_VALUE;
		}
		
		if (dm.getPlatformSupport(dm).isCpuDieHighShutdownSupported()) {
		    if (cpu_devs[cpuIndex].getDieHighShutdown() == Integer.MAX_VALUE) {
			highshutdown = Integer.MAX_VALUE;
		    } 
		    else {
			highshutdown = cpu_devs[cpuIndex].getDieHighShutdown();
		    }
		}
		else {
		    highshutdown = Integer.MAX_VALUE;
		}
	    
		String cpuNac = frontPanel.getProperty("rsc." + hosttype + ".cpu.nacname");
		if (cpuNac == null)
		    cpuNac = new String("CPU");

		cpuBars[cpuIndex].refresh(componentWidth, componentHeight, barWidth, barHeight,
					  lowshutdown,lowthreshold,
					  highthreshold,
					  highshutdown, 
					  cpu_devs[cpuIndex].getDieTemp(), 
					  scaleBottom, cpuBarTop(highshutdown), 
					  xOffset, yOffset,
					  cpuNac + Integer.toString(cpuIndex),
					  isCelcius(),
					  cpu_devs[cpuIndex].getPresent(),
					  UNKNOWN );
		// Each bar is validated and repainted right away so the new unit shows without waiting for
		// a layout pass.
		cpuBars[cpuIndex].validate();
		cpuBars[cpuIndex].repaint();
		cpuPanel.validate();
		cpuPanel.repaint();
	    }
	}

	// The temperature bar panel exists only when temperatures are supported, so it is checked for
	// null.
	if (temperatureBarPanel != null)
	    temperatureBarPanel.invalidate();

        // When temperatures are unsupported, getData leaves numberOfTemps at 0, so this loop never
        // uses the temperature bar array.
        for(int tempIndex = 0; tempIndex < numberOfTemps; ++tempIndex) {
	    if(hosttype.equals("e250"))
		temperatureBars[tempIndex].refresh(componentWidth, componentHeight, barWidth, barHeight,
		    temps[tempIndex].getLowShutdownThreshold(),
		    temps[tempIndex].getLowWarningThreshold(), 
		    temps[tempIndex].getHighWarningThreshold(), 
		    temps[tempIndex].getHighShutdownThreshold(), 
		    temps[tempIndex].getDegreesCelcius(), 
		    scaleBottom, scaleTop, 
		    tempXOffset, yOffset,
		    temps[tempIndex].getDescription(), isCelcius(), true, UNKNOWN );
            
	    else
		temperatureBars[tempIndex].refresh(componentWidth, componentHeight, barWidth, barHeight,
		    temps[tempIndex].getLowShutdownThreshold(),
		    temps[tempIndex].getLowWarningThreshold(), 
		    temps[tempIndex].getHighWarningThreshold(), 
		    temps[tempIndex].getHighShutdownThreshold(), 
		    temps[tempIndex].getDegreesCelcius(), 
		    scaleBottom, temps[tempIndex].getHighShutdownThreshold() + 20, 
		    tempXOffset, yOffset,
		    temps[tempIndex].getDescription(), isCelcius(), true, UNKNOWN );

	    temperatureBars[tempIndex].validate();
	    temperatureBars[tempIndex].repaint();
	    temperaturePanel.validate();
	    temperaturePanel.repaint();
	}
	
	// Saves the selected item's text. The constructor reads this key back and checks its first
	// letter for 'f' to restore Fahrenheit.
	RSCProperties.setProperty("rsc.env.tempmetric",tempBox.getSelectedItem().toString());
    }

    /**
     * Shows the unit selector only while the CPU or temperature tab is selected, because only
     * those tabs show temperatures. The comboBoxVisible flag makes addTempLabel and
     * removeTempLabel run only when visibility changes.
     */
    public void stateChanged(ChangeEvent ce) {

        if ((cpuPanel != null && cpuPanel.equals((JPanel)tabbedPane.getSelectedComponent())) || (temperaturePanel != null && temperaturePanel.equals((JPanel)tabbedPane.getSelectedComponent()))) {
	    if (!(comboBoxVisible)) {
	        addTempLabel();
                comboBoxVisible = true;
	    }
	}
        else {
	    if(comboBoxVisible) {
	        removeTempLabel();
	        comboBoxVisible = false;
	    }
	}
    }

    /**
     * KeyListener needs all three methods; only keyPressed acts.
     */
    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
    }

    /**
     * Escape closes the window through dispose, which also stops the polling thread.
     */
    public void keyPressed(KeyEvent e) {
	int key = e.getKeyCode();

	if ( key == KeyEvent.VK_ESCAPE )
	    this.dispose(); 
    }


    /**
     * Dispatches by event source: Close disposes the window, Help opens the help document named by
     * "rsc.doc.envhelp", Refresh re-reads the data, and the unit combo box redraws the bars.
     */
    public void actionPerformed(ActionEvent event) {
	
	Object source = event.getSource();

	// close button pressed
	if (source == close) {
	    this.dispose();
	}
	// help button pressed, request help
	else if (source == help) {

	    // The wait cursor stays on while the help call runs and is then restored.
	    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	    RSCUtilities.showHelp(RSCProperties.getProperty("rsc.doc.envhelp"));
	    setCursor(Cursor.getDefaultCursor());
	}

	//refresh button pressed - contact server
	else if (source == refresh) {

	    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

	    // Refresh runs on the event thread, so the wait cursor stays until the data is fetched and
	    // the tabs are redrawn.
	    try {
		refreshDisplay();
	    }
	    catch (Exception e1) {
		// handleException reports the failure first. Codes above 2 are also passed to the matching
		// registered RSCExceptionHandler when one exists.
		int code = RSCUtilities.handleException(e1, this);
		if (code > 2) {
		    setCursor(Cursor.getDefaultCursor());
		    RSCExceptionHandler ex = RSCUtilities.findRSCExceptionHandler(code);
		    if (ex != null)
			ex.handleRSCException(new RSCException(e1.toString(),code));
		}
	    }

	    // The cursor is restored on both the success and the failure path.
	    setCursor(Cursor.getDefaultCursor());
	} else if (source == tempBox) {
	    refreshBars();
	}
    }
}
