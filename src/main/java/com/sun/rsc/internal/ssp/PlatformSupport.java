/*
 * Declares only argument-free methods that return a boolean, each answering whether one SSP
 * attribute or feature is available, so a client can test a flag before it reads, shows or sets
 * the matching value. The queries are grouped as general properties, front-panel indicators,
 * monitors such as logs, configuration items and alerts. The interface keeps no state and asks for
 * no order of calls. It also does not tie a detail flag to its parent flag, so any such link is
 * left to the implementing class.
 */
package com.sun.rsc.internal.ssp;

//
// PlatformSupport
//
// User Interfaces: None directly.
//
// This interface defines attribute support for all Platform dependent SSP
// functionality.  Each method reports whether a certain attribute of an SSP
// object is supported for the platform and/or firmware version in use.
// The intended use of these methods is to allow clients of the RSC package
// to produce output and to provide operation based on the availability of
// certain attributes in the possible platforms.
//

public interface PlatformSupport
{
    /**
     * Sits ahead of the General Properties group; like every method here it takes no arguments,
     * and its answer comes wholly from the implementing class.
     */
    public boolean isHardwareRevisionSupported();

    //
    // General Properties
    //

    public boolean isHostnameSupported();
    public boolean isFanCompareSupported();
    public boolean isSystemTypeSupported();
    public boolean isCustomerInfoSupported();
    public boolean isDateTimeSupported();
    public boolean isEnvironmentAvailableSupported();
    public boolean isPowerSupplyMismatchSupported();
    public boolean isTpeLinkTestSupported();
    public boolean isSerialPagerVerboseSupported();

    /**
     * The version data flag and the nine major, minor and micro flags for the boot, main and
     * firmware versions are separate queries, so a caller that needs one version part should check
     * that part's own flag.
     */
    public boolean	isVersionDataSupported();
    public boolean	isVersionBootMajorSupported();
    public boolean	isVersionBootMinorSupported();
    public boolean	isVersionBootMicroSupported();
    public boolean	isVersionMainMajorSupported();
    public boolean	isVersionMainMinorSupported();
    public boolean	isVersionMainMicroSupported();
    public boolean	isVersionFirmwareMajorSupported();
    public boolean	isVersionFirmwareMinorSupported();
    public boolean	isVersionFirmwareMicroSupported();


    public boolean isLongNamesSupported();


    //
    // Platform Firmware Indicators
    //

    public boolean isFrontPanelLEDsSupported();

    /**
     * Each LED has its own flag besides isFrontPanelLEDsSupported, so a caller can leave out a
     * single LED even when the panel as a whole is reported.
     */
    public boolean isFrontPanelPowerLEDSupported();

    public boolean isFrontPanelThermalLEDSupported();
    public boolean isFrontPanelDiskLEDSupported();
    public boolean isFrontPanelPSLEDSupported();
    public boolean isFrontPanelGeneralLEDSupported();
    public boolean isFrontPanelActivityLEDSupported();
    public boolean isFrontPanelThermalLED2Supported();
    public boolean isFrontPanelOkToRemoveLEDSupported();
    public boolean isFrontPanelLeftSideAttentionLEDSupported();
    public boolean isFrontPanelRightSideAttentionLEDSupported();
    public boolean isLocatorLEDSupported();

    //
    // Platform Firmware Monitors
    //

    public boolean isEventLogSupported();
    /**
     * The index, time stamp, ID and message flags are separate from isEventLogSupported and from
     * each other, so each event log field is checked on its own.
     */
    public boolean isEventLogIndexSupported();
    public boolean isEventLogTimeStampSupported();
    public boolean isEventLogIDSupported();
    public boolean isEventLogMessageSupported();

    /**
     * The four console log detail flags are separate from isConsoleLogSupported in the same way as
     * the event log flags above.
     */
    public boolean isConsoleLogSupported();
    public boolean isConsoleLogIndexSupported();
    public boolean isConsoleLogTypeSupported();
    public boolean isConsoleLogOffsetSupported();
    public boolean isConsoleLogBufferSupported();

    /**
     * Boot and run logs each come as a plain and an Original variant, answered by four separate
     * methods.
     */
    public boolean isConsoleBootLogSupported();

    public boolean isOriginalConsoleBootLogSupported();

    public boolean isConsoleRunLogSupported();

    public boolean isOriginalConsoleRunLogSupported();

    /**
     * Logger and recorder are queried separately, so one may be offered without the other.
     */
    public boolean isProtocolLoggerSupported();
    public boolean isProtocolRecorderSupported();

    //
    // Platform Firmware Configuration
    //

    public boolean isBatterySupported();
    /**
     * The five battery detail flags stand apart from isBatterySupported, so a platform may report
     * a battery without its test or thresholds.
     */
    public boolean isBatteryTestSupported();
    public boolean isBatteryStatusSupported();
    public boolean isBatteryMaxValueSupported();
    public boolean isBatteryLowWarnThresholdSupported();
    public boolean isBatteryLowCriticalThresholdSupported();

    public boolean isUsersSupported();
    public boolean isUserNameSupported();
    public boolean isUserPasswordSupported();
    /**
     * These four methods use the spelling Priviledge, and an implementing class must declare
     * exactly these names for Java to treat them as implementations.
     */
    public boolean isUserConsolePriviledgeSupported();
    public boolean isUserAttrPriviledgeSupported();
    public boolean isUserConfigPriviledgeSupported();
    public boolean isUserButtonPriviledgeSupported();

    public boolean isInternalDiskSupported();
    public boolean isInternalDiskPresentSupported();
    public boolean isInternalDiskOkaySupported();
    public boolean isInternalDiskDescriptionSupported();

    public boolean isCpusSupported();
    public boolean isCpuPresentSupported();
    public boolean isCpuOkaySupported();
    /**
     * Die temperature and its four warn and shutdown limits have one flag each, so a platform may
     * report the reading without some of the limits.
     */
    public boolean isCpuDieTempSupported();
    public boolean isCpuDieLowWarnSupported();
    public boolean isCpuDieLowShutdownSupported();
    public boolean isCpuDieHighWarnSupported();
    public boolean isCpuDieHighShutdownSupported();

    public boolean isPcisSupported();
    public boolean isPciPresentSupported();
    public boolean isPciOkaySupported();

    public boolean isTemperaturesSupported();
    /**
     * Value, limits and description flags follow the same per-field pattern as the CPU die flags.
     */
    public boolean isTemperatureValueSupported();
    public boolean isTemperatureLowWarnSupported();
    public boolean isTemperatureLowShutdownSupported();
    public boolean isTemperatureHighWarnSupported();
    public boolean isTemperatureHighShutdownSupported();
    public boolean isTemperatureDescriptionSupported();

    public boolean isFansSupported();
    public boolean isFanPresentSupported();
    public boolean isFanOkaySupported();
    public boolean isFanTypeSupported();
    public boolean isFanSpeedSupported();
    public boolean isFanDescriptionSupported();
    public boolean isFanPowerSupported();
    /**
     * isFanSpeedSupported and isFanSpeed2Supported are distinct queries, and the implementing
     * class decides which reading each one covers.
     */
    public boolean isFanSpeed2Supported();
    public boolean isFanMinSpeedSupported();
    public boolean isFanMaxSpeedSupported();
    public boolean isFanNormLowSpeedSupported();
    public boolean isFanNormHighSpeedSupported();
    public boolean isFanEnabledSupported();

    public boolean isPowerSuppliesSupported();
    public boolean isPowerSupplyPresentSupported();
    public boolean isPowerSupplyTypeSupported();
    public boolean isPowerSupplyOkaySupported();
    public boolean isPowerSupplyACOkaySupported();
    public boolean isPowerSupplyDCOkaySupported();
    public boolean isPowerSupplyishareSupported();
    public boolean isPowerSupplyClimitSupported();
    public boolean isPowerSupplyDescriptionSupported();
    /**
     * The four rail flags are separate queries, so each rail is checked on its own.
     */
    public boolean isPowerSupply3pt3VRailSupported();
    public boolean isPowerSupply5VRailSupported();
    public boolean isPowerSupply12VRailSupported();
    public boolean isPowerSupply48VRailSupported();
    public boolean isPowerSupplyFanOkaySupported();
    public boolean isPowerSupplyTempOkaySupported();
    public boolean isPowerSupplyLowLineOverloadSupported();
    public boolean isPowerSupplyUnpluggedSupported();

    public boolean isKeyswitchSupported();
    public boolean isBootModeSupported();
    public boolean isBootModeExpirationSupported();

    public boolean isPPPLocalIPSupported();
    public boolean isPPPRemoteIPSupported();

    public boolean isSerialBaudRateSupported();
    public boolean isSerialPortSupported();
    public boolean isSerialModemSupported();
    public boolean isPCCardModemSupported();
    public boolean isCountryCodeSupported();
    public boolean isSerialStopBitsSupported();
    public boolean isSerialDataBitsSupported();
    public boolean isSerialParitySupported();

    public boolean isIPModeSupported();
    public boolean isIPAddressSupported();
    public boolean isIPNetmaskSupported();
    public boolean isGatewayAddressSupported();
    public boolean isDNSServerSupported();
    public boolean isDomainNameSupported();

    /**
     * The Active address, mode, netmask, gateway and DHCP server flags are separate from the IP
     * flags just above, so the two sets can be answered differently.
     */
    public boolean isActiveIPAddressSupported();
    public boolean isActiveGlobalIPModeFlagSupported();
    public boolean isActiveIPNetmaskSupported();
    public boolean isActiveGatewayAddressSupported();
    public boolean isActiveDHCPServerSupported();

    /**
     * Each pager setting comes as a Primary and Backup pair of flags, and isPagingActiveSupported
     * stands apart from both.
     */
    public boolean isPrimaryPagerNumberSupported();
    public boolean isBackupPagerNumberSupported();
    public boolean isPrimaryPagerParitySupported();
    public boolean isBackupPagerParitySupported();
    public boolean isPrimaryPagerStopBitsSupported();
    public boolean isBackupPagerStopBitsSupported();
    public boolean isPrimaryPagerDataBitsSupported();
    public boolean isBackupPagerDataBitsSupported();
    public boolean isPrimaryPagerInitStringSupported();
    public boolean isBackupPagerInitStringSupported();
    public boolean isPrimaryPagerPasswordSupported();
    public boolean isBackupPagerPasswordSupported();
    public boolean isPagingActiveSupported();

    public boolean isEmailAddressSupported();
    /**
     * The primary and backup SMTP host flags are separate, so a backup host may be unsupported
     * while the primary is supported.
     */
    public boolean isPrimarySMTPHostSupported();
    public boolean isBackupSMTPHostSupported();

    //
    // Platform Firmware Alerts
    //

    public boolean isResetEventSupported();
}
