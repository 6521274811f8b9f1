// Stand-in for the unavailable SNMP library: an object identifier (hands the work to SNMP4J).
package sunw.admin.snmp;

import org.snmp4j.smi.OID;

public class SnmpOid {

    final OID oid;

    SnmpOid(OID oid) {
        this.oid = oid;
    }

    /** True when this OID is prefix itself or lies under it, compared arc by arc. */
    public boolean isASubset(SnmpOid prefix) {
        return oid.startsWith(prefix.oid);
    }

    /** Dotted form with a leading dot, as in the MIB table: ".1.3.6.1...". */
    public String toString() {
        return "." + oid.toDottedString();
    }
}
