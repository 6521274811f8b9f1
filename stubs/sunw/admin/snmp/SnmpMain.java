// Stand-in for the unavailable SNMP library: the library's global set-up (hands the work to SNMP4J).
package sunw.admin.snmp;

public class SnmpMain {

    /** SNMP4J needs no global set-up: each session and trap agent builds its own. Safe to call often. */
    public static void initializeSNMP() {
    }

    /** The replacement needs nothing from the trap agent in use: each agent works on its own. */
    public static void setSnmpTrapAgent(SnmpTrapAgent agent) {
    }
}
