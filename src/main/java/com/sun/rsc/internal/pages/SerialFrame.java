/*
 * Shows a settings window for a device's serial port, modem and PPP link, fills it from a
 * SerialInfo read through the device manager, and writes the user's edits back. The constructor
 * reads the current settings into origInfo, clones them into newInfo, builds the tabs from newInfo
 * and the platform-support flags, loads a country list from a file when country codes are
 * supported, and shows the frame. Pressing OK runs checkChanges, which copies widget values into
 * newInfo and checks the country and IP addresses, then applyChanges, which sends newInfo only if
 * it differs from origInfo. Cancel, Escape and a successful OK dispose the frame.
 */
package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.ssp.SSPBaudRate;
import com.sun.rsc.internal.ssp.SSPDataBits;
import com.sun.rsc.internal.ssp.SSPDeviceManager;
import com.sun.rsc.internal.ssp.SSPParity;
import com.sun.rsc.internal.ssp.SSPStopBits;
import com.sun.rsc.internal.ssp.SSPVersionData;
import com.sun.rsc.internal.util.ColumnLayout;
import com.sun.rsc.internal.util.FilteredTextField;
import com.sun.rsc.internal.util.GenericSorter;
import com.sun.rsc.internal.util.LAYOUT_ALIGNMENT;
import com.sun.rsc.internal.util.RSCException;
import com.sun.rsc.internal.util.RSCExceptionHandler;
import com.sun.rsc.internal.util.RSCFrame;
import com.sun.rsc.internal.util.RSCMessages;
import com.sun.rsc.internal.util.RSCProperties;
import com.sun.rsc.internal.util.RSCUtilities;
import com.sun.rsc.internal.util.RowLayout;
import com.sun.rsc.internal.util.TextPanel;
import com.sun.rsc.internal.util.TypeList;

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
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * This class is the GUI front end to change the serial port, modem and PPP
 * settings of RSC. Changes to these options affect incoming connections only.
 */
public class SerialFrame extends RSCFrame implements ActionListener,
		ItemListener, KeyListener {
	public static String sccs_id = "@(#)SerialFrame.java 1.33 01/07/20 ACME";

	// object that retrieves and applies changes
	protected SerialInfo origInfo = null;
	/**
	 * Working copy of origInfo: the widgets are filled from it and checkChanges writes back into
	 * it, while origInfo stays as read so applyChanges can tell whether anything changed.
	 */
	protected SerialInfo newInfo = null;

	// hardware handshaking, Baud rate and other serial settings
	protected JCheckBox hhenable;
	/**
	 * Its item listener, itemStateChanged, enables or disables localip and remoteip to match its
	 * state.
	 */
	protected JCheckBox pppenable;
	// baud rate settings, etc...
	protected JComboBox baud;
	protected JComboBox data;
	protected JComboBox stop;
	protected JComboBox parity;

	// modem settings
	protected JComboBox dataModem;
	protected JComboBox stopModem;
	protected JComboBox parityModem;

	// IP address fields
	protected JTextField localip;
	protected JTextField remoteip;

	protected JButton ok;
	protected JButton cancel;
	protected JButton help;

	// the device manager for this device
	protected SSPDeviceManager dm;
	/**
	 * Held as a field so the finally block in the constructor can close the country file on every
	 * path, including after a read failure.
	 */
	protected InputStreamReader in;
	protected String pathPrefix;
	/**
	 * System type reported by the device manager; when it is "e250" no country file is read and
	 * the country list stays empty.
	 */
	protected String hosttype;
	protected SSPVersionData vd;

	// list of countries
	protected TypeList countryList;
	protected Country[] countryArray;
	/**
	 * Scratch value holding the code parsed from the current country-file line until the Country
	 * for that line is built.
	 */
	protected int countryCode;
	/**
	 * Number of entries read from the country file, which is also the length of the array shown in
	 * countryList.
	 */
	protected int numberOfCountries = 0;
	/**
	 * Reused: the last Country built while reading the file, then the entry the user picked when
	 * checkChanges runs.
	 */
	protected Country country;
	/**
	 * Stays null unless the platform supports country codes, as does countryList.
	 */
	public JScrollPane countryListPane;

	/**
	 * Convenience constructor without an owning component.
	 * 
	 * @param dm
	 *            the device manager for this device
	 * @throws RSCException
	 *             exceptions from the device manager when getting information
	 */
	public SerialFrame(SSPDeviceManager dm) throws RSCException {
		this(null, dm);
	}

	/**
	 * Builds the whole frame from the device's current settings and makes it visible before
	 * returning, so constructing it is what opens the window. The tabs offered depend on platform
	 * support: Serial Port and Modem may be left out, PPP is always added. Exceptions from the
	 * device manager while reading settings propagate to the caller; a null origFocusOwner is
	 * passed straight to positionWindow.
	 */
	public SerialFrame(Component origFocusOwner, SSPDeviceManager dm)
			throws RSCException {
		super(RSCUtilities.getWindowTitle(dm, RSCMessages
				.getMessage("Communications Settings")));

		this.dm = dm;

		// Listens on the frame itself so keyPressed can turn Escape into a click on Cancel.
		addKeyListener(this);
		setResizable(false);

		Container con = getContentPane();
		con.setLayout(new BorderLayout(0, 11));
		((JComponent) con).setBorder(BorderFactory.createEmptyBorder(12, 12, 12,
				12));

		JPanel p;

		p = new JPanel();
		JTabbedPane pane = new JTabbedPane();

		// object to retrieve settings
		origInfo = new SerialInfo(dm, this);
		// clone to make changes to
		newInfo = (SerialInfo) origInfo.clone();

		// Serial port panel construction
		JPanel serial = new JPanel();
		serial.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 0, 10));
		serial.setBorder(BorderFactory.createEmptyBorder(10, 15, 15, 15));
		// the panel for the 4 combo boxes
		JPanel panelcheck = new JPanel();
		panelcheck.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 0, 10));
		panelcheck.setBorder(BorderFactory.createEmptyBorder(0, 35, 0, 0));

		// bit for hardware handshaking
		JPanel pcheck2 = new JPanel();
		pcheck2.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 0, 0));
		TextPanel textPanel = new TextPanel();

		// One maximum text width shared by the explanatory text on the serial and PPP tabs.
		int width = RSCProperties.getInt("rsc.serial.textwidth");

		textPanel.setMaxWidth(width);
		textPanel
				.addText(RSCMessages
						.getMessage("Changes to serial port settings take effect on the next login connection over the RSC serial port.  These settings affect incoming connections only."));
		serial.add(textPanel);

		// Each label takes its width from the property size and its height from its own preferred
		// height, and each field does the same with fieldSize, so rows line up in width while
		// keeping natural heights.
		Dimension labelSize = RSCProperties.getSize("rsc.serial.labelsize");
		Dimension fieldSize = RSCProperties.getSize("rsc.serial.fieldsize");

		// baud rate
		JPanel pbaud = new JPanel();
		pbaud.setLayout(new RowLayout(LAYOUT_ALIGNMENT.EXPAND, 10, 0));
		JLabel baudlabel = new JLabel(RSCMessages.getMessage("Baud Rate:"),
				JLabel.RIGHT);
		// Height is replaced before use, so only the width from rsc.serial.labelsize survives,
		// giving every label the same width.
		labelSize.height = baudlabel.getPreferredSize().height;
		baudlabel.setPreferredSize(labelSize);
		pbaud.add(baudlabel);
		baud = new JComboBox(newInfo.getAvailableSerialBaudRates());
		baud.setSelectedItem(newInfo.getSerialBaudRate());
		fieldSize.height = baud.getPreferredSize().height;
		baud.setPreferredSize(fieldSize);
		baudlabel.setLabelFor(baud);
		RSCUtilities.setMnemonicForComponent(baudlabel,
				"rsc.mnemonic.serialframe.baudrate");
		pbaud.add(baud);
		panelcheck.add(pbaud);

		// parity
		JPanel pparity = new JPanel();
		pparity.setLayout(new RowLayout(LAYOUT_ALIGNMENT.EXPAND, 10, 0));
		JLabel paritylabel = new JLabel(RSCMessages.getMessage("Parity:"),
				JLabel.RIGHT);
		labelSize.height = paritylabel.getPreferredSize().height;
		paritylabel.setPreferredSize(labelSize);
		pparity.add(paritylabel);
		parity = new JComboBox(newInfo.getAvailableSerialParity());
		parity.setSelectedItem(newInfo.getSerialParity());
		fieldSize.height = parity.getPreferredSize().height;
		parity.setPreferredSize(fieldSize);
		pparity.add(parity);
		paritylabel.setLabelFor(parity);
		RSCUtilities.setMnemonicForComponent(paritylabel,
				"rsc.mnemonic.serialframe.parity");
		panelcheck.add(pparity);

		// stop bits
		JPanel pstop = new JPanel();
		pstop.setLayout(new RowLayout(LAYOUT_ALIGNMENT.EXPAND, 10, 0));
		JLabel stoplabel = new JLabel(RSCMessages.getMessage("Stop Bits:"),
				JLabel.RIGHT);
		labelSize.height = stoplabel.getPreferredSize().height;
		stoplabel.setPreferredSize(labelSize);
		pstop.add(stoplabel);
		stop = new JComboBox(newInfo.getAvailableSerialStopBits());
		stop.setSelectedItem(newInfo.getSerialStopBits());
		fieldSize.height = stop.getPreferredSize().height;
		stop.setPreferredSize(fieldSize);
		pstop.add(stop);
		stoplabel.setLabelFor(stop);
		RSCUtilities.setMnemonicForComponent(stoplabel,
				"rsc.mnemonic.serialframe.stopbits");
		panelcheck.add(pstop);

		// data bits
		JPanel pdata = new JPanel();
		pdata.setLayout(new RowLayout(LAYOUT_ALIGNMENT.EXPAND, 10, 0));
		JLabel datalabel = new JLabel(RSCMessages.getMessage("Data Bits:"),
				JLabel.RIGHT);
		labelSize.height = datalabel.getPreferredSize().height;
		datalabel.setPreferredSize(labelSize);
		pdata.add(datalabel);
		data = new JComboBox(newInfo.getAvailableSerialDataBits());
		data.setSelectedItem(newInfo.getSerialDataBits());
		fieldSize.height = data.getPreferredSize().height;
		data.setPreferredSize(fieldSize);
		pdata.add(data);
		panelcheck.add(pdata);
		datalabel.setLabelFor(data);
		RSCUtilities.setMnemonicForComponent(datalabel,
				"rsc.mnemonic.serialframe.databits");
		serial.add(panelcheck);

		// put some blank labels in, to take up space at bottom
		serial.add(new JLabel());
		serial.add(new JLabel());

		// The handshaking checkbox is created only here, so hhenable stays null elsewhere;
		// checkChanges reads it behind this same test.
		if (dm.getPlatformSupport(dm).isSerialModemSupported()) {
			// label explaining the need for hardware handshaking
			TextPanel handshakingPanel = new TextPanel();
			handshakingPanel.setMaxWidth(width);
			handshakingPanel
					.addText(RSCMessages
							.getMessage("Hardware handshaking should be enabled if you have a modem connected to the RSC serial port."));
			pcheck2.add(handshakingPanel);

			JPanel pcheck2a = new JPanel();
			pcheck2a.setLayout(new RowLayout(LAYOUT_ALIGNMENT.EXPAND, 10, 0));
			JLabel indentLabel = new JLabel();
			indentLabel.setPreferredSize(RSCProperties
					.getSize("rsc.serial.indentsize"));
			indentLabel.setVerticalAlignment(JLabel.TOP);
			pcheck2a.add(indentLabel);

			hhenable = new JCheckBox(
					RSCMessages.getMessage("Enable Hardware Handshaking"),
					newInfo.getHardwareHandshakingStatus());
			RSCUtilities.setMnemonicForComponent(hhenable,
					"rsc.mnemonic.serialframe.enablehardwarehandshaking");

			pcheck2a.add(hhenable);
			pcheck2.add(pcheck2a);
			serial.add(pcheck2);
			// put some blank labels in, to take up space at bottom
			serial.add(new JLabel());
			serial.add(new JLabel());
		}

		// end of serial port panel construction

		// Modem panel construction
		JPanel modem = new JPanel();
		modem.setBorder(BorderFactory.createEmptyBorder(10, 15, 15, 15));
		modem.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 0, 10));

		// the panel for the combo boxes and the country list
		JPanel panelcheck3 = new JPanel();
		panelcheck3.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 0, 10));
		panelcheck3.setBorder(BorderFactory.createEmptyBorder(0, 35, 0, 0));

		textPanel = new TextPanel();
		textPanel
				.setMaxWidth(RSCProperties.getInt("rsc.serial.textwidth"));
		textPanel
				.addText(RSCMessages
						.getMessage("Changes to modem settings take effect on the next login connection over the RSC modem.  These settings affect incoming connections only."));
		modem.add(textPanel);
		// Sizes are fetched again for the modem tab, so the heights set on the serial tab do not
		// carry over.
		labelSize = RSCProperties.getSize("rsc.serial.labelsize");
		fieldSize = RSCProperties.getSize("rsc.serial.fieldsize");

		// parity
		pparity = new JPanel();
		pparity.setLayout(new RowLayout(LAYOUT_ALIGNMENT.EXPAND, 10, 0));
		paritylabel = new JLabel(RSCMessages.getMessage("Parity:"),
				JLabel.RIGHT);
		labelSize.height = paritylabel.getPreferredSize().height;
		paritylabel.setPreferredSize(labelSize);
		pparity.add(paritylabel);
		parityModem = new JComboBox(newInfo.getAvailableModemParity());
		parityModem.setSelectedItem(newInfo.getModemParity());
		fieldSize.height = parityModem.getPreferredSize().height;
		parityModem.setPreferredSize(fieldSize);
		pparity.add(parityModem);
		paritylabel.setLabelFor(parityModem);
		RSCUtilities.setMnemonicForComponent(paritylabel,
				"rsc.mnemonic.serialframe.parity");
		panelcheck3.add(pparity);

		// stop bits
		pstop = new JPanel();
		pstop.setLayout(new RowLayout(LAYOUT_ALIGNMENT.EXPAND, 10, 0));
		stoplabel = new JLabel(RSCMessages.getMessage("Stop Bits:"),
				JLabel.RIGHT);
		labelSize.height = stoplabel.getPreferredSize().height;
		stoplabel.setPreferredSize(labelSize);
		pstop.add(stoplabel);
		stopModem = new JComboBox(newInfo.getAvailableModemStopBits());
		stopModem.setSelectedItem(newInfo.getModemStopBits());
		fieldSize.height = stopModem.getPreferredSize().height;
		stopModem.setPreferredSize(fieldSize);
		pstop.add(stopModem);
		panelcheck3.add(pstop);
		stoplabel.setLabelFor(stopModem);
		RSCUtilities.setMnemonicForComponent(stoplabel,
				"rsc.mnemonic.serialframe.stopbits");

		// data bits
		pdata = new JPanel();
		pdata.setLayout(new RowLayout(LAYOUT_ALIGNMENT.EXPAND, 10, 0));
		datalabel = new JLabel(RSCMessages.getMessage("Data Bits:"),
				JLabel.RIGHT);
		labelSize.height = datalabel.getPreferredSize().height;
		datalabel.setPreferredSize(labelSize);
		pdata.add(datalabel);
		dataModem = new JComboBox(newInfo.getAvailableModemDataBits());
		dataModem.setSelectedItem(newInfo.getModemDataBits());
		fieldSize.height = dataModem.getPreferredSize().height;
		dataModem.setPreferredSize(fieldSize);
		pdata.add(dataModem);
		panelcheck3.add(pdata);
		datalabel.setLabelFor(dataModem);
		RSCUtilities.setMnemonicForComponent(datalabel,
				"rsc.mnemonic.serialframe.databits");

		// The country list is built only when the platform supports country codes; checkChanges
		// relies on this same test before using countryList.
		if (dm.getPlatformSupport(dm).isCountryCodeSupported()) {
			JPanel pcountry = new JPanel();
			pcountry.setLayout(new RowLayout(LAYOUT_ALIGNMENT.EXPAND, 10, 0));
			JLabel countrylabel = new JLabel(
					RSCMessages.getMessage("Country:"), JLabel.RIGHT);
			labelSize.height = countrylabel.getPreferredSize().height;
			countrylabel.setPreferredSize(labelSize);

			countrylabel.setVerticalAlignment(JLabel.TOP);
			pcountry.add(countrylabel);
			String line;

			Vector list = new Vector();
			try {
				hosttype = dm.getSystemType();
				{
					// For system type e250 no file is opened, so the list shown below is empty.
					if (!(hosttype.equals("e250"))) {
						String modemModel = dm.getModemModel();
						String slash = System.getProperty("file.separator");
						// The file path is the rsc.modemloc property, the platform file separator,
						// then "countries_" plus the modem model, so each model reads its own
						// list; the file is read as UTF-8.
						pathPrefix = RSCProperties.getProperty("rsc.modemloc")
								+ slash + "countries_" + modemModel;
						in = new InputStreamReader(new FileInputStream(
								pathPrefix), "UTF8");
						BufferedReader buff = new BufferedReader(in);
						String firstWord = "rsc";

						// each non-comment line holds a numeric country code
						// followed by the country name
						while ((line = buff.readLine()) != null) {

							// Empty lines and lines whose first character is '#' are skipped; a
							// line is trimmed only after these checks.
							if (new String(line).length() > 0) {
								if (line.charAt(0) != '#') {
									line = line.trim();
									try {
										// A line such as "33 France" gives code 33 and name
										// "France". If the text before the first space is not a
										// number, the error is reported and the line is skipped.
										// A line with no space at all throws from
										// substring, which the inner catch does not handle, so
										// reading stops in the outer catch and only the countries
										// read so far are listed.
										String subline = line.substring(0,
												line.indexOf(" "));
										int number = Integer
												.parseInt(subline);

										countryCode = number;
									} catch (NumberFormatException ex) {
										// A bad code is reported to the generic handler and to any
										// handler registered for discontinue-operation severity,
										// then only that line is dropped and reading goes on.
										RSCUtilities.handleException(ex, this);
										RSCExceptionHandler exceptionHandler = RSCUtilities
												.findRSCExceptionHandler(RSCUtilities.SEVERITY_DISCONTINUE_OP);
										if (exceptionHandler != null)
											exceptionHandler
													.handleRSCException(new RSCException(
															ex.toString(),
															RSCUtilities.SEVERITY_DISCONTINUE_OP));
										continue;
									}
									// The name is everything after the first space, trimmed, so
									// "44  United Kingdom" gives "United Kingdom" with the inner
									// space kept.
									String subline1 = line.substring(line
											.indexOf(" "));

									firstWord = subline1.trim();

									// Pairs the name with the code parsed just above; a line is
									// added only when both parts were read.
									country = new Country(firstWord, countryCode);
									list.add(country);

								}
							}

						}

						// Closed here on the normal path; the finally block below covers the paths
						// where an exception skips this line.
						in.close();
					}
				}
			} catch (Exception ex) {
				// A missing file, an unreadable line or a line with no space ends reading here;
				// the error is reported and the list keeps whatever entries were read before it.
				RSCUtilities.handleException(ex, this);
				RSCExceptionHandler exceptionHandler = RSCUtilities
						.findRSCExceptionHandler(RSCUtilities.SEVERITY_DISCONTINUE_OP);
				if (exceptionHandler != null)
					exceptionHandler.handleRSCException(new RSCException(ex
							.toString(), RSCUtilities.SEVERITY_DISCONTINUE_OP));
			} finally {
				try {
					if (in != null)
						in.close();
				} catch (java.io.IOException ioe) {
				}
			}

			// The array is built and sorted whether or not reading succeeded, so an empty or
			// partial list is still shown.
			numberOfCountries = list.size();
			Country[] items = (Country[]) list
					.toArray(new Country[numberOfCountries]);

			GenericSorter sorter = new GenericSorter();

			sorter.doSort(items);

			countryList = new TypeList();
			countryList.setListData(items);
			// One country at a time, so getSelectedValue in checkChanges returns the single chosen
			// entry.
			countryList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			countryListPane = new JScrollPane(countryList,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			Dimension listPaneSize = RSCProperties
					.getSize("rsc.serial.listpanesize");

			countryListPane.setPreferredSize(listPaneSize);

			pcountry.add(countryListPane);
			countrylabel.setLabelFor(countryList);
			RSCUtilities.setMnemonicForComponent(countrylabel,
					"rsc.mnemonic.serialframe.country");
			panelcheck3.add(pcountry);
			// A device code of 999 leaves nothing selected. Any other code selects the first list
			// entry with that code, for example index 5 if the sixth sorted entry has code 33 and
			// the device reports 33. If no entry matches, nothing is selected, and checkChanges
			// then refuses OK until the user picks a country.
			if (newInfo.getCountryCode() != 999) {
				int index = 0;
				boolean initial = false;
				// The !initial test ends the loop at the first match, so a duplicate code later in
				// the list is never chosen.
				for (int x1 = 0; ((!initial) && (x1 < items.length)); x1++) {
					if (newInfo.getCountryCode() == items[x1].getCountryCode()) {
						initial = true;
						index = x1;
					}
				}
				if (initial)
					countryList.setSelectedIndex(index);
			}
		}
		// The modem panel is always built, but it is only shown if the platform supports a PC card
		// modem.
		modem.add(panelcheck3);
		// end of modem panel construction

		// PPP panel construction
		JPanel p5 = new JPanel();
		p5.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 0, 10));
		p5.setBorder(BorderFactory.createEmptyBorder(10, 15, 15, 15));

		// the panel for the IP address fields
		JPanel panelcheck5 = new JPanel();
		panelcheck5.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 0, 10));
		panelcheck5.setBorder(BorderFactory.createEmptyBorder(0, 65, 0, 0));

		TextPanel pppTextPanel = new TextPanel();
		pppTextPanel.setMaxWidth(width);
		pppTextPanel
				.addText(RSCMessages
						.getMessage("The following settings control the behavior of Point-to-Point Protocol (PPP) on RSC, and will take effect on the next PPP connection to RSC."));
		pppTextPanel.addBreak();
		pppTextPanel
				.addText(RSCMessages
						.getMessage("Leave the IP Address fields blank if the client connecting to RSC will be responsible for setting them."));
		p5.add(pppTextPanel);

		// PPP enable/disable
		JPanel pppenableBox = new JPanel();
		pppenableBox.setLayout(new RowLayout(LAYOUT_ALIGNMENT.EXPAND, 10, 0));
		JComponent indentboxLabel = new JLabel();
		indentboxLabel.setPreferredSize(RSCProperties
				.getSize("rsc.serial.indentsize"));
		pppenableBox.add(indentboxLabel);

		pppenable = new JCheckBox(RSCMessages.getMessage("Enable PPP"),
				newInfo.getPPPStatus());

		RSCUtilities.setMnemonicForComponent(pppenable,
				"rsc.mnemonic.serialframe.enableppponserialport");

		pppenable.addItemListener(this);
		pppenableBox.add(pppenable);
		p5.add(pppenableBox);

		// local IP address
		JPanel pLocal = new JPanel();
		pLocal.setLayout(new RowLayout(LAYOUT_ALIGNMENT.EXPAND, 10, 0));
		JLabel localLabel = new JLabel(RSCMessages
				.getMessage("Local IP Address:"), JLabel.RIGHT);
		labelSize.height = localLabel.getPreferredSize().height;
		localLabel.setPreferredSize(labelSize);
		pLocal.add(localLabel);
		// Starts with the address stored in newInfo and is enabled only while PPP is checked;
		// itemStateChanged keeps this in step afterwards.
		localip = new FilteredTextField(newInfo.getLocalIP(), 11, 15,
				4, ".", "");
		fieldSize.height = localip.getPreferredSize().height;
		localip.setPreferredSize(fieldSize);
		localip.setEnabled(pppenable.isSelected());
		pLocal.add(localip);
		localLabel.setLabelFor(localip);
		RSCUtilities.setMnemonicForComponent(localLabel,
				"rsc.mnemonic.serialframe.localipaddress");
		panelcheck5.add(pLocal);

		// remote IP address
		JPanel pRemote = new JPanel();
		pRemote.setLayout(new RowLayout(LAYOUT_ALIGNMENT.EXPAND, 10, 0));
		JLabel remoteLabel = new JLabel(RSCMessages
				.getMessage("Remote IP Address:"), JLabel.RIGHT);
		labelSize.height = remoteLabel.getPreferredSize().height;
		remoteLabel.setPreferredSize(labelSize);
		pRemote.add(remoteLabel);
		remoteip = new FilteredTextField(newInfo.getRemoteIP(), 11, 15,
				4, ".", "");
		fieldSize.height = remoteip.getPreferredSize().height;
		remoteip.setPreferredSize(fieldSize);
		remoteip.setEnabled(pppenable.isSelected());
		pRemote.add(remoteip);
		remoteLabel.setLabelFor(remoteip);
		RSCUtilities.setMnemonicForComponent(remoteLabel,
				"rsc.mnemonic.serialframe.remoteipaddress");
		panelcheck5.add(pRemote);

		// only add panels to be displayed depending on platform

		if (dm.getPlatformSupport(dm).isSerialPortSupported())
			pane.addTab(RSCMessages.getMessage("Serial Port"), serial);
		if (dm.getPlatformSupport(dm).isPCCardModemSupported())
			pane.addTab(RSCMessages.getMessage("Modem"), modem);
		pane.addTab(RSCMessages.getMessage("PPP"), p5);
		// Added after the PPP checkbox row, so the IP fields sit below it.
		p5.add(panelcheck5);
		con.add("North", pane);

		p = new JPanel();
		p.setLayout(new BorderLayout());

		JPanel pbutton = new JPanel();
		ok = new JButton(RSCMessages.getMessage("OK"));
		cancel = new JButton(RSCMessages.getMessage("Cancel"));
		help = new JButton(RSCMessages.getMessage("Help"));
		RSCUtilities.setMnemonicForComponent(help,
				"rsc.mnemonic.serialframe.help");
		ok.addActionListener(this);
		cancel.addActionListener(this);
		help.addActionListener(this);

		// Pressing Enter in the frame triggers OK and therefore the full check-and-apply path.
		getRootPane().setDefaultButton(ok);

		pbutton.add(ok);
		pbutton.add(cancel);
		pbutton.add(help);

		p.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		p.add("East", pbutton);
		pbutton.setLayout(new GridLayout(1, 3, 10, 0));

		con.add("South", p);

		// The frame is packed before positioning so positionWindow works with its final size.
		pack();
		RSCUtilities.positionWindow(this, origFocusOwner);
		((JTabbedPane) pane).getSelectedComponent().requestFocus();
		// Scrolls the list to the country preselected from the device code, when one was found.
		if (countryList != null)
			countryList.ensureIndexIsVisible(countryList.getSelectedIndex());
		// The frame is shown at the end of construction, so everything above must be in place
		// before this call.
		setVisible(true);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	/**
	 * Validate and gather changes. Make sure that entered values are correct
	 * 
	 * @return true success, false error (see displayed error message)
	 */
	protected boolean checkChanges() {
		// Each group of widgets is read back only under the same platform test that made its tab
		// visible, so values on hidden tabs are never written into newInfo.
		if (dm.getPlatformSupport(dm).isSerialPortSupported()) {
			// gather baud rate, etc., information
			newInfo.setSerialBaudRate((SSPBaudRate) baud.getSelectedItem());
			newInfo.setSerialDataBits((SSPDataBits) data.getSelectedItem());
			newInfo.setSerialStopBits((SSPStopBits) stop.getSelectedItem());
			newInfo.setSerialParity((SSPParity) parity.getSelectedItem());
		}

		if (dm.getPlatformSupport(dm).isPCCardModemSupported()) {

			// gather parity, etc., information
			newInfo.setModemDataBits((SSPDataBits) dataModem.getSelectedItem());
			newInfo
					.setModemStopBits((SSPStopBits) stopModem
							.getSelectedItem());
			newInfo.setModemParity((SSPParity) parityModem.getSelectedItem());
			if (dm.getPlatformSupport(dm).isCountryCodeSupported()) {
				// With no country selected an error dialog is shown and false returned. Serial and
				// modem values set above stay in newInfo, which is harmless because applyChanges
				// runs only after a true result and the next OK writes them again.
				if (countryList.getSelectedIndex() == -1) {
					TextPanel countrypanel = new TextPanel();
					countrypanel.setMaxWidth(RSCProperties
							.getInt("rsc.dialog.defaulttextwidth"));
					countrypanel
							.addText(RSCMessages
									.getMessage("You must select a country to properly configure the modem."));
					RSCUtilities
							.showMessageDialog(this, countrypanel, RSCMessages
									.getMessage("No Country Selected"),
									javax.swing.JOptionPane.ERROR_MESSAGE);
					return false;
				}
				country = (Country) countryList.getSelectedValue();
				newInfo.setCountryCode(country.getCountryCode());
			}

		}

		// Uses the serial-modem flag, the same test that created hhenable, rather than the
		// serial-port flag that decides whether its tab is shown.
		if (dm.getPlatformSupport(dm).isSerialModemSupported())
			newInfo.setHardwareHandshakingStatus(hhenable.isSelected());

		// Addresses are checked and stored only while PPP is enabled; otherwise newInfo keeps the
		// addresses it was cloned with.
		if (pppenable.isSelected()) {
			String localip1 = localip.getText().trim();
			String remoteip1 = remoteip.getText().trim();
			boolean localValid = false;
			boolean remoteValid = false;

			// blank addresses are allowed; the connecting client sets them
			if (localip1.length() == 0
					|| RSCUtilities.checkIPAddr(localip1) != false) {
				localValid = true;
			}
			if (remoteip1.length() == 0
					|| RSCUtilities.checkIPAddr(remoteip1) != false) {
				remoteValid = true;
			}
			// Both invalid gives one combined message; otherwise the single bad field is named.
			// For example a blank local address with remote "1.2.3" reports only the remote
			// address.
			if (localValid == false && remoteValid == false) {
				TextPanel errorpanel = new TextPanel();
				errorpanel.setMaxWidth(RSCProperties
						.getInt("rsc.dialog.defaulttextwidth"));
				errorpanel
						.addText(RSCMessages
								.getMessage("The values entered for the local and remote IP addresses are not valid IP addresses.  Please enter the IP addresses in standard dot notation."));
				RSCUtilities
						.showMessageDialog(this, errorpanel, RSCMessages
								.getMessage("Invalid IP Addresses"),
								javax.swing.JOptionPane.ERROR_MESSAGE);
				return false;
			} else if (localValid == false) {
				TextPanel errorpanel = new TextPanel();
				errorpanel.setMaxWidth(RSCProperties
						.getInt("rsc.dialog.defaulttextwidth"));
				errorpanel
						.addText(RSCMessages
								.getMessage("The value entered for the local IP address is not a valid IP address.  Please enter the IP address in standard dot notation."));
				RSCUtilities.showMessageDialog(this, errorpanel, RSCMessages
						.getMessage("Invalid IP Address"),
						javax.swing.JOptionPane.ERROR_MESSAGE);
				return false;
			} else if (remoteValid == false) {
				TextPanel errorpanel = new TextPanel();
				errorpanel.setMaxWidth(RSCProperties
						.getInt("rsc.dialog.defaulttextwidth"));
				errorpanel
						.addText(RSCMessages
								.getMessage("The value entered for the remote IP address is not a valid IP address.  Please enter the IP address in standard dot notation."));
				RSCUtilities.showMessageDialog(this, errorpanel, RSCMessages
						.getMessage("Invalid IP Address"),
						javax.swing.JOptionPane.ERROR_MESSAGE);
				return false;
			}

			newInfo.setLocalIP(localip1);
			newInfo.setRemoteIP(remoteip1);
		}
		// PPP status is stored whether enabled or not, so turning PPP off is applied without
		// touching the addresses.
		newInfo.setPPPStatus(pppenable.isSelected());
		return true;
	}

	/**
	 * Apply changes, if any. If nothing has changed, return true. If an error
	 * occurs said error must be handled here
	 * 
	 * @return true no errors, false error occurred and was handled
	 */
	protected boolean applyChanges() {
		// Stays true when nothing changed, when the apply succeeds, or when the exception's
		// severity is below 1.
		boolean noErrors = true;

		// If SerialInfo.equals reports the two objects equal, nothing is sent to the device and
		// the caller may close the frame.
		if (!origInfo.equals(newInfo)) {
			try {
				// origInfo is passed along with this frame, so the apply step can see the values
				// it is replacing.
				newInfo.applyChanges(this, origInfo);
			} catch (RSCException e) {
				int severity = e.getSeverity();

				// Severity 1 or 2 returns false and leaves the frame open so the user can correct
				// the settings. Severity above 2 closes the frame first and hands the exception to
				// the handler registered for that severity, if any. Severity 0 or below is ignored
				// and the result stays true.
				switch (severity) {
				case 1:
				case 2:
					noErrors = false;
					break;
				default:
					if (severity > 2) {
						dispose();

						RSCExceptionHandler exceptionHandler = RSCUtilities
								.findRSCExceptionHandler(severity);
						if (exceptionHandler != null) {
							exceptionHandler.handleRSCException(e);
						}
						noErrors = false;
					}
					break;
				}
			}
		}
		return noErrors;
	}

	/**
	 * @see java.awt.event.KeyListener
	 */
	public void keyReleased(KeyEvent e) {
	}

	/**
	 * @see java.awt.event.KeyListener
	 */
	public void keyTyped(KeyEvent e) {
	}

	/**
	 * @see java.awt.event.KeyListener
	 */
	public void keyPressed(KeyEvent e) {
		// Escape is routed through the Cancel button, so it follows exactly the same path as
		// clicking Cancel.
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
			cancel.doClick();
	}

    /**
     * Implements the ActionListener interface for button presses
     */
    public void actionPerformed(ActionEvent e) {
        // Buttons are told apart by identity, because all three share this one listener.
        Object source = e.getSource();

        if (source == cancel) {
            // The frame is closed without reading the widgets, so newInfo edits are dropped and
            // nothing is sent to the device.
            dispose();
            return;
        }

        if (source == help) { 
            // The wait cursor is shown only while the help call runs; the frame stays open.
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            RSCUtilities.showHelp(RSCProperties.getProperty("rsc.doc.serialhelp"));
            setCursor(Cursor.getDefaultCursor());
            return;
        }

        if (source == ok) {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // The frame closes only if both steps return true. A failed check or an apply error of
            // severity 1 or 2 leaves it open with the user's edits, while an apply error above
            // severity 2 has already closed it inside applyChanges.
            if (checkChanges()) {
                if (applyChanges()) {
                    setCursor(Cursor.getDefaultCursor());
                    dispose();
                }
            }
            // Runs on every OK path, so the wait cursor is always cleared, even when the frame
            // stayed open after an error.
            setCursor(Cursor.getDefaultCursor());
            return;
        }
    }

	/**
	 * Respond to PPP options
	 */
	public void itemStateChanged(ItemEvent e) {
		// Reads the checkbox's current state instead of the event's, which is enough because this
		// listener is registered only on pppenable.
		boolean enable = pppenable.isSelected();

		localip.setEnabled(enable);
		remoteip.setEnabled(enable);
	}
}
