// Stand-in for the unavailable SNMP library: a listener for SNMPv1 traps on a UDP port (hands the work to SNMP4J).
package sunw.admin.snmp;

import java.io.IOException;
import java.net.SocketException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.Snmp;
import org.snmp4j.mp.MPv1;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class SnmpTrapAgent implements Runnable {

    private final Snmp snmp;
    private final Map<String, SnmpTrapHandler> receivers = new ConcurrentHashMap<>();

    /** Binds the UDP port on all local addresses at once, so a port in use fails here. */
    public SnmpTrapAgent(int port) throws SocketException {
        MessageDispatcherImpl dispatcher = new MessageDispatcherImpl();
        dispatcher.addMessageProcessingModel(new MPv1());
        snmp = new Snmp(dispatcher, new DefaultUdpTransportMapping(new UdpAddress("0.0.0.0/" + port), false));
        snmp.addCommandResponder(new CommandResponder() {
            public <A extends Address> void processPdu(CommandResponderEvent<A> event) {
                PDU pdu = event.getPDU();
                if (pdu instanceof PDUv1 && pdu.getType() == PDU.V1TRAP) {
                    event.setProcessed(true);
                    SnmpTrapPDU trap = new SnmpTrapPDU((PDUv1) pdu);
                    for (SnmpTrapHandler receiver : receivers.values()) {
                        receiver.processSnmpTrap(trap);
                    }
                }
            }
        });
    }

    /** Starts receiving; SNMP4J's own daemon thread then delivers each trap to the receivers. */
    public void run() {
        try {
            snmp.listen();
        } catch (IOException e) {
            System.err.println("SNMP trap agent: " + e);
        }
    }

    public void addTrapReceiver(String name, SnmpTrapHandler receiver) throws SnmpException {
        if (receivers.putIfAbsent(name, receiver) != null) {
            throw new SnmpException("trap receiver already added: " + name);
        }
    }
}
