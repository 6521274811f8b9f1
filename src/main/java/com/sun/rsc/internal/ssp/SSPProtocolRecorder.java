/*
 * Declares a recorder for SSP protocol traffic: shared operation keywords, an on/off switch, an
 * output file, and calls that record comments, gets, date reads and writes, and table-instance
 * sets.
 */
package com.sun.rsc.internal.ssp;

import java.io.File;
import java.io.IOException;

public interface SSPProtocolRecorder {

	
	/**
	 * Interface fields are implicitly public, static and final, so every implementer sees these
	 * same keyword values.
	 */
	final static String END_OPERATION 			= "END";
	final static String GET_DATE_OPERATION 		= "GETDATE";
	final static String GET_TABLE_OPERATION 	= "GETTAB";
	final static String GET_OPERATION 			= "GET";
	final static String COMMENT_PREFIX			= "#";
	final static String SET_INSTANCE_OPERATION	= "SETINST";
	final static String SET_OPERATION			= "SET";
	final static String SET_DATE_OPERATION		= "SETDATE";
	final static String ECHO_OPERATION			= "ECHO";
	final static String SLEEP_OPERATION			= "SLEEP";
	final static String REPLAY_RATE_OPERATION	= "RATE";
	final static String TRAP_OPERATION			= "TRAP";

	boolean isRecordingActive();

	void setRecordingActive(boolean active);

	File getOutputFile();

	/**
	 * Declared to throw IOException, so a caller must handle a failure when pointing the recorder
	 * at a new file.
	 */
	void setOutputFile(File f) throws IOException;

	
	/**
	 * Record a comment at the current position in the log file.
	 * A '#' is automatically appended to the front of the message.
	 */
	void recordComment(String message);

	void recordGet(String mib_object_name);

	void recordGet(String[] mib_object_names);

	void recordGetDate(String mib_object_name);

	void recordSetDate(String mib_object_name, int year_offset);

	void recordSetInstance(String mib_object_name, int table_index,
			String ok_key_string, String del_key_string);

}
