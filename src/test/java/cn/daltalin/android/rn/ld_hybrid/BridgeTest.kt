/*
 * Tests the React Native bridge through the shop tab. openShop writes bundle files for the given
 * LDShopMain versions and adds ShopFragment. The tests then reach each native module through that
 * fragment's React context and call its JS-facing methods directly. Answers records every callback
 * invocation, so a test can read what native code sent back. The tests cover version choice, each
 * bridge module's answers, and openPage routing by URL path.
 */
package cn.daltalin.android.rn.ld_hybrid

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import backend.addDevice
import backend.addSpace
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_common.service.ISpace
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_device.signIn
import cn.daltalin.android.rn.ld_hybrid.fragment.RNEquipFragment
import cn.daltalin.android.rn.ld_hybrid.fragment.ShopFragment
import cn.daltalin.android.rn.ld_hybrid.rn_modules.CommonBridgeModule
import cn.daltalin.android.rn.ld_hybrid.rn_modules.DeviceBridgeModule
import cn.daltalin.android.rn.ld_hybrid.rn_modules.LDLogFileModule
import cn.daltalin.android.rn.ld_hybrid.rn_modules.SceneBridgeModule
import cn.daltalin.android.rn.ld_hybrid.rn_modules.ThirdBridgeModule
import cn.daltalin.android.rn.ld_hybrid.rn_modules.UserBridgeModule
import cn.daltalin.android.rn.ld_hybrid.rn_modules.map.LdMapView
import cn.daltalin.android.rn.ld_hybrid.rn_modules.map.MapModule
import cn.daltalin.android.rn.ld_user.AppHost
import cn.daltalin.android.rn.ld_user.fragment.feedback.FeedbackFragment
import cn.daltalin.android.rn.lib_third.WXHelper
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** What native code answered a JS callback, call by call. */
private class Answers : Callback {
    /**
     * Each entry is the argument list of one invoke, in call order.
     */
    val calls = mutableListOf<List<Any?>>()
    override fun invoke(vararg args: Any?) {
        calls += args.toList()
    }
    /**
     * The first argument of the latest call. It throws if nothing has answered yet.
     */
    val last: Any? get() = calls.last().firstOrNull()
}

@RunWith(RobolectricTestRunner::class)
class BridgeTest {
    private val host = AppHost()
    /**
     * Versions live as LDShopMain_<version> folders under this directory.
     */
    private val shopDir = File(host.app.filesDir, "devices/LDShopMain")

    @After
    fun tearDown() = host.close()

    /** The shop tab as MainFragment adds it, with these LDShopMain versions installed. */
    private fun openShop(vararg versions: String): ShopFragment {
        // Each version gets a bundle file whose content is only a comment with its version. The
        // parent folders are made first.
        versions.forEach { File(shopDir, "LDShopMain_$it/LDShopMain.bundle").apply { parentFile!!.mkdirs() }.writeText("// $it") }
        return ShopFragment().also {
            // commitNow adds the fragment synchronously, so its view exists when this returns.
            host.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
            host.waitUntil { true }
        }
    }

    /** The RN instance's context, holding the modules CommonPackage.createNativeModules made for it. */
    private val ShopFragment.reactContext get() = instanceManager!!.currentReactContext as ReactApplicationContext

    @Suppress("UNCHECKED_CAST")
    private fun <T> ShopFragment.module(name: String) = reactContext.getNativeModule(name) as T

    @Test
    fun the_shop_tab_starts_the_highest_installed_LDShopMain_version() {
        // Versions are compared as numbers. A text comparison would pick 9 over 12.
        val shop = openShop("3", "12", "9")

        val root = (shop.view as ViewGroup).children.filterIsInstance<ReactRootView>().single()
        // The root's first child shows two lines: the module name and the full bundle path.
        assertEquals(listOf("LDShopMain", "$shopDir/LDShopMain_12/LDShopMain.bundle"), (root.getChildAt(0) as TextView).text.lines())
        // bundlePath is the version folder, without the bundle file name.
        assertEquals("$shopDir/LDShopMain_12", shop.module<CommonBridgeModule>("CommonBridgeModule").constants["bundlePath"])
    }

    @Test
    fun bridge_modules_answer_js_calls() {
        val phone = "13800000001"
        // This is ld_device's signIn helper, which clears HomeKV and logs in with a fixed
        // password.
        host.signIn(phone)
        val home = host.backend.addSpace(phone, "家")
        host.backend.addDevice(phone, "lamp-1", "台灯", host.backend.addSpace(phone, "卧室", home))
        runBlocking {
            IDevice.get()!!.requestDevicesByDid(listOf("lamp-1")).await()
            // The devices and spaces are loaded into the services first, because the device bridge
            // answers from their contents.
            ISpace.get()!!.requestUserSpaces(IUser.get()!!.user.value!!.customerId).await()
        }
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = host.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The simulated GPS fix at longitude 121.5 is what getLocation and the map's first event
        // report below.
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.2; longitude = 121.5 })
        val shop = openShop("1")
        val answers = Answers()

        // User: the signed-in user's info.
        shop.module<UserBridgeModule>("UserBridgeModule").requestUserInfo(answers)
        JSONObject(answers.last as String).let {
            assertEquals(phone, it.getString("userPhone"))
            assertEquals(IUser.get()!!.token, it.getString("accessToken"))
        }

        // Device: the message centre's device list with each device's space path, and the space list.
        val device = shop.module<DeviceBridgeModule>("DeviceBridgeModule")
        device.getMessageCenterDeviceList(answers)
        JSONArray(answers.last as String).getJSONObject(0).let {
            assertEquals("lamp-1", it.getString("did"))
            // The space path is the room's ancestors and the room, joined by spaces.
            assertTrue(it.getString("rnSpacePath").endsWith("家 卧室"))
        }
        device.getMessageCenterSpaceList(answers)
        assertTrue("卧室" in (answers.last as String))

        // Common: notification and location queries, the location fix.
        val common = shop.module<CommonBridgeModule>("CommonBridgeModule")
        common.isNotificationsEnabled(answers)
        assertEquals(true, answers.last)
        common.isLocationEnable(answers)
        assertEquals(true, answers.last)
        common.isLocationAvailable(answers)
        host.waitUntil { true }
        // The availability answer arrives after the looper runs, hence the wait.
        JSONObject(answers.last as String).let { assertTrue(it.getBoolean("power")); assertEquals(1, it.getInt("auth")) }
        common.getLocation(answers)
        host.waitUntil { true }
        JSONObject(answers.last as String).getJSONObject("location").let { assertEquals(121.5, it.getDouble("longitude"), 0.0) }

        // Third: a WeChat share answers through IThird (WeChat missing, then WeChat's own answer).
        shop.module<ThirdBridgeModule>("ThirdBridgeModule").shareTextByWechat("""{"title":"t","description":"d"}""", 0, answers)
        assertEquals(false, JSONObject(answers.last as String).getBoolean("success"))
        WXHelper.instance.onShare(SendMessageToWX.Resp().apply { errCode = 0 })
        assertEquals(true, JSONObject(answers.last as String).getBoolean("success"))

        // Map: the view locates once and JS hears each camera move as nativeCoordinate.
        val context = shop.reactContext
        val manager = shop.instanceManager!!.getOrCreateViewManagers(context).single { it.getName() == "LDRNMapView" }
        assertTrue(manager.createViewInstance(ThemedReactContext(context, host.activity)) is LdMapView)
        // Creating the view starts a location fix, and the test waits for it to be emitted to JS.
        host.waitUntil { context.emittedEvents.isNotEmpty() }
        val map = shop.module<MapModule>("LDRNMapViewManager")
        map.setCoordinate("""{"latitude":39.9,"longitude":116.4}""")
        assertEquals("nativeCoordinate", context.emittedEvents.last().first)
        map.getCoordinate(answers)
        assertEquals(116.4, JSONObject(answers.last as String).getDouble("longitude"), 0.0)
        // The first event still carries the simulated fix, while the latest one carries the
        // coordinate set by JS.
        assertEquals(121.5, JSONObject(context.emittedEvents.first().second as String).getDouble("longitude"), 0.0)

        // Scene and log go to IFlutter, which this build has none of: they run and answer nothing.
        shop.module<SceneBridgeModule>("SceneBridgeModule").updateScenes()
        shop.module<LDLogFileModule>("LDLogFileModule").log(Arguments.createMap().apply { putString("type", "Warn"); putString("msg", "m") })
        host.waitUntil { true }

        // back: pops the page above, and finishes the activity on the last one; popToRoot goes to the main activity.
        host.open(cn.daltalin.android.rn.ld_common.router.Router.FEEDBACK)
        common.back(null, null)
        host.waitUntil { host.shown() !is FeedbackFragment }
        common.popToRoot(null, null)
        host.waitUntil { true }
        shadowOf(host.activity).nextStartedActivity.let {
            assertEquals("cn.daltalin.android.rn.ldapp.MAIN", it.action)
            // The flags must equal CLEAR_TOP exactly, with no other flag added.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, it.flags)
        }
        common.back(null, null)
        host.waitUntil { host.activity.isFinishing }
    }

    @Test
    fun openPage_routes_n_paths_by_the_first_page_name_they_contain() {
        val common = openShop("1").module<CommonBridgeModule>("CommonBridgeModule")
        val answers = Answers()
        // Each call waits once so the navigation it posts has run before the asserts.
        fun open(url: String) = common.openPage(url, answers).also { host.waitUntil { true } }
        // Kept so the test can show that a non-route URL leaves the destination unchanged.
        val main = host.destination

        // Only paths under /n are routes.
        open("https://app.vendor.example/x/HelpFeedbackPage")
        assertEquals(main, host.destination)
        open("https://app.vendor.example/n/HelpFeedbackPage")
        assertTrue(host.shown() is FeedbackFragment)

        // Security is tested before Home, so a path naming both opens the Security tab of the main activity.
        open("https://app.vendor.example/n/HomeTabPage/SecurityTabPage")
        shadowOf(host.activity).nextStartedActivity.let {
            assertEquals("cn.daltalin.android.rn.ldapp.MAIN", it.action)
            assertEquals("Security", it.getStringExtra("backToMain"))
        }
        open("https://app.vendor.example/n/SystemNotification")
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(host.activity).nextStartedActivity.action)

        // A missing id warns (and answers code 0 where JS waits) without navigating.
        open("https://app.vendor.example/n/UpdateZonePage")
        assertEquals(0, (answers.last as ReadableMap).getInt("code"))
        open("https://app.vendor.example/n/LDRNPageContainer")
        assertEquals("WARNING did为空", host.toasts.last())

        // A device page and a shop page open RN_EQUIP.
        open("https://app.vendor.example/n/LDRNPageContainer?did=lamp-1&shareId=7")
        (host.shown() as RNEquipFragment).arguments!!.let {
            assertEquals("lamp-1", it.getString("did"))
            // shareId arrives as text in the query but is passed on as an int.
            assertEquals(7, it.getInt("shareId"))
        }
        open("https://app.vendor.example/n/LDShopMain?name=cart&id=3")
        (host.shown() as RNEquipFragment).arguments!!.let {
            assertEquals("LDShopMain", it.getString("moduleName"))
            // The name parameter becomes a path segment of the shop URL; the other parameters stay
            // in the query.
            assertEquals("https://app.vendor.example/r/LDShopMain/cart?id=3", it.getString("url"))
        }
    }

    @Test
    fun bindZonePage_without_a_did_warns_and_answers_code_0() {
        val common = openShop("1").module<CommonBridgeModule>("CommonBridgeModule")
        val answers = Answers()
        common.openPage("https://app.vendor.example/n/BindZonePage?productId=9", answers)
        host.waitUntil { true }
        // Without a did, the page is not opened, and JS still gets an answer with code 0.
        assertEquals(0, (answers.last as ReadableMap).getInt("code"))
        assertEquals("WARNING 设备ID为空", host.toasts.last())
    }
}
