/*
 * Shows one of five remote logs in a read-only text window with search, Select All, Copy, Refresh,
 * Help and Close, with the log chosen by an integer type code. The constructor builds the layout,
 * fetches the text once through getText and gives that same string to both the text area and the
 * search component, then shows the window and focuses the search field. getText picks the
 * device-manager call by logType, and Refresh repeats that fetch and re-stamps the time label.
 * Search hits come back through searchStringFound as a caret selection, and caretUpdate keeps Copy
 * enabled only while something is selected. Closing the window tells the HomePage to clear its
 * slot for this log type.
 */
package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.ssp.SSPDeviceManager;
import com.sun.rsc.internal.ssp.SSPEventLogEntry;
import com.sun.rsc.internal.util.ColumnLayout;
import com.sun.rsc.internal.util.LAYOUT_ALIGNMENT;
import com.sun.rsc.internal.util.RSCDate;
import com.sun.rsc.internal.util.RSCException;
import com.sun.rsc.internal.util.RSCExceptionHandler;
import com.sun.rsc.internal.util.RSCFrame;
import com.sun.rsc.internal.util.RSCMessages;
import com.sun.rsc.internal.util.RSCProperties;
import com.sun.rsc.internal.util.RSCUtilities;
import com.sun.rsc.internal.util.SearchComponent;
import com.sun.rsc.internal.util.SearchEvent;
import com.sun.rsc.internal.util.SearchListener;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * The main log frame displays text from the ConsoleRunLog, ConsoleBootLog, their original versions or the Event Log.
 * <br>
 *
 *
 * @see javax.swing.JTextArea
 */
public class LogFrame extends RSCFrame implements ActionListener, SearchListener, WindowListener, KeyListener, CaretListener, FocusListener {
    public static String		sccs_id = "@(#)LogFrame.java 1.32 01/06/28 SMI";
    /**
     * Type codes accepted by the constructor and getTitle. Any other value gives an empty log name
     * in the title and null text, which the constructor turns into an empty area.
     */
    public static final int 	CONSOLE_RUN_LOG = 0;
    public static final int 	CONSOLE_BOOT_LOG = 1;
    public static final int 	ORIG_CONSOLE_RUN_LOG = 2;
    public static final int 	ORIG_CONSOLE_BOOT_LOG = 3;
    public static final int 	RSC_EVENT_LOG = 4;

    /**
     * Source of every log fetch and of the hostname shown for the event log.
     */
    protected SSPDeviceManager	dm;
    protected RSCDate		timeLabel;
    /**
     * Last fetched log text; after the constructor it is never null because null is replaced with
     * "".
     */
    protected String		text;
    protected SearchComponent	sc;
    protected JTextArea		textArea;
    /**
     * Fixed by the constructor; it decides which dm call getText makes and which HomePage slot
     * windowClosed clears.
     */
    protected int		logType = CONSOLE_RUN_LOG;
    protected HomePage		hp;
    protected JButton		copy, select, close, refresh, help;
    protected JPanel		editPanel, lowerPanel;
    Font 			f;
    FontMetrics 		fm;
    private JLabel		refreshedLabel;

    public LogFrame(int logType, SSPDeviceManager dm, HomePage hp) throws RSCException {
    	// The title must be computed before any field is set, because the super call comes first;
    	// that is why getTitle is static and takes logType and dm as arguments.
    	super(LogFrame.getTitle(logType, dm));
	this.logType = logType;
    	this.dm = dm;
    	this.hp = hp;
    	setResizable(false);
    	this.addWindowListener(this);
        this.addKeyListener(this);
    	Container cp = getContentPane();
    	cp.setLayout(new BorderLayout());
    	this.lowerPanel = new JPanel();
    	lowerPanel.setLayout(new BorderLayout(0,0));
    	JPanel panel = new JPanel();
    	panel.setLayout(new BorderLayout(0,10));
        sc = new SearchComponent();
    	sc.addSearchListener(this);
    	panel.add("West", sc);
    	JPanel tempPanel = new JPanel();
        tempPanel.setLayout(new ColumnLayout());
        // Its text feeds refreshedLabel, and Refresh calls update() on it to record the new fetch
        // time.
        timeLabel = new RSCDate(dm, -1, 2, 3, 0);
        refreshedLabel = new JLabel(RSCMessages.getFormattedMessage("Data Refreshed {0}", timeLabel.getText()), 
					SwingConstants.RIGHT);
        refreshedLabel.setBorder(BorderFactory.createEmptyBorder(12,0,0,12));
        panel.add("East", tempPanel);	
	panel.setBorder(BorderFactory.createEmptyBorder(12,12,0,11));
    	cp.add("North", panel);
	// Only the event log gets a server-name line; an empty hostname falls back to the "unknown"
	// message.
	if (this.logType == LogFrame.RSC_EVENT_LOG) {
	    if (RSCUtilities.getHostname(dm).equals(""))
    		panel.add("South", new JLabel(RSCMessages.getMessage("Server Name (unknown):")));
	    else
    		panel.add("South", new JLabel(RSCMessages.getFormattedMessage("Server Name {0}:", 
				RSCUtilities.getHostname(dm))));
	}
    	this.copy = new JButton(RSCMessages.getMessage("Copy"));
    	copy.addActionListener(this);
	// Copy starts disabled because nothing is selected yet.
	copy.setEnabled(false);
	RSCUtilities.setMnemonicForComponent(copy, "rsc.mnemonic.log.copy");
    	this.select = new JButton(RSCMessages.getMessage("Select All"));
    	select.addActionListener(this);
	RSCUtilities.setMnemonicForComponent(select, "rsc.mnemonic.log.select_all");
    	this.editPanel = new JPanel();
    	editPanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 0, 5));
	editPanel.add(select);
    	editPanel.add(copy);
	editPanel.setBorder(BorderFactory.createEmptyBorder(12,12,0,11));
	// An RSCException thrown here leaves the constructor before setVisible, so no window appears.
	this.text = getText();
	if (text == null) text = "";
	f = RSCProperties.getFont("rsc.log.font"); 
	fm = this.getFontMetrics(f);

	// The search component searches its own copy of the text, so it must be reset whenever the
	// area's text changes, as Refresh does; otherwise the found offsets would not match the area.
	sc.setSearchText(text);
    	textArea = new JTextArea(text);
    	textArea.addCaretListener(this);
	textArea.addFocusListener(this);
	// Select All is offered only when there is text to select.
	if (!text.equals("")) {
    	    select.setEnabled(true);
	} else {
	    select.setEnabled(false);
	}
	textArea.setEditable(false);
	// Keeps the selection painted while focus sits in the search field, so search hits stay
	// highlighted; focusLost re-applies this each time the area loses focus.
	textArea.getCaret().setSelectionVisible(true);

	if (RSCProperties.getBoolean("rsc.log.linewrap")) {
	    textArea.setLineWrap(true);
	}
    	JScrollPane scrollPane = new JScrollPane(textArea);
	scrollPane.setBorder(BorderFactory.createCompoundBorder(
		BorderFactory.createEmptyBorder(5,12,0,11), scrollPane.getBorder()));
    	cp.add("Center", scrollPane);
    	JPanel bottomRight = new JPanel();
    	bottomRight.setLayout(new GridLayout(1, 3, 5, 0));
    	cp.add("East", editPanel);
	//buttons on the south

	JPanel southPanel = new JPanel();
	southPanel.setBorder(BorderFactory.createEmptyBorder(17,0,11,11));
	southPanel.setLayout(new BorderLayout());
	this.refresh = new JButton(RSCMessages.getMessage("Refresh"));
    	refresh.addActionListener(this);
	RSCUtilities.setMnemonicForComponent(refresh, "rsc.mnemonic.log.refresh");
    	bottomRight.add(refresh);
    	this.close = new JButton(RSCMessages.getMessage("Close"));
    	close.addActionListener(this);
	RSCUtilities.setMnemonicForComponent(close, "rsc.mnemonic.log.close");
    	bottomRight.add(close);
	this.help = new JButton(RSCMessages.getMessage("Help"));
	RSCUtilities.setMnemonicForComponent(help, "rsc.mnemonic.log.help");
	help.addActionListener(this);
	bottomRight.add(help);
    	southPanel.add("East", bottomRight);
    	cp.add("South", this.lowerPanel);
        lowerPanel.add("North", refreshedLabel);
        lowerPanel.add("South", southPanel);
	// Pressing Enter in the frame triggers the search component's next button; the panel is
	// already in the content pane, so its root pane is the frame's.
	panel.getRootPane().setDefaultButton(sc.next);
	// Closing from the window system disposes the frame, which fires windowClosed just as the
	// Close button does.
	this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    	setSize(RSCProperties.getSize("rsc.log.framesize"));
    	RSCUtilities.positionWindow(this, null);
    	this.setVisible(true);
    	// Focus is requested after the frame is visible so the search field can actually receive
    	// it.
    	sc.tf.requestFocus();
    }

    public void keyReleased(KeyEvent e) {}
    public void keyTyped(KeyEvent e) {}

    /**
     * Escape acts like the Close button, but only while the frame itself holds key focus, since
     * the listener is registered on the frame.
     */
    public void keyPressed(KeyEvent k) {
	if(k.getKeyCode() == KeyEvent.VK_ESCAPE) {
	    close.doClick();
	}
    }
    

    /**
     * Maps a type code to its localized name and wraps it with dm's window title; for example,
     * RSC_EVENT_LOG passes "RSC Event Log" to getWindowTitle.
     */
    public static String getTitle(int logType, SSPDeviceManager dm) {
    	String logName;
    	switch (logType) {
    	    case CONSOLE_RUN_LOG:
		logName = RSCMessages.getMessage("Console Run Log");
		break;
            case CONSOLE_BOOT_LOG:
		logName = RSCMessages.getMessage("Console Boot Log");
		break;
    	    case ORIG_CONSOLE_RUN_LOG:
		logName = RSCMessages.getMessage("Original Console Run Log");
		break;
            case ORIG_CONSOLE_BOOT_LOG:
		logName = RSCMessages.getMessage("Original Console Boot Log");
		break;
	    case RSC_EVENT_LOG:
		logName = RSCMessages.getMessage("RSC Event Log");
		break;
    	    default:
		logName = "";
		break;
        }
    	return (RSCUtilities.getWindowTitle(dm, logName));
    }
    
    public void windowClosed(WindowEvent e){                                            
	// Frees the HomePage's slot for this log type so a later request can open a new frame.
	hp.setLogFrameToNull(logType);
    }

    public void windowDeactivated(WindowEvent e){}
    public void windowDeiconified(WindowEvent e){}
    public void windowActivated(WindowEvent e){}
    public void windowIconified(WindowEvent e){}
    public void windowClosing(WindowEvent e) {}
    public void windowOpened(WindowEvent e) {}

    public void focusGained(FocusEvent f) {}

    public void focusLost(FocusEvent f) {
	textArea.getCaret().setSelectionVisible(true);
    }

    /**
     * getSelectedText returns null when the selection is empty, so Copy is enabled exactly when
     * something is selected.
     */
    public void caretUpdate(CaretEvent c) {
	if (textArea.getSelectedText() != null) {
	    copy.setEnabled(true);
	} else {
	    copy.setEnabled(false);
	}
    }

    public void actionPerformed(ActionEvent evt) {
    	if(evt.getSource() == close) {
    	    // dispose fires windowClosed, which releases the HomePage slot.
    	    setVisible(false);
    	    dispose();
	} else if (evt.getSource() == refresh) {
	    // Refresh replaces the text, moves the caret to 0 so the view returns to the top and any
	    // old selection is cleared, and resets the search text and timestamp. Select All is
	    // switched on once text appears, but it is not switched off again here.
	    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	    try {
		text = getText();
		if (text == null) text = "";
    		textArea.setText(text);
		textArea.setCaretPosition(0);
		sc.setSearchText(text);
		timeLabel.update();
		refreshedLabel.setText(RSCMessages.getFormattedMessage("Data Refreshed {0}", timeLabel.getText()));
		if (!text.equals("") && !select.isEnabled()) {
		    select.setEnabled(true);
		}
	    } catch (RSCException re) {
		// Severities below 3 are dropped and the old text stays on screen; 3 or above go to the
		// handler registered for that severity, if any. The cursor is restored first, before the
		// handler runs.
		int sev = re.getSeverity();
	    	if(sev >= 3) { 
		    setCursor(Cursor.getDefaultCursor());
		    RSCExceptionHandler rescHandler = RSCUtilities.findRSCExceptionHandler(sev);
		    if (rescHandler != null) { 
	            	rescHandler.handleRSCException(re); 
		    }
	    	}    
	    }
	    // Reached after both a successful and a failed refresh.
	    setCursor(Cursor.getDefaultCursor());
	} else if (evt.getSource() == help) {
	    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	    RSCUtilities.showHelp(RSCProperties.getProperty("rsc.doc.loghelp"));
	    setCursor(Cursor.getDefaultCursor());
	} else if (evt.getSource() == copy) {
	    // JTextArea.copy places the current selection on the system clipboard.
	    textArea.copy();
	} else if (evt.getSource() == select) {
	    textArea.selectAll();
	}
    }

    /**
     * Stores the font and recomputes its metrics so f and fm stay matched.
     */
    public void setFont(Font f) {
    	this.f = f;
    	fm = this.getFontMetrics(f);
    }

    /**
     * Each branch asks dm for one log. Any exception goes to RSCUtilities.handleException, which
     * returns a severity: 1 or more is rethrown as an RSCException carrying that severity, and 0
     * or below is swallowed so null is returned. An unknown logType also returns null.
     */
    public String getText() throws RSCException {
    	String text = null;
	if (logType == CONSOLE_RUN_LOG) {
	    try {
		text = dm.getConsoleRunLog();
	    } catch (Exception e) { 
		int sol = RSCUtilities.handleException(e, this);
	    	if (sol >= 1) {
		    throw new RSCException(e.toString(), sol);
	    	}
	    }
	} else if (logType == CONSOLE_BOOT_LOG) {
	    try {
		text = dm.getConsoleBootLog();
	    } catch (Exception e) { 
		int sol = RSCUtilities.handleException(e, this);
	    	if (sol >= 1) {
		    throw new RSCException(e.toString(), sol);
	    	}
	    }
	} else if (logType == RSC_EVENT_LOG) {
	    try {
		SSPEventLogEntry[] entries = dm.getEventLog();
		StringBuffer entBuf = new StringBuffer("");
		// newest entries first
		for (int i = entries.length - 1; i >= 0; i--) {
		    entBuf.append(entries[i].toString());
		    entBuf.append('\n');
		}
		// Returns directly, so the event log never passes through the shared text variable.
		return entBuf.toString();
	    } catch (Exception e) { 
		int sol = RSCUtilities.handleException(e, this);
	    	if (sol >= 1) {
		    throw new RSCException(e.toString(), sol);
	    	}
	    }
	} else if (logType == ORIG_CONSOLE_RUN_LOG) {
	    try {
		text = dm.getOriginalConsoleRunLog();
	    } catch (Exception e) { 
		int sol = RSCUtilities.handleException(e, this);
	    	if (sol >= 1) {
		    throw new RSCException(e.toString(), sol);
	    	}
	    }
	} else if (logType == ORIG_CONSOLE_BOOT_LOG) {
	    try {
		text = dm.getOriginalConsoleBootLog();
	    } catch (Exception e) { 
		int sol = RSCUtilities.handleException(e, this);
	    	if (sol >= 1) {
		    throw new RSCException(e.toString(), sol);
	    	}
	    }
	}
	return text;
    }
    // from SearchListener Interface
    public void searchStringFound(SearchEvent e) {
    	// Setting and then moving the caret selects the match from its begin index to its end
    	// index, and the area scrolls to show it.
    	textArea.setCaretPosition(e.getBeginIndex());
    	textArea.moveCaretPosition(e.getEndIndex());
    }
    
    /**
     * A failed search changes nothing in the text area, so the current selection stays as it was.
     */
    public void searchFailed(SearchEvent e) {
    }
} /* end of class LogFrame */
