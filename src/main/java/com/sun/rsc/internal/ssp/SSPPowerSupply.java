package com.sun.rsc.internal.ssp;

/**
 * A SSPPowerSupply object represents a single
 * power supply.
 */
public class SSPPowerSupply {

    /**
     * Returned exactly as given to the constructor, so it is null if null was passed.
     */
    private String description;
    private int okay;   // 1 = yes, 2 = failed, 3 = fault
    private boolean present;

    private int type;

    private boolean dCOkay;
    private boolean aCOkay;
    private boolean ishare;
    private boolean climit;
    /**
     * Rail readings are kept as the raw ints passed to the constructor; no scaling or unit
     * conversion is done here.
     */
    private int vRail3pt3;
    private int vRail5;
    private int vRail12;
    private int vRail48;
    private boolean fanOkay;
    private boolean tempOkay;
    private boolean lowLineOverload;
    private boolean unplugged;

    /**
     * Returns human readable description for the power supply.
     *
     * @return  Description for the power supply.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Returns okay status of this power supply.
     *
     * @return  okay status of this power supply.
     */
    public boolean getOkay() {
        // Only code 1 counts as okay; a code outside 1 to 3 makes getOkay, getFault and getFailed
        // all return false.
        return (okay == 1);
    }

    /**
     * Return true if the power supply reports a fault.
     *
     * @return  true if the power supply reports a fault.
     */
    public boolean getFault() {
        // Fault (3) and failed (2) are separate codes; at most one of getOkay, getFault and
        // getFailed is true.
        return (okay == 3);
    }

    /**
     * Return true if the power supply has failed.
     *
     * @return  true if the power supply has failed.
     */
    public boolean getFailed() {
        return (okay == 2);
    }

    /**
     * Returns present status of this power supply.
     *
     * @return  present status of this power supply.
     */
    public boolean getPresent() {
        return present;
    }

    /**
     * Returns the type of this power supply.
     *
     * @return  type of this power supply.
     */
    public int getType() {
        return type;
    }

    /**
     * Returns AC power status for this power supply.
     *
     * @return AC power status for this power supply.
     */
    public boolean getACOkay() {
        return aCOkay;
    }

    /**
     * Returns DC power status for this power supply.
     *
     * @return  DC power status for this power supply.
     */
    public boolean getDCOkay() {
        return dCOkay;
    }

    public boolean getIshare() {
        return ishare;
    }

    public boolean getClimit() {
        return climit;
    }

    public int get3pt3VRail() {
        return vRail3pt3;
    }

    public int get5VRail() {
        return vRail5;
    }

    public int get12VRail() {
        return vRail12;
    }

    public int get48VRail() {
        return vRail48;
    }

    public boolean getFanOkay() {
        return fanOkay;
    }

    public boolean getTempOkay() {
        return tempOkay;
    }

    public boolean getLowLineOverload() {
        return lowLineOverload;
    }

    public boolean getUnplugged() {
        return unplugged;
    }

    /**
     * Constructor that takes in all the attributes to initialize this
     * object.
     */
    SSPPowerSupply(boolean present,
            int type, int okay, boolean dCOkay, boolean aCOkay,
            boolean ishare, boolean climit, String description,
            int vRail3pt3, int vRail5, int vRail12,
            int vRail48, boolean fanOkay, boolean tempOkay,
            boolean lowLineOverload, boolean unplugged) {

        // Every field is set here and none has a setter, so the values are fixed once built; the
        // constructor is package-private, so only this package creates instances.
        this.present = present;
        this.type = type;
        this.okay = okay;
        this.dCOkay = dCOkay;
        this.aCOkay = aCOkay;
        this.ishare = ishare;
        this.climit = climit;
        this.description = description;
        this.vRail3pt3 = vRail3pt3;
        this.vRail5 = vRail5;
        this.vRail12 = vRail12;
        this.vRail48 = vRail48;
        this.fanOkay = fanOkay;
        this.tempOkay = tempOkay;
        this.lowLineOverload = lowLineOverload;
        this.unplugged = unplugged;
    }
}
