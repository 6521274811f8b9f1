package com.sun.rsc.internal.ssp;

//
// SSPBoolean
//
// This class holds the protocol string and integer values used for
// true, false and unknown boolean settings.
//

public class SSPBoolean
{
    //
    // Package Access Static Constants
    //

  static final String	TRUE_STRING = "1";
  /**
   * The strings and ints pair up as 1, 2 and 3; change both together.
   */
  static final String	FALSE_STRING = "2";
  static final String	UNKNOWN_STRING = "3";

  static final int	TRUE_VALUE = 1;
  static final int	FALSE_VALUE = 2;
  static final int	UNKNOWN_VALUE = 3;


}
