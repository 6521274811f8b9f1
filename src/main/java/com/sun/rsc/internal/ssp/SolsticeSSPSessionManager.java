/*
 * Manages one login session against a single host. login checks the account, creates a
 * BaseSSPDeviceManager for the stored hostname and registers the caller's session listener. logout
 * closes that device manager, passes a termination event to every registered listener through
 * notifyTermination, and tells SSPSessionFactory the session ended. The active_device_manager
 * field is the shared state that login, logout and releaseSession all test, so only one session
 * can be open at a time and a device is closed only if login came first. A main method drives a
 * full run: it logs in, sets up logging and recording, then reads and changes many device settings
 * before logging out.
 */
package com.sun.rsc.internal.ssp;

import com.sun.rsc.internal.util.MutableBoolean;
import com.sun.rsc.internal.util.RSCMessages;

import java.io.File;
import java.io.IOException;
import java.util.GregorianCalendar;
import java.util.Vector;

/*
 * This is a stub class.
 */

public class SolsticeSSPSessionManager
    implements SSPSessionManager
{
    /**
     * Checks run in a fixed order before any state changes: an open session, then a missing
     * listener, then the account rule. A refused login therefore leaves this manager exactly as it
     * was, and a later login can still succeed. On success the returned manager is also kept in
     * active_device_manager, and that is what makes a second login throw until logout clears it.
     */
    public SSPDeviceManager login( String username, String password,
                                   SSPSessionListener session_listener,
                                   MutableBoolean remainingAttempts )
        throws SSPSessionInactiveException,
	       SSPOperationNotSupportedException,
               SSPServerNotSupportedException,
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException,
	       SSPAccessDeniedException,
	       SSPSessionActiveException,
               SSPNoSessionListenerException,
               SSPInvalidHostException
    {
        if ( active_device_manager != null ) {
	    throw new SSPSessionActiveException(
                RSCMessages.getMessage( "Session already active." ) );
	}
        if ( session_listener == null ) {
            throw new SSPNoSessionListenerException(
                RSCMessages.getMessage( "Must have a session listener." ) );
        }
        // A password shorter than six characters is refused, as is a username containing "root" at
        // a position after the first character. For example, "2s" has length 2 and fails,
        // "password" has length 8 and passes, and "xroot" gives indexOf 1 and fails. A null
        // username or password throws NullPointerException here rather than an SSP exception.
        if ( username.indexOf( "root" ) > 0 ||  password.length() < 6 ) {
            throw new SSPAccessDeniedException("Invalid account.");
        }

	active_device_manager =
            new BaseSSPDeviceManager( this.hostname );
	// The listener is appended without a duplicate check, so one passed to both login and
	// addSessionListener is stored twice and notified twice.
	this.listeners.addElement( session_listener );

        return active_device_manager;
    }

    /**
     * Appends without checking for duplicates, so a listener added twice is called twice by
     * notifyTermination and needs two removals before it is gone.
     */
    public void addSessionListener( SSPSessionListener session_listener ) {
        this.listeners.addElement( session_listener );
    }

    public void removeSessionListener( SSPSessionListener session_listener )
        throws SSPNoSessionListenerException
    {
        // With fewer than two registered listeners this always throws, so the last listener can
        // never be removed. With two or more, removeElement drops only the first matching entry
        // and silently does nothing for an unregistered listener; for example, with [a, b],
        // removing c leaves both.
        if ( this.listeners.size() <= 1 ) {
            throw new SSPNoSessionListenerException(
                RSCMessages.getMessage(
                    "Must have at least one session listener." ) );
        }
        this.listeners.removeElement( session_listener );
    }

    public int getTelnetPort() throws SSPAccessDeniedException {
        return 0;
    }

    /**
     * Works whether or not a session is active. Any device manager is closed and cleared first,
     * then listeners get event id 1 and the factory is told the session ended. Because of this
     * order, a listener that calls login from its callback finds no active session.
     */
    public void logout() {
	if ( this.active_device_manager != null ) {
	    this.active_device_manager.closeDevice();
	    this.active_device_manager = null;
	}

        this.notifyTermination( 1 );
        SSPSessionFactory.sessionTerminated();
    }

    /**
     * Succeeds only when no device manager is held, that is, before login or after logout. It
     * informs the factory but, unlike logout, notifies no listeners.
     */
    public void releaseSession() throws SSPSessionActiveException {
	if ( this.active_device_manager == null ) {
	    SSPSessionFactory.sessionTerminated();
            return;
	}
	// otherwise we can't let them release the session
	throw new SSPSessionActiveException(
            RSCMessages.getMessage( "Session currently active." ) );
    }

    /*****************************************************************
     * Non-public constructor. User should only be able to obtain
     * a reference to this class by invoking getSessionManager() in
     * the factory class.
     */
    SolsticeSSPSessionManager( String hostname ) {
        this.hostname = hostname;
    }


    /**
     * Builds one SSPSessionEvent and hands that same object to each listener in registration
     * order.
     */
    private void notifyTermination( int event_id ) {
        Vector listener_list_copy;
        SSPSessionListener listener_object;
        SSPSessionEvent event_object = new SSPSessionEvent( this, event_id );

        /*
         * clone the listener list so that changes to it made while
         * listeners are being notified don't affect this loop
         */
        synchronized( this ) {
             // Vector.clone is shallow, so the listener objects themselves are shared and only the
             // list's membership is frozen for the loop.
             listener_list_copy = (Vector)this.listeners.clone();
        }

        for ( int i = 0; i < listener_list_copy.size(); ++i ) {
            listener_object =
                (SSPSessionListener)listener_list_copy.elementAt(i);
            listener_object.sessionTerminated( event_object );
        }
    }

// test code
    public static void main( String[] args )
    {
        SSPSessionManager sm;
        SSPDeviceManager dm;
        SSPUser ur = null;

	final String default_host = "ssp-host.example";

        String hostname = default_host;

	// The first argument, if present, replaces the default host, and a second argument is read
	// later to steer protocol logging.
	if ( args.length > 0 ) {
	    hostname = args[0];
	}

        try {
            SSPSessionFactory.setManagerType( 2 );
            sm = SSPSessionFactory.getSessionManager( hostname );

	    /*** try some bad passwords ***/
            Dummy2SessionListener tsl = new Dummy2SessionListener();
            // The two-character password fails the six-character rule in login, and the exception
            // is printed. Because login refuses before touching any state, the following login
            // with an eight-character password is not rejected as an already active session.
            try {
                sm.login( "username", "2s", tsl, new MutableBoolean(false) );
            } catch ( Exception e ) {
                System.out.println( e );
            }
            dm = sm.login( "username", "password", tsl, new MutableBoolean(false) );

            SSPProtocolLogger ptl = dm.getProtocolLogger();

            // Logging starts at verbosity 4; the optional second argument handled below can later
            // drop it to 0 or redirect its output to a file.
            ptl.setLoggingActive(true);
            ptl.setVerbosity(4);

            SSPProtocolRecorder ptr = dm.getProtocolRecorder();
            // If the recorder cannot open its file, the IOException is printed, setRecordingActive
            // is skipped and the run continues without recording.
            try {
              ptr.setOutputFile(new File("/tmp/Solstice.scr"));
              ptr.setRecordingActive(true);
              ptr.recordComment("Generated from running SolsticeSSPSessionManager test app.");
            } catch ( IOException iex ) { 
              System.out.println( iex ); 
            }


	    Dummy3MonitorListener tmonl = new Dummy3MonitorListener();

	    // The cast relies on dm being a BaseSSPDeviceManager, which is the type login in this
	    // class returns; the value 15 is passed to SSPMonitor unchanged.
	    SSPMonitor spmon = new SSPMonitor( (BaseSSPDeviceManager)dm,
			"rscButtonXir", tmonl, 15 );

            // A refusal to register the alert listener is printed, and the run continues without
            // it.
            try  {
                dm.addSSPAlertListener( new Dummy4AlertListener() );
            } catch ( SSPOperationNotPermittedException oex ) {
                System.out.println( oex );
                System.out.println( "Could not add AlertListener." );
            }

	    if ( args.length > 1 ) {
		// An argument starting with "-", such as "-q", silences logging by setting verbosity 0.
		// Any other argument is taken as a log file path, and an IOException there is printed and
		// ignored.
		if ( args[1].startsWith( "-" ) ) {
		    ptl.setVerbosity( 0 );
		} else {
                    try {
		        ptl.setOutputFile( new File( args[1] ) );
                    } catch ( IOException ioe ) { System.out.println ( ioe ); }
		}
	    }

            System.out.println( "\tHostname = " + dm.getHostname() );
            System.out.println( "\tCustomerInfo = \"" + dm.getCustomerInfo() + "\"" );
            System.out.println( "\tDateTime = \"" + dm.getDateTime().getTime() + "\"" );

            SSPVersionData svd = dm.getVersionData();
            System.out.println( "\tBootMajor = " + svd.getBootMajor() );
            System.out.println( "\tBootMinor = " + svd.getBootMinor() );
            System.out.println( "\tMainMajor = " + svd.getMainMajor() );
            System.out.println( "\tMainMinor = " + svd.getMainMinor() );

	    System.out.println();

	    // The device clock is set to the local current time only after its old value was printed
	    // above.
	    dm.setDateTime( new GregorianCalendar() );

            SSPLEDStates ssp_led_states = dm.getFrontPanelLEDs();

            System.out.println( "\tFront Panel LEDs" );
            System.out.println( "\t\tpowerOn = " + ssp_led_states.getPowerOn() );
            System.out.println( "\t\tthermalError1 = " + ssp_led_states.getThermalError1() );
            System.out.println( "                thermalError2 = " + ssp_led_states.getThermalError2() );
            System.out.println( "                attention1 = " + ssp_led_states.getAttention1() );
            System.out.println( "                attention2 = " + ssp_led_states.getAttention2() );
            System.out.println( "                ok to remove = " + ssp_led_states.getRemove() );
            System.out.println( "\t\tdiskError = " + ssp_led_states.getDiskError() );
            System.out.println( "\t\tpsError = " + ssp_led_states.getPSError() );
            System.out.println( "\t\tgeneralError = " + ssp_led_states.getGeneralError() );
	    // Activity codes 1, 2 and 3 map to the three printed labels; any other value prints
	    // nothing.
	    int activity = ssp_led_states.getActivity();
            if ( activity == 1 ) {
		System.out.println( "\t\tACTIVITY_ON" );
	    } else if ( activity == 2 ) {
		System.out.println( "\t\tACTIVITY_OFF" );
	    } else if ( activity == 3 ) {
		System.out.println( "\t\tACTIVITY_BLINKING" );
	    }

	    System.out.println( "\tisPagingActive = " + dm.isPagingActive() );
	    dm.setPagingActive( true );

	    String primary_pager_number = dm.getPrimaryPagerNumber();
	    System.out.println( "\tprimary_pager_number = " + primary_pager_number );
	    SSPPagerBaudRate primary_pager_baud_rate = dm.getPrimaryPagerBaudRate();
	    System.out.println( "\tprimary_pager_baud_rate = " + primary_pager_baud_rate );
	    SSPParity primary_pager_parity = dm.getPrimaryPagerParity();
	    System.out.println( "\tprimary_pager_parity = " + primary_pager_parity );
	    SSPStopBits primary_pager_stop_bits = dm.getPrimaryPagerStopBits();
	    System.out.println( "\tprimary_pager_stop_bits = " + primary_pager_stop_bits );
	    SSPDataBits primary_pager_data_bits = dm.getPrimaryPagerDataBits();
	    System.out.println( "\tprimary_pager_data_bits = " + primary_pager_data_bits );
	    String primary_pager_init_string = dm.getPrimaryPagerInitString();
	    System.out.println( "\tprimary_pager_init_string = " + primary_pager_init_string );
	    String primary_pager_password = dm.getPrimaryPagerPassword();
	    System.out.println( "\tprimary_pager_password = " + primary_pager_password );

	    // Each pager number is written after its old settings were printed, so the output shows
	    // the values from before the change.
	    dm.setPrimaryPagerNumber( "1-800-555-0100" );

	    String backup_pager_number = dm.getBackupPagerNumber();
	    System.out.println( "\tbackup_pager_number = " + backup_pager_number );
	    SSPPagerBaudRate backup_pager_baud_rate = dm.getBackupPagerBaudRate();
	    System.out.println( "\tbackup_pager_baud_rate = " + backup_pager_baud_rate );
	    SSPParity backup_pager_parity = dm.getBackupPagerParity();
	    System.out.println( "\tbackup_pager_parity = " + backup_pager_parity );
	    SSPStopBits backup_pager_stop_bits = dm.getBackupPagerStopBits();
	    System.out.println( "\tbackup_pager_stop_bits = " + backup_pager_stop_bits );
	    SSPDataBits backup_pager_data_bits = dm.getBackupPagerDataBits();
	    System.out.println( "\tbackup_pager_data_bits = " + backup_pager_data_bits );
	    String backup_pager_init_string = dm.getBackupPagerInitString();
	    System.out.println( "\tbackup_pager_init_string = " + backup_pager_init_string );
	    String backup_pager_password = dm.getBackupPagerPassword();
	    System.out.println( "\tbackup_pager_password = " + backup_pager_password );

	    dm.setBackupPagerNumber( "1-800-555-0101" );

	    System.out.println( "\tisEmailActive = " + dm.isEmailActive() );

	    dm.setEmailActive( true );

	    System.out.println( "\tEmailAddress = " + dm.getEmailAddress() );

	    System.out.println( "\tPrimarySMTPHost = " + dm.getPrimarySMTPHost() );
	    System.out.println( "\tBackupSMTPHost = " + dm.getBackupSMTPHost() );
	    System.out.println( "\tgetIPMode = " + dm.getIPMode() );
	    System.out.println( "\tIPAddress = " + dm.getIPAddress() );
	    System.out.println( "\tIPNetmask = " + dm.getIPNetmask() );
	    System.out.println( "\tGatewayAddress = " + dm.getGatewayAddress() );
	    System.out.println( "\tDNSServer = " + dm.getDNSServer() );
	    System.out.println( "\tDomainName = " + dm.getDomainName() );
	    System.out.println( "\tActiveIPAddress = " + dm.getActiveIPAddress() );
	    System.out.println( "\tActiveIPNetmask = " + dm.getActiveIPNetmask() );
	    System.out.println( "\tActiveGatewayAddress = " + dm.getActiveGatewayAddress() );
	    System.out.println( "\tActiveDHCPServer = " + dm.getActiveDHCPServer() );

	    System.out.println( "\tBaudRate = " + dm.getSerialBaudRate() );
	    System.out.println( "\tStopBits = " + dm.getSerialStopBits() );
	    System.out.println( "\tDataBits = " + dm.getSerialDataBits() );
	    System.out.println( "\tParity = " + dm.getSerialParity() );

	    System.out.println( "\tModemPresent = " + dm.isModemPresent() );
	    System.out.println( "\tPPPLocalIP = " + dm.getPPPLocalIP() );
	    System.out.println( "\tPPPRemoteIP = " + dm.getPPPRemoteIP() );
	    System.out.println( "\tPPPUsed = " + dm.isPPPUsed() );

	    System.out.println( "\tKeyswitch = " + dm.getKeyswitch() );

	    System.out.println( "\tgetBootMode = " + dm.getBootMode() );
	    System.out.println( "\tisBootModeU = " + dm.isBootModeU() );

	    dm.setBootModeAndU( SSPBootMode.BOOT_MODE_FORTH, false );

	    System.out.println( "\tBootModeExpiration = " + dm.getBootModeExpiration().getTime() );

	    dm.performBreak();

	    System.out.println( "\treturn from performBreak()" );

	    SSPTemperature[] temperatures = dm.getTemperatures();

	    // This and each of the device arrays below prints one line per element, with fields
	    // separated by single spaces; an empty array prints nothing.
	    for ( int i = 0; i < temperatures.length; ++i ) {
	        System.out.println( "\ttemperatures[ " + i + " ] = " +
			temperatures[i].getDegreesCelcius() + " " +
			temperatures[i].getLowWarningThreshold() + " " +
			temperatures[i].getLowShutdownThreshold() + " " +
			temperatures[i].getHighWarningThreshold() + " " +
			temperatures[i].getHighShutdownThreshold() + " " +
			temperatures[i].getDescription() );
	    }

	    SSPFan[] fans = dm.getFans();

	    for ( int i = 0; i < fans.length; ++i ) {
	        System.out.println( "\tfans[ " + i + " ] = " +
			fans[i].getOkay() + " " +
			fans[i].getPresent() + " " +
			fans[i].getSpeed() + " " +
			fans[i].getDescription() + " " +
			fans[i].getType() + " " +
			fans[i].getPower() + " " +
			fans[i].getSpeed2() );
	    }

	    SSPPowerSupply[] power_supplies = dm.getPowerSupplies();

	    for ( int i = 0; i < power_supplies.length; ++i ) {
	        System.out.println( "\tpower_supplies[ " + i + " ] = " +
			power_supplies[i].getPresent() + " " +
			power_supplies[i].getType() + " " +
			power_supplies[i].getOkay() + " " +
			power_supplies[i].getDescription() + " " +
			power_supplies[i].getDCOkay() + " " +
			power_supplies[i].getACOkay() + " " +
			power_supplies[i].getIshare() + " " +
			power_supplies[i].getClimit() + " " +
			power_supplies[i].get3pt3VRail() + " " +
			power_supplies[i].get5VRail() + " " +
			power_supplies[i].get12VRail() + " " +
			power_supplies[i].get48VRail() + " " +
			power_supplies[i].getFanOkay() + " " +
			power_supplies[i].getTempOkay() + " " +
			power_supplies[i].getLowLineOverload() );
	    }

	    SSPInternalDisk[] internal_disks = dm.getInternalDisks();

	    for ( int i = 0; i < internal_disks.length; ++i ) {
	        System.out.println( "\tinternal_disks[ " + i + " ] = " +
			internal_disks[i].getPresent() + " " +
			internal_disks[i].getOkay() + " " +
			internal_disks[i].getDescription() );
	    }

	    SSPCpu[] cpus = dm.getCpus();

	    for ( int i = 0; i < cpus.length; ++i ) {
	        System.out.println( "\tcpus[ " + i + " ] = " +
			cpus[i].getPresent() + " " +
			cpus[i].getOkay() + " " +
			cpus[i].getDieTemp() );
	    }

	    SSPPci[] pcis = dm.getPcis();

	    for ( int i = 0; i < pcis.length; ++i ) {
	        System.out.println( "\tpcis[ " + i + " ] = " +
			pcis[i].getPresent() + " " +
			pcis[i].getOkay() );
	    }

	    System.out.println();

	    SSPEventLogEntry[] event_log = dm.getEventLog();
            System.out.println( "\tevent_log:" );
            for ( int i = 0; i < event_log.length; ++i ) {
	        System.out.println( "\tevent_log_entries[ " + i + " ] = " +
			event_log[i].getTimeStamp().getTime() + " " +
			event_log[i].getEventTypeID() + " " +
			event_log[i].getMessage() );
	    }

	    System.out.println();

            String console_boot_log = dm.getConsoleBootLog();
            System.out.println( "\tConsoleBootLog:" );
            System.out.println( console_boot_log );

	    System.out.println();

	    String original_console_boot_log = dm.getOriginalConsoleBootLog();
            System.out.println( "\tOriginalConsoleBootLog:" );
            System.out.println( original_console_boot_log );

	    System.out.println();

            String console_run_log = dm.getConsoleRunLog();
            System.out.println( "\tConsoleRunLog:" );
            System.out.println( console_run_log );

	    System.out.println();

	    String original_console_run_log = dm.getOriginalConsoleRunLog();
            System.out.println( "\tOriginalConsoleRunLog:" );
            System.out.println( original_console_run_log );

	    System.out.println();

	    SSPUser[] users = dm.getUsers();

            // The counter runs from 1 so the printed user numbers are 1-based, while users[i - 1]
            // reads from index 0. After the loop, ur holds the last user, or stays null if the
            // array is empty.
            for ( int i = 1; i <= users.length; ++i ) {
	        ur = users[i - 1];

	        System.out.println( "\tuser " + i + ":" );
	        System.out.println( "\t\tuser name = " + ur.getUsername() );
	        System.out.println( "\t\tpassword = " + ur.getPassword() );

	        SSPPermissions permissions = ur.getPermissions();
	        System.out.println( "\t\tpermissions = " +
			permissions.getConsolePermission() + "/" +
			permissions.getUserAdminPermission() + "/" +
			permissions.getEnvironmentalAdminPermission() + "/" +
			permissions.getResetPowerPermission() );
	    }

	    System.out.println( "\tverifyCurrentUserPassword = " + dm.verifyCurrentUserPassword( "qaz" ) );

	    System.out.println( "end of users\n");


	    // ur is set only inside the loop above, and a length above 1 guarantees that users[1]
	    // exists. With users [a, b, c], this changes b's password and permissions, built from 0,
	    // before writing b back through the device manager.
	    if ( ur != null && users.length > 1 ) {
		// modify the second user
		ur = users[1];

	        ur.setPassword( "joe6pack" );
	        SSPPermissions new_permissions =
			new SSPPermissions( 0 );
	        ur.setPermissions( new_permissions );
	        dm.modifySSPUserPassword( ur );
	    }

	    try {
		// Waits 600,000 ms (10 × 60 × 1000) while the monitor and alert listener stay registered;
		// an interrupt just ends the wait early.
		Thread.sleep( 10 * 60 * 1000 );
	    } catch ( InterruptedException iex ) {
	    }

	    // The monitor is cancelled before logout closes the device manager it was built on.
	    spmon.cancel();

            sm.logout();

        } catch ( SSPSessionTypeNotSupportedException stex ) {
            System.out.println( stex );
        } catch ( SSPInvalidHostException stex ) {
            System.out.println( stex );
        } catch ( SSPHostNotRespondingException stex ) {
            System.out.println( stex );
        } catch ( SSPSessionLimitException stex ) {
            System.out.println( stex );
        } catch ( SSPAccessDeniedException stex ) {
            System.out.println( stex );
        } catch ( SSPSessionActiveException stex ) {
            System.out.println( stex );
        } catch ( SSPNoSessionListenerException stex ) {
            System.out.println( stex );
        } catch ( SSPSessionInactiveException stex ) {
            System.out.println( stex );
        } catch ( SSPOperationNotSupportedException osex ) {
            System.out.println( osex );
        } catch ( SSPDeviceNotRespondingException dnrex ) {
            System.out.println( dnrex );
        } catch ( SSPOperationNotPermittedException onpex ) {
            System.out.println( onpex );
        } catch ( SSPInvalidParameterException ipex ) {
            System.out.println( ipex );
        } catch ( SSPInvalidDataOnDeviceException ipdex ) {
            System.out.println( ipdex );
        } catch ( Exception ex ) {
            System.out.println( ex );
        }
	// Exits with status 0 whether the run finished or an exception was printed, ending the JVM
	// even if other threads are still running.
	System.exit( 0 );
    }
// end test code

    private BaseSSPDeviceManager active_device_manager = null;
    /**
     * Set once by the constructor and given to each BaseSSPDeviceManager that login creates.
     */
    private String hostname;
    /**
     * Session listeners in registration order, duplicates allowed. login and addSessionListener
     * append to it, removeSessionListener keeps at least one, and notifyTermination iterates over
     * a copy.
     */
    private Vector listeners = new Vector();
}
