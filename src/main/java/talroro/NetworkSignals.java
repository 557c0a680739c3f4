/*
 * Builds up a native collection of Signals, each added under a name through newSignals. An
 * EMScannerCallback returns one from getNetwork. The class has no getter, so only native code
 * reads what has been added.
 */
package talroro;

import go.Seq;

public final class NetworkSignals implements Seq.Proxy {
    static {
        Talroro.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public NetworkSignals() {
        this.refnum = __NewNetworkSignals();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __NewNetworkSignals();

    NetworkSignals(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    /**
     * Passes the name and the Signals to native code. Whether a repeated name replaces an entry or
     * adds one is decided there.
     */
    public native void newSignals(String newName, Signals newSignals);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof NetworkSignals)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NetworkSignals").append("{");
        b.append("}");
        return b.toString();
    }
}
