/*
 * Shows a modal dialog with a self-updating clock read through the device manager, and lets the
 * user enter a new date and time that is sent to the device on OK. The constructor builds the
 * fields from the clock's current value, starts the clock and then blocks in setVisible until the
 * dialog is disposed. While the dialog is open, each "rsctime" property change from the clock
 * advances any field the user has not edited, by comparing the previous and new Calendar values
 * kept across events. OK parses and checks the fields, builds a GregorianCalendar and passes it to
 * setDateTime. Cancel, Escape and closing the window only stop the clock and dispose.
 */
package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.ssp.SSPDeviceManager;
import com.sun.rsc.internal.util.ColumnLayout;
import com.sun.rsc.internal.util.FilteredTextField;
import com.sun.rsc.internal.util.LAYOUT_ALIGNMENT;
import com.sun.rsc.internal.util.RSCDate;
import com.sun.rsc.internal.util.RSCException;
import com.sun.rsc.internal.util.RSCExceptionHandler;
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
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This class displays a dialog which allows the user to set the RSC date and
 * time.
 *
 */
public class DateTimeDialog extends JDialog
                            implements ActionListener,
                                       PropertyChangeListener,
                                       KeyListener
{
    public static String                sccs_id =
        "@(#)DateTimeDialog.java 1.21 01/11/05 SMI";

    /**
     * Live clock component that fires the "rsctime" events handled in propertyChange; it is
     * stopped on each path through actionPerformed that disposes the dialog.
     */
    protected RSCDate                   date;
    /**
     * Last clock value seen by propertyChange, used as the old side of the comparison with the
     * next event; it starts as the clock's calendar at construction.
     */
    protected Calendar                  calendar;
    protected JComboBox		        month;
    protected JComboBox		        ampm;
    protected JTextField	        dayofmo;
    protected JTextField	        year;
    protected JTextField	        hour;
    protected JTextField	        minute;
    protected JTextField	        second;

    /**
     * Per-field tracking flags. Each starts true and is cleared the first time its field no longer
     * shows the clock's previous value. After that, propertyChange never overwrites that field, so
     * a user's edit survives the ticking clock.
     */
    protected boolean                   dayofmob = true;
    protected boolean                   yearb = true;
    protected boolean                   hourb = true;
    protected boolean                   minuteb = true;
    protected boolean                   secondb = true;
    protected boolean                   monthb = true;
    protected boolean                   ampmb = true;

    private JButton		        ok;
    private JButton		        cancel;
    /**
     * Either Calendar.HOUR (0-11, with AM/PM) or Calendar.HOUR_OF_DAY (0-23), chosen from the
     * rsc.date.24hour property; the display, the clock tracking and the OK parsing all depend on
     * it.
     */
    private int                 	hourfield = Calendar.HOUR;

    protected SSPDeviceManager          dm;

    public DateTimeDialog(Component comp, SSPDeviceManager dm)
        throws RSCException
    {
        // The owner frame is found from the given component, and the final true makes the dialog
        // modal.
        super((Frame)RSCUtilities.findParentOfType(comp, Frame.class),
              RSCUtilities.getWindowTitle(dm, RSCMessages.getMessage("Set RSC Date and Time")), true);

        // Kept for the setDateTime call on OK and for the clock created below.
        this.dm = dm;
        
	setResizable(false);
	addKeyListener(this);
	RSCUtilities.forwardEscape(getRootPane());
	// Closing the window goes the way of Cancel, which stops the date updates.
	addWindowListener(new WindowAdapter() {
	    public void windowClosing(WindowEvent e) {
		cancel.doClick();
	    }
	});

        // One column of rows: the current-time label and clock, the new date row, the new time
        // row, then the buttons.
        JPanel p = new JPanel();
        p.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.CENTER));

        // Empty row
        p.add(new JLabel(" "));

        // Current date/time
        JComponent j = new
            JLabel(RSCMessages.getMessage("Current RSC Time:"));
        j.setPreferredSize (new Dimension(300, 15));
        p.add(j);

        // RSCDate updates itself
        date = new RSCDate(dm, 1, 1, 2);
        calendar = date.getCalendar();
        // The calendar field holds the starting value that the first event is compared against.
        date.addPropertyChangeListener(this);
        p.add(date);

        // Empty row
        p.add(new JLabel(" "));

        // New date/time
        JLabel jb = new JLabel(RSCMessages.getMessage("New Date:"));
        jb.setPreferredSize (new Dimension(300, 15));
	p.add(jb);

	JPanel p4 = new JPanel();
	p4.setLayout(new RowLayout());

	String[] months = {
            RSCMessages.getMessage("January"),
            RSCMessages.getMessage("February"),
            RSCMessages.getMessage("March"),
            RSCMessages.getMessage("April"),
            RSCMessages.getMessage("May"),
            RSCMessages.getMessage("June"),
            RSCMessages.getMessage("July"),
            RSCMessages.getMessage("August"),
            RSCMessages.getMessage("September"),
            RSCMessages.getMessage("October"),
            RSCMessages.getMessage("November"),
            RSCMessages.getMessage("December")
	};
	month = new JComboBox(months);
	month.setEditable(false);
	// Calendar months are zero-based, matching the array order, so January is index 0.
	month.setSelectedIndex(date.get(Calendar.MONTH));
	month.setPreferredSize (new Dimension(110, 17));
	// The day starts unpadded, for example "5", while minutes and seconds below are zero-padded.
	dayofmo = new FilteredTextField(Integer.toString(date.get(
		Calendar.DAY_OF_MONTH)), 2, 2, 4);
        jb.setLabelFor(month);
        RSCUtilities.setMnemonicForComponent(
                jb,
                "rsc.mnemonic.date.newdate");

	// configure rsc.date.daybeforemonth in the appropriate
	// properties to make the day text field appear before
	// the month.
	if (RSCProperties.getBoolean("rsc.date.daybeforemonth")) {
	    p4.add(dayofmo);
	    p4.add(month);
	} else {
	    p4.add(month);
	    p4.add(dayofmo);
	}

	// Starts as the clock's year in full, which satisfies the four-digit check on OK for years
	// 1000 and later.
	year = new FilteredTextField(Integer.toString(
		date.get(Calendar.YEAR)), 4, 4, 4);
	p4.add(year);
	p.add(p4);

	// Empty row
	p.add(new JLabel(" "));

	// New time
	jb = new JLabel(RSCMessages.getMessage("New Time:"));
        jb.setPreferredSize (new Dimension(300, 15));
	p.add(jb);

	JPanel p5 = new JPanel();
	p5.setLayout(new RowLayout());

        // Check our preference for form of time, and show
        // proper time.

        if (RSCProperties.getBoolean("rsc.date.24hour"))
            hourfield = Calendar.HOUR_OF_DAY;
        else
            hourfield = Calendar.HOUR;

        // In 12-hour mode Calendar.HOUR gives 0 for both midnight and noon, shown as 12; for
        // example 12:30 PM reads HOUR 0 and displays "12".
        int hourLocal = date.get(hourfield);
        if (hourLocal == 0 && hourfield == Calendar.HOUR)
            hourLocal = 12;

	hour = new FilteredTextField(Integer.toString(hourLocal), 2, 2,
                                     4);
        jb.setLabelFor(hour);
        RSCUtilities.setMnemonicForComponent(
                jb,
                "rsc.mnemonic.date.newtime");
	p5.add(hour);

    	String sep = RSCProperties.getProperty("rsc.date.timeseparator");
	JComponent jc = new JLabel(sep);
	jc.setForeground(RSCProperties.getColor("rsc.color.black"));
	p5.add(jc);
	minute = new FilteredTextField(twoDigitString(date.get(
		Calendar.MINUTE)), 2, 2, 4);
    	p5.add(minute);
	jc = new JLabel(sep);
	jc.setForeground(RSCProperties.getColor("rsc.color.black"));
	p5.add(jc);
	second = new FilteredTextField(twoDigitString(date.get(
		Calendar.SECOND)), 2, 2, 4);
    	p5.add(second);

	String[] ampmStr = {RSCMessages.getMessage("AM"), RSCMessages.getMessage("PM")};
	ampm = new JComboBox(ampmStr);
	ampm.setEditable(false);
	// AM_PM is 0 for AM and 1 for PM, matching the combo's item order.
	ampm.setSelectedIndex(date.get(Calendar.AM_PM));
	ampm.setPreferredSize (new Dimension(55, 17));
        // Hidden in 24-hour mode, though the combo is still created and updated by propertyChange.
        if (hourfield == Calendar.HOUR)
            p5.add(ampm);
	p.add(p5);

	JPanel p2 = new JPanel();
	p2.setLayout(new GridLayout(1, 2, 5, 0));
	JPanel p3 = new JPanel();
	p3.setLayout(new BorderLayout());
	ok = new JButton(RSCMessages.getMessage("OK"));
	// Enter in any field triggers OK.
	getRootPane().setDefaultButton(ok);
	cancel = new JButton(RSCMessages.getMessage("Cancel"));
	ok.addActionListener(this);
	cancel.addActionListener(this);
	p2.add(ok);
	p2.add(cancel);
	p3.add("South", p2);
	p.add(new JLabel(" "));
	p.add(p3);

        p.setBorder(BorderFactory.createEmptyBorder(0, 15, 15, 0));
        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());
        contentPane.add("Center", p);

	pack();
	Dimension d = getSize();
        // Widens the packed dialog so the title fits, measured in a 14-point Dialog font plus 100
        // pixels; for example, a 250-pixel title on a 300-pixel dialog gives a width of 350.
        d.width = Math.max(p.getFontMetrics(new Font("Dialog",
                                               Font.PLAIN,
                                               14)).stringWidth(getTitle()) + 100,
                                               d.width);
	setSize(d);

        RSCUtilities.positionWindow(this, comp);

	// The clock is started before setVisible because showing a modal dialog blocks this
	// constructor until dispose.
	date.start();
        month.requestFocus();
	setVisible(true);
    }

    public void actionPerformed(ActionEvent e)
    {
	if (e.getSource() == ok) {

            // The wait cursor is reset before every early return, so a rejected entry leaves the
            // dialog usable.
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

	    // new Date
	    Calendar c = new GregorianCalendar();
            int hrl = 0;
            try {
                hrl = Integer.parseInt(hour.getText());
                // Converts the 12-hour entry and AM/PM choice to 0-23 because the six-argument set
                // assigns HOUR_OF_DAY. For example, 12 AM gives 0, 12 PM gives 0+12=12 and 3 PM
                // gives 15. Values outside 1-12 go to the invalid-entry message.
                if (hourfield == Calendar.HOUR) {
                    if (hrl > 12 || hrl <= 0)
                        throw new IllegalArgumentException();
                    if (hrl == 12)
                        hrl -= 12;
                    if (RSCMessages.getMessage("PM").equals(ampm.getSelectedItem())) {
                        hrl += 12;
                    }//if
                }
		// Any empty or non-numeric field makes parseInt throw NumberFormatException, which is
		// caught below as a missing value.
		int ye = Integer.parseInt(year.getText());
		int mon = month.getSelectedIndex();
		int dom = Integer.parseInt(dayofmo.getText());
		int min = Integer.parseInt(minute.getText());
		int sec = Integer.parseInt(second.getText());

		// With leniency off, an out-of-range field such as 30 February or minute 60 makes the
		// following get throw IllegalArgumentException, instead of rolling into the next month or
		// hour.
		c.setLenient(false);
		c.set(ye, mon, dom, hrl, min, sec);
		c.get(Calendar.YEAR);   // forces validation of the fields

		// we need to enforce a 4-digit year
		if (year.getText().length() < 4) {
		    TextPanel tp = new TextPanel();
		    tp.setMaxWidth(
			RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
		    tp.addText(RSCMessages.getFormattedMessage(
			"Please use four digits to specify the year.  {0} is ambiguous.",
			year.getText()));
		    RSCUtilities.showMessageDialog(
			this, tp, RSCMessages.getMessage("Invalid Date"),
			JOptionPane.ERROR_MESSAGE);

                    setCursor(Cursor.getDefaultCursor());

		    // Don't dismiss the dialog
                    return;
		}

		// Checked only after the calendar has accepted the fields; 1969 or 2070, for example,
		// keeps the dialog open.
		if (ye < 1970 || ye > 2069) {
		    TextPanel tp = new TextPanel();
		    tp.setMaxWidth(
			RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
		    tp.addText(RSCMessages.getMessage("The date you have entered is invalid. Valid dates include January 1, 1970 through December 31, 2069."));
		    RSCUtilities.showMessageDialog(
			this, tp, RSCMessages.getMessage("Invalid Date"),
		    	JOptionPane.ERROR_MESSAGE);

                    setCursor(Cursor.getDefaultCursor());

		    // Don't dismiss the dialog
                    return;
		}

	    } catch (NumberFormatException ne) {
		// This handler must come before the IllegalArgumentException one, since
		// NumberFormatException is its subclass and would otherwise be caught there.
		TextPanel tp = new TextPanel();
		tp.setMaxWidth(
		    RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
		tp.addText(RSCMessages.getMessage("One or more of the fields has been left empty.  Please fill in all of the requested values."));
		RSCUtilities.showMessageDialog(
		    this, tp, RSCMessages.getMessage("Missing Value"),
		    JOptionPane.ERROR_MESSAGE);

                setCursor(Cursor.getDefaultCursor());

		// Don't dismiss the dialog
		return;

	    } catch (IllegalArgumentException ie) {
		// Reached both for the explicit 12-hour range check and for fields the non-lenient
		// calendar rejects.
		TextPanel tp = new TextPanel();
		tp.setMaxWidth(
		    RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
		tp.addText(RSCMessages.getMessage("The date you have entered is invalid because one or more of the entered fields has an illegal value."));
		tp.addBreak();
		tp.addText(RSCMessages.getMessage("Please re-enter the new date."));
		RSCUtilities.showMessageDialog(
		    this, tp, RSCMessages.getMessage("Invalid Entry"),
		    JOptionPane.ERROR_MESSAGE);

                setCursor(Cursor.getDefaultCursor());

		// Don't dismiss the dialog
		return;
	    }

	    try {
		// Sent only after all checks pass; on success, control falls through to stop the clock and
		// close.
		dm.setDateTime(c);
	    } catch (Exception ex) {
                // The handler's choice decides what follows. 1 or 2 keeps the dialog open for
                // another try. Values above 2 close the dialog and pass a new RSCException
                // carrying that choice to the matching handler, if one is found. Any other value
                // falls through to the normal close.
                int choice = RSCUtilities.handleException(ex, this);
                if (choice == 1 ||
                    choice == 2) {
                    setCursor(Cursor.getDefaultCursor());
                    return;
                }
                else if (choice > 2) {
                    date.stop();
                    dispose();
                    RSCExceptionHandler varHandler =
                        RSCUtilities.findRSCExceptionHandler(choice);
                    if (varHandler != null) {
                        RSCException temp = new RSCException(ex.toString(),
                                                             choice);
                        varHandler.handleRSCException(temp);
                    }
                    return;
                }
	    }
	}

	// Reached after a successful set and for any other source such as Cancel, so both stop the
	// clock before disposing.
	date.stop();

        setCursor(Cursor.getDefaultCursor());

	dispose();
    }

    public void keyReleased(KeyEvent e) {}

    public void keyTyped(KeyEvent e) {}

    public void keyPressed(KeyEvent e)
    {
	// Escape goes through the Cancel button so it shares that close path.
	if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
	    cancel.doClick(); // fire click
    }

    public void propertyChange(PropertyChangeEvent e)
    {
	// Update text fields when time changes, as long as the user
        // has not edited them.

	if (e.getPropertyName().equals("rsctime")) {
	    // The previous value is kept as oc and the new one is stored at once, so the next event
	    // compares against this tick's value.
	    Calendar oc = calendar;
	    Calendar nc = (Calendar)e.getNewValue();
	    calendar = nc;

            int oldSec = 0;
            int newSec = 0;
            int oldMin = 0;
            int newMin = 0;
            int oldHr = 0;
            int newHr = 0;
            boolean secatlim = false;
            boolean minatlim = false;

            // Calculate second of the minute

	    oldSec = oc.get(Calendar.SECOND);
	    newSec = nc.get(Calendar.SECOND);

            // Together with minatlim, recognises the 12:59:59 to 1:00:00 step in 12-hour mode.
            if (oldSec == 59) { // seconds roll over into the next minute
                secatlim = true;
            }
	    // Each larger unit is checked only when the next smaller one changed: minutes on a second
	    // change, hours on a minute change, and so on up to the year. For example, a tick from
	    // 10:59:59 to 11:00:00 updates the seconds, minutes and hour but stops at AM/PM.
	    if (oldSec != newSec) {
                try {
                    int secval =
                        Integer.parseInt(second.getText());
                    if (secondb) {
                        // The field follows the clock only while it still shows the previous
                        // second. While it has focus, the new calendar's second is set back to the
                        // field's value, so the next tick matches again and the field stays still
                        // during editing without clearing the flag.
                        if (secval == oldSec) {
                            if (second.hasFocus()) // keep static longer
                                nc.set(Calendar.SECOND, secval);
                            else
                                second.setText(twoDigitString(newSec));
                        } else
                            secondb = false;
                    }
                } catch (NumberFormatException ne) {
                    // Field probably empty ... leave it
                    // to show an error box when OK hit
                }

                // Calculate minute of the hour

                oldMin = oc.get(Calendar.MINUTE);
                newMin = nc.get(Calendar.MINUTE);
                if (oldMin == 59) { // minutes roll over into the next hour
                    minatlim = true;
                }
                if (oldMin != newMin) {
                    try {
                        int minval =
                            Integer.parseInt(minute.getText());
                        if (minuteb) {
                            if (minval == oldMin) 
                                minute.setText(twoDigitString(newMin));
                            else
                                minuteb = false;
                        }
                    } catch (NumberFormatException ne) {
                        // Field probably empty ... leave it
                        // to show an error box when OK hit
                    }

                    // Calculate hour of the day

                    oldHr = oc.get(hourfield);
                    // Using hourfield makes the comparison match the displayed form, 0-11 or 0-23.
                    newHr = nc.get(hourfield);
		    
                    if (oldHr != newHr) {
                        try {
                            int hrval =
                                Integer.parseInt(hour.getText());
                            if (hourb) {
                                
                                // in 12-hour mode, 12:59:59 rolls over to 1
                                String preatom = hour.getText();
                                // For example, in 12-hour mode from 12:59:59 to 1:00:00, oldHr is
                                // 0 while the field shows 12, so the plain comparison would fail
                                // and stop tracking. This branch writes 1 and treats the field as
                                // matching.
                                int atmv = new Integer(preatom).intValue();
                                if (atmv == 12 && minatlim &&
                                    secatlim && hourfield == Calendar.HOUR) {
                                    newHr = 1;
                                    hour.setText(Integer.toString(newHr));
                                    hrval = oldHr;
                                }
                                // Going from 11:59:59 to 12:00:00 gives newHr 0, which is
                                // displayed as 12.
                                if (hrval == oldHr) {
                                    // hour 0 is shown as 12 in 12-hour mode
                                    if (newHr == 0 && hourfield == Calendar.HOUR)
                                        newHr = 12;
                                    hour.setText(Integer.toString(newHr));
                                }			
                                else
                                    hourb = false;
                            }
                        } catch (NumberFormatException ne) {}
                        

                        // Calculate AM/PM of the day

			int oldap = oc.get(Calendar.AM_PM);
			// AM/PM changes only together with the hour, at noon and midnight.
			int newap = nc.get(Calendar.AM_PM);
			if (oldap != newap) {
			    // The AM/PM combo is tracked even when it is hidden in 24-hour mode.
			    int ap = ampm.getSelectedIndex();

			    if (ampmb) {
				if (ap == oldap)
				    ampm.setSelectedIndex(newap);
				else
				    ampmb = false;
			    }//if

                            // Calculate day of the month (1-31)

			    int oldmday =
				oc.get(Calendar.DAY_OF_MONTH);
			    int newmday =
				nc.get(Calendar.DAY_OF_MONTH);
			    // A tick across midnight also changes AM/PM, so the day is still reached from
			    // inside that branch.
			    if (oldmday != newmday) {
				try {
				    int mdayval =
					Integer.parseInt(dayofmo.getText());
				    if (dayofmob) {
					if (mdayval == oldmday) 
					    dayofmo.setText(Integer.toString(newmday));
				    
					else
					    dayofmob = false;
				    }//if
        	                } catch (NumberFormatException ne) {
				    // Field probably empty ... leave it
            		  	    // to show an error box when OK hit
				}//catch

                                // Calculate month

				int oldmo = oc.get(Calendar.MONTH);
				int newmo = nc.get(Calendar.MONTH);
				// Month and year are compared only on a day change, so a new month or year is
				// picked up at the midnight tick that starts it.
				if (oldmo != newmo) {
				    int mo = month.getSelectedIndex();

				    if (monthb) {
					if (mo == oldmo)
				            month.setSelectedIndex(newmo);
					else
					    monthb = false;
		    		    }//if

                                    // Calculate year
        
				    int oldy = oc.get(Calendar.YEAR);
				    int newy = nc.get(Calendar.YEAR);
				    if (oldy != newy) {
					try {
					    int yval =
						Integer.parseInt(year.getText());
					    if (yearb) {
						if (yval == oldy)
						    year.setText(Integer.toString(newy));
						else
						    yearb = false;
        			            }//if
        	        	        } catch (NumberFormatException ne) {
						// Field probably empty ... leave it
		    				// to show an error box when OK hit
					}//catch
				    }
    			        }
		    	    }
			}
		    }
        	}
	    }
	}
    }

    // Ensures that all integers are displayed with 2 digits

    public static String twoDigitString(int number)
    {
	// Pads only single-character results: 5 gives "05", while 42 stays "42".
	String s = Integer.toString(number);
	if (s.length() == 1)
	    s = new StringBuffer().append("0").append(s).toString();
        return s;
    }
}
