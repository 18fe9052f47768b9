/*
 * Drives the hybrid plugin module end to end under Robolectric, against the backend that AppHost
 * holds. Each test publishes plugin zips on that backend and then triggers a download or an open
 * through a home tile, a route, an activity intent or the IPlugin service. It then checks three
 * things: the files installed under filesDir/devices, the arguments of the page that opened, and
 * the lines the started React root view reports. started() waits for that root view and reads its
 * text. result() turns IPlugin's callback-style open methods into a returned router and bundle
 * pair. zipDownloads() tells a fresh install from a reuse of installed files.
 */
package cn.daltalin.android.rn.ld_hybrid

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import backend.addAccount
import backend.addDevice
import backend.addSpace
import backend.publishPlugin
import backend.pluginZip
import cn.daltalin.android.rn.ld_common.data.Plugin
import cn.daltalin.android.rn.ld_common.json.MoshiUtils
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.service.IPlugin
import cn.daltalin.android.rn.ld_device.openHome
import cn.daltalin.android.rn.ld_device.page
import cn.daltalin.android.rn.ld_device.row
import cn.daltalin.android.rn.ld_device.signIn
import cn.daltalin.android.rn.ld_hybrid.activity.RnEquipActivity
import cn.daltalin.android.rn.ld_hybrid.api.PluginApi
import cn.daltalin.android.rn.ld_hybrid.dialog.DeviceNotPermission
import cn.daltalin.android.rn.ld_hybrid.fragment.RNEquipFragment
import cn.daltalin.android.rn.ld_hybrid.fragment.WebFragment
import cn.daltalin.android.rn.ld_hybrid.rn_modules.CommonBridgeModule
import cn.daltalin.android.rn.ld_hybrid.utils.PluginKV
import cn.daltalin.android.rn.ld_hybrid.utils.PluginUtils
import cn.daltalin.android.rn.ld_user.AppHost
import cn.daltalin.android.rn.ld_user.tap
import com.drake.brv.utils.models
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.ReactApplicationContext
import com.torrezo.lib_rn.RnFragment
import com.torrezo.lib_ui.widget.TorrezoDialog
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.File
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class PluginTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own host and
     * backend, and tearDown closes them.
     */
    private val host = AppHost()
    private val backend = host.backend
    private val phone = "13900000021"
    /**
     * Install root. A plugin N at version V is expected at devices/N/N_V/N.bundle, as every path
     * assertion below builds it.
     */
    private val devices = File(host.app.filesDir, "devices")
    /**
     * This is a getter, so IPlugin.get() is read on each access. The !! fails the test if no
     * implementation is registered.
     */
    private val plugin get() = IPlugin.get()!!

    @After
    fun tearDown() = host.close()

    /**
     * Counts every recorded request whose path holds the zip segment. A count of 1 after several
     * opens shows that the later opens used the installed copy.
     */
    private fun zipDownloads() = backend.requests.count { it.path.contains("/appPlugin/zip/") }

    /** What the RN root view the page started shows, once it shows: module name, bundle file, then its props (key=value). */
    private fun RnFragment.started(): List<String> {
        // Polls until the page's view is a ViewGroup with a ReactRootView child. The qualified
        // this reaches the test's host from inside this RnFragment extension.
        this@PluginTest.host.waitUntil { (view as? ViewGroup)?.let { v -> (0 until v.childCount).any { v.getChildAt(it) is ReactRootView } } == true }
        val v = view as ViewGroup
        // single() fails if the page holds more than one root view.
        val root = (0 until v.childCount).map { v.getChildAt(it) }.filterIsInstance<ReactRootView>().single()
        // The root view's first child is read as a TextView with one line for the module name, one
        // for the bundle path, then one per prop.
        return (root.getChildAt(0) as TextView).text.lines()
    }

    /**
     * block gets the plugin as receiver and a callback that stores the router and bundle. A null
     * return means the open call ended without calling back.
     */
    private fun result(block: suspend IPlugin.((Router, Bundle) -> Unit) -> Unit): Pair<Router, Bundle>? {
        var result: Pair<Router, Bundle>? = null
        // runBlocking returns once the suspend block returns, so only a callback made before then
        // is seen.
        runBlocking { plugin.block { router, bundle -> result = router to bundle } }
        return result
    }

    @Test
    fun a_device_tile_downloads_its_plugin_then_opens_it_and_by_did_opens_it_at_once_or_warns_of_an_unknown_did() {
        // The product "7" here matches productId 7 on the device added below, which is how tapping
        // the tile leads to LDLight.
        backend.publishPlugin("LDLight", "3", product = "7")
        host.signIn(phone)
        backend.addDevice(phone, "lamp-1", "台灯", backend.addSpace(phone, "客厅"), productId = 7)
        host.openHome()
        val all = host.page(-1L)
        host.waitUntil { all.models.size == 1 }
        all.binding.rvDevices.row(0).tap()

        host.waitUntil { host.shown() is RNEquipFragment }
        val page = host.shown() as RNEquipFragment
        val args = page.requireArguments()
        // Expected install path for LDLight version 3 under the layout
        // devices/name/name_version/name.bundle.
        val path = File(devices, "LDLight/LDLight_3/LDLight.bundle").path
        assertEquals(path, args.getString("path"))
        assertEquals("LDLight", args.getString("moduleName"))
        // The device argument is URL-encoded JSON and must decode to JSON that carries this did.
        assertTrue(URLDecoder.decode(args.getString("device"), "UTF-8").contains("\"did\":\"lamp-1\""))
        assertEquals(listOf("LDLight", path), page.started().take(2))

        // Opening by did after the tile download gives the same route and path, and the zip count
        // below stays at 1, so no second download happened.
        val byDid = result { openPlugin("lamp-1", it) }!!
        assertEquals(Router.RN_EQUIP, byDid.first)
        assertEquals(path, byDid.second.getString("path"))
        assertEquals(1, zipDownloads())
        // An unknown did gives no callback at all, only the warning toast checked next.
        assertNull(result { openPlugin("nobody-s", it) })
        assertEquals("WARNING 查询设备信息失败", host.toasts.last())
    }

    @Test
    fun a_common_plugin_opens_by_code_and_from_the_cache_when_the_list_fails_and_the_file_queries_read_the_install() {
        backend.publishPlugin("AppCommonModule", "5")
        val opened = result { openCommonPlugin("AppCommonModule", it) }!!
        val path = File(devices, "AppCommonModule/AppCommonModule_5/AppCommonModule.bundle").path
        assertEquals(Router.RN_EQUIP, opened.first)
        assertEquals(path, opened.second.getString("path"))
        assertEquals("AppCommonModule", opened.second.getString("moduleName"))

        // Redirecting the host property makes the plugin list request fail, so the open must fall
        // back to the installed version 5. finally restores the backend URL for the rest of the
        // test and for tearDown.
        System.setProperty("ldapp.host", "http://127.0.0.1:1")
        val cached = try { result { openCommonPlugin("AppCommonModule", it) }!! } finally { System.setProperty("ldapp.host", backend.url) }
        assertEquals(path, cached.second.getString("path"))
        // A code with neither an install nor a cached entry yields no callback.
        assertNull(result { openCommonPlugin("Unknown", it) })

        // isPluginExists without a version accepts any installed version. With a version it
        // matches only that one, as 5 against 6 shows.
        assertTrue(plugin.isPluginExists("AppCommonModule"))
        assertTrue(plugin.isPluginExists("AppCommonModule", "5"))
        assertFalse(plugin.isPluginExists("AppCommonModule", "6"))
        assertEquals("AppCommonModule", plugin.getBundleName("AppCommonModule", "5"))
        assertEquals(path, plugin.getBundlePath("AppCommonModule", "5", "AppCommonModule"))
    }

    @Test
    fun the_shop_plugin_downloads_silently_only_when_its_version_is_missing_and_the_bundled_zip_unpacks_as_version_0() {
        // unzipAssets installs a zip stream from outside the backend as version 0.
        assertTrue(runBlocking { PluginUtils.unzipAssets("LDShopMain", ByteArrayInputStream(pluginZip("LDShopMain"))) })
        assertTrue(File(devices, "LDShopMain/LDShopMain_0/LDShopMain.bundle").isFile)

        backend.publishPlugin("LDShopMain", "12")
        // The first silent download returns true because version 12 is missing. The second returns
        // false since 12 is now installed, and the count confirms one fetch.
        assertTrue(runBlocking { plugin.requestDownloadSilent("LDShopMain") })
        assertFalse(runBlocking { plugin.requestDownloadSilent("LDShopMain") })
        assertEquals(1, zipDownloads())
        // A download replaces every version the plugin had, the bundled one too; the zip goes once unpacked.
        assertEquals(listOf("LDShopMain_12"), File(devices, "LDShopMain").list()!!.toList())
        // Only the bundle is left in the version folder, so the downloaded zip was removed after
        // unpacking.
        assertEquals(listOf("LDShopMain.bundle"), File(devices, "LDShopMain/LDShopMain_12").list()!!.toList())
    }

    @Test
    fun the_download_page_downloads_the_plugin_then_gives_way_to_the_plugin_page() {
        backend.publishPlugin("ShopX", "2")
        // The plugin info is fetched from the backend, serialised with Moshi and URL-encoded into
        // the plugin argument the download page reads.
        val info = runBlocking { PluginApi.getPluginList(pluginName = "ShopX").await() }
        val json = MoshiUtils.instance.toJson(info, Plugin::class.java)
        host.open(Router.RN_DOWNLOAD, bundleOf("plugin" to URLEncoder.encode(json, "UTF-8"),
            "device" to URLEncoder.encode("{}", "UTF-8"), "url" to URLEncoder.encode("https://app.example/r/x", "UTF-8")))

        host.waitUntil { host.shown() is RNEquipFragment }
        val page = host.shown() as RNEquipFragment
        val shown = page.started()
        assertEquals(listOf("ShopX", File(devices, "ShopX/ShopX_2/ShopX.bundle").path), shown.take(2))
        assertTrue("url=https://app.example/r/x" in shown)
        // The download page is no longer on the back stack once the plugin page shows, so back
        // does not return to it.
        assertFalse(host.activity.navController.currentBackStack.value.any { it.destination.id == R.id.rn_download })
        assertEquals(1, zipDownloads())
    }

    @Test
    fun the_plugin_page_starts_a_device_s_plugin_with_its_props_and_the_activity_opens_by_its_action() {
        // The version is the string "1.2" and must come back unchanged in the props and in
        // PluginKV.
        backend.publishPlugin("LDFan", "1.2", product = "9")
        host.signIn(phone)
        backend.addDevice(phone, "fan-1", "风扇", productId = 9)
        // Installing first means the page opened by did can start at once.
        assertTrue(runBlocking { plugin.requestDownloadSilent("LDFan") })
        val page = host.open(Router.RN_EQUIP, bundleOf("did" to "fan-1")) as RNEquipFragment
        val shown = page.started()
        assertEquals("LDFan", shown[0])
        // The extraData prop is a JSON object whose pluginVersion is the installed version.
        assertEquals("1.2", JSONObject(shown.single { it.startsWith("extraData=") }.substringAfter('=')).getString("pluginVersion"))
        // PluginKV is keyed by product id, here 9, and keeps the version just installed.
        assertEquals("1.2", PluginKV.get(9)!!.pluginVersion)

        backend.publishPlugin("AppCommonModule", "1")
        val intent = Intent("cn.daltalin.android.rn.RnEquipActivity").putExtra("moduleName", "AppCommonModule")
        // The implicit action must resolve through the manifest to RnEquipActivity itself.
        assertEquals(RnEquipActivity::class.java.name, host.app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        // setup() moves the activity through create, start and resume, so its nav host and start
        // page exist.
        val controller = Robolectric.buildActivity(RnEquipActivity::class.java, intent).setup()
        // Looked up on every call because recreate() replaces the fragments, so a held reference
        // would be stale.
        fun rn() = (controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_rn) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as RNEquipFragment
        assertEquals("AppCommonModule", rn().started()[0])

        // Turned while the plugin's location dialog is up: the page starts again, without the dialog.
        ((rn().instanceManager!!.currentReactContext as ReactApplicationContext).getNativeModule("CommonBridgeModule") as CommonBridgeModule).authLocation(null)
        // Reads the current activity's fragment manager on each call, so it still works after
        // recreation.
        fun dialogs() = controller.get().supportFragmentManager.fragments.filterIsInstance<TorrezoDialog>()
        host.waitUntil { dialogs().isNotEmpty() }
        controller.recreate()
        assertEquals("AppCommonModule", rn().started()[0])
        assertEquals(emptyList<TorrezoDialog>(), dialogs())
    }

    @Test
    fun a_device_the_user_may_not_see_opens_the_no_permission_dialog() {
        host.signIn(phone)
        // The device belongs to a second account, so the signed-in user has no access to it.
        backend.addAccount("13900000022", "abc123")
        backend.addDevice("13900000022", "lock-9", "门锁")
        val page = host.open(Router.RN_EQUIP, bundleOf("did" to "lock-9")) as RNEquipFragment
        val dialog = host.dialog<DeviceNotPermission>()
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.btn_close).visibility)
        // No React instance manager means the plugin was never started behind the dialog.
        assertNull(page.instanceManager)
    }

    @Test
    fun a_newer_version_is_chosen_by_number_and_an_entry_leaving_the_plugin_folder_fails_the_unzip() {
        // Both versions are published, and 1.10 must win. As strings "1.9" sorts above "1.10"
        // because '9' > '1', but compared by parts, 10 > 9.
        backend.publishPlugin("P", "1.10")
        backend.publishPlugin("P", "1.9")
        assertTrue(runBlocking { plugin.requestDownloadSilent("P") })
        assertTrue(plugin.isPluginExists("P", "1.10"))

        // A zip with a single entry whose name climbs two folders above where it is unpacked.
        val evil = java.io.ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { it.putNextEntry(ZipEntry("../../escaped.bundle")); it.write(1); it.closeEntry() }
        }.toByteArray()
        backend.publishPlugin("P", "2", zip = evil)
        // The download reports failure, nothing is written above the devices folder, and version 2
        // is not recorded as installed.
        assertFalse(runBlocking { plugin.requestDownloadSilent("P") })
        assertFalse(File(devices, "escaped.bundle").exists())
        assertFalse(plugin.isPluginExists("P", "2"))
    }

    @Test
    fun the_web_page_shows_the_given_url_and_title() {
        // The query's & and = must survive the encode and decode round trip unchanged.
        val url = "https://docs.vendor.example/a.html?x=1&y=2"
        val web = host.open(Router.WEB, bundleOf("url" to URLEncoder.encode(url, "UTF-8"), "title" to "服务协议")) as WebFragment
        // The web view loaded the decoded URL, not the encoded argument.
        assertEquals(url, shadowOf(web.binding.web).lastLoadedUrl)
        assertEquals("服务协议", web.binding.actionBar.findViewById<android.widget.TextView>(com.torrezo.lib_ui.R.id.title).text)
    }
}
