// Stand-in for the remote management card: the main class. Starts the session port (TCP), the
// SNMP v1 agent (UDP) and the console port (TCP), all on loopback, over the state of a data file.
//
//   java -cp target/classes:<snmp4j jar> card.CardStandIn [--session-port 7598] [--snmp-port 16161]
//        [--console-port 2323] [--greet-version 2] [--auth-delay 0] [--data FILE] [--trap-host 127.0.0.1] [--trap-port 162]
//
// In tests: settings with ports 0 (pick free ones), start(), the port getters, value(...),
// set(...) for what the card itself changes (a reading, an LED, the keyswitch), sendTrap(n),
// isSessionOpen(), wasEndedByEnd(), pings(), consoleConnections(), stop().
package card;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.StringJoiner;

public final class CardStandIn {

    /** Where the card listens and what it starts from. Port 0 picks a free port. */
    public static final class Settings {
        public int sessionPort = 7598;
        /** Below 32768: the session hands it out as a signed 16-bit number. */
        public int snmpPort = 16161;
        /** Below 32768, as the SNMP port. */
        public int consolePort = 2323;
        /** 2: MD5 challenge login; 1: plain password login. */
        public int greetVersion = 2;
        /** Milliseconds the card takes to answer a login, for a slow card. */
        public int authDelay;
        /** A data file; null for card.properties from the classpath (stubs/card). */
        public String dataFile;
        /** Where traps go while no session has registered a trap listener. */
        public String trapHost = "127.0.0.1";
        public int trapPort = 162;
    }

    private interface Binder<T> {
        T bind(int port) throws IOException;
    }

    private final Settings settings;
    private CardState state;
    private SnmpAgent agent;
    private ConsoleServer console;
    private volatile SessionServer sessions;

    public CardStandIn(Settings settings) {
        if (settings.greetVersion != 1 && settings.greetVersion != 2) {
            throw new IllegalArgumentException("greet version must be 1 or 2");
        }
        this.settings = settings;
    }

    public synchronized void start() throws IOException {
        try (Reader mib = reader(CardStandIn.class.getResourceAsStream("mib.txt"), "mib.txt");
             Reader data = reader(settings.dataFile == null ? CardStandIn.class.getResourceAsStream("card.properties")
                     : new FileInputStream(settings.dataFile), "card.properties")) {
            state = new CardState(mib, data, () -> sessions == null ? null : sessions.user());
        }
        try {
            agent = bindBelow32768(settings.snmpPort, port -> new SnmpAgent(state, port, this::trapTarget));
            console = bindBelow32768(settings.consolePort, port -> new ConsoleServer(state, port));
            sessions = new SessionServer(state, settings.sessionPort, settings.greetVersion, settings.authDelay,
                    agent.port(), console.port());
        } catch (IOException | RuntimeException e) {
            stop();
            throw e;
        }
    }

    public synchronized void stop() {
        if (sessions != null) {
            sessions.close();
        }
        if (console != null) {
            console.close();
        }
        if (agent != null) {
            agent.close();
        }
    }

    public int sessionPort() {
        return sessions.port();
    }

    public int snmpPort() {
        return agent.port();
    }

    public int consolePort() {
        return console.port();
    }

    /** A variable's current value as the client reads it, e.g. value("rscLocatorLED", 0); null if none. */
    public String value(String name, int... instance) {
        StringJoiner arcs = new StringJoiner(".");
        for (int arc : instance) {
            arcs.add(Integer.toString(arc));
        }
        return state.value(name, arcs.toString());
    }

    /** Sets a variable as the card itself would, e.g. set("rscFrontPanelKeyswitch", "1", 0); value as in the data file. */
    public void set(String name, String value, int... instance) {
        StringJoiner arcs = new StringJoiner(".");
        for (int arc : instance) {
            arcs.add(Integer.toString(arc));
        }
        state.set(name, arcs.toString(), value);
    }

    /** Sends trap number (1 and 2 carry the newest event-log row) to the current trap listener. */
    public void sendTrap(int number) {
        agent.send(state.trap(number));
    }

    /** Whether a logged-in session is open now. */
    public boolean isSessionOpen() {
        return sessions != null && sessions.isOpen();
    }

    /** Whether the last logged-in session to close was ended by an END packet. */
    public boolean wasEndedByEnd() {
        return sessions != null && sessions.lastEndedByEnd();
    }

    /** How many pings the sessions have sent. */
    public int pings() {
        return sessions == null ? 0 : sessions.pings();
    }

    /** How many connections the console port has taken. */
    public int consoleConnections() {
        return console == null ? 0 : console.connections();
    }

    private InetSocketAddress trapTarget() {
        InetSocketAddress listener = sessions == null ? null : sessions.trapListener();
        return listener != null ? listener : new InetSocketAddress(settings.trapHost, settings.trapPort);
    }

    private static Reader reader(InputStream in, String name) throws IOException {
        if (in == null) {
            throw new IOException(name + " not found on the classpath");
        }
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    /** The client reads the SNMP and console ports as signed 16-bit numbers, so keep them below 32768. */
    private static <T> T bindBelow32768(int port, Binder<T> binder) throws IOException {
        if (port > 32767) {
            throw new IllegalArgumentException("port " + port + " is above 32767");
        }
        if (port != 0) {
            return binder.bind(port);
        }
        Random random = new Random();
        for (int attempt = 1; ; attempt++) {
            try {
                return binder.bind(10000 + random.nextInt(22768));
            } catch (BindException e) {
                if (attempt == 50) {
                    throw e;
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Settings s = new Settings();
        for (int i = 0; i < args.length; i += 2) {
            String value = i + 1 < args.length ? args[i + 1] : null;
            switch (value == null ? "" : args[i]) {
                case "--session-port" -> s.sessionPort = Integer.parseInt(value);
                case "--snmp-port" -> s.snmpPort = Integer.parseInt(value);
                case "--console-port" -> s.consolePort = Integer.parseInt(value);
                case "--greet-version" -> s.greetVersion = Integer.parseInt(value);
                case "--auth-delay" -> s.authDelay = Integer.parseInt(value);
                case "--data" -> s.dataFile = value;
                case "--trap-host" -> s.trapHost = value;
                case "--trap-port" -> s.trapPort = Integer.parseInt(value);
                default -> {
                    System.err.println("usage: card.CardStandIn [--session-port N] [--snmp-port N] [--console-port N]"
                            + " [--greet-version 1|2] [--auth-delay MS] [--data FILE] [--trap-host HOST] [--trap-port N]");
                    System.exit(2);
                }
            }
        }
        CardStandIn card = new CardStandIn(s);
        card.start();
        System.out.println("card stand-in on 127.0.0.1: session tcp " + card.sessionPort() + ", SNMP udp "
                + card.snmpPort() + ", console tcp " + card.consolePort() + ", greet version " + s.greetVersion
                + ", traps with no session to " + s.trapHost + ":" + s.trapPort
                + ", data " + (s.dataFile == null ? "card.properties (classpath)" : s.dataFile));
        Thread.currentThread().join();
    }
}
