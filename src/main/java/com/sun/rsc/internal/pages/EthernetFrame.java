/*
 * Shows the service processor's current network settings and, when modify permission is granted,
 * lets the user choose network off, DHCP or manual mode, enter an address, netmask and gateway,
 * and set the TPE link test. The constructor reads everything through an EthernetInfo built from
 * the device manager, keeps it as origInfo, and edits a clone, newInfo, which the form writes
 * into. Pressing OK runs checkChanges, which copies and validates the form into newInfo, and then
 * applyChanges, which pushes newInfo only when it differs from origInfo and then offers a reboot.
 * If either step returns false the window stays open. Cancel, Close and, with permission, Escape
 * dispose the window.
 */
package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.ssp.SSPDeviceManager;
import com.sun.rsc.internal.ssp.SSPIPMode;
import com.sun.rsc.internal.util.ColumnLayout;
import com.sun.rsc.internal.util.FilteredTextField;
import com.sun.rsc.internal.util.LAYOUT_ALIGNMENT;
import com.sun.rsc.internal.util.RSCException;
import com.sun.rsc.internal.util.RSCExceptionHandler;
import com.sun.rsc.internal.util.RSCFrame;
import com.sun.rsc.internal.util.RSCMessages;
import com.sun.rsc.internal.util.RSCProperties;
import com.sun.rsc.internal.util.RSCUtilities;
import com.sun.rsc.internal.util.RowLayout;
import com.sun.rsc.internal.util.TextPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * The frame is its own listener for all four buttons, for the manual radio button's item events
 * and for key presses.
 */
public class EthernetFrame extends RSCFrame implements ActionListener, ItemListener, KeyListener {

    public static String sccs_id = "@(#)EthernetFrame.java 1.29 01/06/28 SMI";

    /**
     * Only these two radio buttons are kept as fields because checkChanges reads them. The off
     * button stays local, and checkChanges picks it by elimination when neither is selected.
     */
    protected JRadioButton dhcprb;
    protected JRadioButton manualrb;
    /**
     * The three editable fields are read by checkChanges and enabled or disabled together by
     * itemStateChanged.
     */
    protected JTextField ipaddrtf;
    protected JTextField netmasktf;
    protected JTextField gatewaytf;
    /**
     * All four buttons are created and listened to. Only OK and Cancel (with modPerm) or Close
     * (without it) are placed on the dialog, and Help is always placed.
     */
    protected JButton ok;
    protected JButton cancel;
    protected JButton help;
    protected JButton close;
    protected JCheckBox tpeLinkTest;
    protected SSPDeviceManager dm;
    /**
     * Used only to position the window, and it is null when the two-argument constructor is used.
     */
    protected Component parent;

    /**
     * Snapshot of what was read from the device. applyChanges compares it with newInfo through
     * equals and passes it to newInfo.applyChanges.
     */
    protected EthernetInfo origInfo = null;
    /**
     * Clone of origInfo that the form's values are written into.
     */
    protected EthernetInfo newInfo = null;
    
    /**
     * Decides whether the New Ethernet Settings panel, OK and Cancel are shown, and whether Escape
     * does anything.
     */
    private boolean modPerm;
    private String ethernetAddress;
    /**
     * Set only in the constructor, where it suppresses the Network Configuration row.
     */
    private boolean e250Flag = false;

    /**
     * Same as the full constructor with no parent component to position against.
     */
    public EthernetFrame(SSPDeviceManager _dm, boolean _modPerm) throws RSCException {
        this(null, _dm, _modPerm);
    }

    /**
     * Builds the whole window and makes it visible itself, so callers only construct it. An
     * RSCException thrown while building propagates, and no window is shown.
     */
    public EthernetFrame(Component _parent, SSPDeviceManager _dm, boolean _modPerm) throws RSCException {
        super(RSCUtilities.getWindowTitle(_dm, RSCMessages.getMessage("Ethernet Settings")));

        dm = _dm;
        parent = _parent;        
        addKeyListener(this);

	setResizable(false);

	modPerm = _modPerm;

        origInfo = new EthernetInfo(_dm, this);	
	// The form edits a separate object so that the equals comparison in applyChanges can tell
	// whether anything changed.
	newInfo = (EthernetInfo)origInfo.clone();
        
	// Get Ethernet Address
	try {
	    ethernetAddress = _dm.getMacAddress();
	} catch (Exception e) {
	    // Any failure reading the MAC address falls back to this literal, which, unlike the other
	    // "Not available" texts, is not passed through RSCMessages.
	    ethernetAddress = "Not available";
	}

        // get the contentPane so that we can add our stuff
        Container cpane = getContentPane();

        // set the layout to BorderLayout
        cpane.setLayout(new BorderLayout());

	// Create Main Panel
        final JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 0, 10));
		
	// Create Current Ethernet Settings panel
        final JPanel currentSettings = new JPanel();
        currentSettings.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 0, 10));
        currentSettings.setBorder(BorderFactory.createTitledBorder(RSCMessages.getMessage("Current Ethernet Settings")));

	// Get Current IP Address, Netmask, Default Gateway and DHCP Server
	JLabel cs;
	boolean showDHCP = true;
	
	String currentIpAddr = newInfo.getCurrentIPAddress();
        if(currentIpAddr.length() == 0) {
            currentIpAddr = RSCMessages.getMessage("Not available");
        } else {
            showDHCP = false;
        }

        String currentNetmask = newInfo.getCurrentNetmask();
        if(currentNetmask.length() == 0) {
            currentNetmask = RSCMessages.getMessage("Not available");
        } else {            
            showDHCP = false;
        }

        String currentDefaultGateway = newInfo.getCurrentDefaultGateway();
        if (currentDefaultGateway.length() == 0) {
            currentDefaultGateway = RSCMessages.getMessage("Not available");
        } else {        
            showDHCP = false;
        }

        String dhcpServer = newInfo.getCurrentDHCPServer();
        if(dhcpServer.length() == 0) {
            dhcpServer = RSCMessages.getMessage("Not available");
        } else {     
            showDHCP = true;
        }
        
	newInfo.isCurrentTpeLinkTestActive();
        
        SSPIPMode ipMode = newInfo.getIPMode();

        // Widths come from properties, while each row overwrites the height with its own
        // component's preferred height, so every label and field shares one width.
        Dimension labelSize = RSCProperties.getSize("rsc.net.labelsize");
        Dimension textSize = RSCProperties.getSize("rsc.net.fieldsize");

        // add some space at the top
        currentSettings.add(Box.createVerticalStrut(0));

        JPanel tempPanel = new JPanel();
        tempPanel.setLayout(new RowLayout());
        cs = new JLabel(RSCMessages.getMessage("Network Configuration:"), JLabel.RIGHT);
        labelSize.height = cs.getPreferredSize().height;
        cs.setPreferredSize(labelSize);

        JTextField temp = new JTextField("");
        // Matches the active mode's string form against the three localized names. When none
        // matches, the field stays empty and e250Flag hides the row.
        if(origInfo.getActiveIPMode().toString().equals(RSCMessages.getMessage("Disable"))) {
            temp.setText(RSCMessages.getMessage("Disable"));
        } else if(origInfo.getActiveIPMode().toString().equals(RSCMessages.getMessage("Configure"))) {
            temp.setText(RSCMessages.getMessage("Configure"));
        } else if(origInfo.getActiveIPMode().toString().equals(RSCMessages.getMessage("Use DHCP"))) {
            temp.setText(RSCMessages.getMessage("Use DHCP"));
        } else {
            // unrecognised active mode: the configuration row is not shown
            e250Flag = true;
        }
        
        // Read-only but left enabled so the value is not drawn greyed out.
        temp.setEditable(false);
        temp.setEnabled(true);
        
        textSize.height = temp.getPreferredSize().height;
        temp.setPreferredSize(textSize);
        if(!e250Flag) {
            tempPanel.add(cs);
            tempPanel.add(temp);
            currentSettings.add(tempPanel);
        }
        // DHCP Server
        tempPanel = new JPanel();
        tempPanel.setLayout(new RowLayout());
        cs = new JLabel(RSCMessages.getMessage("DHCP Server:"), JLabel.RIGHT);
        labelSize.height = cs.getPreferredSize().height;
        cs.setPreferredSize(labelSize);
        tempPanel.add(cs);
        temp = new JTextField(dhcpServer);
        temp.setEditable(false);
        temp.setEnabled(true);
        textSize.height = temp.getPreferredSize().height;
        temp.setPreferredSize(textSize);
        tempPanel.add(temp);
        // The row is always built, but it is attached only when showDHCP survived the checks
        // above.
        if(showDHCP) {
            currentSettings.add(tempPanel);
        }
        // RSC IP Address
        tempPanel = new JPanel();
        tempPanel.setLayout(new RowLayout());
        cs = new JLabel(RSCMessages.getMessage("RSC IP Address:"), JLabel.RIGHT);
        labelSize.height = cs.getPreferredSize().height;
        cs.setPreferredSize(labelSize);
        tempPanel.add(cs);
        temp = new JTextField(currentIpAddr);
        temp.setEditable(false);
        temp.setEnabled(true);
        textSize.height = temp.getPreferredSize().height;
        temp.setPreferredSize(textSize);
        tempPanel.add(temp);
        currentSettings.add(tempPanel);
        // Subnet Mask
        tempPanel = new JPanel();
        tempPanel.setLayout(new RowLayout());
        cs = new JLabel(RSCMessages.getMessage("Subnet Mask:"), JLabel.RIGHT);
        labelSize.height = cs.getPreferredSize().height;
        cs.setPreferredSize(labelSize);
        tempPanel.add(cs);
        temp = new JTextField(currentNetmask);
        temp.setEditable(false);
        temp.setEnabled(true);
        textSize.height = temp.getPreferredSize().height;
        temp.setPreferredSize(textSize);
        tempPanel.add(temp);
        currentSettings.add(tempPanel);
        // Gateway
        tempPanel = new JPanel();
        tempPanel.setLayout(new RowLayout());
        cs = new JLabel(RSCMessages.getMessage("Default Gateway:"), JLabel.RIGHT);
        labelSize.height = cs.getPreferredSize().height;
        cs.setPreferredSize(labelSize);
        tempPanel.add(cs);
        temp = new JTextField(currentDefaultGateway);
        temp.setEditable(false);
        temp.setEnabled(true);
        textSize.height = temp.getPreferredSize().height;
        temp.setPreferredSize(textSize);
        tempPanel.add(temp);
        currentSettings.add(tempPanel);

	// Ethernet Address
        tempPanel = new JPanel();
        tempPanel.setLayout(new RowLayout());
        cs = new JLabel(RSCMessages.getMessage("Ethernet Address:"), JLabel.RIGHT);
        labelSize.height = cs.getPreferredSize().height;
        cs.setPreferredSize(labelSize);
        tempPanel.add(cs);
        temp = new JTextField("");
        temp.setEditable(false);
        temp.setEnabled(true);
	temp.setText(ethernetAddress);
        textSize.height = temp.getPreferredSize().height;
        temp.setPreferredSize(textSize);
        tempPanel.add(temp);
        currentSettings.add(tempPanel);

	// Current TPE Link Test Status (if supported)
	if (dm.getPlatformSupport(dm).isTpeLinkTestSupported())
        {
	    tempPanel = new JPanel();
	    tempPanel.setLayout(new RowLayout());
	    cs = new JLabel(RSCMessages.getMessage("TPE Link Test:"), JLabel.RIGHT);
	    labelSize.height = cs.getPreferredSize().height;
	    cs.setPreferredSize(labelSize);
	    tempPanel.add(cs);
	    temp = new JTextField("");
	    temp.setEditable(false);
	    temp.setEnabled(true);
	    
	    if (origInfo.isCurrentTpeLinkTestActive())
            {
		temp.setText(RSCMessages.getMessage("Enabled"));
	    } else {
		temp.setText(RSCMessages.getMessage("Disabled"));
	    }
	    textSize.height = temp.getPreferredSize().height;
	    temp.setPreferredSize(textSize);
	    tempPanel.add(temp);
	    currentSettings.add(tempPanel);	    
	}

	// add some space at the bottom
	currentSettings.add(Box.createVerticalStrut(5));

	// Add Current Ethernet Settings Panel to main panel
	mainPanel.add(currentSettings);

	// Create New Ethernet Settings Panel
	JPanel newSettings = new JPanel();
        newSettings.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 0, 0));
        newSettings.setBorder(BorderFactory.createTitledBorder(RSCMessages.getMessage("New Ethernet Settings")));
	// The group makes the three choices exclusive. Each starts selected only if ipMode equals its
	// mode, so an unmatched mode leaves none selected, which checkChanges then treats as off.
	ButtonGroup bg = new ButtonGroup();
	JRadioButton disablerb = new JRadioButton(RSCMessages.getMessage("Turn network off"), (ipMode == SSPIPMode.IP_DISABLE));
	RSCUtilities.setMnemonicForComponent(disablerb, "rsc.mnemonic.ethernetsettings.turnnetworkoff");
	bg.add(disablerb);
	newSettings.add(disablerb);
	
	dhcprb = new JRadioButton(RSCMessages.getMessage("Use DHCP to configure network automatically"), (ipMode == SSPIPMode.IP_USE_DHCP));
	RSCUtilities.setMnemonicForComponent(dhcprb, "rsc.mnemonic.ethernetsettings.usedhcptoconfigurenetworkautomatically");
	bg.add(dhcprb);
	newSettings.add(dhcprb);
	
	manualrb = new JRadioButton(RSCMessages.getMessage("Configure network manually"), (ipMode == SSPIPMode.IP_CONFIGURE));
	// Only this button has an item listener. Selecting another radio button deselects it, and the
	// DESELECTED event disables the address fields.
	manualrb.addItemListener(this);
	RSCUtilities.setMnemonicForComponent(manualrb, "rsc.mnemonic.ethernetsettings.configurenetworkmanually");
	bg.add(manualrb);
	newSettings.add(manualrb);

	// add space
	newSettings.add(Box.createVerticalStrut(5));

	// RSC IP Address
        tempPanel = new JPanel();
        tempPanel.setLayout(new RowLayout());

	JLabel chlb = new JLabel(RSCMessages.getMessage("RSC IP Address:"), JLabel.RIGHT);
        labelSize.height = chlb.getPreferredSize().height;
        chlb.setPreferredSize(labelSize);
	tempPanel.add(chlb);

	ipaddrtf = new FilteredTextField("", 15, -1, 4, ".", "");
        textSize.height = ipaddrtf.getPreferredSize().height;
        ipaddrtf.setPreferredSize(textSize);
	chlb.setLabelFor(ipaddrtf);
	RSCUtilities.setMnemonicForComponent(chlb, "rsc.mnemonic.ethernetsettings.rscipaddress");
	tempPanel.add(ipaddrtf);

        newSettings.add(tempPanel);
	newSettings.add(Box.createVerticalStrut(10));

	// Subnet Mask
	tempPanel = new JPanel();
        tempPanel.setLayout(new RowLayout());

	chlb = new JLabel(RSCMessages.getMessage("Subnet Mask:"), JLabel.RIGHT);
        labelSize.height = chlb.getPreferredSize().height;
        chlb.setPreferredSize(labelSize);
	tempPanel.add(chlb);

	netmasktf = new FilteredTextField("", 15, -1, 4, ".", "");
        textSize.height = netmasktf.getPreferredSize().height;
        netmasktf.setPreferredSize(textSize);
	tempPanel.add(netmasktf);
	
	chlb.setLabelFor(netmasktf);
	RSCUtilities.setMnemonicForComponent(chlb, "rsc.mnemonic.ethernetsettings.subnetmask");

	newSettings.add(tempPanel);
	newSettings.add(Box.createVerticalStrut(10));

	// Default Gateway
	tempPanel = new JPanel();
        tempPanel.setLayout(new RowLayout());

	chlb = new JLabel(RSCMessages.getMessage("Default Gateway:"), JLabel.RIGHT);
        labelSize.height = chlb.getPreferredSize().height;
        chlb.setPreferredSize(labelSize);
	tempPanel.add(chlb);

	gatewaytf = new FilteredTextField("", 15, -1, 4, ".", "");
        textSize.height = gatewaytf.getPreferredSize().height;
        chlb.setLabelFor(gatewaytf);
	RSCUtilities.setMnemonicForComponent(chlb, "rsc.mnemonic.ethernetsettings.defaultgateway");
        gatewaytf.setPreferredSize(textSize);
	tempPanel.add(gatewaytf);

	newSettings.add(tempPanel);
	
	// TPE Link Test
	tpeLinkTest = new JCheckBox(RSCMessages.getMessage("Enable TPE Link Test"), (origInfo.isTpeLinkTestActive()));
	if (dm.getPlatformSupport(dm).isTpeLinkTestSupported()) {
	    RSCUtilities.setMnemonicForComponent(tpeLinkTest, "rsc.mnemonic.ethernetsettings.enabletpelinktest");
	    JLabel offLabel = new JLabel();
	    offLabel.setPreferredSize(new Dimension(10,11));
	    newSettings.add(offLabel);
	    newSettings.add(tpeLinkTest);
	}

	newSettings.add(Box.createVerticalStrut(10));
	// Without permission the new-settings controls are still built and filled but never shown, and
	// no OK button exists to reach checkChanges.
	if (modPerm) {
	    mainPanel.add(newSettings);
	}
	mainPanel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
	cpane.add("North", mainPanel);

	// Display Present IP Address, Netmask, Gateway
	ipaddrtf.setText(newInfo.getIPAddress());
	netmasktf.setText(newInfo.getNetmask());
	gatewaytf.setText(newInfo.getDefaultGateway());
	// The address fields start editable only when the stored mode is manual configuration.
	if (ipMode != SSPIPMode.IP_CONFIGURE) {	    
	    ipaddrtf.setEnabled(false);
	    netmasktf.setEnabled(false);
	    gatewaytf.setEnabled(false);
	}

	// Create Button Panel
	JPanel tpanel = new JPanel();
	tpanel.setLayout(new BorderLayout(5, 10));
	JPanel bottonPanel = new JPanel();
	// Three columns for OK, Cancel and Help, or two for Close and Help.
	if (modPerm) {
	    bottonPanel.setLayout(new GridLayout(1,3,5,0));
	} else {
	    bottonPanel.setLayout(new GridLayout(1,2,5,0));
	}
	bottonPanel.setBorder(BorderFactory.createEmptyBorder(0,0,0,11));
	ok = new JButton(RSCMessages.getMessage("OK"));
	cancel = new JButton(RSCMessages.getMessage("Cancel"));
	close = new JButton(RSCMessages.getMessage("Close"));
	help = new JButton(RSCMessages.getMessage("Help"));
	RSCUtilities.setMnemonicForComponent(help, "rsc.mnemonic.ethernetsettings.help");
	
	ok.addActionListener(this);
	cancel.addActionListener(this);
	close.addActionListener(this);
	help.addActionListener(this);

	if (modPerm) { 
	    bottonPanel.add(ok);
	    // Enter triggers OK with permission, or Close without it.
	    getRootPane().setDefaultButton(ok);
	}
	if (modPerm) {
	    bottonPanel.add(cancel);
	} else {
	    bottonPanel.add(close);
	    getRootPane().setDefaultButton(close);
	}
	bottonPanel.add(help);	

	tpanel.add("East", bottonPanel);
	tpanel.add("South", Box.createVerticalStrut(0));
	cpane.add("South", tpanel);
	
	// Packing first gives the window its size before positionWindow places it.
	pack();

        RSCUtilities.positionWindow(this, _parent);
	setVisible(true);
	setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /**
     * Copies the form into newInfo and returns false after showing an error dialog if manual
     * values are missing or malformed. The mode and link test are written before validation, so a
     * failed check still leaves them in newInfo. For DHCP or off, the address values cloned from
     * origInfo are kept unchanged.
     */
    protected boolean checkChanges() {
	if (dhcprb.isSelected()) {
	    newInfo.setIPMode(SSPIPMode.IP_USE_DHCP);
	} else if (manualrb.isSelected()) {
	    newInfo.setIPMode(SSPIPMode.IP_CONFIGURE);
	} else {
	    newInfo.setIPMode(SSPIPMode.IP_DISABLE);
	}
	
	// The link-test value is copied only on platforms that support it, so elsewhere newInfo keeps
	// the cloned value.
	if (dm.getPlatformSupport(dm).isTpeLinkTestSupported()) {
	    newInfo.setTpeLinkTestActive(tpeLinkTest.isSelected());	
	}

	if (manualrb.isSelected()) {
	    // An empty field is reported with its own message before any format check runs.
	    if ((ipaddrtf.getText().length() == 0) || (netmasktf.getText().length() == 0) || (gatewaytf.getText().length() == 0)) {
		RSCUtilities.showMessageDialog(
		   this, 
		   RSCMessages.getMessage("You must enter an IP address, netmask\nand default gateway in order to continue."),
		   RSCMessages.getMessage("Information Incomplete"),
		   JOptionPane.ERROR_MESSAGE);
		return false;
	    }
	}

	if (manualrb.isSelected()) {
	    // All three fields are checked before reporting, so the user gets one dialog no matter how
	    // many are wrong.
	    boolean bad = false;

	    if (RSCUtilities.checkIPAddr(ipaddrtf.getText()) == false) {
		bad = true;
	    }
	    if (RSCUtilities.checkIPAddr(netmasktf.getText()) == false) {
		bad = true;
	    }
	    if (RSCUtilities.checkIPAddr(gatewaytf.getText()) == false) {
		bad = true;
	    }

	    if (bad) {
		TextPanel tpanel = new TextPanel();
		tpanel.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
		tpanel.addText(RSCMessages.getMessage("One or more of the values entered is not of the correct format.  IP Addresses should be entered in standard dot notation."));
		
		RSCUtilities.showMessageDialog(
		    this, 
		    tpanel,
		    RSCMessages.getMessage("Invalid Entry"),
		    JOptionPane.ERROR_MESSAGE
		);
		return false;
	    }

	    // Reached only when all three pass checkIPAddr, so newInfo never receives a malformed
	    // manual value.
	    newInfo.setIPAddress(ipaddrtf.getText());
	    newInfo.setNetmask(netmasktf.getText());
	    newInfo.setDefaultGateway(gatewaytf.getText());	    
	    if (dm.getPlatformSupport(dm).isTpeLinkTestSupported()) {
		newInfo.setTpeLinkTestActive(tpeLinkTest.isSelected());	
	    }
	}

        return true;
    }

    /**
     * Returns true with no device call when newInfo equals origInfo. Otherwise it applies newInfo
     * against origInfo. Severity 1 or 2 returns false and keeps the window open. Above 2, it
     * disposes and hands the exception to the matching handler, if one exists, and returns false.
     * Severity 0 or below continues to the reboot prompt.
     */
    protected boolean applyChanges() {

        if (origInfo.equals(newInfo) == false) {
	    try {
		newInfo.applyChanges(this, origInfo);
	    } catch (RSCException e) {
		int severity = e.getSeverity();

		if ((severity == 1) || (severity == 2)) {
		    return false;
		} else if (severity > 2) {
		    this.dispose();
		    RSCExceptionHandler eh = RSCUtilities.findRSCExceptionHandler(severity);
		    if (eh != null) {
			eh.handleRSCException(e);
		    }

		    return false;
		}
	    }

	    // The prompt is shown only after a successful apply, because the device uses the new
	    // settings only after a reboot.
	    TextPanel tpanel = new TextPanel();
	    tpanel.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
	    tpanel.addText(RSCMessages.getMessage("Changes have been made to the RSC network settings.  These changes have been applied to RSC, but will not take effect until RSC is rebooted."));
	    tpanel.addBreak();
	    tpanel.addText(RSCMessages.getMessage("Do you want to reboot RSC now?"));

            int choice = RSCUtilities.showConfirmDialog(
		this,
		tpanel,
		RSCMessages.getMessage("Reboot RSC?"),
		JOptionPane.YES_NO_OPTION
	    );

            // On Yes the dialog is closed first, and then the reset handler receives a severity-4
            // exception carrying the success message. On No the method still returns true.
            if (choice == JOptionPane.YES_OPTION) {
                dispose();
                RSCExceptionHandler eh = RSCUtilities.findRSCExceptionHandler(RSCUtilities.SEVERITY_RESET_RSC);
                eh.handleRSCException(new RSCException(RSCMessages.getMessage("RSC Reset Successfully"), 4));
            }
            
	}

	return true;
    }

    /**
     * Help and OK show a wait cursor while they run, and each exit path restores the default
     * cursor before returning. OK closes the window only when both checkChanges and applyChanges
     * return true.
     */
    public void actionPerformed(ActionEvent ae) {

        if (ae.getSource() == help) {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            RSCUtilities.showHelp(RSCProperties.getProperty("rsc.doc.networkhelp"));
            setCursor(Cursor.getDefaultCursor());
        } else if (ae.getSource() == ok) {

            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            if (checkChanges() == false) {
        	setCursor(Cursor.getDefaultCursor());
        	return;
            }

            if (applyChanges() == false) {
        	setCursor(Cursor.getDefaultCursor());
        	return;
            }

            setCursor(Cursor.getDefaultCursor());

            dispose();
        } else if ((ae.getSource() == cancel) || (ae.getSource() == close)) {
            dispose();
        }
    }

    /**
     * Registered only on manualrb, so the fields are enabled exactly while manual configuration is
     * selected.
     */
    public void itemStateChanged(ItemEvent ievt) {
	boolean selected = (ievt.getStateChange() == ItemEvent.SELECTED);
	ipaddrtf.setEnabled(selected);
	netmasktf.setEnabled(selected);
	gatewaytf.setEnabled(selected);
    }

    /**
     * Empty because only keyPressed is needed, and KeyListener requires all three methods.
     */
    public void keyReleased(KeyEvent kevt) {
    }

    public void keyTyped(KeyEvent eve) {
    }

    /**
     * Escape acts only when modPerm is true, because only then is Cancel on the dialog. The
     * key reaches this listener on the frame from any of its children (see RSCFrame).
     */
    public void keyPressed(KeyEvent eve) {
	if (eve.getKeyCode() == KeyEvent.VK_ESCAPE) {
	    if (modPerm) {
		cancel.doClick();
	    }
	}
    }

}
