package com.sun.rsc.internal.ssp;

//
// SSPAccessDeniedException
//
// User Interfaces: SSPSessionManager.login()
//
// This exception is thrown when access is denied to the possible
// device or host environment associated with the attempted operation.
//

public class SSPAccessDeniedException extends Exception
{
  //
  // Constructors
  //

  SSPAccessDeniedException(String s)
  {
    // The constructor is package-private, so only this package creates this exception.
    super(s);
  }

}
