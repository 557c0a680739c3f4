/*
 * Holds two settings on a native object, an on/off flag and an iteration count as a long, read and
 * written through native accessors. equals, hashCode and toString call those getters each time, so
 * they reflect the native values at the moment of the call.
 */
package talroro;

import go.Seq;

public final class ScanOptions implements Seq.Proxy {
    static {
        Talroro.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    ScanOptions(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public ScanOptions() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    // property ScanOptions.Enable
    public final native boolean getEnable();
    public final native void setEnable(boolean v);

    // property ScanOptions.ScanIterations
    public final native long getScanIterations();
    public final native void setScanIterations(long v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ScanOptions)) {
            return false;
        }
        ScanOptions that = (ScanOptions)o;
        // Compares field by field through the native getters, so two proxies with different
        // refnums are equal whenever both values match.
        if (this.getEnable() != that.getEnable()) return false;
        if (this.getScanIterations() != that.getScanIterations()) return false;
        return true;
    }

    @Override public int hashCode() {
        // Boxes both values before hashing. With Enable true (Boolean hash 1231) and
        // ScanIterations 3, the result is 31*(31+1231)+3 = 39125.
        return java.util.Arrays.hashCode(new Object[] {getEnable(), getScanIterations()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ScanOptions").append("{");
        b.append("Enable:").append(getEnable()).append(",");
        b.append("ScanIterations:").append(getScanIterations()).append(",");
        return b.append("}").toString();
    }
}
