// Stand-in for the unavailable SNMP library: an OCTET STRING value (hands the work to SNMP4J).
package sunw.admin.snmp;

import java.nio.charset.StandardCharsets;

import org.snmp4j.smi.OctetString;

public class SnmpOctet {

    final OctetString value;

    public SnmpOctet(byte[] octets) {
        value = new OctetString(octets);
    }

    /** One byte per char (ISO-8859-1), so getStringValue gives the same text back. */
    public SnmpOctet(String text) {
        this(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    public byte[] getOctetValue() {
        return value.getValue();
    }
}
