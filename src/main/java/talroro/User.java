/*
 * Read-only native object giving an email, a user name and a surname as strings. There are no
 * setters, and equals, hashCode and toString use none of these values, so any two User proxies
 * compare equal.
 */
package talroro;

import go.Seq;

public final class User implements Seq.Proxy {
    static {
        Talroro.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    User(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    /**
     * Creates a fresh native instance, while the refnum constructor wraps one that already exists;
     * both register the refnum with Seq.
     */
    public User() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public native String getEmail();

    public native String getUserName();

    public native String getSurname();

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof User)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("User").append("{");
        return b.append("}").toString();
    }
}
