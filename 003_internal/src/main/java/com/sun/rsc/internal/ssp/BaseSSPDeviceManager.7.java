package com.sun.rsc.internal.ssp;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Holds two static lookup tables over one set of MibVariable entries, one keyed by variable name
 * and one keyed by object identifier. Both are filled only in the static initializer. Class
 * initialization completes before any other thread can use the class, so both tables are fully
 * populated before anything reads them.
 */
public class BaseSSPDeviceManager implements SSPDeviceManager {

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
	
}
