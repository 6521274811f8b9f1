// Stand-in for the unavailable SNMP library: the read and write communities of a peer (hands the work to SNMP4J).
package sunw.admin.snmp;

public class SnmpParameters {

    final String readCommunity;
    final String writeCommunity;

    /** Gets use the read community, sets the write one. */
    public SnmpParameters(String readCommunity, String writeCommunity) {
        this.readCommunity = readCommunity;
        this.writeCommunity = writeCommunity;
    }
}
