package com.sun.rsc.internal.ssp;

//
// SSPDeviceNotRespondingException
//
// This exception indicates that the device (as opposed to the enclosing
// host) is not responding or is in some state that protocol communication
// with the device is not possible.
//

public class SSPDeviceNotRespondingException extends Exception
{
    /**
     * Package-private constructor, so only this package creates this exception.
     */
    SSPDeviceNotRespondingException(String s)
    {
        super(s);
    }
}
