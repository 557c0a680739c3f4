/*
 * Wraps an access record that lives on the native side and is reached only through one integer
 * reference number. Either constructor registers that number with Seq, and each getter reads a
 * field through a native call. incRefnum lets Seq take another hold whenever the object goes back
 * across the boundary. The static block calls Talroro.touch(), so loading this class sets up the
 * bindings first.
 */
package talroro;

import go.Seq;

public final class Access implements Seq.Proxy {
    static {
        Talroro.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public Access(String id, String user, String service, boolean specificLocation, long expirationTime) {
        // The native side builds the record and returns its number. trackGoRef must come right
        // after, so Seq ties the native object's lifetime to this wrapper.
        this.refnum = __NewAccess(id, user, service, specificLocation, expirationTime);
        Seq.trackGoRef(refnum, this);
    }

    private static native int __NewAccess(String id, String user, String service, boolean specificLocation, long expirationTime);

    Access(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public native long getExpirationTime();

    public native String getID();

    public native String getService();

    public native boolean getSpecificLocation();

    public native String getUser();

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Access)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Access").append("{");
        b.append("}");
        return b.toString();
    }
}
