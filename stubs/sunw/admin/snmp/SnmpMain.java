// Stand-in for the unavailable SNMP library: the library's global set-up (hands the work to SNMP4J).
package sunw.admin.snmp;

public class SnmpMain {

    private static volatile SnmpTrapAgent trapAgent;

    /** SNMP4J needs no global set-up: each session and trap agent builds its own. Safe to call often. */
    public static void initializeSNMP() {
    }

    /** Remembers the trap agent in use; the agent works without it. */
    public static void setSnmpTrapAgent(SnmpTrapAgent agent) {
        trapAgent = agent;
    }
}
