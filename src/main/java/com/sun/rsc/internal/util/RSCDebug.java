package com.sun.rsc.internal.util;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Date;

/**
 * A class to maintain some basic debugging infrastructure.
 **/
public class RSCDebug {

	public static String sccs_id = "@(#)RSCDebug.java 1.2 01/03/27 SMI";

	/**
	 * No debug messages will be printed.
	 **/
	public static final int DEBUG_OFF = 0;

	/**
	 * Debug messages at level two will be printed.
	 **/
	public static final int DEBUG_ERR = 2;

	/**
	 * Same level as DEBUG_ERR2.
	 **/
	public static final int DEBUG_ERR_EXTENDED = 3;

	/**
	 * Debug messages with a debug level less than
	 * or equal to this level will be printed.
	 **/
	public static final int DEBUG_ERR2 = 3;

	/**
	 * Debug messages with a debug level less than
	 * or equal to this level will be printed.
	 **/
	public static final int DEBUG_MINOR_ERR = 4;

	/**
	 * Debug messages with a debug level less than
	 * or equal to this level will be printed.
	 **/
	public static final int DEBUG_QA = 5;

	/**
	 * Debug messages with a debug level less than
	 * or equal to this level will be printed.
	 **/
	public static final int DEBUG_DEVEL = 6;

	/**
	 * Debug messages of a more freqent nature can be
	 * printed with this debug level.
	 **/
	public static final int DEBUG_VERBOSE = 8;

	/**
	 * This is the largest possible debug level.
	 * The actual debug level will be the same
	 * whether this value is used, or some arbitrarily
	 * larger value.
	 **/
	public static final int DEBUG_MAX = 10;


    /**
     * The level used for messages given without a level.
     **/
	private static int defaultLevel	= DEBUG_DEVEL;

	/**
	 * 0 is DEBUG_OFF, so nothing prints until a level is set.
	 */
	private static int debugLevel	= 0; // no debugging by default;


    /**
     * The current PrintWriter object to which debug messages will be sent.
     **/
    private static PrintWriter writer = new PrintWriter(System.err);

    /**
     * The PrintWriter opened by setDebugFile, if any.
     **/
    private static PrintWriter fileWriter = null;

    /**
     * initialize the debug toolkit using the debug output and
     * debug level indicated by the rsc.debug.level and rsc.debug.output
     * properties in the properties file
     **/
    public static void initialize() {
	setDefaultDebugOutput();
	setDefaultDebugLevel();
    }

    /**
     * initialize the debug toolkit using the debug level provided
     * and the debug output indicated by the rsc.debug.output property.
     **/
    public static void initialize(int debugLevel) {
	// The output comes from properties, but rsc.debug.level is ignored in favour of the argument.
	setDefaultDebugOutput();
	RSCDebug.debugLevel = debugLevel;
    }


    /**
     * initialize the debug toolkit using the debug level indicated by
     * the rsc.debug.level property in the properties file, and the
     * PrintWriter given to direct the debug statements to that location.
     **/
    public static void initialize(PrintWriter writer) {
	RSCDebug.writer  = writer;
	setDefaultDebugLevel();
    }


    /**
     * initialize the debug toolkit using the debug level provided
     * and the PrintWriter given to direct debug statements to that location
     **/
    public static void initialize(PrintWriter writer, int debugLevel) {
	RSCDebug.writer  = writer;
	RSCDebug.debugLevel = debugLevel;

    }

    /**
     * print the given message if it has a debug level
     * <= debugLevel
     **/
    public static void debug(String message) {
	debug(message, defaultLevel);
    }

    /**
     * print the given message if it has a debug level
     * <= debugLevel
     **/
    public static void debug(String message, int level) {
	// When debugging is off, nothing prints, not even messages given level 0.
	if (debugLevel == DEBUG_OFF) return;

	// A message prints when its level is at or below the current level. For example, at level 4,
	// messages of levels 2 to 4 print and levels 5 and above do not.
	if (level <= debugLevel)
	    debugPrint(message);
    }


    /**
     * print the name and message of the given exception
     * if the debug level >= DEBUG_ERR.  This will also
     * have the side effect of calling e.printStackTrace()
     * if the current debug level >= DEBUG_DEVEL
     **/
    public static void debug(Exception e) {
	// The message needs level 2 or more. The stack trace, which goes to System.err rather than the
	// writer, needs level 6 or more.
	debug(e.toString(), DEBUG_ERR);
	if (debugLevel >= DEBUG_DEVEL)
	    e.printStackTrace();

    }

    /**
     * this is exactly the same as debug(String message), except
     * the message gets indented by one tab.  Useful for when
     * you are printing output directly related to a previous print
     **/
    public static void debugSupport(String message) {
	debugSupport(message, defaultLevel);
    }

    /**
     * this is exactly the same as debug(String message, int level), except
     * the message gets indented by one tab.  Useful for when
     * you are printing output directly related to a previous print
     **/
    public static void debugSupport(String message, int level) {
	debug("\t"+message, level);
    }

    /**
     * this is exactly the same as debug(Exception e) except
     * the message gets indented.  Useful for when you are printing
     * messages directly related to a previous debug() call
     **/
    public static void debugSupport(Exception e) {
	// Uses level 3, one above debug(Exception), and never prints a stack trace.
	debug("\t"+e.toString(), DEBUG_ERR2);
    }



    /**
     * print the given mesasge (prepended with the datestamp)
     * to the PrintWriter
     **/
    private static void debugPrint(String message) {
	// A leading tab suppresses the date stamp, which is how debugSupport lines stay attached to
	// the line before them. Any message starting with a tab is treated the same way.
	if (!message.startsWith("\t")) // hacky gross check to see if I'm to print a datestamp
	    message = dateStamp() + message;


	writer.println(message);
	// Flushed after every line so output appears at once and is not left in a buffer if the
	// process ends.
	writer.flush();

    }

    /**
     * A missing value or "stderr" selects System.err, and "stdout" selects System.out. Any other
     * value is a file name. The matching is case-sensitive.
     */
    public static void setDefaultDebugOutput() {
	String s = RSCProperties.getProperty("rsc.debug.output");

	if (s == null) {
	    // not in properties file
	    setDebugWriter(System.err);

	} else if (s.equals("stderr")) {
	    setDebugWriter(System.err);

	} else if (s.equals("stdout")) {
	    setDebugWriter(System.out);

	} else {
	    // treat the value as a file name
	    setDebugFile(s);
	}

    }


    /* 
     * set the writer to the file specified
     **/
    public static void setDebugFile(String filename) {
	// FileWriter truncates an existing file. If the file cannot be opened, output falls back to
	// System.err.
	try {
	    PrintWriter pw = new PrintWriter(
		new BufferedWriter(
		new FileWriter(filename)));
	    setDebugWriter(pw);
	    fileWriter = pw;
	} catch (Exception e) {
	    setDebugWriter(System.err);
	}
    }

    /*
     * set the debug writer to the given PrintStream
     * (wrap it in a PrintWriter object first)
     * if the stream is null, then the writer is reset to use System.err
     **/
    public static void setDebugWriter(PrintStream stream) {

	// A null stream means System.err.
	if (stream == null) {
	    setDebugWriter(System.err);
	}  else {

	    setDebugWriter(new PrintWriter(stream));
	}
    }

    /**
     * A null writer is routed through the PrintStream overload to System.err.
     */
    public static void setDebugWriter(PrintWriter writer) {
	// handle null input
	if (writer == null) {
	    setDebugWriter(System.err);
	    return;
	}

	if (fileWriter != null && writer != fileWriter) {
	    fileWriter.close();
	    fileWriter = null;
	}
	RSCDebug.writer = writer;
    }

    public static void setDefaultDebugLevel() {
	// The level comes only from the rsc.debug.level property.
	debugLevel = RSCProperties.getInt("rsc.debug.level");
    }


	public static void setDebugLevel(int debugLevel) {
		RSCDebug.debugLevel = debugLevel;
	}


	public static int getDebugLevel() { return debugLevel; }


    /**
     * return the datestamp for the beginning of the line
     **/
    private static String dateStamp() {
	Date d = new Date();

	// Output looks like the Date's toString value followed by ": " and then the message.
	String dateStamp = d.toString() + ": ";

	return dateStamp;

    }
}
