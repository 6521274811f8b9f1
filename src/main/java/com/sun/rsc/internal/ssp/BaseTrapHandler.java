/*
 * Receives SNMP traps from the library and passes each trap's specific trap number and varbind
 * list to the device manager's handleTrap, keeping no state of its own.
 */
package com.sun.rsc.internal.ssp;

import sunw.admin.snmp.SnmpTrapHandler;
import sunw.admin.snmp.SnmpTrapPDU;
import sunw.admin.snmp.SnmpVarbindList;

class BaseTrapHandler implements SnmpTrapHandler {

    BaseTrapHandler(BaseSSPDeviceManager device_manager) {
        this.device_manager = device_manager;
    }

    public void processSnmpTrap(SnmpTrapPDU trap_pdu) {
        int trap_type = trap_pdu.getSpecificTrap();
        SnmpVarbindList var_bind_list = trap_pdu.getVarBindlist();
        device_manager.handleTrap(trap_type, var_bind_list);
    }

    private BaseSSPDeviceManager device_manager;
}
