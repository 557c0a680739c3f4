/*
 * Carries an API key and a host, both read natively through getAPIKey and getHost.
 * mobileGetIDSConfiguration on the authorized SDK returns one. The public no-argument constructor
 * creates a native instance through __New. This class has no setters, so its values are whatever
 * native code holds.
 */
package talroro;

import go.Seq;

public final class IDSConfiguration implements Seq.Proxy {
    static {
        Talroro.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    IDSConfiguration(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public IDSConfiguration() {
        // __New takes no arguments; the returned number is registered with Seq like every other
        // wrapper's.
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public native String getAPIKey();

    public native String getHost();

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof IDSConfiguration)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("IDSConfiguration").append("{");
        b.append("}");
        return b.toString();
    }
}
