// Stand-in for the JPush SDK (push service, not rebuilt): a notification as the SDK hands it to the app.
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
    public String notificationBigText;
    /** The JSON object of the extras the sender attached. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationBigText='" + notificationBigText + "', notificationExtras='"
                + notificationExtras + "'}";
    }
}
