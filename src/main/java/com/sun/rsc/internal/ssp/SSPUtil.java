package com.sun.rsc.internal.ssp;

import java.util.Calendar;
import java.util.GregorianCalendar;

/*
 * Utilities used to translate between byte arrays and an actual type.
 */
public class SSPUtil {

    /*
     * Convert a byte array representation of a date into a calendar object.
     */
    public static Calendar byteArrayToCalendar(byte[] b) {
	Calendar c = null;
	// The year is two bytes, high byte first, read unsigned through byteToInt. For example, bytes
	// 7 and -48 give 7*256+208 = 2000.
	int year = byteToInt(b[0]) * 256 + byteToInt(b[1]);
	// The device month is 1-based, while Calendar months are 0-based.
	int month = b[2] - 1;
	int date = b[3];
	int hours = b[4];
	int minutes = b[5];
	int seconds = b[6];

	// A new GregorianCalendar starts at the current time. set does not touch milliseconds, so the
	// current millisecond value remains.
	c = new GregorianCalendar();
	c.set(year, month, date, hours, minutes, seconds);
	return c;
    }
    /*
     * Convert a byte to its int equivalent.
     */
    public static int byteToInt(byte b) {
    
	// This reads the byte as unsigned, so the result is 0 to 255. For example, -1 gives 255.
	int i = 0;
	for (int x = 1; x <= 128; x *= 2) {
	    if ((b & 1) == 1) {
		i += x;
	    }
	    b = (byte) (b >>> 1);
	}
	
	return i;
    }
    /*
     * Fill in the year (two bytes) as a byte array.
     */
    public static void fillInYear(int year, byte[] mib_array) {
	// This is the inverse of the year decoding. For example, 2000 gives 7 and 208, stored as
	// (byte) -48.
	int quotient = year / 256;
	int mod = year % 256;
	mib_array[0] = (byte) quotient;
	mib_array[1] = (byte) mod;
    }
}
