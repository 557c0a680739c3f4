package talroro;

/**
 * Implemented by the caller; receives either a Notification or an Exception.
 */
public interface NotificationCallback {


    public void onError(java.lang.Exception child);


    public void onNotification(Notification child);

}
