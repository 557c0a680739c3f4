/*
 * Checks that records built with a constructor and with the matching Talroro factory give back the
 * same fields, and that setters, equality, hashing and toString follow the values. The second test
 * covers the rules that can fail: replacing an existing signal name, refusing an empty name, and
 * comparing byte contents.
 */
package talroro;

import static org.junit.Assert.*;

import org.junit.Test;

public class RecordsTest {
    @Test public void recordsGiveBackTheirValues() {
        for (Access a : new Access[] {new Access("a1", "ann", "door-1", true, 1900000000L), Talroro.newAccess("a1", "ann", "door-1", true, 1900000000L)}) {
            assertEquals("a1 ann door-1 true 1900000000", a.getID() + " " + a.getUser() + " " + a.getService() + " " + a.getSpecificLocation() + " " + a.getExpirationTime());
        }
        for (Authorization a : new Authorization[] {new Authorization("a1", "door-1", "authorized", 7L), Talroro.newAuthorization("a1", "door-1", "authorized", 7L)}) {
            assertEquals("a1 door-1 authorized 7", a.getAccessID() + " " + a.getExternalServiceID() + " " + a.getState() + " " + a.getExpirationTime());
        }
        for (Key k : new Key[] {new Key("ecdsa-1", "ecdsa"), Talroro.newKey("ecdsa-1", "ecdsa")}) {
            assertEquals("ecdsa-1 ecdsa", k.getKeyName() + " " + k.getKeyType());
        }
        GEOSignal g = Talroro.newGEOSignal(1, 2, 3);
        GEOSignal h = new GEOSignal(1, 2, 3);
        // GEOSignal equality follows its field values, so changing them below makes the two
        // unequal.
        assertEquals(g, h);
        g.setLatitude(4);
        g.setLongitude(5);
        g.setAltitude(6);
        g.setIsCreation(true);
        assertEquals("4.0 5.0 6.0 true", g.getLatitude() + " " + g.getLongitude() + " " + g.getAltitude() + " " + g.getIsCreation());
        // Doubles print with one decimal place, and every field is followed by a comma, the last
        // one included.
        assertEquals("GEOSignal{Latitude:4.0,Longitude:5.0,Altitude:6.0,IsCreation:true,}", g.toString());
        assertNotEquals(g, h);
        NetworkSignals n = Talroro.newNetworkSignals();
        // Only checks that building and adding signals does not throw.
        n.newSignals("cell", Talroro.newSignals("lte"));
        long max = Talroro.getAUTHORIZATION_MAX_TIME();
        Talroro.setAUTHORIZATION_MAX_TIME(60);
        assertEquals(60, Talroro.getAUTHORIZATION_MAX_TIME());
        // Restores the shared static so that other tests see the lifetime they started with.
        Talroro.setAUTHORIZATION_MAX_TIME(max);
    }

    @Test public void rulesThatCanFail() throws Exception {
        Signals s = new Signals("wifi");
        s.setSignal("net-a", 10);
        s.setSignal("net-b", 20);
        // Setting net-a again replaces its value instead of adding an entry, so the count stays at
        // 2.
        s.setSignal("net-a", 30);
        assertEquals(2, s.getLenght());
        // An empty first argument is refused, and the count is left unchanged.
        Exception e = assertThrows(Exception.class, () -> s.setSignal("", 1));
        assertEquals("empty signal value", e.getMessage());
        assertEquals(2, s.getLenght());
        ScannerData d = new ScannerData();
        Notification n = new Notification();
        // Two ScannerData with no data set are equal. Equality and hashCode follow the byte
        // contents, so same equals d and an empty one no longer does.
        assertEquals(d, new ScannerData());
        d.setData(new byte[] {1, 2});
        n.setData(new byte[] {1, 2});
        ScannerData same = new ScannerData();
        same.setData(new byte[] {1, 2});
        Notification other = new Notification();
        other.setData(new byte[] {1, 3});
        assertEquals(d, d);
        assertEquals(n, n);
        assertEquals(d, same);
        assertEquals(d.hashCode(), same.hashCode());
        assertEquals(n.hashCode(), n.hashCode());
        assertNotEquals(n, other);
        assertNotEquals(d, new ScannerData());
    }
}
