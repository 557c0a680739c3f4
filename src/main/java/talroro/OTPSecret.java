/*
 * Read-only view of a native object that gives a code string and a timeout as a long.
 * OTPMobileInterface.generateOTPKey returns one, and the public no-argument constructor makes a
 * fresh native instance.
 */
package talroro;

import go.Seq;

public final class OTPSecret implements Seq.Proxy {
    static {
        Talroro.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Used when native code returns an existing object; it must register the refnum just as the
     * public constructor does.
     */
    OTPSecret(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public OTPSecret() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public native long getTimeout();

    public native String getCode();

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof OTPSecret)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("OTPSecret").append("{");
        return b.append("}").toString();
    }
}
