/*
 * Robolectric tests cover the "mine" tab and the pages it leads to: profile refresh, message
 * settings, the share sheet, version checks and APK download on the about page, the developer page
 * and the album. Most tests call signIn(), which gives the app only the token, bid and phone, so
 * any name or avatar shown must come from the app's own refresh. The shared helpers stand in for
 * platform state: installed packages, the notification setting and the clipboard. The version
 * tests publish builds on the backend and read VersionManager's WorkManager state and its ignore
 * list.
 */
package cn.daltalin.android.rn.ld_user

import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.work.WorkInfo
import backend.Account
import backend.account
import backend.publishVersion
import backend.signedIn
import cn.daltalin.android.rn.ld_common.data.PersonalInfo
import cn.daltalin.android.rn.ld_common.data.UserInfo
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.fragment.AboutFragment
import cn.daltalin.android.rn.ld_user.fragment.AlbumFragment
import cn.daltalin.android.rn.ld_user.fragment.DeveloperFragment
import cn.daltalin.android.rn.ld_user.fragment.MineFragment
import cn.daltalin.android.rn.ld_user.fragment.userInfo.MsgSettingFragment
import cn.daltalin.android.rn.ld_user.utils.VersionManager
import cn.daltalin.android.rn.ld_user.widget.ShareSheet
import cn.daltalin.android.rn.ld_user.widget.UpdateDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import com.torrezo.lib_ui.R as UiR

@RunWith(RobolectricTestRunner::class)
class MineTest {
    private val host = AppHost()
    private val backend = host.backend
    /**
     * This is a getter, so the IUser service is resolved on every access.
     */
    private val user get() = IUser.get()!!

    @After
    fun tearDown() = host.close()

    /** The user signed in with a token the backend issued; the app knows only the phone until it asks for the detail. */
    private fun signIn(phone: String = "13800000002"): Account {
        val token = backend.signedIn(phone)
        val account = backend.account(phone)!!
        user.setUserInfo(UserInfo(token, PersonalInfo(account.bid, null, null, null, phone, null, null)), false)
        return account
    }

    private fun showMine() = host.tab<MineFragment>("我的")

    /**
     * Without a signature, signatures is null rather than an empty array.
     */
    private fun install(packageName: String, signature: Signature? = null) =
        shadowOf(host.app.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            signatures = signature?.let { arrayOf(it) }
        })

    /**
     * This reads the text of the first clip item, or null when nothing has been copied.
     */
    private val clipboard get() = host.app.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString()

    @Test
    fun mine_tab_shows_the_refreshed_profile_and_its_cells_lead_to_their_pages() {
        // The nickname is set only at the backend, so seeing it on the tab proves the profile was
        // fetched again.
        signIn().nickname = "小林"
        // Turning notifications off is what makes the abnormal-notification cell visible.
        shadowOf(host.app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // The app started again with the user signed in.
        host.controller.pause().stop().destroy()
        host.launch()
        val binding = showMine().binding
        host.waitUntil { binding.tvName.text == "小林" }
        // The phone is masked to its first three and last four digits: 13800000002 becomes
        // 138****0002.
        assertEquals("账号：138****0002", binding.tvPhone.text)
        assertEquals(View.VISIBLE, binding.cellAbnormal.visibility)

        binding.cellAbnormal.tap()
        val settings = shadowOf(host.activity).nextStartedActivity
        // The cell opens the system notification settings for this app's package.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.action)
        assertEquals(host.app.packageName, settings.getStringExtra("android.provider.extra.APP_PACKAGE"))
        // Each cell is tapped from a fresh lookup of the tab. The test checks its destination and
        // then pops back, so the next cell starts from the tab again.
        for ((cell, destination) in listOf(R.id.cell_album to R.id.album, R.id.cell_msg to R.id.msg_setting,
            R.id.cell_feedback to R.id.feedback, R.id.cell_community to R.id.houese, R.id.cell_about to R.id.about)) {
            showMine().requireView().findViewById<View>(cell).tap()
            host.waitUntil { true }
            assertEquals(destination, host.destination)
            host.activity.popBackStack()
        }
        showMine().binding.cellShare.tap()
        host.dialog<ShareSheet>()
    }

    @Test
    fun logged_out_mine_tab_shows_not_logged_in_and_opens_only_about() {
        val binding = showMine().binding
        assertEquals("未登录", binding.tvName.text)
        assertEquals(View.GONE, binding.ivAvatar.visibility)
        assertEquals(View.GONE, binding.tvPhone.visibility)

        binding.cellAlbum.tap()
        host.waitUntil { true }
        // When logged out, tapping the album cell stays on main instead of opening the album.
        assertEquals(cn.daltalin.android.rn.ld_common.R.id.main, host.destination)
        binding.cellAbout.tap()
        host.waitUntil { true }
        assertEquals(R.id.about, host.destination)
    }

    @Test
    fun message_settings_switch_mirrors_notifications_and_opens_the_system_settings() {
        signIn()
        val notifications = shadowOf(host.app.getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        val page = host.open(Router.MSG_SETTING) as MsgSettingFragment
        assertFalse(page.binding.swPush.isChecked)

        page.binding.swPush.tap()
        // The switch does not flip on tap; it only opens the system settings, and it shows the
        // real notification state afterwards.
        assertFalse(page.binding.swPush.isChecked)
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(host.activity).nextStartedActivity.action)

        // Back from the system settings with notifications allowed.
        notifications.setNotificationsEnabled(true)
        // Capping the fragment at STARTED and then RESUMED runs its pause and resume again, as
        // returning from the settings app would. That lets the switch pick up the new notification
        // state.
        page.parentFragmentManager.beginTransaction().setMaxLifecycle(page, Lifecycle.State.STARTED).commitNow()
        page.parentFragmentManager.beginTransaction().setMaxLifecycle(page, Lifecycle.State.RESUMED).commitNow()
        assertTrue(page.binding.swPush.isChecked)
    }

    @Test
    fun share_sheet_shares_through_wechat_and_qq_and_copies_the_link() {
        signIn()
        val wechatSignature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
            .getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        install("com.tencent.mm", Signature(wechatSignature))
        install("com.tencent.mobileqq")
        val mine = showMine()

        mine.binding.cellShare.tap()
        host.dialog<ShareSheet>().requireView().findViewById<View>(R.id.ll_copy).tap()
        // The copy item puts the download page link on the clipboard.
        assertEquals("https://app.example/download.html", clipboard)

        mine.binding.cellShare.tap()
        val wechat = host.dialog<ShareSheet>()
        wechat.requireView().findViewById<View>(R.id.ll_wechat).tap()
        // Sharing through WeChat closes the sheet.
        host.waitUntil { wechat.dialog?.isShowing != true }

        mine.binding.cellShare.tap()
        host.dialog<ShareSheet>().requireView().findViewById<View>(R.id.ll_qq).tap()
        // QQ sharing starts an activity for a result, with action "share" and the download link as
        // targetUrl.
        val qq = shadowOf(host.activity).nextStartedActivityForResult.intent
        assertEquals("share", qq.action)
        assertEquals("https://app.example/download.html", qq.getStringExtra("targetUrl"))
    }

    @Test
    fun about_finds_a_newer_version_downloads_its_apk_and_installs_it() {
        // The APK is 1,572,864 bytes, 1.5 × 1,048,576, and the dialog below is expected to show it
        // as 1MB.
        val apk = ByteArray(1_572_864) { it.toByte() }
        backend.publishVersion("3.7.0", apk, "修复若干问题")
        val about = host.open(Router.ABOUT) as AboutFragment
        host.waitUntil { about.binding.tvUpgrade.visibility == View.VISIBLE }

        about.binding.tvUpgrade.tap()
        val dialog = host.dialog<UpdateDialog>()
        assertEquals("v3.7.0 | 1MB", dialog.binding.tvVersionInfo.text)
        dialog.binding.btnUpgrade.tap()
        // The download runs as WorkManager work, and VersionManager exposes its WorkInfo.
        host.waitUntil { VersionManager.state.value?.state == WorkInfo.State.SUCCEEDED }
        host.waitUntil { dialog.binding.btnUpgrade.state == 2 }

        // The finished work's output data holds the downloaded file's path under "fileUri". Its
        // bytes must match the published APK.
        val file = File(VersionManager.state.value!!.outputData.getString("fileUri")!!)
        assertTrue(apk.contentEquals(file.readBytes()))
        val install = shadowOf(host.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The install intent opens the APK as a package archive through a content URI from the
        // app's provider authority.
        assertEquals("cn.daltalin.android.rn.ldapp.provider", install.data!!.authority)
    }

    @Test
    fun an_ignored_version_is_kept_and_no_newer_version_offers_no_upgrade() {
        backend.publishVersion("3.8.0", ByteArray(16))
        var about = host.open(Router.ABOUT) as AboutFragment
        host.waitUntil { about.binding.tvUpgrade.visibility == View.VISIBLE }
        about.binding.tvUpgrade.tap()
        val dialog = host.dialog<UpdateDialog>()
        dialog.binding.tvIgnore.tap()
        host.waitUntil { dialog.dialog?.isShowing != true }
        // Ignoring the offered version records "3.8.0" in VersionManager's ignore list.
        assertTrue("3.8.0" in VersionManager.getIgnoreVersion())

        // 3.6.0 is the version the developer page reports for the app below, so it is not a newer
        // version.
        backend.publishVersion("3.6.0", ByteArray(16))
        fun asked() = backend.requests.count { it.path.endsWith("/appVersion/pluginList") }
        val before = asked()
        about.popBackStack()
        about = host.open(Router.ABOUT) as AboutFragment
        // Counting pluginList requests ensures the reopened page has finished its check before the
        // upgrade entry is inspected.
        host.waitUntil { asked() == before + 1 }
        host.waitUntil { true }
        assertEquals(View.GONE, about.binding.tvUpgrade.visibility)
    }

    @Test
    fun about_opens_the_legal_pages_and_ten_logo_taps_open_the_developer_page() {
        val account = signIn()
        var about = host.open(Router.ABOUT) as AboutFragment
        about.binding.cellService.tap()
        host.waitUntil { true }
        // The web destination receives its title and url through its navigation arguments.
        val web = host.activity.navController.currentBackStackEntry!!.arguments!!
        assertEquals("服务协议", web.getString("title"))
        assertEquals("https://docs.vendor.example/privacy-rules/app/6c8fd63f97db.html", web.getString("url"))
        host.activity.popBackStack()
        host.waitUntil { true }

        about = host.shown() as AboutFragment
        // Nine logo taps leave the page on about. The tenth opens the developer page.
        repeat(9) { about.binding.ivLogo.tap() }
        assertEquals(R.id.about, host.destination)
        about.binding.ivLogo.tap()
        host.waitUntil { true }
        val developer = host.shown() as DeveloperFragment
        assertEquals(listOf("用户ID", "设备ID", "版本号", "模式", "渠道", "设备型号", "系统版本", "屏幕信息"), developer.list.map { it.title })
        // The developer list's first row, the user ID, shows the account's bid.
        assertEquals(account.bid, developer.list[0].desc)

        host.waitUntil { developer.binding.rv.findViewHolderForAdapterPosition(2) != null }
        // Long-pressing row 2, the version row, copies its value to the clipboard.
        developer.binding.rv.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.item_root).performLongClick()
        assertEquals("3.6.0", clipboard)
    }

    @Test
    fun album_simulates_a_download_and_selects_all() {
        signIn()
        val album = host.open(Router.ALBUM) as AlbumFragment
        val binding = album.binding
        // The album starts with 3 cached items.
        assertEquals(3, binding.rvCache.adapter!!.itemCount)

        binding.fab.tap()
        // The floating button starts a simulated download, which shows one item in progress.
        host.waitUntil { binding.clDownloading.visibility == View.VISIBLE && binding.pbDownload.progress > 0 }
        assertEquals("1", binding.tvDownloadCount.text)

        // The action bar button enters select mode and shows the bottom bar.
        binding.actionBar.findViewById<View>(UiR.id.tv_action).tap()
        assertEquals(View.VISIBLE, binding.llBottom.visibility)
        binding.tvSelectAll.tap()
        assertEquals("取消全选", binding.tvSelectAll.text)
        // The count of 4 matches the three cached items plus the one download started above.
        // Selecting all again clears the selection.
        assertEquals("删除（4）", binding.tvDelete.text.toString())
        binding.tvSelectAll.tap()
        assertEquals("全选", binding.tvSelectAll.text)
        assertEquals("删除", binding.tvDelete.text.toString())
    }
}
