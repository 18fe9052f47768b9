// Stand-in for the JPush SDK (push service, not rebuilt): registration, tags, badge and notification clearing on
// this device. No push server is reached: init gives the device a registration id (once the user has consented, see
// JCollectionAuth) and tells the app's receiver; tag changes are kept and reported back the same way.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.service.JPushMessageReceiver;
import java.io.Serializable;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    /**
     * Empty here, so the argument is ignored; in the JPush SDK this turns the SDK's debug logging
     * on or off.
     */
    public static void setDebugMode(boolean debug) {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    static void deliver(Context context, String event, Serializable message) {
        Intent intent = new Intent(JPushMessageReceiver.ACTION)
                .setPackage(context.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_EVENT, event)
                .putExtra(JPushMessageReceiver.EXTRA_MESSAGE, message);
        context.getApplicationContext().sendBroadcast(intent);
    }

    public static void init(Context context) {
        if (!JCollectionAuth.getAuth(context)) return;
        if (getRegistrationID(context).isEmpty()) {
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs(context).edit().putString("registrationId", id).apply();
            deliver(context, JPushMessageReceiver.EVENT_REGISTER, id);
        }
    }

    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registrationId", "");
    }

    public static void resumePush(Context context) {
        init(context);
    }

    /** Tags of 1 to 40 letters, digits or _!@#$&*+=.| are valid. */
    public static Set<String> filterValidTags(Set<String> tags) {
        Set<String> valid = new LinkedHashSet<>();
        for (String tag : tags) {
            if (tag != null && tag.matches("[\\w!@#$&*+=.|\\u4e00-\\u9fa5]{1,40}")) valid.add(tag);
        }
        return valid;
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        prefs(context).edit().putStringSet("tags", new HashSet<>(tags)).apply();
        reportTags(context, sequence);
    }

    public static void cleanTags(Context context, int sequence) {
        prefs(context).edit().remove("tags").apply();
        reportTags(context, sequence);
    }

    private static void reportTags(Context context, int sequence) {
        JPushMessage message = new JPushMessage();
        message.sequence = sequence;
        message.tags = new HashSet<>(prefs(context).getStringSet("tags", new HashSet<>()));
        deliver(context, JPushMessageReceiver.EVENT_TAGS, message);
    }

    /**
     * This stub only stores the number in the "jpush" preferences and shows nothing; the JPush SDK
     * sets the app icon's badge on devices whose launcher supports it.
     */
    public static void setBadgeNumber(Context context, int number) {
        prefs(context).edit().putInt("badge", number).apply();
    }

    public static void clearNotificationById(Context context, int notificationId) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }

    /**
     * cancelAll here removes every notification this app has posted, while the JPush SDK clears
     * only the notifications it showed itself.
     */
    public static void clearAllNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
