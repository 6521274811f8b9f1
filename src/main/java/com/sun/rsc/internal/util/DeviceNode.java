/*
 * Holds a device's name, an integer status and an untyped instance object, all readable and
 * replaceable through plain getters and setters.
 */
package com.sun.rsc.internal.util;

/**
A DeviceNode has a name, a status and an instance object
*/
public class DeviceNode {
    /**
     * The constructor and setStatus accept any int, so status is not checked against these four
     * values.
     */
    public static final int DEVICE_NOT_PRESENT = 0;
    public static final int DEVICE_OK = 1;
    public static final int DEVICE_WARNING = 2;
    public static final int DEVICE_FAILURE = 3;

    private String name;
    private int status;
    /**
     * Stored as Object, so callers must cast it back to the type they put in.
     */
    private Object instance;

    public DeviceNode( String name, int status, Object instance ) {
        this.name = name;
        this.status = status;
        this.instance = instance;
    }

    public String getName() {
        return this.name;
    }

    public int getStatus() {
        return this.status;
    }

    public Object getInstance() {
        return this.instance;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public void setStatus( int status ) {
        this.status = status;
    }

    public void setInstance( Object instance ) {
        this.instance = instance;
    }
}
