package talroro;

import go.Seq;

/**
 * Java view of a native object whose only property is Data.
 */
public final class ScannerData implements Seq.Proxy {
    static {
        Talroro.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Wraps an existing native handle; the public constructor instead allocates a new one.
     */
    ScannerData(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public ScannerData() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    // property ScannerData.Data
    public final native byte[] getData();
    public final native void setData(byte[] v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ScannerData)) {
            return false;
        }
        ScannerData that = (ScannerData)o;
        // Compares the bytes, as every getData() returns a fresh array; two null Data values count
        // as equal, a null on one side only does not.
        return java.util.Arrays.equals(this.getData(), that.getData());
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(getData());
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ScannerData").append("{");
        b.append("Data:").append(getData()).append(",");
        return b.append("}").toString();
    }
}
