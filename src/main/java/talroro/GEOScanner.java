/*
 * Implements ScannerInterface with a native scanner built around a GEOScannerCallback that
 * supplies GEOSignal values. getData runs natively and returns ScannerData. The object lives
 * behind a single Seq reference number, and its static block initialises Talroro before anything
 * else.
 */
package talroro;

import go.Seq;

public final class GEOScanner implements Seq.Proxy, ScannerInterface {
    static {
        Talroro.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public GEOScanner(GEOScannerCallback scannerCallback) {
        // The callback is handed to native code along with the new scanner, and the returned
        // number is tracked at once.
        this.refnum = __NewGEOScanner(scannerCallback);
        Seq.trackGoRef(refnum, this);
    }

    private static native int __NewGEOScanner(GEOScannerCallback scannerCallback);

    GEOScanner(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    /**
     * onlyUpdated is forwarded unchanged to native code, and any failure arrives as a thrown
     * Exception.
     */
    @Override public native ScannerData getData(boolean onlyUpdated) throws Exception;

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof GEOScanner)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("GEOScanner").append("{");
        b.append("}");
        return b.toString();
    }
}
