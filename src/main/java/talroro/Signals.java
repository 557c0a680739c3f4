/*
 * Native object built from a signal type string, whose type can be read and replaced. setSignal
 * passes a string and a long to the native side and may throw, and getLenght returns a long read
 * natively.
 */
package talroro;

import go.Seq;

public final class Signals implements Seq.Proxy {
    static {
        Talroro.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public Signals(String signalType) {
        this.refnum = __NewSignals(signalType);
        Seq.trackGoRef(refnum, this);
    }

    private static native int __NewSignals(String signalType);

    Signals(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    // property Signals.SignalType
    public final native String getSignalType();
    public final native void setSignalType(String v);

    public native long getLenght();

    public native void setSignal(String value, long bytes) throws Exception;

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Signals)) {
            return false;
        }
        Signals that = (Signals)o;
        // Equality rests on SignalType alone, read once per side, with null equal only to null; no
        // other native state is compared.
        String thisSignalType = this.getSignalType();
        String thatSignalType = that.getSignalType();
        if (thisSignalType == null) {
            if (thatSignalType != null) return false;
        } else if (!thisSignalType.equals(thatSignalType)) return false;
        return true;
    }

    @Override public int hashCode() {
        // A null SignalType hashes to 31, that is 31*1+0, and a non-null one to 31 plus the
        // string's hash, which matches equals.
        return java.util.Arrays.hashCode(new Object[] {getSignalType()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Signals").append("{");
        b.append("SignalType:").append(getSignalType()).append(",");
        return b.append("}").toString();
    }
}
