// Stand-in for the unavailable SNMP library: the receiver of the traps of an SnmpTrapAgent (hands the work to SNMP4J).
package sunw.admin.snmp;

public interface SnmpTrapHandler {

    void processSnmpTrap(SnmpTrapPDU trap);
}
