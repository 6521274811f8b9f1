// Stand-in for the unavailable SNMP library: the callback of an asynchronous request (hands the work to SNMP4J).
package sunw.admin.snmp;

/** Exactly one of these is called for each request that SnmpSession accepted. */
public interface SnmpHandlerIf {

    void processSnmpPollData(SnmpRequest request, int errorStatus, int errorIndex,
            SnmpVarbindList varbinds);

    void processSnmpPollTimeout(SnmpRequest request);

    void processSnmpInternalError(SnmpRequest request, String message);
}
