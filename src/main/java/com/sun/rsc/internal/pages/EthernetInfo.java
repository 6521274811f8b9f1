/*
 * Holds one snapshot of an Ethernet configuration read from an SSPDeviceManager. It has two kinds
 * of values: stored settings (IP mode, address, netmask, gateway, TPE link test), which the
 * setters can edit, and active values, which are read-only. The two-argument constructor fills
 * every field by querying the device and routes each failure through RSCUtilities.handleException.
 * A caller can clone a snapshot as a baseline, edit the copy and compare the two with equals. It
 * can then call applyChanges with the baseline so that only the stored settings that differ are
 * written back.
 */
package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.ssp.SSPDeviceManager;
import com.sun.rsc.internal.ssp.SSPIPMode;
import com.sun.rsc.internal.ssp.SSPOperationNotSupportedException;
import com.sun.rsc.internal.util.RSCException;
import com.sun.rsc.internal.util.RSCUtilities;

class EthernetInfo implements Cloneable {

    /**
     * Device the settings are read from and written to; applyChanges uses it, and clone passes it
     * on to the copy.
     */
    SSPDeviceManager dm;

    /**
     * Stored settings: editable through the setters, compared by equals and written by
     * applyChanges.
     */
    private SSPIPMode ipmode;
    private String ipAddress;
    private String netmask;
    private String gateway;
    private boolean tpeLinkTest;
    /**
     * Active values as read from the device; only the two-argument constructor sets them, and no
     * method writes them back.
     */
    private SSPIPMode currentipmode;
    private String currentDHCPServer;
    private String currentIPAddress;
    private String currentNetmask;
    private String currentGateway;
    private boolean currentTpeLinkTest;

    /**
     * Leaves every field unset without contacting the device; clone uses it and then copies each
     * field itself.
     */
    public EthernetInfo(SSPDeviceManager dm) {
	this.dm = dm;
    }

    /**
     * Reads each value in its own try block, so one failed read does not stop the rest. For each
     * failure the handler's result decides the outcome: 1 stores a fallback (null, false or an
     * empty string), and 2 or more aborts construction with an RSCException carrying that value. A
     * lower result leaves the field at its Java default.
     */
    public EthernetInfo(SSPDeviceManager dm, EthernetFrame parent) throws RSCException {

	this.dm = dm;

	try {
	    ipmode = dm.getIPMode();
	} catch (Exception e1) {
	    int value = RSCUtilities.handleException(e1, parent);
	    if (value == 1) {
		ipmode = null;
	    }else if (value >= 2){
	      throw new RSCException(e1.toString(), value);
	    }
	}

	try {
	    tpeLinkTest = dm.isTpeLinkTestActive();
	} catch (Exception e1) {
	    int value = RSCUtilities.handleException(e1, parent);
	    if (value == 1) {
		tpeLinkTest = false;
	    }else if (value >= 2){
	      throw new RSCException(e1.toString(), value);
	    }
	}

	try {
	    ipAddress = dm.getIPAddress();
	} catch (Exception e1) {
	    int value = RSCUtilities.handleException(e1, parent);
	    if (value == 1) {
		ipAddress = "";
	    }else if (value >= 2){
	      throw new RSCException(e1.toString(), value);
	    }
	}

	try {
	    netmask = dm.getIPNetmask();
	} catch (Exception e1) {
	    int value = RSCUtilities.handleException(e1, parent);
	    if (value == 1) {
		netmask = "";
	    }else if (value >= 2){
	      throw new RSCException(e1.toString(), value);
	    }
	}

	try {
	    gateway = dm.getGatewayAddress();
	} catch (Exception e1) {
	    int value = RSCUtilities.handleException(e1, parent);
	    if (value == 1) {
		gateway = "";
	    }else if (value >= 2){
	      throw new RSCException(e1.toString(), value);
	    }
	}

	try {
	  currentipmode = dm.getActiveIPMode();
	} catch (Exception e) {
	    int value = RSCUtilities.handleException(e, parent);
	    if (value == 1) {
		currentipmode = null;
	    }else if (value >= 2){
	      throw new RSCException(e.toString(), value);
	    }
	}

	try {
	  // Unlike the other active address reads, a handled failure with result 1 gives null here,
	  // while an unsupported operation gives an empty string, so getCurrentDHCPServer may return
	  // either.
	  currentDHCPServer = dm.getActiveDHCPServer();
	} catch (SSPOperationNotSupportedException e1) {
	  currentDHCPServer = "";
	} catch (Exception e1) {
	    int value = RSCUtilities.handleException(e1, parent);
	    if (value == 1) {
		currentDHCPServer = null;
	    }else if (value >= 2){
	      throw new RSCException(e1.toString(), value);
	    }
	}

	try {
	  currentIPAddress = dm.getActiveIPAddress();
	} catch (SSPOperationNotSupportedException e2) {
	  currentIPAddress = "";
	} catch (Exception e2) {
	    int value = RSCUtilities.handleException(e2, parent);
	    if (value == 1) {
		currentIPAddress = "";
	    }else if (value >= 2){
	      throw new RSCException(e2.toString(), value);
	    }
	}

	try {
	  currentNetmask = dm.getActiveIPNetmask();
	} catch (SSPOperationNotSupportedException e3) {
	  currentNetmask = "";
	} catch (Exception e3) {
	    int value = RSCUtilities.handleException(e3, parent);
	    if (value == 1) {
		currentNetmask = "";
	    }else if (value >= 2){
	      throw new RSCException(e3.toString(), value);
	    }
	}

	try {
	  currentTpeLinkTest = dm.isActiveTpeLinkTestActive();
	} catch (Exception e4) {
	    int value = RSCUtilities.handleException(e4, parent);
	    if (value == 1) {
		currentTpeLinkTest = false;
	    }else if (value >= 2){
	      throw new RSCException(e4.toString(), value);
	    }
	}

	try {
	  currentGateway = dm.getActiveGatewayAddress();
	} catch (SSPOperationNotSupportedException e5) {
	  currentGateway = "";
	} catch (Exception e5) {
	    int value = RSCUtilities.handleException(e5, parent);
	    if (value == 1) {
		currentGateway = "";
	    }else if (value >= 2){
	      throw new RSCException(e5.toString(), value);
	    }
	}
    }

    public void applyChanges(EthernetFrame parent) throws RSCException{
      // Passing no baseline makes applyChanges write all five stored settings unconditionally.
      applyChanges(parent, null);
    }

    /**
     * Writes the settings in a fixed order: IP mode, TPE link test, address, netmask, gateway. A
     * setting is skipped when it matches the one in old; IP mode is compared by reference and the
     * strings with equals. A handler result of 1 or more throws and leaves the later settings
     * unwritten, while a lower result moves on to the next setting. For example, if only the
     * netmask changed, setIPNetmask is the only setter called.
     */
    public void applyChanges(EthernetFrame parent, EthernetInfo old) throws RSCException{
      // IP Mode

      if (old == null || ipmode != old.ipmode) {
	try {
	  dm.setIPMode(ipmode);
	} catch (Exception e) {
	    int value = RSCUtilities.handleException(e, parent);
	    if (value >= 1) {
	      throw new RSCException(e.toString(), value);
	    }
	}
      }

      // TPE-LINK

      if (old == null || tpeLinkTest != old.tpeLinkTest){
	try {
	  // The link test value is sent only when the platform reports support for it; otherwise a
	  // changed value is not applied and no error is raised.
	  if (dm.getPlatformSupport(dm).isTpeLinkTestSupported())
	    dm.setTpeLinkTestActive(tpeLinkTest);
	} catch (Exception e) {
	    int value = RSCUtilities.handleException(e, parent);
	    if (value >= 1) {
	      throw new RSCException(e.toString(), value);
	    }
	}
      }

      // IP Address

      if (old == null || !ipAddress.equals(old.ipAddress)){
	try {
	  dm.setIPAddress(ipAddress);
	} catch (Exception e) {
	    int value = RSCUtilities.handleException(e, parent);
	    if (value >= 1){
	      throw new RSCException(e.toString(), value);
	    }
	}
      }

      // Netmask

      if (old == null || !netmask.equals(old.netmask)){
	try {
	  dm.setIPNetmask(netmask);
	} catch (Exception e) {
	    int value = RSCUtilities.handleException(e, parent);
	    if (value >= 1){
	      throw new RSCException(e.toString(), value);
	    }
	}
      }

      // Gateway

      if (old == null || !gateway.equals(old.gateway)){
	try {
	  dm.setGatewayAddress(gateway);
	} catch (Exception e) {
	    int value = RSCUtilities.handleException(e, parent);
	    if (value >= 1){
	      throw new RSCException(e.toString(), value);
	    }
	}
      }
    }

    /**
     * Copies the configured settings and the current values.
     */
    public Object clone() {
	// Using the one-argument constructor avoids querying the device again; the three stored
	// strings are copied into new String objects, and the other fields are assigned as they are.
	EthernetInfo ei = new EthernetInfo(dm);
	ei.ipmode = ipmode;
	ei.currentipmode = currentipmode;
	ei.currentTpeLinkTest = currentTpeLinkTest;
	ei.currentDHCPServer = currentDHCPServer;
	ei.tpeLinkTest = tpeLinkTest;
	ei.ipAddress = new String(ipAddress);
	ei.netmask = new String(netmask);
	ei.gateway = new String(gateway);
	ei.currentIPAddress = currentIPAddress;
	ei.currentNetmask = currentNetmask;
	ei.currentGateway = currentGateway;
	return ei;
    }

    public boolean equals(Object o) {
        // Compares only the stored settings, so two snapshots with different active values are
        // equal when their editable settings match.
        EthernetInfo n = (EthernetInfo)o;
        if(n.ipmode != this.ipmode 
	   || !n.ipAddress.equals(this.ipAddress)
  	   || !n.netmask.equals(this.netmask) 
	   || !n.gateway.equals(this.gateway)
	   || n.tpeLinkTest != this.tpeLinkTest){
            return false;
        }
        return true;
    }
    
    public SSPIPMode getIPMode() {
	return ipmode;
    }

    public void setIPMode(SSPIPMode i) {
	this.ipmode = i;
    }

    public String getIPAddress() {
	return ipAddress;
    }

    public void setIPAddress(String s) {
	this.ipAddress = s;
    }

    public String getNetmask() {
	return netmask;
    }

    public void setNetmask(String s) {
	netmask = s;
    }

    public String getDefaultGateway() {
	return gateway;
    }

    public void setDefaultGateway(String s) {
	gateway = s;
    }

    public boolean isTpeLinkTestActive() {
	return tpeLinkTest;
    }

    public void setTpeLinkTestActive(boolean b) {
	tpeLinkTest = b;
    }

    public SSPIPMode getActiveIPMode() {
	return currentipmode;
    }

    public String getCurrentDHCPServer() {
	return currentDHCPServer;
    }

    public String getCurrentIPAddress() {
	return currentIPAddress;
    }

    public String getCurrentNetmask() {
	return currentNetmask;
    }

    public String getCurrentDefaultGateway() {
	return currentGateway;
    }

    public boolean isCurrentTpeLinkTestActive() {
	return currentTpeLinkTest;
    }
}
