/*
 * Proxy over a native iterator of OTP values: hasNext, next and reset all act on the object behind
 * refnum. It has no public constructor; OTPMobileInterface.getOTPs returns one.
 */
package talroro;

import go.Seq;

public final class OTPIterator implements Seq.Proxy {
    static {
        Talroro.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    OTPIterator(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }


    public native boolean hasNext();


    public native OTP next();


    public native void reset();

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof OTPIterator)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("OTPIterator").append("{");
        return b.append("}").toString();
    }
}
