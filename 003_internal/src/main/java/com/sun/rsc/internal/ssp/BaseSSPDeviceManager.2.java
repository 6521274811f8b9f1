package com.sun.rsc.internal.ssp;

import com.sun.rsc.internal.util.RSCMessages;
import java.util.Enumeration;

/**
 * Maps each device-manager property onto one named device variable, read through
 * getVariableAsString and written through setVariableWithString. Primary pager settings use the
 * "rscSerialPagerOne…" variables and backup settings use "rscSerialPagerTwo…". Enum-valued
 * settings travel as decimal text and are matched back to constants on read. Free-text settings
 * travel unchanged.
 */
public class BaseSSPDeviceManager implements SSPDeviceManager{
    /**
     * getActiveIPMode dereferences this field, so it must be set before that method is used.
     */
    public BasePlatformSupport bpSupport;

    /** Set Primary Paging Terminal Phone Number
     *
     *  @param number The Phone number to be set as primary Pager Number
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid Phone Number
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see #getBackupPagerNumber
     *  @see #getPrimaryPagerNumber
     *  @see #setBackupPagerNumber
     *  @see #setPrimaryPagerNumber
     */
    public void setPrimaryPagerNumber ( String number )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        // The API event is logged before the device write, so an attempt is recorded even when the
        // write then throws. No format check is done on the number in this class, and it is sent
        // as-is with the "S" tag.
        protocol_logger.logApiEvent ( "setPrimaryPagerNumber" );
        // The primary pager uses the "One" variables and the backup pager the "Two" ones. Getters
        // and setters for one property must name the same variable for values to round-trip.
        setVariableWithString ( "rscSerialPagerOneConfig", "S", number );
    }

    /** Get Back-up Pager Number
     *
     *  @return Back-up Pager Number
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see #getBackupPagerNumber
     *  @see #getPrimaryPagerNumber
     *  @see #setBackupPagerNumber
     *  @see #setPrimaryPagerNumber
     */
    public String getBackupPagerNumber ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        protocol_logger.logApiEvent ( "getBackupPagerNumber" );
        // The device text is returned unparsed and unchecked, so an empty or unusual value comes
        // back unchanged.
        return getVariableAsString ( "rscSerialPagerTwoConfig" );
    }

    /** Set Backup Paging Terminal Phone Number
     *
     *  @param number The Phone number to be set as Backup Pager Number
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid Phone Number
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see #getBackupPagerNumber
     *  @see #getPrimaryPagerNumber
     *  @see #setBackupPagerNumber
     *  @see #setPrimaryPagerNumber
     */
    public void setBackupPagerNumber ( String number )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setBackupPagerNumber" );
        // Same "S" encoding as the primary number, written to the "Two" variable.
        setVariableWithString ( "rscSerialPagerTwoConfig", "S", number );
    }

     /** Get Primary Pager Baud Rate
     *
     *  @return SSPPagerBaudRate Baud Rate of the Primary Pager as
     *      defined in the class SSPPagerBaudRate
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see SSPPagerBaudRate
     *  @see #getPrimaryPagerBaudRate
     *  @see #getBackupPagerBaudRate
     *  @see #setPrimaryPagerBaudRate
     *  @see #setBackupPagerBaudRate
     */
    public SSPPagerBaudRate getPrimaryPagerBaudRate ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        int value;
        Enumeration e;
        SSPPagerBaudRate baud_rate = null;
        boolean found = false;
        protocol_logger.logApiEvent ( "getPrimaryPagerBaudRate" );
        String data = getVariableAsString(
                            "rscSerialPagerOneBaud" );
        try {
            // Integer.parseInt accepts only an optional sign followed by decimal digits. "9600"
            // parses, while null, "", " 9600", "9600\n" and out-of-int-range text such as
            // "99999999999" all throw NumberFormatException. That exception is rethrown as
            // SSPInvalidDataOnDeviceException carrying the parser's message.
            value = Integer.parseInt ( data );
        } catch ( NumberFormatException excep ) {
            // The parser's message becomes the exception message, so callers see text like For
            // input string: "abc" rather than a localized message.
            throw new SSPInvalidDataOnDeviceException ( excep.getMessage() );
        }

        e = SSPPagerBaudRate.enumerate();
        while ( !found && e.hasMoreElements() ) {
            // The loop stops at the first constant whose value matches. If two constants shared a
            // value, the one enumerated first would be returned.
            baud_rate = (SSPPagerBaudRate) e.nextElement();
            if ( baud_rate.getValue() == value )
                found = true;
        }

        // Without this check the method would return the last constant enumerated rather than
        // null, because baud_rate keeps whatever the loop saw last. For example, device text
        // "12345" that matches no constant runs the loop to the end and leaves baud_rate on the
        // final constant.
        if ( !found ) {
            throw new SSPInvalidDataOnDeviceException (
                            RSCMessages.getMessage ( "Invalid Baud Rate." ) );
        }

        // This is reached only with found set, so baud_rate is the matched constant and never null
        // here.
        return baud_rate;
    }

    /** Set Primary Pager Baud Rate
     *
     *  @param baudRate Baud Rate for the Primary Pager as defined in
     *      the class SSPPagerBaudRate
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see SSPPagerBaudRate
     *  @see #getPrimaryPagerBaudRate
     *  @see #getBackupPagerBaudRate
     *  @see #setPrimaryPagerBaudRate
     *  @see #setBackupPagerBaudRate
     */
    public void setPrimaryPagerBaudRate ( SSPPagerBaudRate baudRate )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setPrimaryPagerBaudRate" );
        // The constant is stored as the decimal text of its numeric value, so a constant with
        // value 9600 is written as "9600". getPrimaryPagerBaudRate parses that text back and
        // matches it against SSPPagerBaudRate.enumerate(), so getValue() must stay unique and
        // unchanged for the value to round-trip. A null baudRate throws NullPointerException here,
        // after the API event has already been logged.
        setVariableWithString ( "rscSerialPagerOneBaud", "I",
                                 ( new Integer ( baudRate.getValue() ) ).
                                 toString() );
    }

    /** Get Back-up Pager Baud Rate
     *
     *  @return Baud Rate of the Backup Pager as defined in the class
     *      SSPPagerBaudRate
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see SSPPagerBaudRate
     *  @see #getPrimaryPagerBaudRate
     *  @see #getBackupPagerBaudRate
     *  @see #setPrimaryPagerBaudRate
     *  @see #setBackupPagerBaudRate
     */
    public SSPPagerBaudRate getBackupPagerBaudRate ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        int value;
        Enumeration e;
        SSPPagerBaudRate baud_rate = null;
        boolean found = false;
    
        protocol_logger.logApiEvent ( "getBackupPagerBaudRate" );
        // Same parse-then-match rules as getPrimaryPagerBaudRate, applied to the backup pager's
        // variable.
        String data = getVariableAsString(
                            "rscSerialPagerTwoBaud" );
        try {
            // A value that is null, empty, padded or beyond int range throws NumberFormatException
            // and is reported as invalid device data.
            value = Integer.parseInt ( data );
        } catch ( NumberFormatException excep ) {
            throw new SSPInvalidDataOnDeviceException ( excep.getMessage() );
        }

        e = SSPPagerBaudRate.enumerate();
        while ( !found && e.hasMoreElements() ) {
            baud_rate = (SSPPagerBaudRate) e.nextElement();
            if ( baud_rate.getValue() == value )
                found = true;
            }

        // As in the primary getter, the flag keeps a non-matching last constant from being
        // returned.
        if ( !found ) {
            throw new SSPInvalidDataOnDeviceException (
                            RSCMessages.getMessage ( "Invalid Baud Rate." ) );
        }

        return baud_rate;
    }

    /** Set Back-up Pager Baud Rate
     *
     *  @param baudRate Baud Rate to be set for the Backup Pager as
     *      defined in the class SSPPagerBaudRate
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see SSPPagerBaudRate
     *  @see #getPrimaryPagerBaudRate
     *  @see #getBackupPagerBaudRate
     *  @see #setPrimaryPagerBaudRate
     *  @see #setBackupPagerBaudRate
     */
    public void setBackupPagerBaudRate ( SSPPagerBaudRate baudRate )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setBackupPagerBaudRate" );
        // The constant is written as its decimal value text, which getBackupPagerBaudRate parses
        // back. A null baudRate fails here after logging.
        setVariableWithString ( "rscSerialPagerTwoBaud", "I",
                                ( new Integer ( baudRate.getValue() ) ).
                                toString() );
    }

    /** Get Primary Pager Parity Setting
     *
     *  @return Parity Setting for the Primary Pager as
     *      defined in the class SSPParity
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see SSPParity
     *  @see #getPrimaryPagerParity
     *  @see #getBackupPagerParity
     *  @see #setPrimaryPagerParity
     *  @see #setBackupPagerParity
     */
    public SSPParity getPrimaryPagerParity ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        int value;
        Enumeration e;
        SSPParity parity = null;
        boolean found = false;

        protocol_logger.logApiEvent ( "getPrimaryPagerParity" );
        String data = getVariableAsString(
                            "rscSerialPagerOneParity" );
        try {
            value = Integer.parseInt ( data );
        } catch ( NumberFormatException excep ) {
            throw new SSPInvalidDataOnDeviceException ( excep.getMessage() );
        }

        // Parity is matched only against the constants from SSPParity.enumeratePager(), not a
        // general enumeration. A number that matches none of them is rejected as invalid device
        // data.
        for ( e = SSPParity.enumeratePager(); !found && e.hasMoreElements(); ) {
            parity = (SSPParity) e.nextElement();
            if ( parity.getValue() == value )
                found = true;
        }

        if ( !found ) {
            throw new SSPInvalidDataOnDeviceException (
                            RSCMessages.getMessage ( "Invalid Parity." ) );
        }

        return parity;
    }

    /** Set Primary Pager Parity Setting
     *
     *  @param parity Parity Setting to be used for the Primary Pager,
     *      as defined in the class SSPParity
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see SSPParity
     *  @see #getPrimaryPagerParity
     *  @see #getBackupPagerParity
     *  @see #setPrimaryPagerParity
     *  @see #setBackupPagerParity
     */
    public void setPrimaryPagerParity ( SSPParity parity )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setPrimaryPagerParity" );
        // The parity value is written as decimal text. getPrimaryPagerParity accepts it back only
        // if the constant is among SSPParity.enumeratePager().
        setVariableWithString ( "rscSerialPagerOneParity", "I",
                                ( new Integer ( parity.getValue() ) ).
                                toString() );
    }

    /** Get Back-up Pager Parity Setting
     *
     *  @return Parity Setting for the Back-up Pager as defined in the
     *      class SSPParity
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see SSPParity
     *  @see #getPrimaryPagerParity
     *  @see #getBackupPagerParity
     *  @see #setPrimaryPagerParity
     *  @see #setBackupPagerParity
     */
    public SSPParity getBackupPagerParity ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        int value;
        Enumeration e;
        SSPParity parity = null;
        boolean found = false;

        protocol_logger.logApiEvent ( "getBackupPagerParity" );
        String data = getVariableAsString(
                            "rscSerialPagerTwoParity" );

        try {
            // The parse rules are the same as for the other integer-coded settings. Any
            // non-decimal text ends in SSPInvalidDataOnDeviceException.
            value = Integer.parseInt ( data );
        } catch ( NumberFormatException excep ) {
            throw new SSPInvalidDataOnDeviceException ( excep.getMessage() );
        }

        // Only pager parity constants are searched, the same set as for the primary pager.
        for ( e = SSPParity.enumeratePager(); !found && e.hasMoreElements(); ) {
            parity = (SSPParity) e.nextElement();
            if ( parity.getValue() == value )
                found = true;
        }

        if ( !found ) {
            throw new SSPInvalidDataOnDeviceException (
                            RSCMessages.getMessage ( "Invalid Parity." ) );
        }

        return parity;
    }

    /** Set Back-up Pager Parity Setting
     *
     *  @param parity Parity Setting to be used for the Back-up Pager,
     *      as defined in the class SSPParity
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see SSPParity
     *  @see #getPrimaryPagerParity
     *  @see #getBackupPagerParity
     *  @see #setPrimaryPagerParity
     *  @see #setBackupPagerParity
     */
    public void setBackupPagerParity ( SSPParity parity )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setBackupPagerParity" );
        // Writing a parity constant outside enumeratePager() would be stored, but
        // getBackupPagerParity would then reject it on read.
        setVariableWithString ( "rscSerialPagerTwoParity", "I",
                                ( new Integer ( parity.getValue() ) ).
                                toString() );
    }

    /** Get Primary Pager StopBits Setting
     *
     *  @return Stop Bits Setting for the Primary Pager as defined in
     *      the class SSPStopBits
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see SSPStopBits
     *  @see #getPrimaryPagerStopBits
     *  @see #getBackupPagerStopBits
     *  @see #setPrimaryPagerStopBits
     *  @see #setBackupPagerStopBits
     */
    public SSPStopBits getPrimaryPagerStopBits ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        int value;
        Enumeration e;
        SSPStopBits stop_bits = null;
        boolean found = false;

        protocol_logger.logApiEvent ( "getPrimaryPagerStopBits" );
        String data = getVariableAsString(
                            "rscSerialPagerOneStop" );
        try {
            value = Integer.parseInt ( data );
        } catch ( NumberFormatException excep ) {
            throw new SSPInvalidDataOnDeviceException ( excep.getMessage() );
        }

        // Stop bits are matched only against SSPStopBits.enumeratePager(), the same set that the
        // setter's values must come from for a later read to succeed.
        for ( e = SSPStopBits.enumeratePager(); !found && e.hasMoreElements(); ) {
            stop_bits = (SSPStopBits) e.nextElement();
            if ( stop_bits.getValue() == value )
                found = true;
        }

        if ( !found ) {
            throw new SSPInvalidDataOnDeviceException (
                            RSCMessages.getMessage ( "Invalid Stop Bits." ) );
        }

        return stop_bits;
    }

    /** Set Primary Pager StopBits Setting
     *
     *  @param stopBits Stop Bits Setting to be used for the Primary
     *      Pager, as defined in the class SSPStopBits
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see SSPStopBits
     *  @see #getPrimaryPagerStopBits
     *  @see #getBackupPagerStopBits
     *  @see #setPrimaryPagerStopBits
     *  @see #setBackupPagerStopBits
     */
    public void setPrimaryPagerStopBits ( SSPStopBits stopBits )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setPrimaryPagerStopBits" );
        // Stop bits are written as decimal text. A null stopBits throws NullPointerException after
        // the event is logged.
        setVariableWithString ( "rscSerialPagerOneStop", "I",
                                ( new Integer ( stopBits.getValue() ) ).
                                toString() );
    }

    /** Get Back-up Pager StopBits Setting
     *
     *  @return Stop Bits Setting for the Back-up Pager as defined in
     *      the class SSPStopBits
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see SSPStopBits
     *  @see #getPrimaryPagerStopBits
     *  @see #getBackupPagerStopBits
     *  @see #setPrimaryPagerStopBits
     *  @see #setBackupPagerStopBits
     */
    public SSPStopBits getBackupPagerStopBits ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        int value;
        Enumeration e;
        SSPStopBits stop_bits = null;
        boolean found = false;

        protocol_logger.logApiEvent ( "getBackupPagerStopBits" );
        String data = getVariableAsString(
                            "rscSerialPagerTwoStop" );

        try {
            value = Integer.parseInt ( data );
        } catch ( NumberFormatException excep ) {
            throw new SSPInvalidDataOnDeviceException ( excep.getMessage() );
        }

        // The lookup is limited to SSPStopBits.enumeratePager(), matching the primary-pager
        // getter.
        for ( e = SSPStopBits.enumeratePager(); !found && e.hasMoreElements(); ) {
            stop_bits = (SSPStopBits) e.nextElement();
            if ( stop_bits.getValue() == value )
                found = true;
        }

        if ( !found ) {
            throw new SSPInvalidDataOnDeviceException (
                            RSCMessages.getMessage ( "Invalid Stop Bits." ) );
        }

        return stop_bits;
    }

    /** Set Back-up Pager StopBits Setting
     *
     *  @param stopBits Stop Bits Setting to be used for the Back-up
     *      Pager, as defined in the class SSPStopBits
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see SSPStopBits
     *  @see #getPrimaryPagerStopBits
     *  @see #getBackupPagerStopBits
     *  @see #setPrimaryPagerStopBits
     *  @see #setBackupPagerStopBits
     */
    public void setBackupPagerStopBits ( SSPStopBits stopBits )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setBackupPagerStopBits" );
        // The value round-trips only if getValue() stays the same for the constant.
        setVariableWithString ( "rscSerialPagerTwoStop", "I",
                                ( new Integer ( stopBits.getValue() ) ).
                                toString() );
    }

    /** Get Primary Pager DataBits Setting
     *
     *  @return Data Bits Setting for the Primary Pager as defined in
     *      the class SSPDataBits
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see SSPDataBits
     *  @see #getPrimaryPagerDataBits
     *  @see #getBackupPagerDataBits
     *  @see #setPrimaryPagerDataBits
     *  @see #setBackupPagerDataBits
     */
    public SSPDataBits getPrimaryPagerDataBits ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        int value;
        Enumeration e;
        SSPDataBits data_bits = null;
        boolean found = false;

        protocol_logger.logApiEvent ( "getPrimaryPagerDataBits" );
        String data = getVariableAsString(
                            "rscSerialPagerOneData" );
        try {
            value = Integer.parseInt ( data );
        } catch ( NumberFormatException excep ) {
            throw new SSPInvalidDataOnDeviceException ( excep.getMessage() );
        }

        // Data bits are matched only against SSPDataBits.enumeratePager(). A stored number outside
        // that enumeration makes this getter throw.
        for ( e = SSPDataBits.enumeratePager(); !found && e.hasMoreElements(); ) {
            data_bits = (SSPDataBits) e.nextElement();
            if ( data_bits.getValue() == value )
                found = true;
        }

        if ( !found ) {
            throw new SSPInvalidDataOnDeviceException (
                            RSCMessages.getMessage ( "Invalid Data Bits." ) );
        }

        return data_bits;
    }

    /** Set Primary Pager DataBits Setting
     *
     *  @param dataBits Data Bits Setting to be used for the Primary
     *      Pager, as defined in the class SSPDataBits
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see SSPDataBits
     *  @see #getPrimaryPagerDataBits
     *  @see #getBackupPagerDataBits
     *  @see #setPrimaryPagerDataBits
     *  @see #setBackupPagerDataBits
     */
    public void setPrimaryPagerDataBits ( SSPDataBits dataBits )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setPrimaryPagerDataBits" );
        // Data bits are written as decimal text and read back through
        // SSPDataBits.enumeratePager().
        setVariableWithString ( "rscSerialPagerOneData", "I",
                                ( new Integer ( dataBits.getValue() ) ).
                                toString() );
    }

    /** Get Back-up Pager DataBits Setting
     *
     *  @return Data Bits Setting for the Back-up Pager as defined in
     *      the class SSPDataBits
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see SSPDataBits
     *  @see #getPrimaryPagerDataBits
     *  @see #getBackupPagerDataBits
     *  @see #setPrimaryPagerDataBits
     *  @see #setBackupPagerDataBits
     */
    public SSPDataBits getBackupPagerDataBits ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        int value;
        Enumeration e;
        SSPDataBits data_bits = null;
        boolean found = false;

        protocol_logger.logApiEvent ( "getBackupPagerDataBits" );
        String data = getVariableAsString(
                            "rscSerialPagerTwoData" );

        try {
            value = Integer.parseInt ( data );
        } catch ( NumberFormatException excep ) {
            throw new SSPInvalidDataOnDeviceException ( excep.getMessage() );
        }

        // The lookup is limited to the pager data-bit constants. The first match wins.
        for ( e = SSPDataBits.enumeratePager(); !found && e.hasMoreElements(); ) {
            data_bits = (SSPDataBits) e.nextElement();
            if ( data_bits.getValue() == value )
                found = true;
        }

        if ( !found ) {
            throw new SSPInvalidDataOnDeviceException (
                            RSCMessages.getMessage ( "Invalid Data Bits." ) );
        }

        return data_bits;
    }

    /** Set Back-up Pager DataBits Setting
     *
     *  @param dataBits Data Bits Setting to be used for the Back-up
     *      Pager, as defined in the class SSPDataBits
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see SSPDataBits
     *  @see #getPrimaryPagerDataBits
     *  @see #getBackupPagerDataBits
     *  @see #setPrimaryPagerDataBits
     *  @see #setBackupPagerDataBits
     */
    public void setBackupPagerDataBits ( SSPDataBits dataBits )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setBackupPagerDataBits" );
        // A null dataBits throws NullPointerException after the API event has been logged.
        setVariableWithString ( "rscSerialPagerTwoData", "I",
                                ( new Integer ( dataBits.getValue() ) ).
                                toString() );
    }

    /** Get Primary Pager Initialization String
     *
     *  @return Initialization String for the Primary Pager
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see #getPrimaryPagerInitString
     *  @see #getBackupPagerInitString
     *  @see #setPrimaryPagerInitString
     *  @see #setBackupPagerInitString
     */
    public String getPrimaryPagerInitString ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        protocol_logger.logApiEvent ( "getPrimaryPagerInitString" );
        // The init string is returned exactly as stored, with no parsing or validation.
        return getVariableAsString ( "rscSerialPagerOneInit" );
    }

    /** Set Primary Pager Initialization String
     *
     *  @param pagerInitString Initialization String to be set on the
     *      Primary Pager
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see #getPrimaryPagerInitString
     *  @see #getBackupPagerInitString
     *  @see #setPrimaryPagerInitString
     *  @see #setBackupPagerInitString
     */
    public void setPrimaryPagerInitString ( String pagerInitString )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setPrimaryPagerInitString" );
        // The init string is sent unchanged with the "S" tag. Nothing in this class checks its
        // content or length.
        setVariableWithString ( "rscSerialPagerOneInit", "S",
                                pagerInitString );
    }

    /** Get Back-up Pager Initialization String
     *
     *  @return Initialization String for the Back-up Pager
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see #getPrimaryPagerInitString
     *  @see #getBackupPagerInitString
     *  @see #setPrimaryPagerInitString
     *  @see #setBackupPagerInitString
     */
    public String getBackupPagerInitString ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        protocol_logger.logApiEvent ( "getBackupPagerInitString" );
        // The backup init string is read from the "Two" variable and returned unchanged.
        return getVariableAsString ( "rscSerialPagerTwoInit" );
    }

    /** Set Backup Pager Initialization String
     *
     *  @param pagerInitString Initialization String to be set on the
     *      Back-up Pager
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see #getPrimaryPagerInitString
     *  @see #getBackupPagerInitString
     *  @see #setPrimaryPagerInitString
     *  @see #setBackupPagerInitString
     */
    public void setBackupPagerInitString ( String pagerInitString )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setBackupPagerInitString" );
        // The backup init string is written unchanged with the "S" tag.
        setVariableWithString ( "rscSerialPagerTwoInit", "S",
                                pagerInitString );
    }

    /** Get Primary Pager Password
     *
     *  @return Password to be used for the Primary Pager
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see #getPrimaryPagerPassword
     *  @see #getBackupPagerPassword
     *  @see #setPrimaryPagerPassword
     *  @see #setBackupPagerPassword
     */
    public String getPrimaryPagerPassword ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        protocol_logger.logApiEvent ( "getPrimaryPagerPassword" );
        // The password is returned exactly as the device reports it.
        return getVariableAsString ( "rscSerialPagerOnePassword" );
    }

    /** Set Primary Pager Password
     *
     *  @param pagerPassword Password to be set on the Primary Pager
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see #getPrimaryPagerPassword
     *  @see #getBackupPagerPassword
     *  @see #setPrimaryPagerPassword
     *  @see #setBackupPagerPassword
     */
    public void setPrimaryPagerPassword ( String pagerPassword )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setPrimaryPagerPassword" );
        // The password is written unchanged with the "S" tag, like the other free-text pager
        // settings.
        setVariableWithString ( "rscSerialPagerOnePassword", "S",
                                pagerPassword );
    }

    /** Get Back-up Pager Password
     *
     *  @return Password to be used for the Back-up Pager
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see #getPrimaryPagerPassword
     *  @see #getBackupPagerPassword
     *  @see #setPrimaryPagerPassword
     *  @see #setBackupPagerPassword
     */
    public String getBackupPagerPassword ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        protocol_logger.logApiEvent ( "getBackupPagerPassword" );
   
        // The backup password is read from the "Two" variable and returned unchanged.
        return getVariableAsString ( "rscSerialPagerTwoPassword" );
    }

    /** Set Backup Pager Password
     *
     *  @param pagerPassword Password to be set on the Back-up Pager
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see #getPrimaryPagerPassword
     *  @see #getBackupPagerPassword
     *  @see #setPrimaryPagerPassword
     *  @see #setBackupPagerPassword
     */
    public void setBackupPagerPassword ( String pagerPassword )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setBackupPagerPassword" );
        // The backup password is written unchanged with the "S" tag.
        setVariableWithString ( "rscSerialPagerTwoPassword", "S",
                                pagerPassword );
    }

    /** Is Email Active
     *
     *  @return {@code true} if email is Active
     *      {@code false} if email is not active
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see #isEmailActive
     *  @see #setEmailActive
     */
    public boolean isEmailActive ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        // This stays false unless the device text equals "1" exactly.
        boolean value = false;
        protocol_logger.logApiEvent ( "isEmailActive" );

        String data = getVariableAsString ( 
                             "rscGlobalEmailFlag" );
        // Only the exact text "1" counts as active. "2", "0", "", " 1" and any other text read as
        // inactive, rather than raising SSPInvalidDataOnDeviceException as the enum getters do.
        if ( data.equals ( "1" ) ) {
            value = true;
        }
        return value;
    }

    /** Set Email as Active
     *
     *  @param active {@code true} to set email to active
     *      {@code false} to deactivate email
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see #isEmailActive
     *  @see #setEmailActive
     */
    public void setEmailActive ( boolean active )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPOperationNotPermittedException {
        // "1" enables email, "2" disables it
        String data = "2";
        // The event is logged before the device write, so it is recorded even when the write
        // throws.
        protocol_logger.logApiEvent ( "setEmailActive" );

        if ( active ) {
            data = "1";
        }

        // The flag is written with the "I" tag as decimal text. isEmailActive compares against "1"
        // only, so false, written as "2", reads back as false.
        setVariableWithString ( "rscGlobalEmailFlag", "I",
                                data );
    }

    /** Get Email Address
     *
     *  @return Email address to be used for identifying the transmitter
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see #getEmailAddress
     *  @see #setEmailAddress
     */
    public String getEmailAddress ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        protocol_logger.logApiEvent ( "getEmailAddress" );
        // The address is returned unchanged. This class does not check its format.
        return getVariableAsString ( "rscEmailAddress" );
    }

    /** Set Email Address
     *
     *  @param emailAddress Email Address to be used 
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see #getEmailAddress
     *  @see #setEmailAddress
     */
    public void setEmailAddress ( String emailAddress )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setEmailAddress" );
        // The address is sent with the "S" tag and passed through unchanged.
        setVariableWithString ( "rscEmailAddress",
                "S", emailAddress );
    }

    /** Get Primary SMTP host name
     *
     *  @return Primary SMTP Host Name
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see #getPrimarySMTPHost
     *  @see #getBackupSMTPHost
     *  @see #setPrimarySMTPHost
     *  @see #setBackupSMTPHost
     */
    public String getPrimarySMTPHost ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        protocol_logger.logApiEvent ( "getPrimarySMTPHost" );
        // The stored text is returned without parsing. Both the setter and the getter for the
        // primary host use "rscSMTPAddress".
        return getVariableAsString (
            "rscSMTPAddress" );
    }

    /** Set primary SMTP host IP address
     *
     *  @param hostName IP Address of the primary Host as a String
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see #getPrimarySMTPHost
     *  @see #getBackupSMTPHost
     *  @see #setPrimarySMTPHost
     *  @see #setBackupSMTPHost
     */
    public void setPrimarySMTPHost ( String hostName )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setPrimarySMTPHost" );
        
        // The host is written with the "IP" tag, not the "S" tag used for pager and email strings.
        // The value is passed through unchanged.
        setVariableWithString ( 
            "rscSMTPAddress",
            "IP", hostName );
    }

    /** Get backup SMTP host name
     *
     *  @return Backup SMTP Host Name
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see #getPrimarySMTPHost
     *  @see #getBackupSMTPHost
     *  @see #setPrimarySMTPHost
     *  @see #setBackupSMTPHost
     */
    public String getBackupSMTPHost ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        protocol_logger.logApiEvent ( "getBackupSMTPHost" );
        // The backup host is read from "rscSMTPAddressBackup" and returned as stored text.
        return getVariableAsString (
            "rscSMTPAddressBackup" );
    }

    /** Set backup SMTP host IP address
     *
     *  @param hostName IP Address of the backup Host as a String
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidParameterException Invalid data parameter
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see #getPrimarySMTPHost
     *  @see #getBackupSMTPHost
     *  @see #setPrimarySMTPHost
     *  @see #setBackupSMTPHost
     */
    public void setBackupSMTPHost ( String hostName )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidParameterException,
           SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setBackupSMTPHost" );
        // The backup host is written with the same "IP" tag as the primary host, to its own
        // variable.
        setVariableWithString ( 
            "rscSMTPAddressBackup",
            "IP", hostName );
    }

    /** Get the IPModeFlag of the ALOM IP Stack
     *
     *  @return IPMode as defined in the class SSPIPMode
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see SSPIPMode
     *  @see #getIPMode
     *  @see #getActiveIPMode
     *  @see #setIPMode
     */
    public SSPIPMode getIPMode ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        int value;
        Enumeration e;
        SSPIPMode mode = null;
        boolean found = false;

        protocol_logger.logApiEvent ( "getIPMode" );
        String data = getVariableAsString ( 
                        "rscGlobalIPModeFlag" );
        try {
            // Any text that is not a plain decimal int becomes SSPInvalidDataOnDeviceException.
            value = Integer.parseInt ( data );
        } catch ( NumberFormatException excep ) {
            throw new SSPInvalidDataOnDeviceException ( excep.getMessage() );
        }
    
        // Configured modes are matched against SSPIPMode.enumerate(), the same set that
        // getActiveIPMode searches.
        for ( e = SSPIPMode.enumerate(); !found && e.hasMoreElements(); ) {
            mode = (SSPIPMode) e.nextElement();
            if ( mode.getValue() == value ) {
                found = true;
            }
        }

        // Without this check mode would hold the last constant enumerated rather than a match.
        if ( !found ) {
            throw new SSPInvalidDataOnDeviceException (
                        RSCMessages.getMessage ( "Invalid IP Mode." ) );
        }

        return mode;
    }

    /** Set the IPModeFlag of the ALOM IP Stack
     *
     *  @param mode IPMode as defined in the class SSPIPMode
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPOperationNotPermittedException Operation Not permitted
     *
     *  @see SSPIPMode
     *  @see #getIPMode
     *  @see #getActiveIPMode
     *  @see #setIPMode
     */
    public void setIPMode ( SSPIPMode mode )
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPOperationNotPermittedException {
        protocol_logger.logApiEvent ( "setIPMode" );
        // The mode is written as the decimal text of getValue(), which getIPMode parses back from
        // "rscGlobalIPModeFlag". A null mode throws NullPointerException after the event is
        // logged.
        setVariableWithString ( "rscGlobalIPModeFlag", "I",
                ( new Integer ( mode.getValue() ) ).toString() );
    }

    /** Get the Active IPModeFlag of the ALOM IP Stack
     *
     *  @return IPMode as defined in the class SSPIPMode
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  @see SSPIPMode
     *  @see #getIPMode
     *  @see #getActiveIPMode
     *  @see #setIPMode
     */
    public SSPIPMode getActiveIPMode ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        int value;
        Enumeration e;
        SSPIPMode mode = null;
        boolean found = false;

        // bpSupport must be assigned before this method is called, because it is dereferenced here
        // with no null check. When the device reports that the active flag is supported, the mode
        // is read from the device. Otherwise this method makes no device call at all.
        if ( bpSupport.isActiveGlobalIPModeFlagSupported() ) {
            // Only this branch logs an API event. The fallback branch below returns without
            // logging.
            protocol_logger.logApiEvent ( "getActiveIPMode" );
            String data = getVariableAsString ( 
                    "rscActiveGlobalIPModeFlag" );

            try {
                // The active flag follows the same parse rules as the configured flag. Padded or
                // empty text is rejected.
                value = Integer.parseInt ( data );
            } catch ( NumberFormatException excep ) {
                throw new SSPInvalidDataOnDeviceException ( excep.getMessage() );
            }

            for ( e = SSPIPMode.enumerate(); !found && e.hasMoreElements(); ){
                mode = (SSPIPMode) e.nextElement();
                if ( mode.getValue() == value ) {
                    found = true;
                }
            }

            // The found flag matters here because mode still holds the last constant inspected
            // even when none matched.
            if ( !found ) {
                throw new SSPInvalidDataOnDeviceException (
                        RSCMessages.getMessage ( "Invalid IP Mode." ) );
            }
        } else {
            // Without the active flag on the device, fall back to mode value 4
            value = 4;

            // The fallback still goes through the SSPIPMode lookup, so it returns the shared
            // constant whose value is 4. If no constant carries that value, the caller gets
            // SSPInvalidDataOnDeviceException even though nothing was read from the device.
            for ( e = SSPIPMode.enumerate(); !found && e.hasMoreElements(); ) {
                mode = (SSPIPMode) e.nextElement();
                if ( mode.getValue() == value ) {
                    found = true;
                }
            }

            if ( !found ) {
                throw new SSPInvalidDataOnDeviceException (
                        RSCMessages.getMessage ( "Invalid IP Mode." ) );
            }
        }
        return mode;
    }

    /** Get the IP address of the ALOM IP stack
     *
     *  @return IP Address of the ALOM as a String
     *
     *  @throws SSPSessionInactiveException The Session is not Active
     *  @throws SSPOperationNotSupportedException The Operation is not
     *      suppported
     *  @throws SSPDeviceNotRespondingException Device is not responding
     *  @throws SSPInvalidDataOnDeviceException The value read from device is
     *      invalid
     *
     *  */
    public String getIPAddress ()
    throws SSPSessionInactiveException, SSPOperationNotSupportedException,
           SSPDeviceNotRespondingException, SSPInvalidDataOnDeviceException {
        protocol_logger.logApiEvent ( "getIPAddress" );
        // The address is returned as stored text, with no parsing into an address type.
        return getVariableAsString ( 
            "rscIP" );
    }

    /**
     * Every public method calls logApiEvent on this field before touching the device, so it must
     * be non-null before any call.
     */
    private SSPProtocolLogger protocol_logger;
}
