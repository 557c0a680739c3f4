/*
 * Native service for OTP entries. generateOTPKey returns an OTPSecret for a service ID and
 * username, getOTPs returns an OTPIterator of OTP objects, and setOTP and removeOTP act on entries
 * by a string or by service ID and username. Each of the four methods can throw an Exception
 * raised on the native side.
 */
package talroro;

import go.Seq;

public final class OTPMobileInterface implements Seq.Proxy {
    static {
        Talroro.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Built either directly from the two tokens or, through the refnum constructor, from an object
     * that native code already created.
     */
    public OTPMobileInterface(String device_token, String signal_token) {
        this.refnum = __NewOTPMobileInterface(device_token, signal_token);
        Seq.trackGoRef(refnum, this);
    }

    private static native int __NewOTPMobileInterface(String device_token, String signal_token);

    OTPMobileInterface(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public native OTPSecret generateOTPKey(String serviceID, String username) throws Exception;

    public native OTPIterator getOTPs() throws Exception;

    public native void removeOTP(String serviceID, String username) throws Exception;

    public native void setOTP(String otp) throws Exception;

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof OTPMobileInterface)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("OTPMobileInterface").append("{");
        return b.append("}").toString();
    }
}
