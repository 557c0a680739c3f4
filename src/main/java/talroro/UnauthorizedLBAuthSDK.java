package talroro;

public interface UnauthorizedLBAuthSDK {


    public String register(String qr, String uuid, String name) throws Exception;


    public void setDNS(String host, String ip);


    /**
     * Can throw, unlike setDNS, which declares no checked exception.
     */
    public void setProxy(String socket5Address, long port) throws Exception;

}
