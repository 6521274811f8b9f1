/*
 * Holds one CPU's presence and okay flags, its die temperature and four warn and shutdown
 * thresholds; the package-private constructor sets them once and no method in the class changes
 * them afterwards.
 */
package com.sun.rsc.internal.ssp;

//
// SSPCpu
//
// Objects of this class are only constructed within the
// com.sun.rsc.internal.ssp package.
//

public class SSPCpu
{
    //
    // Public Instance Methods
    //

    public boolean getOkay()
    {
        return okay;
    }

    public boolean getPresent()
    {
        return present;
    }

    public int getDieTemp()
    {
        return dieTemp;
    }

    public int getDieLowWarn()
    {
        return lowWarn;
    }

    public int getDieLowShutdown()
    {
        return lowShutdown;
    }

    public int getDieHighWarn()
    {
        return highWarn;
    }

    public int getDieHighShutdown()
    {
        return highShutdown;
    }

    //
    // Package Access instance Methods
    //
    private boolean present;
    private boolean okay;
    private int dieTemp;
    private int lowWarn;
    private int lowShutdown;
    private int highWarn;
    private int highShutdown;

    /**
     * Callers must pass present before okay and the thresholds as low warn, low shutdown, high
     * warn, high shutdown; the values are stored with no range check.
     */
    SSPCpu(boolean present,
           boolean okay,
           int dieTemp,
           int lowWarn,
           int lowShutdown,
           int highWarn,
           int highShutdown)
    {
        this.okay = okay;
        this.present = present;
        this.dieTemp = dieTemp;
        this.lowWarn = lowWarn;
        this.lowShutdown = lowShutdown;
        this.highWarn = highWarn;
        this.highShutdown = highShutdown;
    }

}
