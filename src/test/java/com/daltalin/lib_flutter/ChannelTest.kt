/*
 * Robolectric tests that drive the app's Flutter bridges the way Dart does. Each test sends Pigeon
 * or FlutterBoost messages on the FlutterBoost engine's messenger through call, lets the host run
 * until the reply arrives, then checks the app's state, its navigation or the activities it
 * started. page always reads the host's current activity, whose navController shows where native
 * routes landed. flutterPage sets up a FlutterActivity so that routes can also be asked for from a
 * page without a navigation controller. picture writes QR-code PNGs into the cache for the scan
 * channel.
 */
package com.daltalin.lib_flutter

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import backend.addAccount
import cn.daltalin.android.rn.ld_common.router.RnRouter
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_common.service.ISpace
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.AppHost
import cn.daltalin.android.rn.ld_user.api.UserApi
import cn.daltalin.android.rn.lib_third.QQHelper
import com.daltalin.lib_flutter.activity.FlutterActivity
import com.daltalin.lib_flutter.activity.ImagePickerActivity
import com.daltalin.lib_flutter.pigeons.CommonBridge
import com.daltalin.lib_flutter.pigeons.DeviceBridge
import com.daltalin.lib_flutter.pigeons.ScanBridge
import com.daltalin.lib_flutter.pigeons.SpaceBridge
import com.daltalin.lib_flutter.pigeons.ThirdBridge
import com.daltalin.lib_flutter.pigeons.UserBridge
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.huantansheng.easyphotos.ui.EasyPhotosActivity
import com.idlefish.flutterboost.FlutterBoost
import com.tencent.tauth.Tencent
import com.torrezo.lib_base.base.RouterActivity
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import cn.daltalin.android.rn.ld_common.R as CommonR
import cn.daltalin.android.rn.ld_user.R as UserR
import cn.daltalin.android.rn.ld_hybrid.R as HybridR

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChannelTest {
    /**
     * JUnit builds a new ChannelTest for each test, so every test gets its own host.
     */
    private val host = AppHost()
    /**
     * This is a getter, not a stored value, so it reads whatever activity the host holds at the
     * moment of each access.
     */
    private val page get() = host.activity

    /**
     * The host is closed after each test so that the next test's AppHost starts fresh.
     */
    @After
    fun tearDown() = host.close()

    /** A Pigeon call (or a FlutterBoost route, boost/...) sent on the engine's messenger as Dart sends it; the reply list once it comes. */
    @Suppress("UNCHECKED_CAST")
    private fun call(method: String, codec: MessageCodec<Any>, vararg args: Any?): List<Any?> {
        // The reply callback sets this; while it is still null no reply has come, which is what
        // waitUntil polls for.
        var reply: List<Any?>? = null
        // Names starting with boost/ are used as they stand, and others get Pigeon's prefix, e.g.
        // UserHostApi.updateUser becomes dev.flutter.pigeon.UserHostApi.updateUser. With no args
        // the message is null, as for argument-less methods; otherwise all args go as one list.
        BasicMessageChannel(FlutterBoost.instance().engine!!.dartExecutor, if (method.startsWith("boost/")) method else "dev.flutter.pigeon.$method", codec)
            .send(if (args.isEmpty()) null else arrayListOf(*args)) { reply = it as List<Any?> }
        // The reply may come asynchronously, so the host is pumped until the callback has run.
        host.waitUntil { reply != null }
        return reply!!
    }

    /** Dart's FlutterBoost asking for a native page. */
    private fun pushNativeRoute(name: String, arguments: Map<String, Any?> = emptyMap()) = call(
        "boost/pushNativeRoute", StandardMessageCodec.INSTANCE,
        mapOf("pageName" to name, "uniqueId" to "id-$name", "arguments" to arguments)
    )

    /**
     * This builds a FlutterActivity opened at the devices url; the tests then check the activities
     * started from it instead of page's navigation.
     */
    private fun flutterPage() = Robolectric.buildActivity(
        FlutterActivity::class.java, Intent(host.app, FlutterActivity::class.java).putExtra("url", "devices")
    ).setup().get()

    /**
     * These are the arguments of the top back-stack entry in page's navigation controller; the
     * getter throws if there is no entry or the entry has no arguments.
     */
    private val rnArgs get() = page.navController.currentBackStackEntry!!.arguments!!

    /** A PNG file holding [text] as a QR code (or a blank picture). */
    private fun picture(text: String?): File {
        // A white 300x300 canvas is made, and each set module of the QR matrix is painted black
        // pixel by pixel.
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // With a null text the encoding step is skipped, which leaves a blank white picture with
        // no code in it.
        text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 300, 300) }?.let { matrix ->
            for (x in 0 until 300) for (y in 0 until 300) if (matrix[x, y]) bitmap.setPixel(x, y, Color.BLACK)
        }
        // The file name comes from text.hashCode(); for null that is 0, so picture(null) writes
        // 0.png. The quality value 100 has no effect on lossless PNG.
        return File(host.app.cacheDir, "${text.hashCode()}.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun dart_opens_native_pages() {
        pushNativeRoute("native/login")
        // From page, which has a navigation controller, native/login becomes a navigation to the
        // login-code destination.
        assertEquals(UserR.id.loginCode, page.navController.currentDestination!!.id)

        // Dart may leave keys out, e.g. moduleName for a device's own plug-in.
        pushNativeRoute("native/RN", mapOf("did" to "d1", "shareId" to 3, "url" to "u"))
        assertEquals(HybridR.id.rn_equip, page.navController.currentDestination!!.id)
        // shareId is sent as Int 3 and read back through toString, so all of the compared values
        // are strings.
        assertEquals(listOf("d1", "3", "u"), listOf("did", "shareId", "url").map { rnArgs.get(it)?.toString() })

        // From a Flutter page (no router) the RN page is asked for by its activity's action; Dart may send no shareId.
        val flutter = flutterPage()
        pushNativeRoute("native/RN", mapOf("did" to "d2", "moduleName" to "AppCommonModule", "url" to "u2"))
        // A FlutterActivity has no navigation controller, so the route starts an activity by its
        // implicit action.
        val intent = shadowOf(flutter).nextStartedActivity
        assertEquals("cn.daltalin.android.rn.RnEquipActivity", intent.action)
        // The action is resolved through the package manager to find the concrete activity class,
        // which is then built with that same intent.
        val target = host.app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        val equip = Robolectric.buildActivity(Class.forName(target) as Class<RouterActivity<*>>, intent).setup().get()
        val entry = equip.navController.currentBackStackEntry!!
        assertEquals(HybridR.id.rn_equip, entry.destination.id)
        // The missing shareId arrives as -1, and moduleName is passed through when Dart gives it.
        assertEquals(listOf("d2", "-1", "AppCommonModule", "u2"), listOf("did", "shareId", "moduleName", "url").map { entry.arguments!!.get(it)?.toString() })
    }

    @Test
    fun dart_calls_do_their_work_in_the_app() {
        // User: Dart hands over the signed-in user, later an empty one to sign out.
        host.backend.addAccount("13800000001", "abc123")
        // This signs in against the test backend with the account added above, which gives real
        // login info to hand to updateUser.
        val info = runBlocking { UserApi.login("oauth2_pwd", mapOf("username" to "13800000001", "password" to "abc123")).await() }
        val userCodec = UserBridge.UserHostApi.getCodec()
        call("UserHostApi.updateUser", userCodec, info.toString())
        assertEquals(info.accessToken, IUser.get()!!.user.value!!.accessToken)
        // A null argument clears the signed-in user.
        call("UserHostApi.updateUser", userCodec, null)
        assertNull(IUser.get()!!.user.value)
        // Push: Dart's tags go to JPush (kept by its stand-in), the invalid ones dropped.
        call("UserHostApi.setJPushTags", userCodec, listOf("house_1", "bad tag"))
        // Only house_1 is stored; the tag that contains a space never reaches the jpush
        // preferences.
        assertEquals(setOf("house_1"), host.app.getSharedPreferences("jpush", 0).getStringSet("tags", null))

        // Devices and spaces: Dart's lists replace the app's.
        call("DeviceHostApi.updateDevices", DeviceBridge.DeviceHostApi.getCodec(), """[{"did":"d1","deviceName":"灯"}]""")
        assertEquals(listOf("d1"), IDevice.get()!!.devices.map { it.did })
        call("SpaceHostApi.updateSpaces", SpaceBridge.SpaceHostApi.getCodec(), """[{"id":7,"name":"客厅"}]""")
        assertEquals(listOf("客厅"), ISpace.get()!!.spaces.map { it.name })

        // Common: the mall's product page opens in the RN page.
        call("CommonHostApi.openMallDetailPage", CommonBridge.CommonHostApi.getCodec(), 42L)
        assertEquals(HybridR.id.rn_equip, page.navController.currentDestination!!.id)
        // Product id 42 is built into the shop page url under module LDShopMain.
        assertEquals("LDShopMain" to RnRouter.shopPage("ProductDetail?itemId=42"), rnArgs.getString("moduleName") to rnArgs.getString("url"))

        // Third: a WeChat share through lib_third answers that WeChat is missing here.
        val share = call("ThirdHostApi.wxShare", ThirdBridge.ThirdHostApi.getCodec(),
            """{"webPageUrl":"https://a.example","title":"t","description":"d"}""", 0L)[0] as ThirdBridge.WxShareRsp
        // Error code -3 with this message is how lib_third reports a share it cannot make because
        // WeChat is missing.
        assertEquals(-3L to "请先安装微信后再分享", share.errorCode to share.errorMsg)
    }

    @Test
    fun dart_picks_an_image_and_reads_its_qr_code() {
        // A Flutter page must exist so that openGallery has an activity to start from.
        flutterPage()
        val codec = ScanBridge.ScanHostApi.getCodec()
        var picked: List<Any?>? = null
        // The message is sent directly rather than through call, because its reply comes only
        // after the picker returns, which happens after call would already be waiting.
        BasicMessageChannel(FlutterBoost.instance().engine!!.dartExecutor, "dev.flutter.pigeon.ScanHostApi.openGallery", codec)
            .send(null) { picked = it as List<*> }

        // openGallery starts ImagePickerActivity, which is built here from the started intent so
        // that the test can act as the album.
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, shadowOf(host.app).nextStartedActivity).setup().get()
        val album = shadowOf(picker).nextStartedActivityForResult
        assertEquals(EasyPhotosActivity::class.java.name, album.intent.component!!.className)
        val file = picture("daltalin://device?did=d9")
        // The album's result is fed back under keyOfEasyPhotosResult, with the QR picture as its
        // only photo.
        shadowOf(picker).receiveResult(album.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", arrayListOf(Photo(Uri.fromFile(file), file.path))))
        host.waitUntil { picked != null }
        assertEquals(file.path, (picked!![0] as ScanBridge.ImagePath).path)

        // imgScan replies with the decoded QR text as a one-item list.
        assertEquals(listOf("daltalin://device?did=d9"), call("ScanHostApi.imgScan", codec, file.path))
    }

    @Test
    fun unknown_routes_bad_calls_and_pictures_without_a_code() {
        // Unknown page names open nothing; nor does native/login from a page without a router.
        pushNativeRoute("native/unknown")
        // The destination stays main, because an unknown name navigates nowhere.
        assertEquals(CommonR.id.main, page.navController.currentDestination!!.id)
        val flutter = flutterPage()
        pushNativeRoute("native/unknown")
        pushNativeRoute("native/login")
        // Neither route starts anything from the Flutter page.
        assertNull(shadowOf(flutter).nextStartedActivity)

        // A call that fails answers Dart with Pigeon's error list: the exception, its class, the details.
        val error = call("CommonHostApi.toggleTab", CommonBridge.CommonHostApi.getCodec(), null)
        // Pigeon's error reply has three entries, and entry 1 is the exception's class name, which
        // here comes from the null argument.
        assertEquals(listOf(3, "NullPointerException"), listOf(error.size, error[1]))
        assertEquals("JsonEncodingException", call("DeviceHostApi.updateDevices", DeviceBridge.DeviceHostApi.getCodec(), "not json")[1])
        // So does a sign-in that fails: one-tap login (not supported here), a QQ login cancelled in QQ.
        val third = ThirdBridge.ThirdHostApi.getCodec()
        // jLogin answers in a plain three-item reply: code -1, a message and null.
        assertEquals(listOf("-1", "not supported here", null), call("ThirdHostApi.jLogin", third))
        // QQ is registered as installed, and qqLogin then starts a login activity for result from
        // the Flutter page.
        shadowOf(host.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        var qq: List<Any?>? = null
        // The message is sent directly, because its reply waits for the login result.
        BasicMessageChannel(FlutterBoost.instance().engine!!.dartExecutor, "dev.flutter.pigeon.ThirdHostApi.qqLogin", third)
            .send(null) { qq = it as List<Any?> }
        val login = shadowOf(flutter).nextStartedActivityForResult
        // A cancelled result is handed to the Tencent SDK with QQHelper's listener, which then
        // answers Dart with cancel.
        Tencent.onActivityResultData(login.requestCode, Activity.RESULT_CANCELED, null, QQHelper.getInstance())
        host.waitUntil { qq != null }
        assertEquals("cancel", qq!![0])

        // A missing file reads as "", a picture without a code as null.
        val codec = ScanBridge.ScanHostApi.getCodec()
        assertEquals(listOf(""), call("ScanHostApi.imgScan", codec, "/no/such.png"))
        // The QR text of a blank picture is null, so the reply is a list holding null.
        assertEquals(listOf(null), call("ScanHostApi.imgScan", codec, picture(null).path))
    }
}
