/*
 * Pairs a key name with a key type, both held natively behind one reference number. The public
 * constructor builds a new native key, while the package-private one adopts a number that already
 * exists. incRefnum adds a Seq hold before the number is passed back out.
 */
package talroro;

import go.Seq;

public final class Key implements Seq.Proxy {
    static {
        Talroro.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * The argument order is name, then type.
     */
    public Key(String keyName, String keyType) {
        this.refnum = __NewKey(keyName, keyType);
        Seq.trackGoRef(refnum, this);
    }

    private static native int __NewKey(String keyName, String keyType);

    Key(int refnum) {
        // This constructor skips native creation and only registers the given number with Seq.
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public native String getKeyName();

    public native String getKeyType();

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Key)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Key").append("{");
        b.append("}");
        return b.toString();
    }
}
