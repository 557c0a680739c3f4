/*
 * Wraps callbacks in GEOScanner and EMScanner and checks the JSON text that getData returns and
 * the onlyUpdated rule. It also checks that an exception thrown by a callback comes out of getData
 * with the same message. The last test hands each scanner to a session and checks that the server
 * accepts the access that needs location data.
 */
package talroro;

import static org.junit.Assert.*;

import org.junit.Test;

public class ScannerTest {
    static String data(ScannerInterface scanner, boolean onlyUpdated) throws Exception {
        // Decodes the returned bytes with the platform default charset.
        return new String(scanner.getData(onlyUpdated).getData());
    }

    @Test public void emScannerGivesTheSignalsAsJson() throws Exception {
        EMScanner scanner = new EMScanner(new EMScannerCallback() {
            @Override public NetworkSignals getNetwork() throws Exception {
                NetworkSignals n = new NetworkSignals();
                Signals lte = new Signals("lte");
                lte.setSignal("cell-1", 40);
                Signals g5 = new Signals("5g");
                g5.setSignal("cell-2", 50);
                n.newSignals("carrier", lte);
                n.newSignals("fast", g5);
                return n;
            }

            @Override public Signals getWifi() throws Exception {
                Signals wifi = new Signals("wifi");
                wifi.setSignal("home", 70);
                return wifi;
            }
        });
        // Network entries appear under the name given to newSignals, in the order they were added,
        // and each holds its type and a map from signal name to value.
        assertEquals("{\"network\":{\"carrier\":{\"type\":\"lte\",\"signals\":{\"cell-1\":40}},\"fast\":{\"type\":\"5g\",\"signals\":{\"cell-2\":50}}},"
                + "\"wifi\":{\"type\":\"wifi\",\"signals\":{\"home\":70}}}", data(scanner, false));
    }

    @Test public void geoScannerGivesTheLocationAsJson() throws Exception {
        GEOScanner scanner = Talroro.newGEOScanner(() -> Talroro.newGEOSignal(41.5, 2.25, 120));
        // A whole-number altitude is written without a decimal part, so 120 stays 120, while 41.5
        // and 2.25 keep their decimals.
        assertEquals("{\"latitude\":41.5,\"longitude\":2.25,\"altitude\":120,\"isCreation\":false}", data(scanner, false));
    }

    @Test public void onlyUpdatedAndCallbackExceptions() throws Exception {
        GEOSignal signal = new GEOSignal(1, 2, 3);
        // The callback reads the shared signal on every call, so changing it below changes what
        // the scanner reports; a negative altitude makes it throw.
        GEOScanner scanner = new GEOScanner(() -> {
            if (signal.getAltitude() < 0) {
                throw new Exception("no fix");
            }
            return signal;
        });
        String full = data(scanner, false);
        // Nothing has changed since the last read, so onlyUpdated gives empty data.
        assertEquals("", data(scanner, true));
        signal.setIsCreation(true);
        // After the change, onlyUpdated gives the whole JSON again, with isCreation now true.
        assertEquals(full.replace("false", "true"), data(scanner, true));
        signal.setAltitude(-1);
        assertEquals("no fix", assertThrows(Exception.class, () -> scanner.getData(false)).getMessage());
        EMScanner em = Talroro.newEMScanner(new EMScannerCallback() {
            @Override public NetworkSignals getNetwork() throws Exception {
                throw new Exception("no network");
            }

            @Override public Signals getWifi() {
                return null;
            }
        });
        assertEquals("no network", assertThrows(Exception.class, () -> em.getData(false)).getMessage());
    }

    @Test public void authorizeSendsTheScannersData() throws Exception {
        try (LBAuth service = new LBAuth()) {
            // One scanner returns a fixed location and the other returns empty signals, yet each
            // makes the vault access succeed.
            ScannerInterface[] scanners = {new GEOScanner(() -> new GEOSignal(1, 2, 3)), new EMScanner(new EMScannerCallback() {
                @Override public NetworkSignals getNetwork() {
                    return new NetworkSignals();
                }

                @Override public Signals getWifi() {
                    return new Signals("wifi");
                }
            })};
            for (int i = 0; i < scanners.length; i++) {
                // Each scanner gets its own device, dev-0 and dev-1.
                AuthorizedLBAuthSDKMobile session = service.session("dev-" + i, scanners[i]);
                assertEquals("finished", AuthorizeTest.result(cb -> session.authorize("a3", cb)));
            }
        }
    }
}
