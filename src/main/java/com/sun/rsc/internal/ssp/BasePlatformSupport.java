package com.sun.rsc.internal.ssp;

import com.sun.rsc.internal.util.RSCDebug;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * This class provides a generic implementation of the PlatformSupport
 * interface.  It is used to obtain information about any SSP.  It loads
 * platform-file data.
 * <P>
 * One should use this class as the basis for new SSP adaptors.  Then, only
 * the individual methods in this class that document behavior that differs
 * across SSPs need be overridden in subclasses implementing adaptors to new
 * SSPs.
 */
public class BasePlatformSupport implements PlatformSupport,
        PropertyChangeListener {

    /**
     * These values are ordered and compared numerically in isMIBVariableSupported and when parsing
     * the platform file. Renumbering them changes which features survive each environment state.
     */
    static final int AVAIL_ALWAYS = 1;
    static final int AVAIL_NOBATT = 2;
    static final int AVAIL_NORMAL = 3;
    static final int AVAIL_NEVER = 4;
    /**
     * Maps each feature name from the platform file to an Integer availability code. It is filled
     * only by the constructor, and a feature is unsupported when its name is absent.
     */
    protected Hashtable hash;
    protected FileReader in;
    protected String pathPrefix;
    protected String hosttype;
    protected SSPVersionData vd;
    private int hardwareRevision;
    /**
     * Starts as AVAIL_ALWAYS, so availability codes are ignored until the SSP reports a state.
     * That covers the constructor's own isEnvironmentAvailableSupported check, which therefore
     * depends only on whether the name is listed. Later this value is replaced by the constructor,
     * by propertyChange and by isTemperaturesSupported, and it affects every support query.
     */
    private int envAvail = AVAIL_ALWAYS;
    private SSPDeviceManager sspdm;


    /**
     * Create an instance of the generic PlatformSupport implementation.
     *
     * @param sspdm an SSPDeviceManager instance on which to issue queries.
     * @throws SSPSessionInactiveException if sspdm doesn't have an active
     *                                     session to an SSP.
     */
    BasePlatformSupport(SSPDeviceManager sspdm)
            throws SSPSessionInactiveException,
            SSPOperationNotSupportedException, SSPServerNotSupportedException,
            SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {

        this.sspdm = sspdm;
        // The system type names the platform directory to load and is matched against model names
        // in isTemperaturesSupported. Any exception it throws leaves the constructor before the
        // table exists.
        hosttype = sspdm.getSystemType();
        // The platform's own separator is used so the path resolves on each operating system.
        String separator = System.getProperty("file.separator");
        // This holds the full path of the file, not just a prefix. It is relative to the process's
        // working directory. For example, a host type of Sun-Fire-V490 on a "/" separator system
        // gives platform-files/Sun-Fire-V490/supportedfeatures.txt.
        pathPrefix = "platform-files" + separator + hosttype + separator +
                "supportedfeatures.txt";
        // The table starts empty and is filled only from the platform file.
        hash = new Hashtable();

        // Any failure from here on is turned into SSPServerNotSupportedException. That includes a
        // missing or unreadable platform file and an I/O error mid-read. Because construction
        // fails, a partially loaded table is never used.
        try {
            in = new FileReader(pathPrefix);
            BufferedReader bufIn = new BufferedReader(in);
            String inputLine;
            String variableName;
            int availability;

            // Each line is one feature: a name, optionally followed by a numeric availability
            // code.
            while ((inputLine = bufIn.readLine()) != null) {
                // remove comments
                int commentStartIndex = inputLine.indexOf('#');
                // Everything from the first '#' to the end of the line is dropped, so a feature
                // name or code cannot contain '#'. For example, "rscFan 2  # spare" becomes
                // "rscFan 2" after trimming.
                if (commentStartIndex >= 0)
                    inputLine = inputLine.substring(0, commentStartIndex);
                // ignore blank or commented lines
                inputLine = inputLine.trim();
                int len = inputLine.length();
                // Lines that are empty after comment removal and trimming are skipped. So
                // nextToken below always has a token to return.
                if (len > 0) {
                    StringTokenizer st = new StringTokenizer(inputLine);
                    // The first token is the feature name and is stored exactly as written,
                    // including its case.
                    variableName = st.nextToken();
                    /*
                     * Check for availability -- ALWAYS, UNLESS (SUSPENDED or
                     * BATTERY FAILED or BATTERY DISABLED), UNLESS BATTERY
                     * FAILED, and NEVER -- and record it for the variable.
                    */
                    if (st.hasMoreTokens()) {
                        // Codes are parsed as decimal integers.
                        String cur = st.nextToken();
                        try {
                            // The second whitespace-separated token is the availability code. Any
                            // further tokens on the line are ignored.
                            availability = Integer.parseInt(cur);
                        } catch (NumberFormatException nfe) {
                            RSCDebug.debug("Couldn't parse availability flag " +
                                    "for variable " + variableName + ".");
                            // An unparsable code, such as "2a", is logged and treated as
                            // AVAIL_ALWAYS, as is a line carrying only a name. In both cases the
                            // name becomes visible in every environment state except AVAIL_NEVER.
                            availability = AVAIL_ALWAYS;
                        }
                    } else
                        availability = AVAIL_ALWAYS;
                    // A name listed twice keeps the code from its last line, because put replaces
                    // the earlier entry.
                    hash.put(variableName, new Integer(availability));
                }
            }
            // Reached only when every line was read without error.
            in.close();
        } catch (Exception e) {
            // The exception carries only the host type. The underlying cause, such as a missing
            // file, is not passed on.
            throw new SSPServerNotSupportedException(hosttype);
        }
        // Must run after the table is filled, since the check reads the table. Only when the
        // platform file lists rscEnvironmentAvailable is the live state fetched and change events
        // subscribed to. Otherwise envAvail stays AVAIL_ALWAYS for the life of the object, unless
        // isTemperaturesSupported overwrites it.
        if (isEnvironmentAvailableSupported()) {
            // Exceptions from this query are not caught here and leave the constructor through its
            // throws clause. The read happens before the listener is registered, so a change made
            // between the two calls is not seen until the next event.
            envAvail = sspdm.getEnvironmentAvailable();
            // This object registers itself, so it keeps receiving events for as long as sspdm
            // holds the listener.
            sspdm.addPropertyChangeListener(this);
        }
    }

    public void propertyChange(PropertyChangeEvent pce) {
        // Only the "EnvironmentAvailable" property is tracked, and its new value must be an
        // Integer or the cast throws. An event with a null property name would throw a
        // NullPointerException at this comparison, because equals is called on that name.
        if (pce.getPropertyName().equals("EnvironmentAvailable"))
            envAvail = ((Integer) pce.getNewValue()).intValue();
    }

    /**
     * Is the RSC MIB variable hardwareRevision supported by this SSP?
     *
     * @return true if the RSC MIB variable hardwareRevision is
     *          supported by this SSP; false otherwise.
     */
    public boolean isHardwareRevisionSupported() {
        return isMIBVariableSupported("rscHardwareRevision");
    }

    /**
     * Is the RSC MIB variable rscHostname supported by this SSP?
     *
     * @return true if the RSC MIB variable rscHostname is supported
     *          by this SSP; false otherwise.
     */
    public boolean isHostnameSupported() {
        return isMIBVariableSupported("rscHostname");
    }

    /**
     * Is the rscLongNames variable supported by this SSP?
     *
     * @return true if the rscLongNames variable is supported by this
     *          SSP; false otherwise.
     */
    public boolean isLongNamesSupported() {
        return isNonMIBFeatureSupported("rscLongNames");
    }

    /**
     * Is the fan compare variable supported by this SSP?
     *
     * @return true if the RSC MIB variable fan compare is supported
     *          by this SSP; false otherwise.
     */
    public boolean isFanCompareSupported() {
        return isMIBVariableSupported("rscFanCompare");
    }

    /**
     * Is the system type variable supported by this SSP?
     *
     * @return true if the RSC MIB variable system type is supported by this
     *          SSP; false otherwise.
     */
    public boolean isSystemTypeSupported() {
        return isMIBVariableSupported("rscSystemType");
    }

    /**
     * Is the customer info supported by this SSP?
     *
     * @return true if the RSC MIB variable rscCustomerInfo is supported
     * by this SSP; false otherwise
     */
    public boolean isCustomerInfoSupported() {
        return isMIBVariableSupported("rscCustomerInfo");
    }

    /**
     * Is the SSP's date and time variable supported by this SSP?
     *
     * @return true if the RSC MIB variable rscTOD is supported by this
     * SSP; false otherwise.
     */
    public boolean isDateTimeSupported() {
        return isMIBVariableSupported("rscTOD");
    }

    /**
     * Is the environment availability variable supported by this SSP?
     *
     * @return true if the RSC MIB variable rscEnvironmentAvailable is
     * supported by this SSP; false otherwise.
     */
    public boolean isEnvironmentAvailableSupported() {
        return isMIBVariableSupported("rscEnvironmentAvailable");
    }

    /**
     * Is the PowerSupplyMismatch variable supported by this SSP?
     *
     * @return true if the RSC MIB variable powerSupplyMismatch is supported
     * by this SSP; false otherwise.
     */
    public boolean isPowerSupplyMismatchSupported() {
        return isMIBVariableSupported("rscPowerSupplyMismatch");
    }

    /**
     * Is VersionData supported on the SSP's host type?
     *
     * @return true if VersionData is supported by this SSP; false otherwise.
     */
    public boolean isVersionDataSupported() {
        return isMIBVariableSupported("rscVersionInfo");
    }

    /**
     * Is the Boot Major version supported by this SSP?
     *
     * @return true if the RSC MIB variable rscBootMajor is supported
     * by this SSP; false otherwise.
     */
    public boolean isVersionBootMajorSupported() {
        return isMIBVariableSupported("rscVersionBootMajor");
    }

    /**
     * Is the Boot Minor version supported by this SSP?
     *
     * @return true if the RSC MIB variable rscBootMinor is supported
     * by this SSP; false otherwise.
     */
    public boolean isVersionBootMinorSupported() {
        return isMIBVariableSupported("rscVersionBootMinor");
    }

    /**
     * Is the Boot Micro version supported by this SSP?
     *
     * @return true if the RSC MIB variable rscBootMicro is supported
     * by this SSP; false otherwise.
     */
    public boolean isVersionBootMicroSupported() {
        return isMIBVariableSupported("rscVersionBootMicro");
    }

    /**
     * Is the Main Major version supported by this SSP?
     *
     * @return true if the RSC MIB variable rscMainMajor is supported
     * by this SSP; false otherwise.
     */
    public boolean isVersionMainMajorSupported() {
        return isMIBVariableSupported("rscVersionMainMajor");
    }

    /**
     * Is the Main Minor version supported by this SSP?
     *
     * @return true if the RSC MIB variable rscMainMinor is supported
     * by this SSP; false otherwise.
     */
    public boolean isVersionMainMinorSupported() {
        return isMIBVariableSupported("rscVersionMainMinor");
    }

    /**
     * Is the Main Micro version supported by this SSP?
     *
     * @return true if the RSC MIB variable rscMainMicro is supported
     * by this SSP; false otherwise.
     */
    public boolean isVersionMainMicroSupported() {
        return isMIBVariableSupported("rscVersionMainMicro");
    }

    /**
     * Is the Firmware Major version supported by this SSP?
     *
     * @return true if the RSC MIB variable rscFirmwareMajor is supported
     * by this SSP; false otherwise.
     */
    public boolean isVersionFirmwareMajorSupported() {
        return isMIBVariableSupported("rscVersionFirmwareMajor");
    }

    /**
     * Is the Firmware Minor version supported by this SSP?
     *
     * @return true if the RSC MIB variable rscFirmwareMinor is supported
     * by this SSP; false otherwise.
     */
    public boolean isVersionFirmwareMinorSupported() {
        return isMIBVariableSupported("rscVersionFirmwareMinor");
    }

    /**
     * Is the Firmware Micro version supported by this SSP?
     *
     * @return true if the RSC MIB variable rscFirmwareMicro is supported
     * by this SSP; false otherwise.
     */
    public boolean isVersionFirmwareMicroSupported() {
        return isMIBVariableSupported("rscVersionFirmwareMicro");
    }

    /**
     * Are the front panel LEDs supported by this SSP?
     *
     * @return true if the front panel LEDs are supported by this SSP;
     * false otherwise.
     */
    public boolean isFrontPanelLEDsSupported() {
        // Many methods here share the key "rsc", so a single line for that name in the platform
        // file turns all of them on or off together. It also gives them all the same availability
        // code.
        return isMIBVariableSupported("rsc");
    }

    /**
     * Is the front panel power LED supported by this SSP?
     *
     * @return true if the RSC MIB variable fpPowerLED is supported by this
     * SSP; false otherwise.
     */
    public boolean isFrontPanelPowerLEDSupported() {
        return isMIBVariableSupported("rscFrontPanelPowerLED");
    }

    /**
     * Is the front panel thermal LED supported by this SSP?
     *
     * @return true if the RSC MIB variable fpThermalLED is supported by this
     * SSP; false otherwise.
     */
    public boolean isFrontPanelThermalLEDSupported() {
        return isMIBVariableSupported("rscFrontPanelThermalLED");
    }

    /**
     * Is the front panel disk LED supported by this SSP?
     *
     * @return true if the RSC MIB variable fpDiskLED is supported by this
     * SSP; false otherwise.
     */
    public boolean isFrontPanelDiskLEDSupported() {
        return isMIBVariableSupported("rscFrontPaneldiskLED");
    }

    /**
     * Is the front panel PS LED supported by this SSP?
     *
     * @return true if the RSC MIB variable fpPSLED is supported by this
     * SSP; false otherwise.
     */
    public boolean isFrontPanelPSLEDSupported() {
        return isMIBVariableSupported("rscFrontPanelPSLED");
    }

    /**
     * Is the front panel general LED supported by this SSP?
     *
     * @return true if the RSC MIB variable fpGeneralLED is supported by this
     * SSP; false otherwise.
     */
    public boolean isFrontPanelGeneralLEDSupported() {
        return isMIBVariableSupported("rscFrontPanelGeneralLED");
    }

    /**
     * Is the front panel activity LED supported by this SSP?
     *
     * @return true if the RSC MIB variable fpActivityLED is supported by this
     * SSP; false otherwise.
     */
    public boolean isFrontPanelActivityLEDSupported() {
        return isMIBVariableSupported("rscFrontPanelActivityLED");
    }

    /**
     * Is the front panel thermal LED 2 supported by this SSP?
     *
     * @return true if the RSC MIB variable fpThermalLED2 is supported by this
     * SSP; false otherwise.
     */
    public boolean isFrontPanelThermalLED2Supported() {
        return isMIBVariableSupported("rscFrontPanelThermalLED2");
    }

    /**
     * Is the front panel okay to remove LED supported by this SSP?
     *
     * @return true if the RSC MIB variable fpOkToRemoveLED is supported by this
     * SSP; false otherwise.
     */
    public boolean isFrontPanelOkToRemoveLEDSupported() {
        return isMIBVariableSupported("rscFrontPanelOkToRemoveLED");
    }

    /**
     * Is the front panel left side attention LED supported by this SSP?
     *
     * @return true if the RSC MIB variable fpLeftSideAttentionLED is supported by this
     * SSP; false otherwise.
     */
    public boolean isFrontPanelLeftSideAttentionLEDSupported() {
        return isMIBVariableSupported("rscFrontPanelLeftSideAttentionLED");
    }

    /**
     * Is the front panel right side attention LED supported by this SSP?
     *
     * @return true if the RSC MIB variable fpRightSideAttentionLED is supported by this
     * SSP; false otherwise.
     */
    public boolean isFrontPanelRightSideAttentionLEDSupported() {
        return isMIBVariableSupported("rscFrontPanelRightSideAttentionLED");
    }

    /**
     * Is the Locator LED supported by this SSP?
     *
     * @return true if the RSC MIB variable locatorLED is supported
     * by this SSP; false otherwise.
     */
    public boolean isLocatorLEDSupported() {
        return isMIBVariableSupported("rscLocatorLED");
    }

    /**
     * Are network console / paging events supported by this SSP?
     *
     * @return true if network console notifications and paging
     * are supported by this SSP; false otherwise.
     */
    public boolean isPagingActiveSupported() {
        return isMIBVariableSupported("rsc");
    }

    /**
     * Is the Tpe Link Test supported?
     *
     * @return true if the RSC MIB variable tpeLinkTest is supported
     * by this SSP; false otherwise.
     */
    public boolean isTpeLinkTestSupported() {
        return isMIBVariableSupported("rscTpeLinkTest");
    }

    /**
     * Are name verbose pager messages supported by this SSP?
     *
     * @return true if name verbose paging is supported by this SSP;
     * false otherwise
     */
    public boolean isSerialPagerVerboseSupported() {
        return isMIBVariableSupported("rscSerialPagerVerbose");
    }

    /**
     * Is the RSC MIB variable serialPagerOneNumber supported by this SSP?
     *
     * @return true if the RSC MIB variable serialPagerOneNumber is
     * supported by this SSP; false otherwise.
     */
    public boolean isPrimaryPagerNumberSupported() {
        return isMIBVariableSupported("rsc");
    }

    /**
     * Is the RSC MIB variable serialPagerTwoNumber supported by this SSP?
     *
     * @return true if the RSC MIB variable serialPagerTwoNumber is
     * supported by this SSP; false otherwise.
     */
    public boolean isBackupPagerNumberSupported() {
        return isMIBVariableSupported("rsc");
    }

    /**
     * Is the RSC MIB variable serialPagerOneParity supported by this SSP?
     *
     * @return true if the RSC MIB variable serialPagerOneParity is
     * supported by this SSP; false otherwise.
     */
    public boolean isPrimaryPagerParitySupported() {
        return isMIBVariableSupported("rscSerialPagerOneParity");
    }

    /**
     * Is the RSC MIB variable serialPagerTwoParity supported by this SSP?
     *
     * @return true if the RSC MIB variable serialPagerTwoParity is
     * supported by this SSP; false otherwise.
     */
    public boolean isBackupPagerParitySupported() {
        return isMIBVariableSupported("rscSerialPagerTwoParity");
    }

    /**
     * Is the RSC MIB variable serialPagerOneStop supported by this SSP?
     *
     * @return true if the RSC MIB variable serialPagerOneStop is
     * supported by this SSP; false otherwise.
     */
    public boolean isPrimaryPagerStopBitsSupported() {
        return isMIBVariableSupported("rscSerialPagerOneStop");
    }

    /**
     * Is the RSC MIB variable serialPagerTwoStop supported by this SSP?
     *
     * @return true if the RSC MIB variable serialPagerTwoStop is
     * supported by this SSP; false otherwise.
     */
    public boolean isBackupPagerStopBitsSupported() {
        return isMIBVariableSupported("rscSerialPagerTwoStop");
    }

    /**
     * Is the RSC MIB variable serialPagerOneData supported by this SSP?
     *
     * @return true if the RSC MIB variable serialPagerOneData is
     * supported by this SSP; false otherwise.
     */
    public boolean isPrimaryPagerDataBitsSupported() {
        return isMIBVariableSupported("rscSerialPagerOneData");
    }

    /**
     * Is the RSC MIB variable serialPagerTwoData supported by this SSP?
     *
     * @return true if the RSC MIB variable serialPagerTwoData is
     * supported by this SSP; false otherwise.
     */
    public boolean isBackupPagerDataBitsSupported() {
        return isMIBVariableSupported("rscSerialPagerTwoData");
    }

    /**
     * Is the RSC MIB variable serialPagerOneInit supported by this SSP?
     *
     * @return true if the RSC MIB variable serialPagerOneInit is
     * supported by this SSP; false otherwise.
     */
    public boolean isPrimaryPagerInitStringSupported() {
        return isMIBVariableSupported("rscSerialPagerOneInit");
    }

    /**
     * Is the RSC MIB variable serialPagerTwoInit supported by this SSP?
     *
     * @return true if the RSC MIB variable serialPagerTwoInit is
     * supported by this SSP; false otherwise.
     */
    public boolean isBackupPagerInitStringSupported() {
        return isMIBVariableSupported("rscSerialPagerTwoInit");
    }

    /**
     * Is the RSC MIB variable serialPagerOnePassword supported by this SSP?
     *
     * @return true if the RSC MIB variable serialPagerOnePassword is
     * supported by this SSP; false otherwise.
     */
    public boolean isPrimaryPagerPasswordSupported() {
        return isMIBVariableSupported("rscSerialPagerOnePassword");
    }

    /**
     * Is the RSC MIB variable serialPagerTwoPassword supported by this SSP?
     *
     * @return true if the RSC MIB variable serialPagerTwoPassword is
     * supported by this SSP; false otherwise.
     */
    public boolean isBackupPagerPasswordSupported() {
        return isMIBVariableSupported("rscSerialPagerTwoPassword");
    }

    /**
     * Is the RSC MIB variable emailAddress supported by this SSP?
     *
     * @return true if the RSC MIB variable emailAddress is
     * supported by this SSP; false otherwise.
     */
    public boolean isEmailAddressSupported() {
        return isMIBVariableSupported("rscEmailAddress");
    }

    /**
     * Is the RSC MIB variable rscSMTPAddress supported by this SSP?
     *
     * @return true if the RSC MIB variable rscSMTPAddress is
     * supported by this SSP; false otherwise.
     */
    public boolean isPrimarySMTPHostSupported() {
        return isMIBVariableSupported("rscSMTPAddress");
    }

    /**
     * Is the RSC MIB variable rscSMTPAddressBackup supported by this SSP?
     *
     * @return true if the RSC MIB variable rscSMTPAddressBackup is
     * supported by this SSP; false otherwise.
     */
    public boolean isBackupSMTPHostSupported() {
        return isMIBVariableSupported("rscSMTPAddressBackup");
    }

    /**
     * Is the functionality utilized by getIPMode and setIPMode supported by this
     * SSP (even if IP addresses stored in RSC MIB variables activeGlobalIPModeFlag,
     * netAddressMode, hostIPAddress, netMask, gateway, primaryDNSServer are not)?
     *
     * @return true if the RSC IP mode functionality is supported by this SSP;
     * false otherwise.
     */
    public boolean isIPModeSupported() {
        return isMIBVariableSupported("rsc");
    }

    /**
     * Is the RSC MIB variable activeGlobalIPModeFlag supported by this SSP?
     *
     * @return true if the RSC MIB variable activeGlobalIPModeFlag is
     * supported by this SSP; false otherwise.
     */
    public boolean isActiveGlobalIPModeFlagSupported() {
        return isMIBVariableSupported("rscActiveGlobalIPModeFlag");
    }

    /**
     * Is the RSC MIB variable netAddressMode supported by this SSP?
     *
     * @return true if the RSC MIB variable netAddressMode is
     * supported by this SSP; false otherwise.
     */
    public boolean isIPAddressSupported() {
        return isMIBVariableSupported("rsc");
    }

    /**
     * Netmask is stored in RSC MIB variable rscNetAddress
     *
     * @return true if the RSC MIB variable rscNetAddress is
     * supported by this SSP; false otherwise.
     */
    public boolean isIPNetmaskSupported() {
        return isMIBVariableSupported("rsc");
    }

    /**
     * Is the RSC MIB variable gateway supported by this SSP?
     *
     * @return true if the RSC MIB variable gateway is
     * supported by this SSP; false otherwise.
     */
    public boolean isGatewayAddressSupported() {
        return isMIBVariableSupported("rsc");
    }

    /**
     * Is the RSC MIB variable primaryDNSServer supported by this SSP?
     *
     * @return true if the RSC MIB variable primaryDNSServer is
     * supported by this SSP; false otherwise.
     */
    public boolean isDNSServerSupported() {
        return isMIBVariableSupported("rsc");
    }

    /**
     * Is the setting and retrieval of domain names supported by this SSP?
     *
     * @return true if the domain name feature is
     * supported by this SSP; false otherwise.
     */
    public boolean isDomainNameSupported() {
        return isMIBVariableSupported("rscDomainName");
    }

    /**
     * Is the RSC MIB variable activeIPAddress supported on this SSP?
     *
     * @return true if the RSC MIB variable activeIPAddress is supported on
     * this SSP; false otherwise.
     */
    public boolean isActiveIPAddressSupported() {
        return isMIBVariableSupported("rscActiveIP");
    }

    /**
     * Is the RSC MIB variable activeNetmask supported on this SSP?
     *
     * @return true if the RSC MIB variable activeNetmask is supported on
     * this SSP; false otherwise.
     */
    public boolean isActiveIPNetmaskSupported() {
        return isMIBVariableSupported("rscActiveMask");
    }

    /**
     * Is the RSC MIB variable activeGatewayAddress supported on this SSP?
     *
     * @return true if the RSC MIB variable activeGatewayAddress is supported
     * on this SSP; false otherwise.
     */
    public boolean isActiveGatewayAddressSupported() {
        return isMIBVariableSupported("rscActiveGateway");
    }

    /**
     * Are active DHCP servers supported on this SSP?
     *
     * @return true if this SSP has active DHCP servers; false otherwise.
     */
    public boolean isActiveDHCPServerSupported() {
        return isMIBVariableSupported("rscActiveDHCPServer");
    }

    /**
     * Is the RSC MIB variable serial baud rate supported by this SSP?
     *
     * @return true if the RSC MIB variable serial baud rate is
     * supported by this SSP; false otherwise.
     */
    public boolean isSerialBaudRateSupported() {
        return isMIBVariableSupported("rscBaudRate");
    }

    /**
     * Is the RSC MIB variable serial port supported by this SSP?
     *
     * @return true if the RSC MIB variable serial port is supported
     * by this SSP; false otherwise.
     */
    public boolean isSerialPortSupported() {
        // The revision is consulted only when the platform file lists rscHardwareRevision.
        // Otherwise it is forced to 0, which skips the revision rule below.
        if (isHardwareRevisionSupported()) {
            try {
                // Each call queries the SSP again and overwrites the shared hardwareRevision
                // field. The four checked failures below fall back to the file entry, skipping the
                // revision rule. Any other exception propagates to the caller.
                hardwareRevision = sspdm.getHardwareRevision();
            } catch (SSPSessionInactiveException ssie) {
                return isMIBVariableSupported("rscSerialPort");
            } catch (SSPDeviceNotRespondingException sdnre) {
                return isMIBVariableSupported("rscSerialPort");
            } catch (SSPInvalidDataOnDeviceException sidode) {
                return isMIBVariableSupported("rscSerialPort");
            } catch (SSPOperationNotSupportedException sonse) {
                return isMIBVariableSupported("rscSerialPort");
            }
        } else
            hardwareRevision = 0;
        // Revision 3 and above report serial port support even if the platform file has no
        // rscSerialPort entry. Revision 0, which is also used when the revision variable is
        // unsupported, and revisions 1 and 2 defer to the file.
        if (hardwareRevision > 2)
            return true;
        return isMIBVariableSupported("rscSerialPort");
    }

    /**
     * Is the RSC MIB variable serial modem supported by this SSP?
     *
     * @return true if the RSC MIB variable serial modem is
     * supported by this SSP; false otherwise.
     */
    public boolean isSerialModemSupported() {
        // A modem is reported only when the serial port is. So the hardware revision rule above
        // also decides this answer, and an SSP at revision 3 or above still needs an
        // rscSerialModem entry.
        if (isSerialPortSupported())
            return isMIBVariableSupported("rscSerialModem");
        else
            return false;
    }

    /**
     * Is the RSC MIB variable PCMCIA modem supported by this SSP?
     *
     * @return true if the RSC MIB variable PCMCIA modem is
     * supported by this SSP; false otherwise.
     */
    public boolean isPCCardModemSupported() {
        // Same revision lookup and fallbacks as the serial port check, but here revision 4 is an
        // exclusion rather than a threshold.
        if (isHardwareRevisionSupported()) {
            try {
                hardwareRevision = sspdm.getHardwareRevision();
            } catch (SSPSessionInactiveException ssie) {
                return isMIBVariableSupported("rscPCMCIAModem");
            } catch (SSPDeviceNotRespondingException sdnre) {
                return isMIBVariableSupported("rscPCMCIAModem");
            } catch (SSPInvalidDataOnDeviceException sidode) {
                return isMIBVariableSupported("rscPCMCIAModem");
            } catch (SSPOperationNotSupportedException sonse) {
                return isMIBVariableSupported("rscPCMCIAModem");
            }
        } else
            hardwareRevision = 0;
        // Revision 4 never reports a PC card modem, even if the file lists rscPCMCIAModem.
        if (hardwareRevision == 4)
            return false;
        return isMIBVariableSupported("rscPCMCIAModem");
    }

    /**
     * Is the RSC MIB variable country code supported by this SSP?
     *
     * @return true if the RSC MIB variable country code is
     * supported by this SSP; false otherwise.
     */
    public boolean isCountryCodeSupported() {
        return isMIBVariableSupported("rscCountryCode");
    }

    /**
     * Is the RSC MIB variable serial stop bits supported by this SSP?
     *
     * @return true if the RSC MIB variable serial stop bits is
     * supported by this SSP; false otherwise.
     */
    public boolean isSerialStopBitsSupported() {
        return isMIBVariableSupported("rscSerialStop");
    }

    /**
     * Is the RSC MIB variable serial data bits supported by this SSP?
     *
     * @return true if the RSC MIB variable serial data bits is
     * supported by this SSP; false otherwise.
     */
    public boolean isSerialDataBitsSupported() {
        return isMIBVariableSupported("rscSerialData");
    }

    /**
     * Is the RSC MIB variable serial parity supported by this SSP?
     *
     * @return true if the RSC MIB variable serial parity is
     * supported by this SSP; false otherwise.
     */
    public boolean isSerialParitySupported() {
        return isMIBVariableSupported("rscSerialParity");
    }

    /**
     * Is the RSC MIB variable PPP local IP address supported by this SSP?
     *
     * @return true if the RSC MIB variable PPP local IP is
     * supported by this SSP; false otherwise.
     */
    public boolean isPPPLocalIPSupported() {
        return isMIBVariableSupported("rscSerialPPPLocalIP");
    }

    /**
     * Is the RSC MIB variable PPP remote IP address supported by this SSP?
     *
     * @return true if the RSC MIB variable PPP remote IP is
     * supported by this SSP; false otherwise.
     */
    public boolean isPPPRemoteIPSupported() {
        return isMIBVariableSupported("rscSerialPPPRemoteIP");
    }

    /**
     * Is the RSC MIB variable frontPanelKeyswitch supported by this SSP?
     *
     * @return true if the RSC MIB variable frontPanelKeyswitch is
     * supported by this SSP; false otherwise.
     */
    public boolean isKeyswitchSupported() {
        return isMIBVariableSupported("rscFrontPanelKeyswitch");
    }

    /**
     * Is the system's bootmode supported by this SSP?
     *
     * @return true if the system's bootmode is supported by this SSP;
     *          false otherwise.
     */
    public boolean isBootModeSupported() {
        return isMIBVariableSupported("rsc");
    }

    /**
     * Is the system's bootmode expiration time supported by this SSP?
     *
     * @return true if the system's bootmode expiration time is supported by
     * this SSP; false otherwise.
     */
    public boolean isBootModeExpirationSupported() {
        return isMIBVariableSupported("rsc");
    }

    /**
     * Are temperature sensors supported by this SSP?
     *
     * @return true if temperature sensors are supported by this SSP;
     *          false otherwise.
     */
    public boolean isTemperaturesSupported() {
        // Stays false on the live-state path when the environment query fails or is not listed.
        boolean answer = false;
        if (isHardwareRevisionSupported()) {
            try {
                // Unlike the serial port, PC card and battery checks, any exception here is
                // swallowed and treated as revision 0. That sends the query on to the platform
                // file's rscTemperature entry.
                hardwareRevision = sspdm.getHardwareRevision();
            } catch (Exception e) {
                // A failed query is treated like an unsupported revision.
                hardwareRevision = 0;
            }
        } else
            hardwareRevision = 0;
        // The model names are compared exactly and with case sensitivity against the system type
        // read in the constructor. For these two models at hardware revision 4, the answer comes
        // from the live environment state rather than from the platform file's rscTemperature
        // entry.
        if ((hosttype.equals("Sun-Fire-480R") ||
                hosttype.equals("Sun-Fire-V490"))
                && (hardwareRevision == 4)) {
            try {
                if (isEnvironmentAvailableSupported()) {
                    // This writes the shared envAvail field, not a local, so calling this method
                    // also refreshes the state used by every later isMIBVariableSupported call.
                    // The answer is true only when the state is AVAIL_ALWAYS (1). If the file does
                    // not list rscEnvironmentAvailable, the answer stays false.
                    envAvail = sspdm.getEnvironmentAvailable();
                    if (envAvail == AVAIL_ALWAYS)
                        answer = true;
                    else
                        answer = false;
                }
            } catch (Exception e) {
                // A failure while reading the environment state is only printed to standard
                // output. The method then returns false, and envAvail keeps whatever value it had
                // before the call.
                System.out.println(e);
            }
        } else
            answer = isMIBVariableSupported("rscTemperature");
        return answer;
    }

    /**
     * Are temperature sensor values supported by this SSP?
     *
     * @return true if temperature sensor values are supported by this SSP;
     *          false otherwise.
     */
    public boolean isTemperatureValueSupported() {
        return isMIBVariableSupported("rsc");
    }

    /**
     * Are temperature sensor low warning thresholds supported by this SSP?
     *
     * @return true if temperature sensor low warning thresholds are supported by
     *          this SSP; false otherwise.
     */
    public boolean isTemperatureLowWarnSupported() {
        return isMIBVariableSupported("rscTemperatureLowWarn");
    }

    /**
     * Are temperature sensor low shutdown thresholds supported by this SSP?
     *
     * @return true if temperature sensor low shutdown thresholds are
     *          supported by this SSP; false otherwise.
     */
    public boolean isTemperatureLowShutdownSupported() {
        return isMIBVariableSupported("rscTemperatureLowShutdown");
    }

    /**
     * Are temperature sensor high warning thresholds supported by this SSP?
     *
     * @return true if temperature sensor high warning thresholds are
     *          supported by this SSP; false otherwise.
     */
    public boolean isTemperatureHighWarnSupported() {
        return isMIBVariableSupported("rscTemperatureHighWarn");
    }

    /**
     * Are temperature sensor high shutdown thresholds supported by this SSP?
     *
     * @return true if temperature sensor high shutdown thresholds are
     *          supported by this SSP; false otherwise.
     */
    public boolean isTemperatureHighShutdownSupported() {
        return isMIBVariableSupported("rscTemperatureHighShutdown");
    }

    /**
     * Are temperature sensor descriptions supported by this SSP?
     *
     * @return true if temperature sensor descriptions are supported by this SSP;
     *          false otherwise.
     */
    public boolean isTemperatureDescriptionSupported() {
        return isMIBVariableSupported("rscTemperatureDesc");
    }

    /**
     * Are fans supported by this SSP?
     *
     * @return true if fans are supported by this SSP; false otherwise.
     */
    public boolean isFansSupported() {
        return isMIBVariableSupported("rscFan");
    }

    /**
     * Is the fan present variable supported by this SSP?
     *
     * @return true if the RSC MIB variable fanPresent is supported by this SSP;
     *          false otherwise.
     */
    public boolean isFanPresentSupported() {
        return isMIBVariableSupported("rscFanPresent");
    }

    /**
     * Is the fan okay variable supported by this SSP?
     *
     * @return true if the RSC MIB variable fanOkay is supported by this SSP;
     *          false otherwise.
     */
    public boolean isFanOkaySupported() {
        return isMIBVariableSupported("rscFanOkay");
    }

    /**
     * Is the fan type variable supported by this SSP?
     *
     * @return true if the RSC MIB variable fanType is supported by this
     *          SSP; false otherwise.
     */
    public boolean isFanTypeSupported() {
        return isMIBVariableSupported("rscFanType");
    }

    /**
     * Is fan speed reporting supported by this SSP?
     *
     * @return true if fan speed reporting is supported by this SSP;
     *          false otherwise.
     */
    public boolean isFanSpeedSupported() {
        return isMIBVariableSupported("rscFanSpeed");
    }

    /**
     * Is the fan description variable supported by this SSP?
     *
     * @return true if the RSC MIB variable fanDesc is supported by this
     *          SSP; false otherwise.
     */
    public boolean isFanDescriptionSupported() {
        return isMIBVariableSupported("rscFanDesc");
    }

    /**
     * Is the fan power variable supported by this SSP?
     *
     * @return true if the RSC MIB variable fanPower is supported by this
     *          SSP; false otherwise.
     */
    public boolean isFanPowerSupported() {
        return isMIBVariableSupported("rscFanPower");
    }

    /**
     * Is the fan second speed variable supported by this SSP?
     *
     * @return true if the RSC MIB variable fanSpeed2 is supported by this
     *          SSP; false otherwise.
     */
    public boolean isFanSpeed2Supported() {
        return isMIBVariableSupported("rscFanSpeed2");
    }

    /**
     * Is the fan minimum speed variable supported by this SSP?
     *
     * @return true if the RSC MIB variable fanMinSpeed is
     * supported by this SSP; false otherwise.
     */
    public boolean isFanMinSpeedSupported() {
        return isMIBVariableSupported("rscFanMinSpeed");
    }

    /**
     * Is the fan maximum speed variable supported by this SSP?
     *
     * @return true if the RSC MIB variable fanMaxSpeed is supported
     * by this SSP; false otherwise.
     */
    public boolean isFanMaxSpeedSupported() {
        return isMIBVariableSupported("rscFanMaxSpeed");
    }

    /**
     * Is the fan lower normal speed variable supported by this SSP?
     *
     * @return true if the RSC MIB variable fanNormLowSpeed is supported
     * by this SSP; false otherwise.
     */
    public boolean isFanNormLowSpeedSupported() {
        return isMIBVariableSupported("rscFanLowNormSpeed");
    }

    /**
     * Is the fan higher normal speed variable supported by this SSP?
     *
     * @return true if the RSC MIB variable fanNormHighSpeed is supported
     * by this SSP; false otherwise.
     */
    public boolean isFanNormHighSpeedSupported() {
        return isMIBVariableSupported("rscFanHighNormSpeed");
    }


    /**
     * Is the fan enabled variable supported by this SSP?
     *
     * @return true if the RSC MIB variable fanEnabled is supported
     * by this SSP; false otherwise.
     */
    public boolean isFanEnabledSupported() {
        try {
            // This local variable shadows the field vd, which is left untouched.
            SSPVersionData vd = sspdm.getVersionData();
            int major = vd.getFirmwareMajor();
            int minor = vd.getFirmwareMinor();
            // Firmware older than 2.2 never reports fan enabled, whatever the platform file says.
            // For example, 2.1 and 1.9 return false here, while 2.2 and 3.0 go on to the
            // rscFanEnabled lookup.
            if (major < 2 || (major == 2 && minor < 2))
                return false;
        } catch (Exception e) {
            // Any failure to obtain version data, including an inactive session, answers false
            // without consulting the platform file.
            return false;
        }

        // Reached only for firmware 2.2 or later, and still subject to environment availability
        // filtering.
        return isMIBVariableSupported("rscFanEnabled");
    }


    /**
     * Are power supplies supported by this SSP?
     *
     * @return true if power supplies are supported by this SSP; false otherwise.
     */
    public boolean isPowerSuppliesSupported() {
        return isMIBVariableSupported("rscPowerSupply");
    }

    /**
     * Is the power supply present variable supported by this SSP?
     *
     * @return true if the RSC MIB variable powerSupplyPresent is supported
     * by this SSP; false otherwise.
     */
    public boolean isPowerSupplyPresentSupported() {
        return isMIBVariableSupported("rscPowerSupplyPresent");
    }

    /**
     * Is the power supply type variable supported by this SSP?
     *
     * @return true if the RSC MIB variable powerSupplyType is supported
     * by this SSP; false otherwise.
     */
    public boolean isPowerSupplyTypeSupported() {
        return isMIBVariableSupported("rscPowerSupplyType");
    }

    /**
     * Is the power supply okay variable supported by this SSP?
     *
     * @return true if the RSC MIB variable powerSupplyOkay is supported
     * by this SSP; false otherwise.
     */
    public boolean isPowerSupplyOkaySupported() {
        return isMIBVariableSupported("rscPowerSupplyOkay");
    }

    /**
     * Is the power supply AC okay variable supported by this SSP?
     *
     * @return true if the RSC MIB variable powerSupplyACOkay is supported
     * by this SSP; false otherwise.
     */
    public boolean isPowerSupplyACOkaySupported() {
        return isMIBVariableSupported("rscPowerSupplyACOkay");
    }

    /**
     * Is the power supply DC okay variable supported by this SSP?
     *
     * @return true if the RSC MIB variable powerSupplyDCOkay is supported
     * by this SSP; false otherwise.
     */
    public boolean isPowerSupplyDCOkaySupported() {
        return isMIBVariableSupported("rscPowerSupplyDCOkay");
    }

    /**
     * Is the power supply ishare variable supported by this SSP?
     *
     * @return true if the RSC MIB variable powerSupplyIshare is supported
     * by this SSP; false otherwise.
     */
    public boolean isPowerSupplyishareSupported() {
        return isMIBVariableSupported("rscPowerSupplyIshare");
    }

    /**
     * Is the power supply climit variable supported by this SSP?
     *
     * @return true if the RSC MIB variable powerSupplyClimit is supported
     * by this SSP; false otherwise.
     */
    public boolean isPowerSupplyClimitSupported() {
        return isMIBVariableSupported("rscPowerSupplyClimit");
    }

    /**
     * Is the power supply description variable supported by this SSP?
     *
     * @return true if the RSC MIB variable powerSupplyDesc is supported
     * by this SSP; false otherwise.
     */
    public boolean isPowerSupplyDescriptionSupported() {
        return isMIBVariableSupported("rscPowerSupplyDesc");
    }

    /**
     * Is the 3.3 volt power supply rail variable supported by this SSP?
     *
     * @return true if the RSC MIB variable powerSupply3pt3VRail is supported
     * by this SSP; false otherwise.
     */
    public boolean isPowerSupply3pt3VRailSupported() {
        return isMIBVariableSupported("rscPowerSupply3pt3VRail");
    }

    /**
     * Is the 5 volt power supply rail variable supported by this SSP?
     *
     * @return true if the RSC MIB variable powerSupply5VRail is supported
     * by this SSP; false otherwise.
     */
    public boolean isPowerSupply5VRailSupported() {
        return isMIBVariableSupported("rscPowerSupply5VRail");
    }

    /**
     * Is the 12 volt power supply rail variable supported by this SSP?
     *
     * @return true if the RSC MIB variable powerSupply12VRail is supported
     * by this SSP; false otherwise.
     */
    public boolean isPowerSupply12VRailSupported() {
        return isMIBVariableSupported("rscPowerSupply12VRail");
    }

    /**
     * Is the 48 volt power supply rail variable supported by this SSP?
     *
     * @return true if the RSC MIB variable powerSupply48VRail is supported
     * by this SSP; false otherwise.
     */
    public boolean isPowerSupply48VRailSupported() {
        return isMIBVariableSupported("rscPowerSupply48VRail");
    }

    /**
     * Is the power supply fan okay variable supported by this SSP?
     *
     * @return true if the RSC MIB variable powerSupplyFanOkay is supported
     * by this SSP; false otherwise.
     */
    public boolean isPowerSupplyFanOkaySupported() {
        return isMIBVariableSupported("rscPowerSupplyFanOkay");
    }

    /**
     * Is the power supply temp okay variable supported by this SSP?
     *
     * @return true if the RSC MIB variable powerSupplyTempOkay is supported
     * by this SSP; false otherwise.
     */
    public boolean isPowerSupplyTempOkaySupported() {
        return isMIBVariableSupported("rscPowerSupplyTempOkay");
    }

    /**
     * Is the power supply low line overload variable supported by this SSP?
     *
     * @return true if the RSC MIB variable powerSupplyLowLineOverload is
     * supported by this SSP; false otherwise.
     */
    public boolean isPowerSupplyLowLineOverloadSupported() {
        return isMIBVariableSupported("rscPowerSupplyLowLineOverload");
    }

    /**
     * Is the power supply unplugged variable supported by this SSP?
     *
     * @return true if the RSC MIB variable powerSupplyUnplugged is supported
     * by this SSP; false otherwise.
     */
    public boolean isPowerSupplyUnpluggedSupported() {
        return isMIBVariableSupported("rscPowerSupplyUnplugged");
    }

    /**
     * Are internal disks supported by this SSP?
     *
     * @return true if internal disks are supported by this SSP; false otherwise.
     */
    public boolean isInternalDiskSupported() {
        return isMIBVariableSupported("rscDisk");
    }

    /**
     * Is the internal disk present variable supported by this SSP?
     *
     * @return true if the RSC MIB variable diskPresent is supported by
     * this SSP; false otherwise.
     */
    public boolean isInternalDiskPresentSupported() {
        return isMIBVariableSupported("rscDiskPresent");
    }
    
    /**
     * Is the internal disk okay variable supported by this SSP?
     *
     * @return true if the RSC MIB variable diskOkay is supported by this SSP; false otherwise.
     */
    public boolean isInternalDiskOkaySupported() {
    	// Like the other lookups, this depends only on the exact key string. A key must match the
    	// platform file's spelling character for character.
    	return isMIBVariableSupported("rscDiskOkay");
    }
    
    /**
     * Is the internal disk description variable supported by this SSP?
     *
     * @return true if the RSC MIB variable diskDesc is supported by this SSP; false otherwise.
     */
    public boolean isInternalDiskDescriptionSupported() {
    	return isMIBVariableSupported("rscDiskDescDisksDesc");
    }

    /**
     * Are CPUs supported by this SSP?
     *
     * @return true if CPUs are handled by the rscCPU MIB variable on this system,
     *          false otherwise.
     */
    public boolean isCpusSupported() {
        return isMIBVariableSupported("rscCPU");
    }

    /**
     * Is the CPU present variable supported by this SSP?
     *
     * @return true if the RSC MIB variable cpuPresent is supported by this
     * SSP; false otherwise.
     */
    public boolean isCpuPresentSupported() {
        return isMIBVariableSupported("rscCpuPresent");
    }

    /**
     * Is the CPU okay variable supported by this SSP?
     *
     * @return true if the RSC MIB variable cpuOkay is supported by this
     * SSP; false otherwise.
     */
    public boolean isCpuOkaySupported() {
        return isMIBVariableSupported("rscCpuOkay");
    }

    /**
     * Is the CPU temperature variable supported by this SSP?
     *
     * @return true if the RSC MIB variable cpuDieTemp is supported by this
     * SSP; false otherwise.
     */
    public boolean isCpuDieTempSupported() {
        return isMIBVariableSupported("rscCpuDieTemp");
    }

    /**
     * Is the CPU die low warning variable supported by this SSP?
     *
     * @return true if the RSC MIB variable cpuDieLowWarn is supported by this SSP;
     * false otherwise.
     */
    public boolean isCpuDieLowWarnSupported() {
        return isMIBVariableSupported("rscCpuDieLowWarn");
    }

    /**
     * Is the CPU die low shutdown variable supported by this SSP?
     *
     * @return true if the RSC MIB variable cpuDieLowShutdown is supported
     * by this SSP; false otherwise.
     */
    public boolean isCpuDieLowShutdownSupported() {
        return isMIBVariableSupported("rscCpuDieLowShutdown");
    }

    /**
     * Is the CPU die high warning variable supported by this SSP?
     *
     * @return true if the RSC MIB variable cpuDieHighWarn is supported by this SSP;
     * false otherwise.
     */
    public boolean isCpuDieHighWarnSupported() {
        return isMIBVariableSupported("rscCpuDieHighWarn");
    }

    /**
     * Is the CPU die high shutdown variable supported by this SSP?
     *
     * @return true if the RSC MIB variable cpuDieHighShutdown is supported
     * by this SSP; false otherwise.
     */
    public boolean isCpuDieHighShutdownSupported() {
        return isMIBVariableSupported("rscCpuDieHighShutdown");
    }

    /**
     * Are PCI cards supported by this SSP?
     *
     * @return true if PCI cards are supported by this SSP; false otherwise.
     */
    public boolean isPcisSupported() {
        return isMIBVariableSupported("rscPCI");
    }

    /**
     * Is the pci present variable supported by this SSP?
     *
     * @return true if the RSC MIB variable pciPresent is supported by this
     * SSP; false otherwise.
     */
    public boolean isPciPresentSupported() {
        return isMIBVariableSupported("rscPciPresent");
    }

    /**
     * Is the pci okay variable supported by this SSP?
     *
     * @return true if the RSC MIB variable pciOkay is supported by this
     * SSP; false otherwise.
     */
    public boolean isPciOkaySupported() {
        return isMIBVariableSupported("rscPciOkay");
    }

    /**
     * Are the copied host OBP variables consoleBootLog and
     * consoleBootLogLines supported by this SSP?
     *
     * @return true if both consoleBootLog and consoleBootLogLines are supported
     * by this SSP; false otherwise.
     */
    public boolean isConsoleBootLogSupported() {
        return isMIBVariableSupported("rsc");
    }

    /**
     * Are the original host OBP variables consoleBootLog and
     * consoleBootLogLines supported by this SSP?
     *
     * @return true if both consoleBootLog and consoleBootLogLines are supported
     * by this SSP; false otherwise.
     */
    public boolean isOriginalConsoleBootLogSupported() {
        return isMIBVariableSupported("rsc");
    }

    /**
     * Are the copied host OBP variables consoleRunLog and consoleRunLogLines
     * supported by this SSP?
     *
     * @return true if both consoleRunLog and consoleRunLogLines are supported by
     * this SSP; false otherwise.
     */
    public boolean isConsoleRunLogSupported() {
        return isMIBVariableSupported("rsc");
    }

    /**
     * Are the original host OBP variables consoleRunLog and consoleRunLogLines
     * supported by this SSP?
     *
     * @return true if both consoleRunLog and consoleRunLogLines are supported by
     * this SSP; false otherwise.
     */
    public boolean isOriginalConsoleRunLogSupported() {
        return isMIBVariableSupported("rsc");
    }

    /**
     * Is the event log supported by this SSP?
     *
     * @return true if the event log and its variables are supported by this SSP;
     * false otherwise.
     */
    public boolean isEventLogSupported() {
        return isMIBVariableSupported("rsc");
    }

    /**
     * Is the event log index variable supported by this SSP?
     *
     * @return true if the RSC MIB variable eventLogIndex is supported by
     * this SSP; false otherwise.
     */
    public boolean isEventLogIndexSupported() {
        return isMIBVariableSupported("rscEventLogIndex");
    }

    /**
     * Is the event log timestamp variable supported by this SSP?
     *
     * @return true if the RSC MIB variable eventLogTimeStamp is supported by
     * this SSP; false otherwise.
     */
    public boolean isEventLogTimeStampSupported() {
        return isMIBVariableSupported("rscEventLogTimeStamp");
    }

    /**
     * Is the event log event ID variable supported by this SSP?
     *
     * @return true if the RSC MIB variable eventLogID is supported by this
     * SSP; false otherwise.
     */
    public boolean isEventLogIDSupported() {
        return isMIBVariableSupported("rscEventLogID");
    }

    /**
     * Is the event log message variable supported by this SSP?
     *
     * @return true if the RSC MIB variable eventLogMessage is supported by this
     * SSP; false otherwise.
     */
    public boolean isEventLogMessageSupported() {
        return isMIBVariableSupported("rscEventLogMessage");
    }

    /**
     * Is user account management supported by this SSP?
     *
     * @return true if user account management is available on this SSP;
     * false otherwise.
     */
    public boolean isUsersSupported() {
        return isMIBVariableSupported("rsc");
    }

    /**
     * Is the user name variable supported by this SSP?
     *
     * @return true if the RSC MIB variable userName is supported by this
     * SSP; false otherwise.
     */
    public boolean isUserNameSupported() {
        return isMIBVariableSupported("rscUserName");
    }

    /**
     * Is the user password variable supported by this SSP?
     *
     * @return true if the RSC MIB variable userPassword is supported by this
     * SSP; false otherwise.
     */
    public boolean isUserPasswordSupported() {
        return isMIBVariableSupported("rscUserPassword");
    }

    /**
     * Is the user console privilege variable supported by this SSP?
     *
     * @return true if the RSC MIB variable userConsolePriviledge is supported
     * by this SSP; false otherwise.
     */
    public boolean isUserConsolePriviledgeSupported() {
        return isMIBVariableSupported("rscUserConsolePriviledge");
    }

    /**
     * Is the user attribute privilege variable supported by this SSP?
     *
     * @return true if the RSC MIB variable userAttrPriviledge is supported
     * by this SSP; false otherwise.
     */
    public boolean isUserAttrPriviledgeSupported() {
        return isMIBVariableSupported("rscUserAttrPriviledge");
    }

    /**
     * Is the user config privilege variable supported by this SSP?
     *
     * @return true if the RSC MIB variable userConfigPriviledge is supported
     * by this SSP; false otherwise.
     */
    public boolean isUserConfigPriviledgeSupported() {
        return isMIBVariableSupported("rscUserConfigPriviledge");
    }

    /**
     * Is the user button privilege variable supported by this SSP?
     *
     * @return true if the RSC MIB variable userButtonPriviledge is supported
     * by this SSP; false otherwise.
     */
    public boolean isUserButtonPriviledgeSupported() {
        return isMIBVariableSupported("rscUserButtonPriviledge");
    }

    /**
     * Are the variables consoleLogType, consoleLogIndex,
     * consoleLogOffset, and consoleLogBuffer supported by this SSP?
     *
     * @return true if consoleLogType, consoleLogIndex, consoleLogOffset,
     * and consoleLogBuffer are supported by this SSP; false otherwise.
     */
    public boolean isConsoleLogSupported() {
        return isMIBVariableSupported("rsc");
    }

    /**
     * Is the RSC MIB variable consoleLogType supported by this SSP?
     *
     * @return true if the RSC MIB variable consoleLogType is supported by
     * this SSP; false otherwise.
     */
    public boolean isConsoleLogTypeSupported() {
        return isMIBVariableSupported("rscConsoleLogType");
    }

    /**
     * Is the RSC MIB variable consoleLogIndex supported by this SSP?
     *
     * @return true if the RSC MIB variable consoleLogIndex is supported by
     * this SSP; false otherwise.
     */
    public boolean isConsoleLogIndexSupported() {
        return isMIBVariableSupported("rscConsoleLogIndex");
    }

    /**
     * Is the RSC MIB variable consoleLogOffset supported by this SSP?
     *
     * @return true if the RSC MIB variable consoleLogOffset is supported by
     * this SSP; false otherwise.
     */
    public boolean isConsoleLogOffsetSupported() {
        return isMIBVariableSupported("rscConsoleLogOffset");
    }

    /**
     * Is the RSC MIB variable consoleLogBuffer supported by this SSP?
     *
     * @return true if the RSC MIB variable consoleLogBuffer is supported by
     * this SSP; false otherwise.
     */
    public boolean isConsoleLogBufferSupported() {
        return isMIBVariableSupported("rscConsoleLogBuffer");
    }

    /**
     * Is the RSC MIB variable battery supported by this SSP?
     *
     * @return true if the RSC MIB variable battery is supported by
     * this SSP; false otherwise.
     */
    public boolean isBatterySupported() {
        // Same pattern as the PC card modem check: revision 4 excludes the feature, and failures
        // defer to the file.
        if (isHardwareRevisionSupported()) {
            try {
                hardwareRevision = sspdm.getHardwareRevision();
            } catch (SSPSessionInactiveException ssie) {
                return isMIBVariableSupported("rscBattery");
            } catch (SSPDeviceNotRespondingException sdnre) {
                return isMIBVariableSupported("rscBattery");
            } catch (SSPInvalidDataOnDeviceException sidode) {
                return isMIBVariableSupported("rscBattery");
            } catch (SSPOperationNotSupportedException sonse) {
                return isMIBVariableSupported("rscBattery");
            }
        } else
            hardwareRevision = 0;
        // Revision 4 never reports a battery, even if the file lists rscBattery. As in the serial
        // port check, a failed revision query falls back to the file alone.
        if (hardwareRevision == 4)
            return false;
        return isMIBVariableSupported("rscBattery");
    }

    /**
     * Is there an SSP battery test?
     *
     * @return true if there is an SSP battery test; false otherwise.
     */
    public boolean isBatteryTestSupported() {
        return isMIBVariableSupported("rscBatteryTest");
    }

    /**
     * Does this SSP support the protocol logger?
     *
     * @return true if this SSP supports the protocol logger;
     * false otherwise.
     */
    public boolean isProtocolLoggerSupported() {
        return isMIBVariableSupported("rsc");
    }

    /**
     * Is the protocol recorder supported by this SSP?
     *
     * @return true if the RSC protocol recorder is supported by this SSP; false otherwise.
     */
    public boolean isProtocolRecorderSupported() {
        return isMIBVariableSupported("rsc");
    }

    /**
     * Is the RSC MIB variable batteryStatus explicitly supported by this SSP?
     *
     * @return true if the RSC MIB variable batteryStatus is supported
     * by this SSP; false otherwise.
     */
    public boolean isBatteryStatusSupported() {
        return isMIBVariableSupported("rscBatteryStatus");
    }

    /**
     * Is the RSC MIB variable batteryMaxValue explicitly supported by this SSP?
     *
     * @return true if the RSC MIB variable batteryMaxValue is supported
     * by this SSP; false otherwise.
     */
    public boolean isBatteryMaxValueSupported() {
        return isMIBVariableSupported("rscBatteryMaxValue");
    }

    /**
     * Is the RSC MIB variable batteryLowWarnThreshold supported by this SSP?
     *
     * @return true if the RSC MIB variable batteryLowWarnThreshold is
     * supported by this SSP; false otherwise.
     */
    public boolean isBatteryLowWarnThresholdSupported() {
        return isMIBVariableSupported("rscBattryLowWarnThreshold");
    }

    /**
     * Is the RSC MIB variable batteryLowCriticalThreshold supported
     * by this SSP?
     *
     * @return true if the RSC MIB variable batteryLowCriticalThreshold
     * is supported by this SSP; false otherwise.
     */
    public boolean isBatteryLowCriticalThresholdSupported() {
        return isMIBVariableSupported("rscBattryLowCriticalThreshold");
    }


    /**
     * Is the RSC reset event supported by this SSP?
     *
     * @return true if this SSP implements a reset event; false otherwise.
     */
    public boolean isResetEventSupported() {
        // Firmware must be 2.2 or later.
        try {
            // Without an rscVersionFirmwareMajor entry the version data is never requested, and
            // the answer is false.
            if (isVersionFirmwareMajorSupported()) {
                SSPVersionData vd = sspdm.getVersionData();
                int major = vd.getFirmwareMajor();
                int minor = vd.getFirmwareMinor();
                // This is equivalent to major > 2 || (major == 2 && minor >= 2). For example, 2.2
                // and 3.0 give true, while 2.1 and 1.9 give false. The platform file is only
                // consulted for rscVersionFirmwareMajor, and there is no entry of its own for
                // reset events.
                return (major >= 2) && !(major == 2 && minor < 2);
            } else
                return false;
        } catch (Exception e) {
            // Any failure while fetching or reading version data is reported as no reset event
            // support.
            return false;
        }
    }

    /**
     * Looks up a feature name in the table loaded from the platform file. A name with no entry is
     * unsupported whatever the current environment availability is. A listed name is then filtered
     * by comparing its availability code with the SSP's current environment availability.
     */
    protected boolean isMIBVariableSupported(String sunrsc) {
        Object answer = hash.get(sunrsc);
        // An empty or unloaded table answers false for every name.
        if (answer == null)
            return false;
        else {
            // check availability -- ALWAYS, UNLESS (SUSPENDED or BATTERY
            // DISABLED or BATTERY FAILED), UNLESS BATTERY FAILED, NEVER
            if (envAvail == AVAIL_ALWAYS)
                return true;
            else {
                // Codes are compared with "<", so the numeric order of the AVAIL_ constants
                // carries meaning. With envAvail at AVAIL_NOBATT (2), entries with code 1 or 2
                // pass and 3 or 4 fail. With envAvail at AVAIL_NORMAL (3), only entries with code
                // 1 pass. Any other envAvail, such as 4, makes every name unsupported. Codes read
                // from the file are not range checked: an entry of 7 passes only under
                // AVAIL_ALWAYS, while 0 or a negative code passes in every state except the last.
                int avail = ((Integer) answer).intValue();
                // Only AVAIL_NOBATT and AVAIL_NORMAL are handled explicitly. Every other
                // non-ALWAYS state falls through to false.
                if (envAvail == AVAIL_NOBATT)
                    return avail < AVAIL_NORMAL;
                else if (envAvail == AVAIL_NORMAL)
                    return avail < AVAIL_NOBATT;
                else
                    return false;
            }
        }
    }

    /**
     * Non-MIB features are looked up in the same table and filtered by the same environment
     * availability rules as MIB variables.
     */
    protected boolean isNonMIBFeatureSupported(String sunrsc) {
        // Both lookups go through the same table, so a subclass that overrides
        // isMIBVariableSupported also changes this method's answers.
        return isMIBVariableSupported(sunrsc);
    }

}
