/*
 * Runs registration and the authorized reads against a fresh server loaded with the seed data, and
 * checks that the seed values come back field by field. The refusals test keeps the unauthorized
 * client past the end of the try block to show that it fails once the server has stopped.
 */
package talroro;

import static org.junit.Assert.*;

import org.junit.Test;

public class SessionTest {
    @Test public void registerGivesCredentials() throws Exception {
        try (LBAuth service = new LBAuth()) {
            String credentials = new UnauthorizedLBAuthSDKMobile(service.url, "android", "app-1", "1.0").register(LBAuth.CODE, "dev-1", "phone");
            // The returned host is the URL the client was built with, and clientID is the device
            // uuid passed to register.
            assertEquals(service.url, LBAuth.field(credentials, "host"));
            assertEquals("dev-1", LBAuth.field(credentials, "clientID"));
            assertEquals("key-5678", LBAuth.field(credentials, "apiKey"));
            assertFalse(LBAuth.field(credentials, "clientSecret").isEmpty());
        }
    }

    @Test public void authorizedSessionReadsTheSeed() throws Exception {
        try (LBAuth service = new LBAuth()) {
            AuthorizedLBAuthSDKMobile session = service.session("dev-1", null);
            User u = session.getUser();
            assertEquals("ann@example.com ann Smith", u.getEmail() + " " + u.getUserName() + " " + u.getSurname());
            Skin s = session.getSkin();
            assertEquals("#003366 #ffcc00 launch.png noti.png tray.png https://example.com/logo.png",
                    s.getMainColor() + " " + s.getSecondaryColor() + " " + s.getLaunchIcon() + " " + s.getNotiIcon() + " " + s.getTrayIcon() + " " + s.getLogoUrl());
            IDSConfiguration ids = session.mobileGetIDSConfiguration();
            assertEquals("ids-key ids.example.com", ids.getAPIKey() + " " + ids.getHost());
            AccessIterator accesses = session.getAccesses();
            // Reads the same iterator twice: after the last access, next gives null, and reset
            // rewinds it so the second pass lists the same three accesses.
            for (int pass = 0; pass < 2; pass++) {
                StringBuilder b = new StringBuilder();
                while (accesses.hasNext()) {
                    Access a = accesses.next();
                    b.append(a.getID()).append(' ').append(a.getUser()).append(' ').append(a.getService()).append(' ')
                            .append(a.getSpecificLocation()).append(' ').append(a.getExpirationTime()).append(';');
                }
                assertEquals("a1 ann door-1 false 1900000000;a2 ann garage false 1900000000;a3 ann vault true 1900000000;", b.toString());
                assertNull(accesses.next());
                accesses.reset();
            }
            // A new session has no active accesses and no keys before authorize or createKey is
            // called.
            assertFalse(session.getActiveAccesses().hasNext());
            assertFalse(session.getKeys().hasNext());
        }
    }

    @Test public void refusals() throws Exception {
        UnauthorizedLBAuthSDKMobile unauthorized;
        try (LBAuth service = new LBAuth()) {
            unauthorized = Talroro.newUnauthorizedLBAuthSDKMobile(service.url, "android", "app-1", "1.0");
            // A wrong registration code throws with this message, and the same client can still
            // register with the right code below.
            assertEquals("wrong registration code", assertThrows(Exception.class, () -> unauthorized.register("QR-0000", "dev-1", "phone")).getMessage());
            unauthorized.netw();
            String c = unauthorized.register(LBAuth.CODE, "dev-1", "phone");
            // The client ID and API key are right but the secret is wrong, so the server refuses
            // the first authorized call.
            AuthorizedLBAuthSDKMobile wrongSecret = Talroro.newAuthorizedLBAuthSDKMobile(service.url, "dev-1", "not-the-secret", LBAuth.field(c, "apiKey"), "android", null);
            assertEquals("unauthorized", assertThrows(Exception.class, wrongSecret::getUser).getMessage());
        }
        // The server has stopped, so the same check that passed above now throws.
        assertThrows(Exception.class, unauthorized::netw);
    }
}
