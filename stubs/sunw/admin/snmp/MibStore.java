// Stand-in for the unavailable SNMP library: the table of MIB names and their OIDs (hands the work to SNMP4J).
package sunw.admin.snmp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.snmp4j.smi.OID;

public class MibStore {

    private static final Map<String, OID> OIDS = new ConcurrentHashMap<>();

    /**
     * Registers rows {name, ".1.3.6...", type}. Loading again replaces a name's OID. The type is not
     * needed here: each value carries its own SNMP syntax.
     */
    public static void loadMib(String[][] table) {
        for (String[] row : table) {
            OIDS.put(row[0], new OID(row[1]));
        }
    }

    /** The OID registered for a name, or null. */
    static OID lookup(String name) {
        return OIDS.get(name);
    }
}
