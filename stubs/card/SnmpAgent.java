// Stand-in for the remote management card: its SNMP v1 agent (GET, GETNEXT, SET over CardState,
// communities "public" read / "private" write) and its v1 trap sender, both handed to SNMP4J.
package card;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.CommunityTarget;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.MessageException;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.Snmp;
import org.snmp4j.mp.MPv1;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * The constructor wires an MPv1 dispatcher to a UDP transport on loopback and registers this
 * object as its command responder. processPdu reads from or writes to CardState; when a GET or
 * GETNEXT lookup fails, the reply carries noSuchName with the 1-based index of the failing varbind
 * and keeps the request's varbinds. Traps produced by a SET go out only after the response, each
 * to whatever address the trapTarget supplier gives at that moment, stamped in hundredths of a
 * second since the agent was built.
 */
final class SnmpAgent implements CommandResponder {

    /** The enterprise of the card's traps. */
    static final OID ENTERPRISE = new OID("1.3.6.1.4.1.42.2.170.1");

    private final CardState state;
    private final DefaultUdpTransportMapping transport;
    private final Snmp snmp;
    private final Supplier<InetSocketAddress> trapTarget;
    private final long started = System.currentTimeMillis();

    /** Binds the UDP port on loopback at once, so a port in use fails here. */
    SnmpAgent(CardState state, int port, Supplier<InetSocketAddress> trapTarget) throws IOException {
        this.state = state;
        this.trapTarget = trapTarget;
        transport = new DefaultUdpTransportMapping(new UdpAddress(InetAddress.getLoopbackAddress(), port));
        MessageDispatcherImpl dispatcher = new MessageDispatcherImpl();
        dispatcher.addMessageProcessingModel(new MPv1());
        snmp = new Snmp(dispatcher, transport);
        snmp.addCommandResponder(this);
        snmp.listen();
    }

    int port() {
        return transport.getListenAddress().getPort();
    }

    void close() {
        try {
            snmp.close();
        } catch (IOException e) {
            // already closed
        }
    }

    public <A extends Address> void processPdu(CommandResponderEvent<A> event) {
        PDU request = event.getPDU();
        String community = new String(event.getSecurityName(), StandardCharsets.ISO_8859_1);
        int type = request.getType();
        boolean read = (type == PDU.GET || type == PDU.GETNEXT) && (community.equals("public") || community.equals("private"));
        boolean write = type == PDU.SET && community.equals("private");
        if (!read && !write) {
            return;                            // v1: a wrong community or a non-request gets no answer
        }
        event.setProcessed(true);
        PDU response = (PDU) request.clone();
        response.setType(PDU.RESPONSE);
        List<CardState.Trap> traps = List.of();
        if (write) {
            CardState.SetResult result = state.set(request.getVariableBindings());
            response.setErrorStatus(result.status());
            response.setErrorIndex(result.index());
            traps = result.traps();
        } else {
            List<VariableBinding> answers = new ArrayList<>();
            for (VariableBinding b : request.getVariableBindings()) {
                VariableBinding answer = null;
                if (type == PDU.GET) {
                    Variable value = state.get(b.getOid());
                    answer = value == null ? null : new VariableBinding(b.getOid(), value);
                } else {
                    answer = state.next(b.getOid());
                }
                if (answer == null) {           // v1: the whole request fails, varbinds as sent
                    response.setErrorStatus(PDU.noSuchName);
                    response.setErrorIndex(answers.size() + 1);
                    break;
                }
                answers.add(answer);
            }
            if (response.getErrorStatus() == 0) {
                response.setVariableBindings(answers);
            }
        }
        try {
            event.getMessageDispatcher().returnResponsePdu(event.getMessageProcessingModel(),
                    event.getSecurityModel(), event.getSecurityName(), event.getSecurityLevel(), response,
                    event.getMaxSizeResponsePDU(), event.getStateReference(), new StatusInformation());
        } catch (MessageException e) {
            System.err.println("card stand-in: SNMP response not sent: " + e.getMessage());
        }
        for (CardState.Trap trap : traps) {
            send(trap);
        }
    }

    /** Sends a v1 enterpriseSpecific trap to the listener the card currently knows. */
    void send(CardState.Trap trap) {
        InetSocketAddress to = trapTarget.get();
        PDUv1 pdu = new PDUv1();
        pdu.setType(PDU.V1TRAP);
        pdu.setEnterprise(ENTERPRISE);
        pdu.setGenericTrap(PDUv1.ENTERPRISE_SPECIFIC);
        pdu.setSpecificTrap(trap.number());
        pdu.setAgentAddress(new IpAddress(InetAddress.getLoopbackAddress()));
        pdu.setTimestamp((System.currentTimeMillis() - started) / 10);
        trap.varbinds().forEach(pdu::add);
        CommunityTarget<UdpAddress> target =
                new CommunityTarget<>(new UdpAddress(to.getAddress(), to.getPort()), new OctetString("public"));
        target.setVersion(SnmpConstants.version1);
        try {
            snmp.send(pdu, target);
        } catch (IOException e) {
            System.err.println("card stand-in: trap " + trap.number() + " not sent: " + e.getMessage());
        }
    }
}
