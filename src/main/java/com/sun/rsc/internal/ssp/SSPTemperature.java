/*
 * Holds one temperature table entry: a reading in degrees Celsius, low and high warning and
 * shutdown thresholds, and a description. There are no setters and the constructor is
 * package-private, so values are fixed once code in this package builds the entry.
 */
package com.sun.rsc.internal.ssp;

/**
 * Used to represent a temperature table entry.
 * 
 * @see SSPDeviceManager
 * 
 */
public class SSPTemperature {

    public int getDegreesCelcius() {
	return degrees_celcius;
    }
    public String getDescription() {
	return description;
    }
    public int getLowShutdownThreshold() {
	return low_shutdown_threshold;
    }
    public int getLowWarningThreshold() {
	return low_warning_threshold;
    }
    public int getHighShutdownThreshold() {
	return high_shutdown_threshold;
    }
    public int getHighWarningThreshold() {
	return high_warning_threshold;
    }
    /**
     * Parameter order is low warning, low shutdown, high warning, high shutdown, which differs
     * from the getter order; swapping two of these ints still compiles but mislabels the
     * thresholds.
     */
    SSPTemperature(int degrees_celcius, 
	     int low_warning_threshold, 
	     int low_shutdown_threshold, 
	     int high_warning_threshold, 
	     int high_shutdown_threshold,
	     String description) {
	this.description = description;
	this.degrees_celcius = degrees_celcius;
	this.low_warning_threshold = low_warning_threshold;
	this.low_shutdown_threshold = low_shutdown_threshold;
	this.high_warning_threshold = high_warning_threshold;
	this.high_shutdown_threshold = high_shutdown_threshold;

    }
    private int degrees_celcius;
    private int low_warning_threshold;
    private int low_shutdown_threshold;
    private int high_warning_threshold;
    private int high_shutdown_threshold;
    private String description;
    
}
