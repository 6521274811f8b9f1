// Stand-in for the unavailable SNMP library: an INTEGER value (hands the work to SNMP4J).
package sunw.admin.snmp;

import org.snmp4j.smi.Integer32;

public class SnmpInteger32 {

    final Integer32 value;

    public SnmpInteger32(long value) {
        if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("not a 32-bit integer: " + value);
        }
        this.value = new Integer32((int) value);
    }

    /** Decimal text; a non-number throws NumberFormatException. */
    public SnmpInteger32(String value) {
        this(Long.parseLong(value));
    }
}
