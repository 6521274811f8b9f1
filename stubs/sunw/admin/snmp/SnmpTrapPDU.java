// Stand-in for the unavailable SNMP library: a received SNMPv1 trap (hands the work to SNMP4J).
package sunw.admin.snmp;

import org.snmp4j.PDUv1;

public class SnmpTrapPDU {

    private final PDUv1 pdu;

    SnmpTrapPDU(PDUv1 pdu) {
        this.pdu = pdu;
    }

    public int getSpecificTrap() {
        return pdu.getSpecificTrap();
    }

    /** The trap's variables with their OIDs and values, in the order sent. */
    public SnmpVarbindList getVarBindlist() {
        return new SnmpVarbindList(pdu.getVariableBindings());
    }
}
