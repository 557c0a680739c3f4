/*
 * Receives either a Notification through onNotification or an Exception through onError.
 */
package talroro;

public interface NotificationCallback {


    public void onError(java.lang.Exception e);


    public void onNotification(Notification n);

}
