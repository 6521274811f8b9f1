/*
 * A boolean holder that can be changed in place; its getter and setter synchronize on the
 * instance.
 */
package com.sun.rsc.internal.util;

public class MutableBoolean {

    private volatile boolean val;

    public
    MutableBoolean(boolean val) {
		this.val = val;
    }

    public synchronized
    void setValue(boolean val) {
	    this.val = val;
    }

    public synchronized
    boolean getValue() {
	    return val;
    }
}
