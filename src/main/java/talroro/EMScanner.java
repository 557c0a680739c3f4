/*
 * Implements ScannerInterface with a native scanner built around an EMScannerCallback, which
 * supplies NetworkSignals and Signals. getData runs natively and returns ScannerData. Like the
 * other wrappers, the object lives behind a single Seq reference number, and its static block
 * initialises Talroro first.
 */
package talroro;

import go.Seq;

public final class EMScanner implements Seq.Proxy, ScannerInterface {
    static {
        Talroro.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public EMScanner(EMScannerCallback scannerCallback) {
        // The callback is handed to native code, which keeps it for the scanner.
        this.refnum = __NewEMScanner(scannerCallback);
        Seq.trackGoRef(refnum, this);
    }

    private static native int __NewEMScanner(EMScannerCallback scannerCallback);

    EMScanner(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    /**
     * onlyUpdated is passed straight to native code. The call can throw, so callers must handle
     * Exception.
     */
    @Override public native ScannerData getData(boolean onlyUpdated) throws Exception;

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof EMScanner)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("EMScanner").append("{");
        b.append("}");
        return b.toString();
    }
}
