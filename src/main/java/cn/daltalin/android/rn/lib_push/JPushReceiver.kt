/*
 * Handles JPush events. Most callbacks only log after calling the base implementation. Arrived and
 * opened notifications go through handleMsg, which posts work to the UI thread via UIHandler. That
 * work parses the notification's extras as JSON, counts the message in MsgCenter under its
 * messageType and passes it to handleCommon. For an opened notification, handleCommon starts the
 * main screen and passes it the notification text and message type. Parsing or launch failures are
 * caught and logged, never rethrown.
 */
package cn.daltalin.android.rn.lib_push

import android.content.Context
import android.content.Intent
import android.util.Log
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import cn.daltalin.android.rn.ld_common.utils.MsgCenter
import com.torrezo.lib_base.utils.UIHandler
import org.json.JSONObject

class JPushReceiver : JPushMessageReceiver() {
    internal val TAG = "JPushReceiver"

    override fun onRegister(context: Context, registrationId: String) {
        Log.d(TAG, "注册成功")
        super.onRegister(context, registrationId)
    }

    override fun onCommandResult(context: Context, msg: CmdMessage?) {
        Log.d(TAG, "onCommandResult：${msg?.msg}")
        super.onCommandResult(context, msg)
    }

    override fun onMessage(context: Context, msg: CustomMessage?) {
        Log.d(TAG, "onMessage -- ${msg.toString()}")
        super.onMessage(context, msg)
    }

    override fun onNotifyMessageOpened(context: Context, msg: NotificationMessage) {
        Log.d(TAG, "onNotifyMessageOpened -- ${msg}")
        // Unlike the other callbacks here, this one does not call the base implementation.
        handleMsg(context, msg, TYPE_OPEN)
    }

    override fun onNotifyMessageArrived(context: Context, msg: NotificationMessage) {
        super.onNotifyMessageArrived(context, msg)
        Log.d(TAG, "onNotifyMessageArrived -- ${msg.toString()}")
        handleMsg(context, msg, TYPE_ARRIVED)
    }

    override fun onNotifyMessageDismiss(context: Context?, msg: NotificationMessage?) {
        super.onNotifyMessageDismiss(context, msg)
        Log.d(TAG, "onNotifyMessageDismiss -- ${msg.toString()}")
    }

    override fun onTagOperatorResult(context: Context?, msg: JPushMessage?) {
        super.onTagOperatorResult(context, msg)
        Log.d(TAG, "onTagOperatorResult -- ${msg.toString()}")
    }

    override fun onCheckTagOperatorResult(context: Context?, msg: JPushMessage?) {
        super.onCheckTagOperatorResult(context, msg)
        Log.d(TAG, "onCheckTagOperatorResult -- ${msg.toString()}")
    }


    private fun handleMsg(context: Context, msg: NotificationMessage, type: String) {
        // Any exception inside the posted block is caught and logged there, so a malformed payload
        // cannot escape the UI-thread task.
        UIHandler.runOnUiThread {
            try {
                val extra = msg.notificationExtras
                if (extra != null) {
                    // getString throws if messageType is absent, which skips both the count and
                    // handleCommon. The count is raised for both arrived and opened notifications.
                    MsgCenter.increase(JSONObject(extra).getString("messageType"))
                    handleCommon(context, extra, msg, type)
                }
            } catch (e: Exception) {
                Log.e(TAG, "handleMsg - " + e.message)
            }

        }
    }

    internal fun handleCommon(context: Context, extra: String, msg: NotificationMessage, type: String) {
        try {
            // Only TYPE_OPEN leads to any action; arrived notifications were already counted in
            // handleMsg and need nothing more.
            if (type == TYPE_OPEN) {
                var msgType = "-1"
                val jsonObject = JSONObject(extra)
                try {
                    msgType = jsonObject.getString("msgType")
                } catch (e: Exception) {
                    try {
                        msgType = jsonObject.getString("messageType") ?: ""
                    } catch (e: Exception) {
                    }
                }

                // An implicit intent by action name is used. FLAG_ACTIVITY_NEW_TASK is required
                // because the receiver's context is not an Activity. CLEAR_TOP brings an existing
                // instance of the target forward.
                val intent = Intent("cn.daltalin.android.rn.ldapp.MAIN")
                intent.putExtra("msg", msg.notificationBigText)
                // The message type is read from the extras a second time; if the read fails, the
                // error is logged in the catch below.
                intent.putExtra("msgType", JSONObject(extra).getString("messageType"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
            } else if (type == TYPE_ARRIVED) {
            }
        } catch (e: Exception) {
            Log.e(TAG, "handleCommon - " + e.message)
        }

    }

    companion object {
        /**
         * Internal markers compared only within this class to choose the handling branch.
         */
        private val TYPE_OPEN = "CLICK"
        private val TYPE_ARRIVED = "RECEIVE"
    }
}
