/*
 * Exercises app-level behaviour of MainActivity under Robolectric. The tests cover what main does
 * after a signed-in launch, and how pushes, QQ answers and the hidden environment switch reach it.
 * They also check how the WeChat and Alipay entry activities hand their answers to lib_third. The
 * host is built unlaunched, so each test can first seed the backend, the agreement version and a
 * session, then call start.launch(). fragments() flattens three levels of fragment managers, so
 * showing can find dialogs hosted by nested fragments; waits go through the host because
 * downloads, requests and Flutter messages complete later.
 */
package cn.daltalin.android.rn.ldapp

import cn.daltalin.android.rn.ld_user.AppHost
import cn.daltalin.android.rn.ld_user.findText
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import backend.addAccount
import backend.addCommunity
import backend.addResident
import backend.addRoom
import backend.addUnreadMessage
import backend.boundPushIds
import backend.publishPlugin
import backend.publishVersion
import cn.daltalin.android.rn.ld_common.data.AliShareResult
import cn.daltalin.android.rn.ld_common.data.WechatPayResult
import cn.daltalin.android.rn.ld_common.network.NetCst
import cn.daltalin.android.rn.ld_common.router.RnRouter
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_common.utils.MsgCenter
import cn.daltalin.android.rn.ld_hybrid.fragment.RNEquipFragment
import cn.daltalin.android.rn.ld_user.api.UserApi
import cn.daltalin.android.rn.ld_user.tap
import cn.daltalin.android.rn.ld_user.widget.HouseVerifyListSheet
import cn.daltalin.android.rn.ld_user.widget.UpdateDialog
import cn.daltalin.android.rn.ldapp.apshare.ShareEntryActivity
import cn.daltalin.android.rn.ldapp.persistence.AppKV
import cn.daltalin.android.rn.ldapp.wxapi.WXEntryActivity
import cn.daltalin.android.rn.ldapp.wxapi.WXPayEntryActivity
import cn.daltalin.android.rn.lib_third.AliHelper
import cn.daltalin.android.rn.lib_third.QQHelper
import cn.daltalin.android.rn.lib_third.WXHelper
import cn.jpush.android.api.JPushInterface
import com.idlefish.flutterboost.FlutterBoost
import com.tencent.mm.opensdk.channel.a.a as WxChannel
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import com.torrezo.lib_ui.widget.TorrezoItemsSheet
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.net.URLDecoder

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    /**
     * launch = false leaves the activity unstarted until a test calls start.launch(), after its
     * backend and local state are set up.
     */
    private val start = AppHost(launch = false)
    private val phone = "13900000016"

    @After
    fun close() = start.close()

    /** A returning user: agreement saved (no version published, so the "1" fallback), signed in through the login API. */
    private fun signIn(): String {
        AppKV.saveAgreementVersion("1")
        start.backend.addAccount(phone, "abc123")
        // Signs in through the real login API with the password grant, blocking until the answer
        // arrives, so IUser holds what a login would leave.
        val info = runBlocking { UserApi.login("oauth2_pwd", mapOf("username" to phone, "password" to "abc123")).await() }
        IUser.get()!!.setUserInfo(info, false)
        return info.accessToken
    }

    /**
     * Collects the activity's fragments, their children and their grandchildren; a dialog hosted
     * any deeper would not be found.
     */
    private fun fragments(): List<Fragment> = start.activity.supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments }.flatMap { listOf(it) + it.childFragmentManager.fragments }

    private fun onMain() = start.activity.navController.currentDestination?.id == R.id.main

    /**
     * True only when a fragment of type T exists and its dialog is actually showing, not merely
     * created.
     */
    private inline fun <reified T : DialogFragment> showing() = fragments().any { it is T && it.dialog?.isShowing == true }

    @Test
    fun after_login_main_prompts_update_and_house_verify_downloads_the_common_plugin_and_refreshes_unread_push_and_badge() {
        // Published version for the update prompt, and a resident added with selfConfirm = false
        // for the house verification sheet.
        start.backend.publishVersion("3.7.0", ByteArray(16))
        start.backend.addResident(start.backend.addRoom(start.backend.addCommunity("星河湾", "110000", "110100"), "01", "01", "1单元", "101"),
            phone, selfConfirm = false)
        // Main must download this plugin into filesDir under devices/<name>/<name>_<version>/,
        // which the check below reads as AppCommonModule_5.
        start.backend.publishPlugin("AppCommonModule", "5")
        // A badge of 3 set before launch must read back as 0 from the jpush preferences; -1 would
        // mean no value was saved.
        JPushInterface.setBadgeNumber(start.app, 3)
        val token = signIn()
        // One unread message for this token, so MsgCenter must count 1 after main refreshes.
        start.backend.addUnreadMessage(token, "system")

        start.launch()
        start.waitUntil { onMain() }
        start.waitUntil { showing<UpdateDialog>() && showing<HouseVerifyListSheet>() }
        start.waitUntil { File(start.app.filesDir, "devices/AppCommonModule/AppCommonModule_5/AppCommonModule.bundle").isFile }
        start.waitUntil { MsgCenter.unread.value == 1 && start.backend.boundPushIds().values.contains(token) }
        assertEquals(0, start.app.getSharedPreferences("jpush", 0).getInt("badge", -1))
    }

    @Test
    fun a_push_opens_the_message_centre_back_to_main_returns_qq_results_reach_qqhelper_and_the_env_switch_logs_out() {
        start.backend.publishPlugin("AppCommonModule", "5")
        signIn()
        start.launch()
        start.waitUntil { onMain() }

        // The intent as lib_push's JPushReceiver sends it reaches the running MainActivity (singleTask).
        val push = Intent("cn.daltalin.android.rn.ldapp.MAIN").putExtra("msg", "门已打开").putExtra("msgType", "door")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The MAIN action must resolve to MainActivity, so a push built this way opens it.
        assertEquals(MainActivity::class.java.name, start.app.packageManager.resolveActivity(push, 0)!!.activityInfo.name)
        // newIntent hands the push to the running activity, which opens the message centre in an
        // RNEquipFragment. That fragment's url argument is URL-encoded, hence the decode.
        start.controller.newIntent(push)
        start.waitUntil { start.shown() is RNEquipFragment }
        assertEquals(RnRouter.messageCenter(), URLDecoder.decode(start.shown()!!.requireArguments().getString("url"), "UTF-8"))
        // The backToMain extra brings the running activity back to main.
        start.controller.newIntent(Intent(start.app, MainActivity::class.java).putExtra("backToMain", true))
        start.waitUntil { onMain() }

        // QQ answers the login MainActivity started with a QQHelper request code.
        shadowOf(start.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        var answer: Any? = null
        // Only onComplete records anything; the test expects no error, cancel or warning.
        QQHelper.instance.login(start.activity, object : IUiListener {
            override fun onComplete(response: Any?) { answer = response }
            override fun onError(error: UiError?) {}
            override fun onCancel() {}
            override fun onWarning(code: Int) {}
        })
        val qq = shadowOf(start.activity).nextStartedActivityForResult
        // The request code must be one that QQHelper claims, so MainActivity's result handling
        // passes the answer on to it.
        assertTrue(qq.requestCode in QQHelper.REQUEST_CODES)
        // receiveResult delivers the answer to the activity, not to QQHelper; the listener getting
        // the openid shows that the answer was routed on.
        shadowOf(start.activity).receiveResult(qq.intent, Activity.RESULT_OK,
            Intent().putExtra("answer", """{"ret":0,"openid":"qq-open-id","access_token":"qq-token"}"""))
        assertEquals("qq-open-id", (answer as JSONObject).getString("openid"))

        // The hidden switch: sheet → confirm → native logout → Flutter logout (answered as Dart would) → flavour.
        start.activity.findViewById<View>(R.id.tv_env).performClick()
        start.waitUntil { fragments().any { it is TorrezoItemsSheet && it.dialog?.isShowing == true } }
        val sheet = fragments().last { it is TorrezoItemsSheet } as DialogFragment
        // The label is a view inside the row, so the loop walks up to the first ancestor with a
        // click listener.
        var item = sheet.dialog!!.window!!.decorView.findText(NetCst.Flavor.TEST.label)!!
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.tap()
        // Confirms the switch in the AlertDialog it raises.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val dart = FlutterBoost.instance().engine!!.dartExecutor
        // The native session is already logged out by the time the Flutter logout message goes
        // out.
        start.waitUntil { dart.sentToDart.any { it.channel == "dev.flutter.pigeon.UserFlutterApi.logout" } }
        assertFalse(IUser.get()!!.isLogin())
        // The switch waits for Dart's reply on the pigeon channel; answering with null completes
        // it, after which the flavour becomes TEST and the label shows it.
        dart.sentToDart.last { it.channel == "dev.flutter.pigeon.UserFlutterApi.logout" }.reply!!.reply(null)
        start.waitUntil { NetCst.flavor == NetCst.Flavor.TEST }
        assertEquals(NetCst.Flavor.TEST.label, start.activity.findViewById<TextView>(R.id.tv_env).text.toString())
    }

    @Test
    fun wechat_and_alipay_answers_reach_lib_third_through_the_entry_activities() {
        // No session is set up: these answers reach lib_third without a sign-in.
        AppKV.saveAgreementVersion("1")
        start.launch()
        // WeChat is installed when its package carries WeChat's signature, which the SDK checks.
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
            .getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        shadowOf(start.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature(signature)) })
        // WeChat's answer as the WeChat app sends it: the answer's bundle, its token and the checksum the OpenSDK checks.
        fun wechat(resp: BaseResp) = Intent().putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_sdkVersion", 0x27000d00).putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", WxChannel.a(null as String?, 0x27000d00, "com.tencent.mm"))

        // WXHelper keeps the login callback until WXEntryActivity, started with WeChat's answer,
        // passes the response back; the entry activity then finishes itself.
        var login: SendAuth.Resp? = null
        WXHelper.instance.login { login = it }
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java,
            wechat(SendAuth.Resp().apply { code = "wx-code"; state = "wechat_sdk_demo_test" })).setup()
        assertEquals("wx-code", login?.code)
        assertTrue(entry.get().isFinishing)

        var paid: WechatPayResult? = null
        // A cancelled payment reaches the pay callback with its error code.
        WXHelper.instance.pay("""{"partnerId":"p","prepayId":"pp","packageValue":"Sign=WXPay","nonceStr":"n","timeStamp":"1","paySign":"s"}""") { paid = it }
        Robolectric.buildActivity(WXPayEntryActivity::class.java,
            wechat(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL; errStr = "cancelled" })).setup()
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, paid!!.errCode)
        // A failed payment, a code with no branch of its own, reaches the caller too.
        WXHelper.instance.pay("""{"partnerId":"p","prepayId":"pp2","packageValue":"Sign=WXPay","nonceStr":"n","timeStamp":"1","paySign":"s"}""") { paid = it }
        Robolectric.buildActivity(WXPayEntryActivity::class.java,
            wechat(PayResp().apply { errCode = BaseResp.ErrCode.ERR_COMM; errStr = "failed" })).setup()
        assertEquals(BaseResp.ErrCode.ERR_COMM, paid!!.errCode)

        // Alipay answers by starting the share entry with its answer's extras.
        var shared: AliShareResult? = null
        // AliHelper keeps the share callback; ShareEntryActivity, started with errCode and
        // transaction extras, passes them back as an AliShareResult.
        AliHelper.instance.share("""{"title":"t"}""") { shared = it }
        Robolectric.buildActivity(ShareEntryActivity::class.java,
            Intent().putExtra("errCode", 0).putExtra("transaction", "share-1")).setup()
        assertEquals("share-1", shared!!.transaction)
    }
}
