// Stand-in for the unavailable SNMP library: the checked error of this package (hands the work to SNMP4J).
package sunw.admin.snmp;

public class SnmpException extends Exception {

    private static final long serialVersionUID = 1L;

    public SnmpException(String message) {
        super(message);
    }
}
