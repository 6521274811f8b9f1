/*
 * Simulates a device manager with no hardware behind it: getters answer from private fields or
 * built-in constants, and setters only store their argument, so a value passed to a setter is what
 * the matching getter returns afterwards. Most calls first record their name through the protocol
 * logger that the package-private constructor creates, so construction must finish before any
 * accessor runs. The perform methods, clockSyncHost and resetConsoleLogs write their log entry and
 * then throw SSPDeviceNotRespondingException. A Vector of users, seeded with two accounts, backs
 * the user methods, and a second Vector collects alert listeners; no method is declared
 * synchronized.
 */
package com.sun.rsc.internal.ssp;

import java.beans.PropertyChangeListener;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * Keeps the whole simulated device state in the instance fields below, so two instances never
 * share settings, and everything set is lost when the instance is discarded.
 */
public class DummySSPDeviceManager implements SSPDeviceManager
{
    /**
     * Public and never assigned in this class, so it stays null unless code elsewhere sets it;
     * being public, it is also the one field of this class that getVariableByName can read.
     */
    public BasePlatformSupport bpSupport;

    /**
     * Returns the public field without looking at the argument, so every caller gets the same
     * object, or null if nothing has assigned it.
     */
    public PlatformSupport getPlatformSupport(SSPDeviceManager deapi) {
        return (bpSupport);
    }

// class variables

private SSPPagerBaudRate backup_pager_baud_rate = SSPPagerBaudRate.BAUD_2400;
/**
 * The backup pager defaults, together with the baud rate just above, differ from the primary
 * pager's defaults only in baud rate, 2400 against 9600; data bits, parity and stop bits start the
 * same.
 */
private SSPDataBits backup_pager_data_bits = SSPDataBits.DATA_BITS_7;
/**
 * The backup pager strings here start null, and their getters return null until the matching
 * setter runs.
 */
private String backup_pager_init_string;
private String backup_pager_number;
private String backup_pager_password;
private SSPParity backup_pager_parity = SSPParity.PARITY_ODD;
private SSPStopBits backup_pager_stop_bits = SSPStopBits.STOP_BITS_1;
private String backup_smtp_host;
/**
 * Only the serial baud-rate accessors read or write this; the modem has no baud-rate accessor of
 * its own.
 */
private SSPBaudRate baud_rate = SSPBaudRate.BAUD_9600;
private SSPBootMode boot_mode = SSPBootMode.BOOT_MODE_NORMAL;
/**
 * Holds the moment this object was constructed; no method in this class replaces it, so
 * getBootModeExpiration returns this same Calendar object on every call.
 */
private Calendar boot_mode_expiration = new GregorianCalendar();
/**
 * Starts false; both setBootModeU and setBootModeAndU write it.
 */
private boolean boot_mode_u;
private String customer_info;
/**
 * Written by startBatteryTest; getBatteryTest returns a constant and never reads this value.
 */
private String batteryTest; // This is String 
/**
 * Shared by the serial and modem data-bit accessors, so a write through either side changes what
 * both sides read.
 */
private SSPDataBits data_bits = SSPDataBits.DATA_BITS_7;
/**
 * Holds the construction time until setDateTime replaces the reference.
 */
private Calendar date_time = new GregorianCalendar ();
/**
 * Never assigned in this class, so getActiveDHCPServer returns null.
 */
private String dhcp_server;
/**
 * Unlike the other network strings, which start null, the domain name starts with a non-null
 * default.
 */
private String domain_name = "corp.example";
private String dns_server;
private boolean email_active = false;
private String email_address;
private String gateway_address;
private String hostname;
/**
 * Default answer of getSystemType; that method overwrites it for good once its version check
 * matches 1.
 */
private String systemType = "pat's system";
private String ip_address;
/**
 * Read by both getIPMode and getActiveIPMode, so the configured and the active mode always agree.
 */
private SSPIPMode ip_mode = SSPIPMode.IP_CONFIGURE;
private String ip_netmask;
/**
 * No setter exists in this class, so getKeyswitch always returns this starting value.
 */
private SSPKeyswitch keyswitch = SSPKeyswitch.KEYSWITCH_NORMAL;
/**
 * Raw Vector of alert listeners; addElement allows the same listener twice, and each removal takes
 * out only its first occurrence.
 */
private Vector listeners = new Vector ();
private boolean modem_present = false;
private boolean paging_active = false;
/**
 * Shared by the serial and modem parity accessors, like stop_bits and data_bits.
 */
private SSPParity parity = SSPParity.PARITY_ODD;
/**
 * No method in this class gives it a new value; the power methods throw instead.
 */
private boolean power_on = false;
private boolean locator_led = false;
private String ppp_local_ip;
private String ppp_remote_ip;
private boolean ppp_used = false;
/**
 * The primary pager settings are kept apart from the backup ones, so writing one set never changes
 * the other.
 */
private SSPPagerBaudRate primary_pager_baud_rate = SSPPagerBaudRate.BAUD_9600;
private SSPDataBits primary_pager_data_bits = SSPDataBits.DATA_BITS_7;
private String primary_pager_init_string;
private String primary_pager_number;
private String primary_pager_password;
private SSPParity primary_pager_parity = SSPParity.PARITY_ODD;
private SSPStopBits primary_pager_stop_bits = SSPStopBits.STOP_BITS_1;
private String primary_smtp_host;
/**
 * Created in the constructor; nearly every accessor calls logApiEvent on it before doing its work,
 * so it must be non-null before any of them runs.
 */
private SSPProtocolLogger protocol_logger;
/**
 * Created in the constructor and only handed out by getProtocolRecorder; nothing else in this
 * class calls it.
 */
private SSPProtocolRecorder protocol_recorder;
/**
 * Shared by the serial and modem stop-bit accessors, so setModemStopBits changes what
 * getSerialStopBits returns and the reverse.
 */
private SSPStopBits stop_bits = SSPStopBits.STOP_BITS_1;
/**
 * Raw Vector of SSPUser objects kept in insertion order; getUsers and the modify methods cast
 * every element to SSPUser, so nothing else may be stored in it.
 */
private Vector user_vector;
/**
 * Starts at 1; setCountryCode stores any int without a range check.
 */
private int country_code = 1;
/**
 * Starts with a fixed model name and changes only through setModemModel.
 */
private String modem_model = "3COM model a";
private boolean pagerverbose_active = false;
private boolean tpe_active = false;



/**
 * Only writes the call to the protocol log; the listener is not kept, and nothing in this class
 * fires property changes.
 */
public void addPropertyChangeListener(PropertyChangeListener listener) {
    protocol_logger.logApiEvent ("addPropertyChangeListener");
    return;
}
/**
 * Mirrors addPropertyChangeListener: a log entry and no other effect, whether or not the listener
 * was ever added.
 */
public void removePropertyChangeListener(PropertyChangeListener listener) {
    protocol_logger.logApiEvent ("removePropertyChangeListener");
    return;
}




//
// code relating specifically to methods from SSPDeviceManager interface skeleton
//


public String getMacAddress () 
    throws SSPSessionInactiveException,
        SSPOperationNotSupportedException,
        SSPDeviceNotRespondingException,
        SSPInvalidDataOnDeviceException
{
    // Built-in constant; no setter exists, so every call returns the same text.
    final String mac = "macaddres";
    protocol_logger.logApiEvent ("getMacAddress");
    return mac;
}


/**
 * Returns null until setHostname has stored a value.
 */
public String getHostname ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getHostname");
    return hostname;
}


/**
 * Stores the argument as given, null included; no check is made, so SSPInvalidParameterException,
 * though declared, is not thrown here, and the same holds for the other plain setters in this
 * class.
 */
public void setHostname (String hostname)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setHostname");
    this.hostname = hostname;
}

/**
 * Constant 0 on every call, with no related state.
 */
public int getHardwareRevision ()
    throws SSPSessionInactiveException,
	   SSPOperationNotSupportedException,
	   SSPDeviceNotRespondingException,
	   SSPInvalidDataOnDeviceException {
    protocol_logger.logApiEvent ("getHardwareRevision");
    return 0;
}


/**
 * Writes two log entries per call, its own and then the one written by getVersionData.
 */
public String getSystemType ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getSystemType");
    // getVersionData builds a new object from the same fixed arguments on each call, so this test
    // takes the same branch on every call of a given build.
    if (getVersionData().getBootMajor() != 1) {
	systemType = systemType;
    } else {
	// Overwrites the field, so the earlier default is gone for good and this value is returned
	// from then on.
	systemType = "javelin";
    }


    return systemType;
}



/**
 * Returns the value last passed to setTpeLinkTestActive, false until it is called.
 */
public boolean isTpeLinkTestActive ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    // The log entry spells TPE in capitals, unlike the method name, so searches of the protocol
    // log must use this spelling.
    protocol_logger.logApiEvent ("isTPELinkTestActive");
    return tpe_active;
}


public void setTpeLinkTestActive (boolean tpe_active)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException
{
    // Logged with the capitalised TPE spelling, matching isTpeLinkTestActive's entry rather than
    // the method name.
    protocol_logger.logApiEvent ("setTPELinkTestActive");
    this.tpe_active = tpe_active;
}


/**
 * Constant true that does not read tpe_active, so after setTpeLinkTestActive(false) this still
 * returns true while isTpeLinkTestActive returns false.
 */
public boolean isActiveTpeLinkTestActive ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("isActiveTPELinkTestActive");
    return true;
}

/**
 * Returns the value last passed to setPagerVerboseActive, false until it is called.
 */
public boolean isPagerVerboseActive ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    // Returns the value last stored by setPagerVerboseActive, false until it is called.
    protocol_logger.logApiEvent ("isPagerVerboseActive");
    return pagerverbose_active;
}


public void setPagerVerboseActive(boolean pagerverbose_active)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException
{
    // Stores the flag with no check on paging_active; the two flags are independent.
    protocol_logger.logApiEvent ("setPagerVerboseActive");
    this.pagerverbose_active = pagerverbose_active;
}

/**
 * Fixed at 75, which lies inside the 0 to 100 range from getBatteryMinValue and getBatteryMaxValue
 * and above both thresholds of 25; like the other battery, environment and power-supply-mismatch
 * getters, it writes nothing to the protocol log.
 */
public int getBatteryStatus ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    return 75;
}

/**
 * Same value as getBatteryLowCriticalThreshold, so a caller comparing the status with both
 * thresholds sees them crossed at the same point, 25.
 */
public int getBatteryLowWarnThreshold ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    return 25;
}


/**
 * Fixed at 25, equal to the warning threshold.
 */
public int getBatteryLowCriticalThreshold ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    return 25;
}


/**
 * Upper end of the range that getBatteryStatus's 75 falls in.
 */
public int getBatteryMaxValue ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    return 100;
}


/**
 * Lower end of the battery range; with a maximum of 100, the status of 75 is three quarters of the
 * span.
 */
public int getBatteryMinValue ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    return 0;
}


/**
 * Returns 1 whatever startBatteryTest stored before.
 */
public int getBatteryTest ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    return 1;
}


/**
 * Records the call and keeps the string; no test runs, and getBatteryTest's answer does not
 * change.
 */
public void startBatteryTest(String batteryTest)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("startBatteryTest");
    this.batteryTest = batteryTest;
}

/**
 * Constant 1 with no logging and no related state.
 */
public int getEnvironmentAvailable ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    return 1;
}


/**
 * Constant 1, independent of the power supply built by getPowerSupplies.
 */
public int getPowerSupplyMismatch ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    return 1;
}


/**
 * Returns null until setCustomerInfo stores a value.
 */
public String getCustomerInfo ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getCustomerInfo");
    return customer_info;
}


public void setCustomerInfo (String customer_info)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setCustomerInfo");
    this.customer_info = customer_info;
}


/**
 * Returns the stored Calendar object itself, so a caller who changes it also changes what later
 * calls return.
 */
public Calendar getDateTime ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getDateTime");
    return date_time;
}

/**
 * Keeps the caller's Calendar reference rather than a copy, so changes the caller makes to it
 * afterwards show up through getDateTime; null is stored as given.
 */
public void setDateTime (Calendar date_time)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setDateTime");
    this.date_time = date_time;
}


/**
 * Each call returns a new object with the same fixed nine arguments, so callers can compare its
 * contents but not its identity.
 */
public SSPVersionData getVersionData()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getVersionData");
    return new SSPVersionData(1,2,3,4,5,6,7,8,9);
}


/**
 * Builds a new LED state from a fixed argument on each call; setLocatorLED does not affect it.
 */
public SSPLEDStates getFrontPanelLEDs()  
throws SSPSessionInactiveException,
        SSPOperationNotSupportedException,
        SSPDeviceNotRespondingException,
        SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getFrontPanelLEDs");
    return new SSPLEDStates(1);
}

/**
 * Returns the flag last stored by setLocatorLED, false until then.
 */
public boolean getLocatorLED ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getLocatorLED");
    return locator_led;
}


public void setLocatorLED (boolean locator_led)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setLocatorLED");
    this.locator_led = locator_led;
}


/**
 * Returns the flag from setPagingActive; it is independent of isEmailActive and of the pager
 * settings.
 */
public boolean isPagingActive ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException
{
    protocol_logger.logApiEvent ("isPagingActive");
    return paging_active;
}


public void setPagingActive (boolean paging_active)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setPagingActive");
    this.paging_active = paging_active;
}


/**
 * Returns null until setPrimaryPagerNumber is called; the backup number is kept in its own field.
 */
public String getPrimaryPagerNumber ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getPrimaryPagerNumber");
    return primary_pager_number;
}


/**
 * Stores the number as given, with no format check.
 */
public void setPrimaryPagerNumber (String primary_pager_number)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setPrimaryPagerNumber");
    this.primary_pager_number = primary_pager_number;
}


/**
 * Returns null until setBackupPagerNumber is called; the primary number does not fill in for it.
 */
public String getBackupPagerNumber ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getBackupPagerNumber");
    return backup_pager_number;
}


public void setBackupPagerNumber (String backup_pager_number)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setBackupPagerNumber");
    this.backup_pager_number = backup_pager_number;
}


/**
 * Starts at 9600, the value given in the field declaration.
 */
public SSPPagerBaudRate getPrimaryPagerBaudRate ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getPrimaryPagerBaudRate");
    return primary_pager_baud_rate;
}


public void setPrimaryPagerBaudRate (SSPPagerBaudRate primary_pager_baud_rate)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setPrimaryPagerBaudRate");
    this.primary_pager_baud_rate = primary_pager_baud_rate;
}


/**
 * Starts at 2400, the only default in which the backup pager differs from the primary.
 */
public SSPPagerBaudRate getBackupPagerBaudRate ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getBackupPagerBaudRate");
    return backup_pager_baud_rate;
}


public void setBackupPagerBaudRate (SSPPagerBaudRate backup_pager_baud_rate)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setBackupPagerBaudRate");
    this.backup_pager_baud_rate = backup_pager_baud_rate;
}


/**
 * Returns the primary pager's parity, which is kept apart from the serial and modem parity field.
 */
public SSPParity getPrimaryPagerParity ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getPrimaryPagerParity");
    return primary_pager_parity;
}


public void setPrimaryPagerParity (SSPParity primary_pager_parity)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setPrimaryPagerParity");
    this.primary_pager_parity = primary_pager_parity;
}


/**
 * Backup pager parity, kept apart from both the primary pager parity and the serial and modem
 * parity.
 */
public SSPParity getBackupPagerParity ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getBackupPagerParity");
    return backup_pager_parity;
}


public void setBackupPagerParity (SSPParity backup_pager_parity)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setBackupPagerParity");
    this.backup_pager_parity = backup_pager_parity;
}


/**
 * Primary pager stop bits; unlike the modem and serial stop bits, these have a field of their own.
 */
public SSPStopBits getPrimaryPagerStopBits ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getPrimaryPagerStopBits");
    return primary_pager_stop_bits;
}


public void setPrimaryPagerStopBits (SSPStopBits primary_pager_stop_bits)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setPrimaryPagerStopBits");
    this.primary_pager_stop_bits = primary_pager_stop_bits;
}

/**
 * Backup pager stop bits, independent of every other stop-bit setting.
 */
public SSPStopBits getBackupPagerStopBits ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getBackupPagerStopBits");
    return backup_pager_stop_bits;
}


public void setBackupPagerStopBits (SSPStopBits backup_pager_stop_bits)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setBackupPagerStopBits");
    this.backup_pager_stop_bits = backup_pager_stop_bits;
}


/**
 * Primary pager data bits, starting at DATA_BITS_7.
 */
public SSPDataBits getPrimaryPagerDataBits ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getPrimaryPagerDataBits");
    return primary_pager_data_bits;
}


public void setPrimaryPagerDataBits (SSPDataBits primary_pager_data_bits)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setPrimaryPagerDataBits");
    this.primary_pager_data_bits = primary_pager_data_bits;
}


/**
 * Backup pager data bits, also starting at DATA_BITS_7.
 */
public SSPDataBits getBackupPagerDataBits ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getBackupPagerDataBits");
    return backup_pager_data_bits;
}


public void setBackupPagerDataBits (SSPDataBits backup_pager_data_bits)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setBackupPagerDataBits");
    this.backup_pager_data_bits = backup_pager_data_bits;
}


/**
 * Returns null until setPrimaryPagerInitString stores a value.
 */
public String getPrimaryPagerInitString ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getPrimaryPagerInitString");
    return primary_pager_init_string;
}


public void setPrimaryPagerInitString (String primary_pager_init_string)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setPrimaryPagerInitString");
    this.primary_pager_init_string = primary_pager_init_string;
}


/**
 * Returns null until setBackupPagerInitString stores a value.
 */
public String getBackupPagerInitString ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getBackupPagerInitString");
    return backup_pager_init_string;
}


public void setBackupPagerInitString (String backup_pager_init_string)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setBackupPagerInitString");
    this.backup_pager_init_string = backup_pager_init_string;
}


/**
 * Returns the stored password string exactly as it was set, null until then.
 */
public String getPrimaryPagerPassword ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getPrimaryPagerPassword");
    return primary_pager_password;
}


/**
 * Keeps the password as a plain string in a field of this object.
 */
public void setPrimaryPagerPassword (String primary_pager_password)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setPrimaryPagerPassword");
    this.primary_pager_password = primary_pager_password;
}


/**
 * Returns the backup pager password exactly as set, null until then.
 */
public String getBackupPagerPassword ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getBackupPagerPassword");
    return backup_pager_password;
}


public void setBackupPagerPassword (String backup_pager_password)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setBackupPagerPassword");
    this.backup_pager_password = backup_pager_password;
}


/**
 * Returns the flag from setEmailActive, false at construction.
 */
public boolean isEmailActive ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException
{
    protocol_logger.logApiEvent ("isEmailActive");
    return email_active;
}


public void setEmailActive (boolean email_active)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setEmailActive");
    this.email_active = email_active;
}


/**
 * Returns null until setEmailAddress is called.
 */
public String getEmailAddress ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getEmailAddress");
    return email_address;
}


public void setEmailAddress (String email_address)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setEmailAddress");
    this.email_address = email_address;
}


/**
 * Returns null until setPrimarySMTPHost is called.
 */
public String getPrimarySMTPHost ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getPrimarySMTPHost");
    return primary_smtp_host;
}


public void setPrimarySMTPHost (String primary_smtp_host)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setPrimarySMTPHost");
    this.primary_smtp_host = primary_smtp_host;
}


/**
 * Returns null until setBackupSMTPHost is called; the primary host does not fill in for it.
 */
public String getBackupSMTPHost ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getBackupSMTPHost");
    return backup_smtp_host;
}


public void setBackupSMTPHost (String backup_smtp_host)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setBackupSMTPHost");
    this.backup_smtp_host = backup_smtp_host;
}


/**
 * Returns the configured mode, which starts as IP_CONFIGURE.
 */
public SSPIPMode getIPMode ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getIPMode");
    return ip_mode;
}


/**
 * Writes the one field that getActiveIPMode also reads, so the active mode changes right away.
 */
public void setIPMode (SSPIPMode ip_mode)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setIPMode");
    this.ip_mode = ip_mode;
}


/**
 * Reads the same field as getIPMode, so there is no separate active state; after setIPMode(m),
 * both methods return m.
 */
public SSPIPMode getActiveIPMode ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getActiveIPMode");
    return ip_mode;
}

/**
 * Returns null until setIPAddress is called.
 */
public String getIPAddress ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getIPAddress");
    return ip_address;
}


/**
 * Also changes what getActiveIPAddress returns, since both read this field.
 */
public void setIPAddress (String ip_address)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setIPAddress");
    this.ip_address = ip_address;
}


/**
 * Returns null until setIPNetmask is called.
 */
public String getIPNetmask ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getIPNetmask");
    return ip_netmask;
}


/**
 * Also changes what getActiveIPNetmask returns.
 */
public void setIPNetmask (String ip_netmask)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setIPNetmask");
    this.ip_netmask = ip_netmask;
}


/**
 * Returns null until setGatewayAddress is called.
 */
public String getGatewayAddress ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getGatewayAddress");
    return gateway_address;
}


/**
 * Also changes what getActiveGatewayAddress returns.
 */
public void setGatewayAddress (String gateway_address)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setGatewayAddress");
    this.gateway_address = gateway_address;
}


/**
 * Returns null until setDNSServer is called.
 */
public String getDNSServer ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getDNSServer");
    return dns_server;
}


public void setDNSServer (String dns_server)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setDNSServer");
    this.dns_server = dns_server;
}


/**
 * Returns the non-null default until setDomainName replaces it, null included.
 */
public String getDomainName ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getDomainName");
    return domain_name;
}


public void setDomainName (String domain_name)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setDomainName");
    this.domain_name = domain_name;
}


/**
 * Reads the configured address field, so after setIPAddress(x) this returns x as well.
 */
public String getActiveIPAddress ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getActiveIPAddress");
    return ip_address;
}


/**
 * Reads the configured netmask field; there is no separate active value.
 */
public String getActiveIPNetmask ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getActiveIPNetmask");
    return ip_netmask;
}


/**
 * Reads the configured gateway field; there is no separate active value.
 */
public String getActiveGatewayAddress ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getActiveGatewayAddress");
    return gateway_address;
}

/**
 * The field it reads is never assigned in this class, so this returns null.
 */
public String getActiveDHCPServer ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getActiveDHCPServer");
    return dhcp_server;
}


/**
 * Starts at 9600 and is read only here; the modem has no baud-rate getter.
 */
public SSPBaudRate getSerialBaudRate ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getSerialBaudRate");
    return baud_rate;
}


/**
 * Stores the value; no other setting depends on it.
 */
public void setSerialBaudRate (SSPBaudRate baud_rate)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setSerialBaudRate");
    this.baud_rate = baud_rate;
}


/**
 * Reads the field shared with getModemStopBits, so after setSerialStopBits(A) and then
 * setModemStopBits(B), this returns B.
 */
public SSPStopBits getSerialStopBits ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getSerialStopBits");
    return stop_bits;
}


/**
 * Also changes what getModemStopBits returns.
 */
public void setSerialStopBits (SSPStopBits stop_bits)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setSerialStopBits");
    this.stop_bits = stop_bits;
}


/**
 * Reads the field shared with getModemDataBits.
 */
public SSPDataBits getSerialDataBits()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getSerialDataBits");
    return data_bits;
}


/**
 * Also changes what getModemDataBits returns.
 */
public void setSerialDataBits (SSPDataBits data_bits)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setSerialDataBits");
    this.data_bits = data_bits;
}


/**
 * Reads the field shared with getModemParity.
 */
public SSPParity getSerialParity ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getSerialParity");
    return parity;
}

/**
 * Also changes what getModemParity returns.
 */
public void setSerialParity (SSPParity parity)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setSerialParity");
    this.parity = parity;
}


/**
 * Returns the serial stop-bit field; there is no modem-only value.
 */
public SSPStopBits getModemStopBits ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getModemStopBits");
    return stop_bits;
}


/**
 * Writes the serial stop-bit field too, so the last write from either side wins.
 */
public void setModemStopBits (SSPStopBits stop_bits)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setModemStopBits");
    this.stop_bits = stop_bits;
}


/**
 * Returns the serial data-bit field.
 */
public SSPDataBits getModemDataBits ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getModemDataBits");
    return data_bits;
}


/**
 * Writes the serial data-bit field too.
 */
public void setModemDataBits (SSPDataBits data_bits)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setModemDataBits");
    this.data_bits = data_bits;
}


/**
 * Returns the serial parity field.
 */
public SSPParity getModemParity()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getModemParity");
    return parity;
}

/**
 * Writes the serial parity field too, so setModemParity followed by getSerialParity returns the
 * modem value.
 */
public void setModemParity (SSPParity parity)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setModemParity");
    this.parity = parity;
}


/**
 * Returns 1 until setCountryCode stores another value.
 */
public int getCountryCode ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getCountryCode");
    return country_code;
}


/**
 * Any int is kept, negative values and zero included; no table of valid codes is consulted.
 */
public void setCountryCode (int country_code)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setCountryCode");
    this.country_code = country_code;
}


/**
 * Returns the built-in model name until setModemModel replaces it.
 */
public String getModemModel ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getModemModel");
    return modem_model;
}


public void setModemModel (String modem_model)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setModemModel");
    this.modem_model = modem_model;
}


/**
 * Returns the flag from setPPPUsed; it is not tied to isModemPresent.
 */
public boolean isPPPUsed ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("isPPPUsed");
    return ppp_used;
}


public void setPPPUsed (boolean ppp_used)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setPPPUsed");
    this.ppp_used = ppp_used;
}


/**
 * Returns false until setModemPresent(true); no other method reads this flag.
 */
public boolean isModemPresent ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("isModemPresent");
    return modem_present;
}


public void setModemPresent (boolean modem_present)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setModemPresent");
    this.modem_present = modem_present;
}


/**
 * Returns null until setPPPLocalIP is called.
 */
public String getPPPLocalIP ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getPPPLocalIP");
    return ppp_local_ip;
}


public void setPPPLocalIP (String ppp_local_ip)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setPPPLocalIP");
    this.ppp_local_ip = ppp_local_ip;
}


/**
 * Returns null until setPPPRemoteIP is called.
 */
public String getPPPRemoteIP ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getPPPRemoteIP");
    return ppp_remote_ip;
}

public void setPPPRemoteIP (String ppp_remote_ip)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setPPPRemoteIP");
    this.ppp_remote_ip = ppp_remote_ip;
}


/**
 * Always returns the starting value, since no method here writes the field.
 */
public SSPKeyswitch getKeyswitch ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getKeyswitch");
    return keyswitch;
}


/**
 * Writes the log entry and then always fails, so the protocol log shows the attempt even though
 * the call throws.
 */
public void performPowerOn ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("performPowerOn");
    power_on = power_on;
    // Thrown on every call, so callers must handle this exception for every power operation.
    throw new SSPDeviceNotRespondingException ("There is no device.");
}


/**
 * Same as performPowerOn: a log entry, then the exception.
 */
public void performPowerOff ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("performPowerOff");
    power_on = power_on;
    throw new SSPDeviceNotRespondingException ("There is no device.");
}


/**
 * Logs and then always throws; no state changes.
 */
public void performPowerOnReset ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("performPowerOnReset");
    throw new SSPDeviceNotRespondingException ("There is no device.");
}


/**
 * Logs and then always throws; no state changes.
 */
public void performSoftReset ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("performSoftReset");
    throw new SSPDeviceNotRespondingException ("There is no device.");
}


/**
 * Logs and then always throws; no state changes.
 */
public void performBreak ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("performBreak");
    throw new SSPDeviceNotRespondingException ("There is no device.");
}


/**
 * Logs and then always throws; the settings held in this object survive untouched.
 */
public void performResetRSC ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("performResetRSC");
    throw new SSPDeviceNotRespondingException ("There is no device.");
}


/**
 * Returns the mode from setBootMode or setBootModeAndU, BOOT_MODE_NORMAL at construction.
 */
public SSPBootMode getBootMode ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getBootMode");
    return boot_mode;
}


/**
 * Stores the mode without touching boot_mode_u or the expiration time.
 */
public void setBootMode (SSPBootMode boot_mode)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setBootMode");
    this.boot_mode = boot_mode;
}


/**
 * Returns the construction-time Calendar object itself, so changes made by the caller persist in
 * this object.
 */
public Calendar getBootModeExpiration ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getBootModeExpiration");
    return boot_mode_expiration;
}


/**
 * Returns the flag from setBootModeU or setBootModeAndU.
 */
public boolean isBootModeU ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException
{
    protocol_logger.logApiEvent ("isBootModeU");
    return boot_mode_u;
}


public void setBootModeU (boolean boot_mode_u)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setBootModeU");
    this.boot_mode_u = boot_mode_u;
}


/**
 * Logs the two setter names, though only one call was made, so the protocol log looks the same as
 * calling setBootMode and then setBootModeU.
 */
public void setBootModeAndU (SSPBootMode boot_mode, boolean boot_mode_u)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("setBootMode");
    protocol_logger.logApiEvent ("setBootModeU");
    this.boot_mode = boot_mode;
    this.boot_mode_u = boot_mode_u;
}


/**
 * Logs and then always throws; date_time is left as it was.
 */
public void clockSyncHost ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("clockSyncHost");
    throw new SSPDeviceNotRespondingException ("There is no device.");
}


/**
 * Each call builds a new array, so a caller may change its entries without affecting later calls.
 */
public SSPTemperature[] getTemperatures ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getTemperatures");
    SSPTemperature[] temperatures = new SSPTemperature[4];

    // All four entries take the same numeric arguments and differ only in their label.
    temperatures[0] = new SSPTemperature (22, 35, 30, 45, 50, "Ambient");
    temperatures[1] = new SSPTemperature (22, 35, 30, 45, 50, "cpu 0");
    temperatures[2] = new SSPTemperature (22, 35, 30, 45, 50, "cpu 1");
    temperatures[3] = new SSPTemperature (22, 35, 30, 45, 50, "SCSI");
    
    return temperatures;
}

/**
 * Returns a new single-entry array on each call.
 */
public SSPFan[] getFans ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getFans");

    SSPFan[] fans = new SSPFan[1];
    // Every argument is fixed, so the fan reading never changes between calls.
    fans[0] = new SSPFan(true, 1, 1, 55, "fan tray #1", 2, 176, 0,
			 50, 200, 300, true);
    return fans;
}


/**
 * Returns a new single-entry array on each call, with every argument fixed.
 */
public SSPPowerSupply[] getPowerSupplies ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getPowerSupplies");
    SSPPowerSupply[] supplys = new SSPPowerSupply[1];

    supplys[0] = new SSPPowerSupply(true, 1, 1, true, true, true, true,
				    "Power Supply #1", 3, 5, 12, 48, true,
				    true, true, true);
    return supplys;
}


public SSPInternalDisk[] getInternalDisks ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getInternalDisks");

    // Two disks whose two flags are set opposite ways, so callers see one of each state.
    SSPInternalDisk[] disks = new SSPInternalDisk[2];
    disks[0] = new SSPInternalDisk(true, true, "Disk 1");
    disks[1] = new SSPInternalDisk(false, false, "Disk 2");
    
    return disks;
}


public SSPCpu[] getCpus ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getCpus");

    // Two CPUs built from the same arguments except the two leading flags and the third value, 25
    // against 27.
    SSPCpu[] cpus = new SSPCpu[2];
    cpus[0] = new SSPCpu(true, true, 25, 0, 10, 40, 50);
    cpus[1] = new SSPCpu(false, false, 27, 0, 10, 40, 50);
    
    return cpus;
}


public SSPPci[] getPcis ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getPcis");

    // Two entries with both flags true and both false, built fresh on each call.
    SSPPci[] pcis = new SSPPci[2];
    pcis[0] = new SSPPci(true, true);
    pcis[1] = new SSPPci(false, false);
    
    return pcis;
}

/**
 * Returns fixed text; resetConsoleLogs cannot clear it, since that method throws.
 */
public String getConsoleLog ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getConsoleLog");
    return new String ("This is a the console log.\nActually, it is a simulation of a console log.\n\nHard to tell the difference, isn't it?");
}

/**
 * Returns a new one-entry array on each call; the entry's arguments are fixed values.
 */
public SSPEventLogEntry[] getEventLog ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getEventLog");

    SSPEventLogEntry[] entrys = new SSPEventLogEntry[1];
    entrys[0] = new SSPEventLogEntry(
	"9804301313Z", 0x40004, "null");
    
    return entrys;
}


/**
 * The log entry reads resetConsoleLog, without the final s of the method name.
 */
public void resetConsoleLogs ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException
{
    protocol_logger.logApiEvent ("resetConsoleLog");

    // Thrown on every call, so no console log text is ever changed.
    throw new SSPDeviceNotRespondingException ("There is no device.");
}

/**
 * Fixed text, built as a new String on each call.
 */
public String getConsoleBootLog ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getConsoleBootLog");
    return new String ("This is a the Console Boot Log.\nActually, it is a simulation of a log.\n\nHard to tell the difference, isn't it?");
}


/**
 * Fixed text, independent of getConsoleBootLog's text.
 */
public String getOriginalConsoleBootLog ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getOriginalConsoleBootLog");
    return new String ("This is a the OriginalConsole Boot Log.\nActually, it is a simulation of a log.\n\nHard to tell the difference, isn't it?");
}


/**
 * Fixed text, built as a new String on each call.
 */
public String getConsoleRunLog ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getConsoleRunLog");
    return new String ("This is a the Console Run Log.\nActually, it is a simulation of a log.\n\nHard to tell the difference, isn't it?");
}


/**
 * Fixed text, independent of getConsoleRunLog's text.
 */
public String getOriginalConsoleRunLog ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getOriginalConsoleRunLog");
    return new String ("This is a the OriginalConsole Run Log.\nActually, it is a simulation of a log.\n\nHard to tell the difference, isn't it?");
}


/**
 * Constant 16; addSSPUser does not compare the vector's size with it, so more users than this can
 * be stored.
 */
public int getMaxUserCount ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getMaxUserCount");
    return 16;
}


/**
 * Copies the user list into a new array in insertion order.
 */
public SSPUser[] getUsers ()
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("getUsers");

    int size = user_vector.size ();
    
    // Sized to the vector, so an empty vector yields a zero-length array rather than null.
    SSPUser[] users = new SSPUser[size];

    for (int i = 0; i < size; i++)
    {
	// The cast throws ClassCastException if anything other than an SSPUser was ever stored; the
	// array holds the same SSPUser objects as the vector, so changes made through it reach the
	// stored users.
	users[i] = (SSPUser) user_vector.elementAt (i);
    }
    
    return users;
}


/**
 * Appends with no check on username or count, so two entries can share a username; the modify
 * methods then only ever replace the first of them.
 */
public void addSSPUser (SSPUser user)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("addSSPUser");

    user_vector.addElement (user);
}


/**
 * Replaces the first stored user whose username equals the argument's, scanning from index 0.
 */
public void modifySSPUser (SSPUser user)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException,
       SSPInvalidDataOnDeviceException
{
    int i = 0;
    boolean found = false;

    protocol_logger.logApiEvent ("modifySSPUser");
    
    // A null argument fails here with NullPointerException before the scan begins.
    String username = user.getUsername ();
	
    // Stops at the first match or the end of the vector; with the seeded list, a user named viewer
    // is skipped at index 0 and replaced at index 1.
    while ((i < user_vector.size ()) && (!found))
    {
	// The comparison is case-sensitive, and a stored user with a null username makes this line
	// throw NullPointerException.
	if (((SSPUser) user_vector.elementAt (i)).getUsername ().equals (username))
	{
	    found = true;
	    // The whole stored object is swapped for the argument, so every field of the argument
	    // takes effect, not only the changed ones.
	    user_vector.setElementAt (user, i);
	}
	else
	{
	    i++;
	}
    }
    
    if (!found)
    {
	// Reached only after a full scan without a match; the vector is left unchanged.
	throw new SSPInvalidParameterException ("No match on user found.");
    }

}


/**
 * Uses the same search as modifySSPUser and replaces the whole user, so the argument's permissions
 * take effect along with its password.
 */
public void modifySSPUserPassword (SSPUser user)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException,
       SSPInvalidDataOnDeviceException
{
    int i = 0;
    boolean found = false;

    protocol_logger.logApiEvent ("modifySSPUserPassword");
    
    String username = user.getUsername ();
    
    while ((i < user_vector.size ()) && (!found))
    {
	// Exact, case-sensitive username match, as in modifySSPUser.
	if (((SSPUser) user_vector.elementAt (i)).getUsername ().equals
	    (username))
	{
	    found = true;
	    user_vector.setElementAt (user, i);
	}
	else
	{
	    i++;
	}
    }
    
    if (!found)
    {
	// No user is added when nothing matches; the caller gets this exception instead.
	throw new SSPInvalidParameterException ("No match on user found.");
    }
}


/**
 * Uses the same search as the other modify methods and replaces the whole user, so the argument's
 * password takes effect along with its permissions.
 */
public void modifySSPUserPermissions (SSPUser user)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException,
       SSPInvalidDataOnDeviceException
{
    int i = 0;
    boolean found = false;

    protocol_logger.logApiEvent ("modifySSPUserPermissions");
    
    String username = user.getUsername ();
    
    while ((i < user_vector.size ()) && (!found))
    {
	// Exact, case-sensitive username match.
	if (((SSPUser) user_vector.elementAt (i)).getUsername ().equals
	    (username))
	{
	    found = true;
	    user_vector.setElementAt (user, i);
	}
	else
	{
	    i++;
	}
    }

    if (!found)
    {
	// Thrown only after every stored user was compared.
	throw new SSPInvalidParameterException ("No match on user found.");
    }

}



/**
 * Removes the first stored element that SSPUser's equals accepts; if none matches, nothing changes
 * and no exception is raised.
 */
public void removeSSPUser (SSPUser user)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPInvalidParameterException,
       SSPOperationNotPermittedException,
       SSPInvalidDataOnDeviceException
{
    protocol_logger.logApiEvent ("removeSSPUser");

    user_vector.removeElement (user);
}


/**
 * Checks only the length, not any stored user: with fewer than six characters the result is false,
 * so abcde gives false and abcdef gives true; a null password throws NullPointerException.
 */
public boolean verifyCurrentUserPassword (String password)
throws SSPSessionInactiveException,
       SSPOperationNotSupportedException,
       SSPOperationNotPermittedException
{
    boolean valid = false;
    
    if (password.length () >= 6)
    {
	valid = true;
    }
    
    return valid;

}


/**
 * Delegates with 0 as the second argument.
 */
public String getVariableByName (String name)
throws SSPOperationNotSupportedException,
       SSPDeviceNotRespondingException,
       SSPOperationNotPermittedException,
       SSPInvalidDataOnDeviceException
{
    return getVariableByName (name, 0);
}

/**
 * The second argument is not read; both overloads behave the same.
 */
public String getVariableByName (String name, int testcommand)
    throws SSPOperationNotSupportedException,
 	   SSPDeviceNotRespondingException,
 	   SSPOperationNotPermittedException,
 	   SSPInvalidDataOnDeviceException
// Looks up a public field of this class by name via reflection and
// returns its value as a string.
    {
	try
	{
	    // getField finds only public fields, inherited ones included, so private settings such as
	    // hostname are out of reach; a public field holding null makes toString throw
	    // NullPointerException, which none of the handlers below catch.
	    return (getClass().getField(name).
		    get(this).toString());
	}
	catch (NoSuchFieldException nsfe)
	{
	    // No public field has that name, for example any of this class's private settings.
	    throw new SSPOperationNotSupportedException (nsfe.toString());
	}
	catch (IllegalArgumentException iae)
	{
	    // Rewrapped as unsupported, like a missing field.
	    throw new SSPOperationNotSupportedException (iae.toString());
	}
	catch (SecurityException se)
	{
	    // Access checks turn into not-permitted rather than not-supported.
	    throw new SSPOperationNotPermittedException (se.toString());
	}
	catch (IllegalAccessException iae)
	{
	    // Also reported as not permitted.
	    throw new SSPOperationNotPermittedException (iae.toString());
	}
    }


/**
 * Duplicates are kept; nothing in this class calls the listeners back.
 */
public void addSSPAlertListener (SSPAlertListener listener)
throws SSPOperationNotPermittedException
{
    listeners.addElement (listener);
}

/**
 * Removes only the first matching entry, so a listener added twice needs two removals.
 */
public void removeSSPAlertListener (SSPAlertListener listener)
{
    listeners.removeElement (listener);
}


/**
 * Returns the logger created in the constructor, the same object for every call.
 */
public SSPProtocolLogger getProtocolLogger ()
{
    return protocol_logger;
}

/**
 * Returns the recorder created in the constructor; this class never calls it.
 */
public SSPProtocolRecorder getProtocolRecorder ()
{
    return protocol_recorder;
}


/**
 * Package-private, so only classes in this package can create the object.
 */
DummySSPDeviceManager ()
{
    // Created first because nearly every accessor logs through it.
    protocol_logger = new GenericSSPProtocolLogger ();
    protocol_recorder = new GenericSSPProtocolRecorder ();

    // Created before the seeding below, which adds to it.
    user_vector = new Vector ();
    
    // Both seed users share one try block, so if the first SSPUser constructor throws, the second
    // user is not added either.
    try
    {
	// Seeds a user with a longer permission string than the one below; the strings are passed to
	// SSPPermissions as given.
	user_vector.addElement (new SSPUser ("admin", "nimda", new SSPPermissions ("cuar")));
	user_vector.addElement (new SSPUser ("viewer", "reweiv", new SSPPermissions ("c")));
    }
    catch (SSPInvalidParameterException spe)
    {
	// The exception is only printed, and construction finishes with whatever users were added
	// before it.
	System.out.println (spe);
    }
}
}
