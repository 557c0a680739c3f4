/*
 * Wraps an authorization that ties an access ID to an external service ID, a state string and an
 * expiration time. All of it is stored natively behind one reference number and read back through
 * native getters. The public constructor creates a new native record, while the package-private
 * one adopts a number that already exists. The static block makes Talroro initialise before any
 * native call here.
 */
package talroro;

import go.Seq;

public final class Authorization implements Seq.Proxy {
    static {
        Talroro.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public Authorization(String accessID, String externalServiceID, String state, long expirationTime) {
        // The number returned by native code is registered with Seq at once, so the native record
        // stays reachable exactly as long as this wrapper is.
        this.refnum = __NewAuthorization(accessID, externalServiceID, state, expirationTime);
        Seq.trackGoRef(refnum, this);
    }

    private static native int __NewAuthorization(String accessID, String externalServiceID, String state, long expirationTime);

    Authorization(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public native String getAccessID();

    public native long getExpirationTime();

    public native String getExternalServiceID();

    public native String getState();

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Authorization)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Authorization").append("{");
        b.append("}");
        return b.toString();
    }
}
