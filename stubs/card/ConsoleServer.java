// Stand-in for the remote management card: its console port (the "telnet port" the session hands
// out). A plain TCP console: a banner naming the host, then everything typed is echoed back.
package card;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Binds on loopback only and gives each accepted socket its own daemon thread; connections()
 * counts every socket ever accepted, and close() ends the accept loop while open sockets stop only
 * after their next read.
 */
final class ConsoleServer {

    private final CardState state;
    private final ServerSocket server;
    private final AtomicInteger connections = new AtomicInteger();

    ConsoleServer(CardState state, int port) throws IOException {
        this.state = state;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::accept, "card console accept");
        accept.setDaemon(true);
        accept.start();
    }

    int port() {
        return server.getLocalPort();
    }

    int connections() {
        return connections.get();
    }

    void close() {
        try {
            server.close();
        } catch (IOException e) {
            // closing anyway
        }
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                connections.incrementAndGet();
                Thread t = new Thread(() -> serve(socket), "card console " + socket.getPort());
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // server closed
            }
        }
    }

    private void serve(Socket socket) {
        try (socket) {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            String banner = "\r\nConsole of " + state.value("rscHostname", "0") + "\r\n";
            out.write(banner.getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) > 0 && !server.isClosed(); ) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // connection gone
        }
    }
}
