/*
 * Each network test starts an external tool on a free loopback port and waits until it accepts TCP
 * connections. It then checks that a client configured with setDNS or setProxy reaches the server
 * only through that tool, and the tool is stopped in finally. The TLS test checks the server log,
 * and checks that the call fails once the server is gone.
 */
package talroro;

import static org.junit.Assert.*;

import java.net.ServerSocket;
import java.net.Socket;
import org.junit.Test;

/**
 * Debian's dnsmasq stands in for the user's DNS server and microsocks for the user's SOCKS5 proxy.
 */
public class NetworkSettingsTest {
    /**
     * The socket is closed before the port is returned, so the port is free but not reserved when
     * the tool binds it.
     */
    static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /**
     * Starts command and waits until it takes connections on port.
     */
    static Process start(int port, String... command) throws Exception {
        Process p = new ProcessBuilder(command).inheritIO().start();
        // Tries to connect every 50 ms; the assertion ends the loop after 100 failed tries, about
        // five seconds, or as soon as the process has exited.
        for (int i = 0; ; i++) {
            try (Socket s = new Socket("127.0.0.1", port)) {
                return p;
            } catch (java.io.IOException e) {
                assertTrue(command[0] + " takes no connections", i < 100 && p.isAlive());
                Thread.sleep(50);
            }
        }
    }

    @Test public void setDNSResolvesTheHostThroughTheServer() throws Exception {
        int dnsPort = freePort();
        // With no config file, no resolv file and no hosts file, dnsmasq answers only the
        // --address rule, which maps lbauth.test to 127.0.0.1.
        Process dnsmasq = start(dnsPort, "dnsmasq", "--keep-in-foreground", "--conf-file=/dev/null", "--pid-file", "--no-resolv", "--no-hosts",
                "--listen-address=127.0.0.1", "--bind-interfaces", "--port=" + dnsPort, "--address=/lbauth.test/127.0.0.1");
        try (LBAuth service = new LBAuth()) {
            // Same server address, but with a host name that only the dnsmasq rule maps.
            String url = service.url.replace("127.0.0.1", "lbauth.test");
            UnauthorizedLBAuthSDKMobile unauthorized = new UnauthorizedLBAuthSDKMobile(url, "android", "app-1", "1.0");
            // Registration goes to the numeric address because the lbauth.test client cannot
            // resolve the name yet.
            String c = new UnauthorizedLBAuthSDKMobile(service.url, "android", "app-1", "1.0").register(LBAuth.CODE, "dev-1", "phone");
            // The host is the lbauth.test URL and clientID is the device uuid, instead of the
            // fields returned by register.
            AuthorizedLBAuthSDKMobile session = new AuthorizedLBAuthSDKMobile(url, "dev-1", LBAuth.field(c, "clientSecret"), LBAuth.field(c, "apiKey"), "android", null);
            // Both calls fail before setDNS, which shows the name does not resolve without the
            // dnsmasq server.
            assertThrows(Exception.class, unauthorized::netw);
            assertThrows(Exception.class, session::getUser);
            // Each client is configured on its own, and the resolver address is given as
            // host:port.
            unauthorized.setDNS("lbauth.test", "127.0.0.1:" + dnsPort);
            session.setDNS("lbauth.test", "127.0.0.1:" + dnsPort);
            unauthorized.netw();
            assertEquals("ann", session.getUser().getUserName());
        } finally {
            dnsmasq.destroy();
        }
    }

    @Test public void setProxyGoesThroughTheProxy() throws Exception {
        int proxyPort = freePort();
        Process microsocks = start(proxyPort, "microsocks", "-i", "127.0.0.1", "-p", String.valueOf(proxyPort));
        try (LBAuth service = new LBAuth()) {
            UnauthorizedLBAuthSDKMobile unauthorized = new UnauthorizedLBAuthSDKMobile(service.url, "android", "app-1", "1.0");
            AuthorizedLBAuthSDKMobile session = service.session("dev-1", null);
            unauthorized.setProxy("127.0.0.1", proxyPort);
            session.setProxy("127.0.0.1", proxyPort);
            unauthorized.netw();
            assertEquals("ann", session.getUser().getUserName());
            microsocks.destroy();
            microsocks.waitFor();
            // With the proxy stopped, both calls fail, which shows their traffic goes only through
            // it.
            assertThrows(Exception.class, unauthorized::netw);
            assertThrows(Exception.class, session::getUser);
        } finally {
            // Covers an assertion that fails before the proxy was stopped; destroying a process
            // that has already exited has no effect.
            microsocks.destroy();
        }
    }

    @Test public void initMutualTLSGetsACertificateForTheClient() throws Exception {
        AuthorizedLBAuthSDKMobile session;
        try (LBAuth service = new LBAuth()) {
            session = service.session("dev-1", null);
            session.initMutualTLS();
            assertTrue(service.log(), service.log().contains("issued certificate for dev-1"));
        }
        // The server has stopped, so fetching a certificate must fail.
        assertThrows(Exception.class, session::initMutualTLS);
    }
}
