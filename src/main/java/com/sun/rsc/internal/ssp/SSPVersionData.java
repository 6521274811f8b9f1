/*
 * Holds three major/minor/micro version triples, for boot, main and firmware, as read-only values
 * built by code in this package, and renders them as one comma-separated string.
 */
package com.sun.rsc.internal.ssp;

public class SSPVersionData {
    public int  getBootMajor() {
	return boot_major;
    }
    public int getBootMinor() {
	return boot_minor;
    }
    public int getBootMicro() {
	return boot_micro;
    }
    public int getMainMajor() {
	return main_major;
    }
    public int getMainMinor() {
	return main_minor;
    }
    public int getMainMicro() {
	return main_micro;
    }
    public int getFirmwareMajor() {
	return firmware_major;
    }
    public int getFirmwareMinor() {
	return firmware_minor;
    }
    public int getFirmwareMicro() {
	return firmware_micro;
    }
    /**
     * Fields print in constructor-parameter order, so the micro values follow both minors: boot
     * 1.2.3 and main 4.5.6 give Boot Major=1, Boot Minor=2, Main Major=4, Main Minor=5, Boot
     * Micro=3, Main Micro=6, then the firmware fields.
     */
    public String toString() {
	String s;
	s = "Boot Major=" + boot_major;
	s = s + ", Boot Minor=" + boot_minor;
	s = s + ", Main Major=" + main_major;
	s = s + ", Main Minor=" + main_minor;
	s = s + ", Boot Micro=" + boot_micro;
	s = s + ", Main Micro=" + main_micro;
	s = s + ", Firmware Major=" + firmware_major;
	s = s + ", Firmware Minor=" + firmware_minor;
	s = s + ", Firmware Micro=" + firmware_micro;
	return s;
    }
    /**
     * Boot and main values interleave before firmware; all nine are ints, so callers must keep
     * exactly this order.
     */
    SSPVersionData(int boot_major,
		   int boot_minor,
		   int main_major,
		   int main_minor,
		   int boot_micro,
		   int main_micro,
		   int firmware_major,
		   int firmware_minor,
		   int firmware_micro) {
	this.boot_major = boot_major;
	this.boot_minor = boot_minor;
	this.main_major = main_major;
	this.main_minor = main_minor;
	this.boot_micro = boot_micro;
	this.main_micro = main_micro;
	this.firmware_major = firmware_major;
	this.firmware_minor = firmware_minor;
	this.firmware_micro = firmware_micro;
    }
    private int boot_major;
    private int boot_minor;
    private int main_major;
    private int main_minor;
    private int boot_micro;
    private int main_micro;
    private int firmware_major;
    private int firmware_minor;
    private int firmware_micro;
    
    
}
