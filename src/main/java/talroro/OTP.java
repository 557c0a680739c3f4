/*
 * Wraps a native object, identified by refnum, that holds a service ID and a username. The public
 * constructor creates it natively from those two strings, while the package-private one wraps an
 * object that native code already created. Both getters read from that object on each call.
 */
package talroro;

import go.Seq;

public final class OTP implements Seq.Proxy {
    static {
        Talroro.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public OTP(String serviceID, String username) {
        this.refnum = __NewOTP(serviceID, username);
        Seq.trackGoRef(refnum, this);
    }

    private static native int __NewOTP(String serviceID, String username);

    OTP(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public native String getServiceID();

    public native String getUsername();

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof OTP)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // Arrays.hashCode of an empty array is 1, so every OTP hashes alike, which agrees with
        // equals treating any two OTP instances the same.
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("OTP").append("{");
        return b.append("}").toString();
    }
}
