/*
 * Carries a username, password, permissions and user index as one record. The constructors reject
 * a username over 16 characters or a password over 8; the setters assign without those checks, so
 * the limits hold only for values given at construction.
 */
package com.sun.rsc.internal.ssp;

import com.sun.rsc.internal.util.RSCMessages;

/**
 * Used to represent a record of data representing a
 * username / password / permissions combination.
 * 
 * The only real purpose is to pass this data into
 * the SSPDeviceManager for the RSC SSP's.
 * 
 * @see SSPDeviceManager
 * @see SSPDeviceFactory
 *
 */
public class SSPUser {

    public String getUsername() {
	return username;
    }

    public String getPassword() {
	return password;
    }

    public SSPPermissions getPermissions() {
	return permissions;
    }
    public int getUserIndex() {
	return user_index;
    }
    public void setUsername(String name) {
	username = name;
    }
    public void setPassword(String password) {
	this.password = password;
    }
    
    public void setPermissions(SSPPermissions permissions) {
	this.permissions = permissions;
    }
    public SSPUser(String username, 
		   String password, 
		   SSPPermissions permissions) 
        throws SSPInvalidParameterException {
	// Delegates with user index 0, so both length checks still apply.
	this(username, password, permissions, 0);
    }
    public SSPUser(String username, 
		   String password, 
		   SSPPermissions permissions,
		   int user_index)
	throws SSPInvalidParameterException {
	// Limits are inclusive: a 16-character username passes and a 17-character one fails, likewise
	// 8 and 9 for the password. A null username or password throws NullPointerException from
	// length(); permissions are stored unchecked.
	if (username.length() > MAX_USERNAME_LENGTH) {
	    throw new SSPInvalidParameterException
		(RSCMessages.getMessage("username too long"));
	}
	if (password.length() > MAX_PASSWORD_LENGTH) {
	    throw new SSPInvalidParameterException
		(RSCMessages.getMessage("password too long"));
	}
	this.username = username;
	this.password = password;
	this.permissions = permissions;
	this.user_index = user_index;
    }
    
    private String username;
    private String password;
    private SSPPermissions permissions;
    private int user_index;
    
    private static final int MAX_PASSWORD_LENGTH = 8;
    private static final int MAX_USERNAME_LENGTH = 16;
    
}
