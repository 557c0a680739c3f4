/*
 * Hands a Java ScannerInterface to a native constructor, which returns a refnum for the object
 * built from it. The wrapper exposes no methods beyond identity, and every instance compares equal
 * and hashes to 1.
 */
package talroro;

import go.Seq;

public final class ScannerWrapper implements Seq.Proxy {
    static {
        Talroro.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * The scanner goes only to the native constructor; no Java field keeps it.
     */
    public ScannerWrapper(ScannerInterface scanner) {
        this.refnum = __NewScannerWrapper(scanner);
        Seq.trackGoRef(refnum, this);
    }

    private static native int __NewScannerWrapper(ScannerInterface scanner);

    ScannerWrapper(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ScannerWrapper)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return 1;
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ScannerWrapper").append("{");
        return b.append("}").toString();
    }
}
