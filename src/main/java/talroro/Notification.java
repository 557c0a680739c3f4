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
        // Compares the bytes, as every getData() returns a fresh array; two null Data values count
        // as equal, a null on one side only does not.
        return java.util.Arrays.equals(this.getData(), that.getData());
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(getData());
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Notification").append("{");
        b.append("Data:").append(getData()).append(",");
        return b.append("}").toString();
    }
}
