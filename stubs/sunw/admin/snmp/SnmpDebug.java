// Stand-in for the unavailable SNMP library: names of the SNMP error statuses (hands the work to SNMP4J).
package sunw.admin.snmp;

public class SnmpDebug {

    private static final String[] NAMES = {
        "noError", "tooBig", "noSuchName", "badValue", "readOnly", "genErr", "noAccess",
        "wrongType", "wrongLength", "wrongEncoding", "wrongValue", "noCreation",
        "inconsistentValue", "resourceUnavailable", "commitFailed", "undoFailed",
        "authorizationError", "notWritable", "inconsistentName"
    };

    /** The RFC 3416 name of an error status (same numbers as SNMP4J's PDU constants). */
    public static String snmpErrorToString(int status) {
        if (status >= 0 && status < NAMES.length) {
            return NAMES[status];
        }
        return "unknown error status " + status;
    }
}
