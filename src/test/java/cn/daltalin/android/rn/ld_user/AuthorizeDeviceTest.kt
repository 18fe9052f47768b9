/*
 * Drives the device-authorisation screens end to end under Robolectric, against the fake backend
 * that AppHost exposes. Each test registers accounts and a lamp, signs in through the host and
 * opens Router.AUTHORIZE_DEVICE. It then acts on the real fragments and the share sheet through
 * their view bindings. Assertions check both the rows on screen and the share records the backend
 * keeps: a record's status is 1 when sent, 0 once accepted and 3 once refused, and a withdrawn
 * record drops out of the list. Pages load after a delay on the main looper, so every wait goes
 * through waitFor, which moves the clock on before each check.
 */
package cn.daltalin.android.rn.ld_user

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import backend.account
import backend.addAccount
import backend.addDevice
import backend.addSpace
import backend.shares
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_device.databinding.SheetDeviceAnthorizeBinding
import cn.daltalin.android.rn.ld_device.openHome
import cn.daltalin.android.rn.ld_device.page
import cn.daltalin.android.rn.ld_device.row
import cn.daltalin.android.rn.ld_device.signIn
import cn.daltalin.android.rn.ld_device.widget.DeviceAuthorizeSheet
import cn.daltalin.android.rn.ld_user.databinding.FragmentAuthorizeDeviceManageBinding
import cn.daltalin.android.rn.ld_user.databinding.FragmentReceiveDeviceBinding
import cn.daltalin.android.rn.ld_user.databinding.FragmentSendDeviceBinding
import cn.daltalin.android.rn.ld_user.databinding.FragmentSendDeviceDetailBinding
import cn.daltalin.android.rn.ld_user.fragment.authorize_device.ReceiveDeviceFragment
import cn.daltalin.android.rn.ld_user.fragment.authorize_device.SendDeviceDetailFragment
import cn.daltalin.android.rn.ld_user.fragment.authorize_device.SendDeviceFragment
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.widget.TorrezoDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import cn.daltalin.android.rn.ld_common.R as CommonR

@RunWith(RobolectricTestRunner::class)
class AuthorizeDeviceTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own host,
     * backend and activity.
     */
    private val host = AppHost()
    private val backend = host.backend
    /**
     * These phone numbers are also the login names; the friend has to be registered before the
     * owner can share to it.
     */
    private val owner = "13900000021"
    private val friend = "13900000022"

    /**
     * Runs after every test, failed ones included, so nothing from the host carries into the next
     * test.
     */
    @After
    fun tearDown() = host.close()

    /** Waits with the clock running (the pages load after a short delay). */
    private fun waitFor(condition: () -> Boolean) = host.waitUntil {
        // Robolectric's main looper runs queued tasks only when told to. Moving it on by 100 ms on
        // each poll lets delayed posts fire before the condition is checked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    /**
     * The cast is unchecked, so naming the wrong binding type fails only at the caller, with a
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <B> RouterFragment<*>.views() = binding as B

    /**
     * Earlier pages stay in the back stack as fragments, so the instance taken is the resumed one,
     * which is the one on screen.
     */
    private inline fun <reified T : RouterFragment<*>> shownPage(): T {
        waitFor { host.fragments().any { it is T && it.isResumed } }
        return host.fragments().filterIsInstance<T>().first { it.isResumed }
    }

    /** The owner with a lamp in 客厅, signed in with the home loaded; the friend registered. */
    private fun ownerSignedIn() {
        backend.addAccount(owner, "abc123")
        backend.addAccount(friend, "abc123")
        backend.addDevice(owner, "lamp-1", "台灯", backend.addSpace(owner, "客厅"))
        host.signIn(owner)
        host.openHome()
        // Waits for the home page keyed -1L to hold its one model, so the lamp has loaded before
        // the tests reach IDevice.
        host.waitUntil { host.page(-1L).models.size == 1 }
    }

    /** From the authorisation page's send list, the lamp's detail, then its share sheet. */
    private fun openShareSheet(): SheetDeviceAnthorizeBinding {
        // The page opens on its send tab, so no pager index is set here, unlike the receive steps
        // later on.
        host.open(Router.AUTHORIZE_DEVICE)
        val send = shownPage<SendDeviceFragment>().views<FragmentSendDeviceBinding>()
        waitFor { send.rv.adapter?.itemCount == 1 }
        // The lamp has to start unshared; the later tests compare the same status view against
        // other texts.
        assertEquals("未授权", send.rv.row(0).findViewById<TextView>(R.id.tv_status).text.toString())
        send.rv.row(0).tap()
        shownPage<SendDeviceDetailFragment>().views<FragmentSendDeviceDetailBinding>().ivAdd.tap()
        val sheet = host.dialog<DeviceAuthorizeSheet>()
        // The sheet's binding field can't be reached from outside, so it is read by reflection.
        // Renaming that field makes getDeclaredField throw NoSuchFieldException.
        return DeviceAuthorizeSheet::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(sheet) as SheetDeviceAnthorizeBinding
    }

    /**
     * Only submits. Some answers come at once as toasts, and others come later on the sheet's
     * result panel.
     */
    private fun share(sheet: SheetDeviceAnthorizeBinding, phone: String) {
        sheet.etPhone.setText(phone)
        sheet.btnSubmit.tap()
    }

    @Test
    fun the_owner_shares_a_device_by_phone_and_the_friend_accepts_it() {
        ownerSignedIn()
        val sheet = openShareSheet()
        assertEquals("台灯", sheet.tvName.text.toString())
        share(sheet, friend)
        waitFor { sheet.llResult.visibility == View.VISIBLE }
        assertEquals("发送成功", sheet.tvResult.text.toString())
        // single() also checks that the one submit created exactly one record.
        val sent = backend.shares().single()
        // The three fields are compared as one list so a failure shows all of them; status 1 marks
        // a share that has just been sent.
        assertEquals(listOf("lamp-1", friend, 1), listOf(sent["did"], sent["shareTel"], sent["status"]))

        // The friend finds it under 接受, from the owner, and accepts it; it is then among the friend's devices, as shared.
        backend.account(owner)!!.name = "王五"
        // Pops back to the main destination, dropping the authorisation pages, before switching
        // user.
        host.activity.navController.popBackStack(CommonR.id.main, false)
        host.signIn(friend)
        // open returns the manage fragment that holds both tabs; pager index 1 is the receive tab.
        host.open(Router.AUTHORIZE_DEVICE).let { (it as RouterFragment<*>).views<FragmentAuthorizeDeviceManageBinding>().vp.currentItem = 1 }
        val receive = shownPage<ReceiveDeviceFragment>().views<FragmentReceiveDeviceBinding>()
        waitFor { receive.rv.adapter?.itemCount == 1 }
        // The owner's name was changed on the backend after sending, and the row shows the new
        // name, so the sender's name is read when the list loads.
        assertEquals("来自 王五", receive.rv.row(0).findViewById<TextView>(R.id.tv_owner).text.toString())
        // Tapping the waiting status accepts the share, which turns the record's status to 0.
        receive.rv.row(0).findViewById<View>(R.id.tv_status_wait).tap()
        waitFor { backend.shares().single()["status"] == 0 }

        // Checks through the device service rather than the UI that lamp-1 now comes back for the
        // friend as a shared device.
        val devices = runBlocking { IDevice.get()!!.requestDevicesByDid(listOf("lamp-1")).await().list }
        assertEquals("台灯", devices.single().deviceName)
        assertTrue(devices.single().isShare())
    }

    @Test
    fun the_share_sheet_refuses_oneself_a_bad_number_an_unregistered_one_and_a_repeat() {
        ownerSignedIn()
        val sheet = openShareSheet()
        // Sharing to oneself and a malformed number are both refused before anything is sent:
        // their toasts are asserted at once, with no wait.
        share(sheet, owner)
        assertEquals("FAIL 不能分享给自己", host.toasts.last())
        share(sheet, "1390000")
        assertEquals("FAIL 手机号格式有误", host.toasts.last())
        // A well-formed but unregistered number does go to the backend. It fails there, the result
        // panel shows, and no record is stored.
        share(sheet, "13900000099")
        waitFor { sheet.llResult.visibility == View.VISIBLE }
        assertEquals("发送失败", sheet.tvResult.text.toString())
        assertTrue(backend.shares().isEmpty())

        // tvPre leaves the result panel for the form, so the same sheet can be submitted again.
        sheet.tvPre.tap()
        share(sheet, friend)
        waitFor { backend.shares().size == 1 }
        host.signIn(friend)
        // The friend accepts through the service while signed in as the friend; the owner is then
        // signed back in to send again.
        runBlocking { IDevice.get()!!.updateAuthorizeDeviceStatus(backend.shares().single()["id"] as Long, 0).await() }
        host.signIn(owner)
        sheet.tvPre.tap()
        share(sheet, friend)
        // Sending again to someone who has already accepted is refused with a toast and adds no
        // second record.
        waitFor { host.toasts.lastOrNull() == "FAIL 当前账号已拥有该设备" }
        assertEquals(1, backend.shares().size)
    }

    @Test
    fun back_on_the_result_panel_returns_to_the_form_and_keeps_the_sheet_open() {
        ownerSignedIn()
        val sheet = openShareSheet()
        share(sheet, "13900000099")
        waitFor { sheet.llResult.visibility == View.VISIBLE }
        val dialog = host.dialog<DeviceAuthorizeSheet>().dialog!!
        // Both key down and key up are sent because a dialog acts on back at key up.
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet uses the back press to close its result panel, and the dialog and its fragment
        // both stay.
        assertEquals(View.GONE, sheet.llResult.visibility)
        assertTrue(dialog.isShowing)
        assertTrue(host.fragments().any { it is DeviceAuthorizeSheet })
    }

    @Test
    fun the_friend_refuses_one_share_and_the_owner_withdraws_an_accepted_one() {
        ownerSignedIn()
        val lamp = IDevice.get()!!.devices.single()
        runBlocking {
            // Each recipient is registered first, then shared to directly through the service. The
            // friend's record is first in the list and the other recipient's is last.
            listOf(friend, "13900000023").forEach { phone ->
                backend.addAccount(phone, "abc123")
                IDevice.get()!!.authorizeDevice(cn.daltalin.android.rn.ld_common.data.req.AuthorizeDeviceReq(
                    "lamp-1", lamp.deviceName, lamp.productPic, lamp.userId, backend.account(phone)!!.bid, phone, 1)).await()
            }
        }

        // The friend refuses by a long press on the row.
        host.signIn(friend)
        host.open(Router.AUTHORIZE_DEVICE).let { (it as RouterFragment<*>).views<FragmentAuthorizeDeviceManageBinding>().vp.currentItem = 1 }
        val receive = shownPage<ReceiveDeviceFragment>().views<FragmentReceiveDeviceBinding>()
        waitFor { receive.rv.adapter?.itemCount == 1 }
        // A long press on the row root refuses the share, which sets status 3.
        receive.rv.row(0).findViewById<View>(R.id.receive_root).performLongClick()
        waitFor { backend.shares().first()["status"] == 3 }
        // Either the list empties or the state layout shows; the test accepts both outcomes.
        waitFor { receive.rv.adapter?.itemCount == 0 || receive.stateLayout.visibility == View.VISIBLE }

        // The other accepts; the owner sees one user in the detail and withdraws the share.
        host.activity.navController.popBackStack(CommonR.id.main, false)
        host.signIn("13900000023")
        runBlocking { IDevice.get()!!.updateAuthorizeDeviceStatus(backend.shares().last()["id"] as Long, 0).await() }
        host.signIn(owner)
        host.open(Router.AUTHORIZE_DEVICE)
        val send = shownPage<SendDeviceFragment>().views<FragmentSendDeviceBinding>()
        waitFor { send.rv.adapter?.itemCount == 1 }
        // Only the accepted recipient is counted in the row's text; the refused share is not.
        assertEquals("已同意授权1人", send.rv.row(0).findViewById<TextView>(R.id.tv_status).text.toString())
        send.rv.row(0).tap()
        val detail = shownPage<SendDeviceDetailFragment>().views<FragmentSendDeviceDetailBinding>()
        waitFor { detail.rv.adapter?.itemCount == 1 }
        assertEquals("13900000023", detail.rv.row(0).findViewById<TextView>(R.id.tv_name).text.toString())
        detail.rv.row(0).findViewById<View>(R.id.tv_delete).tap()
        // Withdrawing asks for confirmation in a dialog first.
        host.dialog<TorrezoDialog>().tapText("确定")
        waitFor { backend.shares().none { it["status"] == 0 } }
        // The withdrawn record has left the list, so only the refused one, with status 3, remains.
        assertEquals(listOf(3), backend.shares().map { it["status"] })
    }
}
