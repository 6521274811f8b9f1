// Stand-in for the remote management card: its TCP session protocol (greet, authenticate, hand out
// the SNMP and console ports, register a trap listener, ping, end). Frames are
// type u8, sub u8, length u16, payload, big-endian; requests have sub 0, success replies sub 1.
package card;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each accepted connection becomes a Session in the open list and gets a daemon thread that reads
 * frames, ignores their sub byte and answers each with a reply whose sub is OK or ERROR. AUTH
 * waits authDelay milliseconds, then checks the style and secret against the greet version, using
 * the challenge from the latest GREET on that connection, or 0 if none came; a failed AUTH closes
 * the connection. Until authentication succeeds, any type other than PING, GREET, AUTH and END
 * gets ERROR, and LISTENER pairs the peer's address with the two-byte port sent. END always sets
 * lastEndedByEnd, while any other exit of an authenticated session clears it; user() and
 * trapListener() scan the open list from newest to oldest.
 */
final class SessionServer {

    private static final int PING = 0, GREET = 1, AUTH = 2, SNMP = 3, LISTENER = 4, TELNET = 5, END = 127;
    private static final int OK = 1, ERROR = 2;

    /** One connection; user is set once it has authenticated. */
    private static final class Session {
        final Socket socket;
        volatile String user;
        volatile InetSocketAddress trapListener;
        volatile boolean ended;

        Session(Socket socket) {
            this.socket = socket;
        }
    }

    private final CardState state;
    private final int greetVersion;
    private final int authDelay;
    private final int snmpPort;
    private final int consolePort;
    private final ServerSocket server;
    private final SecureRandom random = new SecureRandom();
    private final List<Session> open = new CopyOnWriteArrayList<>();
    private volatile boolean lastEndedByEnd;
    private final AtomicInteger pings = new AtomicInteger();

    SessionServer(CardState state, int port, int greetVersion, int authDelay, int snmpPort, int consolePort)
            throws IOException {
        this.state = state;
        this.greetVersion = greetVersion;
        this.authDelay = authDelay;
        this.snmpPort = snmpPort;
        this.consolePort = consolePort;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::accept, "card session accept");
        accept.setDaemon(true);
        accept.start();
    }

    int port() {
        return server.getLocalPort();
    }

    void close() {
        try {
            server.close();
            for (Session s : open) {
                s.socket.close();
            }
        } catch (IOException e) {
            // closing anyway
        }
    }

    /** The user of the newest authenticated open session, or null. */
    String user() {
        for (int i = open.size() - 1; i >= 0; i--) {
            String user = open.get(i).user;
            if (user != null) {
                return user;
            }
        }
        return null;
    }

    /** The trap listener registered by the newest open session, or null. */
    InetSocketAddress trapListener() {
        for (int i = open.size() - 1; i >= 0; i--) {
            InetSocketAddress listener = open.get(i).trapListener;
            if (listener != null) {
                return listener;
            }
        }
        return null;
    }

    boolean isOpen() {
        return user() != null;
    }

    boolean lastEndedByEnd() {
        return lastEndedByEnd;
    }

    int pings() {
        return pings.get();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Session s = new Session(server.accept());
                open.add(s);
                Thread t = new Thread(() -> serve(s), "card session " + s.socket.getPort());
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // server closed
            }
        }
    }

    private void serve(Session s) {
        try (Socket socket = s.socket) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            int challenge = 0;
            while (true) {
                int type = in.readUnsignedByte();
                in.readUnsignedByte();
                byte[] payload = new byte[in.readUnsignedShort()];
                in.readFully(payload);
                if (type == END) {
                    // The session is over before the client reads the reply.
                    s.ended = true;
                    open.remove(s);
                    lastEndedByEnd = true;
                    reply(out, END, OK);
                    return;
                } else if (type == PING) {
                    pings.incrementAndGet();
                    reply(out, PING, OK);
                } else if (type == GREET) {
                    challenge = random.nextInt();
                    reply(out, GREET, OK, greetVersion == 1 ? new int[] {1} : new int[] {2, challenge});
                } else if (type == AUTH) {
                    sleep(authDelay);
                    s.user = authenticate(payload, challenge);
                    reply(out, AUTH, s.user != null ? OK : ERROR);
                    if (s.user == null) {
                        return;
                    }
                } else if (s.user == null) {
                    reply(out, type, ERROR);
                } else if (type == SNMP) {
                    replyPort(out, SNMP, snmpPort);
                } else if (type == TELNET) {
                    replyPort(out, TELNET, consolePort);
                } else if (type == LISTENER && payload.length == 2) {
                    int port = ((payload[0] & 0xff) << 8) | (payload[1] & 0xff);
                    s.trapListener = new InetSocketAddress(socket.getInetAddress(), port);
                    reply(out, LISTENER, OK);
                } else {
                    reply(out, type, ERROR);
                }
            }
        } catch (IOException e) {
            // connection gone
        } finally {
            open.remove(s);
            if (s.user != null) {
                lastEndedByEnd = s.ended;
            }
        }
    }

    private static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Version 1: style 0 and the plain password; version 2: style 1 and the MD5 digest. */
    private String authenticate(byte[] payload, int challenge) throws IOException {
        DataInputStream p = new DataInputStream(new ByteArrayInputStream(payload));
        int style = p.readUnsignedByte();
        byte[] name = new byte[p.readUnsignedByte()];
        p.readFully(name);
        byte[] secret = new byte[p.readUnsignedByte()];
        p.readFully(secret);
        String user = new String(name, StandardCharsets.ISO_8859_1);
        String password = state.passwordOf(user);
        if (password == null || style != greetVersion - 1) {
            return null;
        }
        byte[] expected = greetVersion == 1 ? password.getBytes(StandardCharsets.ISO_8859_1) : digest(password, challenge);
        return MessageDigest.isEqual(expected, secret) ? user : null;
    }

    /** MD5 over the first 128 bytes of: password, challenge, repeated until at least 128 are written. */
    static byte[] digest(String password, int challenge) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(bytes);
        try {
            while (bytes.size() < 128) {
                data.write(password.getBytes(StandardCharsets.ISO_8859_1));
                data.writeInt(challenge);
            }
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(bytes.toByteArray(), 0, 128);
            return md5.digest();
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(DataOutputStream out, int type, int sub, int... ints) throws IOException {
        out.writeByte(type);
        out.writeByte(sub);
        out.writeShort(4 * ints.length);
        for (int i : ints) {
            out.writeInt(i);
        }
        out.flush();
    }

    private static void replyPort(DataOutputStream out, int type, int port) throws IOException {
        out.writeByte(type);
        out.writeByte(OK);
        out.writeShort(2);
        out.writeShort(port);
        out.flush();
    }
}
