/*
 * Declares the operations a caller can run against one managed device: reading and writing its
 * settings, reading its sensors, logs and user list, and triggering power and reset actions. Each
 * operation is its own method that either returns a value or throws one of a fixed family of
 * checked exceptions, and the mix of exceptions in each throws clause marks what kind of call it
 * is. Nearly every device method declares SSPSessionInactiveException, so callers should hold an
 * active session first. The exceptions are the two getVariableByName overloads, the listener
 * methods and the logger and recorder accessors.
 */
package com.sun.rsc.internal.ssp;

import java.beans.PropertyChangeListener;
import java.util.Calendar;

/**
 * Each setting is exposed as its own method rather than through a shared key. Adding a setting
 * therefore means adding a getter and setter here and in every implementing class. The exceptions
 * are checked, so widening a throws clause breaks every caller that neither catches nor declares
 * the new type.
 */
public interface SSPDeviceManager {

	/**
	 * Pairs with removePropertyChangeListener, and uses the standard java.beans listener type.
	 * Neither method declares a checked exception, unlike the device operations, so registering
	 * and removing listeners needs no try block.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener);

	public void removePropertyChangeListener(PropertyChangeListener listener);

    /**
     * Called on a device manager and also takes one as its argument. The signature does not
     * require the argument to be the same instance as the receiver. It declares no checked
     * exceptions.
     */
    public PlatformSupport getPlatformSupport(SSPDeviceManager deviceMgr);

    /**
     * Shows the common read pattern used throughout: session inactive, not supported, device not
     * responding and invalid data on device. Plain getters never declare
     * SSPInvalidParameterException or SSPOperationNotPermittedException, so a read can fail only
     * in these four ways as far as checked exceptions go.
     */
    public String getMacAddress()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    /**
     * Pairs with setHostname below. As with the other String getters, nothing here says whether an
     * unset value comes back as null or as an empty string, so callers should handle both.
     */
    public String getHostname()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    /**
     * Setters that take a String or a value object add SSPInvalidParameterException and
     * SSPOperationNotPermittedException, and drop SSPInvalidDataOnDeviceException. A rejected
     * value and a refused write therefore arrive as different exception types, and callers can
     * report them differently.
     */
    public void setHostname(String hostname)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    /**
     * The revision comes back as a bare int with no range or encoding stated, so callers should
     * not compare it against assumed numbers.
     */
    public int getHardwareRevision()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    /**
     * Pairs with setTpeLinkTestActive, which writes the same flag. isActiveTpeLinkTestActive below
     * is a separate read with no setter.
     */
    public boolean isTpeLinkTestActive()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    /**
     * Boolean setters like this one declare SSPOperationNotPermittedException but not
     * SSPInvalidParameterException, so no boolean argument can be refused as a bad parameter
     * through a checked exception.
     */
    public void setTpeLinkTestActive(boolean set)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPOperationNotPermittedException;

    /**
     * Read-only, since no setActiveTpeLinkTestActive exists. The interface does not tie this value
     * to isTpeLinkTestActive, so callers should not use one in place of the other.
     */
    public boolean isActiveTpeLinkTestActive()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    /**
     * Has the same getter and setter shape as the link-test flag above, and setPagerVerboseActive
     * writes it.
     */
    public boolean isPagerVerboseActive()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setPagerVerboseActive(boolean set)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPOperationNotPermittedException;

    /**
     * This and the other environment and battery readings are plain ints with no units stated. All
     * are read-only, and none has a setter anywhere in the interface.
     */
    public int getEnvironmentAvailable()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    /**
     * Reported as an int rather than a boolean, so callers should not assume that only zero and
     * one occur.
     */
    public int getPowerSupplyMismatch()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    /**
     * The status, the warn and critical thresholds, and the min and max values are separate reads.
     * Any comparison between them is made by the caller, and the interface states no ordering
     * between them.
     */
    public int getBatteryStatus()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public int getBatteryLowWarnThreshold()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public int getBatteryLowCriticalThreshold()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    /**
     * The max and min values come from separate calls, so a caller that scales a status between
     * them makes two device reads, and could see values from different moments.
     */
    public int getBatteryMaxValue()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public int getBatteryMinValue()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    /**
     * Returns an int, while startBatteryTest below takes a String duration. The read and write
     * sides of the battery test do not share a type.
     */
    public int getBatteryTest()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    /**
     * The duration is a String whose format the type does not fix. A value the implementation
     * refuses is one case for which SSPInvalidParameterException is declared.
     */
    public void startBatteryTest(String duration)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    /**
     * Pairs with setCustomerInfo, which declares SSPInvalidParameterException, so not every String
     * written through it is promised to be accepted.
     */
    public String getCustomerInfo()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setCustomerInfo(String customerInfo)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    /**
     * Returns a java.util.Calendar, which is mutable, and setDateTime takes one too. Callers that
     * change a returned Calendar should work on a copy rather than rely on how the implementation
     * stores it.
     */
    public Calendar getDateTime()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    /**
     * The argument carries its own time zone inside the Calendar. The interface does not say how a
     * zone different from the device's is handled.
     */
    public void setDateTime(Calendar dateTime)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    /**
     * Version details come back bundled in one SSPVersionData object, read-only through this
     * interface.
     */
    public SSPVersionData getVersionData()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    /**
     * All front-panel LED states come back together in one SSPLEDStates object. Only the locator
     * LED, below, has a setter.
     */
    public SSPLEDStates getFrontPanelLEDs()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    /**
     * The locator LED is the one LED with a boolean read and a matching setLocatorLED write.
     */
    public boolean getLocatorLED()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setLocatorLED(boolean on)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPOperationNotPermittedException;

    /**
     * Paging is switched on and off here, separately from the pager numbers and line settings that
     * follow. Each of those has its own getter and setter.
     */
    public boolean isPagingActive()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setPagingActive(boolean set)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPOperationNotPermittedException;

    /**
     * Pager settings come as primary and backup pairs with identical signatures. A change made to
     * a primary method's contract should be mirrored on its backup twin to keep the pairs
     * symmetric.
     */
    public String getPrimaryPagerNumber()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setPrimaryPagerNumber(String number)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    public String getBackupPagerNumber()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setBackupPagerNumber(String number)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    /**
     * Pager line speed uses SSPPagerBaudRate, a different type from the SSPBaudRate used by the
     * serial port below. The two are not interchangeable.
     */
    public SSPPagerBaudRate getPrimaryPagerBaudRate()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    /**
     * Pager line setters declare SSPInvalidParameterException, while the serial and modem setters
     * below take the same parity, stop-bit and data-bit types but do not.
     */
    public void setPrimaryPagerBaudRate(SSPPagerBaudRate rate)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    public SSPPagerBaudRate getBackupPagerBaudRate()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setBackupPagerBaudRate(SSPPagerBaudRate rate)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    /**
     * Parity, stop bits and data bits for both pagers reuse the SSPParity, SSPStopBits and
     * SSPDataBits types that the serial and modem methods also use.
     */
    public SSPParity getPrimaryPagerParity()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setPrimaryPagerParity(SSPParity parity)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    public SSPParity getBackupPagerParity()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setBackupPagerParity(SSPParity parity)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    public SSPStopBits getPrimaryPagerStopBits()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setPrimaryPagerStopBits(SSPStopBits stopBits)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    public SSPStopBits getBackupPagerStopBits()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setBackupPagerStopBits(SSPStopBits stopBits)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    public SSPDataBits getPrimaryPagerDataBits()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setPrimaryPagerDataBits(SSPDataBits dataBits)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    public SSPDataBits getBackupPagerDataBits()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setBackupPagerDataBits(SSPDataBits dataBits)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    /**
     * The init string is free text passed as a String. The type does not limit its length or
     * characters, so rejection is left to SSPInvalidParameterException.
     */
    public String getPrimaryPagerInitString()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setPrimaryPagerInitString(String initString)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    public String getBackupPagerInitString()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setBackupPagerInitString(String initString)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    /**
     * Pager passwords have both a String getter and a String setter, with the same exception
     * pattern as the other pager fields.
     */
    public String getPrimaryPagerPassword()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setPrimaryPagerPassword(String password)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    public String getBackupPagerPassword()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setBackupPagerPassword(String password)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    /**
     * The email on/off flag is separate from the address and the SMTP hosts below, each of which
     * has its own read and write.
     */
    public boolean isEmailActive()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setEmailActive(boolean set)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPOperationNotPermittedException;

    public String getEmailAddress()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setEmailAddress(String address)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    /**
     * Primary and backup SMTP hosts follow the same primary and backup pairing as the pager
     * settings. Their setters name the parameter address.
     */
    public String getPrimarySMTPHost()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setPrimarySMTPHost(String address)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    public String getBackupSMTPHost()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setBackupSMTPHost(String address)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    /**
     * Configured and active network values are kept apart. setIPMode writes the configured mode,
     * while getActiveIPMode below has no setter.
     */
    public SSPIPMode getIPMode()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    /**
     * Unlike setIPAddress and the other String network setters, this one does not declare
     * SSPInvalidParameterException. It still declares SSPOperationNotPermittedException.
     */
    public void setIPMode(SSPIPMode ipModeStatic)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPOperationNotPermittedException;

    public SSPIPMode getActiveIPMode()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    /**
     * Configured address, netmask, gateway, DNS server and domain name each have a getter and
     * setter taking Strings. The type does not fix their format, so a malformed value can only be
     * refused through SSPInvalidParameterException.
     */
    public String getIPAddress()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setIPAddress(String address)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    public String getIPNetmask()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setIPNetmask(String netmask)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    public String getGatewayAddress()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setGatewayAddress(String address)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    public String getDNSServer()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setDNSServer(String address)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    public String getDomainName()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setDomainName(String domainName)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    /**
     * The active address, netmask, gateway and DHCP server are read-only. They have no setters,
     * and the interface does not require them to match the configured values above.
     */
    public String getActiveIPAddress()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public String getActiveIPNetmask()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public String getActiveGatewayAddress()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public String getActiveDHCPServer()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    /**
     * Serial port settings take typed values, and their setters declare no
     * SSPInvalidParameterException. Only the permission and device failures are checked here.
     */
    public SSPBaudRate getSerialBaudRate()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setSerialBaudRate(SSPBaudRate rate)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPOperationNotPermittedException;

    public SSPStopBits getSerialStopBits()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setSerialStopBits(SSPStopBits stopBits)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPOperationNotPermittedException;

    public SSPDataBits getSerialDataBits()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setSerialDataBits(SSPDataBits dataBits)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPOperationNotPermittedException;

    public SSPParity getSerialParity()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setSerialParity(SSPParity parity)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPOperationNotPermittedException;

    /**
     * The modem line has stop bits, data bits and parity like the serial port, but no baud-rate
     * method in this interface.
     */
    public SSPStopBits getModemStopBits()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setModemStopBits(SSPStopBits stopBits)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPOperationNotPermittedException;

    public SSPDataBits getModemDataBits()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setModemDataBits(SSPDataBits dataBits)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPOperationNotPermittedException;

    public SSPParity getModemParity()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setModemParity(SSPParity parity)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPOperationNotPermittedException;

    /**
     * Unlike the modem line settings just above, setModemModel takes a String and declares
     * SSPInvalidParameterException.
     */
    public String getModemModel()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setModemModel(String model)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    /**
     * The country code is an int whose setter declares SSPInvalidParameterException. An int
     * setting can be refused, unlike the boolean ones.
     */
    public int getCountryCode()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setCountryCode(int code)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    /**
     * The PPP flag, modem-present flag and PPP addresses each have their own getter and setter.
     * The address setters accept Strings and can be refused as invalid parameters.
     */
    public boolean isPPPUsed()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setPPPUsed(boolean set)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPOperationNotPermittedException;

    /**
     * Modem presence is both readable and writable through this interface, so it is a stored
     * setting here and not only a detected one.
     */
    public boolean isModemPresent()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setModemPresent(boolean set)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPOperationNotPermittedException;

    public String getPPPLocalIP()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setPPPLocalIP(String address)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    public String getPPPRemoteIP()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setPPPRemoteIP(String address)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException;

    /**
     * The keyswitch position is read-only, since no setter exists.
     */
    public SSPKeyswitch getKeyswitch()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    /**
     * Action methods take no arguments and return nothing. They declare
     * SSPOperationNotPermittedException but not SSPInvalidDataOnDeviceException, so returning
     * normally is the only success signal.
     */
    public void performPowerOn()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPOperationNotPermittedException;

    public void performPowerOff()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPOperationNotPermittedException;

    public void performPowerOnReset()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPOperationNotPermittedException;

    public void performSoftReset()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPOperationNotPermittedException;

    /**
     * performBreak and performResetRSC follow the same throws clause as the power actions above,
     * so callers can handle every action the same way.
     */
    public void performBreak()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPOperationNotPermittedException;

    public void performResetRSC()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPOperationNotPermittedException;

    /**
     * Boot mode uses the SSPBootMode type. Its expiration, read below, is read-only, and the
     * setter takes no expiration argument.
     */
    public SSPBootMode getBootMode()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setBootMode(SSPBootMode bootMode)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPOperationNotPermittedException;

    /**
     * Returns a Calendar, so the same mutability caution as for getDateTime applies to the value
     * returned.
     */
    public Calendar getBootModeExpiration()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    /**
     * The U flag has its own boolean getter and setter, and setBootModeAndU below can also write
     * it.
     */
    public boolean isBootModeU()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public void setBootModeU(boolean set)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPOperationNotPermittedException;

    /**
     * Writes the mode and the U flag in one call instead of two. Its throws clause matches the
     * single setters and omits SSPInvalidParameterException even though it takes an object.
     */
    public void setBootModeAndU(SSPBootMode bootMode, boolean setUFlag)
        throws SSPSessionInactiveException,	SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPOperationNotPermittedException;

    /**
     * Hardware readings come back as arrays. The interface does not say whether a device with none
     * of a component yields an empty array or null, so callers should handle both.
     */
    public SSPTemperature[] getTemperatures()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public SSPFan[] getFans()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public SSPPowerSupply[] getPowerSupplies()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public SSPInternalDisk[] getInternalDisks()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public SSPCpu[] getCpus()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public SSPPci[] getPcis()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    /**
     * Each console log comes back as a single String, so a whole log is held in memory at once.
     * The Original variants are separate reads with the same signature.
     */
    public String getConsoleBootLog()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public String getOriginalConsoleBootLog()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public String getConsoleRunLog()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    public String getOriginalConsoleRunLog()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    /**
     * The event log comes back as an array of SSPEventLogEntry, under the same null-or-empty
     * caution as the hardware arrays.
     */
    public SSPEventLogEntry[] getEventLog()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    /**
     * Resets the console logs. It has the same throws clause as the action methods, including
     * SSPOperationNotPermittedException.
     */
    public void resetConsoleLogs()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPOperationNotPermittedException;

    /**
     * Returns the maximum user count as a bare int. addSSPUser can refuse a new user through its
     * declared exceptions, so callers need not rely on this count alone.
     */
    public int getMaxUserCount()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    /**
     * Unlike the other getters, reading the user list also declares
     * SSPOperationNotPermittedException, so the read itself can be refused.
     */
    public SSPUser[] getUsers()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPOperationNotPermittedException,
            SSPInvalidDataOnDeviceException;

    /**
     * The user-management writes declare all six exception types. They are the only write methods
     * that also declare SSPInvalidDataOnDeviceException.
     */
    public void addSSPUser(SSPUser user)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException, SSPInvalidDataOnDeviceException;

    /**
     * The three modify methods share one signature taking a whole SSPUser, so the method called,
     * not the argument type, selects which change is requested.
     */
    public void modifySSPUser(SSPUser user)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException, SSPInvalidDataOnDeviceException;

    public void modifySSPUserPassword(SSPUser user)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException, SSPInvalidDataOnDeviceException;

    public void modifySSPUserPermissions(SSPUser user)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException, SSPInvalidDataOnDeviceException;

    /**
     * Removal takes a whole SSPUser object, not a name.
     */
    public void removeSSPUser(SSPUser user)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidParameterException,
            SSPOperationNotPermittedException, SSPInvalidDataOnDeviceException;

    /**
     * Reports its answer as a boolean. It declares neither SSPDeviceNotRespondingException nor
     * SSPInvalidDataOnDeviceException, unlike the user methods above.
     */
    public boolean verifyCurrentUserPassword(String password)
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPOperationNotPermittedException;

    /**
     * The system type comes back as a String with the standard four read exceptions.
     */
    public String getSystemType()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException;

    /**
     * resync clock with host system
     */
    public void clockSyncHost()
        throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPDeviceNotRespondingException, SSPOperationNotPermittedException;

    /**
     * Generic routine for retrieving variables by name
     *
     * @param name variable name
     */
    public String getVariableByName(String name)
        throws SSPOperationNotSupportedException, SSPDeviceNotRespondingException,
            SSPOperationNotPermittedException, SSPInvalidDataOnDeviceException;

    /**
     * Generic routine for retrieving indexed variables by name
     *
     * @param name variable name
     * @param index index of variable to get
     */
    public String getVariableByName(String name, int index)
        throws SSPOperationNotSupportedException, SSPDeviceNotRespondingException,
            SSPOperationNotPermittedException, SSPInvalidDataOnDeviceException;

    /**
     * listener will get notified of asynchronous events
     */
    public void addSSPAlertListener(SSPAlertListener sspevent)
        throws SSPOperationNotPermittedException;

    /**
     * Declares no checked exception, while addSSPAlertListener can throw
     * SSPOperationNotPermittedException. Removal can therefore run in cleanup code without a try
     * block.
     */
    public void removeSSPAlertListener(SSPAlertListener sspevent);

    /**
     * Takes no arguments and declares no exceptions. Nothing here says whether it can return null,
     * so callers should check before use.
     */
    public SSPProtocolLogger getProtocolLogger();

    /**
     * The recorder is a separate accessor from the logger, with the same null-check caution.
     */
    public SSPProtocolRecorder getProtocolRecorder();

}
