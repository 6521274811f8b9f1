// Stand-in for the unavailable SNMP library: a client session sending SNMPv1 requests (hands the work to SNMP4J).
package sunw.admin.snmp;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.snmp4j.CommunityTarget;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.event.ResponseListener;
import org.snmp4j.mp.MPv1;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class SnmpSession {

    private final Snmp snmp;
    private final Set<SnmpRequest> pending = ConcurrentHashMap.newKeySet();
    private volatile boolean destroyed;
    private SnmpPeer defaultPeer;

    /** Opens a UDP socket on a free local port for the requests and their answers. */
    public SnmpSession(String name) throws SnmpException {
        try {
            MessageDispatcherImpl dispatcher = new MessageDispatcherImpl();
            dispatcher.addMessageProcessingModel(new MPv1());
            snmp = new Snmp(dispatcher, new DefaultUdpTransportMapping());
            snmp.listen();
        } catch (IOException e) {
            throw new SnmpException(name + ": " + e);
        }
    }

    /** The peer used when a request is given a null peer. */
    public void setDefaultPeer(SnmpPeer peer) {
        defaultPeer = peer;
    }

    /**
     * Closes the socket. SNMP4J drops the requests still waiting without a word, so they are ended
     * here as internal errors; later requests throw.
     */
    public void destroySession() {
        destroyed = true;
        try {
            snmp.close();
        } catch (IOException e) {
            // nothing left to release
        }
        for (SnmpRequest request : pending) {
            request.complete(null, "SNMP session destroyed");
        }
    }

    public SnmpRequest snmpGet(SnmpPeer peer, SnmpHandlerIf handler, SnmpVarbindList vars)
            throws SnmpException {
        return send(PDU.GET, peer, handler, vars);
    }

    public SnmpRequest snmpGetNext(SnmpPeer peer, SnmpHandlerIf handler, SnmpVarbindList vars)
            throws SnmpException {
        return send(PDU.GETNEXT, peer, handler, vars);
    }

    /**
     * Returns at once. If it does not throw, exactly one of handler's methods is called later, from
     * SNMP4J's thread.
     */
    public SnmpRequest snmpSet(SnmpPeer peer, SnmpHandlerIf handler, SnmpVarbindList vars)
            throws SnmpException {
        return send(PDU.SET, peer, handler, vars);
    }

    private SnmpRequest send(int type, SnmpPeer peer, SnmpHandlerIf handler, SnmpVarbindList vars)
            throws SnmpException {
        if (peer == null) {
            peer = defaultPeer;
        }
        if (peer == null) {
            throw new SnmpException("no peer given and no default peer");
        }
        CommunityTarget<UdpAddress> target = peer.target(type == PDU.SET);
        PDU pdu = new PDU();
        pdu.setType(type);
        vars.addTo(pdu);
        SnmpRequest request = new SnmpRequest(handler);
        ResponseListener listener = new ResponseListener() {
            public <A extends Address> void onResponse(ResponseEvent<A> event) {
                // Stops SNMP4J's retries and forgets the request once it is answered.
                snmp.cancel(event.getRequest(), this);
                pending.remove(request);
                Exception error = event.getError();
                request.complete(event.getResponse(), error != null ? error.toString() : null);
            }
        };
        pending.add(request);
        if (destroyed) {
            pending.remove(request);
            throw new SnmpException("SNMP session destroyed");
        }
        try {
            snmp.send(pdu, target, null, listener);
        } catch (IOException e) {
            pending.remove(request);
            throw new SnmpException("sending failed: " + e);
        }
        return request;
    }
}
