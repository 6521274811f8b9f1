/*
 * Builds and runs the main window of a client for a remote system-control card, usable as an
 * applet or, through main, as an application. A login panel is shown first; after a successful
 * login, a main panel with an action tree, a help pane, a front-panel picture and an optional
 * battery panel replaces it. doLogin gets a session manager and hands the login to a LoginThread,
 * waiting up to three seconds before showing a cancellable Connecting dialog, and that thread ends
 * in completeLogin on success. completeLogin registers this object for dm's property changes and
 * alerts; the show methods, updateBattery and the about dialog all read that shared device
 * manager, so they assume a login. doLogout reverses this, disposing the secondary windows and
 * restoring the login panel, while errors become severities passed to the handler registered for
 * them, which here means a card reset for 4 and a logout for 3 or 5.
 */
package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.ssp.BaseSSPDeviceManager;
import com.sun.rsc.internal.ssp.SSPAccessDeniedException;
import com.sun.rsc.internal.ssp.SSPAlertEvent;
import com.sun.rsc.internal.ssp.SSPAlertListener;
import com.sun.rsc.internal.ssp.SSPDeviceManager;
import com.sun.rsc.internal.ssp.SSPDeviceNotRespondingException;
import com.sun.rsc.internal.ssp.SSPHostNotRespondingException;
import com.sun.rsc.internal.ssp.SSPInvalidDataOnDeviceException;
import com.sun.rsc.internal.ssp.SSPInvalidHostException;
import com.sun.rsc.internal.ssp.SSPInvalidParameterException;
import com.sun.rsc.internal.ssp.SSPNoSessionListenerException;
import com.sun.rsc.internal.ssp.SSPOperationNotSupportedException;
import com.sun.rsc.internal.ssp.SSPPermissions;
import com.sun.rsc.internal.ssp.SSPServerNotSupportedException;
import com.sun.rsc.internal.ssp.SSPSessionActiveException;
import com.sun.rsc.internal.ssp.SSPSessionEvent;
import com.sun.rsc.internal.ssp.SSPSessionFactory;
import com.sun.rsc.internal.ssp.SSPSessionInactiveException;
import com.sun.rsc.internal.ssp.SSPSessionLimitException;
import com.sun.rsc.internal.ssp.SSPSessionListener;
import com.sun.rsc.internal.ssp.SSPSessionManager;
import com.sun.rsc.internal.ssp.SSPSessionTypeNotSupportedException;
import com.sun.rsc.internal.ssp.SSPUser;
import com.sun.rsc.internal.ssp.SSPVersionData;
import com.sun.rsc.internal.util.AlertHandler;
import com.sun.rsc.internal.util.ColumnLayout;
import com.sun.rsc.internal.util.FrontPanelPicture;
import com.sun.rsc.internal.util.LAYOUT_ALIGNMENT;
import com.sun.rsc.internal.util.MutableBoolean;
import com.sun.rsc.internal.util.RSCDebug;
import com.sun.rsc.internal.util.RSCException;
import com.sun.rsc.internal.util.RSCExceptionHandler;
import com.sun.rsc.internal.util.RSCImages;
import com.sun.rsc.internal.util.RSCMessages;
import com.sun.rsc.internal.util.RSCProperties;
import com.sun.rsc.internal.util.RSCUtilities;
import com.sun.rsc.internal.util.RowLayout;
import com.sun.rsc.internal.util.TextPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;

/**
 * This class represents the home page of the GUI.
 *
 */

public class HomePage extends JApplet implements RSCExceptionHandler, SSPSessionListener, PropertyChangeListener, HyperlinkListener, SSPAlertListener {
    public static String sccs_id = "@(#)HomePage.java 1.157 04/10/21 SMI";

    // strings for the buttons
    protected static final String exitText    = RSCMessages.getMessage("  Exit  ");
    /**
     * The bar button shows exitText while the login panel is up and logoutText after
     * completeLogin; doLogout switches it back to exitText.
     */
    protected static final String logoutText = RSCMessages.getMessage("Log Out");

    public static final int BATTERY_IN_USE_UPDATE_RATE = 600000; //battery updates 10 min (ms) while in use
    public static final int BATTERY_NOT_IN_USE_UPDATE_RATE = 60000; //battery updates 1 min (ms) not in use

    public static final int TEXT_PANEL_SERVER_NAME = 0;
    public static final int TEXT_PANEL_VERSION     = 1;
    /**
     * Colour code given to the battery bar when the battery is not supplying power, whatever its
     * voltage; it is also the bar's starting code in the constructor.
     */
    public static final int    DISABLED                   = 999;

    /**
     * Formatted once in the constructor from the GUI version; it is shown in the bar at start-up
     * and passed to the bar again by doLogout.
     */
    public static String versionString;

    /**
     * Reset to true by doLogin and doLogout. LoginThread clears it when it retries an invalid host
     * with -rsc appended, so that retry happens at most once per login; a later success then shows
     * the logged-on notice naming the altered host.
     */
    public  boolean       tryagain   = true;
    /**
     * Limits the connection-failed dialog in the invalid-host path to one showing per login, even
     * though the retry runs the same code a second time.
     */
    public  boolean       tryagain2  = true;
    /**
     * Name of the user who started the current login; the user-administration window's close
     * handler looks it up again so permission changes made there take effect.
     */
    public  String      globalUserName;
    public  JEditorPane contextHelpPane;
    /**
     * Thread running a HomePageTimer, started by completeLogin; doLogout clears this field,
     * interrupts the thread and waits for it to end.
     */
    public  Thread timer;
    /**
     * Filled from dm.getSystemType() during completeLogin and empty until then.
     */
    public  String hosttype = "";

    /**
     * Preferred size of the login panel, captured at the end of the constructor; doLogout resets
     * the banner and bar widths to its width.
     */
    protected Dimension        defaultDim;
    /**
     * True between addBattery and removeBattery.
     */
    protected boolean          batteryPanelPresent = false;
    protected String machine; // RSC name (or ip address) to which you are logging in
    protected JApplet applet; // this applet, or null when run as an application
    /**
     * Set through setFrame and null until then; dialogs are parented to it, completeLogin packs it
     * and quit closes it.
     */
    protected HomePageFrame frame = null;
    protected Login login;
    protected JPanel subPanel;
    protected JLabel label;
    protected RSCBar bar;
    protected JDialog connectDialog = null;
    /**
     * True while doLogin may still build the Connecting dialog. Both doLogin and LoginThread lock
     * on it, and it is set false once the dialog has been built or is no longer needed.
     */
    protected Boolean dialogState = new Boolean(false);

    // battery panel components
    protected JLabel          batteryLabel;
    protected JLabel          batteryLabel2;
    protected JPanel          batteryPanel;
    protected JPanel batteryPanel2;
    protected RSCBattery batteryBar;
    /**
     * Battery charge as a whole percentage of the range between the device's minimum and maximum
     * battery values, computed in updateBattery.
     */
    protected int             batteryPower;

    // PANEL COMPONENTS
    protected JPanel           right;
    protected FrontPanelPicture  frontPanel;
    protected TextPanel          help;
    protected MainMenu           menu;
    protected JPanel           bottom;
    protected JPanel banner;
    protected RSCBanner  newBanner;
    /**
     * In this class only log windows are added, in showLogFrame; doLogout disposes every visible
     * entry and then empties it.
     */
    protected Vector windowVector = new Vector(); // Vector of Window's associated with this application

    /**
     * Environmental status window. Its window-closed listener sets this back to null, so a dispose
     * elsewhere also clears it.
     */
    protected EnvironmentalStatus env = null;
    protected BootmodeFrame    bootmode = null;
    protected UserAdminFrame users = null;
    protected AlertFrame       alerttg = null;
    protected EthernetFrame    nettg = null;
    protected SerialFrame      serialtg = null;

    /**
     * Static, so the most recently constructed HomePage decides whether openHostConsole asks the
     * browser or launches telnet itself.
     */
    protected static boolean isApplet = true;

    /**
     * Device manager of the logged-in session, set by LoginThread and cleared by doLogout,
     * sessionTerminated or a failed login. Most actions use it without a null check, so they are
     * meant to run only after a login.
     */
    protected SSPDeviceManager dm = null;
    /**
     * Session manager obtained in doLogin; on a failed login it is released or logged out, and
     * doLogout logs it out.
     */
    protected SSPSessionManager sm = null;
    /**
     * Alert listener registered with dm beside this object in completeLogin and removed again in
     * doLogout.
     */
    protected AlertHandler alert = null;

    /**
     * Localized titles kept in step with logWindows: showLogFrame matches the caller's string
     * against them, and the matching index is what LogFrame receives.
     */
    private final String logNames[] = {
        RSCMessages.getMessage("Console Run Log"),
            RSCMessages.getMessage("Console Boot Log"),
            RSCMessages.getMessage("Original Console Run Log"),
            RSCMessages.getMessage("Original Console Boot Log"),
            RSCMessages.getMessage("RSC Event Log")
            };
    /**
     * One open window per log, or null. A non-null entry is brought forward instead of being
     * rebuilt.
     */
    private LogFrame logWindows[] = {null, null, null, null, null};


    /**
     * Application entry point: the false argument leaves applet null, and the new HomePage is
     * handed to a new HomePageFrame.
     */
    public static void main( String[] args ) {
        new HomePageFrame(new HomePage(false));
    }

    /**
     * Used when loaded as an applet; isApplet becomes true and applet refers to this object.
     */
    public HomePage(){
        this(true);
    }

    /**
     * Loads properties, checks the Java version, registers this object as exception handler, sets
     * the look and feel, and builds both the login panel, shown at once, and subPanel, which stays
     * off screen until completeLogin swaps it in. It must run before init and doLogin, which use
     * login, bar and menu.
     */
    public HomePage(boolean isApp){
        isApplet = isApp;
        if (isApplet)
            applet = this;
        else
            applet = null;

        // Set the applet reference in RSCUtilities
        RSCUtilities.setApplet(applet);
        // Make sure the properties files are loaded for the client
        try {
            RSCProperties.initialize(applet);
        } catch (Exception e) {
            // we cannot load the properties file - exit immediately
            RSCUtilities.showMessageDialog(this,
                                           RSCMessages.getMessage("Can't load properties file. Cannot Continue."),
                                           RSCMessages.getMessage("Missing Properties File"),
                                           JOptionPane.ERROR_MESSAGE);
            // Missing properties are fatal. With a true argument (the applet constructor) the
            // constructor simply returns with nothing built; with false (main) the process exits
            // with status 1.
            if (isApp)
                return;
            else
                System.exit(1);
        }

        // Check the flags in RSCDebug and either on or off based on them
        RSCDebug.initialize();

        // Make sure the RSC client is running in a correct Java Runtime Environment
        String javaVer = System.getProperty("java.version");
        // Tokens are split on dot, underscore and dash. For example, 1.3.0_01 gives 1, 3, 0 and 01
        // and is accepted, while 1.2.2 fails because its second part is below 3. A first part
        // above 1, such as 11.0.2, is accepted without reading further tokens.
        StringTokenizer toke = new StringTokenizer(javaVer, "._-");
        int t0, t1, t2, t3;
        t0 = t1 = t2 = t3 = 0;
        boolean goodVer = true;
        // Any token that does not parse as an integer, such as a letter suffix after a dot, lands
        // in the catch below and marks the version as bad.
        try {
            t0 = Integer.parseInt(toke.nextToken());
            if (t0 == 1)
                t1 = Integer.parseInt(toke.nextToken());
            if (t0 < 1) {
                goodVer = false;
            } else if (t0 == 1) {
                if (t1 < 3) {
                    goodVer = false;
                } else if (t1 == 3) {
                    if (toke.hasMoreTokens())
                        t2 = Integer.parseInt(toke.nextToken());
                    if (t2 < 0) {
                        goodVer = false;
                    } else if (t2 == 0) {
                        if (toke.hasMoreTokens())
                            t3 = Integer.parseInt(toke.nextToken());
                        if (t3 < 0) {
                            goodVer = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            RSCDebug.debug(e);
            goodVer = false;
        }

        if (!goodVer) {
            RSCDebug.debug("Java version check failed", 2);
            RSCDebug.debugSupport("Current version: " + javaVer, 3);
            TextPanel infoText = new TextPanel();
            infoText.setMaxWidth(300);
            infoText.addText(RSCMessages.getMessage("Sun(TM) Remote System Control requires Java version 1.3.0 " +
                                                    "or greater."));
            infoText.addBreak();
            infoText.addText(RSCMessages.getMessage("Please upgrade your version of Java and restart RSC."));
            RSCUtilities.showMessageDialog(this,
                                           infoText,
                                           RSCMessages.getMessage("Incorrect Java Version"),
                                           JOptionPane.ERROR_MESSAGE);
            // Exits with status 2 in both applet and application mode, after the user dismisses
            // the dialog.
            System.exit(2);
        }


        // Register our exception handler.
        RSCUtilities.registerRSCExceptionHandler(this, RSCUtilities.SEVERITY_UNKNOWN);
        // Registered for three severities so that RSCUtilities.findRSCExceptionHandler can return
        // this object; handleRSCException then acts only on severities 3, 4 and 5.
        RSCUtilities.registerRSCExceptionHandler(this, RSCUtilities.SEVERITY_LOGOUT);
        RSCUtilities.registerRSCExceptionHandler(this, RSCUtilities.SEVERITY_RESET_RSC);

        // Set the look and feel
        try {
            // The rsc.lookandfeel property names a look-and-feel class, and without it the
            // cross-platform one is used. Under Metal, the theme class named by rsc.theme.class is
            // installed and the look and feel is set again so the theme applies. Any failure
            // leaves the defaults in place.
            String LnFClassName = RSCProperties.getProperty("rsc.lookandfeel");
            if (LnFClassName == null)
                LnFClassName = UIManager.getCrossPlatformLookAndFeelClassName();
            UIManager.setLookAndFeel(LnFClassName);
            if (UIManager.getLookAndFeel() instanceof javax.swing.plaf.metal.MetalLookAndFeel) {
                MetalTheme theme = (MetalTheme)Class.forName(RSCProperties.getProperty("rsc.theme.class")).newInstance();
                MetalLookAndFeel.setCurrentTheme(theme);
                UIManager.setLookAndFeel(UIManager.getLookAndFeel());
            }
        } catch (Exception e) { // couldn't set L&F -- use defaults
        }

        //Construct frames that appear in the Browser
        Container cont = this.getContentPane();
        cont.setLayout( new BorderLayout(0,0) );


        // Put banner and status bar at top.
        banner = new JPanel();
        banner.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 0, 0));
        newBanner = new RSCBanner();
        newBanner.setPreferredSize(RSCProperties.getSize("rsc.main.titleimagesize"));
        newBanner.getAccessibleContext().setAccessibleDescription(RSCMessages.getMessage("Sun TM Remote System Control"));
        banner.add(newBanner);
        versionString =
            RSCMessages.getFormattedMessage("Version {0}", RSCUtilities.getGUIVersion());
        // The bar starts with the version string and, once setButtonText runs below, an Exit
        // button; completeLogin and doLogout later change its domain text and button label.
        bar = new RSCBar(this, versionString);
        banner.add(bar);
        banner.add(Box.createVerticalStrut(10));
        cont.add("North", banner);

        //Construct panel that goes in cont's center pane
        subPanel = new JPanel();
        // subPanel holds the tree and help pane on the left and the front panel on the right. It
        // is fully built here but added to the content pane only by completeLogin.
        subPanel.setLayout(new RowLayout());

        // Construct sub panels
        JPanel leftPanel = new JPanel();
        leftPanel.setLayout(new ColumnLayout());
        Color backgroundColor = subPanel.getBackground();

        //Construct the panel that holds the JTree on subPanel's left
        JPanel treePanel = new JPanel();
        treePanel.setLayout(new BorderLayout());

        // create the battery panels
        batteryLabel = new JLabel(RSCMessages.getMessage("Power Source: "));
        batteryLabel2 = new JLabel(RSCMessages.getMessage("Backup Battery Status: "));
        batteryPanel  = new JPanel();
        batteryPanel.setPreferredSize(new Dimension(80, 34));
        // Starts with the DISABLED colour code; updateBattery refreshes it with the same first
        // four arguments plus a computed colour code and percentage.
        batteryBar  = new RSCBattery(90, 17, 95, 15, DISABLED, 97);
        batteryPanel2 = new JPanel();
        batteryPanel2.setLayout(new RowLayout(LAYOUT_ALIGNMENT.LEFT, 0,0));

        batteryPanel2.add(batteryLabel2);
        batteryPanel2.add(batteryBar);
        batteryPanel.setBorder(BorderFactory.createEmptyBorder(0, 14, 0, 0));
        batteryPanel.setLayout(new GridLayout(2,1,0,0));
        batteryPanel.add(batteryLabel);
        batteryPanel.add(batteryPanel2);

        menu = new MainMenu(this);
        menu.setShowsRootHandles(true);
        menu.getAccessibleContext().setAccessibleDescription(RSCMessages.getMessage("Actions"));

        // The battery panel is added during login, once the platform
        // is known to support it.

        treePanel.add("Center", new JScrollPane(menu));
        treePanel.setPreferredSize(RSCProperties.getSize("rsc.main.treesize"));
        leftPanel.add(treePanel);

        // Construct the help part of the left side of the screen
        bottom     = new JPanel();
        bottom.setLayout(new BorderLayout());
        bottom.setBorder( BorderFactory.createEtchedBorder() );

        // Construct help pane
        contextHelpPane = new JEditorPane("text/html",
            "Select an item in the tree to get more information about it. " +
            "Double-click a folder to expand or collapse it.");

        contextHelpPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        contextHelpPane.setEditable(false);
        // Links in help text go to hyperlinkUpdate. The pane takes the panel's background and does
        // not request focus when clicked, so keyboard focus stays in the tree.
        contextHelpPane.addHyperlinkListener(this);
        contextHelpPane.setBackground(backgroundColor);
        contextHelpPane.setRequestFocusEnabled(false);
        showHelp(
                 "Select an item in the tree to get more information about it. " +
                 "Double-click a folder to expand or collapse it.");
        bottom.add ("Center", contextHelpPane);
        JPanel Buttons = new JPanel();
        Buttons.setLayout(new FlowLayout());
        bottom.setPreferredSize(RSCProperties.getSize("rsc.main.help.panelsize"));

        leftPanel.add(bottom);

        // Construct and add a panel for the right that holds the frontPanel
        // and the battery panel.
        right = new JPanel();
        right.setLayout( new BorderLayout(0,0 ) );

        subPanel.add(leftPanel);

        // The picture sends its actions through the menu's listener, and the menu listens to the
        // picture's property changes, so picture clicks and tree selections share one dispatch
        // path.
        frontPanel = new FrontPanelPicture(menu.getActionListener());
        frontPanel.addPropertyChangeListener(menu);
        right.add("North", frontPanel);
        frontPanel.getAccessibleContext().setAccessibleName(
                RSCMessages.getMessage("The server's front panel"));

        subPanel.add(right);
        // The login panel fills the centre first; its preferred size, recorded next, is what
        // doLogout restores widths to.
        cont.add("Center", login = new Login(this));
        defaultDim = new Dimension(login.getPreferredSize());
        bar.setButtonText(exitText);
        menu.setSelectionRow(0);
    }

    /**
     * The link's description string, not a resolved URL, is handed to RSCUtilities.showHelp under
     * a busy cursor; entering and leaving a link switch the hand cursor on and off.
     */
    public void hyperlinkUpdate(HyperlinkEvent e) {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            setBusyCursor(true);
            RSCUtilities.showHelp(e.getDescription());
            setBusyCursor(false);
        }
        else if (e.getEventType() == HyperlinkEvent.EventType.ENTERED)
            setHandCursor(true);
        else if (e.getEventType() == HyperlinkEvent.EventType.EXITED)
            setHandCursor(false);
    }

    /**
     * Reacts only to EnvironmentAvailable changes from dm; updateBattery labels 3 as backup
     * battery and 2 as 5V standby power. Leaving 1 hides front-panel popups, entering 3 also stops
     * front-panel monitoring, and leaving 3 restarts it, while 2 to 1 refreshes the panel's
     * variables. Each listed transition then refreshes the battery panel, and an unchanged value
     * or one outside 1 to 3 does nothing.
     */
    public void propertyChange(PropertyChangeEvent pce) {
        try {
            if (pce.getPropertyName()
                .equals("EnvironmentAvailable")) {
                int oldVal = ((Integer)pce.getOldValue()).intValue();
                int newVal = ((Integer)pce.getNewValue()).intValue();
                if (oldVal == 1) {
                    if (newVal == 2) {
                        frontPanel.hideAllPopups();
                        updateBattery();
                    }
                    else if (newVal == 3) {
                        frontPanel.hideAllPopups();
                        frontPanel.stopMonitoring();
                        updateBattery();
                    }
                }
                else if (oldVal == 2) {
                    if (newVal == 1) {
                        frontPanel.updateVariables();
                        updateBattery();
                    }
                    else if (newVal == 3) {
                        frontPanel.hideAllPopups();
                        frontPanel.stopMonitoring();
                        updateBattery();
                    }
                }
                else if (oldVal == 3) {
                    if (newVal == 1) {
                        frontPanel.startMonitoring();
                        updateBattery();
                    }
                    else if (newVal == 2) {
                        frontPanel.startMonitoring();
                        updateBattery();
                    }
                }
            }
        } catch (RSCException rsce) {
            // The RSCException comes from updateBattery. Severities above 2 go to the handler
            // registered for them, or to this object when none is registered, and lower ones are
            // dropped.
            int type = rsce.getSeverity();
            if (type > 2) {
                RSCExceptionHandler rsceh = RSCUtilities.findRSCExceptionHandler(type);
                if (rsceh != null)
                    rsceh.handleRSCException(rsce);
                else
                    handleRSCException(rsce);
            }
        }
    }

    /**
     * Places the battery panel under the front panel and lays the right side out again;
     * LoginThread calls it when the platform supports a battery.
     */
    public void addBattery() {
        right.add ("South", batteryPanel);
        batteryPanelPresent = true;
        batteryPanel.invalidate();
        right.validate();
        right.repaint();
    }

    /**
     * doLogout calls this whether or not the panel was added; Container.remove leaves the
     * container unchanged when the panel is not its child.
     */
    public void removeBattery() {
        right.remove(batteryPanel);
        batteryPanelPresent = false;
        batteryPanel.invalidate();
        right.validate();
        right.repaint();
    }


    /**
     * Refreshes the battery labels, tooltip, accessible description and bar from dm. It returns at
     * once when no device manager is set or the platform reports no battery support. It is called
     * after login and on each environment-availability change.
     */
    public void updateBattery () throws RSCException {

        int rateOfComplianceColor;

        if (dm == null)
            return;

        if (! dm.getPlatformSupport(dm).isBatterySupported())
            return;

        try {
            // The power-source label changes only on platforms that report environment
            // availability; elsewhere it keeps its previous text.
            if (dm.getPlatformSupport(dm).isEnvironmentAvailableSupported()) {
                int envAvail = dm.getEnvironmentAvailable();
                if (envAvail == 3) {
                    batteryLabel.setText(RSCMessages.getMessage("Power Source: Backup Battery"));
                } else if (envAvail == 2) {
                    batteryLabel.setText(RSCMessages.getMessage("Power Source: 5V Standby Power"));
                } else {
                    batteryLabel.setText(RSCMessages.getMessage("Power Source: Normal System Power"));
                }
            }
            String statusOfBattery ;
            float batteryMinValue = dm.getBatteryMinValue();
            float batteryMaxValue = dm.getBatteryMaxValue();

            // The first three digits of the status integer become the voltage text, so 365 reads
            // 3.65 Volts. A status with fewer than three digits throws in charAt and ends in the
            // catch below.
            statusOfBattery = Integer.toString(dm.getBatteryStatus());
            batteryLabel2.setText(RSCMessages.getFormattedMessage("Backup Battery Voltage: {0}.{1}{2} Volts",
                                                                  new Character(statusOfBattery.charAt(0)),
                                                                  new Character(statusOfBattery.charAt(1)),
                                                                  new Character(statusOfBattery.charAt(2))));

            float batteryValue = dm.getBatteryStatus();
            float batteryCritical = dm.getBatteryLowCriticalThreshold();
            float batteryWarning = dm.getBatteryLowWarnThreshold();

            // Truncated percentage of the min-to-max range: with min 300, max 400 and status 365
            // the bar gets 65.
            batteryPower = (int)(((batteryValue - batteryMinValue)
                                  /(batteryMaxValue - batteryMinValue))*100);
            // Above the warning threshold the battery is OK, at or below the critical threshold it
            // is critical, and in between it is a warning. Colour codes 1, 2 and 3 are used only
            // while availability is 3, the backup-battery state; otherwise the bar gets DISABLED
            // and the status appears only in the text.
            if (batteryValue > batteryWarning) {
                if (dm.getEnvironmentAvailable() == 3) {
                    //battery in use
                    rateOfComplianceColor = 1;
                    batteryBar.getAccessibleContext().setAccessibleDescription(
                                                                               RSCMessages.getMessage("Battery in use. Status: OK"));
                    batteryBar.setToolTipText(RSCMessages.getMessage("Battery in use. Status: OK"));
                } else {
                    //battery supplying no power
                    rateOfComplianceColor = DISABLED;
                    batteryBar.getAccessibleContext().setAccessibleDescription(
                                                                               RSCMessages.getMessage("Battery not in use. Status: OK"));
                    batteryBar.setToolTipText(RSCMessages.getMessage("Battery not in use. Status: OK"));
                }
            } else if (batteryValue <= batteryCritical) {
                if (dm.getEnvironmentAvailable() == 3) {
                    //battery in use
                    rateOfComplianceColor = 3;
                    batteryBar.getAccessibleContext().setAccessibleDescription(
                                                                               RSCMessages.getMessage("Battery in use. Status: Critically low voltage"));
                    batteryBar.setToolTipText(RSCMessages.getMessage("Battery in use "+
                                                                     "Status: Critically low voltage"));
                } else {
                    //battery supplying no power
                    rateOfComplianceColor = DISABLED;
                    batteryBar.getAccessibleContext().setAccessibleDescription(
                                                                               RSCMessages.getMessage("Battery not in use. Status: Critically low voltage"));
                    batteryBar.setToolTipText(RSCMessages.getMessage("Battery not in use. " +
                                                                     "Status: Critically low voltage"));
                }
            } else {
                if (dm.getEnvironmentAvailable() == 3) {
                    //battery in use
                    rateOfComplianceColor = 2;
                    batteryBar.getAccessibleContext().setAccessibleDescription(
                                                                               RSCMessages.getMessage("Battery in use. Status: Low voltage warning"));
                    batteryBar.setToolTipText(RSCMessages.getMessage("Battery in use. " +
                                                                     "Status: Low voltage warning"));
                } else {
                    //battery supplying no power
                    rateOfComplianceColor = DISABLED;
                    batteryBar.getAccessibleContext().setAccessibleDescription(
                                                                               RSCMessages.getMessage("Battery not in use. Status: Low voltage warning"));
                    batteryBar.setToolTipText(RSCMessages.getMessage("Battery not in use. " +
                                                                     "Status: Low voltage warning"));
                }
            }
            batteryBar.refresh(90, 17, 95, 15, rateOfComplianceColor,
                               batteryPower);
        } catch (Exception ioe) {
            // Errors are mapped to a severity. Above 2 they reach the registered handler as a new
            // RSCException, and if none is registered nothing more happens here; lower severities
            // stop after handleException.
            int type = RSCUtilities.handleException(ioe, this);
            if (type > 2) {
                RSCExceptionHandler rsceh = RSCUtilities.findRSCExceptionHandler(type);
                if (rsceh != null)
                    rsceh.handleRSCException(new RSCException(ioe.toString(), type));
            }
        }
    }

    /**
     * Lists the server types this client has platform files for, in a message dialog with the
     * given title and message type. A subdirectory of platform-files, resolved against the working
     * directory, counts only when it holds a readable platform.properties and
     * supportedfeatures.txt. Its display name comes from the properties file.
     */
    public void displaySupportedServers(String title, int type) {
        String suppServ[];
        String platDirs[];
        String filePrefix = "rsc";
        String line;

        String fileSep = System.getProperty("file.separator");
        String pathPrefix = "platform-files" + fileSep;
        // File.list returns null when the directory is missing or cannot be read; the empty array
        // then yields a dialog with the text but no list items.
        platDirs = (new File(pathPrefix)).list();
        if (platDirs == null)
            platDirs = new String[0];
        // Every slot starts empty so the insertion below can compare against it; slots that stay
        // empty are skipped when the list is shown.
        suppServ = new String[platDirs.length];
        for (int i = 0; i < platDirs.length; i++)
            suppServ[i] = "";

        File propFile;
        String propFilePath;
        File featFile;
        String featFilePath;
        InputStreamReader propStream;
        BufferedReader bufReader;
        String serverName = "";
        String serverNameProp = "";
        for (int i = 0; i < platDirs.length; i++) {
            serverName = "";
            serverNameProp = "";
            pathPrefix = "platform-files" + fileSep;
            featFilePath = pathPrefix + platDirs[i] + fileSep + "supportedfeatures.txt";
            propFilePath = pathPrefix + platDirs[i] + fileSep + "platform.properties";
            try {
                propFile = new File(propFilePath);
                featFile = new File(featFilePath);
                if (!propFile.canRead() || !featFile.canRead()) {
                    continue;
                } else {
                    // Read the serverName from the name lines at the start
                    // of the .properties file
                    propStream = new FileReader(propFilePath);
                    bufReader = new BufferedReader(propStream);
                    // If the server names aren't set I don't want to include it in the
                    // list for dialog
                    try {
                        // Keeps reading while lines contain the rsc.<dir>.name key, remembering
                        // the last such line, and stops at the first line without it, so name
                        // lines must open the file. For example, rsc.foo.name=Foo Server gives Foo
                        // Server. With no matching line, serverNameProp stays empty and the
                        // substring yields an empty name that is never listed.
                        while ((line = bufReader.readLine()) != null
                               && line.indexOf(filePrefix + "." + platDirs[i] + ".name") != -1)
                            serverNameProp = line;
                        propStream.close();
                        // Need to strip off all but the serverName
                        serverName = serverNameProp.substring(serverNameProp.indexOf("=") + 1);
                    } catch (IOException ioe) {
                        propStream.close();
                        continue;
                    }
                }

                // This will place the servers into alphabetical order
                String temp;
                // Inserts serverName into suppServ[0..i] in descending, case-insensitive order by
                // carrying the smaller value forward. Adding B, then A, then C gives B, A and then
                // C, B, A. Empty strings sort lowest, so slots left by skipped directories end up
                // at the back.
                int x = i;
                for (int k = 0; k <= x; k++) {
                    // 0 means these are equal
                    if (serverName.compareToIgnoreCase(suppServ[k]) > 0) {
                        temp = suppServ[k];
                        suppServ[k] = serverName;
                        serverName = temp;
                    }
                }

            } catch (FileNotFoundException fnfe) {
                // Supress this error -- If we are missing a file then
                // we don't include it in the list of supported servers
                continue;
            } catch (IOException ioe) {
                // Surpress the error for now as well
                continue;
            }
        }

        TextPanel infoText = new TextPanel();
        infoText.setMaxWidth(300);
        infoText.addText(RSCMessages.getMessage("This version of Sun(TM) Remote System Control is able to monitor the following types of servers:"));
        infoText.addBreak();

        // Walking the array backwards turns the descending order into ascending order on screen.
        for (int j = suppServ.length - 1; j >= 0; j--) {
            if (!suppServ[j].equals(""))
                infoText.addListItem(suppServ[j]);
        }
        infoText.addBreak();
        infoText.addText(RSCMessages.getMessage("To monitor a server type that supports RSC not listed " +
                                                "above, you must install or reinstall a version of the GUI " +
                                                "that supports that server type. You can download the latest " +
                                                "version of RSC from this Web site: " +
                                                "http://www.sun.com/servers/rsc.html"));
        RSCUtilities.showMessageDialog(frame,
                                       infoText,
                                       title, type);
    }

    /**
     * Applet start-up step called after construction: the shared images are loaded before the
     * login panel initializes.
     */
    public void init() {
        RSCImages.loadImages(this);
        login.init();
    }

    protected void showHelp(String info) {
        contextHelpPane.setText(info);
        contextHelpPane.setContentType("text/html");
        contextHelpPane.repaint();
    }

    /**
     * showAboutDialog()
     * The showAboutDialog() method shows the modal about dialog with the
     * banner, the copyright text, the user interface and RSC card versions,
     * the logos and a close button.
     */
    public void showAboutDialog() {
        try {
            final JDialog d = new JDialog(frame, RSCMessages.getMessage("About Remote System Control"), true);
            Container cont = d.getContentPane();
            JComponent  logos = new JLabel(RSCImages.about_logos);
            JComponent  banner = new JLabel(RSCImages.about_banner);
            banner.setBorder(BorderFactory.createEmptyBorder(0, 0, 12, 0));
            JPanel aboutInfoPanel = new JPanel();
            aboutInfoPanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.CENTER, 0, 0));
            aboutInfoPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 12, 0));
            cont.add(aboutInfoPanel);
            aboutInfoPanel.add(banner);
            TextPanel tp = new TextPanel();
            tp.setMaxWidth(375);
            tp.addText(RSCMessages.getMessage("Copyright 2000 Sun Microsystems, Inc. All rights reserved."));
            tp.addBreak();
            tp.addText(RSCMessages.getMessage("Sun, Sun Microsystems, the Sun Logo, Solaris, and Java are trademarks or registered trademarks of Sun Microsystems, Inc. in the U.S. and other countries. Use is subject to license terms. Third-party software, including font technology, is copyrighted and licensed from Sun suppliers."));
            aboutInfoPanel.add(tp);
            // Needs a logged-in dm; any failure here, a missing dm included, falls to the catch at
            // the end and is routed by severity like in updateBattery.
            SSPVersionData versionData = dm.getVersionData();
            JPanel topPanel = new JPanel();
            topPanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.LEFT, 0, 0));
            topPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            JPanel botPanel = new JPanel();
            botPanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.LEFT, 0, 0));
            botPanel.setBorder(BorderFactory.createEmptyBorder(0, 24, 0, 0));
            // Platforms without the firmware-major feature show the RSC and boot-monitor versions
            // as major.minor. The others add a firmware line and show the boot monitor with three
            // parts.
            if (!dm.getPlatformSupport(dm).isVersionFirmwareMajorSupported()) {
                JLabel guiVersLabel = new JLabel();
                String version =
                RSCMessages.getFormattedMessage("User Interface version: {0}",
                                                RSCUtilities.getGUILongVersion());
                guiVersLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 12, 0));
                guiVersLabel.setText(version);
                topPanel.add(guiVersLabel);
                JLabel rscLabel = new JLabel();
                rscLabel.setText(RSCMessages.getFormattedMessage("RSC Card ({0}):", machine));
                topPanel.add(rscLabel);

                JLabel mainLabel = new JLabel();
                mainLabel.setText(RSCMessages.getFormattedMessage("- RSC Version: {0}.{1}",
                                                                  Integer.toString(versionData.getMainMajor()),
                                                                  Integer.toString(versionData.getMainMinor())));
                botPanel.add(mainLabel);
                JLabel bootMonitorLabel = new JLabel();
                bootMonitorLabel.setText(RSCMessages.getFormattedMessage("- Boot Monitor Version: {0}.{1}",
                                                                         Integer.toString(versionData.getBootMajor()),
                                                                         Integer.toString(versionData.getBootMinor())));
                botPanel.add(bootMonitorLabel);
            } else {
                JLabel guiVersLabel = new JLabel();
                String version =
                RSCMessages.getFormattedMessage("User Interface version: {0}",
                                                RSCUtilities.getGUILongVersion());
                guiVersLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 12, 0));
                guiVersLabel.setText(version);
                topPanel.add(guiVersLabel);
                JLabel rscLabel = new JLabel();
                rscLabel.setText(RSCMessages.getFormattedMessage("RSC Card ({0}):", machine));
                topPanel.add(rscLabel);
                JLabel mainLabel = new JLabel();
                // The micro number is appended only when non-zero: main version 2.2 with micro 3
                // reads 2.2.3, and with micro 0 just 2.2.
                StringBuffer mainMinorBuf = new StringBuffer(Integer.toString(versionData.getMainMinor()));
                if (versionData.getMainMicro() != 0) {
                    mainMinorBuf.append('.');
                    mainMinorBuf.append(versionData.getMainMicro());
                }
                mainLabel.setText(RSCMessages.getFormattedMessage("- RSC Version: {0}.{1}",
                                                                  Integer.toString(versionData.getMainMajor()),
                                                                  mainMinorBuf.toString()));
                botPanel.add(mainLabel);
                JLabel firmwareLabel = new JLabel();
                firmwareLabel.setText(RSCMessages.getFormattedMessage("- Firmware Version: {0}.{1}.{2}",
                                                                      Integer.toString(versionData.getFirmwareMajor()),
                                                                      Integer.toString(versionData.getFirmwareMinor()),
                                                                      Integer.toString(versionData.getFirmwareMicro())));
                botPanel.add(firmwareLabel);
                JLabel bootMonitorLabel = new JLabel();
                bootMonitorLabel.setText(RSCMessages.getFormattedMessage("- Boot Monitor Version: {0}.{1}.{2}",
                                                                         Integer.toString(versionData.getBootMajor()),
                                                                         Integer.toString(versionData.getBootMinor()),
                                                                         Integer.toString(versionData.getBootMicro())));
                botPanel.add(bootMonitorLabel);
            }
            aboutInfoPanel.add(topPanel);
            topPanel.add(botPanel);
            aboutInfoPanel.add(logos);
            logos.setBorder(BorderFactory.createEmptyBorder(12, 0, 11, 0));

            JButton closeButton = new JButton(RSCMessages.getMessage("Close"));
            closeButton.getAccessibleContext().setAccessibleDescription(RSCMessages.getMessage("close"));
            closeButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    d.dispose();
                }
            });

            // Escape disposes the dialog through this key listener; RSCUtilities.forwardEscape is
            // also applied to the root pane.
            d.addKeyListener(new KeyListener() {
                public void keyReleased(KeyEvent e) {}
                public void keyTyped(KeyEvent e) {}
                public void keyPressed(KeyEvent e) {
                    if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                        d.dispose();
                    }
                }
            });
            RSCUtilities.forwardEscape(d.getRootPane());

            JPanel closePanel = new JPanel();
            closePanel.setLayout(new BorderLayout());
            JComponent closeBar = new JLabel("");
            // One-pixel-high filler as wide as the info panel less the 12-pixel right border of
            // its row, so the close row spans the panel and the button sits at its right edge.
            closeBar.setPreferredSize(new Dimension(aboutInfoPanel.getPreferredSize().width - 12, 1));
            closePanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 12));
            closePanel.add("North", closeBar);
            closePanel.add("East", closeButton);
            aboutInfoPanel.add(closePanel);
            // Packed before positioning so the size is known when the dialog is placed relative to
            // this panel. setVisible on this modal dialog blocks until Close or Escape disposes
            // it.
            d.pack();
            RSCUtilities.positionWindow(d, this);
            d.getRootPane().setDefaultButton(closeButton);
            closeButton.requestFocus();
            d.setResizable(false);
            d.setVisible(true);

        } catch (Exception e) {
            int type = RSCUtilities.handleException(e, this);
            if (type > 2) {
                RSCExceptionHandler rsceh = RSCUtilities.findRSCExceptionHandler(type);
                if (rsceh != null)
                    rsceh.handleRSCException(new RSCException(e.toString(), type));
            }
        }
    }

    /**
     * Clears a log slot so the next showLogFrame for that log builds a new window; the index must
     * be between 0 and 4.
     */
    public void setLogFrameToNull(int logIndex) {
        logWindows[logIndex] = null;
    }

    /**
     * Opens the named log window or brings the existing one forward; a name not found in logNames
     * is ignored. New windows are also recorded in windowVector so that doLogout disposes them.
     */
    public void showLogFrame(String logName) {
        int logIndex = -1;

        for (int i = 0; i < logNames.length; i++) {
            if (logNames[i].equals(logName)) {
                logIndex = i;
                break;
            }
        }
        if (logIndex != -1) {
            // Open the selected log, or bring its window to the front
            if (logWindows[logIndex] == null) {
                try {
                    logWindows[logIndex] = new LogFrame(logIndex, dm, this);
                    windowVector.addElement(logWindows[logIndex]);
                } catch (RSCException rsce) {
                    // When construction fails the slot stays null. Severities above 2 go to the
                    // registered handler or to this object, and lower ones are dropped.
                    int type = rsce.getSeverity();
                    if (type > 2) {
                        RSCExceptionHandler rsceh = RSCUtilities.findRSCExceptionHandler(type);
                        if (rsceh != null)
                            rsceh.handleRSCException(rsce);
                        else
                            handleRSCException(rsce);
                    }
                    return;
                }
            }
            else {
                if (logWindows[logIndex].getState() == Frame.ICONIFIED)
                    logWindows[logIndex].setState(Frame.NORMAL);
                logWindows[logIndex].toFront();
                logWindows[logIndex].requestFocus();
            }
        }
    }

    /**
     * Builds a new window when none exists or the previous one is hidden; otherwise it restores it
     * from an icon and raises it. Construction failures are routed like in showLogFrame.
     */
    public void showBootmodeFrame() {
        if (bootmode == null || !bootmode.isVisible()) {
            try {
                bootmode = new BootmodeFrame(dm);
            } catch (RSCException rsce) {
                int type = rsce.getSeverity();
                if (type > 2) {
                    RSCExceptionHandler rsceh = RSCUtilities.findRSCExceptionHandler(type);
                    if (rsceh != null)
                        rsceh.handleRSCException(rsce);
                    else
                        handleRSCException(rsce);
                }
                return;
            }
        }
        else {
            if (bootmode.getState() == Frame.ICONIFIED)
                bootmode.setState(Frame.NORMAL);
            bootmode.toFront();
            bootmode.requestFocus();
        }
    }

    public void showEnvironmentalStatus() {
        showEnvironmentalStatus(0);
    }

    /**
     * There are three cases. A visible window on a platform that reports availability is raised
     * only while availability is 1 or 2, and otherwise is closed with an explanation. With no
     * visible window on such a platform, one is opened only for 1 or 2. On other platforms the
     * window is opened or restored without that check. The tab reaches a new window through its
     * constructor, and an existing one through selectTab only when availability is not reported.
     */
    public void showEnvironmentalStatus(int tab) {
        if (env != null && env.isVisible()) {
            if( dm.getPlatformSupport(dm).isEnvironmentAvailableSupported() ) {
                int      envAvailable = 1;
                try {
                    envAvailable = dm.getEnvironmentAvailable();
                } catch (Exception e) {
                    int type = RSCUtilities.handleException(e, this);
                    // Severity 2 returns quietly, and above 2 the error is routed before
                    // returning. Anything lower carries on with the default of 1, which raises the
                    // window.
                    if (type == 2) {
                        return;
                    }
                    else if (type > 2) {
                        RSCExceptionHandler rsceh = RSCUtilities.findRSCExceptionHandler(type);
                        if (rsceh != null)
                            rsceh.handleRSCException(new RSCException(e.toString(), type));
                        else
                            handleRSCException(new RSCException(e.toString(), type));
                        return;
                    }
                }

                if (envAvailable == 1 ||
                    envAvailable == 2) {
                    if (env.getState() == Frame.ICONIFIED)
                        env.setState(Frame.NORMAL);
                    env.toFront();
                    env.requestFocus();
                }
                else {
                    // Only availability 3 gets a header and explanation; any other value gives an
                    // empty header and just the closing sentence, since env is non-null in this
                    // branch.
                    String msg = "";
                    String header = "";
                    if (envAvailable == 3) {
                        header = RSCMessages.getMessage("Power Failure");
                        msg = RSCMessages.getMessage("The system you are monitoring has experienced a " +
                                                     "power failure. Any data from the environmental status display may " +
                                                     "be inaccurate. You will not be able to view the environmental display " +
                                                     "for that system until it regains power.");

                    }
                    if (env != null)
                        msg += RSCMessages.getMessage("Click ok to dismiss this dialog and close the environmental " +
                                                      "status display window.");

                    TextPanel infoText = new TextPanel();
                    infoText.setMaxWidth(300);
                    infoText.addText(msg);
                    RSCUtilities.showMessageDialog(this,
                                                   infoText,
                                                   header, JOptionPane.ERROR_MESSAGE);
                    if (env != null) {
                        env.dispose();
                        env = null;
                    }
                }
            } else {
                if (env.getState() == Frame.ICONIFIED)
                    env.setState(Frame.NORMAL);
                env.selectTab(tab);
                env.toFront();
                env.requestFocus();
            }
        }
        else if( dm.getPlatformSupport(dm).isEnvironmentAvailableSupported() ) {
            try {
                int envAvailable = dm.getEnvironmentAvailable();
                if (envAvailable == 1 ||
                    envAvailable == 2) {
                    try {
                        if (env == null) {
                            env = new EnvironmentalStatus(this, dm, tab, frontPanel);
                            // The close listener saves properties and clears env, so the next call
                            // builds a fresh window and the availability check starts over.
                            env.addWindowListener( new WindowAdapter() {
                                public void windowClosed(WindowEvent e) {
                                    RSCProperties.writeProperties();
                                    env = null;
                                }
                            });
                        }
                        else if (env.getState() == Frame.ICONIFIED)
                            env.setState(Frame.NORMAL);

                    } catch (RSCException rsce) {
                        int type = rsce.getSeverity();
                        if (type > 2) {
                            RSCExceptionHandler rsceh = RSCUtilities.findRSCExceptionHandler(type);
                            if (rsceh != null)
                                rsceh.handleRSCException(rsce);
                            else
                                handleRSCException(rsce);
                        }
                        return;
                    }
                }
                else {
                    String msg = "";
                    String header = "";
                    if (envAvailable == 3) {
                        header = RSCMessages.getMessage("Power Failure");
                        msg = RSCMessages.getMessage("The system you are monitoring has experienced a " +
                                                     "power failure. Any data from the environmental status display may " +
                                                     "be inaccurate. You will not be able to view the environmental display " +
                                                     "for that system until it regains power.");

                    }
                    // env can be non-null here when its window is hidden; it is then disposed
                    // after the dialog.
                    if (env != null)
                        msg += RSCMessages.getMessage("Click ok to dismiss this dialog and close the environmental " +
                                                      "status display window.");

                    TextPanel infoText = new TextPanel();
                    infoText.setMaxWidth(300);
                    infoText.addText(msg);
                    RSCUtilities.showMessageDialog(this,
                                                   infoText,
                                                   header, JOptionPane.ERROR_MESSAGE);
                    if (env != null) {
                        env.dispose();
                        env = null;
                    }
                }
            } catch (Exception e) {
                int type = RSCUtilities.handleException(e, this);
                if (type > 2) {
                    RSCExceptionHandler rsceh = RSCUtilities.findRSCExceptionHandler(type);
                    if (rsceh != null)
                        rsceh.handleRSCException(new RSCException(e.toString(), type));
                    else
                        handleRSCException(new RSCException(e.toString(), type));
                }
                return;
            }
        } else {
            // Platforms that do not report availability get the window without a check: a new one
            // when env is null, otherwise the existing one restored if iconified.
            try {
                if (env == null) {
                    env = new EnvironmentalStatus(this, dm, tab, frontPanel);
                    env.addWindowListener( new WindowAdapter() {
                        public void windowClosed(WindowEvent e) {
                            RSCProperties.writeProperties();
                            env = null;
                        }
                    });
                }
                else if (env.getState() == Frame.ICONIFIED)
                    env.setState(Frame.NORMAL);
            } catch (RSCException rsce) {
                int type = rsce.getSeverity();
                if (type > 2) {
                    RSCExceptionHandler rsceh = RSCUtilities.findRSCExceptionHandler(type);
                    if (rsceh != null)
                        rsceh.handleRSCException(rsce);
                    else
                        handleRSCException(rsce);
                }
                return;
            }
        }
    }

    //The showUserAdminFrame() method displays the RSC User Administration dialog.
    public void showUserAdminFrame() {
        if (users == null || !users.isVisible()) {
            try {
                users = new UserAdminFrame(applet, dm);
                // The close listener removes itself, clears users and reloads the current user
                // through getSSPUser, so permission changes made in the window reach RSCUtilities.
                users.addWindowListener(new WindowAdapter() {
                    public void windowClosed(WindowEvent e) {
                        users.removeWindowListener(this);
                        users = null;
                        RSCUtilities.setUser(getSSPUser(globalUserName));
                    }
                });
            } catch (RSCException rsce) {
                int type = rsce.getSeverity();
                if (type > 2) {
                    RSCExceptionHandler rsceh = RSCUtilities.findRSCExceptionHandler(type);
                    if (rsceh != null)
                        rsceh.handleRSCException(rsce);
                    else
                        handleRSCException(rsce);
                }
                return;
            }
        }
        else {
            if (users.getState() == Frame.ICONIFIED)
                users.setState(Frame.NORMAL);
            users.toFront();
            users.requestFocus();
        }
    }

    /**
     * Unlike the log and boot-mode methods, a construction failure with severity 2 clears the
     * field quietly, and every other severity, low ones included, is routed to a handler or to
     * this object. On close, the bar's domain text is rebuilt from dm's current host name.
     */
    public void showAlertFrame() {
        if (alerttg == null || !alerttg.isVisible()) {
            try {
                alerttg = new AlertFrame(this, dm);
                alerttg.addWindowListener(new WindowAdapter() {
                    public void windowClosed(WindowEvent e) {
                        String hostname = RSCUtilities.getHostname(dm);
                        bar.setDomain(hostname, machine, 0);
                    }
                });
            } catch (RSCException rsce) {
                int type = rsce.getSeverity();
                if (type == 2) {
                    alerttg = null;
                    return;
                }
                RSCExceptionHandler rsceh = RSCUtilities.findRSCExceptionHandler(type);
                if (rsceh != null)
                    rsceh.handleRSCException(rsce);
                else
                    handleRSCException(rsce);
                return;
            }

            alerttg.setVisible(true);
        }
        else {
            if (alerttg.getState() == Frame.ICONIFIED)
                alerttg.setState(Frame.NORMAL);
            alerttg.toFront();
            alerttg.requestFocus();
        }
    }

    public void showEthernetFrame() {
        if (nettg == null || !nettg.isVisible()) {
            try {
                // The third argument is whatever RSCUtilities.checkPermission(2) returns, passed
                // through unchanged; failures are routed as in showAlertFrame.
                nettg = new EthernetFrame(this, dm, RSCUtilities.checkPermission(2));
            } catch (RSCException rsce) {
                int type = rsce.getSeverity();
                if (type == 2) {
                    nettg = null;
                    return;
                }
                RSCExceptionHandler rsceh = RSCUtilities.findRSCExceptionHandler(type);
                if (rsceh != null)
                    rsceh.handleRSCException(rsce);
                else
                    handleRSCException(rsce);
                return;
            }

            nettg.setVisible(true);
        }
        else {
            if (nettg.getState() == Frame.ICONIFIED)
                nettg.setState(Frame.NORMAL);
            nettg.toFront();
            nettg.requestFocus();
        }
    }

    public void showSerialFrame() {
        if (serialtg == null || !serialtg.isVisible()) {
            try {
                serialtg = new SerialFrame(this, dm);
            } catch (RSCException rsce) {
                int type = rsce.getSeverity();
                if (type == 2) {
                    serialtg = null;
                    return;
                }
                RSCExceptionHandler rsceh = RSCUtilities.findRSCExceptionHandler(type);
                if (rsceh != null)
                    rsceh.handleRSCException(rsce);
                else
                    handleRSCException(rsce);
                return;
            }

            serialtg.setVisible(true);
        }
        else {
            if (serialtg.getState() == Frame.ICONIFIED)
                serialtg.setState(Frame.NORMAL);
            serialtg.toFront();
            serialtg.requestFocus();
        }
    }

    /**
     * As an applet, asks the browser to open a telnet URL for the server's host name and only logs
     * a failure. As an application, it takes the telnet port from the session manager and launches
     * telnet with the card name in machine, that port and the host name, showing a dialog if
     * access is denied.
     */
    public void openHostConsole() {
        if (isApplet) {
            try {
                getAppletContext().showDocument(new URL("telnet://" + RSCUtilities.getHostname(dm)));
            } catch (Exception e) {
                RSCDebug.debug("Exception occured trying to open applet telnet connection.", 2);
                RSCDebug.debugSupport(e);
            }
        }
        else {
            try {
                int telnetPort = sm.getTelnetPort();
                RSCUtilities.launchTelnet(machine, telnetPort, RSCUtilities.getHostname(dm));
            } catch (SSPAccessDeniedException e) {
                TextPanel infoText = new TextPanel();
                infoText.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
                infoText.addText(RSCMessages.getMessage("You do not have the necessary permissions to complete this operation, " +
                                                        "or RSC has reached its maximum limit of active RSC GUI sessions."));
                RSCUtilities.showMessageDialog(this,
                                               infoText,
                                               RSCMessages.getMessage("Operation Not Allowed"), JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    protected void setHandCursor(boolean b) {
        if (b)
            setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        else
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Callers pair true and false around blocking work, as hyperlinkUpdate, resetRSC and
     * alertGenerated do.
     */
    protected void setBusyCursor(boolean b) {
        if (b)
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        else
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * The bar button stays disabled until the login ends. It is re-enabled in doLogin or
     * LoginThread on failure or in completeLogin on success.
     */
    public void doLogin(String machine, String user, String password) {
        // Stored first because LoginThread may append -rsc to it, and the dialogs, completeLogin
        // and alertGenerated all read it.
        this.machine = machine;
        tryagain  = true;
        tryagain2 = true;
        bar.setButtonEnabled(false);

        // Only the first eight characters of the password are used
        if (password.length() > 8)
            password = password.substring(0,8);

        try {
            SSPSessionFactory.setManagerType(RSCProperties.getInt("rsc.ssp.sessionmanagertype"));
        } catch (SSPSessionTypeNotSupportedException sstnse) {
            // couldn't set the type -- the default manager type is used
            RSCDebug.debug("Couldn't set Manager type -- using default.", 8);
        }
        try {
            // Each failure to get a session manager shows its dialog, enables the login and bar
            // buttons again and releases the manager, so the user can retry.
            sm  = SSPSessionFactory.getSessionManager(machine);
        } catch (SSPInvalidHostException e) {
            RSCUtilities.showMessageDialog(this,
                                           RSCMessages.getMessage("That host is invalid. Please try a different host."),
                                           RSCMessages.getMessage("Invalid Host"), JOptionPane.ERROR_MESSAGE);
            login.login.setEnabled(true);
            bar.setButtonEnabled(true);
            releaseSessionManager();
            return;
        } catch (SSPHostNotRespondingException e) {
            RSCUtilities.showMessageDialog(this,
                                           RSCMessages.getMessage("That host is not responding. Please try\n" +
                                                                  "again later or try a different host."),
                                           RSCMessages.getMessage("Host Not Responding"), JOptionPane.ERROR_MESSAGE);
            login.login.setEnabled(true);
            bar.setButtonEnabled(true);
            releaseSessionManager();
            return;
        } catch (SSPSessionLimitException ssle) {
            // The failure is reported here and no login is attempted.
            showConnectionFailed();
            login.login.setEnabled(true);
            bar.setButtonEnabled(true);
            releaseSessionManager();
            return;
        }

        // dialogState true tells both threads that the Connecting dialog may still be needed. The
        // interrupt flag is cleared first so a leftover interrupt cannot cut the join short.
        dialogState = new Boolean(true);
        Thread.interrupted();
        // The login thread receives this thread so it can interrupt the join below when it
        // finishes early.
        final LoginThread loginTObject = new LoginThread(Thread.currentThread(), user, password);
        globalUserName = new String(user);

        final Thread loginT = new Thread(loginTObject, "LoginThread");
        loginT.start();

        try {
            // Waits up to three seconds. A login that ends sooner sets dialogState false and
            // interrupts this wait, so no dialog appears; a slower one leaves dialogState true.
            loginT.join(3000);
        } catch (InterruptedException ie) {}

        Thread.yield();

        synchronized (dialogState) {
            // Clears any interrupt the login thread sent, so it does not carry over into later
            // waits on this thread.
            Thread.interrupted();
            if (dialogState.booleanValue()) {
                // The dialog is not modal, so setVisible returns at once and dialogState is then
                // set false; the login thread later disposes the dialog through connectDialog.
                connectDialog = new JDialog(frame, RSCMessages.getMessage("Connecting"));
                Container contentPane = connectDialog.getContentPane();
                contentPane.setLayout(new BorderLayout());

                JComponent messageLabel =
                    new JLabel(RSCMessages.getFormattedMessage("Connecting to {0}.",machine));
                messageLabel.setForeground(RSCProperties.getColor("rsc.color.black"));
                messageLabel.setBorder(BorderFactory.createEmptyBorder(15,15,15,15));
                contentPane.add("Center", messageLabel);

                Container buttonPanel = new JPanel();
                buttonPanel.setLayout(new FlowLayout());
                AbstractButton cancelButton = new JButton(RSCMessages.getMessage("Cancel"));
                cancelButton.addActionListener(new ActionListener() {
                    // Cancel sets the login's stop flag and interrupts the login thread, so the
                    // resulting failure goes unreported by the final branch of LoginThread.run,
                    // and the login button is enabled again.
                    public void actionPerformed(ActionEvent e) {
                        connectDialog.dispose();
                        connectDialog = null;
                        loginTObject.stopLogin();
                        loginT.interrupt();
                        frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                        login.login.setEnabled(true);
                    }
                });
                buttonPanel.add(cancelButton);
                contentPane.add("South", buttonPanel);
                connectDialog.pack();
                RSCUtilities.positionWindow(connectDialog, this);
                connectDialog.setVisible(true);
                dialogState = new Boolean(false);
            }
        }
    }

    /**
     * Tells the user that the card could not be reached.
     */
    protected void showConnectionFailed() {
        TextPanel infoText = new TextPanel();
        infoText.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
        infoText.addText(RSCMessages.getMessage("The RSC device name or IP address you entered is " +
                                                "invalid, or the RSC card is not responding. Please make " +
                                                "sure that you enter a valid RSC device name or IP " +
                                                "address and that you type it correctly. You also " +
                                                "receive this message if RSC has reached the maximum " +
                                                "number of GUI sessions."));
        RSCUtilities.showMessageDialog(this,
                                       infoText,
                                       RSCMessages.getMessage("Connection Failed"), JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Lets go of the session manager: it is released, or logged out while its session is active.
     */
    protected void releaseSessionManager() {
        if (sm != null) {
            try {
                sm.releaseSession();
            } catch (SSPSessionActiveException ssae) {
                sm.logout();
            }
        }
        // sm is cleared whether it was released or logged out, so a second call does nothing.
        sm = null;
    }

    /**
     * Runs one login attempt off the calling thread and reports the result back. It sets dm, shows
     * failure dialogs, closes the Connecting dialog, and finishes either with completeLogin or by
     * enabling the bar button. other is the thread waiting in doLogin, and stop is the cancel flag
     * handed to the session manager's login.
     */
    class LoginThread implements Runnable {
        String user;
        String pass;
        Thread other;
        private MutableBoolean stop;

        public LoginThread(Thread other, String user, String pass) {
            this.other = other;
            this.user = user;
            this.pass = pass;
        }

        /**
         * Works only once run has started, since stop is created there; each retry run replaces it
         * with a new flag.
         */
        public void stopLogin() {
            stop.setValue(true);
        }

        public void run() {

            stop = new MutableBoolean(false);

            try {
                // This object goes in as the listener argument, and stop lets Cancel end the
                // attempt.
                dm = sm.login(user, pass, HomePage.this, stop);
                // tryagain is false only after the -rsc retry, so this notice tells the user which
                // name worked. It appears when rsc.login.donotshowagin is unset or begins with f,
                // and the checkbox choice is saved back to that property.
                if (!tryagain) {
                    String show = RSCProperties.getProperty("rsc.login.donotshowagin");
                    if (show == null || (show.length() > 0 && Character.toLowerCase(show.charAt(0)) == 'f')) {

                        JPanel showLogin = new JPanel();
                        showLogin.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 0, 0));
                        TextPanel text = new TextPanel();
                        text.setMaxWidth(400);
                        text.addText(RSCMessages.getFormattedMessage("You have been logged on to the RSC card {0}.",machine));
                        showLogin.add(text);
                        JCheckBox donotshowagin = new JCheckBox(RSCMessages.getMessage("Don't show this message again"));
                        donotshowagin.setFont(RSCProperties.getFont("rsc.font.textpanelfont"));
                        showLogin.add(donotshowagin);
                        showLogin.setBorder(BorderFactory.createEmptyBorder(5,0,10,0));
                        Object[] options = { RSCMessages.getMessage("OK") };
                        JOptionPane p = new JOptionPane(showLogin, JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION, null, options, options[0]);
                        (p.createDialog(null, RSCMessages.getFormattedMessage("Logged into {0}",machine))).show();

                        RSCProperties.setProperty("rsc.login.donotshowagin", donotshowagin.isSelected());
                        RSCProperties.writeProperties();

                    }
                }
                // The battery panel is added here, before completeLogin runs, and only when the
                // platform supports a battery.
                if (dm.getPlatformSupport(dm).isBatterySupported())
                    addBattery();
            } catch (Exception e) {
                // Closes the Connecting dialog and ends the waiting thread's join before any error
                // dialog below is shown.
                synchronized(dialogState) {
                    if (dialogState.booleanValue()) {
                        other.interrupt();
                    }
                    if (connectDialog != null) {
                        connectDialog.dispose();
                        connectDialog = null;
                    }
                    dialogState = new Boolean(false);
                }
                if (e instanceof SSPAccessDeniedException) {
                    TextPanel infoText = new TextPanel();
                    infoText.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
                    infoText.addText(RSCMessages.getMessage("You have entered an invalid user name or password."));
                    infoText.addBreak();
                    infoText.addText(RSCMessages.getMessage("Please make sure that you have entered the " +
                                                            "username of a valid RSC user, and that the password is " +
                                                            "typed correctly. The username and password are case sensitive."));
                    infoText.addBreak();
                    infoText.addText(RSCMessages.getMessage("If you continue to have problems accessing RSC, " +
                                                            "contact your server administrator."));
                    RSCUtilities.showMessageDialog(HomePage.this,
                                                   infoText,
                                                   RSCMessages.getMessage("Login Failed"), JOptionPane.ERROR_MESSAGE);
                    login.login.setEnabled(true);
                    try {
                        sm.releaseSession();
                    } catch (SSPSessionActiveException ssae) {
                        sm.logout();
                    }
                    dm = null;
                } else if (e instanceof SSPInvalidHostException) {
                    try {
                        sm.releaseSession();
                    } catch (SSPSessionActiveException ssae) {
                        sm.logout();
                    }
                    // One retry per login: the name gets -rsc appended, so server1 becomes
                    // server1-rsc, and run starts over on this thread with a new session manager.
                    // The return skips the cleanup below, which the nested run does itself. If
                    // getting that manager fails, the code falls through to the failure dialog.
                    if (tryagain) {
                        tryagain = false;
                        try {
                            machine = machine + "-rsc";
                            sm = SSPSessionFactory.getSessionManager(machine);
                            run();
                            return;
                        } catch (Exception x) {}
                    }
                    sm = null;
                    dm = null;
                    if (tryagain2) {
                        showConnectionFailed();
                        login.login.setEnabled(true);
                        tryagain2 = false;
                    }
                } else if (e instanceof SSPSessionActiveException) {
                    // An active session is logged out and the whole login restarts by calling
                    // doLogin from this thread, which starts another login thread and waits on it;
                    // the return skips this run's own cleanup.
                    sm.logout();
                    doLogin(machine, user, pass);
                    return;
                } else if (e instanceof SSPNoSessionListenerException) {
                    // Only logged; with dm null the end of run takes the failure path.
                    RSCDebug.debug(e);
                    dm = null;
                } else if (e instanceof SSPServerNotSupportedException) {
                    displaySupportedServers(RSCMessages.getMessage("Missing File"), JOptionPane.ERROR_MESSAGE);
                    login.login.setEnabled(true);
                    try {
                        sm.releaseSession();
                    } catch (SSPSessionActiveException ssae) {
                        sm.logout();
                    }
                    sm = null;
                    dm = null;
                } else if (e instanceof SSPSessionInactiveException ||
                           e instanceof SSPOperationNotSupportedException ||
                           e instanceof SSPDeviceNotRespondingException ||
                           e instanceof SSPInvalidDataOnDeviceException) {
                    TextPanel infoText = new TextPanel();
                    infoText.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
                    infoText.addText(RSCMessages.getMessage("RSC could not determine the server type. You may " +
                                                            "want to retry the operation at a later time. If the " +
                                                            "problem persists you should consult the " +
                                                            "troubleshooting section of the manual."));
                    RSCUtilities.showMessageDialog(HomePage.this,
                                                   infoText,
                                                   RSCMessages.getMessage("Login Failed"), JOptionPane.ERROR_MESSAGE);
                    login.login.setEnabled(true);
                    try {
                        sm.releaseSession();
                    } catch (SSPSessionActiveException ssae) {
                        sm.logout();
                    }
                    sm = null;
                    dm = null;
                } else if (!stop.getValue()) {
                    // Any other failure is reported. A cancelled login returns no manager and
                    // fails here quietly.
                    RSCDebug.debug(e);
                    showConnectionFailed();
                    login.login.setEnabled(true);
                    releaseSessionManager();
                    dm = null;
                }
            }
            // Reached on success and on every handled failure but the retries, whose own runs do
            // this. It closes the connecting dialog and stops the waiting thread's wait if the
            // dialog was never built.
            synchronized(dialogState) {
                if (dialogState.booleanValue()) {
                    other.interrupt();
                }
                if (connectDialog != null) {
                    connectDialog.dispose();
                    connectDialog = null;
                }
                dialogState = new Boolean(false);
            }
            // completeLogin runs on this login thread, not on the thread that called doLogin.
            if (dm != null) {
                completeLogin(user, pass);
            } else {
                frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                bar.setButtonEnabled(true);
            }
        }
    }

    /**
     * Turns a successful login into the main view. It sets the current user, swaps the login panel
     * for subPanel, wires dm's property-change and alert events to this object, initializes the
     * menu and front panel, and starts the timer thread. A failure in the menu or front-panel
     * setup is routed by severity and ends the method before the host is recorded, the timer
     * starts and the bar button is enabled.
     */
    public void completeLogin(String user, String pass) {

        // Protocol logging follows the rsc.debug.ssplogging property
        dm.getProtocolLogger().setLoggingActive(RSCProperties.getBoolean("rsc.debug.ssplogging"));

        RSCUtilities.setUser(getSSPUser(user));

        // Replace the login panel with the main panel and then repaint
        Container cont = this.getContentPane();
        cont.remove(login);
        cont.add("Center", subPanel);
        bar.setButtonText(logoutText);
        cont.validate();
        cont.repaint();
        String hostname = RSCUtilities.getHostname(dm);
        bar.setDomain(hostname,machine,0);
        // From here on propertyChange receives dm's environment-availability changes.
        dm.addPropertyChangeListener(this);

        try {
            // Alerts go both to an AlertHandler and to this object, whose alertGenerated logs out
            // on alert 4; a setup failure here only means no alerts arrive.
            alert = new AlertHandler(this, dm);
            dm.addSSPAlertListener(alert);
            dm.addSSPAlertListener(this);
        } catch (Exception e) {
            RSCDebug.debug("Alert handler setup failed. Alerts will not be received.", 2);
            RSCDebug.debugSupport(e);
        }

        try {
            menu.init(dm);
            frontPanel.initialize(dm);
            frontPanel.setDescription();
            frame.pack();
            hosttype = dm.getSystemType();
        } catch (Exception e) {
            int type = RSCUtilities.handleException(e, HomePage.this);
            if (type > 2) {
                RSCExceptionHandler rsceh = RSCUtilities.findRSCExceptionHandler(type);
                if (rsceh != null)
                    rsceh.handleRSCException(new RSCException(e.toString(), type));
            }
            return;
        }
        menu.invalidate();
        menu.parent.validate();
        menu.parent.repaint();
        menu.parent.invalidate();
        menu.parent.validate();
        menu.parent.repaint();
        // When set, rsc.autoselect is fed to the menu's listener as an action command, selecting
        // that item right after login.
        String autoselect = RSCProperties.getProperty("rsc.autoselect");
        if (autoselect != null)
            menu.getActionListener().actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, autoselect));
        frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        // Reached only when setup succeeded, so a host is recorded only after a working login.
        login.addRSCHost(machine);
        menu.invalidate();
        menu.parent.validate();
        menu.parent.repaint();
        menu.parent.invalidate();
        menu.parent.validate();
        menu.parent.repaint();
        try {
            // Any exception escaping updateBattery is ignored so the login still completes.
            updateBattery();
        } catch (Exception e) {
        }

        try {
            // An SSPSessionInactiveException from the HomePageTimer constructor just leaves no
            // timer running; doLogout checks timer for null.
            timer=new Thread(new HomePageTimer(this));
            timer.start();
        } catch (SSPSessionInactiveException ssie) {
        }
        frontPanel.setDescription();
        frame.pack();

        bar.setButtonEnabled(true);
        menu.requestFocus();
    }

    /**
     * doLogout()
     * The doLogout() updates the GUI display to reflect the fact that a user
     * has been logged out. The display is set back - the main panel is
     * removed from the display, the login window is restored, the alert
     * listeners are removed, etc.
     */
    public void doLogout() {

        // These first steps run even with no session. Everything after the dm check needs one, so
        // a second call returns at that check.
        RSCUtilities.killConsoleProcesses();
        login.clearPassword();
        tryagain  = true;
        tryagain2 = true;

        if (dm == null) {
            return;
        }

        // The field is cleared before the interrupt, and join waits for the thread to end, so the
        // timer is gone before the listeners come off and dm is cleared.
        if (this.timer != null) {
            Thread t = this.timer;
            this.timer = null;
            t.interrupt();
            try {
                t.join();
            } catch (InterruptedException ie) {
            }
        }

        // The listeners are removed before sm.logout, so this object stops receiving events from
        // dm for the ended session.
        if (sm != null && dm != null) {
            dm.removeSSPAlertListener(alert);
            dm.removeSSPAlertListener(this);
            dm.removePropertyChangeListener(this);
            sm.logout();
            dm = null;
        }

        // removeBattery runs whether or not the panel was added during login.
        removeBattery();
        frontPanel.logout();
        frame.setSize(RSCProperties.getSize("rsc.main.framesize"));

        RSCUtilities.setUser(null);

        // Get rid of all the other frames that are flying around
        if (bootmode != null && bootmode.isVisible())
            bootmode.dispose();
        if (env != null && env.isVisible())
            env.dispose();
        if (users != null && users.isVisible())
            users.dispose();
        if (alerttg != null && alerttg.isVisible())
            alerttg.dispose();
        if (nettg != null && nettg.isVisible())
            nettg.dispose();
        if (serialtg != null && serialtg.isVisible())
            serialtg.dispose();

        // Disposes each visible window recorded by showLogFrame, then empties the list.
        Window windowObj;
        for (int i = 0; i < windowVector.size(); i++) {
            windowObj = (Window)windowVector.elementAt(i);
            if (windowObj != null && windowObj.isVisible())
                windowObj.dispose();
        }
        windowVector.removeAllElements();

        Container cont = this.getContentPane();
        cont.remove(subPanel); // remove the main panel
        login.clearPassword();
        // The banner, its image and the bar get back the login panel's width from construction;
        // their heights are kept.
        banner.setPreferredSize( new Dimension( defaultDim.width, banner.getPreferredSize().height));
        bar.setPreferredSize( new Dimension( defaultDim.width, bar.getPreferredSize().height));

        newBanner.setPreferredSize( new Dimension( defaultDim.width,
                                                   newBanner.getPreferredSize().height ));
        bar.setPreferredSize( new Dimension( defaultDim.width, bar.getPreferredSize().height));
        banner.setPreferredSize( new Dimension( defaultDim.width, banner.getPreferredSize().height));

        banner.validate();
        banner.repaint();

        // The banner is removed and added back together with the login panel, so the content pane
        // lays both out again at the restored widths.
        cont.remove(banner);
        bar.setButtonText(exitText);
        cont.validate();
        cont.repaint();
        cont.add("Center", login);
        cont.add("North", banner);
        frame.validate();
        frame.repaint();
        bar.setDomain(versionString,machine,1);
        // The caret in the user name field won't blink without explicitly requesting focus
        login.doFocus();
        // need to re-establish the default button each iteration
        login.getRootPane().setDefaultButton(login.login);
    }

    /**
     * Asks the card to reset. When that call raised no error other than no response, and the
     * platform does not send its own reset event, it raises alert ID 4 through the device
     * manager's listeners; alertGenerated then logs out and tells the user.
     */
    public void resetRSC() {
        boolean exceptionOccurred = false;
        setBusyCursor(true);
        boolean anticipateReset = dm.getPlatformSupport(dm).isResetEventSupported();
        try {
            dm.performResetRSC();
        } catch (SSPDeviceNotRespondingException e) {
            // Haven't been alerted that a reset has occurred  -- or even started
        } catch (Exception e) {
            exceptionOccurred = true;
            int type = RSCUtilities.handleException(e, HomePage.this);
            if (type > 2) {
                RSCExceptionHandler rsceh = RSCUtilities.findRSCExceptionHandler(type);
                if (rsceh != null)
                    rsceh.handleRSCException(new RSCException(e.toString(), type));
            }
        }
        if (!exceptionOccurred && !anticipateReset && dm instanceof BaseSSPDeviceManager) {
            // Pretend someone sent an alert saying the reset occurred
            SSPAlertEvent evt = new SSPAlertEvent(this, 4);
            ((BaseSSPDeviceManager)dm).notifyListeners(evt);
        }
        setBusyCursor(false);
    }

    /**
     * Calls the frame's windowClosing directly with a closing event, so quitting takes the same
     * path as closing the window; with no frame set it does nothing.
     */
    public void quit(){
        if (frame != null)
            frame.windowClosing(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
    }

    public void setFrame(HomePageFrame frame) {
        this.frame = frame;
    }

    /**
     * Only alert ID 4 is handled, the same ID resetRSC raises: logout first, then the notice
     * naming machine, then the login button is enabled again.
     */
    public void alertGenerated( SSPAlertEvent evt) {
        if (evt.getID() == 4) {
            setBusyCursor(true);
            doLogout();
            TextPanel infoText = new TextPanel();
            infoText.setMaxWidth(300);
            infoText.addText(RSCMessages.getFormattedMessage("The Sun(TM) Remote System Control device, {0}, " +
                                                             "has been reset.  It may take several minutes before " +
                                                             "this device is available again, at which point you may " +
                                                             "log in again to continue working with RSC.", machine));
            RSCUtilities.showMessageDialog(this,
                                           infoText,
                                           RSCMessages.getMessage("RSC Reset"), JOptionPane.INFORMATION_MESSAGE);
            login.login.setEnabled(true);
            setBusyCursor(false);
        }
    }

    /**
     * Reason 2 gets the lost-connection dialog and a full doLogout. dm is cleared afterwards for
     * every reason, and this must follow doLogout, which returns early when dm is null.
     */
    public void sessionTerminated( SSPSessionEvent evt) {
        if ( evt.getReason() == 2 ) {
            RSCUtilities.showMessageDialog(this,
                                           RSCMessages.getMessage("The connection to the RSC device has been lost."),
                                           RSCMessages.getMessage("Session Terminated"), JOptionPane.ERROR_MESSAGE);
            login.login.setEnabled(true);
            doLogout();
        }
        dm = null;
    }


    /**
     * Null whenever no session is logged in.
     */
    public SSPDeviceManager getDeviceManager() {
        return dm;
    }

    /**
     * Finds the user with exactly this name in dm's user list; with duplicates the last match
     * wins. An unknown name yields a new SSPUser with all four permissions false instead of null.
     * Null comes back only when the list cannot be read, after routing errors of severity 2 or
     * more, or when SSPUser rejects the name.
     */
    protected SSPUser getSSPUser(String user) {
        SSPUser sspUser[];
        try {
            sspUser = dm.getUsers();
        } catch (Exception e) {
            int type = RSCUtilities.handleException(e, HomePage.this);
            if (type >= 2) {
                RSCExceptionHandler rsceh = RSCUtilities.findRSCExceptionHandler(type);
                if (rsceh != null)
                    rsceh.handleRSCException(new RSCException(e.toString(), type));
            }
            return null;
        }
        SSPUser retval = null;
        for (int i=0; i<sspUser.length; i++) {
            if (sspUser[i].getUsername().equals(user))
                retval=sspUser[i];
        }
        if (retval == null) {
            try {
                retval = new SSPUser(user, "", new SSPPermissions(false, false, false, false));
            } catch (SSPInvalidParameterException ipe) {
                retval = null;
            }
        }
        return retval;
    }

    public JLabel getFrontPanel() {
        return frontPanel;
    }


    /**
     * Reached through the severities registered in the constructor and as the fallback in the show
     * methods: 4 resets the card, 3 and 5 log out, and any other severity is ignored.
     */
    public void handleRSCException(RSCException rsce) {

        int severity = rsce.getSeverity();

        switch (severity) {
        case 4:
            resetRSC();
            break;
        case 3:
        case 5:
            doLogout();
            break;
        default:
            // do nothing
            break;
        }
    }

}
