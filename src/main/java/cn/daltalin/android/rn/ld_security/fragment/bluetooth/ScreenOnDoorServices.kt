/*
 * Keeps a foreground notification up while the service runs and reacts to screen-on broadcasts.
 * onCreate creates the channel, enters the foreground and registers the receiver; onDestroy
 * unregisters it, so the two calls stay paired over each service instance's life.
 */
package cn.daltalin.android.rn.ld_security.fragment.bluetooth

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import cn.daltalin.android.rn.ld_common.R

/**
 * 亮屏开门服务：前台运行，屏幕点亮时经 ScreenOnDoorHelper 打开当前房屋的门。
 * 由亮屏开门设置和桌面小部件启动。
 */
class ScreenOnDoorServices : Service() {

    companion object {
        private const val CHANNEL_ID = "screen_on_door"
        private const val NOTIFICATION_ID = 1001
    }

    /**
     * ACTION_SCREEN_ON reaches only receivers registered at runtime, so this receiver exists only
     * while the service does.
     */
    private val mScreenOnReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_SCREEN_ON) {
                ScreenOnDoorHelper.openDoor(application)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Notification channels exist from Android 8.0 on; older versions ignore the channel id
        // given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "亮屏开门", NotificationManager.IMPORTANCE_LOW))
        }
        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("亮屏开门已开启")
            .build()
        // Runs in onCreate so the service enters the foreground before any start command is
        // handled.
        startForeground(NOTIFICATION_ID, notification)
        // Not exported: the system's screen-on broadcast still arrives, but other apps cannot send
        // to this receiver.
        ContextCompat.registerReceiver(this, mScreenOnReceiver, IntentFilter(Intent.ACTION_SCREEN_ON), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * After the system kills the service it recreates it, and onCreate then registers the receiver
     * again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onDestroy() {
        unregisterReceiver(mScreenOnReceiver)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
