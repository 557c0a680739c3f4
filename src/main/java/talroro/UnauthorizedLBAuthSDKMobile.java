/*
 * Native implementation of UnauthorizedLBAuthSDK, built from a wsURL, a type, an app UUID and a
 * version. register, setDNS and setProxy forward to the object behind refnum, and netw is an extra
 * native call outside the interface. register and setProxy, like netw, can throw, while setDNS
 * declares no exception.
 */
package talroro;

import go.Seq;

public final class UnauthorizedLBAuthSDKMobile implements Seq.Proxy, UnauthorizedLBAuthSDK {
    static {
        Talroro.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * The four strings go straight to the native constructor; no Java field keeps them, so nothing
     * here can read them back.
     */
    public UnauthorizedLBAuthSDKMobile(String wsURL, String type, String appUUID, String version) {
        this.refnum = __NewUnauthorizedLBAuthSDKMobile(wsURL, type, appUUID, version);
        Seq.trackGoRef(refnum, this);
    }

    private static native int __NewUnauthorizedLBAuthSDKMobile(String wsURL, String type, String appUUID, String version);

    UnauthorizedLBAuthSDKMobile(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }


    public native void netw() throws Exception;


    @Override public native String register(String qr, String uuid, String name) throws Exception;


    @Override public native void setDNS(String hostname, String dnsServer);


    @Override public native void setProxy(String proxyName, long proxyPort) throws Exception;

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof UnauthorizedLBAuthSDKMobile)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("UnauthorizedLBAuthSDKMobile").append("{");
        return b.append("}").toString();
    }
}
