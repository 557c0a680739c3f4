package talroro;

/**
 * Contract of three calls, register, setDNS and setProxy, which UnauthorizedLBAuthSDKMobile
 * implements with native methods.
 */
public interface UnauthorizedLBAuthSDK {


    public String register(String qr, String uuid, String name) throws Exception;


    public void setDNS(String hostname, String dnsServer);


    public void setProxy(String proxyName, long proxyPort) throws Exception;

}
