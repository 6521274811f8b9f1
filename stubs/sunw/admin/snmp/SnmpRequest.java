// Stand-in for the unavailable SNMP library: one request sent by an SnmpSession and its outcome (hands the work to SNMP4J).
package sunw.admin.snmp;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.snmp4j.PDU;

public class SnmpRequest {

    private final SnmpHandlerIf handler;
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile PDU response;

    SnmpRequest(SnmpHandlerIf handler) {
        this.handler = handler;
    }

    /**
     * Waits up to ms for the answer. False when none came: the wait or SNMP4J's retries ran out, or
     * sending failed.
     */
    public boolean waitForCompletion(long ms) {
        try {
            return done.await(ms, TimeUnit.MILLISECONDS) && response != null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /** The error status of the answer (0 is noError); -1 while there is none. */
    public int getErrorStatus() {
        return response != null ? response.getErrorStatus() : -1;
    }

    /** The answer's variables, in the order of the request; null while there is none. */
    public SnmpVarbindList getResponseVbList() {
        return response != null ? new SnmpVarbindList(response.getVariableBindings()) : null;
    }

    /**
     * Called by SnmpSession when the request ends: with the answer, with an error message, or with
     * neither when SNMP4J's retries ran out. Only the first call counts.
     */
    void complete(PDU response, String error) {
        synchronized (this) {
            if (done.getCount() == 0) {
                return;
            }
            this.response = response;
            done.countDown();
        }
        if (handler == null) {
            return;
        }
        if (error != null) {
            handler.processSnmpInternalError(this, error);
        } else if (response == null) {
            handler.processSnmpPollTimeout(this);
        } else {
            handler.processSnmpPollData(this, response.getErrorStatus(), response.getErrorIndex(),
                    getResponseVbList());
        }
    }
}
