package cn.daltalin.android.rn.lib_push

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.startup.AppInitializer
import cn.daltalin.android.rn.ld_common.initializer.CommonInitializer
import cn.daltalin.android.rn.ld_common.utils.MsgCenter
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import java.io.Serializable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppInitializer.getInstance(app).initializeComponent(CommonInitializer::class.java)
        AppInitializer.getInstance(app).initializeComponent(com.daltalin.lib_flutter.initializer.FlutterInitializer::class.java)
        MsgCenter.clear()
    }

    /** What the push SDK does with an event: a broadcast to the app's receiver declared in the manifest. */
    private fun deliver(event: String, message: Serializable) {
        app.sendBroadcast(
            Intent(JPushMessageReceiver.ACTION).setPackage(app.packageName)
                .putExtra(JPushMessageReceiver.EXTRA_EVENT, event)
                .putExtra(JPushMessageReceiver.EXTRA_MESSAGE, message)
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun an_opened_notification_starts_the_main_screen_with_its_message_and_type() {
        deliver(JPushMessageReceiver.EVENT_NOTIFICATION_OPENED, NotificationMessage().apply {
            notificationBigText = "Your door was opened"
            notificationExtras = """{"messageType":"door"}"""
        })

        val intent = shadowOf(app).nextStartedActivity
        assertEquals("cn.daltalin.android.rn.ldapp.MAIN", intent.action)
        assertEquals("Your door was opened", intent.getStringExtra("msg"))
        assertEquals("door", intent.getStringExtra("msgType"))
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun arrived_notifications_raise_the_unread_count() {
        deliver(JPushMessageReceiver.EVENT_NOTIFICATION_ARRIVED, NotificationMessage().apply {
            notificationExtras = """{"messageType":"device"}"""
        })

        assertEquals(1, MsgCenter.unread.value)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
