package cn.daltalin.android.rn.ld_device

import android.Manifest
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.addAccount
import backend.addDevice
import backend.addProduct
import backend.account
import backend.device
import backend.deviceJoined
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_device.databinding.FragmentConnectApBinding
import cn.daltalin.android.rn.ld_device.databinding.FragmentProductsBinding
import cn.daltalin.android.rn.ld_device.databinding.FragmentSearchDeviceBinding
import cn.daltalin.android.rn.ld_device.databinding.FragmentSelectGatewayBinding
import cn.daltalin.android.rn.ld_device.databinding.FragmentSelectWifiBinding
import cn.daltalin.android.rn.ld_device.data.SsidInfo_
import cn.daltalin.android.rn.ld_device.persistence.ObjectBoxProvider
import cn.daltalin.android.rn.ld_user.AppHost
import cn.daltalin.android.rn.ld_user.api.UserApi
import cn.daltalin.android.rn.ld_user.tap
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.utils.WifiTools
import device.WifiDevice
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import java.math.BigInteger
import android.os.Looper

/**
 * Each test needs its own AppHost and backend, so all fixtures are instance fields rather than
 * companion state.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigDeviceTest {
    private val host = AppHost()
    private val backend = host.backend
    private val phone = "13800000021"
    /**
     * Every WifiDevice made by device() is added here, so tearDown can close it even when the test
     * fails midway.
     */
    private val devices = mutableListOf<WifiDevice>()

    init {
        // The property is set before any page is opened and cleared in tearDown, so it does not
        // leak into other test classes running in the same JVM.
        System.setProperty("ldapp.broadcast", DEVICE_IP)
        // There are two kinds. 照明 has one category, 吸顶灯, holding two products, which the catalogue
        // shows as three rows: the category header plus both products. Product 101 carries
        // apConfigName LD_AP, which the hotspot name LD_AP_3f2a used later begins with. Product
        // 104 is the cable lamp.
        backend.addProduct("照明", "吸顶灯", 101, "AP吸顶灯", "1", apConfigName = "LD_AP")
        backend.addProduct("照明", "吸顶灯", 104, "有线吸顶灯", "4")
        backend.addProduct("网关", "多模网关", 900, "多模网关", "4")
        backend.addProduct("网关", "子设备", 301, "Zigbee开关", "3")
        // ObjectBox data outlives a test, so both boxes are emptied here. The search-history and
        // Wi-Fi password assertions count on starting from nothing.
        ObjectBoxProvider.searchDeviceBox.removeAll()
        ObjectBoxProvider.ssidBox.removeAll()
    }

    @After
    fun tearDown() {
        devices.forEach { it.close() }
        System.clearProperty("ldapp.broadcast")
        host.close()
    }

    /**
     * The cast to B is unchecked and erased, so a wrong binding type only fails later, with a
     * ClassCastException at the first property access.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <B> Fragment.views() = (this as RouterFragment<*>).binding as B

    /**
     * The account is created with the same password the login then uses. The tests call this
     * before openProduct because a signed-out user gets no config token.
     */
    private fun signIn() {
        backend.addAccount(phone, "pw123456")
        // The login call is awaited with runBlocking, so the user info is in hand before
        // setUserInfo stores it.
        val info = runBlocking { UserApi.login("oauth2_pwd", mapOf("username" to phone, "password" to "pw123456")).await() }
        IUser.get()!!.setUserInfo(info, false)
    }

    /** A stand-in device at DEVICE_IP that reports to the backend with the token of its setup. */
    private fun device(did: String, pid: Int, bound: Boolean = false) = WifiDevice(DEVICE_IP, did, pid, bound) { setup ->
        backend.deviceJoined(did, if (pid != 0) pid else 104, setup.token)
    }.also { devices += it }

    /** The phone on a Wi-Fi network (Robolectric's Wi-Fi shadows): its address is the loopback, as the device's broadcast domain. */
    private fun joinWifi(ssid: String) {
        val wifi = host.app.getSystemService(WifiManager::class.java)
        val info = ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(ssid) }
        shadowOf(wifi).setConnectionInfo(info)
        // WifiTools.instance keeps the Wi-Fi service of the test that made it first.
        shadowOf(WifiTools.instance.wifiManager).setConnectionInfo(info)
        // The DHCP address is what the phone reports as its own address on this network.
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { ipAddress = 0x0100007F })
        val caps = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).setTransportInfo(info)
        }
        val cm = host.app.getSystemService(ConnectivityManager::class.java)
        // Only callbacks already registered with ConnectivityManager hear this change. Calling
        // joinWifi again later also reaches callbacks that pages registered in the meantime.
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(ShadowNetwork.newInstance(1), caps) }
        host.waitUntil { true }
    }

    /**
     * Only the AP tests call this. The cable flow below runs without location permission or
     * location services.
     */
    private fun allowLocation() {
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(host.app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
    }

    /** Waits for the chain, which takes its real time (4 s ready, 5 discovery rounds, setup, bind polling). */
    private fun waitLong(condition: () -> Boolean) {
        // The limit is wall-clock time, not looper time, because discovery and setup run in real
        // time off the main thread.
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            // Idling the main looper on every round lets UI work posted by the background steps
            // run. Without it the destination would never change.
            shadowOf(Looper.getMainLooper()).idle()
            // On timeout, the message names the page reached and the toasts shown, which usually
            // explains where the chain stopped.
            check(System.currentTimeMillis() < end) { "timed out at ${host.destination}, toasts ${host.toasts}" }
            Thread.sleep(50)
        }
    }

    private fun RecyclerView.tapItem(match: (Any?) -> Boolean) {
        // The adapter is assumed to be a BRV BindingAdapter; any other adapter fails this cast.
        // The wait covers lists that are filled asynchronously.
        host.waitUntil { (0 until (adapter?.itemCount ?: 0)).any { match((adapter as com.drake.brv.BindingAdapter).getModel<Any?>(it)) } }
        // If several models match, only the first is tapped.
        val position = (0 until adapter!!.itemCount).first { match((adapter as com.drake.brv.BindingAdapter).getModel<Any?>(it)) }
        scrollToPosition(position)
        // A view holder exists only once the scrolled-to row has been laid out, so the tap waits
        // for it.
        host.waitUntil { findViewHolderForAdapterPosition(position) != null }
        // Rows with an item_root child get the tap there, because that view may hold the click
        // listener. Other rows get it on the whole item view.
        findViewHolderForAdapterPosition(position)!!.itemView.let { it.findViewById<View>(R.id.item_root) ?: it }.tap()
    }

    /**
     * With no kind given, the catalogue's initial kind is used. The first test shows that kind
     * holds the lamps. Sub-devices under 网关 need kind set.
     */
    private fun openProduct(name: String, kind: String? = null) {
        val products = host.open(Router.PRODUCTS).views<FragmentProductsBinding>()
        // The category rows are CheckModel wrappers, and the kind is identified by the Kind in
        // their data.
        if (kind != null) products.rvCategories.tapItem {
            ((it as? cn.daltalin.android.rn.ld_common.data.CheckModel<*>)?.data as? cn.daltalin.android.rn.ld_common.data.Kind)?.name == kind
        }
        products.rvProducts.tapItem { (it as? cn.daltalin.android.rn.ld_common.data.Product)?.productName == name }
    }

    @Test
    fun the_catalogue_lists_kinds_with_their_categories_and_products() {
        val binding = host.open(Router.PRODUCTS).views<FragmentProductsBinding>()
        // Two category rows, one for each kind, 照明 and 网关.
        host.waitUntil { binding.rvCategories.adapter?.itemCount == 2 }
        host.waitUntil { binding.rvProducts.adapter?.itemCount == 3 }
        // The models are read straight from the adapter, so the check covers order and type
        // without laying out any rows.
        val names = (0 until 3).map { (binding.rvProducts.adapter as com.drake.brv.BindingAdapter).getModel<Any>(it) }
        assertEquals(listOf("吸顶灯", "AP吸顶灯", "有线吸顶灯"), names.map {
            (it as? cn.daltalin.android.rn.ld_common.data.Category)?.name ?: (it as cn.daltalin.android.rn.ld_common.data.Product).productName
        })
    }

    @Test
    fun search_finds_products_by_name_and_keeps_the_history() {
        val products = host.open(Router.PRODUCTS).views<FragmentProductsBinding>()
        products.tv.tap()
        host.waitUntil { host.destination == R.id.searchDeviceFragment }
        val search = host.shown().views<FragmentSearchDeviceBinding>()
        // Setting the text alone does not search; the IME search action on the next line triggers
        // it.
        search.et.setText("吸顶灯")
        search.et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // 吸顶灯 matches two products, AP吸顶灯 and 有线吸顶灯.
        host.waitUntil { search.rv.adapter?.itemCount == 2 }
        search.et.setText("网关")
        search.et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        search.et.setText("吸顶灯")
        search.et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        // Clearing the text brings back the history tags instead of results.
        search.et.setText("")
        host.waitUntil { search.rvTag.visibility == View.VISIBLE }
        // 吸顶灯 was searched twice but is stored once, with the later searchTime. Sorting newest
        // first therefore gives 吸顶灯 before 网关.
        assertEquals(listOf("吸顶灯", "网关"), ObjectBoxProvider.searchDeviceBox.all.sortedByDescending { it.searchTime }.map { it.name })
        assertEquals(2, search.rvTag.adapter!!.itemCount)
    }

    @Test
    fun a_cable_device_is_found_set_up_and_bound_computing_its_pid_from_the_did() {
        signIn()
        joinWifi("Home")
        // The device announces no pid: the phone reads it from the did (3 bytes, 6 from the end of its base62 decoding).
        val did = base62(byteArrayOf(0x11, 0x22, 0, 0, 104, 0x33, 0x44, 0x55))
        // With pid 0, the device announces no product, and device() reports the join to the
        // backend with 104.
        val wifiDevice = device(did, pid = 0)
        openProduct("有线吸顶灯")

        // waitLong, not waitUntil, because this covers the whole real-time chain from discovery to
        // bind polling.
        waitLong { host.destination == R.id.configDeviceSuccessFragment }
        assertEquals(backend.account(phone)!!.bid, backend.device(did)!!.owner)
        assertEquals(104, backend.device(did)!!.productId)
        assertEquals(1, wifiDevice.setups.size)
        // The device received the backend's own port on the loopback address as its single server
        // entry.
        assertEquals(listOf("127.0.0.1:${java.net.URI(backend.url).port}"), wifiDevice.setups[0].servers)
    }

    @Test
    fun an_ap_device_gets_the_home_wifi_credentials_after_the_phone_joins_its_hotspot() {
        signIn()
        allowLocation()
        joinWifi("Home")
        val wifiDevice = device("apdev1", pid = 101)
        openProduct("AP吸顶灯")
        host.waitUntil { host.destination == R.id.seletWifiFragment }
        val wifiPage = host.shown().views<FragmentSelectWifiBinding>()
        // This second join happens once the Wi-Fi page is showing. It reaches the callbacks that
        // page registered, so the SSID field fills with Home.
        joinWifi("Home")
        host.waitUntil { wifiPage.tvSsid.text.toString() == "Home" }
        // The button stays disabled until a password is typed.
        assertTrue(!wifiPage.mainButton.isEnabled)
        wifiPage.etPwd.setText("p@ss-w0rd")
        wifiPage.mainButton.tap()
        host.waitUntil { host.destination == R.id.connectApFragment }
        // The password is saved by SSID in ssidBox as soon as the flow moves to the hotspot page.
        assertEquals("p@ss-w0rd", ObjectBoxProvider.ssidBox.query(SsidInfo_.ssid.equal("Home")).build().findFirst()!!.pwd)

        // Joining a network whose name starts with the product's apConfigName (LD_AP) moves the
        // flow on to sending credentials.
        joinWifi("LD_AP_3f2a")
        waitLong { host.destination == R.id.configDeviceSuccessFragment }
        // single() also asserts the device was set up exactly once.
        val setup = wifiDevice.setups.single()
        assertEquals("Home", setup.ssid)
        assertEquals("p@ss-w0rd", setup.password)
        assertEquals(backend.account(phone)!!.bid, backend.device("apdev1")!!.owner)
    }

    @Test
    fun the_hotspot_page_goes_on_by_its_button_when_come_back_to_on_the_hotspot() {
        signIn()
        allowLocation()
        joinWifi("Home")
        device("apdev2", pid = 101)
        openProduct("AP吸顶灯")
        host.waitUntil { host.destination == R.id.seletWifiFragment }
        val wifiPage = host.shown().views<FragmentSelectWifiBinding>()
        joinWifi("Home")
        host.waitUntil { wifiPage.tvSsid.text.toString() == "Home" }
        wifiPage.etPwd.setText("p@ss-w0rd")
        wifiPage.mainButton.tap()
        host.waitUntil { host.destination == R.id.connectApFragment }
        joinWifi("LD_AP_3f2a")
        // The wait stops at the configuring page rather than success, so the test can step back
        // while configuration is under way.
        host.waitUntil { host.destination == R.id.configuringDeviceFragment }

        // Back on the hotspot page while still on the hotspot: its button goes on again.
        host.activity.navController.popBackStack()
        host.waitUntil { host.destination == R.id.connectApFragment }
        host.shown().views<FragmentConnectApBinding>().mainButton.tap()
        waitLong { host.destination == R.id.configDeviceSuccessFragment }
    }

    @Test
    fun no_device_answering_ends_on_the_failed_page() {
        signIn()
        joinWifi("Home")
        openProduct("有线吸顶灯")
        waitLong { host.destination == R.id.configDeviceFailedFragment }
        assertNull(backend.device("none"))
    }

    @Test
    fun a_bind_the_server_refuses_ends_on_the_failed_page_with_its_message() {
        signIn()
        joinWifi("Home")
        backend.addAccount("13800000022", "x")
        // taken1 already belongs to another account, so the bind below is refused by the backend.
        backend.addDevice("13800000022", "taken1", "别人的灯", productId = 104)
        val wifiDevice = device("taken1", pid = 104)
        openProduct("有线吸顶灯")
        waitLong { host.destination == R.id.configDeviceFailedFragment }
        // The device was still set up once; only the server-side bind failed.
        assertEquals(1, wifiDevice.setups.size)
        assertTrue(host.toasts.toString(), "FAIL 设备已被绑定" in host.toasts)
        // Ownership is unchanged after the refused bind.
        assertEquals(backend.account("13800000022")!!.bid, backend.device("taken1")!!.owner)
    }

    @Test
    fun a_config_token_is_refused_to_a_signed_out_user() {
        openProduct("有线吸顶灯")
        host.waitUntil { host.toasts.any { it.contains("配网token获取失败") } }
        assertEquals(R.id.productsFragment, host.destination)
    }

    @Test
    fun a_sub_device_picks_an_online_gateway_of_the_user() {
        signIn()
        backend.addDevice(phone, "gw-1", "客厅网关", productId = 900)
        // Loading the gateway into IDevice's device list lets the gateway page list it without a
        // fresh fetch.
        runBlocking { IDevice.get()!!.requestDevicesByDid(listOf("gw-1")).await() }
        openProduct("Zigbee开关", kind = "网关")
        host.waitUntil { host.destination == R.id.selectGatewayFragment }
        val page = host.shown().views<FragmentSelectGatewayBinding>()
        host.waitUntil { page.rv.adapter?.itemCount == 1 }
        // The button is disabled until a gateway row is tapped.
        assertTrue(!page.mainButton.isEnabled)
        page.rv.tapItem { true }
        host.waitUntil { page.mainButton.isEnabled }
    }

    /**
     * Reads the bytes as one unsigned big-endian number. It divides by 62 repeatedly, appending
     * each remainder's digit least significant first, then reverses. Example: bytes {62} give 62 →
     * remainder 0, quotient 1 → remainder 1, quotient 0 → "01" reversed to "10". Leading zero
     * bytes add no digits, and an empty or all-zero array gives an empty string.
     */
    private fun base62(bytes: ByteArray): String {
        val alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
        var value = BigInteger(1, bytes)
        val out = StringBuilder()
        while (value.signum() > 0) {
            val (q, r) = value.divideAndRemainder(BigInteger.valueOf(62))
            out.append(alphabet[r.toInt()]); value = q
        }
        return out.reverse().toString()
    }

    companion object {
        const val DEVICE_IP = "127.0.0.2"
    }
}
