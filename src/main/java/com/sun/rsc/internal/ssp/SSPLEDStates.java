package com.sun.rsc.internal.ssp;

/**
 * <p>
 * This class represents the actual state of the LEDs. Specifically,
 * those that may be set by software.
 * </p><p>
 * Instances of the class cannot be directly constructed.
 * </p><p>
 * NOTE: state may not actually be a word (16 bits), e.g. activity.
 * </p>
 */
public class SSPLEDStates {

    /**
     * Returns the value of the Activity LED; actual values defined below.
     */
    public int getActivity() {
        return activity;
    }

    /**
     * Returns the state of the Disk Error LED; true means ON.
     */
    public boolean getDiskError () {
        return disk_error;
    }

    /**
     * Returns the state of the General Error LED; true means ON.
     */
    public boolean getGeneralError () {
        return general_error;
    }

    /**
     * Returns the state of the Power On LED; true means ON.
     */
    public boolean getPowerOn () {
        return power_on;
    }

    /**
     * Returns the state of the Power Supply Error LED; true means ON.
     */
    public boolean getPSError () {
        return ps_error;
    }

    /**
     * Returns the state of the Thermal Error 1 LED; true means ON.
     */
    public boolean getThermalError1 () {
        return thermal_error1;
    }

    /**
     * Returns the state of the Thermal Error 2 LED; true means ON.
     */
    public boolean getThermalError2 () {
        return thermal_error2;
    }

    /**
     * Returns the state of the Attention 1 LED; true means ON.
     */
    public boolean getAttention1 () {
        return attention1;
    }
    /**
     * Returns the state of the Attention 2 LED; true means ON.
     */
    public boolean getAttention2 () {
        return attention2;
    }

    /**
     * Returns the state of the Remove LED; true means ON.
     */
    public boolean getRemove () {
        return remove;
    }

    /*
     * Package scoped constructor.
     */
    SSPLEDStates (int led_mask) {
        // Each mask bit turns on one LED. Mask 0x41 sets power_on and attention1. Bits above 0x100
        // are ignored. Activity is not part of the mask and stays ACTIVITY_OFF.
        this.led_mask = led_mask;

        if ((led_mask & POWER_ON_MASK)         > 0) power_on        = true;
        if ((led_mask & THERMAL_ERROR1_MASK)   > 0) thermal_error1  = true;
        if ((led_mask & DISK_ERROR_MASK)       > 0) disk_error      = true;
        if ((led_mask & PS_ERROR_MASK)         > 0) ps_error        = true;
        if ((led_mask & GENERAL_ERROR_MASK)    > 0) general_error   = true;
        if ((led_mask & ATTENTION2_MASK)       > 0) attention2      = true;
        if ((led_mask & ATTENTION1_MASK)       > 0) attention1      = true;
        if ((led_mask & THERMAL_ERROR2_MASK)   > 0) thermal_error2  = true;
        if ((led_mask & REMOVE_MASK)           > 0) remove          = true;
    }
    /**
     * Only the value 1 turns an LED on; any other value means off. Activity is stored unchanged
     * and is expected to be one of the ACTIVITY_ constants.
     */
    SSPLEDStates (int power_on,
                  int thermal_error1,
                  int disk_error,
                  int ps_error,
                  int general_error,
                  int activity,
                  int attention1,
                  int attention2,
                  int remove,
                  int thermal_error2) {

        this.power_on        = (power_on        == 1);
        this.thermal_error1  = (thermal_error1  == 1);
        this.disk_error      = (disk_error      == 1);
        this.ps_error        = (ps_error        == 1);
        this.general_error   = (general_error   == 1);
        this.thermal_error2  = (thermal_error2  == 1);
        this.remove          = (remove          == 1);
        this.attention1      = (attention1      == 1);
        this.attention2      = (attention2      == 1);
        this.activity        = activity;
    }

    /**
     * Values returned by getActivity.
     */
    public static final int  ACTIVITY_ON          = 1;
    public static final int  ACTIVITY_OFF         = 2;
    public static final int  ACTIVITY_BLINKING    = 3;

    /**
     * Default used when the constructor that takes a mask does not set activity.
     */
    private int activity = ACTIVITY_OFF;

    private boolean disk_error = false;
    private boolean general_error = false;
    private boolean power_on = false;
    private boolean ps_error = false;
    private boolean thermal_error1 = false;
    private boolean thermal_error2 = false;
    private boolean attention1 = false;
    private boolean attention2 = false;
    private boolean remove = false;

    /**
     * Set only by the mask constructor; the per-LED constructor leaves it at 0.
     */
    private int     led_mask;
    
    /**
     * One bit per LED. The bit order differs from the order of the per-LED constructor parameters.
     */
    private static final int POWER_ON_MASK        = 0x00000001;
    private static final int THERMAL_ERROR1_MASK  = 0x00000002;
    private static final int DISK_ERROR_MASK      = 0x00000004;
    private static final int PS_ERROR_MASK        = 0x00000008;
    private static final int GENERAL_ERROR_MASK   = 0x00000010;
    private static final int THERMAL_ERROR2_MASK  = 0x00000020;
    private static final int ATTENTION1_MASK      = 0x00000040;
    private static final int ATTENTION2_MASK      = 0x00000080;
    private static final int REMOVE_MASK          = 0x00000100;
}
