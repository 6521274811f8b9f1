/*
 * Builds a tabbed settings window for alert delivery (server name and customer text, up to two
 * pagers, and e-mail with two SMTP hosts), then validates and submits what the user enters. The
 * constructor reads the current settings into origInfo through AlertInfo, clones them into
 * newInfo, and fills every widget from that clone. Leaving a tab runs that tab's check method, and
 * OK runs all three through checkChanges. Each check shows an error dialog and returns false on
 * bad input, or copies the widget text into newInfo. applyChanges then hands newInfo on only when
 * it differs from origInfo; the paging and e-mail checkboxes enable or disable their field groups
 * through itemStateChanged.
 */
package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.ssp.SSPDeviceManager;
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
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A dialog to configure the RSC alert info.
 *
 * @see AlertInfo
 *
 */

public class AlertFrame extends RSCFrame
	implements ActionListener, ItemListener, ChangeListener,
	KeyListener {

	/**
	 * Set once in the constructor from the platform support query. It switches the server-name and
	 * customer fields, and checkGeneralSettings, between an 8-character rule limited to letters,
	 * digits and '-' and a 40-character rule with no character filter.
	 */
	protected boolean supportLongNames = false;

    public static String sccs_id = "@(#)AlertFrame.java 1.32 03/10/24 EXM";
	/**
	 * origInfo is the snapshot read when the window opens. newInfo is the working copy that every
	 * check method and the advanced pager dialog write into, and applyChanges compares the two.
	 */
	protected AlertInfo origInfo = null;
	protected AlertInfo newInfo  = null;


	/**
	 * The three tab panels are kept so stateChanged can tell which tab is being left. oldtab
	 * records the tab that was selected before the current change.
	 */
	private JPanel general = null;
	private JPanel pager = null;
	private JPanel email = null;
	private Component oldtab = null;

    /**
     * Both vectors hold the components that itemStateChanged enables or disables together.
     * pagingFields ends up holding p1num, p2num, p1pin, p2pin, both Advanced buttons and
     * pagingVerbose; emailFields holds emailAddr, smtp1 and smtp2.
     */
    protected Vector pagingFields;
    protected Vector emailFields;
    protected JTextField customer;
    protected JTextField hostname;
    protected JCheckBox  pagingOn;
    protected JCheckBox  emailOn;
    protected JCheckBox  pagingVerbose;
    protected JTextField p1num;
    protected JTextField p2num;
    protected JTextField p1pw;
    protected JTextField p2pw;
    protected JTextField p1pin;
    protected JTextField p2pin;
    protected JButton p1adv;
    protected JButton p2adv;
    protected JTextField emailAddr;
    protected FilteredTextField smtp1;
    protected FilteredTextField smtp2;
    protected JButton ok;
    protected JButton cancel;
    protected JButton help;

	/**
	 * Queried for platform capabilities, which decide the name limits, whether the pager tab and
	 * the message-length checkbox appear, and the tab size. It is also passed to AlertInfo to read
	 * the current settings.
	 */
	protected SSPDeviceManager dm = null;

	/**
	 * Constructs a new dialog which is centered on the screen.
	 */
	public AlertFrame(SSPDeviceManager dm) throws RSCException {

		// Passes a null parent to the two-argument constructor, which does all the building,
		// positioning and showing.
		this(null, dm);
	}

	/**
	 * Constructs a new dialog which is centered on the specified component.
	 */
	public AlertFrame(Component parent, SSPDeviceManager dm_) throws RSCException {

		super(RSCUtilities.getWindowTitle(dm_, RSCMessages.getMessage("Alert Settings")));

		// set the device manager
		dm = dm_;

		// allow long names if the platform supports them
		if (dm.getPlatformSupport(dm).isLongNamesSupported()) {
			supportLongNames = true;
		}

		setResizable(false);
		// Lets keyPressed see Escape on the frame itself and route it to the Cancel button.
		addKeyListener(this);
		/*
			Grab the currently active paging and email info
			through the device manager.  This information will be
			available to each panel.
		*/
		origInfo = new AlertInfo(dm, this);
		// Every widget below is filled from the clone, not from origInfo, so that the snapshot
		// stays available for the comparison in applyChanges.
		newInfo = (AlertInfo)origInfo.clone();

		Container pane = getContentPane();
		pane.setLayout(new BorderLayout());
		JPanel mainPane = new JPanel();
		mainPane.setLayout(new BorderLayout());
		JTabbedPane tabPane = new JTabbedPane();

		/*
			General panel.  This panel deals with the customer
			information and server name.
		*/
		general = new JPanel();
		general.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 0, 10));
		TextPanel tpanel = new TextPanel();
		// One width from properties limits the wrapping of the explanatory text on all three tabs;
		// the e-mail tab reuses the value reloaded at the pager tab.
		int tw = RSCProperties.getInt("rsc.alert.textwidth");
		tpanel.setMaxWidth(tw);
		tpanel.addText(RSCMessages.getMessage("The information on this page will be included in any alerts that are generated for this server, to differentiate them from RSC alerts from other servers."));
		tpanel.addBreak();
		tpanel.addText(RSCMessages.getMessage("Use the customer information field to identify the server's service contract number, location, server admin, server owner, or other information."));
		tpanel.addBreak();
		tpanel.addText(RSCMessages.getMessage("The server name and customer information fields may contain up to forty characters, including alphanumeric characters and hyphen."));
		general.add(tpanel);
		Dimension size = RSCProperties.getSize("rsc.alert.general.labelsize");

		JPanel subPanel = new JPanel();
		subPanel.setLayout(new RowLayout());
		JLabel l = new JLabel(RSCMessages.getMessage("Server Name:"), SwingConstants.RIGHT);
        // Only the width from the property is kept; the height is replaced by each label's own
        // preferred height, so the labels line up in a fixed-width column without being stretched
        // vertically. The same pattern repeats for every label that uses size.
        size.height = l.getPreferredSize().height;
		l.setPreferredSize(size);
		subPanel.add(l);
		if (supportLongNames) {
			// The two branches pass different limits to the field, 40 with long names and 8
			// without. checkGeneralSettings re-checks the same limits on submit because pasted
			// text can bypass the field's own filtering.
			hostname = new FilteredTextField(newInfo.getHostname(), 15, 40, -1, "-", "");
		} else {
			hostname = new FilteredTextField(newInfo.getHostname(), 15, 8, 7, "-", "");
		}
		subPanel.add(hostname);
		l.setLabelFor(hostname);
		RSCUtilities.setMnemonicForComponent(l, "rsc.mnemonic.alertsettings.servername");
		general.add(subPanel);

		subPanel = new JPanel();
		subPanel.setLayout(new RowLayout());
		l = new JLabel(RSCMessages.getMessage("Customer Information:"), SwingConstants.RIGHT);
        size.height = l.getPreferredSize().height;
		l.setPreferredSize(size);
		subPanel.add(l);
		if (supportLongNames) {
			customer = new FilteredTextField(newInfo.getCustomerInfo(), 15, 40, -1, "-", "");
		} else {
			customer = new FilteredTextField(newInfo.getCustomerInfo(), 15, 8, 7, "-", "");
		}
		subPanel.add(customer);
		l.setLabelFor(customer);
		RSCUtilities.setMnemonicForComponent(l, "rsc.mnemonic.alertsettings.customerinformation");
		general.add(subPanel);
		general.setBorder(BorderFactory.createEmptyBorder(10, 15, 15, 15));
		tabPane.addTab(RSCMessages.getMessage("General"), general);

		/*
			Pager panel.  Two pagers can be configured on this
			panel, along with certain advanced settings available
			on the advanced pager dialog.
		*/
		pager = new JPanel();
		pager.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 0, 15));
        pagingFields = new Vector(9);
		// Starts ticked when paging is currently on. Its item listener turns every member of
		// pagingFields on or off together.
		pagingOn = new JCheckBox(RSCMessages.getMessage("Send RSC alerts to pagers"),
			newInfo.getPagingStatus());
		pagingOn.addItemListener(this);
		RSCUtilities.setMnemonicForComponent(pagingOn, "rsc.mnemonic.alertsettings.sendrscalertstopagers");
		pager.add(pagingOn);
		JPanel centerPane = new JPanel();
		centerPane.setLayout(new GridLayout(1, 2, 15, 0));
		JPanel pagerPane1 = new JPanel();
		JPanel pagerPane2 = new JPanel();
		pagerPane1.setLayout(new BorderLayout());
		pagerPane2.setLayout(new BorderLayout());
		pagerPane1.setBorder(BorderFactory.createTitledBorder(RSCMessages.getMessage("Pager 1")));
		pagerPane2.setBorder(BorderFactory.createTitledBorder(RSCMessages.getMessage("Pager 2")));
		JPanel pager1Fields = new JPanel();
		JPanel pager2Fields = new JPanel();
		pager1Fields.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.RIGHT, 0, 10));
        pager2Fields.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.RIGHT, 0, 10));
		pager1Fields.setBorder(BorderFactory.createEmptyBorder(10, 25, 10, 35));
		pager2Fields.setBorder(BorderFactory.createEmptyBorder(10, 25, 10, 35));
		subPanel = new JPanel();
		subPanel.setLayout(new RowLayout());
		l = new JLabel(RSCMessages.getMessage("Number:"), SwingConstants.RIGHT);
        subPanel.add(l);
		// Besides digits the field admits '*', '#', ',' and '-'. checkPagerSettings later drops
		// the dashes and stores only the remaining characters.
		p1num = new FilteredTextField(newInfo.getPrimaryPagerNumber(), 12, 39, 4, "*#,-", "");
		// Each pager widget starts enabled only when paging is on, which matches the state
		// itemStateChanged would produce for the current checkbox value.
		p1num.setEnabled(newInfo.getPagingStatus());
        pagingFields.addElement(p1num);
		subPanel.add(p1num);
		pager1Fields.add(subPanel);
		l.setLabelFor(p1num);
		RSCUtilities.setMnemonicForComponent(l, "rsc.mnemonic.alertsettings.number");

		subPanel = new JPanel();
		subPanel.setLayout(new RowLayout());
		l = new JLabel(RSCMessages.getMessage("Number:"), SwingConstants.RIGHT);
        subPanel.add(l);
		p2num = new FilteredTextField(newInfo.getSecondaryPagerNumber(), 12, 39, 4, "*#,-", "");
		p2num.setEnabled(newInfo.getPagingStatus());
        pagingFields.addElement(p2num);
		subPanel.add(p2num);
		l.setLabelFor(p2num);
		RSCUtilities.setMnemonicForComponent(l, "rsc.mnemonic.alertsettings.number2");
		pager2Fields.add(subPanel);

		subPanel = new JPanel();
		subPanel.setLayout(new RowLayout());
		l = new JLabel(RSCMessages.getMessage("PIN:"), SwingConstants.RIGHT);
        subPanel.add(l);
		p1pin = new FilteredTextField(newInfo.getPrimaryPagerPIN(), 12, 39, 4, "", "");
        l.setLabelFor(p1pin);
		RSCUtilities.setMnemonicForComponent(l, "rsc.mnemonic.alertsettings.pin");
		p1pin.setEnabled(newInfo.getPagingStatus());
        pagingFields.addElement(p1pin);
		subPanel.add(p1pin);
		pager1Fields.add(subPanel);

		subPanel = new JPanel();
        subPanel.setLayout(new RowLayout());
		l = new JLabel(RSCMessages.getMessage("PIN:"), SwingConstants.RIGHT);
        subPanel.add(l);
		p2pin = new FilteredTextField(newInfo.getSecondaryPagerPIN(), 12, 39, 4, "", "");
		p2pin.setEnabled(newInfo.getPagingStatus());
		l.setLabelFor(p2pin);
        RSCUtilities.setMnemonicForComponent(l, "rsc.mnemonic.alertsettings.pin2");
        pagingFields.addElement(p2pin);
		subPanel.add(p2pin);
		pager2Fields.add(subPanel);

		pager1Fields.add(new JLabel());
		pager2Fields.add(new JLabel());
		p1adv = new JButton(RSCMessages.getMessage("Advanced..."));
        RSCUtilities.setMnemonicForComponent(p1adv, "rsc.mnemonic.alertsettings.advanced");
		p2adv = new JButton(RSCMessages.getMessage("Advanced..."));
        RSCUtilities.setMnemonicForComponent(p2adv, "rsc.mnemonic.alertsettings.advanced2");
		p1adv.addActionListener(this);
		p2adv.addActionListener(this);
		p1adv.setEnabled(newInfo.getPagingStatus());
		p2adv.setEnabled(newInfo.getPagingStatus());
        pagingFields.addElement(p1adv);
        pagingFields.addElement(p2adv);
		pager1Fields.add(p1adv);
		pager2Fields.add(p2adv);
		pagerPane1.add("Center", pager1Fields);
		pagerPane2.add("Center", pager2Fields);
		centerPane.add(pagerPane1);
		centerPane.add(pagerPane2);
		pager.add(centerPane);
		pager.setBorder(BorderFactory.createEmptyBorder(10, 15, 15, 15));

		// The checkbox is the inverse of the stored flag: it starts ticked when verbose paging is
		// inactive. checkPagerSettings writes back the negation, so ticking it stores verbose as
		// false.
		pagingVerbose = new JCheckBox(
			RSCMessages.getMessage("Use 78 character message length"),
			!newInfo.getPagerVerboseActive());

		pagingVerbose.setEnabled(newInfo.getPagingStatus());
		// Added to pagingFields even when the platform check below keeps it off screen, so it
		// still follows the paging checkbox. Its unchanged value is still written back by
		// checkPagerSettings.
		pagingFields.addElement(pagingVerbose);
		TextPanel tp = new TextPanel();
		tw=RSCProperties.getInt("rsc.alert.textwidth");
		tp.setMaxWidth(tw);
		tp.addText( RSCMessages.getMessage("Use the 78 character message length if your pager or paging service does not support long messages."));
		if (dm.getPlatformSupport(dm).isSerialPagerVerboseSupported()) {
			RSCUtilities.setMnemonicForComponent(pagingVerbose, "rsc.mnemonic.alertsettings.use78charactermessagelength");
			subPanel = new JPanel();
			subPanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 0, 5));
			subPanel.add(pagingVerbose);
			subPanel.add(tp);
			pager.add(subPanel);
		}

		// The pager tab is shown only when the platform reports PC card modem support. Its widgets
		// are built in every case, and checkChanges still runs checkPagerSettings on OK, so the
		// stored pager values are validated even when the tab is hidden.
		if (dm.getPlatformSupport(dm).isPCCardModemSupported()) {
			tabPane.addTab(RSCMessages.getMessage("Pager"), pager);
		}

		/*
			Email pane.  The front panel handles turning it on,
			while the inside panel handles the e-mail addresses and
			SMTP hosts.
		*/
		email = new JPanel();
		email.setLayout(new ColumnLayout());
        // The capacity matches the three fields added below: address, primary host and backup
        // host.
        emailFields = new Vector(3);
		emailOn = new JCheckBox(RSCMessages.getMessage("Send RSC alerts by E-mail"),
			newInfo.getEmailStatus());
		emailOn.addItemListener(this);
        RSCUtilities.setMnemonicForComponent(emailOn, "rsc.mnemonic.alertsettings.sendrscalertsbye-mail");
		email.add(emailOn);
		JPanel innerPane = new JPanel();
		innerPane.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 0, 10));
		innerPane.setBorder(BorderFactory.createEmptyBorder(5, 15, 15, 15));
		TextPanel t = new TextPanel();
		t.setMaxWidth(tw);
		t.addText( RSCMessages.getMessage("You must specify an e-mail address and SMTP mail server."));
		t.addBreak();
		t.addText( RSCMessages.getMessage("The backup SMTP mail server is optional, and will be used only if the first server does not respond."));
		innerPane.add(t);
        size = RSCProperties.getSize("rsc.alert.email.labelsize");

		subPanel = new JPanel();
		subPanel.setLayout(new RowLayout());
		l = new JLabel(RSCMessages.getMessage("E-mail address:"), SwingConstants.RIGHT);
        size.height = l.getPreferredSize().height;
		l.setPreferredSize(size);
		subPanel.add(l);
		emailAddr = new FilteredTextField(newInfo.getEmailAddress(), 15, 40);
		emailAddr.setEnabled(newInfo.getEmailStatus());
		emailFields.addElement(emailAddr);
		subPanel.add(emailAddr);
		l.setLabelFor(emailAddr);
		RSCUtilities.setMnemonicForComponent(l, "rsc.mnemonic.alertsettings.e-mailaddress");
		innerPane.add(subPanel);

		subPanel = new JPanel();
		subPanel.setLayout(new RowLayout());
		l = new JLabel(RSCMessages.getMessage("SMTP mail server:"), SwingConstants.RIGHT);
        size.height = l.getPreferredSize().height;
		l.setPreferredSize(size);
		subPanel.add(l);
		// '.' is added to the allowed characters so that dotted IP addresses can be typed. Names
		// that are not IP addresses are resolved by checkEmailSettings on submit.
		smtp1 = new FilteredTextField(newInfo.getPrimarySMTPHost(), 15, 15, 4);
		smtp1.addAllowableCharacters(".");
		smtp1.setEnabled(newInfo.getEmailStatus());
		emailFields.addElement(smtp1);
		subPanel.add(smtp1);
		l.setLabelFor(smtp1);
		RSCUtilities.setMnemonicForComponent(l, "rsc.mnemonic.alertsettings.smtpmailserver");
		innerPane.add(subPanel);

		subPanel = new JPanel();
		subPanel.setLayout(new RowLayout());
		l = new JLabel(RSCMessages.getMessage("Backup SMTP mail server:"), SwingConstants.RIGHT);
        size.height = l.getPreferredSize().height;
		l.setPreferredSize(size);
		subPanel.add(l);
		smtp2 = new FilteredTextField(newInfo.getSecondarySMTPHost(), 15, 15, 4);
		smtp2.addAllowableCharacters(".");
		smtp2.setEnabled(newInfo.getEmailStatus());
		emailFields.addElement(smtp2);
		subPanel.add(smtp2);
		l.setLabelFor(smtp2);
		RSCUtilities.setMnemonicForComponent(l, "rsc.mnemonic.alertsettings.backupsmtpmailserver");
		innerPane.add(subPanel);

		email.add(innerPane);
		email.setBorder(BorderFactory.createEmptyBorder(10, 15, 15, 15));
		tabPane.addTab(RSCMessages.getMessage("E-mail"), email);
		Dimension tabsize;
		// A different preferred tab size is taken when the message-length checkbox row is present
		// on the pager tab.
		if (dm.getPlatformSupport(dm).isSerialPagerVerboseSupported()) {
			tabsize = RSCProperties.getSize("rsc.alert.tabsize2");
		} else {
			tabsize = RSCProperties.getSize("rsc.alert.tabsize");
		}
		tabPane.setPreferredSize(tabsize);
		mainPane.add("Center", tabPane);
		mainPane.setBorder(BorderFactory.createEmptyBorder(15, 15, 5, 15));
		pane.add("Center", mainPane);
		JPanel bottomPanel = new JPanel();
		bottomPanel.setLayout(new BorderLayout());
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new GridLayout(1, 3, 10, 0));
		ok = new JButton(RSCMessages.getMessage("OK"));
		// Making OK the default button lets Enter run the same check-then-apply path in
		// actionPerformed.
		getRootPane().setDefaultButton(ok);
		cancel = new JButton(RSCMessages.getMessage("Cancel"));
		help = new JButton(RSCMessages.getMessage("Help"));
        RSCUtilities.setMnemonicForComponent(help, "rsc.mnemonic.alertsettings.help");
		ok.addActionListener(this);
		cancel.addActionListener(this);
		help.addActionListener(this);
		buttonPanel.add(ok);
		buttonPanel.add(cancel);
		buttonPanel.add(help);
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 15, 15));
		bottomPanel.add("East", buttonPanel);
		pane.add("South", bottomPanel);
		// The window is packed and positioned before it is shown, so it appears at its final size
		// and place.
		pack();
		RSCUtilities.positionWindow(this, parent);
		tabPane.getSelectedComponent().requestFocus();
		show();
		// General is the first tab added and therefore the one initially selected. The change
		// listener is registered only after construction, so adding the tabs never triggers a
		// check.
		oldtab = general;
		tabPane.addChangeListener(this);
		// Closing the window from its frame disposes it with no check and no apply, the same as
		// Cancel.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	/**
	 * Checks the new values before applying changes.  If any of them aren't valid,
	 * they are not applied.
	 */

    protected boolean checkChanges() {
		// The checks run in tab order and stop at the first failure, so later tabs are neither
		// validated nor copied. Tabs that already passed have written their values into newInfo,
		// and those writes stay in place.
		if (!checkGeneralSettings()) return false;
		if (!checkPagerSettings()) return false;
		if (!checkEmailSettings()) return false;
		return true;
	}

	protected boolean checkGeneralSettings() {
		int n;
		/*
			Check the values for the customer and hostname.  They
			must be at most 8 alphanumeric or '-' characters, or at
			most 40 characters where long names are supported.  This
			is checked on the fly by the FilteredTextField, but cut
			and paste could get around it.
	 	*/


		String h = hostname.getText();
		String c = customer.getText();

		// ok tracks the customer text and hok the hostname, so the error message can name
		// whichever failed.
		boolean ok = true;
		boolean hok = true;

		if (!supportLongNames) {
			if (h.length() > 8)
				hok = false;
			if (c.length() > 8)
				ok = false;

			// In short-name mode each character must be a letter, a digit or '-'. For example
			// "web-01" passes, "web_01" fails on '_' and "webserver" fails on length 9.
			// Character.isLetterOrDigit also accepts non-ASCII letters.
			for (n = 0; n < h.length(); n++) {
				char s = h.charAt(n);
				if (!Character.isLetterOrDigit(s) && !(s == '-'))
					hok = false;
			}
			for (n = 0; n < c.length(); n++) {
               	char m = c.charAt(n);
               	if (!Character.isLetterOrDigit(m) && !(m == '-'))
               		ok = false;
           	}
		} else {  // support long names
			// With long names only the length is checked; any character is accepted up to 40.
			if (h.length() > 40)
				hok = false;
			if (c.length() > 40)
				ok = false;
		}

		if ((ok == false) || (hok == false)) {
			TextPanel panel = new TextPanel();
			int tw = RSCProperties.getInt("rsc.dialog.defaulttextwidth");
			panel.setMaxWidth(tw);
			if (supportLongNames) {
				if ((ok == false) && (hok == false)) {
					panel.addText( RSCMessages.getMessage("The hostname and customer information specified on this screen must be strings of 40 characters or less."));
					panel.addBreak();
					panel.addText( RSCMessages.getMessage("If your server hostname is longer than 40 characters, you should use a shorter value that will specify the server uniquely."));
				} else if (hok == false) {
					panel.addText( RSCMessages.getMessage("The hostname specified on this screen must be a string of 40 characters or less."));
					panel.addBreak();
					panel.addText( RSCMessages.getMessage("If your server hostname is longer than 40 characters, you should use a shorter value that will specify the server uniquely."));
				} else if (ok == false) {
					panel.addText( RSCMessages.getMessage("The customer information specified on this screen must be a string of 40 characters or less."));
				}
			} else {
				if ((ok == false) && (hok == false)) {
					panel.addText( RSCMessages.getMessage("The hostname and customer information specified on this screen must be alphanumeric strings of 8 characters or less."));
					panel.addBreak();
					panel.addText( RSCMessages.getMessage("If your server hostname contains other characters or is longer than 8 characters, you should use a different value that meets the above criteria and will specify the server uniquely."));
				} else if (hok == false) {
					panel.addText( RSCMessages.getMessage("The hostname specified on this screen must be an alphanumeric string of 8 characters or less."));
					panel.addBreak();
					panel.addText( RSCMessages.getMessage("If your server hostname contains other characters or is longer than 8 characters, you should use a different value that meets the above criteria and will specify the server uniquely."));
				} else if (ok == false) {
					panel.addText( RSCMessages.getMessage("The customer information specified on this screen must be an alphanumeric string of 8 characters or less."));
				}
			}
			// On failure newInfo is left untouched, and the caller keeps the user on this tab or
			// leaves the window open.
			RSCUtilities.showMessageDialog(this, panel, RSCMessages.getMessage("Invalid Entry"), JOptionPane.ERROR_MESSAGE);

			return false;
		}

		// The raw field text is stored, without trimming.
		newInfo.setHostname(hostname.getText());
		newInfo.setCustomerInfo(customer.getText());
		return true;
	}

	/**
	 * Returns true if the settings on the Pager Panel are valid, false
	 * otherwise.
	 */

	protected boolean checkPagerSettings() {
		// Numbers and PINs are validated and copied only when paging is on. The verbose flag and
		// the paging status at the end are written in every case.
		if (pagingOn.isSelected()) {

			// The text is trimmed only for this emptiness test, so a field of spaces counts as
			// empty here but fails the character check below if the other number is filled.
			if ((p1num.getText().trim().length() == 0) &&
					(p2num.getText().trim().length() == 0)) {

				RSCUtilities.showMessageDialog(this, RSCMessages.getMessage("You must enter at least one pager number in order to continue."),
					RSCMessages.getMessage("No Pager Number Entered"),
					JOptionPane.ERROR_MESSAGE);
				return false;
			}

			/* Now, we check the paging numbers to be sure they're valid.  That means that they are
		   	   only made up of digits, '@', '*', '#', commas and dashes.  For each number,
			   we strip out the dashes, and then enter the remaining characters
			   back into the appropriate field. */

			String buffer = p1num.getText();
			String buffer2 = p2num.getText();
			StringBuffer num1 = new StringBuffer();
			StringBuffer num2 = new StringBuffer();
			boolean check1 = true;
			boolean check2 = true;

			// Builds a stripped copy that keeps digits, '@', '*', '#' and ','. A '-' is dropped
			// silently and any other character marks the number invalid. For example "555-1234,,#"
			// becomes "5551234,,#", while "555 1234" fails on the space.
			for (int n = 0; n < buffer.length(); n++) {
				char x = buffer.charAt(n);
				if (Character.isDigit(x) || (x == '@') || (x == '*') || (x == '#') || (x == ',')) {
					num1.append(x);
				} else if (x != '-'){
					check1 = false;
				}
			}
			for (int n = 0; n < buffer2.length(); n++) {
				char x = buffer2.charAt(n);
				if (Character.isDigit(x) || (x == '@') || (x == '*') || (x == '#') || (x == ',')) {
					num2.append(x);
				} else if (x != '-') {
					check2 = false;
				}
			}
			// The message names the first number, the second number, or both, depending on which
			// flags were cleared.
			if (!check1 || !check2) {
				TextPanel panel = new TextPanel();
				int tw = RSCProperties.getInt("rsc.dialog.defaulttextwidth");
                panel.setMaxWidth(tw);
				if (!check1 && !check2)  {
					panel.addText( RSCMessages.getMessage("The pager numbers entered are invalid.  Pager numbers may only contain numeric characters and the characters '*', '#', '.' and '@'."));
				} else if (!check1) {
					panel.addText( RSCMessages.getMessage("The first pager number entered is invalid.  Pager numbers may only contain numeric characters and the characters '*', '#', '.' and '@'."));
				} else if (!check2) {
					panel.addText( RSCMessages.getMessage("The second pager number entered is invalid.  Pager numbers may only contain numeric characters and the characters '*', '#', '.' and '@'."));
				}
				RSCUtilities.showMessageDialog(this, panel, RSCMessages.getMessage("Invalid Entry"), JOptionPane.ERROR_MESSAGE);
				return false;
			}

			TextPanel panel = new TextPanel();
			int tw = RSCProperties.getInt("rsc.dialog.defaulttextwidth");
           	panel.setMaxWidth(tw);

			// The limit applies to the stripped number plus the untrimmed PIN. A 30-character
			// number with a 9-character PIN totals 39 and passes; a 10-character PIN makes 40 and
			// fails. The dialog wording in this branch refers to the combined length of number and
			// PIN.
			if ((num1.toString().length() + p1pin.getText().length()) > 39) {
				panel.addText(RSCMessages.getMessage("The combined number and PIN for a pager cannot exceed 39 characters."));
				RSCUtilities.showMessageDialog(this, panel, RSCMessages.getMessage("Entry To Long"), JOptionPane.ERROR_MESSAGE);
				return false;
			}
			if ((num2.toString().length() + p2pin.getText().length()) > 39) {
				panel.addText(RSCMessages.getMessage("The combined number and PIN for a pager cannot exceed 39 characters."));
				RSCUtilities.showMessageDialog(this, panel, RSCMessages.getMessage("Entry To Long"), JOptionPane.ERROR_MESSAGE);
				return false;
			}
			// The fields are rewritten only after every check has passed, so the user sees the
			// dashes removed, and newInfo receives the stripped numbers read back from the fields.
			p1num.setText(num1.toString());
			p2num.setText(num2.toString());

			newInfo.setPrimaryPagerNumber(p1num.getText());
			newInfo.setSecondaryPagerNumber(p2num.getText());
			newInfo.setPrimaryPagerPIN(p1pin.getText());
			newInfo.setSecondaryPagerPIN(p2pin.getText());
		}
		// Inverted because the checkbox means "short messages"; see where pagingVerbose is
		// created.
		newInfo.setPagerVerboseActive(!pagingVerbose.isSelected());
		newInfo.setPagingStatus(pagingOn.isSelected());
		return true;
	}

	/**
	 * Check the values for email.
 	*/

	protected boolean checkEmailSettings() {
		// Validation and copying happen only when e-mail is on; the status flag below is written
		// in every case.
		if (emailOn.isSelected()) {
			// The address and the first SMTP host must be non-blank after trimming. The backup
			// host may be empty.
			if ((smtp1.getText().trim().length() == 0) ||
					(emailAddr.getText().trim().length() == 0)) {

				RSCUtilities.showMessageDialog(this, RSCMessages.getMessage("You must enter at least an e-mail address and the first SMTP host in order to continue."),
					RSCMessages.getMessage("Information Incomplete"),
					JOptionPane.ERROR_MESSAGE);
				return false;
			}
			// The length is measured on the untrimmed text.
			if (emailAddr.getText().length() > 40) {
				TextPanel panel = new TextPanel();
				int tw = RSCProperties.getInt("rsc.dialog.defaulttextwidth");
				panel.setMaxWidth(tw);
				panel.addText(RSCMessages.getMessage("The e-mail address field cannot excede 40 characters."));
				RSCUtilities.showMessageDialog(this, panel, RSCMessages.getMessage("E-Mail Address Too Long"), JOptionPane.ERROR_MESSAGE);
				return false;
			}

			String h1 = smtp1.getText().trim();
			String h2 = smtp2.getText().trim();
			InetAddress h1a = null;
			InetAddress h2a = null;
			boolean ok1 = true;
			boolean ok2 = true;

			// An empty host skips every test and stays valid. Text that checkIPAddr accepts is
			// kept as typed. Otherwise, text starting with a digit counts as a malformed address
			// and fails. Any other text is looked up with InetAddress.getByName, and on success
			// the field is replaced with the numeric address, so a host name typed by the user is
			// stored as its address.
			if ((h1.length() != 0) && (!RSCUtilities.checkIPAddr(h1))) {
				if (Character.isDigit(h1.charAt(0)))
					ok1 = false;
				else {
					try {
						h1a = InetAddress.getByName(h1);
						String dp = h1a.getHostAddress();
						smtp1.setText(dp);
					} catch (UnknownHostException exp) {
						ok1 = false;
					}
				}
			}
			// Same rules as the first host. A blank backup host stays valid, so only a backup that
			// is filled in but cannot be parsed or resolved fails.
			if ((h2.length() != 0) && (!RSCUtilities.checkIPAddr(h2))) {
				if (Character.isDigit(h2.charAt(0))) {
					ok2 = false;
				} else {
					try {
						h2a = InetAddress.getByName(h2);
						String dp = h2a.getHostAddress();
						smtp2.setText(dp);
					} catch (UnknownHostException exp) {
						ok2 = false;
					}
				}
			}
			// The dialog names both hosts, the first host or the backup host according to which
			// flags were cleared. A host resolved above keeps its rewritten text even when the
			// other one fails.
			if (!(ok1 || ok2)) {
				TextPanel panel = new TextPanel();
				int tw = RSCProperties.getInt("rsc.dialog.defaulttextwidth");
                panel.setMaxWidth(tw);
				panel.addText( RSCMessages.getMessage("The values entered for SMTP hosts are invalid.  You either entered an invalid IP address or a hostname that could not be resolved.  If the hostname cannot be resolved, you must enter the IP address."));
				RSCUtilities.showMessageDialog(this, panel, RSCMessages.getMessage("Unknown Hosts"), JOptionPane.ERROR_MESSAGE);
				return false;
			}
			else if (!ok1) {
				TextPanel panel = new TextPanel();
				int tw = RSCProperties.getInt("rsc.dialog.defaulttextwidth");
                panel.setMaxWidth(tw);
				panel.addText( RSCMessages.getMessage("The value entered for the first SMTP host is invalid.  You either entered an invalid IP address or a hostname that could not be resolved.  If the hostname cannot be resolved, you must enter the IP address."));
				RSCUtilities.showMessageDialog(this, panel, RSCMessages.getMessage("Unknown Host"), JOptionPane.ERROR_MESSAGE);
				return false;
			}
			else if (!ok2) {
				TextPanel panel = new TextPanel();
				int tw = RSCProperties.getInt("rsc.dialog.defaulttextwidth");
                panel.setMaxWidth(tw);
				panel.addText(RSCMessages.getMessage("The value entered for the backup SMTP host is invalid.  You either entered an invalid IP address or a hostname that could not be resolved.  If the hostname cannot be resolved, you must enter the IP address."));
				RSCUtilities.showMessageDialog(this, panel, RSCMessages.getMessage("Unknown Host"), JOptionPane.ERROR_MESSAGE);
				return false;
			}
			// The stored values come from the fields, not from the trimmed copies: the address is
			// untrimmed, and a host is either the text as typed or the resolved address written
			// above.
			newInfo.setEmailAddress(emailAddr.getText());
			newInfo.setPrimarySMTPHost(smtp1.getText());
			newInfo.setSecondarySMTPHost(smtp2.getText());
		}
		newInfo.setEmailStatus(emailOn.isSelected());
		return true;
	}

	/**
	 * Applies the checked changes.
	 */

    protected boolean applyChanges()
       {
       // When the clone still equals the snapshot nothing is submitted and the method returns
       // true, so OK simply closes the window.
       if (!origInfo.equals(newInfo))
          {
          try
             {
             // The frame and the original snapshot are passed along with the edited clone.
             newInfo.applyChanges(this, origInfo);
             }
          catch(RSCException re)
             {
             // Severity 1 or 2 returns false and leaves the window open so the user can correct
             // the input and retry. Above 2 the window is disposed and the exception goes to the
             // handler found for that severity. Any severity of 0 or below falls through to true,
             // so OK closes the window as on success.
             int result = re.getSeverity();

             if (result == 1 || result == 2)
                {
                return false;
                }

             if(result > 2)
                {
                // The window is disposed before the handler runs, so the handler never works with
                // this frame still on screen.
                dispose();

                RSCExceptionHandler exceptionHandler =
                        RSCUtilities.findRSCExceptionHandler(result);

                if (exceptionHandler != null)
                   exceptionHandler.handleRSCException(re);
                return false;
                }
             }
          }
       return true;
       }

	/**
	 * Shows the dialog appropriate for advanced paging options.
	 */

	public void showAdvancedDialog(int page_int) {
		// page_int is 1 or 2, from the Advanced button that was clicked. The dialog receives
		// newInfo, the same object that checkChanges fills and applyChanges compares with
		// origInfo.
		String title = RSCMessages.getFormattedMessage("Pager {0} Advanced Settings", new Integer(page_int));
		new PagingDialog(this, title, newInfo, page_int);
	}

	public void keyReleased(KeyEvent e) {
	}
	public void keyTyped(KeyEvent e) {
	}
    /**
     * Escape is routed through cancel.doClick, so it takes exactly the Cancel path in
     * actionPerformed and disposes without applying.
     */
    public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
			cancel.doClick();
	}

	/**
	 * The button listener implementation.
	 */

	public void actionPerformed(ActionEvent e) {

		// The action is chosen by comparing the event source with each button by identity.
		Object ob = e.getSource();

		if (ob == p1adv) {
			showAdvancedDialog(1);
		} else if (ob == p2adv) {
			showAdvancedDialog(2);
		} else if (ob == cancel) {
			dispose();
		} else if (ob == help) {
			// The wait cursor covers only the help call and is restored straight after it.
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			RSCUtilities.showHelp(RSCProperties.getProperty("rsc.doc.alerthelp"));
			setCursor(Cursor.getDefaultCursor());
		} else if (ob == ok) {
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			// The && means applyChanges runs only when every check passed, and the window closes
			// only when both return true. When either returns false the cursor is still reset by
			// the line after the if, and the window stays open.
			if (checkChanges() && applyChanges()) {
				setCursor(Cursor.getDefaultCursor());
				dispose();
			}
			setCursor(Cursor.getDefaultCursor());
		}
	}

	/**
	 * Implementation of the item listener.
	 */

	public void itemStateChanged(ItemEvent e) {
		// Only pagingOn and emailOn are registered with this listener; any other source leaves
		// updateTarget null, so nothing changes.
		Object obj = e.getSource();
		Vector updateTarget = null;

		if (obj == (Object)pagingOn)
			updateTarget = pagingFields;
		else if (obj == (Object)emailOn)
			updateTarget = emailFields;

		if (updateTarget != null) {
			// Every component in the chosen group takes the checkbox's new state, including
			// pagingVerbose when it is not shown.
			boolean dstate = (e.getStateChange() == ItemEvent.SELECTED);
			for (int n = 0; n < updateTarget.size(); n++) {
				((Component)updateTarget.elementAt(n)).setEnabled(dstate);
			}
		}
	}

    /**
     * Runs the check for the tab being left, which also commits that tab's values into newInfo. If
     * the check fails the selection is moved back. That move fires this listener again, but the
     * selected tab then equals oldtab, so the inner block is skipped and there is no loop.
     */
    public void stateChanged(ChangeEvent e) {
        if (e.getSource() instanceof JTabbedPane) {
            JTabbedPane tab = (JTabbedPane)e.getSource();
            if (oldtab != tab.getSelectedComponent()) {
                boolean ok = true;
                if (oldtab == general)
                    ok = checkGeneralSettings();
                else if (oldtab == pager)
                    ok = checkPagerSettings();
                else if (oldtab == email)
                    ok = checkEmailSettings();
                if (!ok)
                    tab.setSelectedComponent(oldtab);
                // After a failed check this keeps oldtab on the tab that was restored; after a
                // successful one it records the newly selected tab.
                oldtab = tab.getSelectedComponent();
            }
        }
    }
}
