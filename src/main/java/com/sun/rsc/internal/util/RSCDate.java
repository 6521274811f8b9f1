package com.sun.rsc.internal.util;

import com.sun.rsc.internal.ssp.SSPDeviceManager;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.swing.JLabel;

/**
 * A label that displays the date and time of a managed device.
 **/
public class RSCDate extends JLabel {

	public static String sccs_id = "@(#)RSCDate.java 1.8 01/07/13 SMI";
		
	/**
	 * Update data from device.
	 */
    public static final int SOURCE_REMOTE = 0x00;

	/**
	 * Generate new time and date from cached information on local host.
	 */
    public static final int SOURCE_LOCAL = 0x01;


	/**
	 * @see #SOURCE_REMOTE
	 * @see #SOURCE_LOCAL
	 */
    private static final int SOURCE_MASK = 0x01;

	/**
	 * Update seconds value from device.
	 */
    public static final int UPDATE_REMOTE = 0x00;

	/**
	 * Update seconds value locally.
	 */
    public static final int UPDATE_LOCAL = 0x02;


	/**
	 * @see #UPDATE_REMOTE
	 * @see #UPDATE_LOCAL
	 */
    private static final int UPDATE_MASK = 0x02;

    protected int flags = 0;
    protected volatile Thread t = null;
    protected DateFormat format;
    protected int updateRate;
    protected SSPDeviceManager dm;
    protected Calendar oldval;
    protected Calendar newval;

	// for multicaster of property changes
	private PropertyChangeSupport	changeSupport;
    
    /**
     * @param dm Device manager
     */
    public RSCDate(SSPDeviceManager dm) throws RSCException {
		this(dm, 0);
    }

    /**
     * @param dm Device manager
     * @param updateRate number of seconds for interval between updates
     */
    public RSCDate(SSPDeviceManager dm, int updateRate) throws RSCException {
		// Styles 1 and 3 are DateFormat.LONG and DateFormat.SHORT, the same pair the static format
		// method uses.
		this(dm, updateRate, 1, 3);
    }

    /**
     * @param dm Device manager
     * @param updateRate number of seconds for interval between updates
     * @param dateStyle see the Javadocs for Dateformat for these value.
     * @param timeStyle {@link java.text.DateFormat}
     */
    public RSCDate(SSPDeviceManager dm, int updateRate,
		int dateStyle, int timeStyle) throws RSCException {
		// A flags value of -1 means none were given, so the constructor picks them from
		// updateRate.
		this(dm, updateRate, dateStyle, timeStyle, -1);
    }

    /**
     * @param dm Device manager
     * @param updateRate number of seconds for interval between updates
     * @param dateStyle see the Javadocs for Dateformat for these value.
     * @param timeStyle {@link java.text.DateFormat}
     * @param flags mask for flags
     */
    public RSCDate(SSPDeviceManager dm, int updateRate,
		int dateStyle, int timeStyle, int flags) throws RSCException {
		super();

		// calibrate flags based on update rate if no flags specified
		if (flags == -1)
		{
			// Below 30 seconds the time is advanced locally on each tick instead of being fetched
			// from the device. The source bit stays 0 in both cases, so the initial value still
			// comes from the device.
			if (updateRate < 30)
			{
				flags = UPDATE_LOCAL;
			} else {
				flags = UPDATE_REMOTE;
			}
		}
		this.flags = flags;

		this.updateRate = updateRate;
		this.dm = dm;

		// Get the DateTime formatting object.
		format = DateFormat.getDateTimeInstance(dateStyle, timeStyle);
		format.setTimeZone(TimeZone.getDefault());

		// using true remote date value for initial value
		if ((flags & SOURCE_MASK) == SOURCE_REMOTE) {
			try {
	    		oldval = dm.getDateTime();
			} catch (Exception e) {
	    		int severity = RSCUtilities.handleException(e, null);
				throw new RSCException(e.toString(), severity);
			}
		} else {
			oldval = Calendar.getInstance();
		}
	
		setText(format.format(oldval.getTime()));
		setForeground(RSCProperties.getColor("rsc.color.black"));
    }


    /**
     * Sets the time source bit and updates the value.
     */
    public void setTimeSource(int source) {
    	// Only bit 0 changes. For example, flags 0x02 with SOURCE_LOCAL gives 0x03.
    	flags = (flags & ~SOURCE_MASK) | (source & SOURCE_MASK);

		update();
	}

    /**
     * Sets the update source bit and updates the value.
     */
    public void setUpdateSource(int source) {
    	// Only bit 1 changes. For example, flags 0x01 with UPDATE_LOCAL gives 0x03.
    	flags = (flags & ~UPDATE_MASK) | (source & UPDATE_MASK);

		update();
	}

	/**
	 * Returns the date and time as a Calendar class object.
	 * @returns a Calendar object.
	 */
	public Calendar getCalendar() {
		return oldval;
	} 

	/**
	 * Returns the value of the field of interest, using
	 * bit constants of Calendar class to identify the
	 * field of interest.
	 * @returns value of field.
	 */
	public int get(int field) {
		return oldval.get(field);
	}

    /**
     * Update the date value.
     */
    public void update() {
		long timeSinceLastUpdate;

		// possibly update seconds field from remote
		if ((flags & UPDATE_MASK) == UPDATE_REMOTE) {
			try {
	    		newval = dm.getDateTime();
			} catch (Exception e) {
				// default to local update from cached time
				timeSinceLastUpdate = oldval.getTime().getTime() + 1000 * updateRate;
				newval = new GregorianCalendar();
				newval.setTime(new Date(timeSinceLastUpdate));
			} 
		} else {
			timeSinceLastUpdate = oldval.getTime().getTime() + 1000 * updateRate;
			newval = new GregorianCalendar();
			newval.setTime(new Date(timeSinceLastUpdate));
		}

		setText(format.format(newval.getTime()));

		// update time value regardless of update source
		Calendar oval = oldval;
		// A copy is kept so that getCalendar and get never share the object handed to listeners as
		// the new value.
		oldval = (Calendar) newval.clone();
		// Listeners receive the property "rsctime" with the old and new Calendar values.
		if (changeSupport != null) {
			changeSupport.firePropertyChange("rsctime",
			oval, newval);
		}
    }

    /**
     * Start updating.
     */
    public void start() {
		// With an updateRate of 0 or less, no thread is started and the value changes only through
		// update().
		if (updateRate > 0) {
			t = new Thread(new DateHelper(this, updateRate));
			t.start();
		}
    }

    /**
     * Stop updating.
     */
    public void stop() {
		// t is cleared before the interrupt, so a second stop() finds null and does nothing.
		Thread tmp = t;
		t = null;
		if (tmp != null) {
			tmp.interrupt();
		}
    }

	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		if (changeSupport == null) {
			changeSupport = new PropertyChangeSupport(this);
		}
		changeSupport.addPropertyChangeListener(listener);
		super.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		if (changeSupport == null) {
			changeSupport = new PropertyChangeSupport(this);
		}
		changeSupport.removePropertyChangeListener(listener);
		super.removePropertyChangeListener(listener);
	}

	/**
	 * Convenience method for formatting objects of Calendar type in
	 * a similar format as the RSCDate custom component.
	 * @param date the Calendar object to format.
	 */
	public static String format(Calendar date) {
		// Always uses a LONG date and a SHORT time, whatever styles an instance was built with.
		DateFormat format = DateFormat.getDateTimeInstance(DateFormat.LONG,
			DateFormat.SHORT);
		format.setTimeZone(TimeZone.getDefault());
		return format.format(date.getTime()); 
	}

}
