/*
 * Read-only native object exposing six strings: a logo URL, main and secondary colors, and launch,
 * Noti and tray icons. There are no setters here, so the values come from the native side, and
 * equals, hashCode and toString ignore all six.
 */
package talroro;

import go.Seq;

public final class Skin implements Seq.Proxy {
    static {
        Talroro.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    Skin(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    /**
     * Creates a new native instance; its string values are whatever the native constructor sets.
     */
    public Skin() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public native String getLogoUrl();

    public native String getMainColor();

    public native String getSecondaryColor();

    public native String getLaunchIcon();

    public native String getNotiIcon();

    public native String getTrayIcon();

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Skin)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Skin").append("{");
        return b.append("}").toString();
    }
}
