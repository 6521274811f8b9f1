package com.sun.rsc.internal.ssp;

import com.sun.rsc.internal.util.RSCMessages;

/**
 * This is the main point of access to a device.
 * 
 * Use this class to create a handle to a Device.  There are two main types
 * of devices.  An RSC device and an SSP device.  The SSPSessionFactory
 * class is used to create a SSPSessionManager which can then be used
 * to log in to the given device and create a SSP Device Manager which is
 * used to obtain information and make modifications to an SSP device.
 * 
 *
 * @see SSPSessionManager
 * @see SSPDeviceManager
 * 
 */
public class SSPSessionFactory {

    public static final int RSC_SSP_DEVICE_MANAGER = 1;
    public static final int SIMULATED_SSP_DEVICE_MANAGER = 2;
    public static final int CANNED_SSP_DEVICE_MANAGER = 3;
    /**
     * Used when the caller gives no port.
     */
    private static final int DEFAULT_RSC_TCP_PORT_NUMBER = 7598;

    /**
     * Call this to obtain the handle to the given device.
     * 
     * @param hostname - the host name of the device
     * @throws SSPInvalidHostException if the host name is not valid.
     * @throws SSPHostNotRespondingException if the host is not running.
     * @throws SSPSessionLimitException if a session exists on the host.
     */
    public static SSPSessionManager getSessionManager(String hostname)
	throws SSPInvalidHostException, SSPHostNotRespondingException,
	       SSPSessionLimitException {
	   return getSessionManager(hostname, DEFAULT_RSC_TCP_PORT_NUMBER);
    }

    /**
     * Call this to obtain the handle to the given device.
     * 
     * @param hostname - the host name of the device
     * @param primary_tcp_port_number - the port number of the device
     * @throws SSPInvalidHostException if the host name is not valid.
     * @throws SSPHostNotRespondingException if the host is not running.
     * @throws SSPSessionLimitException if a session exists on the host.
     */
    public static SSPSessionManager getSessionManager(String hostname,
						    int primary_tcp_port_number)
	throws SSPInvalidHostException, SSPHostNotRespondingException,
	       SSPSessionLimitException {
	// Only one session manager exists at a time. Only sessionTerminated clears it, so a second
	// call fails until then.
	if (active_session_manager != null) {
	    throw new SSPSessionLimitException
		(RSCMessages.getMessage("Only one session allowed."));
	}

	// The manager type comes from setManagerType and defaults to the canned manager. Callers
	// wanting a real device must set RSC_SSP_DEVICE_MANAGER first.
	if (active_manager_type == CANNED_SSP_DEVICE_MANAGER) {
	    active_session_manager = new DummySSPSessionManager(); 
	}
	else {
	    if (active_manager_type == SIMULATED_SSP_DEVICE_MANAGER) {
		active_session_manager =
		    new SolsticeSSPSessionManager(hostname);
	    }
	    else {
		if (active_manager_type == RSC_SSP_DEVICE_MANAGER) {
		    active_session_manager =
			new RSCSSPSessionManager(hostname, primary_tcp_port_number);
		}
	    }
	}

	// Host and port are recorded only after a manager was built. If a constructor throws, nothing
	// is stored and a later call can try again.
	active_hostname = hostname;
	active_tcp_port_number = primary_tcp_port_number;
	return active_session_manager;
    }

    /**
     * Used mainly to set the value for testing
     * ( e.g. use a Dummy, or Cannned SSP manager).
     * 
     * @param manager_type one of the above types.
     * @see RSC_SSP_DEVICE_MANAGER
     * @see SIMULATED_SSP_DEVICE_MANAGER
     * @see CANNED_SSP_DEVICE_MANAGER
     */
    public static void setManagerType(int manager_type)
	throws SSPSessionTypeNotSupportedException {
	// This only affects later getSessionManager calls. A manager already handed out keeps the type
	// it was created with.
	active_manager_type = manager_type;
    }



    /** NOTE: PACKAGE PRIVATE **/
    static void sessionTerminated() {
	// Package-private. It resets all session state, so the next getSessionManager call can create
	// a fresh manager.
	active_session_manager = null;
	active_hostname = null;
	active_tcp_port_number = 0;
    }


    
    private static String active_hostname = null;
    /** default manager_type */
    private static int active_manager_type = CANNED_SSP_DEVICE_MANAGER;
    private static SSPSessionManager active_session_manager = null;
    private static int active_tcp_port_number = 0;
    
}
