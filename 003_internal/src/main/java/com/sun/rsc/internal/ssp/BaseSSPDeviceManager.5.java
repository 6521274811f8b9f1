package com.sun.rsc.internal.ssp;
import com.sun.rsc.internal.util.RSCMessages;
import java.beans.PropertyChangeSupport;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Vector;
import sunw.admin.snmp.SnmpException;
import sunw.admin.snmp.SnmpMain;
import sunw.admin.snmp.SnmpParameters;
import sunw.admin.snmp.SnmpPeer;
import sunw.admin.snmp.SnmpSession;

/** Base functionality for SSPDeviceManager.
 */
public class BaseSSPDeviceManager implements SSPDeviceManager {

	/** Reference to the platform support instance.
	 */	
	public BasePlatformSupport bpSupport;

	/** Retrieve the cpu statistics for the RSC device managed by this object.
	 *
	 * @return An array of SSPCpu objects representing the system's CPUs.
	 * @exception SSPSessionInactiveException if the session is inactive
	 * @exception SSPOperationNotSupportedException if the protocol does not implement more than one cpu.
	 * @exception SSPDeviceNotRespondingException if the device does not respond
	 *		either because it is offline or the network is down.
	 * @exception SSPInvalidDataOnDeviceException If the RSC software returned an invalid value.
	 */
	public SSPCpu[] getCpus() throws 
		SSPSessionInactiveException,
		SSPOperationNotSupportedException,
		SSPDeviceNotRespondingException,
		SSPInvalidDataOnDeviceException {
	
		SSPCpu[] cpu_list = null;
	
		Vector requested_variables = new Vector();
	
		protocol_logger.logApiEvent("getCpus");
	
		requested_variables.add("rscCpuIndex");
		requested_variables.add("rscCpuPresent");
		requested_variables.add("rscCpuOkay");
	
		if(getPlatformSupport(this).isCpuDieTempSupported())
			requested_variables.add("rscCpuDieTemp");
	
		if(getPlatformSupport(this).isCpuDieLowWarnSupported())
			requested_variables.add("rscCpuDieLowWarn");
	
		if(getPlatformSupport(this).isCpuDieLowShutdownSupported())
			requested_variables.add("rscCpuDieLowShutdown");
	
		if(getPlatformSupport(this).isCpuDieHighWarnSupported())
			requested_variables.add("rscCpuDieHighWarn");
		
		if(getPlatformSupport(this).isCpuDieHighShutdownSupported())
			requested_variables.add("rscCpuDieHighShutdown");
	
		String[] searchable_items = new String[requested_variables.size()];
	
		for (int idx=0;idx<requested_variables.size();idx++) {
	
			searchable_items[idx] = (String)requested_variables.elementAt(idx);
	
		}
	
	
		Vector found_items = getVariablesAsString("rscCpuCount", searchable_items);
	
		if (found_items != null) {
	
			cpu_list = new SSPCpu[found_items.size()/searchable_items.length];
	
			Enumeration items = found_items.elements();
	
			while (items.hasMoreElements()) {
	
				int    index = -1;
	
				String sub_index = ((String)items.nextElement());
	
				try {
					index = (int)java.lang.Integer.parseInt(sub_index);
				} catch (NumberFormatException e) {
					throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid index for cpu."));
				}
	
				boolean present  = ((String)items.nextElement()).equals("1");
				boolean okay     = ((String)items.nextElement()).equals("1");
	
				String die_temperature = null;
	
				if(getPlatformSupport(this).isCpuDieTempSupported())
					die_temperature = ((String)items.nextElement());
				else
					die_temperature = java.lang.Integer.toString(java.lang.Integer.MAX_VALUE);
	
				String die_temperature_low_warn = null;
				if(getPlatformSupport(this).isCpuDieLowWarnSupported())
					die_temperature_low_warn = ((String)items.nextElement());
				else    
					die_temperature_low_warn = java.lang.Integer.toString(java.lang.Integer.MAX_VALUE);
	
				String die_temperature_low_shutdown = null;
				if(getPlatformSupport(this).isCpuDieLowShutdownSupported())
					die_temperature_low_shutdown = ((String)items.nextElement());
				else    
					die_temperature_low_shutdown = java.lang.Integer.toString(java.lang.Integer.MAX_VALUE);
	
				String die_temperature_high_warn = null;
				if(getPlatformSupport(this).isCpuDieHighWarnSupported())
					die_temperature_high_warn = ((String)items.nextElement());
				else
					die_temperature_high_warn = java.lang.Integer.toString(java.lang.Integer.MAX_VALUE);
	
				String die_temperature_high_shutdown = null;
				if(getPlatformSupport(this).isCpuDieHighShutdownSupported())
					die_temperature_high_shutdown = ((String)items.nextElement());
				else
					die_temperature_high_shutdown = java.lang.Integer.toString(java.lang.Integer.MAX_VALUE);
	
				try {
					cpu_list[index] = new SSPCpu(present,
							okay,
		  					(int)java.lang.Integer.parseInt(die_temperature),
							(int)java.lang.Integer.parseInt(die_temperature_low_warn),
							(int)java.lang.Integer.parseInt(die_temperature_low_shutdown),
							(int)java.lang.Integer.parseInt(die_temperature_high_warn),
							(int)java.lang.Integer.parseInt(die_temperature_high_shutdown));
				} catch (NumberFormatException e) {
					throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid cpu data."));
				}
	 
			}
	
		}
	
		return(cpu_list);
	
	}

	/** Retrieve the PCI (Peripheral Component Interconnect) statistics for the RSC
	*  device managed by this object: whether each PCI device is present and okay.
	*
	* @return An array of PCI device statistics.
	* @exception SSPSessionInactiveException if the session is closed.
	* @exception SSPOperationNotSupportedException if the protocol failed to perform
	*          the requested operation.
	* @exception SSPDeviceNotRespondingException if the device does not respond.
	* @exception SSPInvalidDataOnDeviceException: the data read from the device is not valid.
	 */

	public SSPPci[] getPcis() throws 
		SSPSessionInactiveException,
		SSPOperationNotSupportedException,
		SSPDeviceNotRespondingException,
		SSPInvalidDataOnDeviceException {

		String[] requested_variables      = new String[3];
		Vector   requested_variables_list = null;

		SSPPci[] pci_list = null;

		protocol_logger.logApiEvent("getPcis");

		requested_variables[0] = "rscPciIndex";
		requested_variables[1] = "rscPciPresent";
		requested_variables[2] = "rscPciOkay";

		requested_variables_list = getVariablesAsString("rscPciCount", requested_variables);
	
		if (requested_variables_list != null) {

			pci_list = new SSPPci[requested_variables_list.size()/requested_variables.length];
	
			Enumeration items = requested_variables_list.elements();
	
			while (items.hasMoreElements()) {
	
				int index = -1;
	
				String sub_index     = ((String)items.nextElement());
				boolean present      = false;
				boolean okay         = false;
	
				try {
					index = (int)java.lang.Integer.parseInt(sub_index);
				} catch (NumberFormatException e) {
					throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid index for pci."));
				}
	
				present      = ((String)items.nextElement()).equals("1");
				okay         = ((String)items.nextElement()).equals("1");
	
				try {
					pci_list[index]= new SSPPci(present,okay);
				} catch (NumberFormatException e) {
					throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("Invalid pci data."));
				}
			}
		}
	
		return(pci_list);

	}

	/** Retrieve the console boot log.
	*/

	public String getConsoleBootLog() throws
			SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException,
			SSPInvalidDataOnDeviceException {

		String ret = null;

		protocol_logger.logApiEvent("getConsoleBootLog");
		ret = getConsoleLog(3);

		return(ret);

	}

	/** Get the original console boot log.
	*/

	public String getOriginalConsoleBootLog() throws 
			SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException,
			SSPInvalidDataOnDeviceException {

		String ret = null;

		protocol_logger.logApiEvent("getOriginalConsoleBootLog");
		ret = getConsoleLog(1);
 
		return(ret);

	}

	/** Get the console run log.
	*/

	public String getConsoleRunLog() throws 
			SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException,
			SSPInvalidDataOnDeviceException {

		String ret = null;

		protocol_logger.logApiEvent("getConsoleRunLog");
		ret = getConsoleLog(4);

		return(ret);

	}

	/** Get the original console run log.
	*/

	public String getOriginalConsoleRunLog() throws
			SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException,
			SSPInvalidDataOnDeviceException {

		String ret = null;

		protocol_logger.logApiEvent("getOriginalConsoleRunLog");
		ret = getConsoleLog(2);

		return(ret);

	}

	/**  Retrieve the RSC's Device event log.
	*
	* @return An array of SSPEventLogEntry objects representing the current
	*	event log.
	* @exception SSPSessionInactiveException if the session is closed.
	* @exception SSPOperationNotSupportedException if the protocol failed to perform
	*          the requested operation.
	* @exception SSPDeviceNotRespondingException if the device does not respond.
	* @exception SSPInvalidDataOnDeviceException: the data read from the device is not valid.
	 */
	public SSPEventLogEntry[] getEventLog() throws 
		SSPSessionInactiveException,
		SSPOperationNotSupportedException,
		SSPDeviceNotRespondingException,
		SSPInvalidDataOnDeviceException {
	
		String[] eventlog_items  = null;
		Vector   end_event_log   = null;
		int      end_event_total = 0;
		int      start_event_num = -1;
		int      end_event_num   = 0;
		Vector   ordered_log     = null;
		boolean  done            = false;
	
		protocol_logger.logApiEvent("getEventLog");
	
		eventlog_items = new String[4];
	
		eventlog_items[0] = "rscEventLogIndex";
		eventlog_items[1] = "rscEventLogTimeStamp";
		eventlog_items[2] = "rscEventLogID";
		eventlog_items[3] = "rscEventLogMessage";
	
		// Read the log up to three times until the start event number
		// matches the first index that was returned.
	
		int try_counter = 0;
	
		while ((! done) && (try_counter < 3)) {
	
			try_counter++;
	
			end_event_log = getVariablesAsString("rscEventLogCount",eventlog_items);
	
			String temp_start_event_num = getVariableAsString("rscEventLogStart");

			if (end_event_log != null) {
	
				String temp_end_event_num = (String)end_event_log.elementAt(0);
	
				try {
					start_event_num = (int)java.lang.Integer.parseInt(temp_start_event_num);
					end_event_num   = (int)java.lang.Integer.parseInt(temp_end_event_num);
				} catch (NumberFormatException e) {
					throw new SSPInvalidDataOnDeviceException(e.getMessage());
				}
			} else {
	
				start_event_num = -1;
	
			}
	
			if (start_event_num!=(end_event_num)) {
	
				done = false;
	
			} else {
	
				done = true;
	
			}
		}
	
		if (end_event_log != null) {
	
			// events are inclusive of start to end
	
			end_event_total = end_event_log.size()/eventlog_items.length;
	
			boolean okay_to_add = false;
	
			int return_event_end   = end_event_total - 1;
			int return_event_start = 0;
	
			if ((Integer.MAX_VALUE - end_event_total)+1 < start_event_num) {
	
				return_event_end = Integer.MAX_VALUE;
				okay_to_add = true;
	
			} else {
	
				return_event_end = (start_event_num + end_event_total) - 1;
	
			}
	
			ordered_log   = new Vector(end_event_total);
	
			Enumeration items = end_event_log.elements();
	
			int j         = 0;
			int start_pos = 0;
	
			while (items.hasMoreElements()) {
	
				String sub_event_num    = ((String)items.nextElement());
				int sub_event_num_int   = -1;
				SSPEventLogEntry s_entry    = null;
				String time_stamp       = null;
				String id               = null;
				int    id_int           = 0;
				String message          = null;
	
				try {
					sub_event_num_int = (int)java.lang.Integer.parseInt(sub_event_num);
				} catch (NumberFormatException e) {
					
					sub_event_num_int = -1;
					throw new SSPInvalidDataOnDeviceException(e.getMessage());
		
				} 
	
	
				time_stamp = ((String)items.nextElement());
				id         = ((String)items.nextElement());
				message    = ((String)items.nextElement());
	
				if (((sub_event_num_int >= start_event_num) || (okay_to_add)) &&
					(sub_event_num_int <= return_event_end) &&
					(sub_event_num_int >= return_event_start)) {
	
					try {
						id_int = (int)java.lang.Integer.parseInt(id);
					} catch (NumberFormatException e) {
	
						id_int = 0;
		
					}
	
					s_entry = new SSPEventLogEntry(time_stamp,id_int,message);
	
					if (sub_event_num_int == start_event_num) {
	
						start_pos = j;
	
					}
	
					ordered_log.addElement(s_entry);
	
				}
	
				j++;

			}

			SSPEventLogEntry[] data = new SSPEventLogEntry[ordered_log.size()];
			int i = 0;
			int pointer = start_pos;
	
			/*Re-construct the event log so that the start of the log is
			  the first element and the latest event is at the end*/
			
			while(i<data.length) {
	
				data[i++] = (SSPEventLogEntry) ordered_log.elementAt(pointer);
				pointer = (pointer + 1) % data.length;
	
			}
	
			return(data);
		
		} else {
	
			throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage("No event log data available."));
	
		}
	
	}

	/** Reset all console logs.
	 *
	 * @exception SSPSessionInactiveException if the session is inactive
	 * @exception SSPOperationNotSupportedException if the protocol does not implement this function
	 * @exception SSPDeviceNotRespondingException if the device does not respond
	 * @exception SSPOperationNotPermittedException if the operating credentials
	 *			do not permit this operation
	 */
	public void resetConsoleLogs() throws 
		SSPSessionInactiveException,
		SSPOperationNotSupportedException,
		SSPDeviceNotRespondingException,
		SSPOperationNotPermittedException {
	
		protocol_logger.logApiEvent("resetConsoleLog");
	
		setVariableWithString("rscConsoleReset","I","1");
	
	}

	/** Get the maximum number of users alloted by the device managed
	 *  by this object.
	 *
	 * @exception SSPSessionInactiveException if the session is inactive
  	 * @exception SSPOperationNotSupportedException if the protocol does not implement this function
	 * @exception SSPDeviceNotRespondingException if the device does not respond
	 * @exception SSPInvalidDataOnDeviceException If the RSC software returned an invalid value.
	 */
	public int getMaxUserCount() throws 
		SSPSessionInactiveException,
		SSPOperationNotSupportedException,
		SSPDeviceNotRespondingException,
		SSPInvalidDataOnDeviceException {
	 
		int    max     = 0;
		String max_val = null;
	
		protocol_logger.logApiEvent("getMaxUserCount");
	
		max_val = getVariableAsString("rscUserCountMax");
	
		try {
			max = (int)java.lang.Integer.parseInt(max_val);
		} catch (NumberFormatException e) {
	
			throw new SSPInvalidDataOnDeviceException("Non-numeric value for MaxUserCount");
	
		}
	
		return(max);
	}

	/** Get the SSPUser details for each user.
	*
	* @return An array of SSPUser objects representing the system's users.
	* @exception SSPSessionInactiveException if the session is inactive
	* @exception SSPOperationNotSupportedException if the protocol does not implement more than one ssp user.
	* @exception SSPDeviceNotRespondingException if the device does not respond.
	* @exception SSPOperationNotPermittedException if the operating credentials
	*           do not permit this operation.
	 * @exception SSPInvalidDataOnDeviceException If the RSC software returned an invalid value.
	*/
	public SSPUser[] getUsers() throws 
		SSPSessionInactiveException,
		SSPOperationNotSupportedException,
		SSPDeviceNotRespondingException,
		SSPOperationNotPermittedException,
		SSPInvalidDataOnDeviceException {
	
		int          i	     = 0;
		Vector       cpu_list  = new Vector();
		SSPUser[]    user_list = null;
	
		protocol_logger.logApiEvent("getUsers");
	
		String cpu_items[] = new String[7];
	
		cpu_items[0] = "rscUserIndex";
		cpu_items[1] = "rscUserName";
		cpu_items[2] = "rscUserPassword";
		cpu_items[3] = "rscUserConsolePriviledge";
		cpu_items[4] = "rscUserAttrPriviledge";
		cpu_items[5] = "rscUserConfigPriviledge";
		cpu_items[6] = "rscUserButtonPriviledge";
	
		Vector cpu_list_val = getVariablesAsString(cpu_items);
	
		if (cpu_list_val != null) {
	
			int i_cpu_list_len = 0;
			i_cpu_list_len = cpu_list_val.size()/cpu_items.length;
	
			Enumeration items = cpu_list_val.elements();
	
			while (items.hasMoreElements()) {
	
				int  user_index = -1;
				String temp_ui  = ((String)items.nextElement());
	
				try {
					user_index = (int)java.lang.Integer.parseInt(temp_ui);
				} catch (NumberFormatException e) {
				
					user_index = -1;
	
				}
	
				String user_name     = ((String)items.nextElement());
				String user_password = ((String)items.nextElement());
				String console_prv   = ((String)items.nextElement());
				String attr_prv      = ((String)items.nextElement());
				String config_prv    = ((String)items.nextElement());
				String panel_prv     = ((String)items.nextElement());
	
				SSPPermissions ssp_perms = null;
	
				try {
	
					boolean console_prv_bool = (int)java.lang.Integer.parseInt(console_prv)==1;
					boolean attr_prv_bool    = (int)java.lang.Integer.parseInt(attr_prv)==1;
					boolean config_prv_bool  = (int)java.lang.Integer.parseInt(config_prv)==1;
					boolean panel_prv_bool   = (int)java.lang.Integer.parseInt(panel_prv)==1;
	
					ssp_perms = new SSPPermissions(console_prv_bool,attr_prv_bool,config_prv_bool,panel_prv_bool);
	
				} catch (NumberFormatException e) {
	
					/* fall back to SSPPermissions(1) if the values can't be parsed */
					ssp_perms = new SSPPermissions(1);
		
				}
	
				if (user_index>=0) {
	
					try {
						cpu_list.addElement(new SSPUser(user_name,user_password,ssp_perms,user_index));
						i++;
					} catch (SSPInvalidParameterException e) {
		
					}
		
				}
		
			}
		
		}
		
		user_list = new SSPUser[cpu_list.size()];
		
		for (i=0;i<cpu_list.size();i++) {
		
			user_list[i] = (SSPUser)cpu_list.elementAt(i);
		
		}
		
		return(user_list);
	
	}

	/** Adds a SSPUser object to the list of current users.
	 * The user index is automatically set to the next available index.
	 *
	 * @param new_user a SSPUser object describing the user to add.
	 * @exception SSPSessionInactiveException if the session is inactive
	 * @exception SSPOperationNotSupportedException if the protocol does not implement this function.
	 * @exception SSPDeviceNotRespondingException if the device does not respond
	 * @exception SSPInvalidDataOnDeviceException If the RSC software returned an invalid value.
	 * @exception SSPInvalidParameterException if a parameter is invalid.
	 * @exception SSPOperationNotPermittedException if the user does not have correct permissions
	 *          to perform this operation
	 */
	public void addSSPUser(SSPUser new_user) throws 
		SSPSessionInactiveException,
		SSPOperationNotSupportedException,
		SSPDeviceNotRespondingException,
		SSPInvalidParameterException,
		SSPOperationNotPermittedException,
		SSPInvalidDataOnDeviceException {
	
		/* check each valid index space to see what indices are used*/
		/* and pick the first one available*/
		boolean[]  valid_index_space = new boolean[16];
		int        new_index         = 1;
	
		for (int i=0;i<valid_index_space.length;i++) {
	
			valid_index_space[i] = false;
	
		}
	
		protocol_logger.logApiEvent("addSSPUser");
	
		String[] temp_user_list = new String[1];
	
		temp_user_list[0] = "rscUserIndex";
	
		Vector  temp_list_of_users = getVariablesAsString(temp_user_list);
	
		if (temp_list_of_users != null) {
	
			Enumeration items = temp_list_of_users.elements();
		
			while (items.hasMoreElements()) {
	
				String curr_index = ((String)items.nextElement());
	
				try {
		
					valid_index_space[java.lang.Integer.parseInt(curr_index)-1] = true;
	
				} catch (NumberFormatException e) {
	
					/*this user has an invalid index*/
	
		 		}
			}
	
		} else {
	
			throw new SSPDeviceNotRespondingException(RSCMessages.getMessage("No instances of rscUserIndex."));
		
		}
	
		while (valid_index_space[new_index-1]) {
	
			new_index++;
		}
	
		//Set the user name of the index
	
		setVariableWithString("rscUserName",new_index,"S",new_user.getUsername());
		setUserParameters(new_index,new_user.getPassword(),new_user.getPermissions());
	
	}

	/** Modify the user described in a SSPUser object.
	 * If no matching user is found by user name then an exception
	 * of SSPInvalidParameterException will be thrown. Invocation of this method
	 * will change and set the password and permissions of the SSPUser object.
	 *
	 * @param fetched_user a SSPUser object describing the user to modify.
	 * @exception SSPSessionInactiveException if the session is inactive
	 * @exception SSPOperationNotSupportedException if the protocol does not implement this function.
	 * @exception SSPDeviceNotRespondingException if the device does not respond
	 * @exception SSPInvalidDataOnDeviceException If the RSC software returned an invalid value.
	 * @exception SSPInvalidParameterException If no user with the same name is found.
	 * @exception SSPOperationNotPermittedException if the user does not have correct permissions
	 *          to perform this operation
	 */
	public void modifySSPUser(SSPUser fetched_user) throws 
		SSPSessionInactiveException,
		SSPOperationNotSupportedException,
		SSPDeviceNotRespondingException,
		SSPInvalidParameterException,
		SSPOperationNotPermittedException,
		SSPInvalidDataOnDeviceException {
	
		protocol_logger.logApiEvent("modifySSPUser");
	
		boolean   userfound = false;
		String    username = fetched_user.getUsername();
		SSPUser[] users    = getUsers();
		int       i        = 0;
	
		while ((i<users.length)&&(!userfound)) {
	
			if (users[i].getUsername().equals(username))
				userfound = true;
			else
				i++;
	
		}
	
		if (userfound) {
	
			setUserParameters(users[i].getUserIndex(),
		  			  fetched_user.getPassword(),
					  fetched_user.getPermissions());
		} else {
	
			throw new SSPInvalidParameterException(RSCMessages.getFormattedMessage("User {0} not found.",username));
		
		}
	
	}

	/** Modify the user described in a SSPUser object.
	 * If no matching user is found by user name then an exception
	 * of SSPInvalidParameterException will be thrown. Invocation of this method
	 * will change and set only the password attribute of the SSPUser object.
	 *
	 * @param fetched_user a SSPUser object describing the user to modify.
	 * @exception SSPSessionInactiveException if the session is inactive
	 * @exception SSPOperationNotSupportedException if the protocol does not implement this function.
	 * @exception SSPDeviceNotRespondingException if the device does not respond
	 * @exception SSPInvalidDataOnDeviceException If the RSC software returned an invalid value.
	 * @exception SSPInvalidParameterException If no user with the same name is found.
	 * @exception SSPOperationNotPermittedException if the user does not have correct permissions
	 *          to perform this operation
	 */
	public void modifySSPUserPassword(SSPUser fetched_user) throws 
		SSPSessionInactiveException,
		SSPOperationNotSupportedException,
		SSPDeviceNotRespondingException,
		SSPInvalidParameterException,
		SSPOperationNotPermittedException,
		SSPInvalidDataOnDeviceException {
	
		protocol_logger.logApiEvent("modifySSPUserPassword");
	
		boolean   userfound = false;
		String    username = fetched_user.getUsername();
		SSPUser[] users    = getUsers();
		int       i        = 0;
	
		while ((i<users.length)&&(!userfound)) {
	
			if (users[i].getUsername().equals(username))
				userfound = true;
			else
				i++;
	
		}
	
		if (userfound) {
	
			setUserParameters(users[i].getUserIndex(),
		  			  fetched_user.getPassword(),
					  null);
		} else {
	
			throw new SSPInvalidParameterException(RSCMessages.getFormattedMessage("User {0} not found.",username));
		
		}
	
	}

	/** Modify the user described in a SSPUser object.
	 * If no matching user is found by user name then an exception
	 * of SSPInvalidParameterException will be thrown. Invocation of this method
	 * will change and set only the permission attribute of the SSPUser object.
	 *
	 * @param fetched_user a SSPUser object describing the user to modify.
	 * @exception SSPSessionInactiveException if the session is inactive
	 * @exception SSPOperationNotSupportedException if the protocol does not implement this function.
	 * @exception SSPDeviceNotRespondingException if the device does not respond
	 * @exception SSPInvalidParameterException If no user with the same name is found.
	 * @exception SSPOperationNotPermittedException if the user does not have correct permissions
	 *          to perform this operation.
	 * @exception SSPInvalidDataOnDeviceException If the RSC software returned an invalid value.
	 */
	public void modifySSPUserPermissions(SSPUser fetched_user) throws 
		SSPSessionInactiveException,
		SSPOperationNotSupportedException,
		SSPDeviceNotRespondingException,
		SSPInvalidParameterException,
		SSPOperationNotPermittedException,
		SSPInvalidDataOnDeviceException {
	
		protocol_logger.logApiEvent("modifySSPUserPermissions");
	
		boolean   userfound = false;
		String    username = fetched_user.getUsername();
		SSPUser[] users    = getUsers();
		int       i        = 0;
	
		while ((i<users.length)&&(!userfound)) {
	
			if (users[i].getUsername().equals(username))
				userfound = true;
			else
				i++;
	
		}
	
		if (userfound) {
	
			setUserParameters(users[i].getUserIndex(),
	  				  null,
					  fetched_user.getPermissions());
		} else {

			throw new SSPInvalidParameterException(RSCMessages.getFormattedMessage("User {0} not found.",username));
		
		}
	
	}
	
	/** Removes the given user from the current list of active users.
	 * If no matching user is found by user name nothing is changed.
	 * <P>
	 * The user index on the RSC device will be set to -1.
	 *
	 * @param delete_user a SSPUser object describing the user to remove.
	 * @exception SSPSessionInactiveException if the session is inactive
	 * @exception SSPOperationNotSupportedException if the protocol does not implement this function
	 * @exception SSPDeviceNotRespondingException if the device does not respond
	 * @exception SSPInvalidDataOnDeviceException If the RSC software returned an invalid value.
	 * @exception SSPInvalidParameterException if a parameter is invalid.
	 * @exception SSPOperationNotPermittedException if the user does not have correct permissions
	 *          to perform this operation.
	 */
	public void removeSSPUser(SSPUser delete_user) throws 
		SSPSessionInactiveException,
		SSPOperationNotSupportedException,
		SSPDeviceNotRespondingException,
		SSPInvalidParameterException,
		SSPOperationNotPermittedException,
		SSPInvalidDataOnDeviceException {
	
		protocol_logger.logApiEvent("removeSSPUser");
	
		String username   = delete_user.getUsername();
		int    user_index = 0;
	
		String[] cpu_items = new String[1];
	
		cpu_items[0] = "rscUserName";
	
		Vector cpu_list_val = getVariablesAsString(cpu_items);
	
		cpu_items[0] = "rscUserIndex";
	
		Vector cpu_index_list_val = getVariablesAsString(cpu_items);
	
		/* we walk the array of users looking for an exact match
		   for name. When the name doesn't match the user index
		   is moved forward*/
	
		if ((cpu_list_val != null)&&(cpu_index_list_val !=null)) {
	
			if (cpu_list_val.size() == cpu_index_list_val.size()) {
	
	
				Enumeration enum_names = cpu_list_val.elements();
				Enumeration enum_index = cpu_index_list_val.elements();
	
				int i =0;
	
				while ((user_index == 0)&&(enum_names.hasMoreElements())) {
	
					String user_name_str = ((String)enum_names.nextElement());
					String user_index_str = ((String)enum_index.nextElement());
	
					if (user_name_str.equals(username)) {
	
						try {
							user_index = (int)java.lang.Integer.parseInt(user_index_str);
						} catch (NumberFormatException e) {
							throw new SSPInvalidDataOnDeviceException(e.getMessage());
						} 
	    
					}
	
	    			i++;
	    		}
	    
				if (user_index > 0) {
	
					setVariableWithString("rscUserIndex",user_index,"I","-1");
	
				}
	
			} else {
	
				throw new SSPInvalidDataOnDeviceException(RSCMessages.getMessage(	"Number of names does not equal number of indices."));
			
			}
		
		} else {
	
			throw new SSPDeviceNotRespondingException(RSCMessages.getMessage("No users found."));
		
		}
	
	}

	/** Verifies the user password of the current user. This search query simply
	* returns false if the password does not match.
	*
	* @param user_password Password of the current user.
	* @exception SSPSessionInactiveException if the session is inactive
	* @exception SSPOperationNotSupportedException if the protocol does not implement this function
	* @exception SSPOperationNotPermittedException if the user does not have correct permissions
	*/
	public boolean verifyCurrentUserPassword(String user_password) throws 
		SSPSessionInactiveException,
		SSPOperationNotSupportedException,
		SSPOperationNotPermittedException {
	
		boolean matchpassword = true;
	
		protocol_logger.logApiEvent("verifyCurrentUserPassword");
	
		try {

			/* only the first 8 characters are checked */
			if(user_password.length()>8)
				user_password = user_password.substring(0,8);

			setVariableWithString("rscUserCurrentPasswordCheck","S",user_password);

		} catch (SSPDeviceNotRespondingException e) {
	
			matchpassword = false;
		
		}
	
		return(matchpassword);

	}

	/** Get the variable given its mib name. This is useful when you know the
    * mib name implicitly or are looking for something that is not part of the
    * MIB code.
    *
    * @param variable_name requested item
    * @return String containing the result
	* @exception SSPOperationNotSupportedException if the protocol does not implement
    *			this function
    * @exception SSPDeviceNotRespondingException if the device does not respond
    * @exception SSPOperationNotPermittedException if the current credentials do
    *			not authorize fetching this variable
	* @exception SSPInvalidDataOnDeviceException If the returned data was not valid.
    */
	public String getVariableByName(String variable_name) throws 
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException,
			SSPOperationNotPermittedException,
			SSPInvalidDataOnDeviceException {
		return(getVariableByName(variable_name,0));
	}
	
   /** The same as getVariableByName except that it returns the instance requested in
    * the parameter "instance"
    */

	public String getVariableByName(String variable_name, int instance) throws	
			SSPOperationNotSupportedException,
			SSPDeviceNotRespondingException,
			SSPOperationNotPermittedException,
			SSPInvalidDataOnDeviceException {

		String[] requested_variable = null;
		Vector vector_return = null;

		requested_variable = new String[1];
		requested_variable[0] = variable_name;
		vector_return = getVariablesAsString(requested_variable);

		return((String)vector_return.elementAt(instance));

	}

	/** Add a new SSPAlertListener.
	 *
	 * @param listener SSPAlertListener object to add to the notification list for user alerts.
	 */
	public void addSSPAlertListener(SSPAlertListener listener) throws
		SSPOperationNotPermittedException {
	
		if(trap_handler_established) {
	
			listeners.addElement(listener);
	
		} else {
	
			throw new SSPOperationNotPermittedException(RSCMessages.getMessage("Trap handler was not established."));
	
		}
	
	}

   /** Removes a SSPAlertListener.
    *
    * @param listener SSPAlertListener object to remove from the notification list.
    */
	public void removeSSPAlertListener(SSPAlertListener listener) {
	
		listeners.removeElement(listener);
	
	}
	
	/** Returns the object that logs the communication between the client
	 * library calls and the network handlers.
	 *
	 * @return The SSPProtocolLogger instance.
	 */
	public SSPProtocolLogger getProtocolLogger() {
	
		return(protocol_logger);
	
	}
	
	/** Returns the object that records the communication between both the
	 * client library calls and the network handlers, and the client library
	 * and the RSC device.
	 *
	 * @return Instance of SSPProtocolRecorder.
	 */
	public SSPProtocolRecorder getProtocolRecorder() {
	
		return(protocol_recorder);
	
	}
	
	/** Creates a SSPDeviceManager to talk to a given RSC device using
	 * default SNMP UDP port 161 (SNMP response traffic) and default
	 * port 162 (SNMP trap traffic). Default port choices can be
	 * overriden by using the appropriate constructor.
	 *
	 * @param hostname IP address or host name of device.
	 *
	 * @exception SSPSessionInactiveException if the session is inactive
	 * @exception SSPOperationNotSupportedException if the protocol failed to perform
	 *          the requested operation
	 * @exception SSPServerNotSupportedException if device returned a value the httpRSC was not expecting.
	 * @exception SSPDeviceNotRespondingException if there is a problem communicating
	 *          with the RSC device
	 * @exception SSPInvalidDataOnDeviceException if a SNMP mib readable returns unexpected data
	 */
	public BaseSSPDeviceManager(String hostname)
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPServerNotSupportedException,
			SSPDeviceNotRespondingException,
			SSPInvalidDataOnDeviceException {

		this(hostname, 161, 162);

	}
	
	/** Creates a SSPDeviceManager to talk to a given RSC device using
	 * the supplied SNMP UDP ports to handle SNMP response traffic and SNMP trap traffic.
	 */
	public BaseSSPDeviceManager(String hostname, int snmp_port, int trap_port)
			throws SSPSessionInactiveException,
			SSPOperationNotSupportedException,
			SSPServerNotSupportedException,
			SSPDeviceNotRespondingException,
			SSPInvalidDataOnDeviceException {
	
		protocol_logger = new GenericSSPProtocolLogger();
		protocol_recorder = new GenericSSPProtocolRecorder();
	
		try {
	
			SnmpMain.initializeSNMP();
			session = new SnmpSession("RSC Session on " + hostname);
			peer = new SnmpPeer(hostname, snmp_port);
			SnmpParameters parms = new SnmpParameters("public", "private");
			peer.setSnmpParam(parms);
			session.setDefaultPeer(peer);
	
			loadMib();
	
			try {
				
				establishTrapHandler(trap_port);
				trap_handler_established = true;

			} catch (SSPOperationNotPermittedException e) {
				
				trap_handler_established = false;

			}

		} catch (SnmpException e) {

			throw new SSPDeviceNotRespondingException(e.toString());
		
		} catch (UnknownHostException e) {

			throw new SSPDeviceNotRespondingException(e.toString());
		
		}
	
		pcs = new PropertyChangeSupport(this);
		bpSupport = new com.sun.rsc.internal.ssp.BasePlatformSupport(this);
	
	}

	private SSPProtocolLogger protocol_logger;
	private SSPProtocolRecorder protocol_recorder;
	private SnmpSession session;
	private SnmpPeer peer;
	private boolean   trap_handler_established = false;
	private Vector listeners = new Vector();
	private PropertyChangeSupport pcs;

	public String getMibVariable(String variable_name) {

		String value;

		try {
			value = getVariableAsString(variable_name);
		
		} catch (Exception e) {

			value = e.getMessage();

		}

		return(value);

	}
	
}
