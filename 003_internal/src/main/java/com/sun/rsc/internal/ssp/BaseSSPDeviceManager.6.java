package com.sun.rsc.internal.ssp;

import com.sun.rsc.internal.util.RSCDebug;
import com.sun.rsc.internal.util.RSCMessages;
import java.beans.PropertyChangeSupport;
import java.net.SocketException;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import sunw.admin.snmp.MibStore;
import sunw.admin.snmp.SnmpDebug;
import sunw.admin.snmp.SnmpException;
import sunw.admin.snmp.SnmpInteger32;
import sunw.admin.snmp.SnmpIpAddress;
import sunw.admin.snmp.SnmpMain;
import sunw.admin.snmp.SnmpOctet;
import sunw.admin.snmp.SnmpOid;
import sunw.admin.snmp.SnmpPeer;
import sunw.admin.snmp.SnmpRequest;
import sunw.admin.snmp.SnmpSession;
import sunw.admin.snmp.SnmpTrapAgent;
import sunw.admin.snmp.SnmpVar;
import sunw.admin.snmp.SnmpVarbindList;

public class BaseSSPDeviceManager implements SSPDeviceManager {

    static int lastState = Integer.MAX_VALUE;
    private Vector listeners = new Vector();
    private SnmpSession session = null; 
    private PropertyChangeSupport pcs;
    private SnmpPeer peer;
    private Thread agent_thread;
    private SSPProtocolLogger protocol_logger;
    private SSPProtocolRecorder protocol_recorder;
    private boolean trap_handler_established = false;
    /**
     * Shared by all instances. Gets and sets are checked against it before anything is sent.
     */
    private static Hashtable mib_table = new Hashtable();
    private static Hashtable oid_table;

    String getVariableAsString(String mibName) throws SSPOperationNotSupportedException, SSPDeviceNotRespondingException, SSPOperationNotSupportedException, SSPInvalidDataOnDeviceException
    {
        return getVariableAsString(mibName, 0);
    }

    /**
     * Returns null on any failure, so callers cannot tell which error occurred.
     */
    public Calendar getMibVariableAsCalendar(String mibName, int instance)
    {
        Calendar cal = null;
        try {
            cal = getVariableAsCalendar(mibName, instance);
        } catch (Exception e) { }
        return cal;
    }

    public String[] getMibVariables(String[] mibNames)
    {
        String[] results_array = null;
        Vector results_vector = null;

        try {
          results_vector = getVariablesAsString(mibNames);

          // Values arrive flattened row by row with one value per name. For example, 3 names and 6
          // values give 2 rows, each "a\tb\tc".
          int columns = mibNames.length;
          int num_elements = results_vector.size();
          int rows  = num_elements / columns;
          results_array = new String[rows];
        
          // Since this will be used as a table data model, 
          // ensure we have valid strings for each cell.
          for (int i = 0; i < rows; i++) {
              results_array[i] = "";
          }
          
          String value = null;
          int j = 0;
          for (int r = 1; r <= num_elements; r++) {
              value = (String)results_vector.elementAt(r - 1);
              results_array[j] = results_array[j] + value;
              if (r % columns == 0) {
                  j++;
              } else {
                  results_array[j] = results_array[j] + "\t";
              }
          }
        } catch (SSPOperationNotSupportedException e) {
            // Only these three exceptions become a one-element array holding the message; any
            // other exception reaches the caller.
            results_array = new String[1];
            results_array[0] = e.getMessage();
        } catch (SSPDeviceNotRespondingException e) {
            results_array = new String[1];
            results_array[0] = e.getMessage();
        } catch (SSPInvalidDataOnDeviceException e) {
            results_array = new String[1];
            results_array[0] = e.getMessage();
        }

        return results_array;
    }

    /**
     * Returns null on success, or the exception message on failure, including a bad integer
     * string.
     */
    public String setMibVariable(String mibName, int instance, String type,
    	String value)
    {
	String errors = null;

	try {
	    setVariableWithString(mibName, instance, type, value);
	} catch (Exception e) {
	    errors = e.getMessage();
	}

	return errors;
    }

    public String setMibVariableWithCalendar(String mibName, int instance,
    	String type, Calendar cal)
    {
	String errors = null;

	try {
	    setVariableWithCalendar(mibName, instance, type, cal);
	} catch (Exception e) {
	    errors = e.getMessage();
	}

	return errors;
    }

    /**
     * Close the device.
     */
    public void closeDevice() {
	// Does nothing if no session was created.
	if (session != null) {
	    session.destroySession();
	}
    }

    /**
     * Synchronize the time on the Service Processor with the time on the host.
     *
     * @exception SSPSessionInactiveException if a communications session 
     * has not been established with the SSP.
     * @exception SSPOperationNotSupportedException if this ssp does not support
     * this operation.
     * @exception SSPDeviceNotRespondingException if the ssp agent does not respond.
     * @exception SSPOperationNotPermittedException if the user session does not have 
     * sufficient privilege to execute this method.
     */
    public void clockSyncHost()
        throws SSPSessionInactiveException,
        SSPOperationNotSupportedException,
        SSPDeviceNotRespondingException,
        SSPOperationNotPermittedException {

	    protocol_logger.logApiEvent("clockSyncHost");

	    String value = "1";
	    String type  = "I";

	    // Writes integer 1 to instance 0.
	    setVariableWithString("syncRSCclockwithhost", type, value);
    }

    void handleTrap(int trap_id, SnmpVarbindList vbs) {
	final int FULL_TRAP_EVENT_LOG = 1;
	final int PARTIAL_TRAP_EVENT_LOG = 2;

	SSPEventLogEntry event_log_data = null;

	String timestamp = null;
	int id = -1;
	String message = "";
	String moid = null;

	// Handle traps related to the event log specially.
	// Depending on which trap we got, we may or may not get
	// all the event log data.  Either way, we want to be
	// able to notify listeners whether we get any data
	// about the event itself or not.
	switch (trap_id) {
	// Traps 1 and 2 carry event log varbinds. Fields missing from the trap keep their defaults:
	// timestamp null, id -1, message "". An id that cannot be read as an integer becomes 0.
	case FULL_TRAP_EVENT_LOG:
	case PARTIAL_TRAP_EVENT_LOG:

	    for (int i = 0; i < vbs.getVariableCount(); i++) {
		    SnmpVar var = vbs.getSnmpVarAt(i);
		    String o = var.getOid().toString();
		    moid = resolveOID(o);

		    if (moid != null) {

			if (moid.equals("rscEventLogTimeStamp")) {
			    timestamp = var.getStringValue();
			} else if (moid.equals("rscEventLogID")) {
				try {
				    id = var.getIntegerValue();
				} catch (SnmpException e) {
				    id = 0;
				}
			    } else if (moid.equals("rscEventLogMessage")) {
				    message = var.getStringValue();
				       }
		    }
	    }

	    // We have the data we're gonna get.  Now construct the
	    // trap event structure.  Note that in the case of the
	    // created entry, all the fields will be valid.  In the
	    // case of the abbreviated entry, some of the fields
	    // may have default values.
	    event_log_data = new SSPEventLogEntry(timestamp, id, message);

	    // The actual time we received the trap from the ssp host	
	    Date from_service_processor = new Date();
	    notifyListeners(new SSPAlertEvent(this, 
			event_log_data, from_service_processor, trap_id));
	    break;
	default:
	    // All other traps where we got no additional data
	    notifyListeners(new SSPAlertEvent(this, trap_id));
	    break;
	}
    }

    public void notifyListeners(SSPAlertEvent event) {
	Vector listeners_clone;
	// Copy the list under the lock and notify outside it, so a listener may add or remove
	// listeners during the callback without holding this lock.
	synchronized (this) {
	    listeners_clone = (Vector) listeners.clone();
	}

	for (int i = 0; i < listeners_clone.size(); i++) {
	    SSPAlertListener l = 
		(SSPAlertListener) listeners_clone.elementAt(i);
	    l.alertGenerated(event);
	}
    }

    String resolveOID(String o) {

	boolean found = false;
	MibVariable var = null;
	String moid = null;

	Enumeration e = oid_table.elements();
	
	while ((found == false) && e.hasMoreElements()) {
		var = (MibVariable) e.nextElement();
		String var_oid_prefix = var.getObjectIdentifier();
		// This is a prefix match, and the first matching entry wins. If several prefixes match,
		// the name returned depends on hash table iteration order. Returns null when nothing
		// matches.
		if (o.startsWith(var_oid_prefix)) {
		    found = true;
		}
	}
	if (found) {
		moid = var.getVariableName();
	}

	return moid;
    }

    private String getConsoleLog(int log_type)
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException,
			SSPInvalidDataOnDeviceException
    {

	String console_log = "";
	int max_attempts = 3;
	int attempts = 0;
	Vector columns_vector = null;

	int start1 = -1;       // index of first valid row of data
	int count1 = 0;        // total rows of valid data

	int start2 = -1;
	int count2 = 0;
	  
	  //
	  // Get the table values for rows with the specified log_type.
	  // Take up to several samples to make sure the start value
	  // and count value of the table have not changed
	  // while we iterate through the table.
	  //
	  String[] oid_array = { 
	      "rscConsoleLogType", 
	      "rscConsoleLogIndex" ,
	      "rscConsoleLogOffset",
	      "rscConsoleLogBuffer"
	      };
	  // Sample the count and start, read that many rows, and compare the first row's index and the
	  // row count with them. After three attempts the last read is used even if they still
	  // disagree.
	  do {
	      attempts++;
	      String count = getVariableAsString("rscConsoleLogInfoCount",
	      	log_type);
	      String start = getVariableAsString("rscConsoleLogInfoStart",
	      	 log_type); 

	      try {
		  // A non-numeric count or start aborts the read.
		  count1 = Integer.parseInt(count);
		  start1 = Integer.parseInt(start);
	      } catch (NumberFormatException e) {
		  throw new SSPInvalidDataOnDeviceException(e.getMessage());
	      }
  
	      if (count1 > 0) {
		  columns_vector = getVariablesAsString(log_type, count1, 
			oid_array);
  
		  if (columns_vector != null) {
		      int columns = oid_array.length;
		      count2 = columns_vector.size() / columns;
		      // get the index of the first row read
		      String value = (String) columns_vector.elementAt(1);
		      try {
			  start2 = Integer.parseInt(value);
		      } catch (NumberFormatException e) {
			  start2 = -1;
		      }
		  } else {
		      start2 = -1;
		      count2 = 0;
		  }

	      } else {
		  // With no rows there is nothing to read, so the sample counts as consistent and the loop
		  // ends; columns_vector stays null and the result is "".
		  start2 = start1;
		  count2 = count1;
	      }
	      // Try this until the rows read agree with
	      // rscConsoleLogInfoStart and rscConsoleLogInfoCount.
	  } while (((start2 != start1) || (count2 != count1)) &&
							(attempts < max_attempts));


	  if (columns_vector != null) {
	      //
	      // Concatenate the buffers of the rows whose type is log_type.
	      //
	      String type = null;
	      String index = null;
	      String offset = null;
	      String buffer = null;

	      // Values are taken four at a time, one per entry in oid_array. A row whose numbers do
	      // not parse gets type -1 and is skipped.
	      for (Enumeration e = columns_vector.elements(); 
					e.hasMoreElements();) {
		  type = (String) e.nextElement();
		  index = (String) e.nextElement();
		  offset = (String) e.nextElement();
		  buffer = (String) e.nextElement();
  
		  int itype = -1;
		  int iindex = 0;
		  int ioffset = 0;
	
		  try {
		      itype = Integer.parseInt(type);
		      iindex = Integer.parseInt(index);
		      ioffset = Integer.parseInt(offset);
		  } catch (NumberFormatException exception) {
		      itype = -1;
		      iindex = 0;
		      ioffset = 0;
		  }
	
		  if (itype == log_type) {
		      console_log = console_log + buffer;
		  }
	      }
	  }

	  return console_log;
    }

    //
    // getVariableAsCalendar 
    //
    private Calendar getVariableAsCalendar(String mibName, int instance) 
        throws SSPOperationNotSupportedException,
        SSPDeviceNotRespondingException,
        SSPOperationNotSupportedException,
        SSPInvalidDataOnDeviceException {

	Calendar cal = null;

	protocol_recorder.recordGetDate(mibName);

	byte[] octets = getVariableAsOctet(mibName, instance);
    
	if (octets.length >= 8) {
	    cal = SSPUtil.byteArrayToCalendar(octets);
	} else {
	    throw new SSPInvalidDataOnDeviceException(
	      RSCMessages.getMessage("Octet too short."));
	}

	return cal;
     }

    //
    // getVariableAsOctet 
    //
    private byte[] getVariableAsOctet(String mibName, int instance)
        throws SSPOperationNotSupportedException,
        SSPDeviceNotRespondingException,
        SSPOperationNotSupportedException,
        SSPInvalidDataOnDeviceException {

        SnmpVar var = null;

	SnmpOctet octet = null;

	var = getSnmpVar(mibName, instance);
    
	try {
	    octet = var.getOctet();
	} catch (ClassCastException e) {
	    throw new SSPInvalidDataOnDeviceException(e.toString());
	}

	return octet.getOctetValue();
     }

    //
    // getVariableAsString 
    //
    private String getVariableAsString(String mibName
            , int instance) 
	throws SSPOperationNotSupportedException,
	SSPDeviceNotRespondingException,
	SSPOperationNotSupportedException,
	SSPInvalidDataOnDeviceException {

        SnmpVar var = null;

	protocol_recorder.recordGet(mibName);

	var = getSnmpVar(mibName, instance);

	return var.getStringValue();
     }

    // 
    // getSnmpVar
    // 
    private SnmpVar getSnmpVar(String mibName, int index)
        throws SSPOperationNotSupportedException,
        SSPDeviceNotRespondingException,
        SSPOperationNotSupportedException,
        SSPInvalidDataOnDeviceException {

        SnmpVar var = null;

        protocol_logger.logProtocolEvent("\tget: " + mibName + "(" + index + ")");

        // Unknown names are rejected before any request is sent.
        if (mib_table.containsKey(mibName) == false) {
            throw new 
                SSPOperationNotSupportedException(
                RSCMessages.getMessage("Variable not in mib_table."));
        }

        SnmpVarbindList vbl = new SnmpVarbindList();
        
        try {
            var = new SnmpVar(mibName);
            var.addInstance(index);
            vbl.addVariable(var);

            SnmpRequest req = session.snmpGet(peer, null, vbl);
            // true: the get operation completed.
            if (req.waitForCompletion(10000L) == false) {
                throw new SSPDeviceNotRespondingException(
                    RSCMessages.getMessage("Timed out."));
            }
            // Get completed, let's see if there was an error.
            int status = req.getErrorStatus();
	    // The response dump is built only at debug level 7 or higher.
	    if (RSCDebug.getDebugLevel() >= 7) {
		RSCDebug.debug("SNMP GET Status=" + status, 7);
		Enumeration enumeration =
		    req.getResponseVbList().getVarbindEnumeration();
		while (enumeration.hasMoreElements()) {
		    SnmpVar v = (SnmpVar) enumeration.nextElement();
		    RSCDebug.debugSupport("SNMP Variable = " + v, 7);
		    RSCDebug.debugSupport("SNMP Value = " + v.getSnmpValue(), 7);
		}
	    }
            if (status == 0) {
                // it worked!
                var = req.getResponseVbList().getSnmpVarAt(
                    req.getResponseVbList().indexOfOid(var));

                if (var.hasVbException()) {
                    throw new SSPOperationNotSupportedException(
                        var.getValueStatusLegend());
                }
            } else {
                // it didn't work.
                throw new SSPInvalidDataOnDeviceException(
                        SnmpDebug.snmpErrorToString(status));
            }
        } catch (SnmpException e) {
            throw new SSPDeviceNotRespondingException(e.toString());
        }
        return var;
    }

    //
    // getVariablesAsString 
    //
    private Vector getVariablesAsString(String[] mibNames) 
	throws SSPOperationNotSupportedException, SSPDeviceNotRespondingException,
        SSPInvalidDataOnDeviceException {

	// Give the largest int as the row count so that reading
	// stops only at the end of the table.
	return getVariablesAsString(Integer.MAX_VALUE, mibNames);
     }


    //
    // getVariablesAsString 
    //
    private Vector getVariablesAsString(String countName, String[] mibNames) 
	throws SSPOperationNotSupportedException, SSPDeviceNotRespondingException,
	SSPInvalidDataOnDeviceException {

	// Find out how many rows of the table exist
	String count = getVariableAsString(countName);

	int max_rows = 0;
	try {
	    // A row count that is not a number is reported as invalid device data rather than read as
	    // zero.
	    max_rows = Integer.parseInt(count);
	} catch (NumberFormatException e) {
	    throw new SSPInvalidDataOnDeviceException(
		RSCMessages.getMessage("Invalid data in row count variable."));
	}

	return getVariablesAsString(max_rows, mibNames);

    }

    //
    // getVariablesAsString 
    //
    private Vector getVariablesAsString(int max_rows, String[] mibNames) 
	throws SSPOperationNotSupportedException, SSPDeviceNotRespondingException,
        SSPInvalidDataOnDeviceException {

	return getVariablesAsString(0, max_rows, mibNames);
    }

    //
    // getVariablesAsString 
    //
    private Vector getVariablesAsString(int instance, int max_rows,  
	String[] mibNames) 
	throws SSPOperationNotSupportedException, SSPDeviceNotRespondingException,
        SSPInvalidDataOnDeviceException {

	SnmpVar var = null;
        boolean done = false;
	Vector results = null;
	int rows_read = 0;

	protocol_recorder.recordGet(mibNames);

	results = new Vector();

	int num_mibs = mibNames.length;
        SnmpVar[] vars = new SnmpVar[num_mibs];
	SnmpOid[] oids = new SnmpOid[num_mibs];
        SnmpVarbindList vbl;

	for (int i = 0; i < num_mibs; i++) {
	    protocol_logger.logProtocolEvent("\tget: " + mibNames[i] + 
		"(*)" + "test");
	    if (mib_table.containsKey(mibNames[i]) == false) {
		throw new 
		    SSPOperationNotSupportedException(
		    RSCMessages.getMessage("Variable not in mib_table."));
	    }
	}

        vbl = new SnmpVarbindList();
	
	try {
	    for (int i = 0; i < vars.length; i++) {
		vars[i] = new SnmpVar(mibNames[i]);
		// Instance 0 starts the walk at the column OID itself. A positive instance is appended, so
		// the walk begins after that instance in each column; getConsoleLog passes the log type
		// here.
		if (instance > 0) {
		    vars[i].addInstance(instance);
		}
		oids[i] = vars[i].getOid();
		vbl.addVariable(vars[i]);
	    }
    
	    // Each pass is an SNMP GetNext over all columns at once, so one response holds one table
	    // row and results is filled row by row: with columns A and B it reads A1, B1, A2, B2 and
	    // so on. A max_rows of zero or less never equals the incremented count, so the walk runs
	    // to the end of the table.
	    while (!done) {
		SnmpRequest req = session.snmpGetNext(peer, null, vbl);
		// true: the getNext operation completed.
		if (req.waitForCompletion(10000L) == false) {
		    throw new SSPDeviceNotRespondingException(
			RSCMessages.getMessage("Timed out."));
		}
		// GetNext completed, see if there was an error.
		int status = req.getErrorStatus();
		if (status == 0) {
		    // it worked!
		    SnmpVarbindList the_vbl = req.getResponseVbList();
		    int count = the_vbl.getVariableCount();
		    for (int i = 0; i < count; i++) {
			var = the_vbl.getSnmpVarAt(i);
			// our first check is to verify that we are still 
			// operating on the table we think we are. 
			// If the returned oid is not subset of
			// the initial oid, then we are no longer
			// operating on the table we think we are.
			if (!var.getOid().isASubset(oids[i])) {
			    done = true;
			    break;
			}
			// Check for exceptions
			if (var.hasVbException()) {
			    // Incomplete trailing rows.
			    done = true;
			    break;
			} else {
			    results.addElement(var.getStringValue());
			}
		    }
		    // if we have read as many rows as we expect, stop
		    if (++rows_read == max_rows) {
			done = true;
		    } else {
			// The next GetNext starts from the OIDs just returned, without their values, so the
			// walk moves forward one row per request.
			vbl = the_vbl.cloneWithoutValue();
	    	    }
		} else {
		    throw new 
			    SSPInvalidDataOnDeviceException(
			    SnmpDebug.snmpErrorToString(status));
		}
	    }
	} catch (SnmpException e) {
	    throw new SSPDeviceNotRespondingException(e.toString());
	}
	
        return results;
    }

    //
    // setUserParameters
    //
    private void setUserParameters(int index, String password, 
	SSPPermissions perm)
	throws SSPOperationNotSupportedException,
	SSPOperationNotPermittedException,
	SSPDeviceNotRespondingException 
    {
	final String ALLOWED_TO_VIEW = "1";
	final String NOT_ALLOWED_TO_VIEW = "2";
	String console_priv = NOT_ALLOWED_TO_VIEW;
	String configuration_priv = NOT_ALLOWED_TO_VIEW;
	String button_priv = NOT_ALLOWED_TO_VIEW;
	String attributes_priv = NOT_ALLOWED_TO_VIEW;

	// A null password leaves the password unchanged. A null perm leaves all four privileges
	// unchanged; otherwise all four are written, with "2" for each permission not granted.
	if (password != null) {
	    setVariableWithString("rscUserPassword", index, "S", password);
	}
	
	if (perm != null) {
	    // Map the new permissions to the SNMP values representing these
	    if (perm.getConsolePermission()) {
		console_priv = ALLOWED_TO_VIEW;
	    }
	    // User admin maps to the attribute privilege, environmental admin to config, and
	    // reset/power to button.
	    if (perm.getUserAdminPermission()) {
		attributes_priv = ALLOWED_TO_VIEW;
	    }
	    if (perm.getEnvironmentalAdminPermission()) {
		configuration_priv = ALLOWED_TO_VIEW;
	    }
	    if (perm.getResetPowerPermission()) {
		button_priv = ALLOWED_TO_VIEW;
	    }
	    // The sets are sent one by one with no rollback. If one fails, the password and the
	    // privileges already written stay changed on the device.
	    setVariableWithString("rscUserConsolePriviledge", index, "I",
		console_priv);
	    setVariableWithString("rscUserConfigPriviledge", index,"I",
		configuration_priv);
	    setVariableWithString("rscUserButtonPriviledge", index, "I",
		button_priv);
	    setVariableWithString("rscUserAttrPriviledge", index, "I",
		attributes_priv);
	}
    }

    private void setVariableWithCalendar(String mibName, int index,
	String type, Calendar cal)
        throws SSPOperationNotSupportedException,
        SSPOperationNotPermittedException,
        SSPDeviceNotRespondingException {


 	protocol_recorder.recordSetDate(mibName, index);
      
        int year = cal.get(Calendar.YEAR);

        // Calendar months are zero-based and the device's are one-based, so January (0) is sent as
        // 1.
        int month = cal.get(Calendar.MONTH) + 1;

        int day_of_month = cal.get(Calendar.DAY_OF_MONTH);

        int hour_of_day = cal.get(Calendar.HOUR_OF_DAY);

        int minute = cal.get(Calendar.MINUTE);

        int second = cal.get(Calendar.SECOND);

	// The layout is 8 bytes: bytes 0 and 1 are left to SSPUtil.fillInYear, then month, day, hour,
	// minute, second and deci-seconds. getVariableAsCalendar rejects anything shorter than 8
	// bytes.
	byte[] octets = new byte[8];
	SSPUtil.fillInYear(year, octets);
	octets[2] = (byte) month;
	octets[3] = (byte) day_of_month;
	octets[4] = (byte) hour_of_day;
	octets[5] = (byte) minute;
	octets[6] = (byte) second;

	// This field is deci-seconds, which are not tracked
	// in our calendar object.
	octets[7] = (byte) 0;

	setVariableWithOctet(mibName, index, type, octets); 

    }

    private void setVariableWithOctet(String mibName, int index,
	String type, byte[] octets)
        throws SSPOperationNotSupportedException,
        SSPOperationNotPermittedException,
        SSPDeviceNotRespondingException {

	SnmpVar var;

	try {
	    var = new SnmpVar(mibName);
	    var.setOctetValue(new SnmpOctet(octets));
	    var.addInstance(index);

	    setSnmpVar(mibName, index, type, var);
	} catch (SnmpException e) {
	    throw new SSPDeviceNotRespondingException(e.toString());
	}

    }

    //
    // setVariableWithString 
    //
    private void setVariableWithString(String mibName, String type, 
				       String value)
	throws SSPOperationNotSupportedException,
	SSPOperationNotPermittedException,
	SSPDeviceNotRespondingException {

	setVariableWithString(mibName, 0, type, value);
    }

    //
    // setVariableWithString 
    //
    private void setVariableWithString(String mibName, int index,
				       String type, String value)
	throws SSPOperationNotSupportedException,
	SSPOperationNotPermittedException,
	SSPDeviceNotRespondingException {

	// The set is recorded before the type check, so rejected sets are recorded too.
	protocol_recorder.recordSetInstance(mibName, index, type, value);

	try {
	    SnmpVar var = new SnmpVar(mibName);
	    if (type.equalsIgnoreCase("S")) {
		var.setOctetValue(new SnmpOctet(value));
	    } else if (type.equalsIgnoreCase("I")) {
		// A non-numeric value throws NumberFormatException, which is not converted to an SSP
		// exception.
		var.setIntegerValue(new SnmpInteger32(Long.parseLong(value)));
	    } else if (type.equalsIgnoreCase("IP")) {
		var.setIpAddressValue(new SnmpIpAddress(value));
	    } else {
		/* unknown type, assume string. */
		var.setOctetValue(new SnmpOctet(value));
	    }

	    var.addInstance(index);

	    setSnmpVar(mibName, index, type, var);
	} catch (SnmpException e) {
	    throw new SSPDeviceNotRespondingException(e.toString());
	}

    }


    //
    // setSnmpVar()
    //
    private void setSnmpVar(String mibName, int index, String type, 
	SnmpVar var)
	throws SSPOperationNotSupportedException,
	SSPOperationNotPermittedException,
	SSPDeviceNotRespondingException {

	protocol_logger.logProtocolEvent("\tset: " + mibName + "(" + index + ")");

	MibVariable mib = (MibVariable) mib_table.get(mibName);

	if (mib == null) {
	    throw new SSPOperationNotSupportedException(
		    RSCMessages.getMessage("Variable not in mib_table."));
	}

	// The requested type must match the MIB entry's type, ignoring case. A value built under the
	// fallback string branch is still rejected here unless the entry is of that type.
	if (type.equalsIgnoreCase(mib.getDataType()) == false) {
	    throw new SSPOperationNotSupportedException(
		RSCMessages.getMessage("Invalid data type."));
	}

	SnmpVarbindList vbl;

	vbl = new SnmpVarbindList();

	try {
	    vbl.addVariable(var);

	    // observer used for getting resultant state of an SNMP set (async)
	    BaseSetRequestObserver setObserver = new BaseSetRequestObserver(var);

	    session.snmpSet(peer, setObserver, vbl);

	    // The set is asynchronous, so poll the observer once a second until it reports ready.
	    // Interrupts are ignored and the wait continues.
	    while (!(setObserver.isReady()))  {
		try {
		    // Wait for the snmpSet() to finish
		    Thread.sleep(1000);
		} catch (InterruptedException e) {
		}
	    }

	    // A timeout is checked before the error status, because a timed-out request has no status
	    // from the device.
	    if (setObserver.isTimedOut()) {
		throw new SSPDeviceNotRespondingException(
		    RSCMessages.getMessage("Timed out."));
	    }

	    // the set operation completed; check for errors.
	    if (setObserver.isInError()) {
	 	// set operation failed. 
	 	if (setObserver.getErrorStatus() == 4) {
	       	    throw new SSPOperationNotPermittedException(
			setObserver.getErrorMessage());
	 	} else {
	       	    throw new SSPDeviceNotRespondingException(
			setObserver.getErrorMessage());
	 	}
	    }
	} catch (SnmpException e) {
	    throw new SSPDeviceNotRespondingException(e.toString());
	}
    }

    private void establishTrapHandler(int trap_agent_port)
	throws SSPOperationNotPermittedException
    {
	try {
	    SnmpTrapAgent trapAgent = new SnmpTrapAgent(trap_agent_port);
	    agent_thread = new Thread(trapAgent);
	    agent_thread.start();
	    SnmpMain.setSnmpTrapAgent(trapAgent);
	    // Socket and SNMP failures here are both reported as SSPOperationNotPermittedException.
	    trapAgent.addTrapReceiver("BaseSSPDeviceManager", new BaseTrapHandler(this));
	} catch (SocketException e) {
	    throw new SSPOperationNotPermittedException(e.toString());
	} catch (SnmpException e) {
	    throw new SSPOperationNotPermittedException(e.toString());
	}

    }

    private void loadMib()
    {
	int rows = 0;

	// The first pass sizes the array and the second fills it, so mib_table must not change between
	// the two passes. Each row holds name, OID and data type.
	Enumeration e = mib_table.elements();
	while (e.hasMoreElements()) {
	    MibVariable mib = (MibVariable) e.nextElement();
	    rows++;
	}

	String table[][] = new String[rows][3];
	int index = 0;

	e = mib_table.elements();
	while (e.hasMoreElements()) {
	    MibVariable mib = (MibVariable) e.nextElement();
	    table[index][0] = mib.getVariableName();
	    table[index][1] = mib.getObjectIdentifier();
	    table[index][2] = mib.getDataType();
	    index++;
	}

	MibStore.loadMib(table);
    }
}
