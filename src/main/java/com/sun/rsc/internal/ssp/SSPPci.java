package com.sun.rsc.internal.ssp;

/**
 * Represents a PCI device. Instances 
 * of this class cannot be directly constructed.
 */
public class SSPPci {

    /**
     * Returns true if this PCI is functioning normally.
     */
    public boolean getOkay () {
        return okay;
    }

    /**
     * Returns true if this PCI is physically present.
     */
    public boolean getPresent () {
        return present;
    }

    /* package scoped constructor */
    SSPPci (boolean present, boolean okay) {
        // The parameters arrive in the order present, okay, which differs from the order of the
        // fields.
        this.okay = okay;
        this.present = present;
    }

    private boolean okay;
    private boolean present;
}
