/*
 * Each test starts its own server process through LBAuth, registers a device and drives the
 * authorized session, and try-with-resources stops the server at the end. result turns calls that
 * answer through ChannelCallback into a blocking string, so a test can compare "finished" or the
 * error text directly. The authorization lifetime lives in a static on Talroro, so the test that
 * changes it restores it in finally.
 */
package talroro;

import static org.junit.Assert.*;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import org.junit.Test;

public class AuthorizeTest {
    /**
     * Makes the call with a ChannelCallback and gives "finished", or the text of the error.
     */
    static String result(Consumer<ChannelCallback> call) throws Exception {
        CompletableFuture<String> result = new CompletableFuture<>();
        call.accept(new ChannelCallback() {
            @Override public void onError(Exception e) {
                result.complete(e.getMessage());
            }

            @Override public void onFinish() {
                result.complete("finished");
            }
        });
        // Waits at most ten seconds, so a callback that never fires fails the test with a
        // TimeoutException instead of hanging it.
        return result.get(10, TimeUnit.SECONDS);
    }

    @Test public void authorizeMakesAnActiveAccess() throws Exception {
        // Saved so that finally can put back the shared value even when an assertion fails midway.
        long max = Talroro.getAUTHORIZATION_MAX_TIME();
        try (LBAuth service = new LBAuth()) {
            AuthorizedLBAuthSDKMobile session = service.session("dev-1", null);
            long now = System.currentTimeMillis() / 1000;
            assertEquals("finished", result(cb -> session.authorize("a1", cb)));
            AuthorizationIterator active = session.getActiveAccesses();
            Authorization a = active.next();
            assertEquals("a1 door-1 authorized", a.getAccessID() + " " + a.getExternalServiceID() + " " + a.getState());
            // The expiry must fall within one second of the time before the call plus the
            // lifetime; for example, now 1000 and max 300 accept 1299 to 1301.
            assertEquals(now + max, a.getExpirationTime(), 1);
            assertFalse(active.hasNext());
            // With a one-second lifetime, a2's authorization has lapsed after the two-second
            // sleep, so only a1 is still listed.
            Talroro.setAUTHORIZATION_MAX_TIME(1);
            assertEquals("finished", result(cb -> session.authorize("a2", cb)));
            Thread.sleep(2000);
            active = session.getActiveAccesses();
            assertEquals("a1", active.next().getAccessID());
            assertFalse(active.hasNext());
        } finally {
            Talroro.setAUTHORIZATION_MAX_TIME(max);
        }
    }

    @Test public void createKeyAddsAKey() throws Exception {
        try (LBAuth service = new LBAuth()) {
            AuthorizedLBAuthSDKMobile session = service.session("dev-1", null);
            assertEquals("finished", result(cb -> session.createKey("ecdsa", cb)));
            KeyIterator keys = session.getKeys();
            Key k = keys.next();
            assertEquals("ecdsa-1 ecdsa", k.getKeyName() + " " + k.getKeyType());
            assertFalse(keys.hasNext());
        }
    }

    @Test public void getNotificationsHandsOnTheirBytes() throws Exception {
        try (LBAuth service = new LBAuth()) {
            LinkedBlockingQueue<String> got = new LinkedBlockingQueue<>();
            service.session("dev-1", null).getNotifications(new NotificationCallback() {
                @Override public void onError(Exception child) {
                    got.add("error " + child.getMessage());
                }

                @Override public void onNotification(Notification child) {
                    // Bytes are decoded with the platform default charset. The two messages must
                    // arrive in the order asserted below, and poll gives null after ten seconds,
                    // which fails the comparison.
                    got.add(new String(child.getData()));
                }
            });
            assertEquals("door-1 opened", got.poll(10, TimeUnit.SECONDS));
            assertEquals("vault opened", got.poll(10, TimeUnit.SECONDS));
        }
    }

    @Test public void errors() throws Exception {
        AuthorizedLBAuthSDKMobile session;
        try (LBAuth service = new LBAuth()) {
            session = service.session("dev-1", null);
            assertEquals("unknown access a9", result(cb -> session.authorize("a9", cb)));
            // This session has no scanner, so the vault access that needs a location is refused;
            // the dev-2 session below supplies location data and succeeds.
            assertEquals("access a3 needs location data", result(cb -> session.authorize("a3", cb)));
            AuthorizedLBAuthSDKMobile scanned = service.session("dev-2", onlyUpdated -> {
                // The lambda ignores onlyUpdated and always returns the same JSON.
                ScannerData d = new ScannerData();
                d.setData("{\"latitude\":1}".getBytes());
                return d;
            });
            assertEquals("finished", result(cb -> scanned.authorize("a3", cb)));
            assertEquals("empty keyType", result(cb -> session.createKey("", cb)));
        }
        // The server process has stopped here, so the call must end in some error; the error text
        // is not checked.
        assertNotEquals("finished", result(cb -> session.createKey("ecdsa", cb)));
        // With no callback, the failure comes back as a thrown exception.
        assertThrows(Exception.class, () -> session.getNotifications(null));
    }
}
