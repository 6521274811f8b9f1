package com.sun.rsc.internal.ssp;

import com.sun.rsc.internal.util.RSCDebug;
import com.sun.rsc.internal.util.RSCMessages;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.Vector;
import java.util.Enumeration;
import sunw.admin.snmp.SnmpException;
import sunw.admin.snmp.SnmpInteger32;
import sunw.admin.snmp.SnmpPeer;
import sunw.admin.snmp.SnmpSession;
import sunw.admin.snmp.SnmpVar;
import sunw.admin.snmp.SnmpVarbindList;
import java.net.UnknownHostException;
import sunw.admin.snmp.SnmpMain;
import sunw.admin.snmp.SnmpParameters;
import java.net.SocketException;
import java.util.Date;
import java.util.Hashtable;
import sunw.admin.snmp.MibStore;
import sunw.admin.snmp.SnmpDebug;
import sunw.admin.snmp.SnmpIpAddress;
import sunw.admin.snmp.SnmpOctet;
import sunw.admin.snmp.SnmpOid;
import sunw.admin.snmp.SnmpRequest;
import sunw.admin.snmp.SnmpTrapAgent;



/**
 *
 * Device Manager used by the SSP client API.
 *
 */

public class BaseSSPDeviceManager implements SSPDeviceManager {
	/**
	 * Shared by every instance, so one manager's read updates the baseline that all others compare
	 * against. Integer.MAX_VALUE is a sentinel: the first successful read always fires a change,
	 * unless the device itself reports Integer.MAX_VALUE.
	 */
	static int lastState = Integer.MAX_VALUE;
	private SSPProtocolLogger protocol_logger;

	// Handle change notifications
	private PropertyChangeSupport pcs;

	/*
	 * (non-Javadoc)
	 * @see java.beans.PropertyChangeSupport#addPropertyChangeListener(java.beans.PropertyChangeListener)
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		pcs.addPropertyChangeListener(listener);
	}

	/*
	 * (non-Javadoc)
	 * @see java.beans.PropertyChangeSupport#removePropertyChangeListener(java.beans.PropertyChangeListener)
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		pcs.removePropertyChangeListener(listener);
	}

	/**
	 * Get the platform support of this device manager.
	 *
	 * @return the platform support
	 */
	public PlatformSupport getPlatformSupport(SSPDeviceManager manager) {
		// The manager argument is ignored; this always returns the bpSupport field.
		return bpSupport;
	}

	// TRAP TYPES
	public static final int RSC_HOST_ERROR_TRAP = 1;
	public static final int RSC_CARD_ERROR_TRAP = 2;
	public static final int RSC_REFRESH_TRAP = 3;
	public static final int RSC_RESET_TRAP = 4;
	public static final int NOTIMPL = 0x7fffffff;
	public BasePlatformSupport bpSupport; //for SSP

	private static final int CONSOLE_ORIGINAL_BOOT_LOG = 1;
	private static final int CONSOLE_ORIGINAL_RUN_LOG = 2;
	private static final int CONSOLE_BOOT_LOG = 3;
	private static final int CONSOLE_RUN_LOG = 4;

	private static final int DEFAULT_SNMP_PORT_NUMBER = 161;
	private static final int DEFAULT_SNMP_TRAP_PORT_NUMBER = 162;

	private static final int LOG_RETRY_LIMIT = 3;
	private static final int MAX_EVENT_LOG_INDEX = 0x7fffffff;

	private static final long DEVICE_TIMEOUT = 10000;
	private static final long RETRY_INTERVAL = 1000;

	// ******************************************************************
	// * Getter/Setter functions implemented below
	// ******************************************************************

	/**
	 * get the network interface MAC address
	 *
	 * @return the mac address as String
	 */
	public String getMacAddress() 
			throws SSPSessionInactiveException, 
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPInvalidDataOnDeviceException {

		// The API event is logged before any device access, so a call that later fails is still
		// logged.
		protocol_logger.logApiEvent("getMacAddress");

		int i;
		// Index 0 is requested. Each byte of the reply becomes one colon-separated pair.
		byte[] bytes = getVariableAsOctet("rscMacAddress", 0);
		String mac_str = "";

		for (i = 0; i < bytes.length; i++) {
			// A leading zero byte keeps BigInteger non-negative, so bytes of 0x80 and above print
			// as two hex digits rather than with a minus sign. For example, 0xFF gives "ff", not
			// "-1".
			byte[] tmp_bytes = new byte[2];
			tmp_bytes[0] = 0;
			tmp_bytes[1] = bytes[i];
			String tmp = (new BigInteger(tmp_bytes)).toString(16);
			// BigInteger drops leading zeros, so single-digit bytes are padded. For example, 0x0A
			// gives "0a", and six bytes give "08:00:20:0a:bc:de". Digits are lower case, and an
			// empty array gives "".
			if (tmp.length() == 1) {
				mac_str += "0";
			}
			mac_str += tmp;
			// No colon follows the last byte.
			if (i != bytes.length - 1) {
				mac_str += ":";
			}
		}

		return mac_str;
	}

	/**
	 * Get the hostname
	 *
	 * @return the Hostname
	 */
	public String getHostname() 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPInvalidDataOnDeviceException {

		protocol_logger.logApiEvent("getHostname");

		return getVariableAsString("rscHostname");
	}

	/**
	 * Set the hostname
	 *
	 * @param hostname the Hostname as string
	 */
	public void setHostname(String hostname) 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPInvalidParameterException,
			SSPOperationNotPermittedException {

		protocol_logger.logApiEvent("setHostname");
		// Free-text values are written with "S", while numeric flags elsewhere use "I".
		setVariableWithString("rscHostname", "S", hostname);
	}

	/**
     * Get string representing the system type. Example: "e250".
     */
	public String getSystemType() 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPInvalidDataOnDeviceException {

		protocol_logger.logApiEvent("getSystemType");

		try {
			String mainMajor = getVariableAsString("rscVersionMainMajor");
			RSCDebug.debug("Main Major: " + mainMajor, 7);

			String systemType;

			// Any non-numeric main major value, such as an empty string, ends in the catch below.
			// rscSystemType is read only when the major version is not 1.
			if (Integer.parseInt(mainMajor) != 1) {
				systemType = getVariableAsString("rscSystemType");
			} else {
				// A main major version of 1 is always reported as "e250"
				// without reading rscSystemType.
				systemType = "e250";
			}
			RSCDebug.debug("System Type: " + systemType, 7);
			return systemType;
		} catch (NumberFormatException e) {
			RSCDebug
					.debug(
							"Couldn't parse main major version to integer in BaseSSp Devman -> get systemtype() ",
							5);
			throw new SSPInvalidDataOnDeviceException(
					"Couldn't determine host type");
		}
	}

	/**
	 * Get the hardware revision
	 * 
	 * @return the hardware revision
	 */
	public int getHardwareRevision() 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPInvalidDataOnDeviceException {

		protocol_logger.logApiEvent("getHardwareRevision");
		try {
			// A non-numeric revision is reported as invalid device data, not as a
			// NumberFormatException.
			return Integer.parseInt(getVariableAsString("rscHardwareRev"));
		} catch (NumberFormatException e) {
			throw new SSPInvalidDataOnDeviceException(RSCMessages
					.getMessage("Invalid Hardware Revision value."));
		}
	}

	/**
	 * Get the environment status. Fires an "EnvironmentAvailable" property
	 * change when the value differs from the last one read.
	 * 
	 * @return environment status
	 */
	public int getEnvironmentAvailable() 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPInvalidDataOnDeviceException {

		protocol_logger.logApiEvent("getEnvironmentAvailable");
		int tmpenv = 0;

		try {
			// A non-numeric reply throws before lastState is touched, so no change event fires for
			// it.
			tmpenv = Integer.parseInt(getVariableAsString("rscEnvironmentAvailable"));
		} catch (NumberFormatException e) {
			throw new SSPInvalidDataOnDeviceException(RSCMessages
					.getMessage("Invalid Environment Available value."));
		}

		// lastState is updated before the event fires. A listener that calls this method again
		// then sees no change and does not fire again.
		if (tmpenv != lastState) {
			int temp = lastState;
			lastState = tmpenv;
			// On the first change the old value is the Integer.MAX_VALUE sentinel, not a real
			// device state.
			pcs.firePropertyChange("EnvironmentAvailable", new Integer(temp),
					new Integer(tmpenv));
		}
		return tmpenv;
	}

	/**
	 * Get information of Errors related to Power Supplies
	 * @return the state of power supply mismatch
	 */
	public int getPowerSupplyMismatch() 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPInvalidDataOnDeviceException {

		protocol_logger.logApiEvent("getPowerSupplyMismatch");
		try {
			return Integer.parseInt(getVariableAsString("rscPowerSupplyMismatch"));
		} catch (NumberFormatException e) {
			throw new SSPInvalidDataOnDeviceException(RSCMessages
					.getMessage("Invalid Power Supply Mismatch value."));
		}
	}

	/**
	 * Gets the battery status.
	 *
	 * @return the battery status
	 */
	public int getBatteryStatus() 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPInvalidDataOnDeviceException {

		protocol_logger.logApiEvent("getBatteryStatus");
		try {
			// add a filter: if the value is closer to the next multiple of 10,
			// round it up to that multiple.
			int readBack = Integer.parseInt(getVariableAsString("rscBatteryStatus"));
			
			// Rounds up only when the fraction is .5 or more, and never rounds down. For example,
			// 47 gives 4.7, which becomes 50; 45 gives 4.5, which becomes 50; 44 gives 4.4 and
			// stays 44; 50 stays 50.
			float i = readBack / 10.0f;

			if (i < Math.round(i)) {
				readBack = Math.round(i) * 10;
			}
			return (readBack);
		} catch (NumberFormatException e) {
			throw new SSPInvalidDataOnDeviceException(RSCMessages
					.getMessage("Invalid Battery value."));
		}
	}

	/**
	 * Gets the battery low warn threshold.
	 *
	 * @return the battery low warn threshold
	 */
	public int getBatteryLowWarnThreshold() 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPInvalidDataOnDeviceException {

		protocol_logger.logApiEvent("getBatteryLowWarnThreshold");
		try {
			return Integer.parseInt(getVariableAsString("rscBatteryLowWarnThreshold"));
		} catch (NumberFormatException e) {
			throw new SSPInvalidDataOnDeviceException(RSCMessages
					.getMessage("Invalid Battery value."));
		}
	}

	/**
	 * Gets the battery low critical threshold.
	 *
	 * @return the battery low critical threshold
	 */
	public int getBatteryLowCriticalThreshold() 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPInvalidDataOnDeviceException {

		protocol_logger.logApiEvent("getBatteryLowCriticalThreshold");
		try {
			return Integer.parseInt(getVariableAsString("rscBatteryLowCriticalThreshold"));
		} catch (NumberFormatException e) {
			throw new SSPInvalidDataOnDeviceException(RSCMessages
					.getMessage("Invalid Battery value."));
		}
	}

	/**
	 * Gets the battery max value.
	 *
	 * @return the battery max value
	 */
	public int getBatteryMaxValue() 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPInvalidDataOnDeviceException {

		protocol_logger.logApiEvent("getBatteryMaxValue");
		try {
			return Integer.parseInt(getVariableAsString("rscBatteryMaxValue"));
		} catch (NumberFormatException e) {
			throw new SSPInvalidDataOnDeviceException(RSCMessages
					.getMessage("Invalid Battery value."));
		}
	}

	/**
	 * Gets the battery min value.
	 *
	 * @return the battery min value
	 */
	public int getBatteryMinValue() 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPInvalidDataOnDeviceException {

		protocol_logger.logApiEvent("getBatteryMinValue");
		try {
			return Integer.parseInt(getVariableAsString("rscBatteryMinValue"));
		} catch (NumberFormatException e) {
			throw new SSPInvalidDataOnDeviceException(RSCMessages
					.getMessage("Invalid Battery value."));
		}
	}

	/**
	 * Gets the battery test.
	 *
	 * @return the battery test
	 */
	public int getBatteryTest() 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPInvalidDataOnDeviceException {

		protocol_logger.logApiEvent("getBatteryTest");
		try {
			return Integer.parseInt(getVariableAsString("rscBatteryTest"));
		} catch (NumberFormatException e) {
			throw new SSPInvalidDataOnDeviceException(RSCMessages
					.getMessage("Invalid Battery value."));
		}
	}

	/**
	 * Start battery test.
	 *
	 * @param type the battery test type
	 */
	public void startBatteryTest(String type) 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPInvalidParameterException,
			SSPOperationNotPermittedException {

		protocol_logger.logApiEvent("startBatteryTest");
		// The test type arrives as a string but is written with the "I" tag, so it must be an
		// integer value in text form.
		setVariableWithString("rscBatteryTest", "I", type);
	}

	/* (non-Javadoc)
	 * @see com.sun.rsc.internal.ssp.SSPDeviceManager#getCustomerInfo()
	 */
	/**
	 * Gets the customer info.
	 *
	 * @return the customer info
	 */
	public String getCustomerInfo() 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPInvalidDataOnDeviceException {

		protocol_logger.logApiEvent("getCustomerInfo");

		return getVariableAsString("rscCustomerInfo");
	}

	/* (non-Javadoc)
	 * @see com.sun.rsc.internal.ssp.SSPDeviceManager#setCustomerInfo(java.lang.String)
	 */
	/**
	 * Sets the customer info.
	 *
	 * @param customerInfo the customer info
	 */
	public void setCustomerInfo(String customerInfo) 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPInvalidParameterException,
			SSPOperationNotPermittedException {

		protocol_logger.logApiEvent("setCustomerInfo");
		setVariableWithString("rscCustomerInfo", "S", customerInfo);
	}

	/* (non-Javadoc)
	 * @see com.sun.rsc.internal.ssp.SSPDeviceManager#getDateTime()
	 */
	/**
	 * Gets the date time.
	 *
	 * @return the date time
	 */
	public Calendar getDateTime() 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPInvalidDataOnDeviceException {

		Calendar cal = null;
		protocol_logger.logApiEvent("getDateTime");

		// Index 0 of rscTOD is read. setDateTime writes the same index.
		return getVariableAsCalendar("rscTOD", 0);
	}

	/* (non-Javadoc)
	 * @see com.sun.rsc.internal.ssp.SSPDeviceManager#setDateTime(java.util.Calendar)
	 */
	/**
	 * Sets the date time.
	 *
	 * @param date : a calendar object representing the new date
	 */
	public void setDateTime(Calendar date) 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPInvalidParameterException,
			SSPOperationNotPermittedException {

		protocol_logger.logApiEvent("setDateTime");
		// The same rscTOD index 0 is read by getDateTime.
		setVariableWithCalendar("rscTOD", 0, "S", date);
	}

	/* (non-Javadoc)
     * @see com.sun.rsc.internal.ssp.SSPDeviceManager#getVersionData()
	 */
	/**
	 * Gets the version data.
	 *
	 * @return the version data
	 */
	public SSPVersionData getVersionData() 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPInvalidDataOnDeviceException {

		protocol_logger.logApiEvent("getVersionData");

		int[] versions;
		SSPVersionData version_data;

		// The element indices below follow the order of the names in versionString. Reordering the
		// names changes which value reaches which SSPVersionData argument.
		if (getPlatformSupport(this).isVersionFirmwareMajorSupported()) {

			String[] versionString = { "rscVersionBootMajor",
					"rscVersionBootMinor", "rscVersionMainMajor",
					"rscVersionMainMinor", "rscVersionBootMicro",
					"rscVersionMainMicro", "rscVersionFirmwareMajor",
					"rscVersionFirmwareMinor", "rscVersionFirmwareMicro" };

			Vector ver = getVariablesAsString(versionString);

			// The size check guards the fixed indices 0 to 8. A short reply is reported as invalid
			// data instead of an index error.
			if (ver.size() != 9) {
				throw new SSPInvalidDataOnDeviceException(RSCMessages
						.getMessage("Invalid Version Information."));
			}

			versions = new int[ver.size()];

			// A single unparsable entry rejects the whole version set. No partial SSPVersionData
			// is ever returned.
			try {
				// Each cast assumes getVariablesAsString returns String elements.
				versions[0] = Integer.parseInt((String)ver.elementAt(0));
				versions[1] = Integer.parseInt((String)ver.elementAt(1));
				versions[2] = Integer.parseInt((String)ver.elementAt(2));
				versions[3] = Integer.parseInt((String)ver.elementAt(3));
				versions[4] = Integer.parseInt((String)ver.elementAt(4));
				versions[5] = Integer.parseInt((String)ver.elementAt(5));
				versions[6] = Integer.parseInt((String)ver.elementAt(6));
				versions[7] = Integer.parseInt((String)ver.elementAt(7));
				versions[8] = Integer.parseInt((String)ver.elementAt(8));
			} catch (NumberFormatException e) {
				throw new SSPInvalidDataOnDeviceException(RSCMessages
					.getMessage("Invalid Version value."));
			}

			version_data = new SSPVersionData(versions[0], versions[1],
					versions[2], versions[3], versions[4], versions[5],
					versions[6], versions[7], versions[8]);
		} else {
			// isVersionFirmwareMajorSupported() == false:
			// do not retrieve the micro and firmware versions.

			String[] versionString = { "rscVersionBootMajor",
					"rscVersionBootMinor", "rscVersionMainMajor",
					"rscVersionMainMinor" };

			Vector ver = getVariablesAsString(versionString);

			if (ver.size() != 4) {
				throw new SSPInvalidDataOnDeviceException(RSCMessages
						.getMessage("Invalid Version Information."));
			}

			versions = new int[ver.size()];

			try {
				// Only the boot and main major and minor values are present on this path.
				versions[0] = Integer.parseInt((String)ver.elementAt(0));
				versions[1] = Integer.parseInt((String)ver.elementAt(1));
				versions[2] = Integer.parseInt((String)ver.elementAt(2));
				versions[3] = Integer.parseInt((String)ver.elementAt(3));
			} catch (NumberFormatException e) {
				throw new SSPInvalidDataOnDeviceException(RSCMessages
					.getMessage("Invalid Version value."));
			}

			// Integer.MAX_VALUE, the same value as NOTIMPL, fills each field that was not read on
			// this platform.
			version_data = new SSPVersionData(versions[0], versions[1],
					versions[2], versions[3], Integer.MAX_VALUE, // bootMicro
					Integer.MAX_VALUE, // mainMicro
					Integer.MAX_VALUE, // firmwareMajor
					Integer.MAX_VALUE, // firmwareMinor
					Integer.MAX_VALUE); // firmwareMicro
		}

		return version_data;

	}

	/* (non-Javadoc)
	 * @see com.sun.rsc.internal.ssp.SSPDeviceManager#getFrontPanelLEDs()
	 */
	/**
	 * Gets the front panel LEDs.
	 *
	 * @return the front panel LEDs
	 */
	public SSPLEDStates getFrontPanelLEDs() 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPInvalidDataOnDeviceException {

		SSPLEDStates leds = null;
		protocol_logger.logApiEvent("getFrontPanelLEDs");

		// Slots: power, thermal, disk, PS, general, activity, thermal 2, OK-to-remove, left
		// attention, right attention; they are passed in the SSPLEDStates constructor's order.
		int values[] = new int[10];
		// A parse failure on any supported LED aborts the whole read. Unsupported LEDs are never
		// read, so they cannot fail.
		try {
			// Check to see if LED is supported; 2 marks an unsupported LED
			if (getPlatformSupport(this).isFrontPanelPowerLEDSupported()) {
				values[0] = Integer.parseInt(
						getVariableAsString("rscFrontPanelPowerLED"));
			} else {
				// 2 marks this LED as absent for SSPLEDStates; it is not a value read from the
				// device.
				values[0] = 2;
			}
	
			if (getPlatformSupport(this).isFrontPanelThermalLEDSupported()) {
				values[1] = Integer.parseInt(
						getVariableAsString("rscFrontPanelThermalLED"));
			} else {
				values[1] = 2;
			}
	
			if (getPlatformSupport(this).isFrontPanelDiskLEDSupported()) {
				values[2] = Integer.parseInt(
						getVariableAsString("rscFrontPaneldiskLED"));
			} else {
				values[2] = 2;
			}
	
			if (getPlatformSupport(this).isFrontPanelPSLEDSupported()) {
				values[3] = Integer.parseInt(
						getVariableAsString("rscFrontPanelPSLED"));
			} else {
				values[3] = 2;
			}
	
			if (getPlatformSupport(this).isFrontPanelGeneralLEDSupported()) {
				values[4] = Integer.parseInt(
						getVariableAsString("rscFrontPanelGeneralLED"));
			} else {
				values[4] = 2;
			}
	
			if (getPlatformSupport(this).isFrontPanelActivityLEDSupported()) {
				values[5] = Integer.parseInt(
						getVariableAsString("rscFrontPanelActivityLED"));
			} else {
				values[5] = 2;
			}
	
			if (getPlatformSupport(this).isFrontPanelThermalLED2Supported()) {
				values[6] = Integer.parseInt(
						getVariableAsString("rscFrontPanelThermalLED2"));
			} else {
				values[6] = 2;
			}
	
			if (getPlatformSupport(this).isFrontPanelOkToRemoveLEDSupported()) {
				values[7] = Integer.parseInt(
						getVariableAsString("rscFrontPanelOkToRemoveLED"));
			} else {
				values[7] = 2;
			}
	
			if (getPlatformSupport(this).isFrontPanelLeftSideAttentionLEDSupported()) {
				values[8] = Integer.parseInt(
					getVariableAsString("rscFrontPanelLeftSideAttentionLED"));
			} else {
				values[8] = 2;
			}
	
			if (getPlatformSupport(this).isFrontPanelRightSideAttentionLEDSupported()) {
				values[9] = Integer.parseInt(
					getVariableAsString("rscFrontPanelRightSideAttentionLED"));
			} else {
				values[9] = 2;
			}
		} catch (NumberFormatException e) {
			throw new SSPInvalidDataOnDeviceException(
					RSCMessages.getMessage("Invalid Front Panel LED value."));
		}

		leds = new SSPLEDStates(values[0], values[1], values[2], values[3],
				values[4], values[5], values[8], values[9], values[7], values[6]);
		return leds;
	}

	/* (non-Javadoc)
	 * @see com.sun.rsc.internal.ssp.SSPDeviceManager#getLocatorLED()
	 */
	/**
	 * Gets the locator LED.
	 *
	 * @return the locator LED
	 */
	public boolean getLocatorLED() 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPInvalidDataOnDeviceException {

		// Returns false for both an unsupported LED and an LED that is off, so callers cannot tell
		// these apart. The API event is logged only when the LED is supported.
		if (bpSupport.isLocatorLEDSupported()) {
			protocol_logger.logApiEvent("getLocatorLED");

			boolean locator_status;

			String i = getVariableAsString("rscLocatorLED");
			// Only "1" means on. Any other reply, including "2", reads as off.
			if (i.equals("1")) {
				locator_status = true;
			} else {
				locator_status = false;
			}
			return (locator_status);
		} else {
			return (false);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.sun.rsc.internal.ssp.SSPDeviceManager#setLocatorLED(boolean)
	 */
	public void setLocatorLED(boolean locator_status) 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPOperationNotPermittedException {

		// The device encodes true as "1" and false as "2", not "0".
		String locator_tmp = "2";

		protocol_logger.logApiEvent("setLocatorLED");

		if (locator_status) {
			locator_tmp = "1";
		} else {
			locator_tmp = "2";
		}

		// The event is logged above even when the LED is unsupported. In that case the call
		// returns without touching the device and raises no error.
		if (bpSupport.isLocatorLEDSupported()) {
			setVariableWithString("rscLocatorLED", "I", locator_tmp);
		}
	}

	/* (non-Javadoc)
	 * @see com.sun.rsc.internal.ssp.SSPDeviceManager#isTpeLinkTestActive()
	 */
	/**
	 * Checks if is tPE link test active.
	 *
	 * @return true, if is tPE link test active
	 */
	public boolean isTpeLinkTestActive() 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPInvalidDataOnDeviceException {

		// Returns false, without logging, when link tests are unsupported.
		if (bpSupport.isTpeLinkTestSupported()) {
			protocol_logger.logApiEvent("isTPELinkTestActive");

			boolean link_status;

			String i = getVariableAsString("rscTpeLinkTest");
			if (i.equals("1")) {
				link_status = true;
			} else {
				link_status = false;
			}
			return (link_status);
		} else {
			return (false);
		}
	}

	/* (non-Javadoc)
	 * @see com.sun.rsc.internal.ssp.SSPDeviceManager#setTpeLinkTestActive(boolean)
	 */
	/**
	 * Set the tPE link test active.
	 *
	 * @param val the new tPE link test active
	 */
	public void setTpeLinkTestActive(boolean val) 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPOperationNotPermittedException {

		String tmp = "2"; // 2 is false, 1 is true

		protocol_logger.logApiEvent("setTPELinkTestActive");

		if (val) {
			tmp = "1";
		} else {
			tmp = "2";
		}

		// The requested state is dropped without an error when link tests are unsupported.
		if (bpSupport.isTpeLinkTestSupported()) {
			setVariableWithString("rscTpeLinkTest", "I", tmp);
		}
	}

	/**
	 * inquire whether the link test is active.
	 * 
	 * @return true (link test already running) or false
	 */
	public boolean isActiveTpeLinkTestActive() 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPInvalidDataOnDeviceException {

		// This reads rscActiveTpeLinkTest, a different variable from the one isTpeLinkTestActive
		// reads.
		if (bpSupport.isTpeLinkTestSupported()) {
			protocol_logger.logApiEvent("isActiveTPELinkTestActive");

			boolean test_status;

			String i = getVariableAsString("rscActiveTpeLinkTest");
			if (i.equals("1")) {
				test_status = true;
			} else {
				test_status = false;
			}
			return (test_status);
		} else {
			return (false);
		}
	}

	/**
	 * Checks if is pager serial verbose active.
	 *
	 * @return true, if is pager serial verbose active
	 */
	public boolean isPagerVerboseActive() 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPInvalidDataOnDeviceException {

		// Returns false, without logging, when verbose paging is unsupported.
		if (bpSupport.isSerialPagerVerboseSupported()) {
			protocol_logger.logApiEvent("isPagerVerboseActive");

			boolean verbose_status;

			String i = getVariableAsString("rscSerialPagerVerbose");
			if (i.equals("1")) {
				verbose_status = true;
			} else {
				verbose_status = false;
			}
			return (verbose_status);
		} else {
			return (false);
		}
	}

	/**
	 * Sets the pager verbose active.
	 *
	 * @param val the new pager verbose active
	 */
	public void setPagerVerboseActive(boolean val) 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPOperationNotPermittedException {

		String tmp = "2";

		protocol_logger.logApiEvent("setPagerVerboseActive");

		if (val) {
			tmp = "1";
		} else {
			tmp = "2";
		}

		// The value is dropped without an error when verbose paging is unsupported.
		if (bpSupport.isSerialPagerVerboseSupported()) {
			setVariableWithString("rscSerialPagerVerbose", "I", tmp);
		}
	}

	/**
	 * Checks if is paging active.
	 *
	 * @return true, if is paging active
	 */
	public boolean isPagingActive() 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPInvalidDataOnDeviceException {

		// Unlike the other flag getters, this one checks no platform support before reading.
		protocol_logger.logApiEvent("isPagingActive");

		boolean pg_status;

		String i = getVariableAsString("rscGlobalPageFlag");
		if (i.equals("1")) {
			pg_status = true;
		} else {
			pg_status = false;
		}
		return (pg_status);
	}

	/**
	 * Sets the paging active.
	 *
	 * @param val the new paging active
	 */
	public void setPagingActive(boolean val) 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPOperationNotPermittedException {

		String tmp = "2";

		protocol_logger.logApiEvent("setPagingActive");

		if (val) {
			tmp = "1";
		} else {
			tmp = "2";
		}

		// This is written regardless of platform support, so an unsupported device reports the
		// failure through the thrown exceptions.
		setVariableWithString("rscGlobalPageFlag", "I", tmp);
	}

	/**
	 * Gets the primary pager number.
	 *
	 * @return the primary pager number
	 */
	public String getPrimaryPagerNumber() 
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException, 
			SSPInvalidDataOnDeviceException {

		protocol_logger.logApiEvent("getPrimaryPagerNumber");

		// The pager configuration is returned exactly as the device reports it, with no parsing or
		// validation.
		return (getVariableAsString("rscSerialPagerOneConfig"));
	}

/**
 * Maps each device-manager property onto one named device variable, read through
 * getVariableAsString and written through setVariableWithString. Primary pager settings use the
 * "rscSerialPagerOne…" variables and backup settings use "rscSerialPagerTwo…". Enum-valued
 * settings travel as decimal text and are matched back to constants on read. Free-text settings
 * travel unchanged.
 */

    /** Set Primary Paging Terminal Phone Number
     *
     *  @param number The Phone number to be set as primary Pager Number
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid Phone Number
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see #getBackupPagerNumber
     *  @see #getPrimaryPagerNumber
     *  @see #setBackupPagerNumber
     *  @see #setPrimaryPagerNumber
     */
    public void setPrimaryPagerNumber ( String number )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        // The API event is logged before the device write, so an attempt is recorded even when the
        // write then throws. No format check is done on the number in this class, and it is sent
        // as-is with the "S" tag.
        protocol_logger.logApiEvent ( "setPrimaryPagerNumber" );
        // The primary pager uses the "One" variables and the backup pager the "Two" ones. Getters
        // and setters for one property must name the same variable for values to round-trip.
        setVariableWithString ( "rscSerialPagerOneConfig", "S", number );
    }

    /** Get Back-up Pager Number
     *
     *  @return Back-up Pager Number
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see #getBackupPagerNumber
     *  @see #getPrimaryPagerNumber
     *  @see #setBackupPagerNumber
     *  @see #setPrimaryPagerNumber
     */
    public String getBackupPagerNumber ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        protocol_logger.logApiEvent ( "getBackupPagerNumber" );
        // The device text is returned unparsed and unchecked, so an empty or unusual value comes
        // back unchanged.
        return getVariableAsString ( "rscSerialPagerTwoConfig" );
    }

    /** Set Backup Paging Terminal Phone Number
     *
     *  @param number The Phone number to be set as Backup Pager Number
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid Phone Number
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see #getBackupPagerNumber
     *  @see #getPrimaryPagerNumber
     *  @see #setBackupPagerNumber
     *  @see #setPrimaryPagerNumber
     */
    public void setBackupPagerNumber ( String number )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setBackupPagerNumber" );
        // Same "S" encoding as the primary number, written to the "Two" variable.
        setVariableWithString ( "rscSerialPagerTwoConfig", "S", number );
    }

     /** Get Primary Pager Baud Rate
     *
     *  @return SSPPagerBaudRate Baud Rate of the Primary Pager as
     *      defined in the class SSPPagerBaudRate
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see SSPPagerBaudRate
     *  @see #getPrimaryPagerBaudRate
     *  @see #getBackupPagerBaudRate
     *  @see #setPrimaryPagerBaudRate
     *  @see #setBackupPagerBaudRate
     */
    public SSPPagerBaudRate getPrimaryPagerBaudRate ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        int value;
        Enumeration e;
        SSPPagerBaudRate baud_rate = null;
        boolean found = false;
        protocol_logger.logApiEvent ( "getPrimaryPagerBaudRate" );
        String data = getVariableAsString(
                            "rscSerialPagerOneBaud" );
        try {
            // Integer.parseInt accepts only an optional sign followed by decimal digits. "9600"
            // parses, while null, "", " 9600", "9600\n" and out-of-int-range text such as
            // "99999999999" all throw NumberFormatException. That exception is rethrown as
            // SSPInvalidDataOnDeviceException carrying the parser's message.
            value = Integer.parseInt ( data );
        } catch ( NumberFormatException excep ) {
            // The parser's message becomes the exception message, so callers see text like For
            // input string: "abc" rather than a localized message.
            throw new SSPInvalidDataOnDeviceException ( excep.getMessage() );
        }

        e = SSPPagerBaudRate.enumerate();
        while ( !found && e.hasMoreElements() ) {
            // The loop stops at the first constant whose value matches. If two constants shared a
            // value, the one enumerated first would be returned.
            baud_rate = (SSPPagerBaudRate) e.nextElement();
            if ( baud_rate.getValue() == value )
                found = true;
        }

        // Without this check the method would return the last constant enumerated rather than
        // null, because baud_rate keeps whatever the loop saw last. For example, device text
        // "12345" that matches no constant runs the loop to the end and leaves baud_rate on the
        // final constant.
        if ( !found ) {
            throw new SSPInvalidDataOnDeviceException (
                            RSCMessages.getMessage ( "Invalid Baud Rate." ) );
        }

        // This is reached only with found set, so baud_rate is the matched constant and never null
        // here.
        return baud_rate;
    }

    /** Set Primary Pager Baud Rate
     *
     *  @param baudRate Baud Rate for the Primary Pager as defined in
     *      the class SSPPagerBaudRate
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see SSPPagerBaudRate
     *  @see #getPrimaryPagerBaudRate
     *  @see #getBackupPagerBaudRate
     *  @see #setPrimaryPagerBaudRate
     *  @see #setBackupPagerBaudRate
     */
    public void setPrimaryPagerBaudRate ( SSPPagerBaudRate baudRate )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setPrimaryPagerBaudRate" );
        // The constant is stored as the decimal text of its numeric value, so a constant with
        // value 9600 is written as "9600". getPrimaryPagerBaudRate parses that text back and
        // matches it against SSPPagerBaudRate.enumerate(), so getValue() must stay unique and
        // unchanged for the value to round-trip. A null baudRate throws NullPointerException here,
        // after the API event has already been logged.
        setVariableWithString ( "rscSerialPagerOneBaud", "I",
                                 ( new Integer ( baudRate.getValue() ) ).
                                 toString() );
    }

    /** Get Back-up Pager Baud Rate
     *
     *  @return Baud Rate of the Backup Pager as defined in the class
     *      SSPPagerBaudRate
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see SSPPagerBaudRate
     *  @see #getPrimaryPagerBaudRate
     *  @see #getBackupPagerBaudRate
     *  @see #setPrimaryPagerBaudRate
     *  @see #setBackupPagerBaudRate
     */
    public SSPPagerBaudRate getBackupPagerBaudRate ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        int value;
        Enumeration e;
        SSPPagerBaudRate baud_rate = null;
        boolean found = false;
    
        protocol_logger.logApiEvent ( "getBackupPagerBaudRate" );
        // Same parse-then-match rules as getPrimaryPagerBaudRate, applied to the backup pager's
        // variable.
        String data = getVariableAsString(
                            "rscSerialPagerTwoBaud" );
        try {
            // A value that is null, empty, padded or beyond int range throws NumberFormatException
            // and is reported as invalid device data.
            value = Integer.parseInt ( data );
        } catch ( NumberFormatException excep ) {
            throw new SSPInvalidDataOnDeviceException ( excep.getMessage() );
        }

        e = SSPPagerBaudRate.enumerate();
        while ( !found && e.hasMoreElements() ) {
            baud_rate = (SSPPagerBaudRate) e.nextElement();
            if ( baud_rate.getValue() == value )
                found = true;
            }

        // As in the primary getter, the flag keeps a non-matching last constant from being
        // returned.
        if ( !found ) {
            throw new SSPInvalidDataOnDeviceException (
                            RSCMessages.getMessage ( "Invalid Baud Rate." ) );
        }

        return baud_rate;
    }

    /** Set Back-up Pager Baud Rate
     *
     *  @param baudRate Baud Rate to be set for the Backup Pager as
     *      defined in the class SSPPagerBaudRate
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see SSPPagerBaudRate
     *  @see #getPrimaryPagerBaudRate
     *  @see #getBackupPagerBaudRate
     *  @see #setPrimaryPagerBaudRate
     *  @see #setBackupPagerBaudRate
     */
    public void setBackupPagerBaudRate ( SSPPagerBaudRate baudRate )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setBackupPagerBaudRate" );
        // The constant is written as its decimal value text, which getBackupPagerBaudRate parses
        // back. A null baudRate fails here after logging.
        setVariableWithString ( "rscSerialPagerTwoBaud", "I",
                                ( new Integer ( baudRate.getValue() ) ).
                                toString() );
    }

    /** Get Primary Pager Parity Setting
     *
     *  @return Parity Setting for the Primary Pager as
     *      defined in the class SSPParity
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see SSPParity
     *  @see #getPrimaryPagerParity
     *  @see #getBackupPagerParity
     *  @see #setPrimaryPagerParity
     *  @see #setBackupPagerParity
     */
    public SSPParity getPrimaryPagerParity ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        int value;
        Enumeration e;
        SSPParity parity = null;
        boolean found = false;

        protocol_logger.logApiEvent ( "getPrimaryPagerParity" );
        String data = getVariableAsString(
                            "rscSerialPagerOneParity" );
        try {
            value = Integer.parseInt ( data );
        } catch ( NumberFormatException excep ) {
            throw new SSPInvalidDataOnDeviceException ( excep.getMessage() );
        }

        // Parity is matched only against the constants from SSPParity.enumeratePager(), not a
        // general enumeration. A number that matches none of them is rejected as invalid device
        // data.
        for ( e = SSPParity.enumeratePager(); !found && e.hasMoreElements(); ) {
            parity = (SSPParity) e.nextElement();
            if ( parity.getValue() == value )
                found = true;
        }

        if ( !found ) {
            throw new SSPInvalidDataOnDeviceException (
                            RSCMessages.getMessage ( "Invalid Parity." ) );
        }

        return parity;
    }

    /** Set Primary Pager Parity Setting
     *
     *  @param parity Parity Setting to be used for the Primary Pager,
     *      as defined in the class SSPParity
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see SSPParity
     *  @see #getPrimaryPagerParity
     *  @see #getBackupPagerParity
     *  @see #setPrimaryPagerParity
     *  @see #setBackupPagerParity
     */
    public void setPrimaryPagerParity ( SSPParity parity )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setPrimaryPagerParity" );
        // The parity value is written as decimal text. getPrimaryPagerParity accepts it back only
        // if the constant is among SSPParity.enumeratePager().
        setVariableWithString ( "rscSerialPagerOneParity", "I",
                                ( new Integer ( parity.getValue() ) ).
                                toString() );
    }

    /** Get Back-up Pager Parity Setting
     *
     *  @return Parity Setting for the Back-up Pager as defined in the
     *      class SSPParity
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see SSPParity
     *  @see #getPrimaryPagerParity
     *  @see #getBackupPagerParity
     *  @see #setPrimaryPagerParity
     *  @see #setBackupPagerParity
     */
    public SSPParity getBackupPagerParity ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        int value;
        Enumeration e;
        SSPParity parity = null;
        boolean found = false;

        protocol_logger.logApiEvent ( "getBackupPagerParity" );
        String data = getVariableAsString(
                            "rscSerialPagerTwoParity" );

        try {
            // The parse rules are the same as for the other integer-coded settings. Any
            // non-decimal text ends in SSPInvalidDataOnDeviceException.
            value = Integer.parseInt ( data );
        } catch ( NumberFormatException excep ) {
            throw new SSPInvalidDataOnDeviceException ( excep.getMessage() );
        }

        // Only pager parity constants are searched, the same set as for the primary pager.
        for ( e = SSPParity.enumeratePager(); !found && e.hasMoreElements(); ) {
            parity = (SSPParity) e.nextElement();
            if ( parity.getValue() == value )
                found = true;
        }

        if ( !found ) {
            throw new SSPInvalidDataOnDeviceException (
                            RSCMessages.getMessage ( "Invalid Parity." ) );
        }

        return parity;
    }

    /** Set Back-up Pager Parity Setting
     *
     *  @param parity Parity Setting to be used for the Back-up Pager,
     *      as defined in the class SSPParity
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see SSPParity
     *  @see #getPrimaryPagerParity
     *  @see #getBackupPagerParity
     *  @see #setPrimaryPagerParity
     *  @see #setBackupPagerParity
     */
    public void setBackupPagerParity ( SSPParity parity )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setBackupPagerParity" );
        // Writing a parity constant outside enumeratePager() would be stored, but
        // getBackupPagerParity would then reject it on read.
        setVariableWithString ( "rscSerialPagerTwoParity", "I",
                                ( new Integer ( parity.getValue() ) ).
                                toString() );
    }

    /** Get Primary Pager StopBits Setting
     *
     *  @return Stop Bits Setting for the Primary Pager as defined in
     *      the class SSPStopBits
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see SSPStopBits
     *  @see #getPrimaryPagerStopBits
     *  @see #getBackupPagerStopBits
     *  @see #setPrimaryPagerStopBits
     *  @see #setBackupPagerStopBits
     */
    public SSPStopBits getPrimaryPagerStopBits ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        int value;
        Enumeration e;
        SSPStopBits stop_bits = null;
        boolean found = false;

        protocol_logger.logApiEvent ( "getPrimaryPagerStopBits" );
        String data = getVariableAsString(
                            "rscSerialPagerOneStop" );
        try {
            value = Integer.parseInt ( data );
        } catch ( NumberFormatException excep ) {
            throw new SSPInvalidDataOnDeviceException ( excep.getMessage() );
        }

        // Stop bits are matched only against SSPStopBits.enumeratePager(), the same set that the
        // setter's values must come from for a later read to succeed.
        for ( e = SSPStopBits.enumeratePager(); !found && e.hasMoreElements(); ) {
            stop_bits = (SSPStopBits) e.nextElement();
            if ( stop_bits.getValue() == value )
                found = true;
        }

        if ( !found ) {
            throw new SSPInvalidDataOnDeviceException (
                            RSCMessages.getMessage ( "Invalid Stop Bits." ) );
        }

        return stop_bits;
    }

    /** Set Primary Pager StopBits Setting
     *
     *  @param stopBits Stop Bits Setting to be used for the Primary
     *      Pager, as defined in the class SSPStopBits
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see SSPStopBits
     *  @see #getPrimaryPagerStopBits
     *  @see #getBackupPagerStopBits
     *  @see #setPrimaryPagerStopBits
     *  @see #setBackupPagerStopBits
     */
    public void setPrimaryPagerStopBits ( SSPStopBits stopBits )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setPrimaryPagerStopBits" );
        // Stop bits are written as decimal text. A null stopBits throws NullPointerException after
        // the event is logged.
        setVariableWithString ( "rscSerialPagerOneStop", "I",
                                ( new Integer ( stopBits.getValue() ) ).
                                toString() );
    }

    /** Get Back-up Pager StopBits Setting
     *
     *  @return Stop Bits Setting for the Back-up Pager as defined in
     *      the class SSPStopBits
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see SSPStopBits
     *  @see #getPrimaryPagerStopBits
     *  @see #getBackupPagerStopBits
     *  @see #setPrimaryPagerStopBits
     *  @see #setBackupPagerStopBits
     */
    public SSPStopBits getBackupPagerStopBits ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        int value;
        Enumeration e;
        SSPStopBits stop_bits = null;
        boolean found = false;

        protocol_logger.logApiEvent ( "getBackupPagerStopBits" );
        String data = getVariableAsString(
                            "rscSerialPagerTwoStop" );

        try {
            value = Integer.parseInt ( data );
        } catch ( NumberFormatException excep ) {
            throw new SSPInvalidDataOnDeviceException ( excep.getMessage() );
        }

        // The lookup is limited to SSPStopBits.enumeratePager(), matching the primary-pager
        // getter.
        for ( e = SSPStopBits.enumeratePager(); !found && e.hasMoreElements(); ) {
            stop_bits = (SSPStopBits) e.nextElement();
            if ( stop_bits.getValue() == value )
                found = true;
        }

        if ( !found ) {
            throw new SSPInvalidDataOnDeviceException (
                            RSCMessages.getMessage ( "Invalid Stop Bits." ) );
        }

        return stop_bits;
    }

    /** Set Back-up Pager StopBits Setting
     *
     *  @param stopBits Stop Bits Setting to be used for the Back-up
     *      Pager, as defined in the class SSPStopBits
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see SSPStopBits
     *  @see #getPrimaryPagerStopBits
     *  @see #getBackupPagerStopBits
     *  @see #setPrimaryPagerStopBits
     *  @see #setBackupPagerStopBits
     */
    public void setBackupPagerStopBits ( SSPStopBits stopBits )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setBackupPagerStopBits" );
        // The value round-trips only if getValue() stays the same for the constant.
        setVariableWithString ( "rscSerialPagerTwoStop", "I",
                                ( new Integer ( stopBits.getValue() ) ).
                                toString() );
    }

    /** Get Primary Pager DataBits Setting
     *
     *  @return Data Bits Setting for the Primary Pager as defined in
     *      the class SSPDataBits
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see SSPDataBits
     *  @see #getPrimaryPagerDataBits
     *  @see #getBackupPagerDataBits
     *  @see #setPrimaryPagerDataBits
     *  @see #setBackupPagerDataBits
     */
    public SSPDataBits getPrimaryPagerDataBits ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        int value;
        Enumeration e;
        SSPDataBits data_bits = null;
        boolean found = false;

        protocol_logger.logApiEvent ( "getPrimaryPagerDataBits" );
        String data = getVariableAsString(
                            "rscSerialPagerOneData" );
        try {
            value = Integer.parseInt ( data );
        } catch ( NumberFormatException excep ) {
            throw new SSPInvalidDataOnDeviceException ( excep.getMessage() );
        }

        // Data bits are matched only against SSPDataBits.enumeratePager(). A stored number outside
        // that enumeration makes this getter throw.
        for ( e = SSPDataBits.enumeratePager(); !found && e.hasMoreElements(); ) {
            data_bits = (SSPDataBits) e.nextElement();
            if ( data_bits.getValue() == value )
                found = true;
        }

        if ( !found ) {
            throw new SSPInvalidDataOnDeviceException (
                            RSCMessages.getMessage ( "Invalid Data Bits." ) );
        }

        return data_bits;
    }

    /** Set Primary Pager DataBits Setting
     *
     *  @param dataBits Data Bits Setting to be used for the Primary
     *      Pager, as defined in the class SSPDataBits
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see SSPDataBits
     *  @see #getPrimaryPagerDataBits
     *  @see #getBackupPagerDataBits
     *  @see #setPrimaryPagerDataBits
     *  @see #setBackupPagerDataBits
     */
    public void setPrimaryPagerDataBits ( SSPDataBits dataBits )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setPrimaryPagerDataBits" );
        // Data bits are written as decimal text and read back through
        // SSPDataBits.enumeratePager().
        setVariableWithString ( "rscSerialPagerOneData", "I",
                                ( new Integer ( dataBits.getValue() ) ).
                                toString() );
    }

    /** Get Back-up Pager DataBits Setting
     *
     *  @return Data Bits Setting for the Back-up Pager as defined in
     *      the class SSPDataBits
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see SSPDataBits
     *  @see #getPrimaryPagerDataBits
     *  @see #getBackupPagerDataBits
     *  @see #setPrimaryPagerDataBits
     *  @see #setBackupPagerDataBits
     */
    public SSPDataBits getBackupPagerDataBits ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        int value;
        Enumeration e;
        SSPDataBits data_bits = null;
        boolean found = false;

        protocol_logger.logApiEvent ( "getBackupPagerDataBits" );
        String data = getVariableAsString(
                            "rscSerialPagerTwoData" );

        try {
            value = Integer.parseInt ( data );
        } catch ( NumberFormatException excep ) {
            throw new SSPInvalidDataOnDeviceException ( excep.getMessage() );
        }

        // The lookup is limited to the pager data-bit constants. The first match wins.
        for ( e = SSPDataBits.enumeratePager(); !found && e.hasMoreElements(); ) {
            data_bits = (SSPDataBits) e.nextElement();
            if ( data_bits.getValue() == value )
                found = true;
        }

        if ( !found ) {
            throw new SSPInvalidDataOnDeviceException (
                            RSCMessages.getMessage ( "Invalid Data Bits." ) );
        }

        return data_bits;
    }

    /** Set Back-up Pager DataBits Setting
     *
     *  @param dataBits Data Bits Setting to be used for the Back-up
     *      Pager, as defined in the class SSPDataBits
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see SSPDataBits
     *  @see #getPrimaryPagerDataBits
     *  @see #getBackupPagerDataBits
     *  @see #setPrimaryPagerDataBits
     *  @see #setBackupPagerDataBits
     */
    public void setBackupPagerDataBits ( SSPDataBits dataBits )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setBackupPagerDataBits" );
        // A null dataBits throws NullPointerException after the API event has been logged.
        setVariableWithString ( "rscSerialPagerTwoData", "I",
                                ( new Integer ( dataBits.getValue() ) ).
                                toString() );
    }

    /** Get Primary Pager Initialization String
     *
     *  @return Initialization String for the Primary Pager
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see #getPrimaryPagerInitString
     *  @see #getBackupPagerInitString
     *  @see #setPrimaryPagerInitString
     *  @see #setBackupPagerInitString
     */
    public String getPrimaryPagerInitString ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        protocol_logger.logApiEvent ( "getPrimaryPagerInitString" );
        // The init string is returned exactly as stored, with no parsing or validation.
        return getVariableAsString ( "rscSerialPagerOneInit" );
    }

    /** Set Primary Pager Initialization String
     *
     *  @param pagerInitString Initialization String to be set on the
     *      Primary Pager
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see #getPrimaryPagerInitString
     *  @see #getBackupPagerInitString
     *  @see #setPrimaryPagerInitString
     *  @see #setBackupPagerInitString
     */
    public void setPrimaryPagerInitString ( String pagerInitString )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setPrimaryPagerInitString" );
        // The init string is sent unchanged with the "S" tag. Nothing in this class checks its
        // content or length.
        setVariableWithString ( "rscSerialPagerOneInit", "S",
                                pagerInitString );
    }

    /** Get Back-up Pager Initialization String
     *
     *  @return Initialization String for the Back-up Pager
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see #getPrimaryPagerInitString
     *  @see #getBackupPagerInitString
     *  @see #setPrimaryPagerInitString
     *  @see #setBackupPagerInitString
     */
    public String getBackupPagerInitString ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        protocol_logger.logApiEvent ( "getBackupPagerInitString" );
        // The backup init string is read from the "Two" variable and returned unchanged.
        return getVariableAsString ( "rscSerialPagerTwoInit" );
    }

    /** Set Backup Pager Initialization String
     *
     *  @param pagerInitString Initialization String to be set on the
     *      Back-up Pager
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see #getPrimaryPagerInitString
     *  @see #getBackupPagerInitString
     *  @see #setPrimaryPagerInitString
     *  @see #setBackupPagerInitString
     */
    public void setBackupPagerInitString ( String pagerInitString )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setBackupPagerInitString" );
        // The backup init string is written unchanged with the "S" tag.
        setVariableWithString ( "rscSerialPagerTwoInit", "S",
                                pagerInitString );
    }

    /** Get Primary Pager Password
     *
     *  @return Password to be used for the Primary Pager
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see #getPrimaryPagerPassword
     *  @see #getBackupPagerPassword
     *  @see #setPrimaryPagerPassword
     *  @see #setBackupPagerPassword
     */
    public String getPrimaryPagerPassword ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        protocol_logger.logApiEvent ( "getPrimaryPagerPassword" );
        // The password is returned exactly as the device reports it.
        return getVariableAsString ( "rscSerialPagerOnePassword" );
    }

    /** Set Primary Pager Password
     *
     *  @param pagerPassword Password to be set on the Primary Pager
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see #getPrimaryPagerPassword
     *  @see #getBackupPagerPassword
     *  @see #setPrimaryPagerPassword
     *  @see #setBackupPagerPassword
     */
    public void setPrimaryPagerPassword ( String pagerPassword )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setPrimaryPagerPassword" );
        // The password is written unchanged with the "S" tag, like the other free-text pager
        // settings.
        setVariableWithString ( "rscSerialPagerOnePassword", "S",
                                pagerPassword );
    }

    /** Get Back-up Pager Password
     *
     *  @return Password to be used for the Back-up Pager
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see #getPrimaryPagerPassword
     *  @see #getBackupPagerPassword
     *  @see #setPrimaryPagerPassword
     *  @see #setBackupPagerPassword
     */
    public String getBackupPagerPassword ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        protocol_logger.logApiEvent ( "getBackupPagerPassword" );
   
        // The backup password is read from the "Two" variable and returned unchanged.
        return getVariableAsString ( "rscSerialPagerTwoPassword" );
    }

    /** Set Backup Pager Password
     *
     *  @param pagerPassword Password to be set on the Back-up Pager
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see #getPrimaryPagerPassword
     *  @see #getBackupPagerPassword
     *  @see #setPrimaryPagerPassword
     *  @see #setBackupPagerPassword
     */
    public void setBackupPagerPassword ( String pagerPassword )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setBackupPagerPassword" );
        // The backup password is written unchanged with the "S" tag.
        setVariableWithString ( "rscSerialPagerTwoPassword", "S",
                                pagerPassword );
    }

    /** Is Email Active
     *
     *  @return {@code true} if email is Active
     *      {@code false} if email is not active
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see #isEmailActive
     *  @see #setEmailActive
     */
    public boolean isEmailActive ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        // This stays false unless the device text equals "1" exactly.
        boolean value = false;
        protocol_logger.logApiEvent ( "isEmailActive" );

        String data = getVariableAsString ( 
                             "rscGlobalEmailFlag" );
        // Only the exact text "1" counts as active. "2", "0", "", " 1" and any other text read as
        // inactive, rather than raising SSPInvalidDataOnDeviceException as the enum getters do.
        if ( data.equals ( "1" ) ) {
            value = true;
        }
        return value;
    }

    /** Set Email as Active
     *
     *  @param active {@code true} to set email to active
     *      {@code false} to deactivate email
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see #isEmailActive
     *  @see #setEmailActive
     */
    public void setEmailActive ( boolean active )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPOperationNotPermittedException {
        // "1" enables email, "2" disables it
        String data = "2";
        // The event is logged before the device write, so it is recorded even when the write
        // throws.
        protocol_logger.logApiEvent ( "setEmailActive" );

        if ( active ) {
            data = "1";
        }

        // The flag is written with the "I" tag as decimal text. isEmailActive compares against "1"
        // only, so false, written as "2", reads back as false.
        setVariableWithString ( "rscGlobalEmailFlag", "I",
                                data );
    }

    /** Get Email Address
     *
     *  @return Email address to be used for identifying the transmitter
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see #getEmailAddress
     *  @see #setEmailAddress
     */
    public String getEmailAddress ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        protocol_logger.logApiEvent ( "getEmailAddress" );
        // The address is returned unchanged. This class does not check its format.
        return getVariableAsString ( "rscEmailAddress" );
    }

    /** Set Email Address
     *
     *  @param emailAddress Email Address to be used 
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see #getEmailAddress
     *  @see #setEmailAddress
     */
    public void setEmailAddress ( String emailAddress )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setEmailAddress" );
        // The address is sent with the "S" tag and passed through unchanged.
        setVariableWithString ( "rscEmailAddress",
                "S", emailAddress );
    }

    /** Get Primary SMTP host name
     *
     *  @return Primary SMTP Host Name
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see #getPrimarySMTPHost
     *  @see #getBackupSMTPHost
     *  @see #setPrimarySMTPHost
     *  @see #setBackupSMTPHost
     */
    public String getPrimarySMTPHost ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        protocol_logger.logApiEvent ( "getPrimarySMTPHost" );
        // The stored text is returned without parsing. Both the setter and the getter for the
        // primary host use "rscSMTPAddress".
        return getVariableAsString (
            "rscSMTPAddress" );
    }

    /** Set primary SMTP host IP address
     *
     *  @param hostName IP Address of the primary Host as a String
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see #getPrimarySMTPHost
     *  @see #getBackupSMTPHost
     *  @see #setPrimarySMTPHost
     *  @see #setBackupSMTPHost
     */
    public void setPrimarySMTPHost ( String hostName )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setPrimarySMTPHost" );
        
        // The host is written with the "IP" tag, not the "S" tag used for pager and email strings.
        // The value is passed through unchanged.
        setVariableWithString ( 
            "rscSMTPAddress",
            "IP", hostName );
    }

    /** Get backup SMTP host name
     *
     *  @return Backup SMTP Host Name
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see #getPrimarySMTPHost
     *  @see #getBackupSMTPHost
     *  @see #setPrimarySMTPHost
     *  @see #setBackupSMTPHost
     */
    public String getBackupSMTPHost ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        protocol_logger.logApiEvent ( "getBackupSMTPHost" );
        // The backup host is read from "rscSMTPAddressBackup" and returned as stored text.
        return getVariableAsString (
            "rscSMTPAddressBackup" );
    }

    /** Set backup SMTP host IP address
     *
     *  @param hostName IP Address of the backup Host as a String
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see #getPrimarySMTPHost
     *  @see #getBackupSMTPHost
     *  @see #setPrimarySMTPHost
     *  @see #setBackupSMTPHost
     */
    public void setBackupSMTPHost ( String hostName )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setBackupSMTPHost" );
        // The backup host is written with the same "IP" tag as the primary host, to its own
        // variable.
        setVariableWithString ( 
            "rscSMTPAddressBackup",
            "IP", hostName );
    }

    /** Get the IPModeFlag of the ALOM IP Stack
     *
     *  @return IPMode as defined in the class SSPIPMode
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see SSPIPMode
     *  @see #getIPMode
     *  @see #getActiveIPMode
     *  @see #setIPMode
     */
    public SSPIPMode getIPMode ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        int value;
        Enumeration e;
        SSPIPMode mode = null;
        boolean found = false;

        protocol_logger.logApiEvent ( "getIPMode" );
        String data = getVariableAsString ( 
                        "rscGlobalIPModeFlag" );
        try {
            // Any text that is not a plain decimal int becomes SSPInvalidDataOnDeviceException.
            value = Integer.parseInt ( data );
        } catch ( NumberFormatException excep ) {
            throw new SSPInvalidDataOnDeviceException ( excep.getMessage() );
        }
    
        // Configured modes are matched against SSPIPMode.enumerate(), the same set that
        // getActiveIPMode searches.
        for ( e = SSPIPMode.enumerate(); !found && e.hasMoreElements(); ) {
            mode = (SSPIPMode) e.nextElement();
            if ( mode.getValue() == value ) {
                found = true;
            }
        }

        // Without this check mode would hold the last constant enumerated rather than a match.
        if ( !found ) {
            throw new SSPInvalidDataOnDeviceException (
                        RSCMessages.getMessage ( "Invalid IP Mode." ) );
        }

        return mode;
    }

    /** Set the IPModeFlag of the ALOM IP Stack
     *
     *  @param mode IPMode as defined in the class SSPIPMode
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see SSPIPMode
     *  @see #getIPMode
     *  @see #getActiveIPMode
     *  @see #setIPMode
     */
    public void setIPMode ( SSPIPMode mode )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setIPMode" );
        // The mode is written as the decimal text of getValue(), which getIPMode parses back from
        // "rscGlobalIPModeFlag". A null mode throws NullPointerException after the event is
        // logged.
        setVariableWithString ( "rscGlobalIPModeFlag", "I",
                ( new Integer ( mode.getValue() ) ).toString() );
    }

    /** Get the Active IPModeFlag of the ALOM IP Stack
     *
     *  @return IPMode as defined in the class SSPIPMode
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see SSPIPMode
     *  @see #getIPMode
     *  @see #getActiveIPMode
     *  @see #setIPMode
     */
    public SSPIPMode getActiveIPMode ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        int value;
        Enumeration e;
        SSPIPMode mode = null;
        boolean found = false;

        // bpSupport must be assigned before this method is called, because it is dereferenced here
        // with no null check. When the device reports that the active flag is supported, the mode
        // is read from the device. Otherwise this method makes no device call at all.
        if ( bpSupport.isActiveGlobalIPModeFlagSupported() ) {
            // Only this branch logs an API event. The fallback branch below returns without
            // logging.
            protocol_logger.logApiEvent ( "getActiveIPMode" );
            String data = getVariableAsString ( 
                    "rscActiveGlobalIPModeFlag" );

            try {
                // The active flag follows the same parse rules as the configured flag. Padded or
                // empty text is rejected.
                value = Integer.parseInt ( data );
            } catch ( NumberFormatException excep ) {
                throw new SSPInvalidDataOnDeviceException ( excep.getMessage() );
            }

            for ( e = SSPIPMode.enumerate(); !found && e.hasMoreElements(); ){
                mode = (SSPIPMode) e.nextElement();
                if ( mode.getValue() == value ) {
                    found = true;
                }
            }

            // The found flag matters here because mode still holds the last constant inspected
            // even when none matched.
            if ( !found ) {
                throw new SSPInvalidDataOnDeviceException (
                        RSCMessages.getMessage ( "Invalid IP Mode." ) );
            }
        } else {
            // Without the active flag on the device, fall back to mode value 4
            value = 4;

            // The fallback still goes through the SSPIPMode lookup, so it returns the shared
            // constant whose value is 4. If no constant carries that value, the caller gets
            // SSPInvalidDataOnDeviceException even though nothing was read from the device.
            for ( e = SSPIPMode.enumerate(); !found && e.hasMoreElements(); ) {
                mode = (SSPIPMode) e.nextElement();
                if ( mode.getValue() == value ) {
                    found = true;
                }
            }

            if ( !found ) {
                throw new SSPInvalidDataOnDeviceException (
                        RSCMessages.getMessage ( "Invalid IP Mode." ) );
            }
        }
        return mode;
    }

    /** Get the IP address of the ALOM IP stack
     *
     *  @return IP Address of the ALOM as a String
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  */
    public String getIPAddress ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        protocol_logger.logApiEvent ( "getIPAddress" );
        // The address is returned as stored text, with no parsing into an address type.
        return getVariableAsString ( 
            "rscIP" );
    }


/**
 * This implementation of the SSPDeviceManager interface reads and writes
 * device variables to perform the API's operations.  It also logs all
 * operations performed.
 */

    /** {@inheritDoc} */
    public void setIPAddress(String address)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidParameterException,
	       SSPOperationNotPermittedException
    {
	// Each operation logs its API event first, so the event is recorded even when the device call
	// that follows throws.
	protocol_logger.logApiEvent("setIPAddress");

	String name = "rscIP";
	// Address-valued variables are written with the "IP" tag. Text fields such as rscDomainName
	// use "S" and numbers use "I".
	String type = "IP";
	String value = address;
	
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public String getIPNetmask()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getIPNetmask");

	// A getter and its setter must name the same variable; here both use rscMask.
	String name = "rscMask";
	
	return getVariableAsString(name);
    }

    /** {@inheritDoc} */
    public void setIPNetmask(String netmask)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidParameterException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setIPNetmask");

	String name = "rscMask";
	String type = "IP";
	String value = netmask;
	
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public String getGatewayAddress()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getGatewayAddress");

	String name = "rscGateway";
	
	return getVariableAsString(name);
    }

    /** {@inheritDoc} */
    public void setGatewayAddress(String address)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidParameterException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setGatewayAddress");

	String name = "rscGateway";
	String type = "IP";
	String value = address;
	
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public String getDNSServer()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getDNSServer");

	String name = "rscDNSAddress";
	
	return getVariableAsString(name);
    }

    /** {@inheritDoc} */
    public void setDNSServer(String address)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidParameterException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setDNSServer");

	String name = "rscDNSAddress";
	String type = "IP";
	String value = address;
	
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public String getDomainName()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getDomainName");

	String name = "rscDomainName";
	
	return getVariableAsString(name);
    }

    /** {@inheritDoc} */
    public void setDomainName(String name)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidParameterException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setDomainName");

	String variablename = "rscDomainName";
	// This is a plain text field, unlike the address setters. The local is named variablename
	// because the parameter already takes name.
	String type = "S";
	String value = name;
	
	setVariableWithString(variablename, type, value);
    }

    /** {@inheritDoc} */
    public String getActiveIPAddress()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getActiveIPAddress");

	// This reads rscActiveIP, a different variable from rscIP, which setIPAddress writes. A set
	// through this class does not change what this getter reads.
	return getVariableAsString("rscActiveIP");
    }

    /** {@inheritDoc} */
    public String getActiveIPNetmask()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getActiveIPNetmask");

	// This reads rscActiveMask, not rscMask, which getIPNetmask and setIPNetmask use.
	return getVariableAsString("rscActiveMask");
    }

    /** {@inheritDoc} */
    public String getActiveGatewayAddress()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getActiveGatewayAddress");

	// This reads rscActiveGateway, separate from the rscGateway variable behind getGatewayAddress
	// and setGatewayAddress.
	return getVariableAsString("rscActiveGateway");
    }

    /** {@inheritDoc} */
    public String getActiveDHCPServer()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getActiveDHCPServer");

	return getVariableAsString("rscActiveDHCPServer");
    }

    /** {@inheritDoc} */
    public SSPBaudRate getSerialBaudRate()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getSerialBaudRate");

	int tmpbaudrate;
	boolean found = false;
	SSPBaudRate baudrate = null;
	
	String tmpstring = getVariableAsString("rscSerialSpeed");
	try{
	    // An empty or non-numeric reading, including one with surrounding spaces such as " 9600",
	    // makes parseInt throw. It is reported as invalid device data carrying the parse message.
	    tmpbaudrate = Integer.parseInt(tmpstring);
	}catch(NumberFormatException ex){throw new SSPInvalidDataOnDeviceException(ex.getMessage());}

	// This is a linear scan over every rate SSPBaudRate.enumerate() yields, ended early by the
	// found flag.
	Enumeration possiblebaudrates = SSPBaudRate.enumerate();
	while(!found && possiblebaudrates.hasMoreElements())
	{
	    baudrate = (SSPBaudRate) possiblebaudrates.nextElement();
	    // Entries match on their integer value alone, and the first entry in enumeration order
	    // with that value wins.
	    if(baudrate.getValue()==tmpbaudrate)
		found = true;
	}
	if(!found)
	    throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid Baud Rate."));
	
	// The loop stops at the first match, so baudrate holds that entry here; without the check
	// above, a miss would return the last entry of the list instead of failing.
	return baudrate;
    }

    /** {@inheritDoc} */
    public void setSerialBaudRate(SSPBaudRate baudrate)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setSerialBaudRate");

	String name = "rscSerialSpeed";
	// Integer-valued variables use the "I" tag, with the value sent as decimal text.
	String type = "I";
	// The value is not checked against SSPBaudRate.enumerate(); it is written as decimal text, so
	// 9600 becomes "9600". A null argument throws NullPointerException after the event is already
	// logged.
	String value = new Integer(baudrate.getValue()).toString();
	
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public SSPStopBits getModemStopBits()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getModemStopBits");

	int tmpstopbits;
	boolean found = false;
	SSPStopBits stopbits = null;
	
	String tmpstring = getVariableAsString("rscModemStop");
	try{
	    tmpstopbits = Integer.parseInt(tmpstring);
	}catch(NumberFormatException ex){throw new SSPInvalidDataOnDeviceException(ex.getMessage());}

	// The modem variable is checked only against enumerateModem(), so a number that only the
	// serial list accepts is rejected here.
	Enumeration possiblestopbits = SSPStopBits.enumerateModem();
	while(!found && possiblestopbits.hasMoreElements())
	{
	    stopbits = (SSPStopBits) possiblestopbits.nextElement();
	    if(stopbits.getValue()==tmpstopbits)
		found = true;
	}
	if(!found)
	    throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid Stop Bits."));
	
	return stopbits;
    }

    /** {@inheritDoc} */
    public void setModemStopBits(SSPStopBits stopbits)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setModemStopBits");

	String name = "rscModemStop";
	String type = "I";
	// The value is written as decimal text with no check against enumerateModem(), so
	// getModemStopBits may later reject what this wrote.
	String value = new Integer(stopbits.getValue()).toString();
	
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public SSPStopBits getSerialStopBits()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getSerialStopBits");

	int tmpstopbits;
	boolean found = false;
	SSPStopBits stopbits = null;
	
	String tmpstring = getVariableAsString("rscSerialStop");
	try{
	    tmpstopbits = Integer.parseInt(tmpstring);
	}catch(NumberFormatException ex){throw new SSPInvalidDataOnDeviceException(ex.getMessage());}

	// Serial stop bits are checked against enumerateSerial(), not the modem list that
	// getModemStopBits uses.
	Enumeration possiblestopbits = SSPStopBits.enumerateSerial();
	while(!found && possiblestopbits.hasMoreElements())
	{
	    stopbits = (SSPStopBits) possiblestopbits.nextElement();
	    if(stopbits.getValue()==tmpstopbits)
		found = true;
	}
	if(!found)
	    throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid Stop Bits."));
	
	return stopbits;
    }

    /** {@inheritDoc} */
    public void setSerialStopBits(SSPStopBits stopbits)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setSerialStopBits");

	String name = "rscSerialStop";
	String type = "I";
	String value = new Integer(stopbits.getValue()).toString();
	
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public SSPDataBits getModemDataBits()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getModemDataBits");

	int tmpdatabits;
	boolean found = false;
	SSPDataBits databits = null;
	
	String tmpstring = getVariableAsString("rscModemData");
	try{
	    tmpdatabits = Integer.parseInt(tmpstring);
	}catch(NumberFormatException ex){throw new SSPInvalidDataOnDeviceException(ex.getMessage());}

	// Modem data bits are validated only against the modem list; the serial getter uses its own
	// list.
	Enumeration possibledatabits = SSPDataBits.enumerateModem();
	while(!found && possibledatabits.hasMoreElements())
	{
	    databits = (SSPDataBits) possibledatabits.nextElement();
	    if(databits.getValue()==tmpdatabits)
		found = true;
	}
	if(!found)
	    throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid Data Bits."));
	
	return databits;
    }

    /** {@inheritDoc} */
    public void setModemDataBits(SSPDataBits databits)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setModemDataBits");

	String name = "rscModemData";
	String type = "I";
	String value = new Integer(databits.getValue()).toString();
	
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public SSPDataBits getSerialDataBits()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getSerialDataBits");

	int tmpdatabits;
	boolean found = false;
	SSPDataBits databits = null;
	
	String tmpstring = getVariableAsString("rscSerialData");
	try{
	    tmpdatabits = Integer.parseInt(tmpstring);
	}catch(NumberFormatException ex){throw new SSPInvalidDataOnDeviceException(ex.getMessage());}

	// This checks against the serial list, so a value read here may be rejected by
	// getModemDataBits and the reverse.
	Enumeration possibledatabits = SSPDataBits.enumerateSerial();
	while(!found && possibledatabits.hasMoreElements())
	{
	    databits = (SSPDataBits) possibledatabits.nextElement();
	    if(databits.getValue()==tmpdatabits)
		found = true;
	}
	if(!found)
	    throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid Data Bits."));
	
	return databits;
    }

    /** {@inheritDoc} */
    public void setSerialDataBits(SSPDataBits databits)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setSerialDataBits");

	String name = "rscSerialData";
	String type = "I";
	String value = new Integer(databits.getValue()).toString();
	
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public SSPParity getModemParity()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getModemParity");

	int tmpparity;
	boolean found = false;
	SSPParity parity = null;
	
	String tmpstring = getVariableAsString("rscModemParity");
	try{
	    tmpparity = Integer.parseInt(tmpstring);
	}catch(NumberFormatException ex){throw new SSPInvalidDataOnDeviceException(ex.getMessage());}

	// Modem parity is validated against enumerateModem(); getSerialParity uses enumerateSerial().
	Enumeration possibleparities = SSPParity.enumerateModem();
	while(!found && possibleparities.hasMoreElements())
	{
	    parity = (SSPParity) possibleparities.nextElement();
	    if(parity.getValue()==tmpparity)
		found = true;
	}
	if(!found)
	    throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid Parity."));
	
	return parity;
    }

    /** {@inheritDoc} */
    public void setModemParity(SSPParity parity)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setModemParity");

	String name = "rscModemParity";
	String type = "I";
	String value = new Integer(parity.getValue()).toString();
	
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public int getCountryCode()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getCountryCode");

	int countrycodeint;
	
	String tmpstring = getVariableAsString("rscCountryCode");
	try{
	    // Any integer is accepted, including zero and negatives. Unlike the other parsers, this
	    // one reports a fixed message instead of the parse error text.
	    countrycodeint = Integer.parseInt(tmpstring);
	}catch(NumberFormatException ex){throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid Country Code value."));}
	//Can't check for validity of the value
	return countrycodeint;
    }

    /** {@inheritDoc} */
    public void setCountryCode(int countrycodeint)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidParameterException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setCountryCode");

	String name = "rscCountryCode";
	String type = "I";
	// There is no range check; the int is written as decimal text, so -1 becomes "-1" and 0
	// becomes "0".
	String value = new Integer(countrycodeint).toString();
	
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public String getModemModel()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getModemModel");

	String variablename = "rscModemModel";
	return getVariableAsString(variablename);
    }

    /** {@inheritDoc} */
    public void setModemModel(String modemmodel)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidParameterException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setModemModel");

	String variablename = "rscModemModel";
	String type = "S";
	String value = modemmodel;
	setVariableWithString(variablename, type, value);
    }

    /** {@inheritDoc} */
    public SSPParity getSerialParity()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	// The event is logged as "getParity", while getModemParity logs "getModemParity"; only the
	// name tells serial reads apart in the log.
	protocol_logger.logApiEvent("getParity");

	int tmpparity;
	boolean found = false;
	SSPParity parity = null;
	
	String tmpstring = getVariableAsString("rscSerialParity");
	try{
	    tmpparity = Integer.parseInt(tmpstring);
	}catch(NumberFormatException ex){throw new SSPInvalidDataOnDeviceException(ex.getMessage());}

	Enumeration possibleparities = SSPParity.enumerateSerial();
	while(!found && possibleparities.hasMoreElements())
	{
	    parity = (SSPParity) possibleparities.nextElement();
	    if(parity.getValue()==tmpparity)
		found = true;
	}
	if(!found)
	    throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid Parity."));
	
	return parity;
    }

    /** {@inheritDoc} */
    public void setSerialParity(SSPParity parity)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	// The event is logged as "setParity", not "setSerialParity".
	protocol_logger.logApiEvent("setParity");

	String name = "rscSerialParity";
	String type = "I";
	String value = new Integer(parity.getValue()).toString();
	
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public boolean isPPPUsed()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	// The event is logged as "getPPPUsed", not the method name, so log searches must use this
	// string.
	protocol_logger.logApiEvent("getPPPUsed");

	boolean pppused=false;
	
	// Only the exact text "1" counts as in use; "01", " 1" or "true" all read as false.
	String tmpstring = getVariableAsString("rscSerialPPP");
	
	//Returns true if getVariable is equal to "1" ie USED
	if(tmpstring.equals("1"))
	    pppused = true;
	//Returns false if getVariable is equal to "2" or anything else.
	return pppused;
    }

    /** {@inheritDoc} */
    public void setPPPUsed(boolean pppused)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setPPPUsed");

	String name = "rscSerialPPP";
	String type = "I";
	String value;
	// This writes the same "1"/"2" pair that isPPPUsed reads, so a round trip returns the value
	// that was set.
	if(pppused)
	    value = "1";
	else
	    value = "2";
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public boolean isModemPresent()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	// The event is logged as "getModemPresent", which differs from the method name isModemPresent.
	protocol_logger.logApiEvent("getModemPresent");

	boolean modempresent=false;
	
	// The comparison is exact, so any other text, including "1" with padding, reads as no modem.
	String tmpstring = getVariableAsString("rscSerialModem");
	
	//Returns true if getVariable is equal to "1"
	if(tmpstring.equals("1"))
	    modempresent = true;

	//Returns false if getVariable is equal to "2" or anything else
	return modempresent;
    }

    /** {@inheritDoc} */
    public void setModemPresent(boolean modempresent)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setModemPresent");

	String name = "rscSerialModem";
	String type = "I";
	String value;
	// These are the same codes isModemPresent reads: "1" for present, "2" for absent.
	if(modempresent)
	    value = "1";
	else
	    value = "2";
	
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public String getPPPLocalIP()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getPPPLocalIP");

	String variablename = "rscSerialPPPLocalIP";
	return getVariableAsString(variablename);
    }

    /** {@inheritDoc} */
    public void setPPPLocalIP(String ip)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidParameterException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setPPPLocalIP");

	String variablename = "rscSerialPPPLocalIP";
	String type = "IP";
	String value = ip;
	setVariableWithString(variablename, type, value);
    }

    /** {@inheritDoc} */
    public String getPPPRemoteIP()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getPPPRemoteIP");

	String variablename = "rscSerialPPPRemoteIP";
	return getVariableAsString(variablename);
    }

    /** {@inheritDoc} */
    public void setPPPRemoteIP(String ip)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidParameterException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setPPPRemoteIP");

	String variablename = "rscSerialPPPRemoteIP";
	String type = "IP";
	String value = ip;
	setVariableWithString(variablename, type, value);
    }

    /** {@inheritDoc} */
    public SSPKeyswitch getKeyswitch()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	// The event is logged as "isKeyswitchOn"; this is the only name getKeyswitch leaves in the
	// protocol log.
	protocol_logger.logApiEvent("isKeyswitchOn");

	int tmpkeyswitchval;
	boolean found = false;
	SSPKeyswitch keyswitch = null;
	
	String tmpstring = getVariableAsString("rscFrontPanelKeyswitch");
	try{
	    tmpkeyswitchval = Integer.parseInt(tmpstring);
	}catch(NumberFormatException ex){throw new SSPInvalidDataOnDeviceException(ex.getMessage());}

	// The keyswitch is read and mapped through SSPKeyswitch.enumerate() in the same way as the
	// other coded values.
	Enumeration possiblekeyswitches = SSPKeyswitch.enumerate();
	while(!found && possiblekeyswitches.hasMoreElements())
	{
	    keyswitch = (SSPKeyswitch) possiblekeyswitches.nextElement();
	    if(keyswitch.getValue()==tmpkeyswitchval)
		found = true;
	}
	if(!found)
	    throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid Keyswitch."));
	
	return keyswitch;
    }

    /** {@inheritDoc} */
    public void performPowerOn()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("performPowerOn");

	String variablename = "rscButtonOn";
	String type = "I";
	// Every button operation writes the constant "1"; the variable name alone selects the action.
	String value = new Integer(1).toString();
	setVariableWithString(variablename, type, value);
    }

    /** {@inheritDoc} */
    public void performPowerOff()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("performPowerOff");

	// The value is the same "1" as for power on; only the variable differs.
	String variablename = "rscButtonOff";
	String type = "I";
	String value = new Integer(1).toString();
	setVariableWithString(variablename, type, value);
    }

    /** {@inheritDoc} */
    public void performPowerOnReset()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("performPowerOnReset");

	String variablename = "rscButtonReset";
	String type = "I";
	String value = new Integer(1).toString();
	setVariableWithString(variablename, type, value);
    }

    /** {@inheritDoc} */
    public void performSoftReset()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("performSoftReset");

	String variablename = "rscButtonXir";
	String type = "I";
	String value = new Integer(1).toString();
	setVariableWithString(variablename, type, value);
    }

    /** {@inheritDoc} */
    public void performBreak()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("performBreak");

	String variablename = "rscBreakControl";
	String type = "I";
	String value = new Integer(1).toString();
	setVariableWithString(variablename, type, value);
    }

    /** {@inheritDoc} */
    public void performResetRSC()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("performResetRSC");

	String variablename = "rscRscReset";
	String type = "I";
	String value = new Integer(1).toString();
	setVariableWithString(variablename, type, value);
    }

    /** {@inheritDoc} */
    public SSPBootMode getBootMode()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getBootMode");

	int tmpbootmodekey;
	boolean found = false;
	SSPBootMode bootmode = null;
	
	String tmpstring = getVariableAsString("rscBootModeKey");
	try{
	    tmpbootmodekey = Integer.parseInt(tmpstring);
	}catch(NumberFormatException ex){throw new SSPInvalidDataOnDeviceException(ex.getMessage());}

	// The boot mode comes from rscBootModeKey and must match an entry of SSPBootMode.enumerate();
	// otherwise invalid device data is reported.
	Enumeration possiblebootmodes = SSPBootMode.enumerate();
	while(!found && possiblebootmodes.hasMoreElements())
	{
	    bootmode = (SSPBootMode) possiblebootmodes.nextElement();
	    if(bootmode.getValue()==tmpbootmodekey)
		found = true;
	}
	if(!found)
	    throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid Boot Mode."));
	
	return bootmode;
    }



    /**
     * The peer and session are used directly only by setBootModeAndU, which builds its own
     * two-variable request; the other methods go through the helper calls.
     */
    private SnmpPeer peer;
    private SnmpSession session;
    /**
     * Every set is recorded here by variable, instance, type and value.
     */
    private SSPProtocolRecorder protocol_recorder;

    //==========================================================================
    // Boot Mode methods
    //==========================================================================
    /***************************************************************************
    Method:     setBootMode
    Arguments:  The boot mode to use.
    Notes:      Sets the boot mode on the SC.
    ***************************************************************************/
    public void setBootMode(SSPBootMode boot_mode)
                                        throws SSPSessionInactiveException,
                                               SSPOperationNotSupportedException,
                                               SSPDeviceNotRespondingException,
                                               SSPOperationNotPermittedException
    {
        protocol_logger.logApiEvent("setBootMode");

        // The mode is sent as its decimal integer text with type "I".
        setVariableWithString( "rscBootModeKey", "I", new Integer(boot_mode.getValue()).toString() );
    }


    /***************************************************************************
    Method:     getBootModeExpiration
    Arguments:  none
    Notes:      Gets the boot mode expiration from SC.
    ***************************************************************************/
    public Calendar getBootModeExpiration()
                                            throws SSPSessionInactiveException,
                                                   SSPOperationNotSupportedException,
                                                   SSPDeviceNotRespondingException,
                                                   SSPInvalidDataOnDeviceException
    {
        protocol_logger.logApiEvent("getBootModeExpiration");

        // Instance 0 reads the scalar value of the expiration variable.
        return getVariableAsCalendar( "rscBootModeExpire", 0 );
    }



    /***************************************************************************
    Method:     isBootModeU
    Arguments:  none
    Notes:      Gets "U" boot mode flag from SC.
    ***************************************************************************/
    public boolean isBootModeU()
                        throws SSPSessionInactiveException,
                               SSPOperationNotSupportedException,
                               SSPDeviceNotRespondingException,
                               SSPInvalidDataOnDeviceException
    {
        boolean disabled = false;

        protocol_logger.logApiEvent("isBootModeU");

        // Only "1" counts as set; "2" or any other value reads as false.
        if( getVariableAsString( "rscBootModeU" ).equals("1") )
            disabled = true;

        return disabled;
    }


    /***************************************************************************
    Method:     setBootModeU
    Arguments:  bootModeU - the new value of the "U" flag.
    Notes:      Sets "U" boot mode flag on SC.
    ***************************************************************************/
    public void setBootModeU( boolean bootModeU )
                            throws SSPSessionInactiveException,
                                   SSPOperationNotSupportedException,
                                   SSPDeviceNotRespondingException,
                                   SSPOperationNotPermittedException
    {
        // As in setBootModeAndU, "1" means true and "2" means false.
        String _bootModeU = "2";

        protocol_logger.logApiEvent("setBootModeU");

        if( bootModeU )
            _bootModeU = "1";

        setVariableWithString( "rscBootModeU", "I", _bootModeU);
    }

    // Sets the boot mode and the "U" flag in a single SNMP set request.
    public void setBootModeAndU(SSPBootMode boot_mode,
                                boolean     u_flag)
                                        throws SSPSessionInactiveException,
                                               SSPOperationNotSupportedException,
                                               SSPDeviceNotRespondingException,
                                               SSPOperationNotPermittedException
    {
        // The flag is sent as an SNMP truth value, where "1" means true and "2" means false.
        String uFlag = "2";

        protocol_logger.logApiEvent("setBootModeAndU");

        Integer mode = new Integer(boot_mode.getValue());

        if (u_flag)
            uFlag = "1";

        // Both values are recorded before anything is sent, so they appear in the recording even
        // when the set later times out or fails.
        protocol_recorder.recordSetInstance("rscBootModeKey", 0, "I",
                                            mode.toString());
        protocol_recorder.recordSetInstance("rscBootModeU", 0, "I", uFlag);

        // Both values go in one set request, so the device receives the boot mode and the flag
        // together instead of in two separate requests.
        SnmpVar[] var = new SnmpVar[2];

        try {
            var[0] = new SnmpVar("rscBootModeKey");
            var[1] = new SnmpVar("rscBootModeU");

            var[0].setIntegerValue(new SnmpInteger32(mode));
            // Instance 0 addresses the scalar value of each variable, matching the instance that
            // recordSetInstance records.
            var[0].addInstance(0);

            var[1].setIntegerValue(new SnmpInteger32(uFlag));
            var[1].addInstance(0);

            SnmpVarbindList vl = new SnmpVarbindList();
            vl.addVariable(var[0]);
            vl.addVariable(var[1]);

            // Only the first variable is given to the observer; the outcome of the whole request
            // is read from this one observer.
            BaseSetRequestObserver observer =
                new BaseSetRequestObserver(var[0]);

            session.snmpSet(peer, observer, vl);

            // This call waits here, checking once a second until the observer reports completion
            // or a timeout; there is no other limit on the wait.
            while( ! observer.isReady() ) {
                try {
                    Thread.sleep(1000);
                }
                catch( InterruptedException e) {
                }
            }
            if (observer.isTimedOut()) {
                throw new SSPDeviceNotRespondingException(
                                RSCMessages.getMessage("Timed out."));
            }
            else if (observer.isInError()) {
                // Error status 4, which SNMP defines as readOnly, is reported as "not permitted";
                // every other error status is reported as the device not responding.
                if (observer.getErrorStatus() == 4)
                    throw new SSPOperationNotPermittedException
                        (observer.getErrorMessage());
                else
                    throw new SSPDeviceNotRespondingException
                        (observer.getErrorMessage());
            }
        }
        catch (SnmpException e) {
                throw new SSPDeviceNotRespondingException(e.toString());
        }
    }

    //==========================================================================
    // Temperature methods
    //==========================================================================
    /***************************************************************************
    Method:     getTemperatures
    Arguments:  none
    Notes:      Returns an array of SSPTemperature objects representing the
                temperature information returned by the SC.
    ***************************************************************************/
    public SSPTemperature[]     getTemperatures()
                                    throws SSPSessionInactiveException,
                                           SSPOperationNotSupportedException,
                                           SSPDeviceNotRespondingException,
                                           SSPInvalidDataOnDeviceException
   {
        SSPTemperature temps[] = null;

        protocol_logger.logApiEvent("getTemperatures");

        String[] temperatureInfo = {
            "rscTemperatureIndex",
            "rscTemperatureValue",
            "rscTemperatureLowWarn",
            "rscTemperatureLowShutdown",
            "rscTemperatureHighWarn",
            "rscTemperatureHighShutdown",
            "rscTemperatureDesc"
            };

        Vector v = getVariablesAsString( "rscTemperatureCount",
                                         temperatureInfo);
        // When no table comes back, the method returns null rather than an empty array, so callers
        // must check for null.
        if( v != null ) {
            // The device returns one flat list, fields row by row in the order of temperatureInfo,
            // so the count of sensors is the list size divided by the field count; for example 21
            // strings with 7 fields each give an array of 3.
            temps = new SSPTemperature[v.size() / temperatureInfo.length ];

            // Each pass consumes exactly temperatureInfo.length elements in the same order as the
            // names above, so adding or reordering a name here means changing the reads below as
            // well.
            for( Enumeration e = v.elements(); e.hasMoreElements(); ) {
                int i = -1;
                String ind = (String) e.nextElement();
                try {
                    i = Integer.parseInt( ind );
                }
                catch( NumberFormatException ex) {
                    throw new SSPInvalidDataOnDeviceException(
                                RSCMessages.getMessage(
                                    "Invalid index for temperature."));
                }

                String value = (String)e.nextElement();
                String low_warn = (String)e.nextElement();
                String low_shutdown = (String)e.nextElement();
                String hi_warn = (String)e.nextElement();
                String hi_shutdown = (String)e.nextElement();
                String desc = (String)e.nextElement();

                try {
                    SSPTemperature temp = new SSPTemperature(
                                                    Integer.parseInt( value ),
                                                    Integer.parseInt( low_warn ),
                                                    Integer.parseInt( low_shutdown ),
                                                    Integer.parseInt( hi_warn ),
                                                    Integer.parseInt( hi_shutdown ),
                                                    desc );
                    // The index the device reports is used directly as the array slot, so indexes
                    // must run from 0 to count minus 1; a slot the device never fills stays null.
                    temps[i] = temp;
                    }
                    catch( NumberFormatException ex) {
                        throw new SSPInvalidDataOnDeviceException(
                                    RSCMessages.getMessage("Invalid temperature."));
                }
            }
        }

        return temps;
    }


    //==========================================================================
    // Fan methods
    //==========================================================================
    /***************************************************************************
    Method:     getFans
    Arguments:  none
    Notes:      Returns an array of SSPFan objects representing data from the SC.
                Corresponds to the rscFanIndex from the SC.
    ***************************************************************************/
    public SSPFan[] getFans()
                        throws SSPSessionInactiveException,
                               SSPOperationNotSupportedException,
                               SSPDeviceNotRespondingException,
                               SSPInvalidDataOnDeviceException
    {
        SSPFan fans[] = null;
        Vector fanInfoVector = new Vector();

        protocol_logger.logApiEvent("getFans");

        fanInfoVector.add("rscFanIndex");
        fanInfoVector.add("rscFanPresent");
        fanInfoVector.add("rscFanOkay");

        // Each supported optional column is appended after the three fixed ones in this fixed
        // order; the read loop below depends on that order.
        if (getPlatformSupport(this).isFanTypeSupported())
            fanInfoVector.add("rscFanType");
        if (getPlatformSupport(this).isFanSpeedSupported())
            fanInfoVector.add("rscFanSpeed");
        if (getPlatformSupport(this).isFanDescriptionSupported())
            fanInfoVector.add("rscFanDesc");

        if (getPlatformSupport(this).isFanPowerSupported())
            fanInfoVector.add("rscFanPower");
        if (getPlatformSupport(this).isFanSpeed2Supported())
            fanInfoVector.add("rscFanSpeed2");
        if (getPlatformSupport(this).isFanMinSpeedSupported())
            fanInfoVector.add("rscFanMinSpeed");
        if (getPlatformSupport(this).isFanMaxSpeedSupported())
            fanInfoVector.add("rscFanMaxSpeed");
        if (getPlatformSupport(this).isFanNormLowSpeedSupported())
            fanInfoVector.add("rscFanNormLowSpeed");
        if (getPlatformSupport(this).isFanNormHighSpeedSupported())
            fanInfoVector.add("rscFanNormHighSpeed");
        if (getPlatformSupport(this).isFanEnabledSupported())
            fanInfoVector.add("rscFanEnabled");

        String fanInfo[] = new String[fanInfoVector.size()];
        for (int i=0; i < fanInfoVector.size(); i++)
            fanInfo[i] = (String)fanInfoVector.elementAt(i);

        Vector v = getVariablesAsString( "rscFanCount", fanInfo );
        if( v != null ) {
            // The row width depends on which optional fan columns the platform supports; for
            // example 3 fixed columns plus speed and description give 5, so 20 strings make 4
            // fans.
            fans = new SSPFan[ v.size() / fanInfo.length ];

            // The reads below must follow the exact order and the same support tests used to build
            // fanInfo; if a support answer changed between the two passes, every later field would
            // shift into the wrong column.
            for( Enumeration e = v.elements(); e.hasMoreElements(); ) {
                int i = -1;

                String ind = (String)e.nextElement();
                try {
                    i = Integer.parseInt( ind );
                }
                catch( NumberFormatException ex ) {
                    throw new SSPInvalidDataOnDeviceException(
                                RSCMessages.getMessage(
                                    "Invalid index for fans"));
                }

                // Presence is stored as a boolean that is true only for "1", after the MAX_VALUE
                // mapping below.
                String present = (String)e.nextElement();
                /* A presence value of MAX_INT is treated as present, so a
                 * fan that is present but turned off is not reported as
                 * missing.
                 */
                if (present.equals(Integer.toString(Integer.MAX_VALUE)))
                    present = "1";

                String ok = (String)e.nextElement();

                // Unsupported numeric columns default to the text of Integer.MAX_VALUE, so they
                // still parse and the fan object receives MAX_VALUE as the value for "not
                // reported".
                String type = Integer.toString(Integer.MAX_VALUE);
                if (getPlatformSupport(this).isFanTypeSupported())
                    type = (String)e.nextElement();
                String speed = Integer.toString(Integer.MAX_VALUE);
                if (getPlatformSupport(this).isFanSpeedSupported())
                    speed = (String)e.nextElement();
                String desc = "";
                if (getPlatformSupport(this).isFanDescriptionSupported())
                    desc = (String)e.nextElement();

                String power = Integer.toString(Integer.MAX_VALUE);
                if (getPlatformSupport(this).isFanPowerSupported())
                    power = (String)e.nextElement();
                String speed2 = Integer.toString(Integer.MAX_VALUE);
                if (getPlatformSupport(this).isFanSpeed2Supported())
                    speed2 = (String)e.nextElement();
                String minSpeed = Integer.toString(Integer.MAX_VALUE);
                if (getPlatformSupport(this).isFanMinSpeedSupported())
                    minSpeed = (String)e.nextElement();
                String maxSpeed = Integer.toString(Integer.MAX_VALUE);
                if (getPlatformSupport(this).isFanMaxSpeedSupported())
                    maxSpeed = (String)e.nextElement();
                String normLoSpeed = Integer.toString(Integer.MAX_VALUE);
                if (getPlatformSupport(this).isFanNormLowSpeedSupported())
                    normLoSpeed = (String)e.nextElement();
                String normHiSpeed = Integer.toString(Integer.MAX_VALUE);
                if (getPlatformSupport(this).isFanNormHighSpeedSupported())
                    normHiSpeed = (String)e.nextElement();
                // When the enabled column is unsupported, the MAX_VALUE default never equals "1",
                // so the fan reads as not enabled.
                String rscFanEnabled = Integer.toString(Integer.MAX_VALUE);
                if (getPlatformSupport(this).isFanEnabledSupported())
                    rscFanEnabled = (String)e.nextElement();

                try {
                    SSPFan fan = new SSPFan( present.equals("1"),
                                             Integer.parseInt( ok ),
                                             Integer.parseInt( type ),
                                             Integer.parseInt( speed ),
                                             desc,
                                             Integer.parseInt( power ),
                                             Integer.parseInt( speed2 ),
                                             Integer.parseInt( minSpeed ),
                                             Integer.parseInt( maxSpeed ),
                                             Integer.parseInt( normLoSpeed ),
                                             Integer.parseInt( normHiSpeed ),
                                             rscFanEnabled.equals("1") );
                    // As with temperatures, the device index is the array slot and must lie below
                    // the row count.
                    fans[i] = fan;
                }
                catch( NumberFormatException ex) {
                    throw new SSPInvalidDataOnDeviceException(
                        RSCMessages.getMessage("Invalid fan."));
                }
            }
        }

        return fans;
    }

    //==========================================================================
    // Power Supply methods
    //==========================================================================
    /***************************************************************************
    Method:     getPowerSupplies
    Arguments:  none
    Notes:      Returns an array of SSPPowerSupply object representing the
                Power Supply information returend from the SC. Corresponds to
                rscPowerSupplyIndex from the SC.
    ***************************************************************************/
    public SSPPowerSupply[] getPowerSupplies()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException
   {
        // These locals are reassigned for every row before use, so no value carries over from one
        // supply to the next.
        String present = null;
        String unplugged = null;
        String type = null;
        String okay = null;
        String dcOkay = null;
        String acOkay = null;
        String ishare = null;
        String climit = null;
        String desc = null;
        String v3pt3Rail = null;
        String v5Rail = null;
        String v12Rail = null;
        String v48Rail = null;
        String fanOkay = null;
        String tempOkay = null;
        String lowlineOverload = null;

        Vector powerSupplyVector = new Vector();
        SSPPowerSupply powerSupplies[] = null;

        protocol_logger.logApiEvent("getPowerSupplies");

        powerSupplyVector.add("rscPowerSupplyIndex");
        powerSupplyVector.add("rscPowerSupplyPresent");
        powerSupplyVector.add("rscPowerSupplyType");
        powerSupplyVector.add("rscPowerSupplyOkay");

        // Optional columns are appended after the four fixed ones in this order, and the read loop
        // relies on it.
        if (getPlatformSupport(this).isPowerSupplyDCOkaySupported())
            powerSupplyVector.add("rscPowerSupplyDCOkay");
        if (getPlatformSupport(this).isPowerSupplyACOkaySupported())
            powerSupplyVector.add("rscPowerSupplyACOkay");
        if (getPlatformSupport(this).isPowerSupplyishareSupported())
            powerSupplyVector.add("rscPowerSupplyIshare");
        if (getPlatformSupport(this).isPowerSupplyClimitSupported())
            powerSupplyVector.add("rscPowerSupplyClimit");
        if (getPlatformSupport(this).isPowerSupplyDescriptionSupported())
            powerSupplyVector.add("rscPowerSupplyDesc");
        if (getPlatformSupport(this).isPowerSupply3pt3VRailSupported())
            powerSupplyVector.add("rscPowerSupply3pt3VRail");
        if (getPlatformSupport(this).isPowerSupply5VRailSupported())
            powerSupplyVector.add("rscPowerSupply5VRail");
        if (getPlatformSupport(this).isPowerSupply12VRailSupported())
            powerSupplyVector.add("rscPowerSupply12VRail");
        if (getPlatformSupport(this).isPowerSupply48VRailSupported())
            powerSupplyVector.add("rscPowerSupply48VRail");
        if (getPlatformSupport(this).isPowerSupplyFanOkaySupported())
            powerSupplyVector.add("rscPowerSupplyFanOkay");
        if (getPlatformSupport(this).isPowerSupplyTempOkaySupported())
            powerSupplyVector.add("rscPowerSupplyTempOkay");
        if (getPlatformSupport(this).isPowerSupplyLowLineOverloadSupported())
            powerSupplyVector.add("rscPowerSupplyLowLineOverload");
        if (getPlatformSupport(this).isPowerSupplyUnpluggedSupported())
            powerSupplyVector.add("rscPowerSupplyUnplugged");

        String[] powerSupplyInfo = new String[powerSupplyVector.size()];
        for (int i=0; i < powerSupplyVector.size(); i++)
            powerSupplyInfo[i] = (String)powerSupplyVector.elementAt(i);

        Vector v = getVariablesAsString( "rscPowerSupplyCount", powerSupplyInfo);
        if( v != null ) {
            // The row width is the 4 fixed power supply columns plus each supported optional one;
            // for example 4 plus description and unplugged give 6, so 12 strings make 2 supplies.
            powerSupplies = new SSPPowerSupply[v.size() / powerSupplyInfo.length];

            for( Enumeration e = v.elements(); e.hasMoreElements(); ) {
                int i = -1;
                String ind = (String) e.nextElement();
                try {
                    i = Integer.parseInt( ind );
                }
                catch( NumberFormatException ex ) {
                    throw new SSPInvalidDataOnDeviceException(
                            RSCMessages.getMessage(
                                "Invalid index for power supply."));
                }

                    // Fields are read in the same order the names were added to powerSupplyVector,
                    // and each optional read is guarded by the same support test, so the two lists
                    // must change together.
                    present = (String) e.nextElement();
                    type = (String) e.nextElement();
                    okay = (String) e.nextElement();

                    // Unsupported flag columns default to "false", which never equals "1", so
                    // those flags read as false; rail columns default to MAX_VALUE so they still
                    // parse.
                    if (getPlatformSupport(this).isPowerSupplyDCOkaySupported())
                        dcOkay = (String) e.nextElement();
                    else
                        dcOkay = "false";
                    if (getPlatformSupport(this).isPowerSupplyACOkaySupported())
                        acOkay = (String) e.nextElement();
                    else
                        acOkay = "false";
                    if (getPlatformSupport(this).isPowerSupplyishareSupported())
                        ishare = (String) e.nextElement();
                    else
                        ishare = "false";
                    if (getPlatformSupport(this).isPowerSupplyClimitSupported())
                        climit = (String) e.nextElement();
                    else
                        climit = "false";
                    if(getPlatformSupport(this).isPowerSupplyDescriptionSupported())
                        desc = (String) e.nextElement();
                    else
                        desc = "";
                    if( getPlatformSupport(this).isPowerSupply3pt3VRailSupported())
                        v3pt3Rail = (String) e.nextElement();
                    else
                        v3pt3Rail = Integer.toString(Integer.MAX_VALUE);
                    if (getPlatformSupport(this).isPowerSupply5VRailSupported())
                        v5Rail = (String) e.nextElement();
                    else
                        v5Rail = Integer.toString(Integer.MAX_VALUE);
                    if (getPlatformSupport(this).isPowerSupply12VRailSupported())
                        v12Rail = (String) e.nextElement();
                    else
                        v12Rail = Integer.toString(Integer.MAX_VALUE);
                    if (getPlatformSupport(this).isPowerSupply48VRailSupported())
                        v48Rail = (String) e.nextElement();
                    else
                        v48Rail = Integer.toString(Integer.MAX_VALUE);
                    if (getPlatformSupport(this).isPowerSupplyFanOkaySupported())
                        fanOkay = (String) e.nextElement();
                    else
                        fanOkay = "false";
                    if (getPlatformSupport(this).isPowerSupplyTempOkaySupported())
                        tempOkay = (String) e.nextElement();
                    else
                        tempOkay = "false";
                    if (getPlatformSupport(this).isPowerSupplyLowLineOverloadSupported())
                        lowlineOverload = (String) e.nextElement();
                    else
                        lowlineOverload = "false";
                    // Unplugged is true only when the device reports "2"; the "false" default and
                    // any other value give false, unlike the other flags, which test for "1".
                    if (getPlatformSupport(this).isPowerSupplyUnpluggedSupported())
                        unplugged = (String) e.nextElement();
                    else
                        unplugged = "false";
                try {
                    SSPPowerSupply ps = new SSPPowerSupply(
                            present.equals("1"),
                            Integer.parseInt( type ),
                            Integer.parseInt( okay ),
                            dcOkay.equals("1"),
                            acOkay.equals("1"),
                            ishare.equals("1"),
                            climit.equals("1"),
                            desc,
                            Integer.parseInt( v3pt3Rail ),
                            Integer.parseInt( v5Rail ),
                            Integer.parseInt( v12Rail ),
                            Integer.parseInt( v48Rail ),
                            fanOkay.equals("1"),
                            tempOkay.equals("1"),
                            lowlineOverload.equals("1"),
                            unplugged.equals("2") );
                    // The device index is used as the array slot and must lie below the row count.
                    powerSupplies[i] = ps;
                }
                catch( NumberFormatException ex) {
                    throw new SSPInvalidDataOnDeviceException(
                        RSCMessages.getMessage("Invalid power supply data."));
                }
            }
        }

        return powerSupplies;
    }

    //==========================================================================
    // Internal Disk methods
    //==========================================================================
    /***************************************************************************
    Method:     getInternalDisks
    Arguments:  none
    Notes:      Returns an array of SSPInternalDisk objects representing the
                Internal Disk information returned from the SC. Corresponds
                to rscDiskIndex from the SC.
    ***************************************************************************/
    public SSPInternalDisk[] getInternalDisks()
                            throws SSPSessionInactiveException,
                                   SSPOperationNotSupportedException,
                                   SSPDeviceNotRespondingException,
                                   SSPInvalidDataOnDeviceException
    {
        SSPInternalDisk ds[] = null;

        protocol_logger.logApiEvent("getInternalDisks");

        String[] diskInfo = {
            "rscDiskIndex",
            "rscDiskPresent",
            "rscDiskOkay",
            "rscDiskDesc"
        };

        Vector v = getVariablesAsString( "rscDiskCount", diskInfo);
        if( v != null ) {
            // Each disk has exactly 4 strings in the order of diskInfo, so 8 strings make 2 disks.
            ds = new SSPInternalDisk[ v.size() / diskInfo.length ];

            for( Enumeration e = v.elements(); e.hasMoreElements(); ) {
                int i = -1;
                String ind = (String) e.nextElement();
                try {
                    i = Integer.parseInt( ind );
                }
                catch( NumberFormatException ex) {
                    throw new SSPInvalidDataOnDeviceException(
                            RSCMessages.getMessage("Invalid index for disk."));
                }

                String present = (String) e.nextElement();
                String okay = (String)e.nextElement();
                String desc = (String) e.nextElement();

                // Only string comparisons are done here, so present and okay are true only when
                // the device reports "1".
                try {
                    SSPInternalDisk disk =
                        new SSPInternalDisk( present.equals("1"),
                                             okay.equals("1"),
                                             desc );
                    // The device index is used as the array slot and must lie below the row count.
                    ds[i] = disk;
                }
                catch( NumberFormatException ex) {
                    throw new SSPInvalidDataOnDeviceException(
                            RSCMessages.getMessage(
                                "Invalid internal disk data."));
                }
            }
        }


        return ds;
    }


/** Base functionality for SSPDeviceManager.
 */


	/** Retrieve the cpu statistics for the RSC device managed by this object.
	 *
	 * @return An array of SSPCpu objects representing the system's CPUs.
	 * @exception SSPSessionInactiveException if the session is inactive
	 * @exception SSPOperationNotSupportedException if the protocol does not implement more than one cpu.
	 * @exception SSPDeviceNotRespondingException if the device does not respond
	 *		either because it is offline or the network is down.
	 * @exception SSPInvalidDataOnDeviceException If the RSC software returned an invalid value.
	 */
	public SSPCpu[] getCpus() throws 
		SSPSessionInactiveException,
		SSPOperationNotSupportedException,
		SSPDeviceNotRespondingException,
		SSPInvalidDataOnDeviceException {
	
		SSPCpu[] cpu_list = null;
	
		Vector requested_variables = new Vector();
	
		protocol_logger.logApiEvent("getCpus");
	
		requested_variables.add("rscCpuIndex");
		requested_variables.add("rscCpuPresent");
		requested_variables.add("rscCpuOkay");
	
		if(getPlatformSupport(this).isCpuDieTempSupported())
			requested_variables.add("rscCpuDieTemp");
	
		if(getPlatformSupport(this).isCpuDieLowWarnSupported())
			requested_variables.add("rscCpuDieLowWarn");
	
		if(getPlatformSupport(this).isCpuDieLowShutdownSupported())
			requested_variables.add("rscCpuDieLowShutdown");
	
		if(getPlatformSupport(this).isCpuDieHighWarnSupported())
			requested_variables.add("rscCpuDieHighWarn");
		
		if(getPlatformSupport(this).isCpuDieHighShutdownSupported())
			requested_variables.add("rscCpuDieHighShutdown");
	
		String[] searchable_items = new String[requested_variables.size()];
	
		for (int idx=0;idx<requested_variables.size();idx++) {
	
			searchable_items[idx] = (String)requested_variables.elementAt(idx);
	
		}
	
	
		Vector found_items = getVariablesAsString("rscCpuCount", searchable_items);
	
		if (found_items != null) {
	
			cpu_list = new SSPCpu[found_items.size()/searchable_items.length];
	
			Enumeration items = found_items.elements();
	
			while (items.hasMoreElements()) {
	
				int    index = -1;
	
				String sub_index = ((String)items.nextElement());
	
				try {
					index = java.lang.Integer.parseInt(sub_index);
				} catch (NumberFormatException e) {
					throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid index for cpu."));
				}
	
				boolean present  = ((String)items.nextElement()).equals("1");
				boolean okay     = ((String)items.nextElement()).equals("1");
	
				String die_temperature = null;
	
				if(getPlatformSupport(this).isCpuDieTempSupported())
					die_temperature = ((String)items.nextElement());
				else
					die_temperature = java.lang.Integer.toString(java.lang.Integer.MAX_VALUE);
	
				String die_temperature_low_warn = null;
				if(getPlatformSupport(this).isCpuDieLowWarnSupported())
					die_temperature_low_warn = ((String)items.nextElement());
				else    
					die_temperature_low_warn = java.lang.Integer.toString(java.lang.Integer.MAX_VALUE);
	
				String die_temperature_low_shutdown = null;
				if(getPlatformSupport(this).isCpuDieLowShutdownSupported())
					die_temperature_low_shutdown = ((String)items.nextElement());
				else    
					die_temperature_low_shutdown = java.lang.Integer.toString(java.lang.Integer.MAX_VALUE);
	
				String die_temperature_high_warn = null;
				if(getPlatformSupport(this).isCpuDieHighWarnSupported())
					die_temperature_high_warn = ((String)items.nextElement());
				else
					die_temperature_high_warn = java.lang.Integer.toString(java.lang.Integer.MAX_VALUE);
	
				String die_temperature_high_shutdown = null;
				if(getPlatformSupport(this).isCpuDieHighShutdownSupported())
					die_temperature_high_shutdown = ((String)items.nextElement());
				else
					die_temperature_high_shutdown = java.lang.Integer.toString(java.lang.Integer.MAX_VALUE);
	
				try {
					cpu_list[index] = new SSPCpu(present,
							okay,
		  					java.lang.Integer.parseInt(die_temperature),
							java.lang.Integer.parseInt(die_temperature_low_warn),
							java.lang.Integer.parseInt(die_temperature_low_shutdown),
							java.lang.Integer.parseInt(die_temperature_high_warn),
							java.lang.Integer.parseInt(die_temperature_high_shutdown));
				} catch (NumberFormatException e) {
					throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid cpu data."));
				}
	 
			}
	
		}
	
		return(cpu_list);
	
	}

	/** Retrieve the PCI (Peripheral Component Interconnect) statistics for the RSC
	*  device managed by this object: whether each PCI device is present and okay.
	*
	* @return An array of PCI device statistics.
	* @exception SSPSessionInactiveException if the session is closed.
	* @exception SSPOperationNotSupportedException if the protocol failed to perform
	*          the requested operation.
	* @exception SSPDeviceNotRespondingException if the device does not respond.
	* @exception SSPInvalidDataOnDeviceException: the data read from the device is not valid.
	 */

	public SSPPci[] getPcis() throws 
		SSPSessionInactiveException,
		SSPOperationNotSupportedException,
		SSPDeviceNotRespondingException,
		SSPInvalidDataOnDeviceException {

		String[] requested_variables      = new String[3];
		Vector   requested_variables_list = null;

		SSPPci[] pci_list = null;

		protocol_logger.logApiEvent("getPcis");

		requested_variables[0] = "rscPciIndex";
		requested_variables[1] = "rscPciPresent";
		requested_variables[2] = "rscPciOkay";

		requested_variables_list = getVariablesAsString("rscPciCount", requested_variables);
	
		if (requested_variables_list != null) {

			pci_list = new SSPPci[requested_variables_list.size()/requested_variables.length];
	
			Enumeration items = requested_variables_list.elements();
	
			while (items.hasMoreElements()) {
	
				int index = -1;
	
				String sub_index     = ((String)items.nextElement());
				boolean present      = false;
				boolean okay         = false;
	
				try {
					index = java.lang.Integer.parseInt(sub_index);
				} catch (NumberFormatException e) {
					throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid index for pci."));
				}
	
				present      = ((String)items.nextElement()).equals("1");
				okay         = ((String)items.nextElement()).equals("1");
	
				try {
					pci_list[index]= new SSPPci(present,okay);
				} catch (NumberFormatException e) {
					throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid pci data."));
				}
			}
		}
	
		return(pci_list);

	}

	/** Retrieve the console boot log.
	*/

	public String getConsoleBootLog() throws
			SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException,
			SSPInvalidDataOnDeviceException {

		String ret = null;

		protocol_logger.logApiEvent("getConsoleBootLog");
		ret = getConsoleLog(3);

		return(ret);

	}

	/** Get the original console boot log.
	*/

	public String getOriginalConsoleBootLog() throws 
			SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException,
			SSPInvalidDataOnDeviceException {

		String ret = null;

		protocol_logger.logApiEvent("getOriginalConsoleBootLog");
		ret = getConsoleLog(1);
 
		return(ret);

	}

	/** Get the console run log.
	*/

	public String getConsoleRunLog() throws 
			SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException,
			SSPInvalidDataOnDeviceException {

		String ret = null;

		protocol_logger.logApiEvent("getConsoleRunLog");
		ret = getConsoleLog(4);

		return(ret);

	}

	/** Get the original console run log.
	*/

	public String getOriginalConsoleRunLog() throws
			SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException,
			SSPInvalidDataOnDeviceException {

		String ret = null;

		protocol_logger.logApiEvent("getOriginalConsoleRunLog");
		ret = getConsoleLog(2);

		return(ret);

	}

	/**  Retrieve the RSC's Device event log.
	*
	* @return An array of SSPEventLogEntry objects representing the current
	*	event log.
	* @exception SSPSessionInactiveException if the session is closed.
	* @exception SSPOperationNotSupportedException if the protocol failed to perform
	*          the requested operation.
	* @exception SSPDeviceNotRespondingException if the device does not respond.
	* @exception SSPInvalidDataOnDeviceException: the data read from the device is not valid.
	 */
	public SSPEventLogEntry[] getEventLog() throws 
		SSPSessionInactiveException,
		SSPOperationNotSupportedException,
		SSPDeviceNotRespondingException,
		SSPInvalidDataOnDeviceException {
	
		String[] eventlog_items  = null;
		Vector   end_event_log   = null;
		int      end_event_total = 0;
		int      start_event_num = -1;
		int      end_event_num   = 0;
		Vector   ordered_log     = null;
		boolean  done            = false;
	
		protocol_logger.logApiEvent("getEventLog");
	
		eventlog_items = new String[4];
	
		eventlog_items[0] = "rscEventLogIndex";
		eventlog_items[1] = "rscEventLogTimeStamp";
		eventlog_items[2] = "rscEventLogID";
		eventlog_items[3] = "rscEventLogMessage";
	
		// Read the log up to three times until the start event number
		// matches the first index that was returned.
	
		int try_counter = 0;
	
		while ((! done) && (try_counter < 3)) {
	
			try_counter++;
	
			end_event_log = getVariablesAsString("rscEventLogCount",eventlog_items);
	
			String temp_start_event_num = getVariableAsString("rscEventLogStart");

			if (end_event_log != null) {
	
				String temp_end_event_num = (String)end_event_log.elementAt(0);
	
				try {
					start_event_num = java.lang.Integer.parseInt(temp_start_event_num);
					end_event_num   = java.lang.Integer.parseInt(temp_end_event_num);
				} catch (NumberFormatException e) {
					throw new SSPInvalidDataOnDeviceException(e.getMessage());
				}
			} else {
	
				start_event_num = -1;
	
			}
	
			if (start_event_num!=(end_event_num)) {
	
				done = false;
	
			} else {
	
				done = true;
	
			}
		}
	
		if (end_event_log != null) {
	
			// events are inclusive of start to end
	
			end_event_total = end_event_log.size()/eventlog_items.length;
	
			boolean okay_to_add = false;
	
			int return_event_end   = end_event_total - 1;
			int return_event_start = 0;
	
			if ((Integer.MAX_VALUE - end_event_total)+1 < start_event_num) {
	
				return_event_end = Integer.MAX_VALUE;
				okay_to_add = true;
	
			} else {
	
				return_event_end = (start_event_num + end_event_total) - 1;
	
			}
	
			ordered_log   = new Vector(end_event_total);
	
			Enumeration items = end_event_log.elements();
	
			int j         = 0;
			int start_pos = 0;
	
			while (items.hasMoreElements()) {
	
				String sub_event_num    = ((String)items.nextElement());
				int sub_event_num_int   = -1;
				SSPEventLogEntry s_entry    = null;
				String time_stamp       = null;
				String id               = null;
				int    id_int           = 0;
				String message          = null;
	
				try {
					sub_event_num_int = java.lang.Integer.parseInt(sub_event_num);
				} catch (NumberFormatException e) {
					
					sub_event_num_int = -1;
					throw new SSPInvalidDataOnDeviceException(e.getMessage());
		
				} 
	
	
				time_stamp = ((String)items.nextElement());
				id         = ((String)items.nextElement());
				message    = ((String)items.nextElement());
	
				if (((sub_event_num_int >= start_event_num) || (okay_to_add)) &&
					(sub_event_num_int <= return_event_end) &&
					(sub_event_num_int >= return_event_start)) {
	
					try {
						id_int = java.lang.Integer.parseInt(id);
					} catch (NumberFormatException e) {
	
						id_int = 0;
		
					}
	
					s_entry = new SSPEventLogEntry(time_stamp,id_int,message);
	
					if (sub_event_num_int == start_event_num) {
	
						start_pos = j;
	
					}
	
					ordered_log.addElement(s_entry);
	
				}
	
				j++;

			}

			SSPEventLogEntry[] data = new SSPEventLogEntry[ordered_log.size()];
			int i = 0;
			int pointer = start_pos;
	
			/*Re-construct the event log so that the start of the log is
			  the first element and the latest event is at the end*/
			
			while(i<data.length) {
	
				data[i++] = (SSPEventLogEntry) ordered_log.elementAt(pointer);
				pointer = (pointer + 1) % data.length;
	
			}
	
			return(data);
		
		} else {
	
			throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("No event log data available."));
	
		}
	
	}

	/** Reset all console logs.
	 *
	 * @exception SSPSessionInactiveException if the session is inactive
	 * @exception SSPOperationNotSupportedException if the protocol does not implement this function
	 * @exception SSPDeviceNotRespondingException if the device does not respond
	 * @exception SSPOperationNotPermittedException if the operating credentials
	 *			do not permit this operation
	 */
	public void resetConsoleLogs() throws 
		SSPSessionInactiveException,
		SSPOperationNotSupportedException,
		SSPDeviceNotRespondingException,
		SSPOperationNotPermittedException {
	
		protocol_logger.logApiEvent("resetConsoleLog");
	
		setVariableWithString("rscConsoleReset","I","1");
	
	}

	/** Get the maximum number of users alloted by the device managed
	 *  by this object.
	 *
	 * @exception SSPSessionInactiveException if the session is inactive
  	 * @exception SSPOperationNotSupportedException if the protocol does not implement this function
	 * @exception SSPDeviceNotRespondingException if the device does not respond
	 * @exception SSPInvalidDataOnDeviceException If the RSC software returned an invalid value.
	 */
	public int getMaxUserCount() throws 
		SSPSessionInactiveException,
		SSPOperationNotSupportedException,
		SSPDeviceNotRespondingException,
		SSPInvalidDataOnDeviceException {
	 
		int    max     = 0;
		String max_val = null;
	
		protocol_logger.logApiEvent("getMaxUserCount");
	
		max_val = getVariableAsString("rscUserCountMax");
	
		try {
			max = java.lang.Integer.parseInt(max_val);
		} catch (NumberFormatException e) {
	
			throw new SSPInvalidDataOnDeviceException("Non-numeric value for MaxUserCount");
	
		}
	
		return(max);
	}

	/** Get the SSPUser details for each user.
	*
	* @return An array of SSPUser objects representing the system's users.
	* @exception SSPSessionInactiveException if the session is inactive
	* @exception SSPOperationNotSupportedException if the protocol does not implement more than one ssp user.
	* @exception SSPDeviceNotRespondingException if the device does not respond.
	* @exception SSPOperationNotPermittedException if the operating credentials
	*           do not permit this operation.
	 * @exception SSPInvalidDataOnDeviceException If the RSC software returned an invalid value.
	*/
	public SSPUser[] getUsers() throws 
		SSPSessionInactiveException,
		SSPOperationNotSupportedException,
		SSPDeviceNotRespondingException,
		SSPOperationNotPermittedException,
		SSPInvalidDataOnDeviceException {
	
		int          i	     = 0;
		Vector       user_vector = new Vector();
		SSPUser[]    user_list = null;
	
		protocol_logger.logApiEvent("getUsers");
	
		String user_items[] = new String[7];
	
		user_items[0] = "rscUserIndex";
		user_items[1] = "rscUserName";
		user_items[2] = "rscUserPassword";
		user_items[3] = "rscUserConsolePriviledge";
		user_items[4] = "rscUserAttrPriviledge";
		user_items[5] = "rscUserConfigPriviledge";
		user_items[6] = "rscUserButtonPriviledge";
	
		Vector user_list_val = getVariablesAsString(user_items);
	
		if (user_list_val != null) {
	
			int i_user_list_len = 0;
			i_user_list_len = user_list_val.size()/user_items.length;
	
			Enumeration items = user_list_val.elements();
	
			while (items.hasMoreElements()) {
	
				int  user_index = -1;
				String temp_ui  = ((String)items.nextElement());
	
				try {
					user_index = java.lang.Integer.parseInt(temp_ui);
				} catch (NumberFormatException e) {
				
					user_index = -1;
	
				}
	
				String user_name     = ((String)items.nextElement());
				String user_password = ((String)items.nextElement());
				String console_prv   = ((String)items.nextElement());
				String attr_prv      = ((String)items.nextElement());
				String config_prv    = ((String)items.nextElement());
				String panel_prv     = ((String)items.nextElement());
	
				SSPPermissions ssp_perms = null;
	
				try {
	
					boolean console_prv_bool = java.lang.Integer.parseInt(console_prv)==1;
					boolean attr_prv_bool    = java.lang.Integer.parseInt(attr_prv)==1;
					boolean config_prv_bool  = java.lang.Integer.parseInt(config_prv)==1;
					boolean panel_prv_bool   = java.lang.Integer.parseInt(panel_prv)==1;
	
					ssp_perms = new SSPPermissions(console_prv_bool,attr_prv_bool,config_prv_bool,panel_prv_bool);
	
				} catch (NumberFormatException e) {
	
					/* fall back to SSPPermissions(1) if the values can't be parsed */
					ssp_perms = new SSPPermissions(1);
		
				}
	
				if (user_index>=0) {
	
					try {
						user_vector.addElement(new SSPUser(user_name,user_password,ssp_perms,user_index));
						i++;
					} catch (SSPInvalidParameterException e) {
		
					}
		
				}
		
			}
		
		}
		
		user_list = new SSPUser[user_vector.size()];
		
		for (i=0;i<user_vector.size();i++) {
		
			user_list[i] = (SSPUser)user_vector.elementAt(i);
		
		}
		
		return(user_list);
	
	}

	/** Adds a SSPUser object to the list of current users.
	 * The user index is automatically set to the next available index.
	 *
	 * @param new_user a SSPUser object describing the user to add.
	 * @exception SSPSessionInactiveException if the session is inactive
	 * @exception SSPOperationNotSupportedException if the protocol does not implement this function.
	 * @exception SSPDeviceNotRespondingException if the device does not respond
	 * @exception SSPInvalidDataOnDeviceException If the RSC software returned an invalid value.
	 * @exception SSPInvalidParameterException if a parameter is invalid.
	 * @exception SSPOperationNotPermittedException if the user does not have correct permissions
	 *          to perform this operation
	 */
	public void addSSPUser(SSPUser new_user) throws 
		SSPSessionInactiveException,
		SSPOperationNotSupportedException,
		SSPDeviceNotRespondingException,
		SSPInvalidParameterException,
		SSPOperationNotPermittedException,
		SSPInvalidDataOnDeviceException {
	
		/* check each valid index space to see what indices are used*/
		/* and pick the first one available*/
		boolean[]  valid_index_space = new boolean[16];
		int        new_index         = 1;
	
		for (int i=0;i<valid_index_space.length;i++) {
	
			valid_index_space[i] = false;
	
		}
	
		protocol_logger.logApiEvent("addSSPUser");
	
		String[] temp_user_list = new String[1];
	
		temp_user_list[0] = "rscUserIndex";
	
		Vector  temp_list_of_users = getVariablesAsString(temp_user_list);
	
		if (temp_list_of_users != null) {
	
			Enumeration items = temp_list_of_users.elements();
		
			while (items.hasMoreElements()) {
	
				String curr_index = ((String)items.nextElement());
	
				try {
		
					int used_index = java.lang.Integer.parseInt(curr_index);
					if ((used_index >= 1) && (used_index <= valid_index_space.length)) {
						valid_index_space[used_index-1] = true;
					}
	
				} catch (NumberFormatException e) {
	
					/*this user has an invalid index*/
	
		 		}
			}
	
		} else {
	
			throw new SSPDeviceNotRespondingException(RSCMessages.getMessage("No instances of rscUserIndex."));
		
		}
	
		while ((new_index <= valid_index_space.length) && valid_index_space[new_index-1]) {
	
			new_index++;
		}
	
		if (new_index > valid_index_space.length) {
	
			throw new SSPOperationNotPermittedException(RSCMessages.getMessage("No free user index."));
	
		}
	
		//Set the user name of the index
	
		setVariableWithString("rscUserName",new_index,"S",new_user.getUsername());
		setUserParameters(new_index,new_user.getPassword(),new_user.getPermissions());
	
	}

	/** Modify the user described in a SSPUser object.
	 * If no matching user is found by user name then an exception
	 * of SSPInvalidParameterException will be thrown. Invocation of this method
	 * will change and set the password and permissions of the SSPUser object.
	 *
	 * @param fetched_user a SSPUser object describing the user to modify.
	 * @exception SSPSessionInactiveException if the session is inactive
	 * @exception SSPOperationNotSupportedException if the protocol does not implement this function.
	 * @exception SSPDeviceNotRespondingException if the device does not respond
	 * @exception SSPInvalidDataOnDeviceException If the RSC software returned an invalid value.
	 * @exception SSPInvalidParameterException If no user with the same name is found.
	 * @exception SSPOperationNotPermittedException if the user does not have correct permissions
	 *          to perform this operation
	 */
	public void modifySSPUser(SSPUser fetched_user) throws 
		SSPSessionInactiveException,
		SSPOperationNotSupportedException,
		SSPDeviceNotRespondingException,
		SSPInvalidParameterException,
		SSPOperationNotPermittedException,
		SSPInvalidDataOnDeviceException {
	
		protocol_logger.logApiEvent("modifySSPUser");
	
		boolean   userfound = false;
		String    username = fetched_user.getUsername();
		SSPUser[] users    = getUsers();
		int       i        = 0;
	
		while ((i<users.length)&&(!userfound)) {
	
			if (users[i].getUsername().equals(username))
				userfound = true;
			else
				i++;
	
		}
	
		if (userfound) {
	
			setUserParameters(users[i].getUserIndex(),
		  			  fetched_user.getPassword(),
					  fetched_user.getPermissions());
		} else {
	
			throw new SSPInvalidParameterException(RSCMessages.getFormattedMessage("User {0} not found.",username));
		
		}
	
	}

	/** Modify the user described in a SSPUser object.
	 * If no matching user is found by user name then an exception
	 * of SSPInvalidParameterException will be thrown. Invocation of this method
	 * will change and set only the password attribute of the SSPUser object.
	 *
	 * @param fetched_user a SSPUser object describing the user to modify.
	 * @exception SSPSessionInactiveException if the session is inactive
	 * @exception SSPOperationNotSupportedException if the protocol does not implement this function.
	 * @exception SSPDeviceNotRespondingException if the device does not respond
	 * @exception SSPInvalidDataOnDeviceException If the RSC software returned an invalid value.
	 * @exception SSPInvalidParameterException If no user with the same name is found.
	 * @exception SSPOperationNotPermittedException if the user does not have correct permissions
	 *          to perform this operation
	 */
	public void modifySSPUserPassword(SSPUser fetched_user) throws 
		SSPSessionInactiveException,
		SSPOperationNotSupportedException,
		SSPDeviceNotRespondingException,
		SSPInvalidParameterException,
		SSPOperationNotPermittedException,
		SSPInvalidDataOnDeviceException {
	
		protocol_logger.logApiEvent("modifySSPUserPassword");
	
		boolean   userfound = false;
		String    username = fetched_user.getUsername();
		SSPUser[] users    = getUsers();
		int       i        = 0;
	
		while ((i<users.length)&&(!userfound)) {
	
			if (users[i].getUsername().equals(username))
				userfound = true;
			else
				i++;
	
		}
	
		if (userfound) {
	
			setUserParameters(users[i].getUserIndex(),
		  			  fetched_user.getPassword(),
					  null);
		} else {
	
			throw new SSPInvalidParameterException(RSCMessages.getFormattedMessage("User {0} not found.",username));
		
		}
	
	}

	/** Modify the user described in a SSPUser object.
	 * If no matching user is found by user name then an exception
	 * of SSPInvalidParameterException will be thrown. Invocation of this method
	 * will change and set only the permission attribute of the SSPUser object.
	 *
	 * @param fetched_user a SSPUser object describing the user to modify.
	 * @exception SSPSessionInactiveException if the session is inactive
	 * @exception SSPOperationNotSupportedException if the protocol does not implement this function.
	 * @exception SSPDeviceNotRespondingException if the device does not respond
	 * @exception SSPInvalidParameterException If no user with the same name is found.
	 * @exception SSPOperationNotPermittedException if the user does not have correct permissions
	 *          to perform this operation.
	 * @exception SSPInvalidDataOnDeviceException If the RSC software returned an invalid value.
	 */
	public void modifySSPUserPermissions(SSPUser fetched_user) throws 
		SSPSessionInactiveException,
		SSPOperationNotSupportedException,
		SSPDeviceNotRespondingException,
		SSPInvalidParameterException,
		SSPOperationNotPermittedException,
		SSPInvalidDataOnDeviceException {
	
		protocol_logger.logApiEvent("modifySSPUserPermissions");
	
		boolean   userfound = false;
		String    username = fetched_user.getUsername();
		SSPUser[] users    = getUsers();
		int       i        = 0;
	
		while ((i<users.length)&&(!userfound)) {
	
			if (users[i].getUsername().equals(username))
				userfound = true;
			else
				i++;
	
		}
	
		if (userfound) {
	
			setUserParameters(users[i].getUserIndex(),
	  				  null,
					  fetched_user.getPermissions());
		} else {

			throw new SSPInvalidParameterException(RSCMessages.getFormattedMessage("User {0} not found.",username));
		
		}
	
	}
	
	/** Removes the given user from the current list of active users.
	 * If no matching user is found by user name nothing is changed.
	 * <P>
	 * The user index on the RSC device will be set to -1.
	 *
	 * @param delete_user a SSPUser object describing the user to remove.
	 * @exception SSPSessionInactiveException if the session is inactive
	 * @exception SSPOperationNotSupportedException if the protocol does not implement this function
	 * @exception SSPDeviceNotRespondingException if the device does not respond
	 * @exception SSPInvalidDataOnDeviceException If the RSC software returned an invalid value.
	 * @exception SSPInvalidParameterException if a parameter is invalid.
	 * @exception SSPOperationNotPermittedException if the user does not have correct permissions
	 *          to perform this operation.
	 */
	public void removeSSPUser(SSPUser delete_user) throws 
		SSPSessionInactiveException,
		SSPOperationNotSupportedException,
		SSPDeviceNotRespondingException,
		SSPInvalidParameterException,
		SSPOperationNotPermittedException,
		SSPInvalidDataOnDeviceException {
	
		protocol_logger.logApiEvent("removeSSPUser");
	
		String username   = delete_user.getUsername();
		int    user_index = 0;
	
		String[] user_items = new String[1];
	
		user_items[0] = "rscUserName";
	
		Vector user_list_val = getVariablesAsString(user_items);
	
		user_items[0] = "rscUserIndex";
	
		Vector user_index_list_val = getVariablesAsString(user_items);
	
		/* we walk the array of users looking for an exact match
		   for name. When the name doesn't match the user index
		   is moved forward*/
	
		if ((user_list_val != null)&&(user_index_list_val !=null)) {
	
			if (user_list_val.size() == user_index_list_val.size()) {
	
	
				Enumeration enum_names = user_list_val.elements();
				Enumeration enum_index = user_index_list_val.elements();
	
				int i =0;
	
				while ((user_index == 0)&&(enum_names.hasMoreElements())) {
	
					String user_name_str = ((String)enum_names.nextElement());
					String user_index_str = ((String)enum_index.nextElement());
	
					if (user_name_str.equals(username)) {
	
						try {
							user_index = java.lang.Integer.parseInt(user_index_str);
						} catch (NumberFormatException e) {
							throw new SSPInvalidDataOnDeviceException(e.getMessage());
						} 
	    
					}
	
	    			i++;
	    		}
	    
				if (user_index > 0) {
	
					setVariableWithString("rscUserIndex",user_index,"I","-1");
	
				}
	
			} else {
	
				throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage(	"Number of names does not equal number of indices."));
			
			}
		
		} else {
	
			throw new SSPDeviceNotRespondingException(RSCMessages.getMessage("No users found."));
		
		}
	
	}

	/** Verifies the user password of the current user. This search query simply
	* returns false if the password does not match.
	*
	* @param user_password Password of the current user.
	* @exception SSPSessionInactiveException if the session is inactive
	* @exception SSPOperationNotSupportedException if the protocol does not implement this function
	* @exception SSPOperationNotPermittedException if the user does not have correct permissions
	*/
	public boolean verifyCurrentUserPassword(String user_password) throws 
		SSPSessionInactiveException,
		SSPOperationNotSupportedException,
		SSPOperationNotPermittedException {
	
		boolean matchpassword = true;
	
		protocol_logger.logApiEvent("verifyCurrentUserPassword");
	
		try {

			/* only the first 8 characters are checked */
			if(user_password.length()>8)
				user_password = user_password.substring(0,8);

			setVariableWithString("rscUserCurrentPasswordCheck","S",user_password);

		} catch (SSPDeviceNotRespondingException e) {
	
			matchpassword = false;
		
		}
	
		return(matchpassword);

	}

	/** Get the variable given its mib name. This is useful when you know the
    * mib name implicitly or are looking for something that is not part of the
    * MIB code.
    *
    * @param variable_name requested item
    * @return String containing the result
	* @exception SSPOperationNotSupportedException if the protocol does not implement
    *			this function
    * @exception SSPDeviceNotRespondingException if the device does not respond
    * @exception SSPOperationNotPermittedException if the current credentials do
    *			not authorize fetching this variable
	* @exception SSPInvalidDataOnDeviceException If the returned data was not valid.
    */
	public String getVariableByName(String variable_name) throws 
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException,
			SSPOperationNotPermittedException,
			SSPInvalidDataOnDeviceException {
		return(getVariableByName(variable_name,0));
	}
	
   /** The same as getVariableByName except that it returns the instance requested in
    * the parameter "instance"
    */

	public String getVariableByName(String variable_name, int instance) throws	
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException,
			SSPOperationNotPermittedException,
			SSPInvalidDataOnDeviceException {

		String[] requested_variable = null;
		Vector vector_return = null;

		requested_variable = new String[1];
		requested_variable[0] = variable_name;
		vector_return = getVariablesAsString(requested_variable);

		return((String)vector_return.elementAt(instance));

	}

	/** Add a new SSPAlertListener.
	 *
	 * @param listener SSPAlertListener object to add to the notification list for user alerts.
	 */
	public void addSSPAlertListener(SSPAlertListener listener) throws
		SSPOperationNotPermittedException {
	
		if(trap_handler_established) {
	
			listeners.addElement(listener);
	
		} else {
	
			throw new SSPOperationNotPermittedException(RSCMessages.getMessage("Trap handler was not established."));
	
		}
	
	}

   /** Removes a SSPAlertListener.
    *
    * @param listener SSPAlertListener object to remove from the notification list.
    */
	public void removeSSPAlertListener(SSPAlertListener listener) {
	
		listeners.removeElement(listener);
	
	}
	
	/** Returns the object that logs the communication between the client
	 * library calls and the network handlers.
	 *
	 * @return The SSPProtocolLogger instance.
	 */
	public SSPProtocolLogger getProtocolLogger() {
	
		return(protocol_logger);
	
	}
	
	/** Returns the object that records the communication between both the
	 * client library calls and the network handlers, and the client library
	 * and the RSC device.
	 *
	 * @return Instance of SSPProtocolRecorder.
	 */
	public SSPProtocolRecorder getProtocolRecorder() {
	
		return(protocol_recorder);
	
	}
	
	/** Creates a SSPDeviceManager to talk to a given RSC device using
	 * default SNMP UDP port 161 (SNMP response traffic) and default
	 * port 162 (SNMP trap traffic). Default port choices can be
	 * overriden by using the appropriate constructor.
	 *
	 * @param hostname IP address or host name of device.
	 *
	 * @exception SSPSessionInactiveException if the session is inactive
	 * @exception SSPOperationNotSupportedException if the protocol failed to perform
	 *          the requested operation
	 * @exception SSPServerNotSupportedException if device returned a value the httpRSC was not expecting.
	 * @exception SSPDeviceNotRespondingException if there is a problem communicating
	 *          with the RSC device
	 * @exception SSPInvalidDataOnDeviceException if a SNMP mib readable returns unexpected data
	 */
	public BaseSSPDeviceManager(String hostname)
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPServerNotSupportedException,
			SSPDeviceNotRespondingException,
			SSPInvalidDataOnDeviceException {

		this(hostname, 161, 162);

	}
	
	/** Creates a SSPDeviceManager to talk to a given RSC device using
	 * the supplied SNMP UDP ports to handle SNMP response traffic and SNMP trap traffic.
	 */
	public BaseSSPDeviceManager(String hostname, int snmp_port, int trap_port)
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPServerNotSupportedException,
			SSPDeviceNotRespondingException,
			SSPInvalidDataOnDeviceException {
	
		protocol_logger = new GenericSSPProtocolLogger();
		protocol_recorder = new GenericSSPProtocolRecorder();
	
		try {
	
			SnmpMain.initializeSNMP();
			session = new SnmpSession("RSC Session on " + hostname);
			peer = new SnmpPeer(hostname, snmp_port);
			SnmpParameters parms = new SnmpParameters("public", "private");
			peer.setSnmpParam(parms);
			session.setDefaultPeer(peer);
	
			loadMib();
	
			try {
				
				establishTrapHandler(trap_port);
				trap_handler_established = true;

			} catch (SSPOperationNotPermittedException e) {
				
				trap_handler_established = false;

			}

		} catch (SnmpException e) {

			throw new SSPDeviceNotRespondingException(e.toString());
		
		} catch (UnknownHostException e) {

			throw new SSPDeviceNotRespondingException(e.toString());
		
		}
	
		pcs = new PropertyChangeSupport(this);
		bpSupport = new com.sun.rsc.internal.ssp.BasePlatformSupport(this);
	
	}

	private boolean   trap_handler_established = false;
	private Vector listeners = new Vector();

	public String getMibVariable(String variable_name) {

		String value;

		try {
			value = getVariableAsString(variable_name);
		
		} catch (Exception e) {

			value = e.getMessage();

		}

		return(value);

	}
	


    private Thread agent_thread;

    String getVariableAsString(String mibName) throws SSPOperationNotSupportedException, SSPDeviceNotRespondingException, SSPOperationNotSupportedException, SSPInvalidDataOnDeviceException
    {
        return getVariableAsString(mibName, 0);
    }

    /**
     * Returns null on any failure, so callers cannot tell which error occurred.
     */
    public Calendar getMibVariableAsCalendar(String mibName, int instance)
    {
        Calendar cal = null;
        try {
            cal = getVariableAsCalendar(mibName, instance);
        } catch (Exception e) { }
        return cal;
    }

    public String[] getMibVariables(String[] mibNames)
    {
        String[] results_array = null;
        Vector results_vector = null;

        try {
          results_vector = getVariablesAsString(mibNames);

          // Values arrive flattened row by row with one value per name. For example, 3 names and 6
          // values give 2 rows, each "a\tb\tc".
          int columns = mibNames.length;
          int num_elements = results_vector.size();
          int rows  = num_elements / columns;
          results_array = new String[rows];
        
          // Since this will be used as a table data model, 
          // ensure we have valid strings for each cell.
          for (int i = 0; i < rows; i++) {
              results_array[i] = "";
          }
          
          String value = null;
          int j = 0;
          for (int r = 1; r <= num_elements; r++) {
              value = (String)results_vector.elementAt(r - 1);
              results_array[j] = results_array[j] + value;
              if (r % columns == 0) {
                  j++;
              } else {
                  results_array[j] = results_array[j] + "\t";
              }
          }
        } catch (SSPOperationNotSupportedException e) {
            // Only these three exceptions become a one-element array holding the message; any
            // other exception reaches the caller.
            results_array = new String[1];
            results_array[0] = e.getMessage();
        } catch (SSPDeviceNotRespondingException e) {
            results_array = new String[1];
            results_array[0] = e.getMessage();
        } catch (SSPInvalidDataOnDeviceException e) {
            results_array = new String[1];
            results_array[0] = e.getMessage();
        }

        return results_array;
    }

    /**
     * Returns null on success, or the exception message on failure, including a bad integer
     * string.
     */
    public String setMibVariable(String mibName, int instance, String type,
    	String value)
    {
	String errors = null;

	try {
	    setVariableWithString(mibName, instance, type, value);
	} catch (Exception e) {
	    errors = e.getMessage();
	}

	return errors;
    }

    public String setMibVariableWithCalendar(String mibName, int instance,
    	String type, Calendar cal)
    {
	String errors = null;

	try {
	    setVariableWithCalendar(mibName, instance, type, cal);
	} catch (Exception e) {
	    errors = e.getMessage();
	}

	return errors;
    }

    /**
     * Close the device.
     */
    public void closeDevice() {
	// Does nothing if no session was created.
	if (session != null) {
	    session.destroySession();
	}
    }

    /**
     * Synchronize the time on the Service Processor with the time on the host.
     *
     * @exception SSPSessionInactiveException if a communications session 
     * has not been established with the SSP.
     * @exception SSPOperationNotSupportedException if this ssp does not support
     * this operation.
     * @exception SSPDeviceNotRespondingException if the ssp agent does not respond.
     * @exception SSPOperationNotPermittedException if the user session does not have 
     * sufficient privilege to execute this method.
     */
    public void clockSyncHost()
        throws SSPSessionInactiveException,
        SSPOperationNotSupportedException,
        SSPDeviceNotRespondingException,
        SSPOperationNotPermittedException {

	    protocol_logger.logApiEvent("clockSyncHost");

	    String value = "1";
	    String type  = "I";

	    // Writes integer 1 to instance 0.
	    setVariableWithString("rscRscClockSync", type, value);
    }

    void handleTrap(int trap_id, SnmpVarbindList vbs) {
	final int FULL_TRAP_EVENT_LOG = 1;
	final int PARTIAL_TRAP_EVENT_LOG = 2;

	SSPEventLogEntry event_log_data = null;

	String timestamp = null;
	int id = -1;
	String message = "";
	String moid = null;

	// Handle traps related to the event log specially.
	// Depending on which trap we got, we may or may not get
	// all the event log data.  Either way, we want to be
	// able to notify listeners whether we get any data
	// about the event itself or not.
	switch (trap_id) {
	// Traps 1 and 2 carry event log varbinds. Fields missing from the trap keep their defaults:
	// timestamp null, id -1, message "". An id that cannot be read as an integer becomes 0.
	case FULL_TRAP_EVENT_LOG:
	case PARTIAL_TRAP_EVENT_LOG:

	    for (int i = 0; i < vbs.getVariableCount(); i++) {
		    SnmpVar var = vbs.getSnmpVarAt(i);
		    String o = var.getOid().toString();
		    moid = resolveOID(o);

		    if (moid != null) {

			if (moid.equals("rscEventLogTimeStamp")) {
			    timestamp = var.getStringValue();
			} else if (moid.equals("rscEventLogID")) {
				try {
				    id = var.getIntegerValue();
				} catch (SnmpException e) {
				    id = 0;
				}
			    } else if (moid.equals("rscEventLogMessage")) {
				    message = var.getStringValue();
				       }
		    }
	    }

	    // We have the data we're gonna get.  Now construct the
	    // trap event structure.  Note that in the case of the
	    // created entry, all the fields will be valid.  In the
	    // case of the abbreviated entry, some of the fields
	    // may have default values.
	    event_log_data = new SSPEventLogEntry(timestamp, id, message);

	    // The actual time we received the trap from the ssp host	
	    Date from_service_processor = new Date();
	    notifyListeners(new SSPAlertEvent(this, 
			event_log_data, from_service_processor, trap_id));
	    break;
	default:
	    // All other traps where we got no additional data
	    notifyListeners(new SSPAlertEvent(this, trap_id));
	    break;
	}
    }

    public void notifyListeners(SSPAlertEvent event) {
	Vector listeners_clone;
	// Copy the list under the lock and notify outside it, so a listener may add or remove
	// listeners during the callback without holding this lock.
	synchronized (this) {
	    listeners_clone = (Vector) listeners.clone();
	}

	for (int i = 0; i < listeners_clone.size(); i++) {
	    SSPAlertListener l = 
		(SSPAlertListener) listeners_clone.elementAt(i);
	    l.alertGenerated(event);
	}
    }

    String resolveOID(String o) {

	boolean found = false;
	MibVariable var = null;
	String moid = null;

	Enumeration e = oid_table.elements();
	
	while ((found == false) && e.hasMoreElements()) {
		var = (MibVariable) e.nextElement();
		String var_oid_prefix = var.getObjectIdentifier();
		// This is a prefix match, and the first matching entry wins. If several prefixes match,
		// the name returned depends on hash table iteration order. Returns null when nothing
		// matches.
		if (o.startsWith(var_oid_prefix)) {
		    found = true;
		}
	}
	if (found) {
		moid = var.getVariableName();
	}

	return moid;
    }

    private String getConsoleLog(int log_type)
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException,
			SSPInvalidDataOnDeviceException
    {

	String console_log = "";
	int max_attempts = 3;
	int attempts = 0;
	Vector columns_vector = null;

	int start1 = -1;       // index of first valid row of data
	int count1 = 0;        // total rows of valid data

	int start2 = -1;
	int count2 = 0;
	  
	  //
	  // Get the table values for rows with the specified log_type.
	  // Take up to several samples to make sure the start value
	  // and count value of the table have not changed
	  // while we iterate through the table.
	  //
	  String[] oid_array = { 
	      "rscConsoleLogType", 
	      "rscConsoleLogIndex" ,
	      "rscConsoleLogOffset",
	      "rscConsoleLogBuffer"
	      };
	  // Sample the count and start, read that many rows, and compare the first row's index and the
	  // row count with them. After three attempts the last read is used even if they still
	  // disagree.
	  do {
	      attempts++;
	      String count = getVariableAsString("rscConsoleLogInfoCount",
	      	log_type);
	      String start = getVariableAsString("rscConsoleLogInfoStart",
	      	 log_type); 

	      try {
		  // A non-numeric count or start aborts the read.
		  count1 = Integer.parseInt(count);
		  start1 = Integer.parseInt(start);
	      } catch (NumberFormatException e) {
		  throw new SSPInvalidDataOnDeviceException(e.getMessage());
	      }
  
	      if (count1 > 0) {
		  columns_vector = getVariablesAsString(log_type, count1, 
			oid_array);
  
		  if (columns_vector != null) {
		      int columns = oid_array.length;
		      count2 = columns_vector.size() / columns;
		      // get the index of the first row read
		      String value = (String) columns_vector.elementAt(1);
		      try {
			  start2 = Integer.parseInt(value);
		      } catch (NumberFormatException e) {
			  start2 = -1;
		      }
		  } else {
		      start2 = -1;
		      count2 = 0;
		  }

	      } else {
		  // With no rows there is nothing to read, so the sample counts as consistent and the loop
		  // ends; columns_vector stays null and the result is "".
		  start2 = start1;
		  count2 = count1;
	      }
	      // Try this until the rows read agree with
	      // rscConsoleLogInfoStart and rscConsoleLogInfoCount.
	  } while (((start2 != start1) || (count2 != count1)) &&
							(attempts < max_attempts));


	  if (columns_vector != null) {
	      //
	      // Concatenate the buffers of the rows whose type is log_type.
	      //
	      String type = null;
	      String index = null;
	      String offset = null;
	      String buffer = null;

	      // Values are taken four at a time, one per entry in oid_array. A row whose numbers do
	      // not parse gets type -1 and is skipped.
	      for (Enumeration e = columns_vector.elements(); 
					e.hasMoreElements();) {
		  type = (String) e.nextElement();
		  index = (String) e.nextElement();
		  offset = (String) e.nextElement();
		  buffer = (String) e.nextElement();
  
		  int itype = -1;
		  int iindex = 0;
		  int ioffset = 0;
	
		  try {
		      itype = Integer.parseInt(type);
		      iindex = Integer.parseInt(index);
		      ioffset = Integer.parseInt(offset);
		  } catch (NumberFormatException exception) {
		      itype = -1;
		      iindex = 0;
		      ioffset = 0;
		  }
	
		  if (itype == log_type) {
		      console_log = console_log + buffer;
		  }
	      }
	  }

	  return console_log;
    }

    //
    // getVariableAsCalendar 
    //
    private Calendar getVariableAsCalendar(String mibName, int instance) 
        throws SSPOperationNotSupportedException,
        SSPDeviceNotRespondingException,
        SSPOperationNotSupportedException,
        SSPInvalidDataOnDeviceException {

	Calendar cal = null;

	protocol_recorder.recordGetDate(mibName);

	byte[] octets = getVariableAsOctet(mibName, instance);
    
	if (octets.length >= 8) {
	    cal = SSPUtil.byteArrayToCalendar(octets);
	} else {
	    throw new SSPInvalidDataOnDeviceException(
	      RSCMessages.getMessage("Octet too short."));
	}

	return cal;
     }

    //
    // getVariableAsOctet 
    //
    private byte[] getVariableAsOctet(String mibName, int instance)
        throws SSPOperationNotSupportedException,
        SSPDeviceNotRespondingException,
        SSPOperationNotSupportedException,
        SSPInvalidDataOnDeviceException {

        SnmpVar var = null;

	SnmpOctet octet = null;

	var = getSnmpVar(mibName, instance);
    
	try {
	    octet = var.getOctet();
	} catch (ClassCastException e) {
	    throw new SSPInvalidDataOnDeviceException(e.toString());
	}

	return octet.getOctetValue();
     }

    //
    // getVariableAsString 
    //
    private String getVariableAsString(String mibName
            , int instance) 
	throws SSPOperationNotSupportedException,
	SSPDeviceNotRespondingException,
	SSPOperationNotSupportedException,
	SSPInvalidDataOnDeviceException {

        SnmpVar var = null;

	protocol_recorder.recordGet(mibName);

	var = getSnmpVar(mibName, instance);

	return var.getStringValue();
     }

    // 
    // getSnmpVar
    // 
    private SnmpVar getSnmpVar(String mibName, int index)
        throws SSPOperationNotSupportedException,
        SSPDeviceNotRespondingException,
        SSPOperationNotSupportedException,
        SSPInvalidDataOnDeviceException {

        SnmpVar var = null;

        protocol_logger.logProtocolEvent("\tget: " + mibName + "(" + index + ")");

        // Unknown names are rejected before any request is sent.
        if (mib_table.containsKey(mibName) == false) {
            throw new 
                SSPOperationNotSupportedException(
                RSCMessages.getMessage("Variable not in mib_table."));
        }

        SnmpVarbindList vbl = new SnmpVarbindList();
        
        try {
            var = new SnmpVar(mibName);
            var.addInstance(index);
            vbl.addVariable(var);

            SnmpRequest req = session.snmpGet(peer, null, vbl);
            // true: the get operation completed.
            if (req.waitForCompletion(10000L) == false) {
                throw new SSPDeviceNotRespondingException(
                    RSCMessages.getMessage("Timed out."));
            }
            // Get completed, let's see if there was an error.
            int status = req.getErrorStatus();
	    // The response dump is built only at debug level 7 or higher.
	    if (RSCDebug.getDebugLevel() >= 7) {
		RSCDebug.debug("SNMP GET Status=" + status, 7);
		Enumeration enumeration =
		    req.getResponseVbList().getVarbindEnumeration();
		while (enumeration.hasMoreElements()) {
		    SnmpVar v = (SnmpVar) enumeration.nextElement();
		    RSCDebug.debugSupport("SNMP Variable = " + v, 7);
		    RSCDebug.debugSupport("SNMP Value = " + v.getSnmpValue(), 7);
		}
	    }
            if (status == 0) {
                // it worked!
                var = req.getResponseVbList().getSnmpVarAt(
                    req.getResponseVbList().indexOfOid(var));

                if (var.hasVbException()) {
                    throw new SSPOperationNotSupportedException(
                        var.getValueStatusLegend());
                }
            } else {
                // it didn't work.
                throw new SSPInvalidDataOnDeviceException(
                        SnmpDebug.snmpErrorToString(status));
            }
        } catch (SnmpException e) {
            throw new SSPDeviceNotRespondingException(e.toString());
        }
        return var;
    }

    //
    // getVariablesAsString 
    //
    private Vector getVariablesAsString(String[] mibNames) 
	throws SSPOperationNotSupportedException, SSPDeviceNotRespondingException,
        SSPInvalidDataOnDeviceException {

	// Give the largest int as the row count so that reading
	// stops only at the end of the table.
	return getVariablesAsString(Integer.MAX_VALUE, mibNames);
     }


    //
    // getVariablesAsString 
    //
    private Vector getVariablesAsString(String countName, String[] mibNames) 
	throws SSPOperationNotSupportedException, SSPDeviceNotRespondingException,
	SSPInvalidDataOnDeviceException {

	// Find out how many rows of the table exist
	String count = getVariableAsString(countName);

	int max_rows = 0;
	try {
	    // A row count that is not a number is reported as invalid device data rather than read as
	    // zero.
	    max_rows = Integer.parseInt(count);
	} catch (NumberFormatException e) {
	    throw new SSPInvalidDataOnDeviceException(
		RSCMessages.getMessage("Invalid data in row count variable."));
	}

	return getVariablesAsString(max_rows, mibNames);

    }

    //
    // getVariablesAsString 
    //
    private Vector getVariablesAsString(int max_rows, String[] mibNames) 
	throws SSPOperationNotSupportedException, SSPDeviceNotRespondingException,
        SSPInvalidDataOnDeviceException {

	return getVariablesAsString(0, max_rows, mibNames);
    }

    //
    // getVariablesAsString 
    //
    private Vector getVariablesAsString(int instance, int max_rows,  
	String[] mibNames) 
	throws SSPOperationNotSupportedException, SSPDeviceNotRespondingException,
        SSPInvalidDataOnDeviceException {

	SnmpVar var = null;
        boolean done = false;
	Vector results = null;
	int rows_read = 0;

	protocol_recorder.recordGet(mibNames);

	results = new Vector();

	int num_mibs = mibNames.length;
        SnmpVar[] vars = new SnmpVar[num_mibs];
	SnmpOid[] oids = new SnmpOid[num_mibs];
        SnmpVarbindList vbl;

	for (int i = 0; i < num_mibs; i++) {
	    protocol_logger.logProtocolEvent("\tget: " + mibNames[i] + 
		"(*)" + "test");
	    if (mib_table.containsKey(mibNames[i]) == false) {
		throw new 
		    SSPOperationNotSupportedException(
		    RSCMessages.getMessage("Variable not in mib_table."));
	    }
	}

        vbl = new SnmpVarbindList();
	
	try {
	    for (int i = 0; i < vars.length; i++) {
		vars[i] = new SnmpVar(mibNames[i]);
		// Instance 0 starts the walk at the column OID itself. A positive instance is appended, so
		// the walk begins after that instance in each column; getConsoleLog passes the log type
		// here.
		if (instance > 0) {
		    vars[i].addInstance(instance);
		}
		oids[i] = vars[i].getOid();
		vbl.addVariable(vars[i]);
	    }
    
	    // Each pass is an SNMP GetNext over all columns at once, so one response holds one table
	    // row and results is filled row by row: with columns A and B it reads A1, B1, A2, B2 and
	    // so on. A max_rows of zero or less never equals the incremented count, so the walk runs
	    // to the end of the table.
	    while (!done) {
		SnmpRequest req = session.snmpGetNext(peer, null, vbl);
		// true: the getNext operation completed.
		if (req.waitForCompletion(10000L) == false) {
		    throw new SSPDeviceNotRespondingException(
			RSCMessages.getMessage("Timed out."));
		}
		// GetNext completed, see if there was an error.
		int status = req.getErrorStatus();
		if (status == 0) {
		    // it worked!
		    SnmpVarbindList the_vbl = req.getResponseVbList();
		    int count = the_vbl.getVariableCount();
		    for (int i = 0; i < count; i++) {
			var = the_vbl.getSnmpVarAt(i);
			// our first check is to verify that we are still 
			// operating on the table we think we are. 
			// If the returned oid is not subset of
			// the initial oid, then we are no longer
			// operating on the table we think we are.
			if (!var.getOid().isASubset(oids[i])) {
			    done = true;
			    break;
			}
			// Check for exceptions
			if (var.hasVbException()) {
			    // Incomplete trailing rows.
			    done = true;
			    break;
			} else {
			    results.addElement(var.getStringValue());
			}
		    }
		    // if we have read as many rows as we expect, stop
		    if (++rows_read == max_rows) {
			done = true;
		    } else {
			// The next GetNext starts from the OIDs just returned, without their values, so the
			// walk moves forward one row per request.
			vbl = the_vbl.cloneWithoutValue();
	    	    }
		} else {
		    throw new 
			    SSPInvalidDataOnDeviceException(
			    SnmpDebug.snmpErrorToString(status));
		}
	    }
	} catch (SnmpException e) {
	    throw new SSPDeviceNotRespondingException(e.toString());
	}
	
        return results;
    }

    //
    // setUserParameters
    //
    private void setUserParameters(int index, String password, 
	SSPPermissions perm)
	throws SSPOperationNotSupportedException,
	SSPOperationNotPermittedException,
	SSPDeviceNotRespondingException 
    {
	final String ALLOWED_TO_VIEW = "1";
	final String NOT_ALLOWED_TO_VIEW = "2";
	String console_priv = NOT_ALLOWED_TO_VIEW;
	String configuration_priv = NOT_ALLOWED_TO_VIEW;
	String button_priv = NOT_ALLOWED_TO_VIEW;
	String attributes_priv = NOT_ALLOWED_TO_VIEW;

	// A null password leaves the password unchanged. A null perm leaves all four privileges
	// unchanged; otherwise all four are written, with "2" for each permission not granted.
	if (password != null) {
	    setVariableWithString("rscUserPassword", index, "S", password);
	}
	
	if (perm != null) {
	    // Map the new permissions to the SNMP values representing these
	    if (perm.getConsolePermission()) {
		console_priv = ALLOWED_TO_VIEW;
	    }
	    // User admin maps to the attribute privilege, environmental admin to config, and
	    // reset/power to button.
	    if (perm.getUserAdminPermission()) {
		attributes_priv = ALLOWED_TO_VIEW;
	    }
	    if (perm.getEnvironmentalAdminPermission()) {
		configuration_priv = ALLOWED_TO_VIEW;
	    }
	    if (perm.getResetPowerPermission()) {
		button_priv = ALLOWED_TO_VIEW;
	    }
	    // The sets are sent one by one with no rollback. If one fails, the password and the
	    // privileges already written stay changed on the device.
	    setVariableWithString("rscUserConsolePriviledge", index, "I",
		console_priv);
	    setVariableWithString("rscUserConfigPriviledge", index,"I",
		configuration_priv);
	    setVariableWithString("rscUserButtonPriviledge", index, "I",
		button_priv);
	    setVariableWithString("rscUserAttrPriviledge", index, "I",
		attributes_priv);
	}
    }

    private void setVariableWithCalendar(String mibName, int index,
	String type, Calendar cal)
        throws SSPOperationNotSupportedException,
        SSPOperationNotPermittedException,
        SSPDeviceNotRespondingException {


 	protocol_recorder.recordSetDate(mibName, index);
      
        int year = cal.get(Calendar.YEAR);

        // Calendar months are zero-based and the device's are one-based, so January (0) is sent as
        // 1.
        int month = cal.get(Calendar.MONTH) + 1;

        int day_of_month = cal.get(Calendar.DAY_OF_MONTH);

        int hour_of_day = cal.get(Calendar.HOUR_OF_DAY);

        int minute = cal.get(Calendar.MINUTE);

        int second = cal.get(Calendar.SECOND);

	// The layout is 8 bytes: bytes 0 and 1 are left to SSPUtil.fillInYear, then month, day, hour,
	// minute, second and deci-seconds. getVariableAsCalendar rejects anything shorter than 8
	// bytes.
	byte[] octets = new byte[8];
	SSPUtil.fillInYear(year, octets);
	octets[2] = (byte) month;
	octets[3] = (byte) day_of_month;
	octets[4] = (byte) hour_of_day;
	octets[5] = (byte) minute;
	octets[6] = (byte) second;

	// This field is deci-seconds, which are not tracked
	// in our calendar object.
	octets[7] = (byte) 0;

	setVariableWithOctet(mibName, index, type, octets); 

    }

    private void setVariableWithOctet(String mibName, int index,
	String type, byte[] octets)
        throws SSPOperationNotSupportedException,
        SSPOperationNotPermittedException,
        SSPDeviceNotRespondingException {

	SnmpVar var;

	try {
	    var = new SnmpVar(mibName);
	    var.setOctetValue(new SnmpOctet(octets));
	    var.addInstance(index);

	    setSnmpVar(mibName, index, type, var);
	} catch (SnmpException e) {
	    throw new SSPDeviceNotRespondingException(e.toString());
	}

    }

    //
    // setVariableWithString 
    //
    private void setVariableWithString(String mibName, String type, 
				       String value)
	throws SSPOperationNotSupportedException,
	SSPOperationNotPermittedException,
	SSPDeviceNotRespondingException {

	setVariableWithString(mibName, 0, type, value);
    }

    //
    // setVariableWithString 
    //
    private void setVariableWithString(String mibName, int index,
				       String type, String value)
	throws SSPOperationNotSupportedException,
	SSPOperationNotPermittedException,
	SSPDeviceNotRespondingException {

	// The set is recorded before the type check, so rejected sets are recorded too.
	protocol_recorder.recordSetInstance(mibName, index, type, value);

	try {
	    SnmpVar var = new SnmpVar(mibName);
	    if (type.equalsIgnoreCase("S")) {
		var.setOctetValue(new SnmpOctet(value));
	    } else if (type.equalsIgnoreCase("I")) {
		// A non-numeric value throws NumberFormatException, which is not converted to an SSP
		// exception.
		var.setIntegerValue(new SnmpInteger32(Long.parseLong(value)));
	    } else if (type.equalsIgnoreCase("IP")) {
		var.setIpAddressValue(new SnmpIpAddress(value));
	    } else {
		/* unknown type, assume string. */
		var.setOctetValue(new SnmpOctet(value));
	    }

	    var.addInstance(index);

	    setSnmpVar(mibName, index, type, var);
	} catch (SnmpException e) {
	    throw new SSPDeviceNotRespondingException(e.toString());
	}

    }


    //
    // setSnmpVar()
    //
    private void setSnmpVar(String mibName, int index, String type, 
	SnmpVar var)
	throws SSPOperationNotSupportedException,
	SSPOperationNotPermittedException,
	SSPDeviceNotRespondingException {

	protocol_logger.logProtocolEvent("\tset: " + mibName + "(" + index + ")");

	MibVariable mib = (MibVariable) mib_table.get(mibName);

	if (mib == null) {
	    throw new SSPOperationNotSupportedException(
		    RSCMessages.getMessage("Variable not in mib_table."));
	}

	// The requested type must match the MIB entry's type, ignoring case. A value built under the
	// fallback string branch is still rejected here unless the entry is of that type.
	if (type.equalsIgnoreCase(mib.getDataType()) == false) {
	    throw new SSPOperationNotSupportedException(
		RSCMessages.getMessage("Invalid data type."));
	}

	SnmpVarbindList vbl;

	vbl = new SnmpVarbindList();

	try {
	    vbl.addVariable(var);

	    // observer used for getting resultant state of an SNMP set (async)
	    BaseSetRequestObserver setObserver = new BaseSetRequestObserver(var);

	    session.snmpSet(peer, setObserver, vbl);

	    // The set is asynchronous, so poll the observer once a second until it reports ready.
	    // Interrupts are ignored and the wait continues.
	    while (!(setObserver.isReady()))  {
		try {
		    // Wait for the snmpSet() to finish
		    Thread.sleep(1000);
		} catch (InterruptedException e) {
		}
	    }

	    // A timeout is checked before the error status, because a timed-out request has no status
	    // from the device.
	    if (setObserver.isTimedOut()) {
		throw new SSPDeviceNotRespondingException(
		    RSCMessages.getMessage("Timed out."));
	    }

	    // the set operation completed; check for errors.
	    if (setObserver.isInError()) {
	 	// set operation failed. 
	 	if (setObserver.getErrorStatus() == 4) {
	       	    throw new SSPOperationNotPermittedException(
			setObserver.getErrorMessage());
	 	} else {
	       	    throw new SSPDeviceNotRespondingException(
			setObserver.getErrorMessage());
	 	}
	    }
	} catch (SnmpException e) {
	    throw new SSPDeviceNotRespondingException(e.toString());
	}
    }

    private void establishTrapHandler(int trap_agent_port)
	throws SSPOperationNotPermittedException
    {
	try {
	    SnmpTrapAgent trapAgent = new SnmpTrapAgent(trap_agent_port);
	    agent_thread = new Thread(trapAgent);
	    agent_thread.start();
	    SnmpMain.setSnmpTrapAgent(trapAgent);
	    // Socket and SNMP failures here are both reported as SSPOperationNotPermittedException.
	    trapAgent.addTrapReceiver("BaseSSPDeviceManager", new BaseTrapHandler(this));
	} catch (SocketException e) {
	    throw new SSPOperationNotPermittedException(e.toString());
	} catch (SnmpException e) {
	    throw new SSPOperationNotPermittedException(e.toString());
	}

    }

    private void loadMib()
    {
	int rows = 0;

	// The first pass sizes the array and the second fills it, so mib_table must not change between
	// the two passes. Each row holds name, OID and data type.
	Enumeration e = mib_table.elements();
	while (e.hasMoreElements()) {
	    MibVariable mib = (MibVariable) e.nextElement();
	    rows++;
	}

	String table[][] = new String[rows][3];
	int index = 0;

	e = mib_table.elements();
	while (e.hasMoreElements()) {
	    MibVariable mib = (MibVariable) e.nextElement();
	    table[index][0] = mib.getVariableName();
	    table[index][1] = mib.getObjectIdentifier();
	    table[index][2] = mib.getDataType();
	    index++;
	}

	MibStore.loadMib(table);
    }

/**
 * Holds two static lookup tables over one set of MibVariable entries, one keyed by variable name
 * and one keyed by object identifier. Both are filled only in the static initializer. Class
 * initialization completes before any other thread can use the class, so both tables are fully
 * populated before anything reads them.
 */

	// MibTable mapping from mibVarible -> MbVariable instance
	private static Hashtable	mib_table	= new Hashtable();

	// OIDTable mapping from OID -> MbVariable instance
	private static Hashtable	oid_table;


	static {
	    // Reused for every entry. Each put stores the current reference, so reassigning mv for the
	    // next entry does not affect what was already stored.
	    MibVariable mv;

	    // The third argument is a type code; only "I", "S" and "IP" occur in this table. The OIDs
	    // under .1.4.1.1 follow the SNMP table layout of table, entry (.1) and column number.
	    // These seven entries are therefore columns, and a value for one row is addressed by
	    // appending that row's index to the column OID. The same layout recurs for every OID whose
	    // second-to-last arc is .1 under .1.9 and .1.10.
	    mv = new MibVariable("rscUserIndex",".1.3.6.1.4.1.42.2.170.1.4.1.1.1", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscUserName",".1.3.6.1.4.1.42.2.170.1.4.1.1.2", "S");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscUserPassword",".1.3.6.1.4.1.42.2.170.1.4.1.1.3", "S");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscUserConsolePriviledge",".1.3.6.1.4.1.42.2.170.1.4.1.1.4", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscUserAttrPriviledge",".1.3.6.1.4.1.42.2.170.1.4.1.1.5", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscUserConfigPriviledge",".1.3.6.1.4.1.42.2.170.1.4.1.1.6", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscUserButtonPriviledge",".1.3.6.1.4.1.42.2.170.1.4.1.1.7", "I");
		mib_table.put(mv.getVariableName(), mv);
	    // A scalar beside the user table at .1.4.2, not a column of it.
	    mv = new MibVariable("rscUserCurrentPasswordCheck",".1.3.6.1.4.1.42.2.170.1.4.2", "S");
		mib_table.put(mv.getVariableName(), mv);
	    // Scalars are registered without the .0 instance suffix that SNMP appends to a scalar's
	    // value. The stored OID names the object, not its instance.
	    mv = new MibVariable("rscGlobalPageFlag",".1.3.6.1.4.1.42.2.170.1.5.1", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscGlobalEmailFlag",".1.3.6.1.4.1.42.2.170.1.5.2", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscGlobalBrowserFlag",".1.3.6.1.4.1.42.2.170.1.5.3", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscGlobalIPModeFlag",".1.3.6.1.4.1.42.2.170.1.5.4", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscHostname",".1.3.6.1.4.1.42.2.170.1.5.5", "S");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscDomainName",".1.3.6.1.4.1.42.2.170.1.5.6", "S");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscCustomerInfo", ".1.3.6.1.4.1.42.2.170.1.5.7",
		"S");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscVersionEnetVersion",
		".1.3.6.1.4.1.42.2.170.1.5.8", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscVersionInfo",".1.3.6.1.4.1.42.2.170.1.5.9",
		"I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscVersionBootMajor",
		".1.3.6.1.4.1.42.2.170.1.5.10", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscVersionBootMinor",
		".1.3.6.1.4.1.42.2.170.1.5.11", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscVersionMainMajor",
		".1.3.6.1.4.1.42.2.170.1.5.12", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscVersionMainMinor",
		".1.3.6.1.4.1.42.2.170.1.5.13", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscBreakControl",
		".1.3.6.1.4.1.42.2.170.1.5.14", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscTOD",".1.3.6.1.4.1.42.2.170.1.5.15", "S");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscEscape",".1.3.6.1.4.1.42.2.170.1.5.16", "S");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscVersionBootMicro",
		".1.3.6.1.4.1.42.2.170.1.5.17", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscVersionMainMicro",
		".1.3.6.1.4.1.42.2.170.1.5.18", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscVersionFirmwareMajor",
		".1.3.6.1.4.1.42.2.170.1.5.19", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscVersionFirmwareMinor",
		".1.3.6.1.4.1.42.2.170.1.5.20", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscVersionFirmwareMicro",
		".1.3.6.1.4.1.42.2.170.1.5.21", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscHardwareRev",".1.3.6.1.4.1.42.2.170.1.5.22",
		"I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscActiveGlobalIPModeFlag",
		".1.3.6.1.4.1.42.2.170.1.5.23", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscUserCountMax",
		".1.3.6.1.4.1.42.2.170.1.5.24", "I");
		mib_table.put(mv.getVariableName(), mv);
	    // Entries under .1.6 mix "S" and "IP" type codes. rscMacAddress and rscEmailAddress are
	    // registered as "S", the other address entries as "IP".
	    mv = new MibVariable("rscMacAddress",".1.3.6.1.4.1.42.2.170.1.6.1",
		"S");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscIP",".1.3.6.1.4.1.42.2.170.1.6.2", "IP");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscMask",".1.3.6.1.4.1.42.2.170.1.6.3", "IP");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscGateway",".1.3.6.1.4.1.42.2.170.1.6.4", "IP");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscSMTPAddress",".1.3.6.1.4.1.42.2.170.1.6.5",
		"IP");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscSMTPAddressBackup",
		".1.3.6.1.4.1.42.2.170.1.6.6", "IP");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscLogAddress",".1.3.6.1.4.1.42.2.170.1.6.7",
		"IP");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscSNMPAddress",".1.3.6.1.4.1.42.2.170.1.6.8",
		"IP");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscDNSAddress",".1.3.6.1.4.1.42.2.170.1.6.9",
		"IP");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscEmailAddress",".1.3.6.1.4.1.42.2.170.1.6.10",
		"S");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscActiveIP",".1.3.6.1.4.1.42.2.170.1.6.11",
		"IP");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscActiveMask",".1.3.6.1.4.1.42.2.170.1.6.12",
		"IP");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscActiveGateway",".1.3.6.1.4.1.42.2.170.1.6.13",
		"IP");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscActiveDHCPServer",
		".1.3.6.1.4.1.42.2.170.1.6.14", "IP");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscTpeLinkTest",
		".1.3.6.1.4.1.42.2.170.1.6.15", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscActiveTpeLinkTest",
		".1.3.6.1.4.1.42.2.170.1.6.16", "I");
		mib_table.put(mv.getVariableName(), mv);
	    // Scalars .7.1 to .7.23. The pager settings come in One/Two pairs on adjacent OIDs, e.g.
	    // rscSerialPagerOneBaud at .7.11 and rscSerialPagerTwoBaud at .7.12.
	    mv = new MibVariable("rscSerialParity",".1.3.6.1.4.1.42.2.170.1.7.1",
		"I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscSerialStop",".1.3.6.1.4.1.42.2.170.1.7.2","I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscSerialData",".1.3.6.1.4.1.42.2.170.1.7.3","I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscSerialModem",".1.3.6.1.4.1.42.2.170.1.7.4",
		"I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscSerialPPP",".1.3.6.1.4.1.42.2.170.1.7.5","I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscSerialPPPLocalIP",
		".1.3.6.1.4.1.42.2.170.1.7.6", "IP");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscSerialPPPRemoteIP",
		".1.3.6.1.4.1.42.2.170.1.7.7", "IP");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscSerialSpeed",".1.3.6.1.4.1.42.2.170.1.7.8",
		"I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscSerialPagerOneConfig",
		".1.3.6.1.4.1.42.2.170.1.7.9", "S");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscSerialPagerTwoConfig",
		".1.3.6.1.4.1.42.2.170.1.7.10", "S");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscSerialPagerOneBaud",
		".1.3.6.1.4.1.42.2.170.1.7.11"
		, "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscSerialPagerTwoBaud",
		".1.3.6.1.4.1.42.2.170.1.7.12", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscSerialPagerOneParity",
		".1.3.6.1.4.1.42.2.170.1.7.13", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscSerialPagerTwoParity",
		".1.3.6.1.4.1.42.2.170.1.7.14", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscSerialPagerOneStop",
		".1.3.6.1.4.1.42.2.170.1.7.15",
		"I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscSerialPagerTwoStop",
		".1.3.6.1.4.1.42.2.170.1.7.16",
		"I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscSerialPagerOneData",
		".1.3.6.1.4.1.42.2.170.1.7.17", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscSerialPagerTwoData",
		".1.3.6.1.4.1.42.2.170.1.7.18", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscSerialPagerOneInit",
		".1.3.6.1.4.1.42.2.170.1.7.19", "S");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscSerialPagerTwoInit",
		".1.3.6.1.4.1.42.2.170.1.7.20", "S");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscSerialPagerOnePassword",
		".1.3.6.1.4.1.42.2.170.1.7.21", "S");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscSerialPagerTwoPassword",
		".1.3.6.1.4.1.42.2.170.1.7.22", "S");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscSerialPagerVerbose",
		".1.3.6.1.4.1.42.2.170.1.7.23", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscButtonReset",".1.3.6.1.4.1.42.2.170.1.8.1",
		"I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscButtonXir",".1.3.6.1.4.1.42.2.170.1.8.2","I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscButtonOff",".1.3.6.1.4.1.42.2.170.1.8.3","I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscButtonOn",".1.3.6.1.4.1.42.2.170.1.8.4","I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscRscReset",".1.3.6.1.4.1.42.2.170.1.8.5","I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscRscClockSync",".1.3.6.1.4.1.42.2.170.1.8.6",
		"I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscFrontPanelPowerLED",
		".1.3.6.1.4.1.42.2.170.1.9.1", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscFrontPanelThermalLED",
		".1.3.6.1.4.1.42.2.170.1.9.2", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscFrontPaneldiskLED",
		".1.3.6.1.4.1.42.2.170.1.9.3", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscFrontPanelPSLED", ".1.3.6.1.4.1.42.2.170.1.9.4",
		"I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscFrontPanelGeneralLED", ".1.3.6.1.4.1.42.2.170.1.9.5"
		, "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscFrontPanelActivityLED",
		".1.3.6.1.4.1.42.2.170.1.9.6", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscFrontPanelKeyswitch",
		".1.3.6.1.4.1.42.2.170.1.9.7", "I");
		mib_table.put(mv.getVariableName(), mv);
	    // Under .1.9 each count scalar directly precedes its table: disk .9.8 before .9.9, power
	    // supply .9.10 before .9.11, fan .9.12 before .9.13, temperature .9.14 before .9.16, CPU
	    // .9.22 before .9.23 and PCI .9.24 before .9.25.
	    mv = new MibVariable("rscDiskCount",".1.3.6.1.4.1.42.2.170.1.9.8","I");
		mib_table.put(mv.getVariableName(), mv);
	    // Columns 1 to 4 of the table at .9.9. rscDiskIndex is column 1, like the other index
	    // columns in this file.
	    mv = new MibVariable("rscDiskIndex",
		".1.3.6.1.4.1.42.2.170.1.9.9.1.1", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscDiskPresent",
		".1.3.6.1.4.1.42.2.170.1.9.9.1.2", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscDiskOkay",
		".1.3.6.1.4.1.42.2.170.1.9.9.1.3", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscDiskDesc",
		".1.3.6.1.4.1.42.2.170.1.9.9.1.4", "S");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscPowerSupplyCount",
		".1.3.6.1.4.1.42.2.170.1.9.10", "I");
		mib_table.put(mv.getVariableName(), mv);
	    // Columns 1 to 17 of the table at .9.11, ending with rscPowerSupplyUnplugged.
	    // rscPowerSupplyMismatch at .9.31 is a separate scalar, not a column.
	    mv = new MibVariable("rscPowerSupplyIndex",
		".1.3.6.1.4.1.42.2.170.1.9.11.1.1", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscPowerSupplyPresent",
		".1.3.6.1.4.1.42.2.170.1.9.11.1.2", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscPowerSupplyType",
		".1.3.6.1.4.1.42.2.170.1.9.11.1.3", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscPowerSupplyOkay",
		".1.3.6.1.4.1.42.2.170.1.9.11.1.4", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscPowerSupplyDCOkay",
		".1.3.6.1.4.1.42.2.170.1.9.11.1.5", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscPowerSupplyACOkay",
		".1.3.6.1.4.1.42.2.170.1.9.11.1.6", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscPowerSupplyIshare",
		".1.3.6.1.4.1.42.2.170.1.9.11.1.7", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscPowerSupplyClimit",
		".1.3.6.1.4.1.42.2.170.1.9.11.1.8", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscPowerSupplyDesc",
		".1.3.6.1.4.1.42.2.170.1.9.11.1.9", "S");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscPowerSupply3pt3VRail",
		".1.3.6.1.4.1.42.2.170.1.9.11.1.10", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscPowerSupply5VRail",
		".1.3.6.1.4.1.42.2.170.1.9.11.1.11", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscPowerSupply12VRail",
		".1.3.6.1.4.1.42.2.170.1.9.11.1.12", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscPowerSupply48VRail",
		".1.3.6.1.4.1.42.2.170.1.9.11.1.13", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscPowerSupplyFanOkay",
		".1.3.6.1.4.1.42.2.170.1.9.11.1.14", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscPowerSupplyTempOkay",
		".1.3.6.1.4.1.42.2.170.1.9.11.1.15", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscPowerSupplyLowLineOverload",
		".1.3.6.1.4.1.42.2.170.1.9.11.1.16", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscPowerSupplyUnplugged",
		".1.3.6.1.4.1.42.2.170.1.9.11.1.17", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscFanCount",".1.3.6.1.4.1.42.2.170.1.9.12","I");
		mib_table.put(mv.getVariableName(), mv);
	    // Columns 1 to 13 of the table at .9.13. rscFanSpeed2 and the columns after it continue
	    // the numbering from .8.
	    mv = new MibVariable("rscFanIndex",".1.3.6.1.4.1.42.2.170.1.9.13.1.1",
		"I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscFanPresent",
		".1.3.6.1.4.1.42.2.170.1.9.13.1.2", "I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscFanOkay",".1.3.6.1.4.1.42.2.170.1.9.13.1.3",
		"I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscFanType",".1.3.6.1.4.1.42.2.170.1.9.13.1.4",
		"I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscFanSpeed",".1.3.6.1.4.1.42.2.170.1.9.13.1.5",
		"I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscFanPower",".1.3.6.1.4.1.42.2.170.1.9.13.1.6",
		"I");
		mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscFanDesc",".1.3.6.1.4.1.42.2.170.1.9.13.1.7",
		"S");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscFanSpeed2",
		".1.3.6.1.4.1.42.2.170.1.9.13.1.8"
		, "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscFanMinSpeed",
		".1.3.6.1.4.1.42.2.170.1.9.13.1.9"
		, "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscFanMaxSpeed",
		".1.3.6.1.4.1.42.2.170.1.9.13.1.10"
		, "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscFanNormLowSpeed",
		".1.3.6.1.4.1.42.2.170.1.9.13.1.11"
		, "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscFanNormHighSpeed",
		".1.3.6.1.4.1.42.2.170.1.9.13.1.12"
		, "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscFanEnabled",
		".1.3.6.1.4.1.42.2.170.1.9.13.1.13"
		, "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscTemperatureCount",
		".1.3.6.1.4.1.42.2.170.1.9.14"
		, "I");
	    mib_table.put(mv.getVariableName(), mv);
	    // A scalar at .9.15, placed between the temperature count and the temperature table at
	    // .9.16. It is not a column of that table.
	    mv = new MibVariable("rscTemperatureTrapIndex",
		".1.3.6.1.4.1.42.2.170.1.9.15"
		, "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscTemperatureIndex",
		".1.3.6.1.4.1.42.2.170.1.9.16.1.1"
		, "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscTemperatureValue",
		".1.3.6.1.4.1.42.2.170.1.9.16.1.2"
		, "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscTemperatureLowWarn",
		".1.3.6.1.4.1.42.2.170.1.9.16.1.3"
		, "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscTemperatureLowShutdown",
		".1.3.6.1.4.1.42.2.170.1.9.16.1.4"
		, "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscTemperatureHighWarn",
		".1.3.6.1.4.1.42.2.170.1.9.16.1.5"
		, "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscTemperatureHighShutdown",
		".1.3.6.1.4.1.42.2.170.1.9.16.1.6"
		, "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscTemperatureDesc",
		".1.3.6.1.4.1.42.2.170.1.9.16.1.7"
		, "S");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscSystemType",
		".1.3.6.1.4.1.42.2.170.1.9.17", "S");
	    mib_table.put(mv.getVariableName(), mv);
	    // Scalars .9.17 to .9.21. The thermal LED entries are rscFrontPanelThermalLED at .9.2 and
	    // rscFrontPanelThermalLED2 here at .9.18, under two distinct names and OIDs.
	    mv = new MibVariable("rscFrontPanelThermalLED2",
		".1.3.6.1.4.1.42.2.170.1.9.18", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscFrontPanelOkToRemoveLED",
		".1.3.6.1.4.1.42.2.170.1.9.19", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscFrontPanelLeftSideAttentionLED",
		".1.3.6.1.4.1.42.2.170.1.9.20", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscFrontPanelRightSideAttentionLED",
		".1.3.6.1.4.1.42.2.170.1.9.21", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscCpuCount",
		".1.3.6.1.4.1.42.2.170.1.9.22", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscCpuIndex",
		".1.3.6.1.4.1.42.2.170.1.9.23.1.1", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscCpuPresent",
		".1.3.6.1.4.1.42.2.170.1.9.23.1.2", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscCpuOkay",
		".1.3.6.1.4.1.42.2.170.1.9.23.1.3", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscCpuDieTemp",
		".1.3.6.1.4.1.42.2.170.1.9.23.1.4", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscCpuDieLowWarn",
		".1.3.6.1.4.1.42.2.170.1.9.23.1.5", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscCpuDieLowShutdown",
		".1.3.6.1.4.1.42.2.170.1.9.23.1.6"
	    , "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscCpuDieHighWarn",
		".1.3.6.1.4.1.42.2.170.1.9.23.1.7"
		, "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscCpuDieHighShutdown",
		".1.3.6.1.4.1.42.2.170.1.9.23.1.8"
	    , "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscPciCount",
		".1.3.6.1.4.1.42.2.170.1.9.24", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscPciIndex",
		".1.3.6.1.4.1.42.2.170.1.9.25.1.1", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscPciPresent",
		".1.3.6.1.4.1.42.2.170.1.9.25.1.2", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscPciOkay",
		".1.3.6.1.4.1.42.2.170.1.9.25.1.3", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    // Scalars .9.26 to .9.34. rscBatteryMinValue at .9.32 comes after the two threshold
	    // entries by OID, not next to rscBatteryMaxValue at .9.27.
	    mv = new MibVariable("rscBatteryStatus",
		".1.3.6.1.4.1.42.2.170.1.9.26", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscBatteryMaxValue",
		".1.3.6.1.4.1.42.2.170.1.9.27", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscBatteryLowWarnThreshold",
		".1.3.6.1.4.1.42.2.170.1.9.28", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscBatteryLowCriticalThreshold",
		".1.3.6.1.4.1.42.2.170.1.9.29", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscEnvironmentAvailable",
		".1.3.6.1.4.1.42.2.170.1.9.30", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscPowerSupplyMismatch",
		".1.3.6.1.4.1.42.2.170.1.9.31", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscBatteryMinValue",
		".1.3.6.1.4.1.42.2.170.1.9.32", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscBatteryTest",
		".1.3.6.1.4.1.42.2.170.1.9.33", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscLocatorLED",
		".1.3.6.1.4.1.42.2.170.1.9.34", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    // rscEventLogCount and rscEventLogStart are scalars at .10.1 and .10.2. Three tables
	    // follow: the event log at .10.3, console log info at .10.4 and the console log at .10.5.
	    // rscConsoleReset at .10.6 is again a scalar.
	    mv = new MibVariable("rscEventLogCount",
		".1.3.6.1.4.1.42.2.170.1.10.1", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscEventLogStart",
		".1.3.6.1.4.1.42.2.170.1.10.2", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscEventLogIndex",
		".1.3.6.1.4.1.42.2.170.1.10.3.1.1", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscEventLogTimeStamp",
		".1.3.6.1.4.1.42.2.170.1.10.3.1.2","S");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscEventLogID",
		".1.3.6.1.4.1.42.2.170.1.10.3.1.3", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscEventLogMessage",
		".1.3.6.1.4.1.42.2.170.1.10.3.1.4", "S");
	    mib_table.put(mv.getVariableName(), mv);
	    // Columns 1 to 3 of the table at .10.4. The next four entries are columns 1 to 4 of a
	    // different table at .10.5, even though both groups start with a type column.
	    mv = new MibVariable("rscConsoleLogInfoType",
		".1.3.6.1.4.1.42.2.170.1.10.4.1.1"
	    , "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscConsoleLogInfoCount",
		".1.3.6.1.4.1.42.2.170.1.10.4.1.2"
	    , "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscConsoleLogInfoStart",
		".1.3.6.1.4.1.42.2.170.1.10.4.1.3"
	    , "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscConsoleLogType",
		".1.3.6.1.4.1.42.2.170.1.10.5.1.1"
	    , "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscConsoleLogIndex",
		".1.3.6.1.4.1.42.2.170.1.10.5.1.2"
	    , "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscConsoleLogOffset",
		".1.3.6.1.4.1.42.2.170.1.10.5.1.3"
		, "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscConsoleLogBuffer",
		".1.3.6.1.4.1.42.2.170.1.10.5.1.4"
		, "S");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscConsoleReset",
		".1.3.6.1.4.1.42.2.170.1.10.6"
	    , "I");
	    mib_table.put(mv.getVariableName(), mv);
	    // Three scalars under .1.11. rscBootModeExpire uses type code "S", while its two
	    // neighbours use "I".
	    mv = new MibVariable("rscBootModeKey",
		".1.3.6.1.4.1.42.2.170.1.11.1", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscBootModeExpire",
		".1.3.6.1.4.1.42.2.170.1.11.2", "S");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscBootModeU",
		".1.3.6.1.4.1.42.2.170.1.11.3"
	    , "I");
	    mib_table.put(mv.getVariableName(), mv);
	    // The only entry under .1.13.
	    mv = new MibVariable("rscTrapDoor",
		".1.3.6.1.4.1.42.2.170.1.13.1", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    // Five scalars under .1.14. rscModemModel is the only one with type code "S".
	    mv = new MibVariable("rscModemParity",
		".1.3.6.1.4.1.42.2.170.1.14.1", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscModemStop",
		".1.3.6.1.4.1.42.2.170.1.14.2", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscModemData",
		".1.3.6.1.4.1.42.2.170.1.14.3", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscCountryCode",
		".1.3.6.1.4.1.42.2.170.1.14.4", "I");
	    mib_table.put(mv.getVariableName(), mv);
	    mv = new MibVariable("rscModemModel",
		".1.3.6.1.4.1.42.2.170.1.14.5", "S");
	    mib_table.put(mv.getVariableName(), mv);

	    // New entries must be put into mib_table above this line. The copy below runs once, so
	    // anything added to mib_table after it would be missing from oid_table. The size is passed
	    // as the initial capacity, but Hashtable's default load factor is 0.75. With the 180
	    // entries here the threshold is (int)(180 * 0.75) = 135, so the table still rehashes once
	    // during the copy. This costs time but does not change the contents.
	    oid_table = new Hashtable(mib_table.size());
	    Enumeration varList = mib_table.elements();
	    String oidString;

	    // Both tables end up holding the same MibVariable instances, not copies. If two entries
	    // shared an OID, only one would survive here, and which one depends on Hashtable's
	    // enumeration order, which is unspecified. Every OID and every name below must therefore
	    // stay unique.
	    while (varList.hasMoreElements()) {
		mv = (MibVariable) varList.nextElement();
		oidString = mv.getObjectIdentifier();
		oid_table.put(oidString, mv);
	    }
	}
	
} //end class BaseSSPDeviceManager
