// Stand-in for the unavailable SNMP library: the agent a session talks to (hands the work to SNMP4J).
package sunw.admin.snmp;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.snmp4j.CommunityTarget;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;

public class SnmpPeer {

    // Three tries of 2 s: a request gives up after about 6 s, inside the 10 s callers wait.
    private static final long TIMEOUT_MS = 2000;
    private static final int RETRIES = 2;

    private final UdpAddress address;
    private SnmpParameters params;

    public SnmpPeer(String host, int port) throws UnknownHostException {
        address = new UdpAddress(InetAddress.getByName(host), port);
    }

    public void setSnmpParam(SnmpParameters params) {
        this.params = params;
    }

    /** An SNMPv1 target with the read or the write community. */
    CommunityTarget<UdpAddress> target(boolean write) throws SnmpException {
        if (params == null) {
            throw new SnmpException("no SnmpParameters set for " + address);
        }
        String community = write ? params.writeCommunity : params.readCommunity;
        CommunityTarget<UdpAddress> target = new CommunityTarget<>(address, new OctetString(community));
        target.setVersion(SnmpConstants.version1);
        target.setTimeout(TIMEOUT_MS);
        target.setRetries(RETRIES);
        return target;
    }
}
