/*
 * Holds one editable snapshot of PPP, serial-port and PC-card modem settings that are read from
 * and written back through an SSPDeviceManager. The reading constructor fetches each setting and
 * sends any exception to RSCUtilities.handleException: a result of 1 substitutes a default, 2 or
 * more aborts with RSCException, and any other result leaves the field at its field default. A
 * frame edits the copy through the getters and setters. clone keeps an unedited copy, and equals
 * compares two copies. applyChanges, given that copy as reference, writes back only the settings
 * that differ. Platform support flags, queried from the device manager on every call, decide which
 * setting groups are read, copied, compared and written.
 */
package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.ssp.SSPBaudRate;
import com.sun.rsc.internal.ssp.SSPDataBits;
import com.sun.rsc.internal.ssp.SSPDeviceManager;
import com.sun.rsc.internal.ssp.SSPParity;
import com.sun.rsc.internal.ssp.SSPStopBits;
import com.sun.rsc.internal.util.RSCException;
import com.sun.rsc.internal.util.RSCUtilities;

import java.util.Vector;

/*
**
** Used by SerialFrame to hold the serial configuration
** information.
**
*/


class SerialInfo implements Cloneable {
    /**
     * Device manager behind every read and write; it is also asked for the platform support flags
     * in clone, equals and applyChanges.
     */
    SSPDeviceManager dm;

    /**
     * Leaves every setting at its field default, including null IP strings. getLocalIP,
     * getRemoteIP, equals and applyChanges call equals on those strings, so they throw
     * NullPointerException until the strings are set.
     */
    public SerialInfo(SSPDeviceManager dm)
    {
	super();
	this.dm = dm;
    }

    /**
     * Reads settings in a fixed order: PPP flag and both IPs always, then the serial group and the
     * modem group only when the platform supports them. Unsupported groups keep null or zero
     * values.
     */
    public SerialInfo(SSPDeviceManager dm, SerialFrame frame)
        throws RSCException	
    {
	this.dm = dm;

	try {
	    ppp = dm.isPPPUsed();
	} catch(Exception e) {
	    int result;
	    // Result 1 means continue with a fallback. Result 2 or more aborts construction. Any other
	    // result keeps the field default, here false.
	    result = RSCUtilities.handleException(e, frame);

	    if (result == 1)
		ppp = false;
	    else if (result >= 2)
		throw new RSCException(e.toString(), result);
	}

	try {
	    localip = dm.getPPPLocalIP();
	} catch(Exception e) {
	    int result;
	    result = RSCUtilities.handleException(e, frame);

	    if (result == 1)
		localip = "";
	    else if (result >= 2)
		throw new RSCException(e.toString(), result);
	}

	try {
	    remoteip = dm.getPPPRemoteIP();
	} catch(Exception e) {
	    int result;
	    result = RSCUtilities.handleException(e, frame);

	    if (result == 1)
		remoteip = "";
	    else if (result >= 2)
		throw new RSCException(e.toString(), result);
	}

	// Without serial port support, all four serial fields stay null and hardwareHandshake stays
	// false.
	if (dm.getPlatformSupport(dm).isSerialPortSupported()) {
	    try {
		serialStopBits = dm.getSerialStopBits();
	    } catch(Exception e) {
		int result;
		result = RSCUtilities.handleException(e, frame);

		if (result == 1)
		    serialStopBits =
		      (SSPStopBits)SSPStopBits.enumerateSerial().nextElement();
		else if (result >= 2)
		    throw new RSCException(e.toString(), result);
	    }

	    try {
		serialBaudRate = dm.getSerialBaudRate();
	    } catch(Exception e) {
		int result;
		result = RSCUtilities.handleException(e, frame);

		if (result == 1)
		    serialBaudRate =
		      (SSPBaudRate)SSPBaudRate.enumerate().nextElement();
		else if (result >= 2)
		    throw new RSCException(e.toString(), result);
	    }

	    try {
		serialDataBits = dm.getSerialDataBits();
	    } catch(Exception e) {
		int result;
		result = RSCUtilities.handleException(e, frame);

		if (result == 1)
		    serialDataBits =
		      (SSPDataBits)SSPDataBits.enumerateSerial().nextElement();
		else if (result >= 2)
		    throw new RSCException(e.toString(), result);
	    }

	    try {
		serialParity = dm.getSerialParity();
	    } catch(Exception e) {
		int result;
		result = RSCUtilities.handleException(e, frame);

		if (result == 1)
		    serialParity =
		      (SSPParity)SSPParity.enumerateSerial().nextElement();
		else if (result >= 2)
		    throw new RSCException(e.toString(), result);
	    }

	    // Set before the check so that platforms without serial modem support report false.
	    hardwareHandshake = false;
	    if (dm.getPlatformSupport(dm).isSerialModemSupported()) {
		try {
		    hardwareHandshake = dm.isModemPresent();
		} catch(Exception e) {
		    int result;
		    result = RSCUtilities.handleException(e, frame);

		    if (result == 1)
			hardwareHandshake = false;
		    else if (result >= 2)
			throw new RSCException(e.toString(), result);
		}
	    }
	}

	if (dm.getPlatformSupport(dm).isPCCardModemSupported()) {
	    // Country code is read only when the platform supports it; otherwise it stays 0.
	    if (dm.getPlatformSupport(dm).isCountryCodeSupported()) {
		try {
		    countryCode = dm.getCountryCode();
		} catch (Exception e) {
		    int result;
		    result = RSCUtilities.handleException(e, frame);

		    if (result == 1)
			countryCode = 999;
		    else if (result >= 2)
			throw new RSCException(e.toString(), result);
		}
	    }

	    try {
		modemStopBits = dm.getModemStopBits();
	    } catch(Exception e) {
		int result;
		result = RSCUtilities.handleException(e, frame);

		if (result == 1)
		    modemStopBits =
		      (SSPStopBits)SSPStopBits.enumerateModem().nextElement();
		else if (result >= 2)
		    throw new RSCException(e.toString(), result);
	    }

	    try {
		modemDataBits = dm.getModemDataBits();
	    } catch(Exception e) {
		int result;
		result = RSCUtilities.handleException(e, frame);

		if (result == 1)
		    modemDataBits =
		      (SSPDataBits)SSPDataBits.enumerateModem().nextElement();
		else if (result >= 2)
		    throw new RSCException(e.toString(), result);
	    }

	    try {
		modemParity = dm.getModemParity();
	    } catch(Exception e) {
		int result;
		result = RSCUtilities.handleException(e, frame);

		if (result == 1)
		    modemParity =
		      (SSPParity)SSPParity.enumerateModem().nextElement();
		else if (result >= 2)
		    throw new RSCException(e.toString(), result);
	    }
	}
    }

    /*
    ** Commit all changes
    */

    public void
    applyChanges(SerialFrame frame) throws RSCException
    {
        // A null reference makes every supported setting count as changed, so all of them are
        // written.
        applyChanges(frame,null);
    }

    /**
     * Writes in a fixed order: PPP flag, local IP, remote IP, serial baud, stop, data, parity,
     * handshake, then modem stop, data, parity, country code. Any handler result of 1 or more
     * throws, so a failure stops the sequence and leaves earlier writes applied.
     */
    public void
    applyChanges(SerialFrame frame,SerialInfo reference) throws RSCException
    {
	int result;

	if ((reference == null) || (ppp != reference.ppp))
	{
	    try 
	    { 
		dm.setPPPUsed(ppp); 
	    } 
	    catch (Exception e) 
	    {
		result = RSCUtilities.handleException(e, frame);
		if (result >= 1)
		    throw new RSCException(e.toString(), result);
	    }
	}

	// Strings are compared by content, so a reference whose localip is equal but a separate
	// object, as clone makes, produces no write.
	if ((reference == null) || (!(localip.equals(reference.localip)))) 
	{
	    try 
	    { 
		dm.setPPPLocalIP(localip); 
	    } 
	    catch (Exception e) 
	    {
		result = RSCUtilities.handleException(e, frame);
		if (result >= 1)
		    throw new RSCException(e.toString(), result);
	    }
	}

	if ((reference == null) || (!(remoteip.equals(reference.remoteip)))) 
	{
	    try 
	    { 
		dm.setPPPRemoteIP(remoteip); 
	    } 
	    catch(Exception e) 
	    {
		result = RSCUtilities.handleException(e, frame);
		if ( result >= 1 )
		    throw new RSCException(e.toString(), result);
	    }
	}

	if (dm.getPlatformSupport(dm).isSerialPortSupported()) {
	    // Baud rate, stop bits, data bits and parity are compared by reference. Two distinct
	    // objects describing the same setting count as a change and are rewritten.
	    if ((reference == null) ||
		(serialBaudRate != reference.serialBaudRate)) {
		try { dm.setSerialBaudRate(serialBaudRate); }
		catch(Exception e) {
		    result = RSCUtilities.handleException(e, frame);

		    if (result >= 1)
			throw new RSCException(e.toString(), result);
		}
	    }

	    if ((reference == null) ||
		(serialStopBits != reference.serialStopBits)) {
		try { dm.setSerialStopBits(serialStopBits); }
		catch(Exception e) {
		    result = RSCUtilities.handleException(e, frame);

		    if (result >= 1)
			throw new RSCException(e.toString(), result);
		}
	    }

	    if ((reference == null) ||
		(serialDataBits != reference.serialDataBits)) {
		try { dm.setSerialDataBits(serialDataBits); }
		catch(Exception e) {
		    result = RSCUtilities.handleException(e, frame);

		    if (result >= 1)
			throw new RSCException(e.toString(), result);
		}
	    }

	    if ((reference == null) ||
		(serialParity != reference.serialParity)) {
		try { dm.setSerialParity(serialParity); }
		catch(Exception e) {
		    result = RSCUtilities.handleException(e, frame);

		    if (result >= 1)
			throw new RSCException(e.toString(), result);
		}
	    }

	    // The handshake flag is sent as setModemPresent, and only when the platform supports a
	    // serial modem.
	    if (dm.getPlatformSupport(dm).isSerialModemSupported() &&
		((reference == null) ||
		 (hardwareHandshake != reference.hardwareHandshake))) {
		try { dm.setModemPresent(hardwareHandshake); }
		catch(Exception e) {
		    result = RSCUtilities.handleException(e, frame);

		    if (result >= 1)
			throw new RSCException(e.toString(), result);
		}
	    }
	}

	if (dm.getPlatformSupport(dm).isPCCardModemSupported()) {
	    if ((reference == null) ||
		(modemStopBits != reference.modemStopBits)) {
		try { dm.setModemStopBits(modemStopBits); }
		catch(Exception e) {
		    result = RSCUtilities.handleException(e, frame);

		    if (result >= 1)
			throw new RSCException(e.toString(), result);
		}
	    }

	    if ((reference == null) ||
		(modemDataBits != reference.modemDataBits)) {
		try { dm.setModemDataBits(modemDataBits); }
		catch(Exception e) {
		    result = RSCUtilities.handleException(e, frame);

		    if (result >= 1)
			throw new RSCException(e.toString(), result);
		}
	    }

	    if ((reference == null) ||
		(modemParity != reference.modemParity)) {
		try { dm.setModemParity(modemParity); }
		catch(Exception e) {
		    result = RSCUtilities.handleException(e, frame);

		    if (result >= 1)
			throw new RSCException(e.toString(), result);
		}
	    }

	    // The country code is written only when country codes are supported, matching the guard in
	    // the constructor.
	    if (dm.getPlatformSupport(dm).isCountryCodeSupported() &&
		((reference == null) ||
		 (countryCode != reference.countryCode))) {
		try { dm.setCountryCode(countryCode); }
		catch(Exception e) {
		    result = RSCUtilities.handleException(e, frame);

		    if (result >= 1)
			throw new RSCException(e.toString(), result);
		}
	    }
	}
    }

    /**
     * Builds the copy through the bare constructor, so fields of unsupported groups stay null or
     * zero in the copy. The setting objects are shared with the copy, which the reference
     * comparisons in equals and applyChanges rely on.
     */
    public Object clone() {
	SerialInfo info = new SerialInfo(dm);

	info.ppp = ppp;
	info.hardwareHandshake = hardwareHandshake;
	if (dm.getPlatformSupport(dm).isSerialPortSupported()) {
	    info.serialBaudRate = serialBaudRate;
	    info.serialDataBits = serialDataBits;
	    info.serialStopBits = serialStopBits;
	    info.serialParity = serialParity;
	}
	if (dm.getPlatformSupport(dm).isPCCardModemSupported()) {
	    info.modemDataBits = modemDataBits;
	    info.modemStopBits = modemStopBits;
	    info.modemParity = modemParity;
	    if (dm.getPlatformSupport(dm).isCountryCodeSupported())
		info.countryCode = countryCode;
	}
	// Only the IP strings are copied into new String objects. equals and applyChanges compare them
	// by content, so the copy still matches.
	info.localip = (new String(localip));
	info.remoteip = (new String(remoteip));

	return(info);
    }

    /**
     * Compares only the groups the platform supports, and checks ppp and both IPs inside each
     * group. For example, with only serial support, two copies that differ in modemParity compare
     * equal.
     */
    public boolean equals(Object o) {
	SerialInfo info = (SerialInfo)o;
        // Both flags start true, so an unsupported group counts as matching. With neither group
        // supported, any two instances are equal.
        boolean serialeq = true;
        boolean modemeq = true;

	if (dm.getPlatformSupport(dm).isSerialPortSupported()) {
	    if ((info.ppp == ppp) &&
		(info.serialBaudRate == serialBaudRate) &&
		(info.serialParity == serialParity) &&
		(info.serialStopBits == serialStopBits) &&
		(info.serialDataBits == serialDataBits) &&
		(!dm.getPlatformSupport(dm).isSerialModemSupported() ||
		 (info.hardwareHandshake == hardwareHandshake)) &&
		(info.localip.equals(localip)) &&
		(info.remoteip.equals(remoteip))) {
		serialeq = true;
	    } else {
		serialeq = false;
	    }
	}

	if (dm.getPlatformSupport(dm).isPCCardModemSupported()) {
	    if (dm.getPlatformSupport(dm).isCountryCodeSupported()) {
		if ((info.ppp == ppp) &&
		    (info.modemParity == modemParity) &&
		    (info.modemStopBits == modemStopBits) &&
		    (info.modemDataBits == modemDataBits) &&
		    (info.countryCode == countryCode) &&
		    (info.localip.equals(localip)) &&
		    (info.remoteip.equals(remoteip))) {
		    modemeq = true;
		} else {
		    modemeq = false;
		}
	    } else {
		if ((info.ppp == ppp) &&
		    (info.modemParity == modemParity) &&
		    (info.modemStopBits == modemStopBits) &&
		    (info.modemDataBits == modemDataBits) &&
		    (info.localip.equals(localip)) &&
		    (info.remoteip.equals(remoteip))) {
		    modemeq = true;
		} else {
		    modemeq = false;
		}
	    }
	}

	if (serialeq && modemeq)
	    return(true);
	else
	    return false;
    }

    /*
    ** Member fields
    */

    private boolean ppp = false;
    private SSPBaudRate serialBaudRate;
    /**
     * Zero until read, and read only when both PC-card modem and country code support are present.
     * 999 is the fallback after a failed read.
     */
    private int countryCode;
    private SSPStopBits serialStopBits;
    private SSPStopBits modemStopBits;
    private SSPDataBits serialDataBits;
    private SSPDataBits modemDataBits;
    private SSPParity serialParity;
    private SSPParity modemParity;
    /**
     * Sent to the device as setModemPresent in applyChanges.
     */
    private boolean hardwareHandshake;
    private String localip;
    private String remoteip;

    public boolean getPPPStatus()
    { return ppp; }

    public void setPPPStatus(boolean status)
    { ppp = status; }

    /**
     * Lists the choices a frame can offer for the serial baud rate.
     */
    public Vector getAvailableSerialBaudRates()
    {
	return(SSPBaudRate.choices());
    }

    public SSPBaudRate getSerialBaudRate()
    {
	return(serialBaudRate);
    }

    public void setSerialBaudRate(SSPBaudRate baudRate)
    {
	serialBaudRate = baudRate;
    }

    public int getCountryCode()
    {
	return(countryCode);
    }

    public void setCountryCode(int code)
    {
	countryCode = code;
    }

    public Vector getAvailableSerialStopBits()
    {
	return(SSPStopBits.serialChoices());
    }

    public SSPStopBits getSerialStopBits()
    {
	return(serialStopBits);
    }

    public void setSerialStopBits(SSPStopBits stopBits)
    {
	serialStopBits = stopBits;
    }

    /**
     * Modem choices come from a separate list from the serial choices, so one setting object may
     * not appear in both.
     */
    public Vector getAvailableModemStopBits()
    {
	return(SSPStopBits.modemChoices());
    }

    public SSPStopBits getModemStopBits()
    {
	return(modemStopBits);
    }

    public void setModemStopBits(SSPStopBits stopBits)
    {
	modemStopBits = stopBits;
    }

    public Vector getAvailableSerialDataBits()
    {
	return(SSPDataBits.serialChoices());
    }

    public SSPDataBits getSerialDataBits()
    {
	return(serialDataBits);
    }

    public void setSerialDataBits(SSPDataBits dataBits)
    {
	serialDataBits = dataBits;
    }

    public Vector getAvailableModemDataBits()
    {
	return(SSPDataBits.modemChoices());
    }

    public SSPDataBits getModemDataBits()
    {
	return(modemDataBits);
    }

    public void setModemDataBits(SSPDataBits dataBits)
    {
	modemDataBits = dataBits;
    }

    public Vector getAvailableSerialParity()
    {
	return(SSPParity.serialChoices());
    }

    public SSPParity getSerialParity()
    {
	return(serialParity);
    }

    public void setSerialParity(SSPParity parity)
    {
	serialParity = parity;
    }

    public Vector getAvailableModemParity()
    {
	return(SSPParity.modemChoices());
    }

    public SSPParity getModemParity()
    {
	return(modemParity);
    }

    public void setModemParity(SSPParity parity)
    {
	modemParity = parity;
    }

    public boolean getHardwareHandshakingStatus()
    {
	return(hardwareHandshake);
    }

    public void setHardwareHandshakingStatus(boolean status)
    {
	hardwareHandshake = status;
    }

    //
    // An empty 'localip' is stored as "0.0.0.0"
    //
    public String getLocalIP()
    { 
	if ( localip.equals("0.0.0.0") ) 
	    return("");
	else
	    return localip; 
    }

    public void setLocalIP(String ip)
    {
	if ( ip.equals("") ) 
	    localip = "0.0.0.0"; 
	else
	    localip = ip; 
    }

    //
    // An empty 'remoteip' is stored as "0.0.0.0"
    //
    public String getRemoteIP()
    { 
        if ( remoteip.equals("0.0.0.0") ) 
	    return("");
	else
	    return remoteip; 
    }

    public void setRemoteIP(String ip)
    { 
	if ( ip.equals("") ) 
	    remoteip = "0.0.0.0"; 
	else
	    remoteip = ip; 
    }
}
