// Stand-in for the unavailable SNMP library: an ordered list of variable bindings (hands the work to SNMP4J).
package sunw.admin.snmp;

import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import org.snmp4j.PDU;
import org.snmp4j.smi.VariableBinding;

public class SnmpVarbindList {

    private final Vector<SnmpVar> vars = new Vector<>();

    public SnmpVarbindList() {
    }

    SnmpVarbindList(List<? extends VariableBinding> bindings) {
        for (VariableBinding binding : bindings) {
            vars.addElement(new SnmpVar(binding));
        }
    }

    public void addVariable(SnmpVar var) {
        vars.addElement(var);
    }

    public int getVariableCount() {
        return vars.size();
    }

    public SnmpVar getSnmpVarAt(int index) {
        return vars.elementAt(index);
    }

    /** Index of the first variable with the same OID as var, or -1. */
    public int indexOfOid(SnmpVar var) {
        for (int i = 0; i < vars.size(); i++) {
            if (vars.elementAt(i).getOid().oid.equals(var.getOid().oid)) {
                return i;
            }
        }
        return -1;
    }

    public Enumeration<SnmpVar> getVarbindEnumeration() {
        return vars.elements();
    }

    public SnmpVarbindList cloneWithValue() {
        return copy(true);
    }

    /** Same OIDs with NULL values, e.g. the next GETNEXT of a table walk. */
    public SnmpVarbindList cloneWithoutValue() {
        return copy(false);
    }

    private SnmpVarbindList copy(boolean withValue) {
        SnmpVarbindList copy = new SnmpVarbindList();
        for (SnmpVar var : vars) {
            copy.vars.addElement(var.copy(withValue));
        }
        return copy;
    }

    void addTo(PDU pdu) {
        for (SnmpVar var : vars) {
            pdu.add(var.toBinding());
        }
    }
}
