// Stand-in for the JPush SDK (push service, not rebuilt): the receiver an app extends. The SDK delivers each event
// as a broadcast (ACTION, extra EXTRA_EVENT naming the callback, EXTRA_MESSAGE the message), which this class turns
// into the callback with that message, as the real SDK does.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_EVENT = "event";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EVENT_REGISTER = "register";
    public static final String EVENT_COMMAND = "command";
    public static final String EVENT_MESSAGE = "message";
    public static final String EVENT_NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String EVENT_NOTIFICATION_OPENED = "notification_opened";
    public static final String EVENT_NOTIFICATION_DISMISSED = "notification_dismissed";
    public static final String EVENT_TAGS = "tags";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String event = intent.getStringExtra(EXTRA_EVENT);
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (event == null) return;
        switch (event) {
            case EVENT_REGISTER: onRegister(context, (String) message); break;
            case EVENT_COMMAND: onCommandResult(context, (CmdMessage) message); break;
            case EVENT_MESSAGE: onMessage(context, (CustomMessage) message); break;
            case EVENT_NOTIFICATION_ARRIVED: onNotifyMessageArrived(context, (NotificationMessage) message); break;
            case EVENT_NOTIFICATION_OPENED: onNotifyMessageOpened(context, (NotificationMessage) message); break;
            case EVENT_NOTIFICATION_DISMISSED: onNotifyMessageDismiss(context, (NotificationMessage) message); break;
            case EVENT_TAGS: onTagOperatorResult(context, (JPushMessage) message); break;
            default: break;
        }
    }

    public void onRegister(Context context, String registrationId) {}
    public void onCommandResult(Context context, CmdMessage message) {}
    public void onMessage(Context context, CustomMessage message) {}
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {}
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {}
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {}
    public void onTagOperatorResult(Context context, JPushMessage message) {}
    /**
     * No event in onReceive dispatches to this method, so it is never called in this stub; in
     * JPush it carries the answer to checkTagBindState.
     */
    public void onCheckTagOperatorResult(Context context, JPushMessage message) {}
}
