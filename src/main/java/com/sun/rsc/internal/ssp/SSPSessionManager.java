package com.sun.rsc.internal.ssp;

import com.sun.rsc.internal.util.MutableBoolean;

/**
 * Used to manage the SSP device sessions.
 * 
 * Once an SSPSessionManager has been obtained, it can used to
 * login and create an SSPDeviceManager which can be used to
 * get at the data on the device.  The user can also logout
 * of the device and register / de-register SSPSessionListeners.
 * 
 * @see SSPSessionFactory
 * @see SSPDeviceManager
 * @see SSPNetConfig
 * 
 */
public interface SSPSessionManager {
    /*
     * Returns a deviceManager on this SSP, given a username
     * and password.
     */
    SSPDeviceManager login(String username, String password, 
			   SSPSessionListener l,
			   MutableBoolean initialize_require) 
	throws SSPSessionInactiveException, 
	SSPOperationNotSupportedException, 
	SSPServerNotSupportedException, 
	SSPDeviceNotRespondingException, 
	SSPInvalidDataOnDeviceException, 
	SSPAccessDeniedException, 
	SSPSessionActiveException, 
	SSPNoSessionListenerException,
	SSPInvalidHostException;
    

    /*
     * Get the port used for Telent connections.
     */
    int getTelnetPort() throws SSPAccessDeniedException;
    
    /*
     * Registers an SSPSessionListener.
     */
    void addSessionListener(SSPSessionListener l);
    
    /*
     * Unregisters the given SSPSessionListener.
     */
    void removeSessionListener(SSPSessionListener l) 
	throws SSPNoSessionListenerException;
    
    /*
     * Logs the session out.
     */
    void logout();


    /*
     * Release ownership of this session.
     */
    void releaseSession()
	throws SSPSessionActiveException;
}
