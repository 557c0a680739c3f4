/*
 * Sets up the native bindings and offers static factory functions for the package's wrapper types,
 * plus an AUTHORIZATION_MAX_TIME value that can be read and written. Each wrapper's static block
 * calls touch(), which forces this class to initialise first: Seq.touch() readies Seq, then
 * _init() runs. Because of that order, no wrapper's native method can run before setup. The
 * private nested proxy classes implement the package's interfaces over a reference number, in the
 * same way the public wrappers hold theirs.
 */
package talroro;

import go.Seq;

public abstract class Talroro {
    private Talroro() {
    }

    private static native void _init();

    static {
        // The order matters: Seq must be ready before _init calls into native code.
        Seq.touch();
        _init();
    }

    /**
     * It has no body. Calling it from another class is enough to make the JVM run the static block
     * above, which happens once per class loader.
     */
    public static void touch() {
    }

    /**
     * The value is stored natively, and no Java copy of it is kept.
     */
    public static native void setAUTHORIZATION_MAX_TIME(long v);

    public static native long getAUTHORIZATION_MAX_TIME();

    public static native Access newAccess(String id, String user, String service, boolean specificLocation, long expirationTime);

    public static native Authorization newAuthorization(String accessID, String externalServiceID, String state, long expirationTime);

    /**
     * Unlike the AuthorizedLBAuthSDKMobile constructor with the same parameters, this factory
     * declares Exception, so a failed setup reaches the caller as a throw.
     */
    public static native AuthorizedLBAuthSDKMobile newAuthorizedLBAuthSDKMobile(String host, String clientID, String clientSecret, String apiKey, String machineType, ScannerInterface scannerInterface) throws Exception;

    public static native EMScanner newEMScanner(EMScannerCallback scannerCallback);

    public static native GEOScanner newGEOScanner(GEOScannerCallback scannerCallback);

    public static native GEOSignal newGEOSignal(double latitude, double longitude, double altitude);

    public static native Key newKey(String keyName, String keyType);

    public static native NetworkSignals newNetworkSignals();

    public static native OTP newOTP(String serviceID, String username);

    public static native OTPMobileInitializer newOTPMobileInitializer(String token) throws Exception;

    public static native OTPMobileInterface newOTPMobileInterface(String appInfoKey, String secret) throws Exception;

    public static native ScannerWrapper newScannerWrapper(ScannerInterface scannerInterface);

    public static native Signals newSignals(String signalType);

    public static native UnauthorizedLBAuthSDKMobile newUnauthorizedLBAuthSDKMobile(String wsURL, String type, String appUUID, String version) throws Exception;

    /**
     * Implements AuthorizedLBAuthSDK over a native object, returning accesses and keys as strings
     * where AuthorizedLBAuthSDKMobile returns iterators.
     */
    private static final class proxyAuthorizedLBAuthSDK implements Seq.Proxy, AuthorizedLBAuthSDK {
        private final int refnum;

        /**
         * Each proxy follows the public wrappers' pattern. incRefnum adds a Seq hold before
         * returning the number, and the constructor registers the number with trackGoRef.
         */
        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }

        proxyAuthorizedLBAuthSDK(int refnum) {
            this.refnum = refnum;
            Seq.trackGoRef(refnum, this);
        }

        @Override public native void authorize(String accessID) throws Exception;

        @Override public native void createKey(String keyType) throws Exception;

        @Override public native String getAccesses() throws Exception;

        @Override public native String getActiveAccesses() throws Exception;

        @Override public native String getKeys() throws Exception;

        @Override public native void getNotifications(NotificationCallback n) throws Exception;

        @Override public native Skin getSkin() throws Exception;

        @Override public native User getUser() throws Exception;

        @Override public native void initMutualTLS() throws Exception;

        @Override public native IDSConfiguration mobileGetIDSConfiguration() throws Exception;

        @Override public native void setDNS(String hostname, String dnsServer);

        @Override public native void setProxy(String proxyName, long proxyPort) throws Exception;
    }

    /**
     * Wraps a ChannelCallback whose implementation sits on the native side, so calling onError or
     * onFinish from Java runs native code.
     */
    private static final class proxyChannelCallback implements Seq.Proxy, ChannelCallback {
        private final int refnum;

        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }

        proxyChannelCallback(int refnum) {
            this.refnum = refnum;
            Seq.trackGoRef(refnum, this);
        }

        @Override public native void onError(Exception e);

        @Override public native void onFinish();
    }

    private static final class proxyEMScannerCallback implements Seq.Proxy, EMScannerCallback {
        private final int refnum;

        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }

        proxyEMScannerCallback(int refnum) {
            this.refnum = refnum;
            Seq.trackGoRef(refnum, this);
        }

        @Override public native NetworkSignals getNetwork() throws Exception;

        @Override public native Signals getWifi() throws Exception;
    }

    private static final class proxyGEOScannerCallback implements Seq.Proxy, GEOScannerCallback {
        private final int refnum;

        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }

        proxyGEOScannerCallback(int refnum) {
            this.refnum = refnum;
            Seq.trackGoRef(refnum, this);
        }

        @Override public native GEOSignal getSignals() throws Exception;
    }

    private static final class proxyNotificationCallback implements Seq.Proxy, NotificationCallback {
        private final int refnum;

        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }

        proxyNotificationCallback(int refnum) {
            this.refnum = refnum;
            Seq.trackGoRef(refnum, this);
        }

        @Override public native void onError(Exception e);

        @Override public native void onNotification(Notification n);
    }

    /**
     * Lets a natively implemented scanner be used wherever ScannerInterface is accepted, such as
     * the AuthorizedLBAuthSDKMobile constructor.
     */
    private static final class proxyScannerInterface implements Seq.Proxy, ScannerInterface {
        private final int refnum;

        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }

        proxyScannerInterface(int refnum) {
            this.refnum = refnum;
            Seq.trackGoRef(refnum, this);
        }

        @Override public native ScannerData getData(boolean onlyUpdated) throws Exception;
    }

    /**
     * Implements UnauthorizedLBAuthSDK natively. register takes a QR value, a UUID and a name, and
     * returns a string.
     */
    private static final class proxyUnauthorizedLBAuthSDK implements Seq.Proxy, UnauthorizedLBAuthSDK {
        private final int refnum;

        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }

        proxyUnauthorizedLBAuthSDK(int refnum) {
            this.refnum = refnum;
            Seq.trackGoRef(refnum, this);
        }

        @Override public native String register(String qr, String uuid, String name) throws Exception;

        @Override public native void setDNS(String hostname, String dnsServer);

        @Override public native void setProxy(String proxyName, long proxyPort) throws Exception;
    }
}
