package com.sun.rsc.internal.ssp;
import com.sun.rsc.internal.util.RSCMessages;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Vector;
import sunw.admin.snmp.SnmpException;
import sunw.admin.snmp.SnmpInteger32;
import sunw.admin.snmp.SnmpPeer;
import sunw.admin.snmp.SnmpSession;
import sunw.admin.snmp.SnmpVar;
import sunw.admin.snmp.SnmpVarbindList;

public class BaseSSPDeviceManager implements SSPDeviceManager
{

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
    /**
     * Each public method logs its name here before talking to the device.
     */
    private SSPProtocolLogger protocol_logger;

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

}
