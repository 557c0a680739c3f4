/*
 * Wraps a native object whose only exposed operation is toJsonString, which builds its string
 * natively on each call. equals, hashCode and toString read no state.
 */
package talroro;

import go.Seq;

public final class OTPSJson implements Seq.Proxy {
    static {
        Talroro.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    OTPSJson(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public OTPSJson() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public native String toJsonString();

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof OTPSJson)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // Returns the constant 1, the same value Arrays.hashCode gives an empty array in the other
        // proxies, consistent with equals accepting any OTPSJson.
        return 1;
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("OTPSJson").append("{");
        return b.append("}").toString();
    }
}
