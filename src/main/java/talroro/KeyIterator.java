/*
 * Wraps a native iterator over Key records, held only by its reference number, and hasNext, next
 * and reset all run natively. It can only be built inside the package from an existing number, and
 * AuthorizedLBAuthSDKMobile.getKeys returns this type.
 */
package talroro;

import go.Seq;

public final class KeyIterator implements Seq.Proxy {
    static {
        Talroro.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    KeyIterator(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public native boolean hasNext();

    public native Key next();

    public native void reset();

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof KeyIterator)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("KeyIterator").append("{");
        b.append("}");
        return b.toString();
    }
}
