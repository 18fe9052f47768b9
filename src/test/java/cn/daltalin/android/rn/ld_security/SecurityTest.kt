/*
 * Robolectric tests that drive main's community tab end to end against the backend that AppHost
 * starts in the same process. Each test first seeds communities, rooms, residents and services on
 * the backend, then signs in, which also fetches the houses, and then opens the tab from main and
 * taps through its cards. The helpers wait on the main looper instead of sleeping for fixed times.
 * card waits for an attached card that shows the community's name, tapService finds a tile by its
 * text, and back pops the nav stack until main's tab is resumed again. Rooms added after signIn
 * appear only after a refresh, as the first test does with its third community.
 */
package cn.daltalin.android.rn.ld_security

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.provider.Settings
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Room
import backend.accountFor
import backend.addCommunity
import backend.addHouse
import backend.addProjectService
import backend.addResident
import backend.addRoom
import backend.requestLogs
import backend.residents
import backend.signedIn
import cn.daltalin.android.rn.ld_common.data.PersonalInfo
import cn.daltalin.android.rn.ld_common.data.UserInfo
import cn.daltalin.android.rn.ld_common.persistence.HomeKV
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_common.utils.MsgCenter
import backend.publishPlugin
import cn.daltalin.android.rn.ld_hybrid.fragment.RNEquipFragment
import cn.daltalin.android.rn.ld_security.fragment.SecurityCommunityFragment
import cn.daltalin.android.rn.ld_security.fragment.SecurityFragment
import cn.daltalin.android.rn.ld_security.fragment.face.FaceFragment
import cn.daltalin.android.rn.ld_security.fragment.qr.QRPassFragment
import cn.daltalin.android.rn.ld_security.fragment.visitor.VisitorInviteFragment
import cn.daltalin.android.rn.ld_user.AppHost
import cn.daltalin.android.rn.ld_user.fragment.feedback.FeedbackFragment
import cn.daltalin.android.rn.ld_user.fragment.house.HouseMemberFragment
import cn.daltalin.android.rn.ld_user.fragment.house.HousesFragment
import cn.daltalin.android.rn.ld_user.tap
import cn.daltalin.android.rn.ld_user.tapText
import cn.daltalin.android.rn.ld_user.widget.HouseAddSheet
import cn.daltalin.android.rn.ld_user.widget.HouseVerifyListSheet
import cn.daltalin.android.rn.ld_user.widget.HouseVerifySheet
import cn.daltalin.android.rn.ldapp.fragment.MainFragment
import com.google.android.material.badge.BadgeDrawable
import com.torrezo.lib_ui.widget.TorrezoDialog
import door.DoorDevice
import door.DoorDevice.Vendor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import cn.daltalin.android.rn.ld_user.R as UserR

@RunWith(RobolectricTestRunner::class)
class SecurityTest {
    /**
     * JUnit makes a new instance of the class for each test method, so each test gets its own
     * AppHost and backend, and the constructor has already launched the app to main.
     */
    private val host = AppHost()
    private val backend = host.backend
    /**
     * Used as the account key in backend.signedIn, accountFor and addResident, and expected back
     * as context_telephone in the door log.
     */
    private val me = "13900000091"

    @After
    fun tearDown() {
        // Runs the work still queued on the main looper while the activity is alive, before close
        // destroys it and clears the user.
        shadowOf(Looper.getMainLooper()).idle()
        host.close()
    }

    /**
     * The building code also builds the unit name with its leading zero dropped, so "02" gives
     * "2幢1单元". A building that is not digits throws from toInt. Each call adds a new community, so
     * two calls with the same name give two communities.
     */
    private fun room(community: String, building: String = "01"): Room =
        backend.addRoom(backend.addCommunity(community, "330000", "330100"), building, "01", "${building.toInt()}幢1单元", "0101")

    /** Signed in as me, the app's houses loaded from the backend. */
    private fun signIn() {
        // customerId is read in loadHouses, so setUserInfo must come first. Otherwise the !! there
        // throws.
        IUser.get()!!.setUserInfo(UserInfo(backend.signedIn(me), PersonalInfo(backend.accountFor(me).bid, null, null, null, me, null, null)), false)
        loadHouses()
    }

    /**
     * runBlocking awaits the deferred, so IHouse holds the houses before the test opens any page.
     */
    private fun loadHouses() = runBlocking { IHouse.get()!!.requestHouses(IUser.get()!!.customerId!!).await() }

    /** Main's community tab, which main shows once the user has houses. */
    private fun openTab() = host.tab<SecurityFragment>("社区")

    /**
     * single() throws if the tab is not among the activity's fragments or appears more than once.
     */
    private fun tab() = host.fragments().filterIsInstance<SecurityFragment>().single()

    /** The card of the community on screen (the clock runs on for main's pager to lay the tab out), once its services have loaded. */
    private fun card(community: String): SecurityCommunityFragment {
        // Uses runUntil rather than waitUntil because the pager lays the tab out only as the clock
        // moves. The attached-view check skips cards whose view is gone or not yet in the window.
        runUntil { cards().any { it.view?.isAttachedToWindow == true && it.binding.tvName.text == community } }
        // runUntil returns nothing, so the same filter is run again to get the card.
        return cards().first { it.view?.isAttachedToWindow == true && it.binding.tvName.text == community }
    }

    private fun cards() = tab().childFragmentManager.fragments.filterIsInstance<SecurityCommunityFragment>()

    private fun RecyclerView.row(position: Int): View {
        // A holder exists only after the RecyclerView's layout pass has bound that position, so
        // this waits instead of reading at once.
        host.waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the service tile showing name on the card, and returns the page it led to. */
    private fun tapService(community: String, name: String): Any {
        val grid = card(community).binding.rvService
        // The adapter is null until the card sets it, so the elvis treats that as zero tiles.
        host.waitUntil { grid.adapter?.itemCount ?: 0 > 0 }
        // Waiting for the first holder makes sure a layout pass has run before every position is
        // fetched below.
        grid.row(0)
        (0 until grid.adapter!!.itemCount).map { grid.row(it) }.first { it.findViewWithText(name) }.tap()
        // A single idle pass of the main looper lets the navigation started by the tap run before
        // shown() is read.
        host.waitUntil { true }
        return host.shown()
    }

    /**
     * A depth-first search that matches the whole text exactly and returns a Boolean, unlike
     * AppHost's findText, which returns the view.
     */
    private fun View.findViewWithText(text: String): Boolean =
        (this as? TextView)?.text?.toString() == text || (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).any { g.getChildAt(it).findViewWithText(text) } } == true

    private fun back() {
        // The wait after the pop makes sure the tab is resumed again before a following card() or
        // tab() call looks it up.
        host.activity.navController.popBackStack()
        host.waitUntil { host.shown() is MainFragment && tab().isResumed }
    }

    /**
     * Kotlin stores a delegated property in a field named after it with the $delegate suffix.
     * Reading value creates the badge if the tab has not done so yet.
     */
    @Suppress("UNCHECKED_CAST")
    private fun badge(tab: SecurityFragment) = (SecurityFragment::class.java.getDeclaredField("msgBadge\$delegate")
        .apply { isAccessible = true }.get(tab) as Lazy<BadgeDrawable>).value

    @Test
    fun community_tab_pages_the_houses_switches_in_the_drawer_refreshes_and_opens_messages() {
        // The module name published here is the one the message icon is expected to open with at
        // the end of this test.
        backend.publishPlugin("AppCommonModule", "1")
        backend.addResident(room("西湖小区"), me)
        backend.addResident(room("东湖小区", "02"), me)
        signIn()
        val tab = openTab()
        card("西湖小区")
        card("东湖小区")
        assertEquals(2, tab.binding.vp.adapter!!.itemCount)

        // The drawer lists the houses; picking the other one makes it current and turns the pager to it.
        tab.binding.ivExpand.tap()
        // The drawer's slide runs on drawing, which does not happen here: it is finished at once.
        tab.binding.drawer.openDrawer(tab.binding.drawer.getChildAt(1), false)
        host.waitUntil { tab.binding.rvHouses.adapter?.itemCount == 2 }
        // Chooses the index whose id differs from the current house, so the test works whichever
        // of the two houses is current after sign-in.
        val other = (0 until 2).first { IHouse.get()!!.houses.value!![it].id != IHouse.get()!!.currentHouse.value?.id }
        tab.binding.rvHouses.row(other).tap()
        // Both IHouse's current house and the pager's page have to follow the pick.
        host.waitUntil { IHouse.get()!!.currentHouse.value == IHouse.get()!!.houses.value!![other] && tab.binding.vp.currentItem == other }

        // An unread message shows the badge.
        assertFalse(badge(tab).isVisible)
        MsgCenter.increase("1")
        host.waitUntil { badge(tab).isVisible }

        // Pull to refresh: a house joined meanwhile gets its page, and the door houses are fetched again.
        backend.addResident(room("北湖小区", "03"), me)
        // The wait on the request path checks that the door houses were fetched again, apart from
        // the new page appearing.
        tab.binding.pager.refresh()
        host.waitUntil { tab.binding.vp.adapter!!.itemCount == 3 }
        host.waitUntil { backend.requests.any { it.path == "/sdk/userHouse/v4" } }
        card("北湖小区")

        // "+" opens the add-house sheet.
        tab.binding.ivAdd.tap()
        // Dismissed so the sheet does not cover the later taps on the tab.
        host.dialog<HouseAddSheet>().dismiss()

        // The message icon opens the message centre plugin.
        tab.binding.ivMsg.tap()
        host.waitUntil { host.shown() is RNEquipFragment }
        assertEquals("AppCommonModule", host.shown().requireArguments().getString("moduleName"))
        back()

        // "Manage" leads to the house list.
        tab().binding.tvManager.tap()
        host.waitUntil { host.shown() is HousesFragment }
    }

    @Test
    fun house_card_shows_the_community_services_whose_tiles_members_and_feedback_lead_on() {
        val room = room("西湖小区")
        backend.addResident(room, me)
        listOf("service_visitor" to "访客邀约", "service_door_qrcode" to "二维码开门", "service_door_face" to "人脸通行", "service_weather" to "天气")
            .forEach { (id, name) -> backend.addProjectService(room.community, id, name) }
        signIn()
        openTab()
        val card = card("西湖小区")
        host.waitUntil { card.binding.rvService.adapter?.itemCount == 4 }
        assertEquals(View.VISIBLE, card.binding.rvService.visibility)
        assertEquals(View.GONE, card.binding.maskRvService.visibility)
        // The shown room name is the unit name followed by the room number given in room().
        assertEquals("1幢1单元0101", card.binding.tvRoomName.text.toString())

        assertTrue(tapService("西湖小区", "访客邀约") is VisitorInviteFragment)
        back()
        assertTrue(tapService("西湖小区", "二维码开门") is QRPassFragment)
        back()
        assertTrue(tapService("西湖小区", "人脸通行") is FaceFragment)
        back()
        // This tile has no page, so the app stays on main and records a warning toast, which is
        // stored as "TYPE text".
        assertTrue(tapService("西湖小区", "天气") is MainFragment)
        assertEquals("WARNING 敬请期待", host.toasts.last())

        // An owner sees the member entry; it and the feedback entry lead to their pages.
        card("西湖小区").binding.clMember.tap()
        host.waitUntil { host.shown() is HouseMemberFragment }
        back()
        card("西湖小区").binding.tvFeedback.tap()
        host.waitUntil { host.shown() is FeedbackFragment }
    }

    @Test
    fun an_unverified_house_is_masked_and_asks_for_verification_instead() {
        val room = room("西湖小区")
        // selfConfirm = false leaves the resident unverified, which masks the card below.
        backend.addResident(room, me, selfConfirm = false)
        backend.addProjectService(room.community, "service_visitor", "访客邀约")
        // Clearing HomeKV makes main ask about the house at sign-in, so the list sheet has to be
        // dismissed before the tab opens.
        HomeKV.kv.clearAll() // as on a new install: no houses asked about yet
        signIn()
        // Main asks about the new house first; put off, the card asks again.
        host.dialog<HouseVerifyListSheet>().requireView().findViewById<View>(UserR.id.sheet_tv_cancel).tap()
        openTab()
        val card = card("西湖小区")
        assertEquals(View.VISIBLE, card.binding.maskRvService.visibility)
        assertEquals(View.VISIBLE, card.binding.maskLlSetting.visibility)
        assertEquals("待认证", card.binding.btnExit.text.toString())
        assertFalse(card.binding.btnExit.isEnabled)

        // Tapping a tile on a masked card leaves the app on main and opens the verify sheet
        // instead of the service.
        assertTrue(tapService("西湖小区", "访客邀约") is MainFragment)
        host.dialog<HouseVerifySheet>()
    }

    @Test
    fun leaving_a_house_removes_its_page_and_a_refusal_keeps_it() {
        val west = room("西湖小区")
        val east = room("东湖小区", "02")
        backend.addResident(west, me)
        // Being admin with a second resident in the same room is what makes the server refuse the
        // leave below.
        backend.addResident(east, me, admin = true)
        backend.addResident(east, "13900000092")
        signIn()
        openTab()

        // The server refuses: an admin with other residents must hand the admin role over first.
        card("东湖小区").binding.btnExit.tap()
        host.dialog<TorrezoDialog>().tapText("确定")
        host.waitUntil { backend.requests.any { it.path.endsWith("deleteUserRoomByOwn") } }
        // One more idle pass lets the response to the leave request be handled before the
        // assertions.
        host.waitUntil { true }
        assertEquals(2, IHouse.get()!!.houses.value!!.size)
        // The confirm dialog is still showing after the refusal, and the cancel tap closes it.
        assertTrue(host.dialog<TorrezoDialog>().dialog!!.isShowing)
        host.dialog<TorrezoDialog>().tapText("取消")

        card("西湖小区").binding.btnExit.tap()
        host.dialog<TorrezoDialog>().tapText("确定")
        // After leaving the west house, both IHouse and the pager must drop to a single house.
        host.waitUntil { IHouse.get()!!.houses.value!!.size == 1 && tab().binding.vp.adapter!!.itemCount == 1 }
        assertTrue(backend.residents(west).isEmpty())
        assertEquals("东湖小区", IHouse.get()!!.houses.value!!.single().projectName)
    }

    /** Runs the clock on until the condition holds (scans and GATT answers run on the main looper's clock). */
    private fun runUntil(condition: () -> Boolean) = host.waitUntil {
        // Each pass moves the main looper's clock 100 ms before it checks, which waitUntil alone
        // does not do.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    @Test
    fun the_access_card_opens_the_door_logs_it_and_shows_a_refusal() {
        // Permissions, the BLE feature and an enabled adapter let the access card go on to scan
        // without asking the user.
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
        shadowOf(host.app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        backend.addResident(room("西湖小区"), me)
        signIn()
        // The door data is attached to the signed-in house through its addressId. The MAC in
        // jieshunDevices is the address the second device uses below.
        backend.addHouse(me, "houseAddresId" to IHouse.get()!!.houses.value!!.single().addressId, "houseCode" to "11223303050102",
            "housePosition" to "1幢1单元0101", "buildingId" to "B-1", "jieshunDevices" to "AA:00:00:00:00:03", "jieshunCode" to "a1b2c3d4")
        // install returns the device whose opened count the test reads.
        val dnk = DoorDevice(Vendor.DNK, "AA:00:00:00:00:05", "112233").install()
        openTab()

        card("西湖小区").binding.ivAccessCard.tap()
        runUntil { dnk.opened == 1 && "SUCCESS 开门成功" in host.toasts }
        // A successful open sends one log to the backend, carrying the signed-in phone.
        runUntil { backend.requestLogs().size == 1 }
        assertEquals(me, backend.requestLogs().single()["context_telephone"])

        // A Jieshun door holding another dynamic code refuses; the card says why and offers a retry.
        dnk.remove()
        // The second device is at the address the house lists and holds a code other than the
        // house's jieshunCode.
        val js = DoorDevice(Vendor.JS, "AA:00:00:00:00:03", "00000000").install()
        // The finally block removes the device even when an assertion fails, so it does not
        // outlive the test.
        try {
            card("西湖小区").binding.ivAccessCard.tap()
            val dialog = host.dialog<TorrezoDialog>()
            runUntil { dialog.dialog!!.window!!.decorView.findViewWithText("捷顺开门失败") }
            assertTrue(dialog.dialog!!.window!!.decorView.findViewWithText("开门失败"))
            // The refused open must leave the device's opened count at zero.
            assertEquals(0, js.opened)
        } finally {
            js.remove()
        }
    }

    @Test
    fun refused_location_permission_leads_to_the_app_settings() {
        // Unlike the previous test, no permissions are granted here, so the tap makes the activity
        // request them.
        backend.addResident(room("西湖小区"), me)
        signIn()
        openTab()
        card("西湖小区").binding.ivAccessCard.tap()
        // The user refuses for good (no rationale is offered): the card asks to allow location in the app's settings.
        host.waitUntil { shadowOf(host.activity).lastRequestedPermission != null }
        val request = shadowOf(host.activity).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        // Every requested permission is answered as denied, in the order it was requested.
        host.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        val dialog = host.dialog<TorrezoDialog>()
        assertTrue(dialog.dialog!!.window!!.decorView.findViewWithText("您需要去应用程序设置中手动开启权限：位置信息"))
        dialog.tapText("前往")
        host.waitUntil { true }
        // The tap on "前往" must start the app-details settings screen for this package.
        val settings = shadowOf(host.activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${host.app.packageName}", settings.data.toString())
    }
}
