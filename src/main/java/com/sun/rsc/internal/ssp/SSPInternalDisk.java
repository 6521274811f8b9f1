package com.sun.rsc.internal.ssp;

/**
 * Represents an internal(base) disk. Instances 
 * of this class cannot be directly constructed.
 */
public class SSPInternalDisk {

    /**
     * Returns a brief description of this disk.
     */
    public String getDescription () {
        return description;
    }

    /**
     * Returns true if this disk is functioning normally.
     */
    public boolean getOkay() {
        return okay;
    }

    /**
     * Returns true if this disk is physically present.
     */
    public boolean getPresent() {
        return present;
    }

    /* package scoped constructor */
    SSPInternalDisk (boolean present, 
                     boolean okay, 
                     String  description) {
        this.present     = present;
        this.okay        = okay;
        this.description = description;
    }

    private boolean present;
    private boolean okay;
    private String  description;
}
