/*
 * Describes an authorized SDK session in which accesses, active accesses and keys come back as
 * plain strings, unlike the iterator types that AuthorizedLBAuthSDKMobile returns. setDNS alone
 * declares no checked exception. Talroro holds a private native proxy that implements this
 * interface.
 */
package talroro;

public interface AuthorizedLBAuthSDK {
    void authorize(String accessID) throws Exception;

    void createKey(String keyType) throws Exception;

    String getAccesses() throws Exception;

    String getActiveAccesses() throws Exception;

    String getKeys() throws Exception;

    void getNotifications(NotificationCallback notificationCallback) throws Exception;

    Skin getSkin() throws Exception;

    User getUser() throws Exception;

    void initMutualTLS() throws Exception;

    IDSConfiguration mobileGetIDSConfiguration() throws Exception;

    void setDNS(String hostname, String dnsServer);

    void setProxy(String proxyName, long proxyPort) throws Exception;
}
