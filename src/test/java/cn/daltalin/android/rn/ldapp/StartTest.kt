/*
 * Robolectric tests of the app's start: the consent dialog on a first run, its skip when the saved
 * agreement version matches the published one, and the main page's tabs. The host is built with
 * launch = false, so each test first publishes an agreement version on the fake backend and only
 * then calls launch, which the dialog check needs. Helpers read state off the running activity.
 * agreements() looks one level into child fragment managers for AgreementDialog instances.
 * dartAnswers() drains the messages recorded on the Flutter engine's Dart executor, so each call
 * sees only messages sent since the last one.
 */
package cn.daltalin.android.rn.ldapp

import cn.daltalin.android.rn.ld_user.AppHost
import cn.daltalin.android.rn.ld_user.tapText
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import backend.addAccount
import backend.addCommunity
import backend.addResident
import backend.addRoom
import backend.publishAgreement
import cn.daltalin.android.rn.ld_common.event.TabEvent
import cn.daltalin.android.rn.ld_common.event.TabEventType
import cn.daltalin.android.rn.ld_common.network.NetCst
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_hybrid.fragment.ShopFragment
import cn.daltalin.android.rn.ld_hybrid.fragment.WebFragment
import cn.daltalin.android.rn.ld_security.fragment.SecurityCommunityFragment
import cn.daltalin.android.rn.ld_security.fragment.SecurityFragment
import cn.daltalin.android.rn.ld_user.api.UserApi
import cn.daltalin.android.rn.ld_user.fragment.MineFragment
import cn.daltalin.android.rn.ld_user.fragment.feedback.FeedbackFragment
import cn.daltalin.android.rn.ld_user.tap
import cn.daltalin.android.rn.ldapp.fragment.MainFragment
import cn.daltalin.android.rn.ldapp.persistence.AppKV
import cn.daltalin.android.rn.ldapp.widget.AgreementDialog
import cn.daltalin.android.rn.lib_umeng.ShadowMobclickAgent
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.daltalin.lib_flutter.channels.ChannelManager
import com.daltalin.lib_flutter.fragment.FlutterFragment
import com.google.android.material.tabs.TabLayout
import com.idlefish.flutterboost.FlutterBoost
import com.tencent.bugly.crashreport.CrashReport
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_ui.utils.getDp
import io.flutter.plugin.common.StandardMessageCodec
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMobclickAgent::class])
class StartTest {
    private val start = AppHost(launch = false)

    @After
    fun close() = start.close()

    /**
     * Only the top-level fragments' direct children are searched; an empty list means no dialog is
     * showing.
     */
    private fun agreements() = start.activity.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<AgreementDialog>()

    /** Signs phone in as the login page does: the app's login API, then the user set. */
    private fun signIn(phone: String) {
        // Creates the account on the fake backend with the same fixed password the login call
        // sends next.
        start.backend.addAccount(phone, "abc123")
        // runBlocking waits on the deferred answer, so the user info exists before the test moves
        // on.
        val info = runBlocking { UserApi.login("oauth2_pwd", mapOf("username" to phone, "password" to "abc123")).await() }
        // Stores the login answer in the user service, making this phone the signed-in user for
        // the rest of the test.
        IUser.get()!!.setUserInfo(info, false)
    }

    /** Dart answers the messages sent to it on this channel; the decoded messages. */
    private fun dartAnswers(channel: String): List<Any?> = FlutterBoost.instance().engine!!.dartExecutor.sentToDart.run {
        // Messages are matched by the pigeon channel prefix plus the method name. removeAll takes
        // them out of the recorded list, so a second call returns only newer ones. Replying null
        // completes each pending call. Decoding a duplicate leaves the original buffer's position
        // untouched.
        filter { it.channel == "dev.flutter.pigeon.CommonFlutterApi.$channel" }.also { removeAll(it) }
            .map { it.reply?.reply(null); StandardMessageCodec.INSTANCE.decodeMessage(it.message?.duplicate()) }
    }

    @Test
    fun first_run_shows_the_agreement_and_agreeing_opens_main() {
        // Version "3" is published and none is saved, so this first run must ask for consent.
        start.backend.publishAgreement(NetCst.CLIENT_ID, "3")
        start.launch()
        start.waitUntil { agreements().isNotEmpty() }
        val content = agreements().single().dialog!!.findViewById<TextView>(R.id.tv_content)
        val text = content.text as Spanned
        // Picks the clickable span whose covered text is the service agreement's title and clicks
        // it, as a tap on that link would.
        text.getSpans(0, text.length, ClickableSpan::class.java).first { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == "《示例服务协议》" }
            .onClick(content)
        start.waitUntil { start.shown() is WebFragment }
        // The link opens a web page whose arguments carry the agreement's title and its url.
        assertEquals(listOf("示例服务协议", "https://docs.example/privacy-rules/app/6c8fd63f97db.html"),
            start.shown()!!.requireArguments().run { listOf(getString("title"), getString("url")) })
        // No SDK collects anything before consent.
        assertFalse(JCollectionAuth.getAuth(start.app))

        // Back from the link the agreement shows again, once.
        start.activity.onBackPressedDispatcher.onBackPressed()
        start.waitUntil { agreements().isNotEmpty() }
        // A wait whose condition already holds gives queued work one more pass, so a second dialog
        // would show up before the count of one is checked.
        start.waitUntil { true }
        assertEquals(1, agreements().size)
        // Taps the agree button inside the dialog's own window.
        agreements().single().dialog!!.window!!.decorView.tapText("同意并使用")
        start.waitUntil { start.shown() is MainFragment }
        // Agreeing records the flag and saves the published version "3", so the next start can
        // compare against it.
        assertTrue(LDApp.hasAgreed)
        assertTrue(AppKV.getAgreementVersion("3"))
        assertTrue(JCollectionAuth.getAuth(start.app))
        assertTrue(JPushInterface.getRegistrationID(start.app).isNotEmpty())
        // Bugly runs with the placeholder app id that the assertion accepts.
        assertTrue(CrashReport.getAppID().startsWith("YOUR_BUGLY_"))
        // ShadowMobclickAgent (from BuryTest.kt) records the app_run event with run_type "open"
        // instead of sending it.
        assertTrue(ShadowMobclickAgent.events.any { (id, fields) -> id == "app_run" && fields["run_type"] == "open" })
    }

    @Test
    fun a_start_with_the_server_s_version_saved_goes_straight_to_main_and_a_newer_version_asks_again() {
        start.backend.publishAgreement(NetCst.CLIENT_ID, "5")
        // The saved version equals the published "5", so launch goes to main with no dialog.
        AppKV.saveAgreementVersion("5")
        start.launch()
        start.waitUntil { start.shown() is MainFragment }
        assertTrue(agreements().isEmpty())

        // The server moves to "6" while "5" stays saved; after a full restart the versions differ
        // and the dialog returns.
        start.backend.publishAgreement(NetCst.CLIENT_ID, "6")
        // Tears the first activity down before the second launch starts a new one.
        start.controller.pause().stop().destroy()
        start.launch()
        start.waitUntil { agreements().isNotEmpty() }
    }

    @Test
    fun main_shows_its_tabs_the_community_one_while_the_user_has_houses_and_follows_tab_events() {
        start.backend.publishAgreement(NetCst.CLIENT_ID, "7")
        AppKV.saveAgreementVersion("7")
        // Empties the recorded Dart messages before launch, so dartAnswers only sees this run's
        // traffic.
        FlutterBoost.instance().engine!!.dartExecutor.sentToDart.clear()
        start.launch()
        start.waitUntil { start.shown() is MainFragment }
        val main = start.shown() as MainFragment
        val tl = main.requireView().findViewById<TabLayout>(R.id.tl)
        val vp = main.requireView().findViewById<ViewPager2>(R.id.vp)
        // Titles come from each tab's custom view, whose first text changes later to the
        // back-to-top label.
        fun titles() = (0 until tl.tabCount).map { tl.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv).text.toString() }
        fun pages() = main.childFragmentManager.fragments
        // The shop tab comes from the bundled LDShopMain.zip.
        start.waitUntil { titles() == listOf("家居", "智能", "商城", "我的") && pages().size == 4 }
        // In this setup each Flutter page's view is a TextView naming its page.
        assertEquals(listOf("devices", "scene"), pages().filterIsInstance<FlutterFragment>().map { (it.view as TextView).text.toString() })
        assertTrue(pages().any { it is ShopFragment } && pages().any { it is MineFragment })

        // Selecting a tab waits for Dart to dismiss its attached views; reselecting the scrollable home scrolls it up.
        dartAnswers("dismissAllAttach")
        // Marking home scrollable turns the first tab's title into 回到顶部, checked next.
        ChannelManager.common.notifyMainTabScrollable("home", true)
        assertEquals("回到顶部", titles()[0])
        // Tapping the already selected home tab counts as a reselect. It first asks Dart to
        // dismiss attached views, then sends scrollToTop with the page name "home".
        tl.getTabAt(0)!!.view.tap()
        dartAnswers("dismissAllAttach")
        // One scrollToTop message whose decoded argument list is ["home"].
        assertEquals(listOf(listOf("home")), dartAnswers("scrollToTop"))

        // A resident on a room of a new community gives that phone a house once signed in, which
        // puts the community tab first.
        val room = start.backend.addRoom(start.backend.addCommunity("Lakeside", "Zhejiang", "Hangzhou"), "01", "01", "Unit 1", "101")
        start.backend.addResident(room, "13800000001")
        signIn("13800000001")
        // The tab list follows the house list: houses present add 社区 in front.
        start.waitUntil { titles().firstOrNull() == "社区" }
        val houses = IHouse.get()!!.houses.value
        // Clearing the houses drops the community tab; restoring the same list brings it back.
        IHouse.get()!!.clear()
        assertEquals(listOf("家居", "智能", "商城", "我的"), titles())
        IHouse.get()!!.updateHouses(houses)
        start.waitUntil { titles().first() == "社区" }

        // The community tab shows the house's card, and still does after a page opened from it.
        fun card() = pages().filterIsInstance<SecurityFragment>().single().childFragmentManager.fragments
            .filterIsInstance<SecurityCommunityFragment>().singleOrNull { it.view?.isAttachedToWindow == true }
        // card() is the single SecurityCommunityFragment attached to the window, or null while
        // there is none or more than one.
        tl.getTabAt(0)!!.select()
        start.waitUntil { card()?.binding?.tvName?.text == "Lakeside" }
        card()!!.binding.tvFeedback.tap()
        start.waitUntil { start.shown() is FeedbackFragment }
        start.activity.onBackPressedDispatcher.onBackPressed()
        start.waitUntil { start.shown() is MainFragment && card()?.binding?.tvName?.text == "Lakeside" }

        // TabEvents travel on the shared flow bus, which the main page listens to.
        val bus = SharedFlowBus.with(TabEvent::class.java)
        // With the community tab there are five pages, so "Mine" sits at index 4.
        bus.tryEmit(TabEvent(TabEventType.SCROLL, "Mine"))
        start.waitUntil { vp.currentItem == 4 }
        bus.tryEmit(TabEvent(TabEventType.HIDE))
        // HIDE slides the tab bar down by 48 dp; SHOW brings it back to 0.
        start.waitUntil { tl.translationY == 48f.getDp() }
        bus.tryEmit(TabEvent(TabEventType.SHOW))
        start.waitUntil { tl.translationY == 0f }
        // Removing the community tab leaves four titles and moves the current item from 4 to 3,
        // keeping the Mine page selected.
        bus.tryEmit(TabEvent(TabEventType.REMOVE, "Security"))
        start.waitUntil { titles().size == 4 && vp.currentItem == 3 }
    }
}
