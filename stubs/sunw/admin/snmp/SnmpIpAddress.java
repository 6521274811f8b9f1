// Stand-in for the unavailable SNMP library: an IpAddress value (hands the work to SNMP4J).
package sunw.admin.snmp;

import org.snmp4j.smi.IpAddress;

public class SnmpIpAddress {

    final IpAddress value;

    /** A dotted quad such as "192.168.0.1"; host names are not looked up. */
    public SnmpIpAddress(String address) throws SnmpException {
        if (!address.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
            throw new SnmpException("not an IP address: " + address);
        }
        String[] parts = address.split("\\.");
        byte[] bytes = new byte[4];
        for (int i = 0; i < 4; i++) {
            int n = Integer.parseInt(parts[i]);
            if (n > 255) {
                throw new SnmpException("not an IP address: " + address);
            }
            bytes[i] = (byte) n;
        }
        value = new IpAddress(bytes);
    }
}
