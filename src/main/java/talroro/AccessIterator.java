/*
 * Wraps a native iterator over Access records, held only by its reference number, and hasNext,
 * next and reset all run natively. It has only a package-private constructor that adopts an
 * existing number, and AuthorizedLBAuthSDKMobile.getAccesses returns this type.
 */
package talroro;

import go.Seq;

public final class AccessIterator implements Seq.Proxy {
    static {
        Talroro.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    AccessIterator(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public native boolean hasNext();

    public native Access next();

    public native void reset();

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof AccessIterator)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("AccessIterator").append("{");
        b.append("}");
        return b.toString();
    }
}
