package com.sun.rsc.internal.ssp;

import com.sun.rsc.internal.util.RSCDebug;
import com.sun.rsc.internal.util.RSCMessages;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.Vector;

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

		// The slot order must match the SSPLEDStates constructor parameters: power, thermal, disk,
		// PS, general, activity, thermal 2, OK-to-remove, left attention, right attention.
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
				values[4], values[5], values[6], values[7], values[8], values[9]);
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
} //end class BaseSSPDeviceManager
