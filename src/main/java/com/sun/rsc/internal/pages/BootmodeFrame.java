/*
 * Shows a fixed-size window where the user picks the host's boot mode for the next boot and sets
 * the console option, then writes both back through the device manager. The constructor reads the
 * current mode, its expiry time and the console flag, preselects the matching controls, and makes
 * the frame visible before returning. actionPerformed handles the buttons. Help opens
 * documentation and leaves the frame open. OK maps the selected radio button to an SSPBootMode and
 * calls setBootModeAndU. Any other source simply disposes the frame. Escape is routed through the
 * Cancel button.
 */
package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.ssp.SSPBootMode;
import com.sun.rsc.internal.ssp.SSPDeviceManager;
import com.sun.rsc.internal.util.ColumnLayout;
import com.sun.rsc.internal.util.LAYOUT_ALIGNMENT;
import com.sun.rsc.internal.util.RSCDate;
import com.sun.rsc.internal.util.RSCException;
import com.sun.rsc.internal.util.RSCExceptionHandler;
import com.sun.rsc.internal.util.RSCFrame;
import com.sun.rsc.internal.util.RSCMessages;
import com.sun.rsc.internal.util.RSCProperties;
import com.sun.rsc.internal.util.RSCUtilities;
import com.sun.rsc.internal.util.TextPanel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.WindowConstants;

/**
 *  Configure bootmode dialog box
 */

public class BootmodeFrame extends RSCFrame
            implements ActionListener, KeyListener {
    
    public static String sccs_id =
        "@(#)BootmodeFrame.java 1.19 01/11/05 SMI";

    /**
     * The constructor uses this to read the initial settings, and actionPerformed uses it to apply
     * the new ones when OK is pressed.
     */
    private SSPDeviceManager dm = null;

    /**
     * The five radio buttons share one ButtonGroup, so at most one is selected. actionPerformed
     * checks them in order and uses normal boot when none of forth, nvram, diag or skip is
     * selected.
     */
    private JRadioButton normal = null;
    private JRadioButton forth = null;
    private JRadioButton nvram = null;
    private JRadioButton diag = null;
    private JRadioButton skip = null;
    /**
     * Starts from isBootModeU and is passed as the second argument to setBootModeAndU.
     */
    private JCheckBox console = null;
    private JButton ok = null;
    private JButton cancel = null;
    private JButton help = null;

    /**
     * Throws RSCException only when reading the current settings fails with an error type of 2 or
     * more.
     */
    public BootmodeFrame(SSPDeviceManager dm) throws RSCException {
        super(RSCUtilities.getWindowTitle(dm,
					  RSCMessages.getMessage(
					      "Set Server Boot Mode")));
        this.dm = dm;
        // The frame itself listens for keys so that keyPressed can map Escape to Cancel.
        addKeyListener(this);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        Container contentPane = getContentPane();
        JPanel mainPanel = new JPanel();
        JPanel descPanel = new JPanel();
        descPanel.setLayout(new ColumnLayout());
        descPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 11, 11));

        JPanel labelPanel = new JPanel();
        Container titlePanel = new JPanel();
        mainPanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.LEFT));
        labelPanel.setBorder(BorderFactory.createEmptyBorder(0, 70, 0, 0));
        labelPanel.setLayout(new BorderLayout());
        mainPanel.setBorder(BorderFactory.createEmptyBorder(0, 30, 0, 0));

	// Read boot mode and console settings from host
	SSPBootMode bootMode = SSPBootMode.BOOT_MODE_NORMAL;
	// These defaults stay in effect if the reads below fail; expDate is shown only when the mode
	// is not normal.
	String expDate = "";
	boolean isU = false;
        try {
	    bootMode = this.dm.getBootMode();
	    expDate = RSCDate.format(this.dm.getBootModeExpiration());
	    isU = this.dm.isBootModeU();
	} catch (Exception e) {
	    // Error type 1 resets the mode and console option to their defaults and carries on, and 2
	    // or more aborts construction. Any other value keeps whatever the reads set before the
	    // exception. For example, if the mode is read but the expiry lookup fails, the mode is
	    // kept and expDate stays empty.
	    int errortype = RSCUtilities.handleException(e, this);
	    if (errortype == 1) {
		bootMode = SSPBootMode.BOOT_MODE_NORMAL;
		isU = false;
	    } else if (errortype >= 2) { 
		throw new RSCException(e.toString(), errortype);
	    }
	}
        /*
         *	Title
         */	
	int tpWidth = RSCProperties.getInt(
	    "rsc.bootmode.tpwidth");
        TextPanel bootmodePanel = new TextPanel();
        bootmodePanel.setFont(
            RSCProperties.getFont("rsc.font.labelfont"));
        bootmodePanel.setMaxWidth(tpWidth);
        bootmodePanel.addText(
			      RSCMessages.getMessage("Choose the desired " +
						     "behavior for the next " +
						     "system boot."));
        bootmodePanel.addBreak();
        bootmodePanel.addText(
			      RSCMessages.getMessage("Changes made here " +
						     "affect the next " +
						     "boot only.  If the " +
						     "host is not reset " +
						     "within 10 minutes, " +
						     "the server boots as " +
						     "set by " +
						     "the OBDiag setting " +
						     "\"diag-switch?\""));

       	// Only a non-normal mode gets the expiry line, showing the formatted expiration read
       	// above, or nothing if that read failed.
       	if (bootMode != SSPBootMode.BOOT_MODE_NORMAL) {
            bootmodePanel.addBreak();
	    bootmodePanel.addText(
		RSCMessages.getMessage("The current boot mode setting " +
				       "expires at: "));
	    bootmodePanel.addText(expDate);
	}
        titlePanel.add(bootmodePanel);
	
        /*
         *	RSC/console configuration
         */

	console = new
	    JCheckBox(RSCMessages.getMessage("Force the host to direct the " +
				             "console to RSC"), isU);
	RSCUtilities.setMnemonicForComponent(
		 console,
		 "rsc.mnemonic.setserverbootmode.forcethehosttodirecttheconsoletorsc");
        labelPanel.add("West", console);

        /*
         *	Normal boot
         */
        ButtonGroup selectone = new ButtonGroup();
        // Each radio button's initial state compares against the mode read from the host, so
        // exactly one starts selected when that mode is one of the five offered; otherwise none
        // does.
        normal = new JRadioButton(RSCMessages.getMessage("Normal boot"),
				bootMode == SSPBootMode.BOOT_MODE_NORMAL);
	RSCUtilities.setMnemonicForComponent(
	    normal,
	    "rsc.mnemonic.setserverbootmode.normalboot");
        selectone.add(normal);
        mainPanel.add(normal);

        /*
         * normal boot
         */
        TextPanel description = new TextPanel();
        description.setMaxWidth(tpWidth);
	// Only this first description gets a fixed preferred height; the others size from their text.
	description.setPreferredSize(new Dimension(tpWidth, 12));
        description.addText(
			    RSCMessages.getMessage("Server runs low-level " +
						   "diagnostics; requires " +
						   "server reset."));
        mainPanel.add(description);

        /*
         *	Forth boot
         */
        forth = new JRadioButton(RSCMessages.getMessage("Enter Forth " +
						      "interpreter"),
				   bootMode == SSPBootMode.BOOT_MODE_FORTH);
	RSCUtilities.setMnemonicForComponent(
	    forth,
	    "rsc.mnemonic.setserverbootmode.enterforthinterpreter");
        selectone.add(forth);
        mainPanel.add(forth);

        /*
         *	forth description
         */
        description = new TextPanel();
        description.setMaxWidth(tpWidth);
        description.addText(
        	RSCMessages.getMessage("Enter Forth " +
			      "interpreter as soon as possible after boot; " +
			      "requires server reset."));
        mainPanel.add(description);

        /*
         *	NVRAM boot
         */
        nvram = new JRadioButton(RSCMessages.getMessage("Reset NVRAM"),
				   bootMode == SSPBootMode.BOOT_MODE_RESETNVRAM);
	RSCUtilities.setMnemonicForComponent(
	    nvram,
	    "rsc.mnemonic.setserverbootmode.resetnvram");
        selectone.add(nvram);
        mainPanel.add(nvram);

        /*
         *	NVRAM description
         */
        description = new TextPanel();
        description.setMaxWidth(tpWidth);
        description.addText(
        	RSCMessages.getMessage("Reset all server NVRAM " +
			      "variables to default values; requires server " +
			      "reset."));
        mainPanel.add(description);

        /*
         *	Diag boot
         */
        diag = new JRadioButton(RSCMessages.getMessage("Run full " +
						     "diagnostics"),
				 bootMode == SSPBootMode.BOOT_MODE_DIAG);
	RSCUtilities.setMnemonicForComponent(
	    diag,
	    "rsc.mnemonic.setserverbootmode.runfulldiagnostics");
        selectone.add(diag);
        mainPanel.add(diag);
        description = new TextPanel();
        description.setMaxWidth(tpWidth);
        description.addText(
        	RSCMessages.getMessage("Force the host to run full " +
				 "diagnostics; requires server power-off and " +
				 "power-on."));
        mainPanel.add(description);

        /*
         *	Skip diag boot
         */
        skip = new JRadioButton(RSCMessages.getMessage("Skip diagnostics"),
				 bootMode == SSPBootMode.BOOT_MODE_SKIPDIAG);
	RSCUtilities.setMnemonicForComponent(
	    skip,
	    "rsc.mnemonic.setserverbootmode.skipdiagnostics");
        selectone.add(skip);
        mainPanel.add(skip);
        description = new TextPanel();
        description.setMaxWidth(tpWidth);
        description.addText(
        RSCMessages.getMessage("Force the host to skip diagnostics; " +
				 "requires server power-off and power-on."));
        mainPanel.add(description);
	
        /*
         * 	bottom panel
         */
        Container bottom = new JPanel();
        bottom.setLayout(new GridLayout(1, 2, 5, 0));
        JPanel rightbottom = new JPanel();
        rightbottom.setLayout(new BorderLayout());

        // OK is also the root pane's default button, so pressing Enter in the dialog triggers it.
        ok = new JButton(RSCMessages.getMessage("OK"));
	ok.addActionListener(this);
        bottom.add(ok);
	getRootPane().setDefaultButton(ok);
        // Cancel needs no branch of its own, because actionPerformed disposes the frame for any
        // source that is not Help.
        cancel = new JButton(RSCMessages.getMessage("Cancel"));
	cancel.addActionListener(this);
        help = new JButton(RSCMessages.getMessage("Help"));
	help.addActionListener(this);
	RSCUtilities.setMnemonicForComponent(
	    help,
	    "rsc.mnemonic.setserverbootmode.help");

        rightbottom.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
        bottom.add(cancel);
        bottom.add(help);
        // The buttons sit in a one-row grid pinned to the right edge of the bottom strip.
        rightbottom.add("East", bottom);

        descPanel.add(titlePanel);
        descPanel.add(labelPanel);
        descPanel.add(mainPanel);
        descPanel.add(rightbottom);
	// Widens the checkbox row to the button strip's preferred width. This must follow the
	// construction of rightbottom, since its size depends on the buttons already added.
	labelPanel.setPreferredSize(new Dimension(
			       rightbottom.getPreferredSize().width, 
			       labelPanel.getPreferredSize().height));
        contentPane.add(descPanel);
        pack();

        // position and show
        RSCUtilities.positionWindow(this, null);
	// Focus starts on the console checkbox. The window is fixed-size and shown from inside the
	// constructor, so callers get an already visible frame.
	console.requestFocus();
	setResizable(false);
        setVisible(true);
    }

    /**
     * Help returns early with the frame still open, restoring the normal cursor once showHelp
     * returns.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == help) {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            RSCUtilities.showHelp(
                 RSCProperties.getProperty("rsc.doc.bootmodehelp"));
            setCursor(Cursor.getDefaultCursor());
            return;
        }
        if (e.getSource() == ok) {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	    // The mode is chosen by checking the buttons in a fixed order. Because of the button group
	    // only one can match, and normal boot is used when none of the others is selected.
	    SSPBootMode bootModeSetting = SSPBootMode.BOOT_MODE_NORMAL;
	    if (forth.isSelected()) {
		bootModeSetting = SSPBootMode.BOOT_MODE_FORTH;
	    } else if (nvram.isSelected()) {
		bootModeSetting = SSPBootMode.BOOT_MODE_RESETNVRAM;
	    } else if (diag.isSelected()) {
		bootModeSetting = SSPBootMode.BOOT_MODE_DIAG;
	    } else if (skip.isSelected()) {
		bootModeSetting = SSPBootMode.BOOT_MODE_SKIPDIAG;
	    }
            try {
		this.dm.setBootModeAndU(bootModeSetting, console.isSelected());
	    } catch (Exception ex) {
		// Error types 1 and 2 keep the dialog open so the user can try again. Above 2, the dialog
		// closes and any handler found for that type receives a wrapped RSCException. Any other
		// value falls through to the normal close below, as a success does.
		int errortype = RSCUtilities.handleException(ex, this);
		if (errortype == 1 || errortype == 2) {
		    /* return without disposing frame */
		    setCursor(Cursor.getDefaultCursor());
		    return;
		} else if (errortype > 2) {
		    dispose();
                    // If no handler is registered for the error type, nothing further is done with
                    // the error after the dialog closes.
                    RSCExceptionHandler erh = 
			RSCUtilities.findRSCExceptionHandler(errortype);
		    if (erh != null) {
			erh.handleRSCException(
			    new RSCException(ex.toString(), errortype));
		    }
		    return;
		}
	    }
        }
        // Reached after a successful OK, after Cancel, and after an OK failure whose error type is
        // below 1.
        setCursor(Cursor.getDefaultCursor());
	dispose();
    }
    public void keyReleased(KeyEvent e) {}
    public void keyTyped(KeyEvent e) {}
    /**
     * Escape reuses the Cancel button's action, which closes the frame without applying any
     * change.
     */
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            cancel.doClick();
        }
    }
}
