/*
 * Wraps a native object that exposes no accessors on the Java side. Code can only create it or
 * hand out its refnum with incRefnum, and every instance hashes to 1 and prints as
 * "SignalScannerOptionsList{}".
 */
package talroro;

import go.Seq;

public final class SignalScannerOptionsList implements Seq.Proxy {
    static {
        Talroro.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        // Counts one more native reference before returning refnum, so a holder that receives the
        // number keeps the object alive even after this proxy is collected.
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    SignalScannerOptionsList(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public SignalScannerOptionsList() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SignalScannerOptionsList)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SignalScannerOptionsList").append("{");
        return b.append("}").toString();
    }
}
