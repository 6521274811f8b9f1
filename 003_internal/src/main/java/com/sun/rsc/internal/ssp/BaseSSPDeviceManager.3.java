package com.sun.rsc.internal.ssp;
import com.sun.rsc.internal.util.RSCMessages;
import java.util.Enumeration;

/**
 * This implementation of the SSPDeviceManager interface reads and writes
 * device variables to perform the API's operations.  It also logs all
 * operations performed.
 */

public class BaseSSPDeviceManager implements SSPDeviceManager
{
    /**
     * Every operation dereferences this before touching the device, so it must be set before any
     * method is called.
     */
    private SSPProtocolLogger protocol_logger;

    /** {@inheritDoc} */
    public void setIPAddress(String address)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidParameterException,
	       SSPOperationNotPermittedException
    {
	// Each operation logs its API event first, so the event is recorded even when the device call
	// that follows throws.
	protocol_logger.logApiEvent("setIPAddress");

	String name = "rscIP";
	// Address-valued variables are written with the "IP" tag. Text fields such as rscDomainName
	// use "S" and numbers use "I".
	String type = "IP";
	String value = address;
	
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public String getIPNetmask()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getIPNetmask");

	// A getter and its setter must name the same variable; here both use rscMask.
	String name = "rscMask";
	
	return getVariableAsString(name);
    }

    /** {@inheritDoc} */
    public void setIPNetmask(String netmask)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidParameterException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setIPNetmask");

	String name = "rscMask";
	String type = "IP";
	String value = netmask;
	
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public String getGatewayAddress()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getGatewayAddress");

	String name = "rscGateway";
	
	return getVariableAsString(name);
    }

    /** {@inheritDoc} */
    public void setGatewayAddress(String address)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidParameterException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setGatewayAddress");

	String name = "rscGateway";
	String type = "IP";
	String value = address;
	
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public String getDNSServer()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getDNSServer");

	String name = "rscDNSAddress";
	
	return getVariableAsString(name);
    }

    /** {@inheritDoc} */
    public void setDNSServer(String address)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidParameterException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setDNSServer");

	String name = "rscDNSAddress";
	String type = "IP";
	String value = address;
	
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public String getDomainName()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getDomainName");

	String name = "rscDomainName";
	
	return getVariableAsString(name);
    }

    /** {@inheritDoc} */
    public void setDomainName(String name)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidParameterException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setDomainName");

	String variablename = "rscDomainName";
	// This is a plain text field, unlike the address setters. The local is named variablename
	// because the parameter already takes name.
	String type = "S";
	String value = name;
	
	setVariableWithString(variablename, type, value);
    }

    /** {@inheritDoc} */
    public String getActiveIPAddress()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getActiveIPAddress");

	// This reads rscActiveIP, a different variable from rscIP, which setIPAddress writes. A set
	// through this class does not change what this getter reads.
	return getVariableAsString("rscActiveIP");
    }

    /** {@inheritDoc} */
    public String getActiveIPNetmask()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getActiveIPNetmask");

	// This reads rscActiveMask, not rscMask, which getIPNetmask and setIPNetmask use.
	return getVariableAsString("rscActiveMask");
    }

    /** {@inheritDoc} */
    public String getActiveGatewayAddress()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getActiveGatewayAddress");

	// This reads rscActiveGateway, separate from the rscGateway variable behind getGatewayAddress
	// and setGatewayAddress.
	return getVariableAsString("rscActiveGateway");
    }

    /** {@inheritDoc} */
    public String getActiveDHCPServer()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getActiveDHCPServer");

	return getVariableAsString("rscActiveDHCPServer");
    }

    /** {@inheritDoc} */
    public SSPBaudRate getSerialBaudRate()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getSerialBaudRate");

	int tmpbaudrate;
	boolean found = false;
	SSPBaudRate baudrate = null;
	
	String tmpstring = getVariableAsString("rscSerialSpeed");
	try{
	    // An empty or non-numeric reading, including one with surrounding spaces such as " 9600",
	    // makes parseInt throw. It is reported as invalid device data carrying the parse message.
	    tmpbaudrate = Integer.parseInt(tmpstring);
	}catch(NumberFormatException ex){throw new SSPInvalidDataOnDeviceException(ex.getMessage());}

	// This is a linear scan over every rate SSPBaudRate.enumerate() yields, ended early by the
	// found flag.
	Enumeration possiblebaudrates = SSPBaudRate.enumerate();
	while(!found && possiblebaudrates.hasMoreElements())
	{
	    baudrate = (SSPBaudRate) possiblebaudrates.nextElement();
	    // Entries match on their integer value alone, and the first entry in enumeration order
	    // with that value wins.
	    if(baudrate.getValue()==tmpbaudrate)
		found = true;
	}
	if(!found)
	    throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid Baud Rate."));
	
	// The loop stops at the first match, so baudrate holds that entry here; without the check
	// above, a miss would return the last entry of the list instead of failing.
	return baudrate;
    }

    /** {@inheritDoc} */
    public void setSerialBaudRate(SSPBaudRate baudrate)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setSerialBaudRate");

	String name = "rscSerialSpeed";
	// Integer-valued variables use the "I" tag, with the value sent as decimal text.
	String type = "I";
	// The value is not checked against SSPBaudRate.enumerate(); it is written as decimal text, so
	// 9600 becomes "9600". A null argument throws NullPointerException after the event is already
	// logged.
	String value = new Integer(baudrate.getValue()).toString();
	
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public SSPStopBits getModemStopBits()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getModemStopBits");

	int tmpstopbits;
	boolean found = false;
	SSPStopBits stopbits = null;
	
	String tmpstring = getVariableAsString("rscModemStop");
	try{
	    tmpstopbits = Integer.parseInt(tmpstring);
	}catch(NumberFormatException ex){throw new SSPInvalidDataOnDeviceException(ex.getMessage());}

	// The modem variable is checked only against enumerateModem(), so a number that only the
	// serial list accepts is rejected here.
	Enumeration possiblestopbits = SSPStopBits.enumerateModem();
	while(!found && possiblestopbits.hasMoreElements())
	{
	    stopbits = (SSPStopBits) possiblestopbits.nextElement();
	    if(stopbits.getValue()==tmpstopbits)
		found = true;
	}
	if(!found)
	    throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid Stop Bits."));
	
	return stopbits;
    }

    /** {@inheritDoc} */
    public void setModemStopBits(SSPStopBits stopbits)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setModemStopBits");

	String name = "rscModemStop";
	String type = "I";
	// The value is written as decimal text with no check against enumerateModem(), so
	// getModemStopBits may later reject what this wrote.
	String value = new Integer(stopbits.getValue()).toString();
	
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public SSPStopBits getSerialStopBits()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getSerialStopBits");

	int tmpstopbits;
	boolean found = false;
	SSPStopBits stopbits = null;
	
	String tmpstring = getVariableAsString("rscSerialStop");
	try{
	    tmpstopbits = Integer.parseInt(tmpstring);
	}catch(NumberFormatException ex){throw new SSPInvalidDataOnDeviceException(ex.getMessage());}

	// Serial stop bits are checked against enumerateSerial(), not the modem list that
	// getModemStopBits uses.
	Enumeration possiblestopbits = SSPStopBits.enumerateSerial();
	while(!found && possiblestopbits.hasMoreElements())
	{
	    stopbits = (SSPStopBits) possiblestopbits.nextElement();
	    if(stopbits.getValue()==tmpstopbits)
		found = true;
	}
	if(!found)
	    throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid Stop Bits."));
	
	return stopbits;
    }

    /** {@inheritDoc} */
    public void setSerialStopBits(SSPStopBits stopbits)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setSerialStopBits");

	String name = "rscSerialStop";
	String type = "I";
	String value = new Integer(stopbits.getValue()).toString();
	
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public SSPDataBits getModemDataBits()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getModemDataBits");

	int tmpdatabits;
	boolean found = false;
	SSPDataBits databits = null;
	
	String tmpstring = getVariableAsString("rscModemData");
	try{
	    tmpdatabits = Integer.parseInt(tmpstring);
	}catch(NumberFormatException ex){throw new SSPInvalidDataOnDeviceException(ex.getMessage());}

	// Modem data bits are validated only against the modem list; the serial getter uses its own
	// list.
	Enumeration possibledatabits = SSPDataBits.enumerateModem();
	while(!found && possibledatabits.hasMoreElements())
	{
	    databits = (SSPDataBits) possibledatabits.nextElement();
	    if(databits.getValue()==tmpdatabits)
		found = true;
	}
	if(!found)
	    throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid Data Bits."));
	
	return databits;
    }

    /** {@inheritDoc} */
    public void setModemDataBits(SSPDataBits databits)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setModemDataBits");

	String name = "rscModemData";
	String type = "I";
	String value = new Integer(databits.getValue()).toString();
	
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public SSPDataBits getSerialDataBits()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getSerialDataBits");

	int tmpdatabits;
	boolean found = false;
	SSPDataBits databits = null;
	
	String tmpstring = getVariableAsString("rscSerialData");
	try{
	    tmpdatabits = Integer.parseInt(tmpstring);
	}catch(NumberFormatException ex){throw new SSPInvalidDataOnDeviceException(ex.getMessage());}

	// This checks against the serial list, so a value read here may be rejected by
	// getModemDataBits and the reverse.
	Enumeration possibledatabits = SSPDataBits.enumerateSerial();
	while(!found && possibledatabits.hasMoreElements())
	{
	    databits = (SSPDataBits) possibledatabits.nextElement();
	    if(databits.getValue()==tmpdatabits)
		found = true;
	}
	if(!found)
	    throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid Data Bits."));
	
	return databits;
    }

    /** {@inheritDoc} */
    public void setSerialDataBits(SSPDataBits databits)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setSerialDataBits");

	String name = "rscSerialData";
	String type = "I";
	String value = new Integer(databits.getValue()).toString();
	
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public SSPParity getModemParity()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getModemParity");

	int tmpparity;
	boolean found = false;
	SSPParity parity = null;
	
	String tmpstring = getVariableAsString("rscModemParity");
	try{
	    tmpparity = Integer.parseInt(tmpstring);
	}catch(NumberFormatException ex){throw new SSPInvalidDataOnDeviceException(ex.getMessage());}

	// Modem parity is validated against enumerateModem(); getSerialParity uses enumerateSerial().
	Enumeration possibleparities = SSPParity.enumerateModem();
	while(!found && possibleparities.hasMoreElements())
	{
	    parity = (SSPParity) possibleparities.nextElement();
	    if(parity.getValue()==tmpparity)
		found = true;
	}
	if(!found)
	    throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid Parity."));
	
	return parity;
    }

    /** {@inheritDoc} */
    public void setModemParity(SSPParity parity)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setModemParity");

	String name = "rscModemParity";
	String type = "I";
	String value = new Integer(parity.getValue()).toString();
	
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public int getCountryCode()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getCountryCode");

	int countrycodeint;
	
	String tmpstring = getVariableAsString("rscCountryCode");
	try{
	    // Any integer is accepted, including zero and negatives. Unlike the other parsers, this
	    // one reports a fixed message instead of the parse error text.
	    countrycodeint = Integer.parseInt(tmpstring);
	}catch(NumberFormatException ex){throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid Country Code value."));}
	//Can't check for validity of the value
	return countrycodeint;
    }

    /** {@inheritDoc} */
    public void setCountryCode(int countrycodeint)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidParameterException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setCountryCode");

	String name = "rscCountryCode";
	String type = "I";
	// There is no range check; the int is written as decimal text, so -1 becomes "-1" and 0
	// becomes "0".
	String value = new Integer(countrycodeint).toString();
	
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public String getModemModel()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getModemModel");

	String variablename = "rscModemModel";
	return getVariableAsString(variablename);
    }

    /** {@inheritDoc} */
    public void setModemModel(String modemmodel)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidParameterException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setModemModel");

	String variablename = "rscModemModel";
	String type = "S";
	String value = modemmodel;
	setVariableWithString(variablename, type, value);
    }

    /** {@inheritDoc} */
    public SSPParity getSerialParity()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	// The event is logged as "getParity", while getModemParity logs "getModemParity"; only the
	// name tells serial reads apart in the log.
	protocol_logger.logApiEvent("getParity");

	int tmpparity;
	boolean found = false;
	SSPParity parity = null;
	
	String tmpstring = getVariableAsString("rscSerialParity");
	try{
	    tmpparity = Integer.parseInt(tmpstring);
	}catch(NumberFormatException ex){throw new SSPInvalidDataOnDeviceException(ex.getMessage());}

	Enumeration possibleparities = SSPParity.enumerateSerial();
	while(!found && possibleparities.hasMoreElements())
	{
	    parity = (SSPParity) possibleparities.nextElement();
	    if(parity.getValue()==tmpparity)
		found = true;
	}
	if(!found)
	    throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid Parity."));
	
	return parity;
    }

    /** {@inheritDoc} */
    public void setSerialParity(SSPParity parity)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	// The event is logged as "setParity", not "setSerialParity".
	protocol_logger.logApiEvent("setParity");

	String name = "rscSerialParity";
	String type = "I";
	String value = new Integer(parity.getValue()).toString();
	
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public boolean isPPPUsed()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	// The event is logged as "getPPPUsed", not the method name, so log searches must use this
	// string.
	protocol_logger.logApiEvent("getPPPUsed");

	boolean pppused=false;
	
	// Only the exact text "1" counts as in use; "01", " 1" or "true" all read as false.
	String tmpstring = getVariableAsString("rscSerialPPP");
	
	//Returns true if getVariable is equal to "1" ie USED
	if(tmpstring.equals("1"))
	    pppused = true;
	//Returns false if getVariable is equal to "2" or anything else.
	return pppused;
    }

    /** {@inheritDoc} */
    public void setPPPUsed(boolean pppused)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setPPPUsed");

	String name = "rscSerialPPP";
	String type = "I";
	String value;
	// This writes the same "1"/"2" pair that isPPPUsed reads, so a round trip returns the value
	// that was set.
	if(pppused)
	    value = "1";
	else
	    value = "2";
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public boolean isModemPresent()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	// The event is logged as "getModemPresent", which differs from the method name isModemPresent.
	protocol_logger.logApiEvent("getModemPresent");

	boolean modempresent=false;
	
	// The comparison is exact, so any other text, including "1" with padding, reads as no modem.
	String tmpstring = getVariableAsString("rscSerialModem");
	
	//Returns true if getVariable is equal to "1"
	if(tmpstring.equals("1"))
	    modempresent = true;

	//Returns false if getVariable is equal to "2" or anything else
	return modempresent;
    }

    /** {@inheritDoc} */
    public void setModemPresent(boolean modempresent)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setModemPresent");

	String name = "rscSerialModem";
	String type = "I";
	String value;
	// These are the same codes isModemPresent reads: "1" for present, "2" for absent.
	if(modempresent)
	    value = "1";
	else
	    value = "2";
	
	setVariableWithString(name, type, value);
    }

    /** {@inheritDoc} */
    public String getPPPLocalIP()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getPPPLocalIP");

	String variablename = "rscSerialPPPLocalIP";
	return getVariableAsString(variablename);
    }

    /** {@inheritDoc} */
    public void setPPPLocalIP(String ip)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidParameterException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setPPPLocalIP");

	String variablename = "rscSerialPPPLocalIP";
	String type = "IP";
	String value = ip;
	setVariableWithString(variablename, type, value);
    }

    /** {@inheritDoc} */
    public String getPPPRemoteIP()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getPPPRemoteIP");

	String variablename = "rscSerialPPPRemoteIP";
	return getVariableAsString(variablename);
    }

    /** {@inheritDoc} */
    public void setPPPRemoteIP(String ip)
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidParameterException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("setPPPRemoteIP");

	String variablename = "rscSerialPPPRemoteIP";
	String type = "IP";
	String value = ip;
	setVariableWithString(variablename, type, value);
    }

    /** {@inheritDoc} */
    public SSPKeyswitch getKeyswitch()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	// The event is logged as "isKeyswitchOn"; this is the only name getKeyswitch leaves in the
	// protocol log.
	protocol_logger.logApiEvent("isKeyswitchOn");

	int tmpkeyswitchval;
	boolean found = false;
	SSPKeyswitch keyswitch = null;
	
	String tmpstring = getVariableAsString("rscFrontPanelKeyswitch");
	try{
	    tmpkeyswitchval = Integer.parseInt(tmpstring);
	}catch(NumberFormatException ex){throw new SSPInvalidDataOnDeviceException(ex.getMessage());}

	// The keyswitch is read and mapped through SSPKeyswitch.enumerate() in the same way as the
	// other coded values.
	Enumeration possiblekeyswitches = SSPKeyswitch.enumerate();
	while(!found && possiblekeyswitches.hasMoreElements())
	{
	    keyswitch = (SSPKeyswitch) possiblekeyswitches.nextElement();
	    if(keyswitch.getValue()==tmpkeyswitchval)
		found = true;
	}
	if(!found)
	    throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid Keyswitch."));
	
	return keyswitch;
    }

    /** {@inheritDoc} */
    public void performPowerOn()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("performPowerOn");

	String variablename = "rscButtonOn";
	String type = "I";
	// Every button operation writes the constant "1"; the variable name alone selects the action.
	String value = new Integer(1).toString();
	setVariableWithString(variablename, type, value);
    }

    /** {@inheritDoc} */
    public void performPowerOff()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("performPowerOff");

	// The value is the same "1" as for power on; only the variable differs.
	String variablename = "rscButtonOff";
	String type = "I";
	String value = new Integer(1).toString();
	setVariableWithString(variablename, type, value);
    }

    /** {@inheritDoc} */
    public void performPowerOnReset()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("performPowerOnReset");

	String variablename = "rscButtonReset";
	String type = "I";
	String value = new Integer(1).toString();
	setVariableWithString(variablename, type, value);
    }

    /** {@inheritDoc} */
    public void performSoftReset()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("performSoftReset");

	String variablename = "rscButtonXir";
	String type = "I";
	String value = new Integer(1).toString();
	setVariableWithString(variablename, type, value);
    }

    /** {@inheritDoc} */
    public void performBreak()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("performBreak");

	String variablename = "rscBreakControl";
	String type = "I";
	String value = new Integer(1).toString();
	setVariableWithString(variablename, type, value);
    }

    /** {@inheritDoc} */
    public void performResetRSC()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPOperationNotPermittedException
    {
	protocol_logger.logApiEvent("performResetRSC");

	String variablename = "rscRscReset";
	String type = "I";
	String value = new Integer(1).toString();
	setVariableWithString(variablename, type, value);
    }

    /** {@inheritDoc} */
    public SSPBootMode getBootMode()
	throws SSPSessionInactiveException, 
	       SSPOperationNotSupportedException, 
	       SSPDeviceNotRespondingException,
	       SSPInvalidDataOnDeviceException
    {
	protocol_logger.logApiEvent("getBootMode");

	int tmpbootmodekey;
	boolean found = false;
	SSPBootMode bootmode = null;
	
	String tmpstring = getVariableAsString("rscBootModeKey");
	try{
	    tmpbootmodekey = Integer.parseInt(tmpstring);
	}catch(NumberFormatException ex){throw new SSPInvalidDataOnDeviceException(ex.getMessage());}

	// The boot mode comes from rscBootModeKey and must match an entry of SSPBootMode.enumerate();
	// otherwise invalid device data is reported.
	Enumeration possiblebootmodes = SSPBootMode.enumerate();
	while(!found && possiblebootmodes.hasMoreElements())
	{
	    bootmode = (SSPBootMode) possiblebootmodes.nextElement();
	    if(bootmode.getValue()==tmpbootmodekey)
		found = true;
	}
	if(!found)
	    throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid Boot Mode."));
	
	return bootmode;
    }

}
