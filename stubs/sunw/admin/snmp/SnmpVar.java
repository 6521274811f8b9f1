// Stand-in for the unavailable SNMP library: one variable binding, an OID and its value (hands the work to SNMP4J).
package sunw.admin.snmp;

import java.nio.charset.StandardCharsets;

import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UnsignedInteger32;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

public class SnmpVar {

    private SnmpOid oid;
    private Variable value;

    /** The variable registered under name by MibStore.loadMib, with no value yet. */
    public SnmpVar(String name) throws SnmpException {
        OID registered = MibStore.lookup(name);
        if (registered == null) {
            throw new SnmpException("unknown MIB variable: " + name);
        }
        oid = new SnmpOid(registered);
        value = new Null();
    }

    SnmpVar(VariableBinding binding) {
        oid = new SnmpOid(binding.getOid());
        value = binding.getVariable() != null ? binding.getVariable() : new Null();
    }

    /** Appends an instance arc: the scalar value is instance 0, a table row its index. */
    public void addInstance(int instance) {
        oid = new SnmpOid(new OID(oid.oid).append(instance));
    }

    public SnmpOid getOid() {
        return oid;
    }

    public void setIntegerValue(SnmpInteger32 v) {
        value = v.value;
    }

    public void setOctetValue(SnmpOctet v) {
        value = v.value;
    }

    public void setIpAddressValue(SnmpIpAddress v) {
        value = v.value;
    }

    /** The SNMP4J value itself. */
    public Variable getSnmpValue() {
        return value;
    }

    /**
     * Integers in decimal, IP addresses as a dotted quad, octet strings one char per byte
     * (ISO-8859-1); anything else as SNMP4J prints it.
     */
    public String getStringValue() {
        if (value instanceof OctetString) {
            return new String(((OctetString) value).getValue(), StandardCharsets.ISO_8859_1);
        }
        if (value instanceof UnsignedInteger32) {
            // Counter32, Gauge32 and TimeTicks; SNMP4J prints TimeTicks as a duration.
            return Long.toString(value.toLong());
        }
        return value.toString();
    }

    public int getIntegerValue() throws SnmpException {
        if (value instanceof Integer32 || value instanceof UnsignedInteger32) {
            return value.toInt();
        }
        throw new SnmpException("not an integer: " + value.getSyntaxString());
    }

    /** The value as octets; a value of another type throws ClassCastException. */
    public SnmpOctet getOctet() {
        return new SnmpOctet(((OctetString) value).getValue());
    }

    /** True when the agent gave no value: NULL, or noSuchObject / noSuchInstance / endOfMibView. */
    public boolean hasVbException() {
        return value instanceof Null;  // SNMP4J gives the three exceptions as Null with their own syntax
    }

    /** What hasVbException found, e.g. "noSuchInstance"; "ok" for a real value. */
    public String getValueStatusLegend() {
        return hasVbException() ? value.toString() : "ok";
    }

    public String toString() {
        return oid + " = " + value;
    }

    VariableBinding toBinding() {
        return new VariableBinding(oid.oid, value);
    }

    SnmpVar copy(boolean withValue) {
        SnmpVar copy = new SnmpVar(toBinding());
        copy.value = withValue ? (Variable) value.clone() : new Null();
        return copy;
    }
}
