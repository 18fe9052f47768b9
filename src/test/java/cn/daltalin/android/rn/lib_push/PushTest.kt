/*
 * Robolectric tests of how the app handles push events. deliver() does what the push SDK would: it
 * broadcasts JPushMessageReceiver.ACTION to the app's package with an event name and a serialized
 * message. It then idles the main looper so the receiver runs before the assertions. An opened
 * notification must start the main screen as a new task with the text and the extras' messageType.
 * An arrived one only raises MsgCenter's unread count and starts nothing. MsgCenter is cleared
 * before each test so the checked count starts fresh.
 */
package cn.daltalin.android.rn.lib_push

import android.app.Application
import android.content.Intent
import android.os.Looper
import cn.daltalin.android.rn.ld_common.utils.MsgCenter
import cn.daltalin.android.rn.ld_user.AppHost
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import java.io.Serializable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    // The app's start (its initializer chain, which registers the receiver's handling), without the main page.
    private val host = AppHost(launch = false)
    private val app: Application get() = host.app

    @Before
    fun setUp() {
        // Cleared so the count asserted below reflects only this test's delivery.
        MsgCenter.clear()
    }

    @After
    fun tearDown() = host.close()

    /** What the push SDK does with an event: a broadcast to the app's receiver declared in the manifest. */
    private fun deliver(event: String, message: Serializable) {
        // setPackage limits the broadcast to this app's receiver.
        app.sendBroadcast(
            Intent(JPushMessageReceiver.ACTION).setPackage(app.packageName)
                .putExtra(JPushMessageReceiver.EXTRA_EVENT, event)
                .putExtra(JPushMessageReceiver.EXTRA_MESSAGE, message)
        )
        // Robolectric dispatches broadcasts on the main looper, so idling it runs the receiver
        // before the method returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun an_opened_notification_starts_the_main_screen_with_its_message_and_type() {
        deliver(JPushMessageReceiver.EVENT_NOTIFICATION_OPENED, NotificationMessage().apply {
            notificationBigText = "Your door was opened"
            notificationExtras = """{"messageType":"door"}"""
        })

        // nextStartedActivity pops the recorded start intent, or gives null when none was started.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("cn.daltalin.android.rn.ldapp.MAIN", intent.action)
        assertEquals("Your door was opened", intent.getStringExtra("msg"))
        assertEquals("door", intent.getStringExtra("msgType"))
        // The main screen is started from a receiver, a non-activity context, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun arrived_notifications_raise_the_unread_count() {
        deliver(JPushMessageReceiver.EVENT_NOTIFICATION_ARRIVED, NotificationMessage().apply {
            notificationExtras = """{"messageType":"device"}"""
        })

        assertEquals(1, MsgCenter.unread.value)
        // Arrival alone raises the count from 0 to 1 and opens no screen.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
