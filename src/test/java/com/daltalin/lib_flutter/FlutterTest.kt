/*
 * Robolectric tests of the Flutter engine's wiring, working at the byte level. DartCodec encodes
 * and decodes as Dart's standard codec would, with Pigeon classes as Custom values. call posts the
 * encoded bytes on the engine's DartExecutor, and sentToDart decodes the outgoing messages the
 * executor has recorded. The host starts without launching the main page, and the record is
 * cleared before each test, so every test sees only the messages its own steps caused. The tests
 * cover host-API replies, FlutterBoost routes, native launches of Flutter pages and fragments, and
 * native-to-Dart calls with their reply callbacks.
 */
package com.daltalin.lib_flutter

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.daltalin.android.rn.ld_common.data.NewRoomByRn
import cn.daltalin.android.rn.ld_common.network.NetCst
import cn.daltalin.android.rn.ld_common.service.IFlutter
import com.daltalin.lib_flutter.activity.FlutterActivity
import com.daltalin.lib_flutter.activity.TransparentFlutterActivity
import com.daltalin.lib_flutter.fragment.FlutterFragment
import cn.daltalin.android.rn.ld_user.AppHost
import com.idlefish.flutterboost.FlutterBoost
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.StandardMessageCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/** A Pigeon class as Dart sees it on the wire: its type byte and the list of its fields. */
private data class Custom(val type: Int, val fields: List<Any?>)

/** Dart's side of the channels: the standard codec, with Pigeon classes as [Custom]. */
private object DartCodec : StandardMessageCodec() {
    /**
     * Type bytes 128 and above are treated as Pigeon classes. For example, byte 0x80 reads as
     * signed -128, and masking with 0xff gives 128. That value is kept as Custom.type, and the
     * value that follows is read as the field list.
     */
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? =
        if (type.toInt() and 0xff >= 128) Custom(type.toInt() and 0xff, readValue(buffer) as List<Any?>)
        else super.readValueOfType(type, buffer)

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        if (value is Custom) {
            stream.write(value.type)
            // The type byte is written first and then the field list as an ordinary list, the
            // reverse of readValueOfType.
            writeValue(stream, value.fields)
        } else super.writeValue(stream, value)
    }
}

@RunWith(RobolectricTestRunner::class)
class FlutterTest {
    private val app get() = host.app
    /**
     * The engine must already exist, because the getter throws while FlutterBoost has none.
     */
    private val dart: DartExecutor get() = FlutterBoost.instance().engine!!.dartExecutor

    /** Dart calls [channel] (a Pigeon channel, or a FlutterBoost route: boost/...) with [args]; the decoded reply. */
    private fun call(channel: String, vararg args: Any?): Any? {
        // The reply starts as a marker rather than null, so a reply that never arrives during send
        // is told apart from a decoded null. call does not wait, so it sees only replies given
        // during send.
        var reply: Any? = "no reply"
        dart.send(if (channel.startsWith("boost/")) channel else "dev.flutter.pigeon.$channel", DartCodec.encodeMessage(if (args.isEmpty()) null else args.toList())) {
            reply = DartCodec.decodeMessage(it)
        }
        return reply
    }

    /** The messages sent to Dart, as channel (without the Pigeon prefix) to decoded message. */
    private fun sentToDart() = dart.sentToDart.map {
        // The buffer is duplicated so that decoding leaves the recorded buffer's position
        // unchanged, which lets sentToDart be read more than once.
        it.channel.removePrefix("dev.flutter.pigeon.") to DartCodec.decodeMessage(it.message?.duplicate())
    }

    /**
     * This reads the first content child, which these tests expect to be a TextView showing the
     * page name and its arguments.
     */
    private fun pageShown(page: Activity) = (page.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text.toString()

    // The app's start: its initializer chain sets the engine up, without the main page's own messages.
    private val host = AppHost(launch = false)

    @After
    fun tearDown() = host.close()

    @Before
    fun startEngine() {
        // Messages recorded while the engine started are cleared so that the assertions see only
        // what the test causes.
        dart.sentToDart.clear()
    }

    @Test
    fun engine_start_sets_every_channel_up_on_the_messenger() {
        // requestEnv replies with the build flavor's string.
        assertEquals(listOf(NetCst.flavor.str), call("CommonHostApi.requestEnv"))
        assertEquals(listOf(""), call("ScanHostApi.imgScan", "/no/such/image.png"))
        assertEquals(listOf(false), call("ThirdHostApi.isJLoginEnabled"))
        // A missing argument comes back as Pigeon's error reply: message, exception name, details.
        listOf("DeviceHostApi.updateDevices", "SpaceHostApi.updateSpaces", "UserHostApi.setJPushTags").forEach {
            // A null passed as the single argument arrives as the list [null], and that missing
            // value fails inside each handler.
            assertEquals("NullPointerException", (call(it, null) as List<*>)[1])
        }
    }

    @Test
    fun dart_opens_a_flutter_page_and_an_unknown_native_page_opens_nothing() {
        val top = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // pushFlutterRoute replies with [null] and starts a FlutterActivity from the top activity.
        assertEquals(listOf(null), call("boost/pushFlutterRoute",
            mapOf("pageName" to "scene/edit", "uniqueId" to "u1", "arguments" to mapOf("sceneId" to 3))))
        val page = Robolectric.buildActivity(FlutterActivity::class.java, shadowOf(top).nextStartedActivity).setup().get()
        // The page shows pageName followed by the arguments map's toString.
        assertEquals("scene/edit {sceneId=3}", pageShown(page))
        assertEquals(mapOf("pageName" to "scene/edit", "uniqueId" to "u1", "arguments" to mapOf("sceneId" to 3)),
            (sentToDart().first { it.first == "boost/containerCreated" }.second as List<*>)[0])

        call("boost/pushNativeRoute", mapOf("pageName" to "native/none", "uniqueId" to "u2", "arguments" to mapOf<String, Any>()))
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun native_opens_flutter_pages_opaque_or_transparent_and_the_embedded_tabs() {
        // This local activity shadows the class's host field within the test.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val flutter = IFlutter.get()!!

        flutter.navigate(host, IFlutter.configGuide, mapOf("pid" to "p1"))
        flutter.navigate(host, "deviceAuthorizeBottomSheet", mapOf("userDeviceId" to "7"), opaque = false)
        // nextStartedActivity gives the latest launch first, so the transparent page comes out
        // before the opaque one.
        val transparent = shadowOf(host).nextStartedActivity
        val opaque = shadowOf(host).nextStartedActivity
        assertEquals(FlutterActivity::class.java.name, opaque.component!!.className)
        assertEquals("config/guide {pid=p1}",
            pageShown(Robolectric.buildActivity(FlutterActivity::class.java, opaque).setup().get()))
        assertEquals("deviceAuthorizeBottomSheet {userDeviceId=7}",
            pageShown(Robolectric.buildActivity(TransparentFlutterActivity::class.java, transparent).setup().get()))
        // getIntent only builds the intent; it does not start the activity.
        val login = flutter.getIntent(host, IFlutter.login)
        assertEquals(FlutterActivity::class.java.name to "login", login.component!!.className to login.getStringExtra("url"))

        val tabs = listOf(FlutterFragment.build("devices"), FlutterFragment.build("scene"))
        tabs.forEach { host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        assertEquals(listOf("devices", "scene"), tabs.map { (it.view as TextView).text.toString() })
        // Each page and fragment produced one containerCreated message, in the order it was
        // created.
        assertEquals(listOf("config/guide", "deviceAuthorizeBottomSheet", "devices", "scene"),
            sentToDart().filter { it.first == "boost/containerCreated" }.map { ((it.second as List<*>)[0] as Map<*, *>)["pageName"] })
    }

    @Test
    fun native_notifications_reach_dart_as_pigeon_encodes_them() {
        val flutter = IFlutter.get()!!
        val notifications = app.getSystemService(NotificationManager::class.java)
        // Notification 9 is posted so that the reply to showDeviceAuthorizeDialog, whose last
        // argument is 9, can be seen clearing it.
        notifications.notify(9, Notification.Builder(app, "push").build())
        var dismissed = false

        flutter.refreshDevices()
        flutter.refreshScenes()
        flutter.updateMsgUnread(mapOf("system" to 2L))
        flutter.updateDevice("{\"did\":\"d1\"}")
        flutter.dismissAttach { dismissed = true }
        flutter.showDeviceAuthorizeDialog("Share", "Lamp", "{\"id\":1}", 9L)
        flutter.setCurrentHouse(5)
        flutter.openDeeplink("daltalin://scene/1")
        // The room goes to Dart with its fields in the order k1, Kitchen, 3 and not in the
        // constructor's order.
        flutter.createNewRooms(listOf(NewRoomByRn("Kitchen", "k1", 3)), 5)
        flutter.printRnLog("info", "loaded")

        // Integers are expected as Long values in the decoded messages, e.g. setCurrentHouse(5)
        // arrives as 5L.
        assertEquals(listOf(
            "DeviceFlutterApi.refreshDevices" to null,
            "SceneFlutterApi.updateScenes" to null,
            "CommonFlutterApi.updateMsgNotRead" to listOf(mapOf("system" to 2L)),
            "DeviceFlutterApi.updateDevice" to listOf("{\"did\":\"d1\"}"),
            "CommonFlutterApi.dismissAllAttach" to null,
            "JPushFlutterApi.showDeviceAuthorizeDialog" to listOf(Custom(128, listOf("Share", "Lamp", "{\"id\":1}", 9L))),
            "CommonFlutterApi.setCurrentHouse" to listOf(5L),
            "DeeplinkFlutterApi.openDeeplink" to listOf("daltalin://scene/1"),
            "DeviceFlutterApi.createNewRooms" to listOf(listOf(Custom(128, listOf("k1", "Kitchen", 3L))), 5L),
            "RNFlutterApi.printRnLog" to listOf("info", "loaded"),
        ), sentToDart())

        // The callbacks wait for Dart's answer.
        assertFalse(dismissed)
        // Answering entry 4, which is dismissAllAttach, is what runs the callback.
        dart.sentToDart[4].reply!!.reply(null)
        assertTrue(dismissed)
        assertEquals(1, shadowOf(notifications).allNotifications.size)
        // Answering entry 5, which is the authorize dialog, removes the posted notification.
        dart.sentToDart[5].reply!!.reply(null)
        assertEquals(0, shadowOf(notifications).allNotifications.size)
    }
}
