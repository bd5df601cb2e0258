// A plain stand-in for the vendor's relay server (not its code), written from the app's side of the
// protocol: UDP port 18 of this machine. It answers a hello "@<usersim>*<usersim>*RDY#" with
// "@<usersim>*RDY#" and a device command "@<usersim>*D<serial><packet>" with "JB_NOK" (no device is
// attached to it), each to the packet's source; the app's last address is that source. A device
// message "@D<serial>*<usersim>*<body>#" from any other address is passed on to the app's last address.
// Run it with `sudo java stubs/relay/RelayStandIn.java`; tests call start() and stop().
package relay;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;

public class RelayStandIn {
    public static final int PORT = 18;
    private static DatagramSocket socket;
    private static SocketAddress app;

    public static void main(String[] args) throws Exception {
        start().join();
    }

    public static synchronized Thread start() throws IOException {
        final DatagramSocket s = new DatagramSocket(PORT);
        socket = s;
        app = null;
        Thread t = new Thread(() -> {
            byte[] buf = new byte[512];
            while (!s.isClosed()) {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                try {
                    s.receive(p);
                    handle(s, p.getSocketAddress(), new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8));
                } catch (IOException e) {
                    if (!s.isClosed())
                        e.printStackTrace();
                }
            }
        }, "relay stand-in");
        t.setDaemon(true);
        t.start();
        return t;
    }

    public static synchronized void stop() {
        if (socket != null)
            socket.close();
        socket = null;
    }

    private static void handle(DatagramSocket s, SocketAddress from, String msg) throws IOException {
        String reply;
        SocketAddress to = from;
        if (msg.startsWith("@D")) {
            if (from.equals(app) || app == null)
                return;
            reply = msg;
            to = app;
        } else if (msg.startsWith("@") && msg.endsWith("*RDY#")) {
            app = from;
            reply = msg.substring(0, msg.indexOf('*')) + "*RDY#";
        } else if (msg.startsWith("@") && msg.contains("*D")) {
            app = from;
            reply = "JB_NOK";
        } else
            return;
        byte[] b = reply.getBytes(StandardCharsets.UTF_8);
        s.send(new DatagramPacket(b, b.length, to));
    }
}
