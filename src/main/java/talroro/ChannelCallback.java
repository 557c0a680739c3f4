/*
 * Receives the outcome of AuthorizedLBAuthSDKMobile's authorize and createKey calls.
 */
package talroro;

public interface ChannelCallback {
    void onError(Exception e);

    void onFinish();
}
