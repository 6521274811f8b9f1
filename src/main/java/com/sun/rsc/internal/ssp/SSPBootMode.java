package com.sun.rsc.internal.ssp;

import com.sun.rsc.internal.util.RSCMessages;

import java.util.Enumeration;
import java.util.Vector;

//
// SSPBootMode
//
// Objects within this class are used to enumerate the valid boot mode
// values along with their textual representations.
//

public class SSPBootMode
{
    public static Enumeration enumerate()
    {
        return choices.elements();
    }

    /**
     * The shared list is returned directly, not a copy.
     */
    public static Vector choices()
    {
        return choices;
    }

    public static final SSPBootMode BOOT_MODE_NORMAL =
    new SSPBootMode(1, RSCMessages.noTranslation("normal"));

    /**
     * Labels use noTranslation, so they stay the same in every locale, unlike SSPBaudRate labels.
     */
    public static final SSPBootMode BOOT_MODE_FORTH =
    new SSPBootMode(2, RSCMessages.noTranslation("forth"));

    public static final SSPBootMode BOOT_MODE_RESETNVRAM =
    new SSPBootMode(3, RSCMessages.noTranslation("resetnvram"));

    public static final SSPBootMode BOOT_MODE_DIAG =
    new SSPBootMode(4, RSCMessages.noTranslation("diag"));

    public static final SSPBootMode BOOT_MODE_SKIPDIAG =
    new SSPBootMode(5, RSCMessages.noTranslation("skipdiag"));

    //
    // Package Access Instance Methods and Variables
    //

    public String toString()
    {
      return representation;
    }

  // Package access for reading the representation sent over the network.
  int getValue()
    {
      // Protocol values 1 to 5 follow the order of the constants above.
      return protocol_value;
    }

    private int protocol_value;

    private String representation;

    //
    // Private Constructor
    //

    private SSPBootMode(int val, String rep)
    {
      protocol_value = val;
      representation = rep;
    }

  private static Vector choices = new Vector();

  /**
   * This block must stay below the constants, since static initialisers run in text order.
   */
  static
  {
  choices.addElement(
            BOOT_MODE_NORMAL);

    choices.addElement(
                BOOT_MODE_FORTH);

    choices.addElement(
                BOOT_MODE_RESETNVRAM);

    choices.addElement(
                BOOT_MODE_DIAG);

    choices.addElement(
                BOOT_MODE_SKIPDIAG);
  }
}
