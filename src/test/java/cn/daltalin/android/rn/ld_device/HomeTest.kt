/*
 * Holds helpers that ld_device tests share, plus HomeTest, which checks the home page. signIn and
 * openHome bring the app to a signed-in home. page returns a space's resumed device page, and row
 * lays out a RecyclerView so a given row can be tapped. The tests cover the all-spaces list,
 * picking a room in the drawer, status pushes, opening a plugin, the empty state, the signed-out
 * panel and the message icon.
 */
package cn.daltalin.android.rn.ld_device

import backend.publishPlugin
import cn.daltalin.android.rn.ld_hybrid.fragment.RNEquipFragment
import java.net.URLDecoder
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import backend.addAccount
import backend.addDevice
import backend.addSpace
import backend.mqttClient
import backend.reportShadow
import cn.daltalin.android.rn.ld_common.data.DeviceStatusInfo
import cn.daltalin.android.rn.ld_common.persistence.HomeKV
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_device.data.ExpandableSpaceInfo
import cn.daltalin.android.rn.ld_device.databinding.FragmentHomeBinding
import cn.daltalin.android.rn.ld_device.fragment.home.HomeFragment
import cn.daltalin.android.rn.ld_device.fragment.home.HomeSpaceFragment
import cn.daltalin.android.rn.ld_user.AppHost
import cn.daltalin.android.rn.ld_user.api.UserApi
import cn.daltalin.android.rn.ld_user.tap
import com.drake.brv.utils.models
import com.torrezo.lib_base.base.RouterFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import cn.daltalin.android.rn.ld_user.R as UserR

/** Test scaffolding for ld_device: signing in through the app's login API, the home page, service stand-ins. */
fun AppHost.signIn(phone: String) {
    // Stored home state is cleared before the login, so nothing from an earlier sign-in carries
    // over.
    HomeKV.clear()
    // The password is fixed, and the login on the next line must repeat it.
    backend.addAccount(phone, "abc123")
    val info = runBlocking { UserApi.login("oauth2_pwd", mapOf("username" to phone, "password" to "abc123")).await() }
    IUser.get()!!.setUserInfo(info, false)
}

fun AppHost.openHome(): HomeFragment {
    // Navigating to the device graph shows its start page, HomeFragment.
    activity.navController.navigate(R.id.graph_device)
    waitUntil { shown() is HomeFragment }
    return shown() as HomeFragment
}

@Suppress("UNCHECKED_CAST")
val RouterFragment<*>.homeBinding get() = binding as FragmentHomeBinding

/** The device page of the space on screen, once its devices have loaded. */
fun AppHost.page(spaceId: Long): HomeSpaceFragment {
    // Several pages of the pager can exist at once; only the resumed one for this space is the one
    // on screen.
    waitUntil { fragments().any { it is HomeSpaceFragment && it.space.id == spaceId && it.isResumed } }
    return fragments().filterIsInstance<HomeSpaceFragment>().first { it.space.id == spaceId && it.isResumed }
}

fun RecyclerView.row(position: Int): View {
    // The RecyclerView is never drawn here, so it is measured and laid out at 1080 by 4000 pixels
    // by hand. Rows outside that height get no view holder, and the !! on the next line would
    // fail.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val host = AppHost()
    private val backend = host.backend
    private val phone = "13900000001"

    @After
    fun tearDown() {
        host.close()
    }

    /** 我的家 with 客厅 (a lamp) and 卧室 (a fan), besides the account's first (unnamed) space. */
    private fun seedHome(): Pair<Long, Long> {
        backend.addAccount(phone, "abc123")
        val home = backend.addSpace(phone, "我的家")
        val living = backend.addSpace(phone, "客厅", home)
        val bedroom = backend.addSpace(phone, "卧室", home)
        backend.addDevice(phone, "lamp-1", "台灯", living)
        backend.addDevice(phone, "fan-1", "风扇", bedroom)
        return living to bedroom
    }

    @Test
    fun home_lists_every_space_s_devices_then_a_room_s_siblings_after_picking_it_in_the_drawer() {
        val (living, bedroom) = seedHome()
        // The lamp is reported offline before sign-in. The fan has no report and is expected
        // online.
        backend.reportShadow("lamp-1", online = false)
        host.signIn(phone)
        val home = host.openHome()

        val all = host.page(-1L)
        host.waitUntil { all.models.size == 2 }
        assertEquals(listOf("台灯", "风扇"), all.models.map { it.deviceName })
        assertFalse(all.models.first { it.did == "lamp-1" }.online)
        assertTrue(all.models.first { it.did == "fan-1" }.online)
        // Waits for the app's MQTT client to connect, which the push test relies on.
        host.waitUntil { backend.mqttClient(phone) != null }

        val binding = home.homeBinding
        binding.ivExpand.tap()
        // The drawer's slide runs on drawing, which does not happen here: it is finished at once.
        binding.drawer.openDrawer(binding.drawer.getChildAt(1), false)
        host.waitUntil { binding.rvSpace.models != null }
        val names = binding.rvSpace.models!!.map { (it as ExpandableSpaceInfo).data.name }
        // Row positions follow the drawer's model order, so the index is taken from the names
        // rather than fixed.
        binding.rvSpace.row(names.indexOf("客厅")).tap()

        val room = host.page(living)
        host.waitUntil { room.models.isNotEmpty() }
        assertEquals(listOf("lamp-1"), room.models.map { it.did })
        // After a room is picked, the pager holds that room and its sibling, with the picked room
        // first.
        assertEquals(listOf(living, bedroom), (binding.vp.adapter as HomeFragment.HomeSpaceAdapter).spaces.map { it.id })
        assertEquals(0, binding.vp.currentItem)
    }

    @Test
    fun a_status_pushed_for_a_listed_device_updates_its_tile() {
        seedHome()
        host.signIn(phone)
        host.openHome()
        val all = host.page(-1L)
        host.waitUntil { all.models.size == 2 }

        // The start's own reloads (the profile refresh, the spaces) may replace the tiles with the backend's after a push:
        // the push comes again until a tile shows it.
        host.waitUntil {
            // The push is sent again on each poll, so a reload that replaced the tiles cannot hide
            // it.
            host.activity.lifecycleScope.launch { IDevice.get()!!.emitDeviceStatus(DeviceStatusInfo("lamp-1", online = false)) }
            !all.models.first { it.did == "lamp-1" }.online
        }
        assertFalse(IDevice.get()!!.devices.first { it.did == "lamp-1" }.online)
        assertTrue(all.models.first { it.did == "fan-1" }.online)
    }

    @Test
    fun tapping_a_device_opens_its_plugin_and_back_returns_to_the_home() {
        backend.publishPlugin("LDFan", "1", product = "1")
        seedHome()
        host.signIn(phone)
        host.openHome()
        val all = host.page(-1L)
        host.waitUntil { all.models.size == 2 }

        all.binding.rvDevices.row(all.models.indexOfFirst { it.did == "fan-1" }).tap()
        host.waitUntil { host.shown() is RNEquipFragment }
        // The device travels to the plugin as URL-encoded JSON in the device argument.
        assertTrue(URLDecoder.decode(host.shown().requireArguments().getString("device"), "UTF-8").contains("\"did\":\"fan-1\""))

        // Back on the home, its devices still show (it reloads on return only while the user's profile has not been
        // refreshed, which main's mine tab does at once).
        host.activity.navController.popBackStack()
        host.waitUntil { host.shown() is HomeFragment }
        host.waitUntil { host.page(-1L).models.any { it.did == "fan-1" } }
    }

    @Test
    fun an_empty_space_shows_the_add_device_invitation() {
        backend.addAccount(phone, "abc123")
        backend.addSpace(phone, "车库")
        host.signIn(phone)
        host.openHome()
        val all = host.page(-1L)
        host.waitUntil { all.binding.layoutEmpty.root.visibility == View.VISIBLE }
        // With no devices, the list group is hidden and the empty layout shown.
        assertEquals(View.GONE, all.binding.groupDevices.visibility)
    }

    @Test
    fun logged_out_the_home_shows_the_sign_in_panel_and_its_actions_lead_to_login() {
        val home = host.openHome().homeBinding
        assertEquals(View.VISIBLE, home.svNotLogged.visibility)

        home.ivMsg.tap()
        // Signed out, the message icon goes to the login-code page of the ld_user graph.
        host.waitUntil { host.destination == UserR.id.loginCode }
    }

    @Test
    fun signed_in_the_message_icon_opens_the_message_centre_plugin() {
        backend.publishPlugin("AppCommonModule", "1")
        seedHome()
        host.signIn(phone)
        host.openHome().homeBinding.ivMsg.tap()
        host.waitUntil { host.shown() is RNEquipFragment }
        // Signed in, the same icon opens the RN page of the AppCommonModule plugin.
        assertEquals("AppCommonModule", host.shown().requireArguments().getString("moduleName"))
    }
}
