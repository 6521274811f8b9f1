package com.sun.rsc.internal.pages;

import com.sun.java.swing.JButton;
import com.sun.java.swing.JComboBox;
import com.sun.java.swing.JDialog;
import com.sun.java.swing.JLabel;
import com.sun.java.swing.JOptionPane;
import com.sun.java.swing.JPanel;
import com.sun.java.swing.JTextField;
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

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The DateTimeDialog class is used to construct a dialog for interactively
 * setting the RSC or SC Date and Time on the System Controller.
 *
 *
 * @version	@(#)DateTimeDialog.java	1.11	 02/15/99 SMI
 */

public class DateTimeDialog extends JDialog 
    implements ActionListener, PropertyChangeListener {

    public static String sccs_id = "@(#)DateTimeDialog.java 1.11 99/02/15 SMI";

    /**
     * The clock panel displaying the current time.
     */
    protected RSCDate date;

    /**
     * The current calendar returned by the clock panel.
     */
    protected Calendar calendar;

    /**
     * The uneditable combobox for the set of months.
     */
    protected JComboBox month;

    /**
     * The uneditable combobox for AM and PM.
     */
    protected JComboBox ampm;

    /**
     * The editable textfield for the day in the month.
     */
    protected JTextField dayofmo;

    /**
     * The editable textfield for the year.
     */
    protected JTextField year;

    /**
     * The editable textfield for the hour of the day.
     */
    protected JTextField hour;

    /**
     * The editable textfield for the minute of the hour.
     */
    protected JTextField minute;

    /**
     * The editable textfield for the second of the minute.
     */
    protected JTextField second;

    /**
     * True if the day of the month field has not been yet changed by the user.
     */
    protected boolean dayofmob = true;

    /**
     * True if the year field has not been yet changed by the user.
     */
    protected boolean yearb = true;

    /**
     * True if the hour field has not been yet changed by the user.
     */
    protected boolean hourb = true;

    /**
     * True if the minute field has not been yet changed by the user.
     */
    protected boolean minuteb = true;

    /**
     * True if the second field has not been yet changed by the user.
     */
    protected boolean secondb = true;

    /**
     * True if the month field has not been yet changed by the user.
     */
    protected boolean monthb = true;

    /**
     * True if the AM or PM field has not been yet changed by the user.
     */
    protected boolean ampmb = true;

    /**
     * The OK button.
     */
    private JButton ok;

    /**
     * The Cancel button.
     */
    private JButton cancel;

    /**
     * Either Calendar.HOUR or Calendar.HOUR_OF_DAY, chosen from rsc.date.24hour. It decides how
     * the hour field is parsed on OK and which calendar field the clock ticks are compared
     * against.
     */
    private int hourfield = Calendar.HOUR;

    /**
     * The device manager used to read and set the date and time.
     */
    protected SSPDeviceManager dm;

    /**
     * The DateTimeDialog constructor.
     * @param component The parent window component.
     */
    public DateTimeDialog(Component component, SSPDeviceManager dm) 
	throws RSCException {

	super((Frame) RSCUtilities.findParentOfType(component, 
			java.awt.Frame.class),
	      RSCUtilities.getWindowTitle(dm, RSCMessages.getMessage("Set RSC Date and Time")), true);

	this.dm = dm;
	// Closing the window goes the way of Cancel, which stops the date updates.
	addWindowListener(new WindowAdapter() {
	    public void windowClosing(WindowEvent e) {
		cancel.doClick();
	    }
	});

	Container contentPane = getContentPane();
	contentPane.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.CENTER));

	// Top blank line
	contentPane.add(new JLabel(" "));

	// Current RSC Time label
	JLabel cur = new JLabel(RSCMessages.getMessage("Current RSC Time:"));
	cur.setPreferredSize(new Dimension(300,15));
	contentPane.add(cur);

	date = new RSCDate(dm, 1, 1, 2);
	// This is the snapshot the first "rsctime" event is compared against in propertyChange.
	calendar = date.getCalendar();
	date.addPropertyChangeListener(this);
	contentPane.add(date);

	// Blank filler line
	contentPane.add(new JLabel(" "));

	// New Date label
	JLabel ndl = new JLabel(RSCMessages.getMessage("New Date:"));
	ndl.setPreferredSize(new Dimension(300,15));
	contentPane.add(ndl);

	JPanel dlp = new JPanel();
	dlp.setLayout(new RowLayout());

	String[] months = {RSCMessages.getMessage("January"), 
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
			    RSCMessages.getMessage("December")};
	month = new JComboBox(months);
	month.setEditable(false);
	// Calendar.MONTH is zero-based with January as 0, matching the order of the months array.
	month.setSelectedIndex(date.get(Calendar.MONTH));
	month.setPreferredSize(new Dimension(110, 17));

	dayofmo = new FilteredTextField(Integer.toString(date.get(Calendar.DAY_OF_MONTH)), 2,2,4);
	if (RSCProperties.getBoolean("rsc.date.daybeforemonth")) {
	    dlp.add(dayofmo);	
	    dlp.add(month);
	} else {
	    dlp.add(month);
	    dlp.add(dayofmo);
	}

	year = new FilteredTextField(Integer.toString(date.get(Calendar.YEAR)), 
			4,4,4);
	dlp.add(year);
	contentPane.add(dlp);

	// Blank filler line
	contentPane.add(new JLabel(" "));

	// New Time label
	JLabel nt = new JLabel(RSCMessages.getMessage("New Time:"));
	nt.setPreferredSize(new Dimension(300,15));
	contentPane.add(nt);

	JPanel ntp = new JPanel();
	ntp.setLayout(new RowLayout());

	if (RSCProperties.getBoolean("rsc.date.24hour")) {
	    hourfield = Calendar.HOUR_OF_DAY;
	} else {
	    hourfield = Calendar.HOUR;
	}

	int hoffset = date.get(hourfield);

	// Calendar.HOUR runs from 0 to 11, so midnight and noon are shown as 12, matching what the OK
	// handler accepts.
	if (hoffset == 0 && hourfield == Calendar.HOUR)
	    hoffset = 12;

	hour = new FilteredTextField(Integer.toString(hoffset), 2,2,4);
	ntp.add(hour);

	String hmsep = RSCProperties.getProperty("rsc.date.timeseparator");
	JLabel hour_min = new JLabel(hmsep);
	hour_min.setForeground(Color.black);
	ntp.add(hour_min);		 	

	minute = new FilteredTextField(twoDigitString(date.get(Calendar.MINUTE)),
			2,2,4);
	ntp.add(minute);

	JLabel min_sec = new JLabel(hmsep);
	min_sec.setForeground(Color.black);
	ntp.add(min_sec);

	second = new FilteredTextField(twoDigitString(date.get(Calendar.SECOND)),
			2,2,4);
	ntp.add(second);

	String[] aps = {RSCMessages.getMessage("AM"), 
			RSCMessages.getMessage("PM")};
	ampm = new JComboBox(aps);
	ampm.setEditable(false);
	// Calendar.AM_PM is 0 for AM and 1 for PM, matching the order of aps.
	ampm.setSelectedIndex(date.get(Calendar.AM_PM));
	ampm.setPreferredSize(new Dimension(50, 17));

	// The AM/PM box is shown only in 12-hour mode. In 24-hour mode the hour text is taken as the
	// hour of the day.
	if (hourfield == Calendar.HOUR)
	    ntp.add(ampm);

	contentPane.add(ntp);

	// Blank filler line
	contentPane.add(new JLabel(" "));

	JPanel bp = new JPanel();
	bp.setLayout(new RowLayout());

	ok = new JButton(RSCMessages.getMessage("OK"));
	cancel = new JButton(RSCMessages.getMessage("Cancel"));

	ok.addActionListener(this);
	cancel.addActionListener(this);

	bp.add(ok);
	bp.add(cancel);
	contentPane.add(bp);

	setSize(400,330);

	RSCUtilities.positionWindow(this, component);

	// The dialog is modal, so setVisible blocks until dispose. The clock has to be started first,
	// and the constructor returns only after the dialog closes.
	date.start();
	setVisible(true);
    }

    /**
     * Handle OK and Cancel button events
     */
    public void actionPerformed(ActionEvent e) {

	if (e.getSource() == ok) {

	    int h, mo, dom, y, m, s, tmp;

	    Calendar cal = new GregorianCalendar();

	    try {
		h = Integer.parseInt(hour.getText());
		if (hourfield == Calendar.HOUR) {
		    // In 12-hour mode only 1 to 12 is accepted, then it is converted to a 0 to 23 hour of
		    // day. For example, 12 AM becomes 0, 12 PM becomes 12 and 3 PM becomes 15.
		    if (h > 12 || h <= 0) {
			throw new IllegalArgumentException();
		    }
		    if (h == 12)
			h = 0;
		    if (RSCMessages.getMessage("PM").equals(ampm.getSelectedItem()))
			h += 12;
		}

		y = Integer.parseInt(year.getText());
		mo = month.getSelectedIndex();
		dom = Integer.parseInt(dayofmo.getText());
		m = Integer.parseInt(minute.getText());
		s = Integer.parseInt(second.getText());

		// Non-lenient, so that get() rejects out-of-range fields
		cal.setLenient(false);

		cal.set(y, mo, dom, h, m, s);

		// The value is not needed; the get() call forces the non-lenient calendar to check every
		// field set above, so 31 February or minute 75 throws IllegalArgumentException and is
		// reported by the second catch below.
		tmp = cal.get(Calendar.YEAR);

		int len = year.getText().length();

		// This runs after the calendar check, so a short year such as 99 is valid to the calendar
		// but still refused here as ambiguous.
		if (len < 4) {
		    TextPanel tp = new TextPanel();
		    tp.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
		    tp.addText(RSCMessages.getFormattedMessage("Please use four digits to specify the year.  {0} is ambiguous.", year.getText()));
		    RSCUtilities.showMessageDialog(this, tp,
		    		   RSCMessages.getMessage("Invalid Date"),
		    		   JOptionPane.ERROR_MESSAGE);
		    return;
		}

		if (y < 1970) {
		    TextPanel tp = new TextPanel();
		    tp.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
		    tp.addText(RSCMessages.getMessage( "The date you have entered is " +
		    		   "ivalid.  Sun(TM) Remote System Control " +
		    		   "does not allow the date to be set to any " +
		    		   "value prior to January 1, 1970."));
		    RSCUtilities.showMessageDialog(this, tp,
		    		   RSCMessages.getMessage("Invalid Date"),
		    		   JOptionPane.ERROR_MESSAGE);
		    return;
		}
		
	    } catch (java.lang.NumberFormatException nfe) {
		// NumberFormatException extends IllegalArgumentException, so this catch must stay before
		// the general one. An empty or non-numeric field lands here, but an out-of-range hour
		// lands in the other handler.
		TextPanel tp = new TextPanel();
		tp.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
		tp.addText(RSCMessages.getMessage("One or more of the fields has been left empty.  Please fill in all of the requested values."));
		RSCUtilities.showMessageDialog(this, tp,
					       RSCMessages.getMessage("Missing Value"),
					       JOptionPane.ERROR_MESSAGE);
		return;
	    } catch (java.lang.IllegalArgumentException iae) {
		TextPanel tp = new TextPanel();
		tp.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
		tp.addText(RSCMessages.getMessage("The date you have entered is invalid because one or more of the entered fields has an illegal value."));
		tp.addBreak();
		tp.addText(RSCMessages.getMessage("Please re-enter the new date."));
		RSCUtilities.showMessageDialog(this, tp,
					       RSCMessages.getMessage("Invalid Entry"),
					       JOptionPane.ERROR_MESSAGE);
		return;
	    }
		
	    try {

		dm.setDateTime(cal);

	    } catch (Exception ex) {

		int severity = RSCUtilities.handleException(ex, this);
		// With severity 1 or 2 the dialog stays open so the user can retry. Above 2 it closes and
		// the error is passed on to a handler. Any other severity falls through and closes the
		// dialog as on success.
		if (severity == 1 ||
		    severity == 2) {
		    return;
		}
		else if (severity > 2) {
		    date.stop();
		    dispose();
		    RSCExceptionHandler handler =
			RSCUtilities.findRSCExceptionHandler(severity);
		    if (handler != null)
		       handler.handleRSCException(new RSCException(ex.toString(), severity));
		    return;
		}
	    }
	}

	// This is reached by Cancel and by a successful OK. The clock is stopped before the window is
	// disposed.
	date.stop();
	dispose();
    }

    /**
     * Change the displayed clock panel to the new time.
     *
     * @param event The property change event containing the new RSC time.
     */
    public void propertyChange(PropertyChangeEvent event) {

	String evtName = event.getPropertyName();

	if (evtName.equals("rsctime")) {

	    Calendar oldcal = calendar;

	    Calendar newcal = (Calendar) event.getNewValue();

	    calendar = newcal;

	    boolean minrollover = false;
	    boolean secrollover = false;
	    int newval, oldval;
	    int x;

	    // Check to see if there was a roll-over of the minute.

	    oldval = oldcal.get(Calendar.SECOND);
	    newval = newcal.get(Calendar.SECOND);

	    // Together with minrollover, this marks a tick from :59:59, which the 12 o'clock case
	    // below needs.
	    if (oldval == 59) {
		secrollover = true;
	    }

	    // Each unit is checked only when the unit below it changed on this tick, so a minute,
	    // hour, AM/PM, day, month or year update happens only when the seconds changed. A field
	    // follows the clock only while its flag is true. Once its text no longer matches the old
	    // clock value, it is treated as user-edited and is never updated again.
	    if (oldval != newval) {

		try {
		    x = Integer.parseInt(second.getText());
		    if (secondb) {
			if (x == oldval) {
			    // While the user is typing in the seconds field, the ticking clock must not
			    // overwrite the text. Instead the stored calendar keeps the displayed second, so x
			    // == oldval still holds on later ticks and the field resumes tracking once focus
			    // leaves.
			    if (second.hasFocus())
				newcal.set(Calendar.SECOND, x);
			    else 
				second.setText(twoDigitString(newval));
			}
			else {
			    secondb = false;
			}
		    }
		} catch (NumberFormatException e) {
		    // ignore
		}
		
		// The minute needs to be updated now.

		oldval = oldcal.get(Calendar.MINUTE);
		newval = newcal.get(Calendar.MINUTE);

		// Indicate that a minute roll-over has occurred.

		if (oldval == 59) {
		    minrollover = true;
		}

		if (oldval != newval) {

		    try {
			x = Integer.parseInt(minute.getText());
			if (minuteb) {
			    if (x == oldval) {
				minute.setText(twoDigitString(newval));
			    }
			    else {
				minuteb = false;
			    }
			}
		    } catch (NumberFormatException e) {
			// ignore
		    }
		
		    // The hour needs to be updated now.

		    oldval = oldcal.get(hourfield);
		    newval = newcal.get(hourfield);

		    if (oldval != newval) {

			try {
			    x = Integer.parseInt(hour.getText());
			    if (hourb) {

				// If the hour changes x H:59:59, then the hour
				// will not actually be changed until you hit
				// x+1 H:00:00.  Make sure the hour goes to the
				// next hour in this case.

				if (new Integer(hour.getText()).intValue() == 12 &&
				    minrollover && secrollover && hourfield == Calendar.HOUR) {
				    // For example, 12:59:59 to 1:00:00. The field shows 12 while Calendar.HOUR was
				    // 0, so without this the field would not move to 1.
				    newval = 1;
				    hour.setText(Integer.toString(newval));
				    x = oldval;
				}

				if (x == oldval) {
				    // Calendar.HOUR reports noon and midnight as 0, but the field displays them as
				    // 12.
				    if (newval == 0 && hourfield == Calendar.HOUR)
					newval = 12;
				    hour.setText(Integer.toString(newval));
				}
				else {
				    hourb = false;
				}
			    }
			} catch (NumberFormatException e) {
			    // ignore
			}

			// The AM/PM may need to be updated now.

			oldval = oldcal.get(Calendar.AM_PM);
			newval = newcal.get(Calendar.AM_PM);

			if (oldval != newval) {

			    int amps = ampm.getSelectedIndex();

			    if (ampmb) {

				if (amps == oldval) {
				    ampm.setSelectedIndex(newval);
				}
				else {
				    ampmb = false;
				}
			    }

			    // The Day of Month may need to be updated now.

			    oldval = oldcal.get(Calendar.DAY_OF_MONTH);
			    newval = newcal.get(Calendar.DAY_OF_MONTH);

			    if (oldval != newval) {

				try {
				    x = Integer.parseInt(dayofmo.getText());
				    if (dayofmob) {
					if (x == oldval) {
					    dayofmo.setText(Integer.toString(newval));
					}
					else {
					    dayofmob = false;
					}
				    }
				} catch (NumberFormatException e) {
				    // ignore
				}
		
				// The Month may need to be updated now.

				oldval = oldcal.get(Calendar.MONTH);
				newval = newcal.get(Calendar.MONTH);

				if (oldval != newval) {
				
				    int mon = month.getSelectedIndex();

				    if (monthb) {

					if (mon == oldval) {
				    	    month.setSelectedIndex(newval);
					}
					else {
					    monthb = false;
					}
				    }

			            // The year may need to be updated now.

				    oldval = oldcal.get(Calendar.YEAR);
				    newval = newcal.get(Calendar.YEAR);

				    if (oldval != newval) {

				        try {
				            x = Integer.parseInt(year.getText());
					    if (yearb) {
					        if (x == oldval) {
					            year.setText(Integer.toString(newval));
				 	        }
						else {
						    yearb = false;
						}
					    }
					} catch (NumberFormatException e) {
					    // ignore
					}
				    }
				}
			    }
			}
		    }
		}
	    }
	}

    }

    /**
     * Return a two digit numeric string for the specified integer.
     *
     * @param val The integer to be converted to a two digit string.
     * @return String The resulting two digit numeric string.
     */
    public static String twoDigitString(int val) {
	String str = Integer.toString(val);
	// Only single-character results are padded. For example, 5 becomes "05", while 42 and 123 are
	// returned unchanged.
	if (str.length() == 1) {
	    str = new StringBuffer("0").append(str).toString();
	}
	return str;
    }
}
