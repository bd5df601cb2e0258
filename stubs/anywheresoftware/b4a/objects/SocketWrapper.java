// Stand-in for the B4A runtime's SocketWrapper: the local address (ServerSocketWrapper) and UDP
// sockets. A UDP socket receives on its own thread and raises <event>_packetarrived on the main
// thread; sends go out on a background thread.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class SocketWrapper {
    public static class ServerSocketWrapper {
        private boolean initialized;

        /** The app uses it with port 0 only, to ask for the local address. */
        public void Initialize(BA ba, int port, String eventName) {
            // This stub opens no socket and ignores port, ba and eventName; it only records that
            // Initialize was called. B4A's ServerSocket, unlike this, opens a server socket on the
            // given port.
            initialized = true;
        }

        public boolean IsInitialized() {
            return initialized;
        }

        /** Initialize must be called again before the next use. */
        public void Close() {
            initialized = false;
        }

        /** The IPv4 address of the active network, or 127.0.0.1 when there is none. */
        public String GetMyIP() {
            ConnectivityManager cm = (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network n = cm.getActiveNetwork();
            LinkProperties lp = n == null ? null : cm.getLinkProperties(n);
            if (lp != null)
                for (LinkAddress la : lp.getLinkAddresses())
                    if (la.getAddress() instanceof Inet4Address && !la.getAddress().isLoopbackAddress())
                        return la.getAddress().getHostAddress();
            return "127.0.0.1";
        }
    }

    public static class UDPSocket {
        private static final ExecutorService sender = Executors.newSingleThreadExecutor(new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "UDPSocket sender");
                t.setDaemon(true);
                return t;
            }
        });
        private DatagramSocket socket;

        public void Initialize(final BA ba, String eventName, int port, final int receiveBufferSize) throws IOException {
            final DatagramSocket s = new DatagramSocket(port);
            socket = s;
            final String event = eventName.toLowerCase(BA.cul) + "_packetarrived";
            Thread t = new Thread(new Runnable() {
                public void run() {
                    while (!s.isClosed()) {
                        final UDPPacket p = new UDPPacket();
                        p.setObject(new DatagramPacket(new byte[receiveBufferSize], receiveBufferSize));
                        try {
                            s.receive(p.getObject());
                        } catch (IOException e) {
                            return;
                        }
                        BA.handler.post(new Runnable() {
                            public void run() {
                                ba.raiseEvent(UDPSocket.this, event, p);
                            }
                        });
                    }
                }
            }, "UDPSocket receiver");
            t.setDaemon(true);
            t.start();
        }

        public boolean IsInitialized() {
            return socket != null && !socket.isClosed();
        }

        public void Send(final UDPPacket packet) {
            final DatagramSocket s = socket;
            sender.execute(new Runnable() {
                public void run() {
                    try {
                        DatagramPacket p = packet.getObject();
                        p.setAddress(InetAddress.getByName(packet.host));
                        s.send(p);
                    } catch (IOException e) {
                        BA.LogInfo("UDP send failed: " + e);
                    }
                }
            });
        }

        public void Close() {
            if (socket != null)
                socket.close();
        }

        public static class UDPPacket extends AbsObjectWrapper<DatagramPacket> {
            String host;

            public void Initialize(byte[] data, String host, int port) {
                this.host = host;
                DatagramPacket p = new DatagramPacket(data, data.length);
                p.setPort(port);
                setObject(p);
            }

            public byte[] getData() {
                return getObject().getData();
            }

            public int getOffset() {
                return getObject().getOffset();
            }

            public int getLength() {
                return getObject().getLength();
            }
        }
    }
}
