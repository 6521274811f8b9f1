/*
 * Presents a dialog for choosing how the server boots next time and whether the host's console is
 * forced to RSC. The constructor reads the current boot mode, its expiry time and the console flag
 * from the device manager, builds the window around them and shows it. When OK is pressed,
 * actionPerformed writes the chosen radio button and checkbox back through the same device manager
 * in one call. Help opens documentation and leaves the dialog open, Cancel closes it, and pressing
 * Escape clicks Cancel.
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
 * Acts as its own listener for the OK, Cancel and Help buttons and for Escape key presses.
 */
public class BootmodeFrame extends RSCFrame 
    implements ActionListener, KeyListener {
    
    public static String sccs_id = 
	"@(#)BootmodeFrame.java 1.19 01/11/05 SMI";
    
    /**
     * The same device manager is read by the constructor and written by actionPerformed, so both
     * sides talk to the same server.
     */
    private SSPDeviceManager dm = null;

    /**
     * The five buttons share one ButtonGroup, so at most one is selected; if the server reports a
     * mode matching none of them, none starts selected.
     */
    private JRadioButton normal, forth, nvram, diag, skip;
    private JCheckBox console;
    private JButton ok, cancel, help;

    public BootmodeFrame(SSPDeviceManager dm) throws RSCException {

	super(RSCUtilities.getWindowTitle(dm,
	                RSCMessages.getMessage("Set Server Boot Mode")));

	this.dm = dm;

	// Registered on the frame so keyPressed can map Escape to Cancel.
	addKeyListener(this);
	setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

	Container content = getContentPane();
	JPanel radioPanel      = new JPanel(); 
	JPanel panel           = new JPanel();
	panel.setLayout(new ColumnLayout());
	panel.setBorder(BorderFactory.createEmptyBorder(12,12,11,11));

	JPanel cbPanel         = new JPanel();
	JPanel messagePanel    = new JPanel();

	radioPanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.LEFT));

	cbPanel.setBorder(BorderFactory.createEmptyBorder(0,70,0,0));
	cbPanel.setLayout(new BorderLayout()); 
	radioPanel.setBorder(BorderFactory.createEmptyBorder(0,30,0,0));

        // Defaults that remain in place if reading from the device manager fails before they are
        // overwritten.
        SSPBootMode mode = SSPBootMode.BOOT_MODE_NORMAL;
	String expiration = "";
	boolean bootModeU = false;

	try {
	    mode 	  = dm.getBootMode();
	    expiration 	  = RSCDate.format(dm.getBootModeExpiration());
            bootModeU	  = dm.isBootModeU();
        } catch (Exception e) {
	    // A result of 1 resets to normal mode with the console flag off, and 2 or more aborts
	    // construction by throwing with that code. Any other result keeps whatever values were
	    // read before the call that failed.
	    int result = RSCUtilities.handleException(e, this);
	    if (result == 1) {
		mode = SSPBootMode.BOOT_MODE_NORMAL;
		bootModeU = false;
	    } else if (result >= 2) {
		throw new RSCException(e.toString(), result);
            }
        }


	// Set the width of the text panels according to the 
	// setting in the properties file.
	int tpWidth = RSCProperties.getInt("rsc.bootmode.tpwidth");

	TextPanel tp = new TextPanel();
	tp.setFont(RSCProperties.getFont("rsc.font.labelfont"));
	tp.setMaxWidth(tpWidth);

	tp.addText(RSCMessages.getMessage(
	    "Choose the desired behavior for the next system boot."));
	tp.addBreak();
	tp.addText(RSCMessages.getMessage(
	    "Changes made here affect the next boot only.  " + 
	    "If the host is not reset within 10 minutes, the server boots " + 
	    "as set by the OBDiag setting \"diag-switch?\"")); 
	// The expiry time is shown only when a non-normal mode is active, because normal mode has
	// nothing to expire.
	if (mode != SSPBootMode.BOOT_MODE_NORMAL) {
	    tp.addBreak();
	    tp.addText(RSCMessages.getMessage(
		"The current boot mode setting expires at: "));
	    tp.addText(expiration);
	}	
	messagePanel.add(tp);

	// The checkbox starts out reflecting the console flag read from the server.
	console = new JCheckBox(RSCMessages.getMessage(
	    "Force the host to direct the console to RSC"), bootModeU);
	RSCUtilities.setMnemonicForComponent(console, 
	    "rsc.mnemonic.setserverbootmode.forcethehosttodirecttheconsoletorsc");
	cbPanel.add(BorderLayout.WEST, console);

	// Create and add radio button group.
	ButtonGroup group = new ButtonGroup();

	// select the button matching the current boot mode
	normal = new JRadioButton(RSCMessages.getMessage("Normal boot"), 
	    mode == SSPBootMode.BOOT_MODE_NORMAL);
	RSCUtilities.setMnemonicForComponent(normal, 
	    "rsc.mnemonic.setserverbootmode.normalboot");
	group.add(normal);
	radioPanel.add(normal);

	tp = new TextPanel();
	tp.setMaxWidth(tpWidth);
	// Only this description gets a fixed preferred height of 12; the others size themselves from
	// their text.
	tp.setPreferredSize(new Dimension(tpWidth, 12));
	tp.addText(RSCMessages.getMessage(
	    "Server runs low-level diagnostics; requires server reset."));
	radioPanel.add(tp);

	forth = new JRadioButton(RSCMessages.getMessage(
	    "Enter Forth interpreter"), mode == SSPBootMode.BOOT_MODE_FORTH);
	RSCUtilities.setMnemonicForComponent(forth, 
	    "rsc.mnemonic.setserverbootmode.enterforthinterpreter");
	group.add(forth);
	radioPanel.add(forth);

	tp = new TextPanel();
	tp.setMaxWidth(tpWidth);
	tp.addText(RSCMessages.getMessage(
	    "Enter Forth interpreter as soon as possible after boot; " + 
	    "requires server reset."));
	radioPanel.add(tp);

	nvram = new JRadioButton(RSCMessages.getMessage("Reset NVRAM"), 
	    mode == SSPBootMode.BOOT_MODE_RESETNVRAM);
	RSCUtilities.setMnemonicForComponent(nvram, 
	    "rsc.mnemonic.setserverbootmode.resetnvram");
	group.add(nvram);
	radioPanel.add(nvram);
	tp = new TextPanel(); 
	tp.setMaxWidth(tpWidth);
	tp.addText(RSCMessages.getMessage(
	    "Reset all server NVRAM variables to default values; "+ 
	    "requires server reset."));
	radioPanel.add(tp);

	diag = new JRadioButton(RSCMessages.getMessage("Run full diagnostics"), 
	    mode == SSPBootMode.BOOT_MODE_DIAG);
	RSCUtilities.setMnemonicForComponent(diag, 
	    "rsc.mnemonic.setserverbootmode.runfulldiagnostics");
	group.add(diag);
	radioPanel.add(diag);

	tp = new TextPanel(); 
	tp.setMaxWidth(tpWidth);
	tp.addText(RSCMessages.getMessage(
	    "Force the host to run full diagnostics; " + 
	    "requires server power-off and power-on."));
	radioPanel.add(tp); 

	skip = new JRadioButton(RSCMessages.getMessage("Skip diagnostics"), 
	    mode == SSPBootMode.BOOT_MODE_SKIPDIAG);
	RSCUtilities.setMnemonicForComponent(skip, 
	    "rsc.mnemonic.setserverbootmode.skipdiagnostics");
	group.add(skip);
	radioPanel.add(skip);

	tp = new TextPanel(); 
	tp.setMaxWidth(tpWidth);
	tp.addText(RSCMessages.getMessage(
	    "Force the host to skip diagnostics; requires server power-off " +
	    "and power-on."));
	radioPanel.add(tp); 

	JPanel southPanel = new JPanel();
	southPanel.setLayout(new GridLayout(1, 2, 5, 0));

	JPanel jp = new JPanel();
	jp.setLayout(new BorderLayout());

	ok = new JButton(RSCMessages.getMessage("OK"));
	ok.addActionListener(this);
	southPanel.add(ok);
	// Makes Enter trigger OK.
	getRootPane().setDefaultButton(ok);

        cancel = new JButton(RSCMessages.getMessage("Cancel"));
	cancel.addActionListener(this);

        help = new JButton(RSCMessages.getMessage("Help"));
	help.addActionListener(this);
	RSCUtilities.setMnemonicForComponent(help, 
	    "rsc.mnemonic.setserverbootmode.help");

        jp.setBorder(BorderFactory.createEmptyBorder(5,0,0,0));
        southPanel.add(cancel); 
	southPanel.add(help);
	jp.add(BorderLayout.EAST, southPanel);

	panel.add(messagePanel);
	panel.add(cbPanel);
	panel.add(radioPanel);	
	panel.add(jp);

	// Widens the checkbox row to the width of the button row so the two line up in the column
	// layout.
	cbPanel.setPreferredSize(new Dimension(jp.getPreferredSize().width, 
	    cbPanel.getPreferredSize().height));

	content.add(panel);
	// Packing first gives the window its final size before it is positioned; because setVisible
	// comes last, constructing the frame also shows it.
	pack();
	RSCUtilities.positionWindow(this, null);
	console.requestFocus();
	setResizable(false);
	setVisible(true);
    }

    /**
     * Help returns early and keeps the dialog open. Cancel, or any source other than Help and OK,
     * falls through to the final dispose. OK closes the dialog only if the write succeeds or the
     * error handler allows it.
     */
    public void actionPerformed(ActionEvent evt) { 
	if (evt.getSource() == help) {
	    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	    RSCUtilities.showHelp(RSCProperties.getProperty(
				    "rsc.doc.bootmodehelp"));
	    setCursor(Cursor.getDefaultCursor());
	    return;
        } else if (evt.getSource() == ok) {
	    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	    
	    SSPBootMode mode = SSPBootMode.BOOT_MODE_NORMAL;

	    // The first selected button wins, and normal mode applies when none is selected.
	    if (forth.isSelected())
		mode = SSPBootMode.BOOT_MODE_FORTH;
	    else if (nvram.isSelected())
		mode = SSPBootMode.BOOT_MODE_RESETNVRAM;
	    else if (diag.isSelected())
		mode = SSPBootMode.BOOT_MODE_DIAG;
	    else if (skip.isSelected())
		mode = SSPBootMode.BOOT_MODE_SKIPDIAG;
            try {
	        // Boot mode and console flag are sent together in a single call, so neither is written
	        // without the other.
	        dm.setBootModeAndU(mode, console.isSelected());
            } catch (Exception e) {
		int result = RSCUtilities.handleException(e, this);
		// Results 1 and 2 keep the dialog open with the normal cursor so the user can retry.
		if (result == 1 
		    || result == 2) {
		    setCursor(Cursor.getDefaultCursor());
		    return;
		} else if (result > 2) {
	            // Results above 2 close the dialog and pass an RSCException carrying the code to
	            // the handler registered for it, if any. A result of 0 or less falls through to
	            // the normal close as though the write had succeeded.
	            dispose();
		    RSCExceptionHandler han = 
			RSCUtilities.findRSCExceptionHandler(result);
	            if (han != null) {
	                han.handleRSCException(new RSCException(e.toString(), 
							result));
	                }    
		    return;
                }
            }
	} 
	setCursor(Cursor.getDefaultCursor());
	dispose(); 
    }
    
    /**
     * Dummy implementation to meet interface requirements
     */
    public void keyReleased(KeyEvent event) {}

    /**
     * Dummy implementation to meet interface requirements
     */
    public void keyTyped(KeyEvent event) {}

    /**
     * Handle ESC key.
     */
    public void keyPressed(KeyEvent event) {
	// Going through cancel.doClick sends the key through actionPerformed, which disposes the
	// frame.
	if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
	    cancel.doClick();
	}
    }
}
