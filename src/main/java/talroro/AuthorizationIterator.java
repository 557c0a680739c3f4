/*
 * Wraps a native iterator over Authorization records, held only by its reference number, and
 * hasNext, next and reset all run natively. It can only be built inside the package from an
 * existing number, and AuthorizedLBAuthSDKMobile.getActiveAccesses returns this type.
 */
package talroro;

import go.Seq;

public final class AuthorizationIterator implements Seq.Proxy {
    static {
        Talroro.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    AuthorizationIterator(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public native boolean hasNext();

    public native Authorization next();

    public native void reset();

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof AuthorizationIterator)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("AuthorizationIterator").append("{");
        b.append("}");
        return b.toString();
    }
}
