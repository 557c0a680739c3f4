/*
 * Holds a location made of latitude, longitude, altitude and an IsCreation flag, all stored
 * natively and read or written through native accessors. Unlike the other wrappers here, equals,
 * hashCode and toString read every field. So two GEOSignal instances with different reference
 * numbers count as equal when their four values match.
 */
package talroro;

import go.Seq;

public final class GEOSignal implements Seq.Proxy {
    static {
        Talroro.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public GEOSignal(double latitude, double longitude, double altitude) {
        // IsCreation is not a constructor argument. Native code gives it its starting value, and
        // setIsCreation changes it afterwards.
        this.refnum = __NewGEOSignal(latitude, longitude, altitude);
        Seq.trackGoRef(refnum, this);
    }

    private static native int __NewGEOSignal(double latitude, double longitude, double altitude);

    GEOSignal(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public final native double getLatitude();

    public final native void setLatitude(double v);

    public final native double getLongitude();

    public final native void setLongitude(double v);

    public final native double getAltitude();

    public final native void setAltitude(double v);

    public final native boolean getIsCreation();

    public final native void setIsCreation(boolean v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof GEOSignal)) {
            return false;
        }
        GEOSignal that = (GEOSignal)o;
        // Coordinates are compared with != on primitive doubles, so a NaN never matches and 0.0
        // matches -0.0.
        if (this.getLatitude() != that.getLatitude()) {
            return false;
        }
        if (this.getLongitude() != that.getLongitude()) {
            return false;
        }
        if (this.getAltitude() != that.getAltitude()) {
            return false;
        }
        if (this.getIsCreation() != that.getIsCreation()) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // The four values are boxed into Double and Boolean objects so that Arrays.hashCode can
        // combine their hash codes in field order. Each call reads every field natively again.
        return java.util.Arrays.hashCode(new Object[] {getLatitude(), getLongitude(), getAltitude(), getIsCreation()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("GEOSignal").append("{");
        // Every field is followed by a comma, the last one included, so the output ends like
        // IsCreation:false,}.
        b.append("Latitude:").append(getLatitude()).append(",");
        b.append("Longitude:").append(getLongitude()).append(",");
        b.append("Altitude:").append(getAltitude()).append(",");
        b.append("IsCreation:").append(getIsCreation()).append(",");
        b.append("}");
        return b.toString();
    }
}
