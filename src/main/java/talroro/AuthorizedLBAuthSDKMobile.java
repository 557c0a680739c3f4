/*
 * Exposes an authorized SDK session whose state lives natively behind a single reference number.
 * Construction hands a host, client credentials, an API key, a machine type and a ScannerInterface
 * to native code. Later calls return accesses, active accesses and keys as iterators, fetch skin,
 * user and ID configuration, or change DNS and proxy settings. authorize and createKey report back
 * through a ChannelCallback rather than by throwing.
 */
package talroro;

import go.Seq;

public final class AuthorizedLBAuthSDKMobile implements Seq.Proxy {
    static {
        Talroro.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public AuthorizedLBAuthSDKMobile(String host, String clientID, String clientSecret, String apiKey, String machineType, ScannerInterface scannerInterface) {
        // The scanner goes to native code with the other arguments. This constructor declares no
        // exception, while Talroro.newAuthorizedLBAuthSDKMobile, which takes the same parameters,
        // declares Exception.
        this.refnum = __NewAuthorizedLBAuthSDKMobile(host, clientID, clientSecret, apiKey, machineType, scannerInterface);
        Seq.trackGoRef(refnum, this);
    }

    private static native int __NewAuthorizedLBAuthSDKMobile(String host, String clientID, String clientSecret, String apiKey, String machineType, ScannerInterface scannerInterface);

    AuthorizedLBAuthSDKMobile(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    /**
     * Neither this method nor createKey declares an exception, so any outcome reaches the caller
     * only through the callback's onError and onFinish methods.
     */
    public native void authorize(String accessID, ChannelCallback callback);

    public native void createKey(String keyType, ChannelCallback callback);

    public native AccessIterator getAccesses() throws Exception;

    public native AuthorizationIterator getActiveAccesses() throws Exception;

    public native KeyIterator getKeys() throws Exception;

    public native void getNotifications(NotificationCallback notificationCallback) throws Exception;

    public native Skin getSkin() throws Exception;

    public native User getUser() throws Exception;

    public native void initMutualTLS() throws Exception;

    public native IDSConfiguration mobileGetIDSConfiguration() throws Exception;

    public native void setDNS(String hostname, String dnsServer);

    public native void setProxy(String proxyName, long proxyPort) throws Exception;

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof AuthorizedLBAuthSDKMobile)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("AuthorizedLBAuthSDKMobile").append("{");
        b.append("}");
        return b.toString();
    }
}
