/*
 * Holds a token passed in at construction and returns an OTPMobileInterface through getOTPService.
 * Both the token getter and the service getter are native reads on the object behind refnum.
 */
package talroro;

import go.Seq;

public final class OTPMobileInitializer implements Seq.Proxy {
    static {
        Talroro.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Creates the native object from the token and gets back its refnum. The refnum must be
     * tracked at once, as the next line does, so the Seq runtime can release the native object
     * when this proxy is collected.
     */
    public OTPMobileInitializer(String token) {
        this.refnum = __NewOTPMobileInitializer(token);
        Seq.trackGoRef(refnum, this);
    }

    private static native int __NewOTPMobileInitializer(String token);

    OTPMobileInitializer(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public native OTPMobileInterface getOTPService();

    public native String getToken();

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof OTPMobileInitializer)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("OTPMobileInitializer").append("{");
        return b.append("}").toString();
    }
}
