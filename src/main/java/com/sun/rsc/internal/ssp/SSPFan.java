package com.sun.rsc.internal.ssp;

/**
 * Represents a fan. Instances of this
 * class cannot be directly constructed.
 */
public class SSPFan {

    /**
     * Returns a brief description of this fan.
     */
    public String getDescription () {
        return description;
    }

    /**
     * Returns true if this fan is functioning normally.
     */
    public boolean getOkay() {
        // Only status code 1 counts as okay.
        return (okay == 1);
    }

    /**
     * Returns true if this fan's state is visible(known).
     */
    public boolean isStateKnown() {
      // Codes 3 and above mean the state is unknown. getOkay is false for those as well.
      return okay < 3;
    }

    /**
     * Returns true if this fan may be used.
     */
    public boolean getEnabled() {
        return enabled;
    }

    /**
     * Returns true if this fan is physically present.
     */
    public boolean getPresent() {
        return present;
    }

    /**
     * Returns the rotation speed of this fan, in RPM.
     */
    public int getSpeed() {
        return speed;
    }

    /**
     * Returns type of this fan.
     */
    public int getType() {
        return type;
    }

    /**
     * Returns the rotation speed (RPM) of the second fan in this device.
     * Not valid for single-fan fans.
     */
    public int getSpeed2() {
        return speed2;
    }

    /**
     * Returns the power consumption of this fan in Watts.
     */
    public int getPower() {
        return power;
    }

    /**
     * Returns the lowest specified-valid RPM value.
     */
    public int getMinSpeed() {
        return minSpeed;
    }

    /**
     * Returns the highest specified-valid RPM value.
     */
    public int getMaxSpeed() {
        return maxSpeed;
    }

    /**
     * Returns the low-end of the range normally expected for this fan (RPM).
     */
    public int getLowNormSpeed() {
        return lowNormSpeed;
    }

    /**
     * Returns the high-end of the range normally expected for this fan (RPM).
     */
    public int getHighNormSpeed() {
        return highNormSpeed;
    }

    /* package scoped constructor */
    SSPFan (boolean present,
            int     okay,
            int     type,
            int     speed,
            String  description,
            int     power,
            int     speed2,
            int     minSpeed,
            int     maxSpeed,
            int     lowNormSpeed,
            int     highNormSpeed,
            boolean enabled) {
        // Stored exactly as reported, with no check of speed against the min/max limits or the
        // normal band.
        this.present        = present;
        this.okay           = okay;
        this.type           = type;
        this.speed          = speed;
        this.description    = description;
        this.speed2         = speed2;
        this.power         = power;
        this.minSpeed       = minSpeed;
        this.maxSpeed       = maxSpeed;
        this.lowNormSpeed   = lowNormSpeed;
        this.highNormSpeed  = highNormSpeed;
        this.enabled        = enabled;
    }

    private  boolean  present;
    /**
     * A status code rather than a flag; see getOkay and isStateKnown.
     */
    private   int     okay;
    private   int     type;
    private   int     speed;
    private String description;
    private   int     power;
    private   int     speed2;
    private   int     minSpeed;
    private   int     maxSpeed;
    private   int     lowNormSpeed;
    private   int     highNormSpeed;
    private  boolean  enabled;

    /**
     * Values returned by getType.
     */
    public static final int  FAN_UNIT = 1;
    public static final int  FAN_TRAY = 2;
}
