package talroro;

import go.Seq;

/**
 * Java handle for a native object whose only property is Data; refnum identifies that object.
 */
public final class Notification implements Seq.Proxy {
    static {
        // Runs the package touch() when the class loads, before any native member here is reached.
        Talroro.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Wraps an existing native handle; unlike the public constructor, it allocates nothing.
     */
    Notification(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public Notification() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    // property Notification.Data
    public final native byte[] getData();
    public final native void setData(byte[] v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Notification)) {
            return false;
        }
        Notification that = (Notification)o;
        byte[] thisData = this.getData();
        byte[] thatData = that.getData();
        // Two null Data values count as equal; a null on one side only does not.
        if (thisData == null) {
            if (thatData != null) return false;
        } else if (!thisData.equals(thatData)) return false;
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getData()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Notification").append("{");
        b.append("Data:").append(getData()).append(",");
        return b.append("}").toString();
    }
}
