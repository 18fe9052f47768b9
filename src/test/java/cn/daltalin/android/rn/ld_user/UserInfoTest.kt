/*
 * Exercises the user profile pages under Robolectric against AppHost's backend. The tests go from
 * UserInfoFragment into its sub-pages and sheets: avatar, nickname, real name, phone change,
 * third-party bindings, sex and age, account deletion, passwords and logout. Each test signs in by
 * putting a backend-issued token into IUser, taps through the pages, then checks where navigation
 * ends (host.destination or host.shown()) and what the backend's Account holds. Helpers wait on
 * the host instead of on time: next waits for a fragment type, and enterSmsCode waits until the
 * app has asked the backend for a code. Refused inputs are shown by asserting that no request to
 * the endpoint reached backend.requests.
 */
package cn.daltalin.android.rn.ld_user

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Account
import backend.account
import backend.addAccount
import backend.boundPushIds
import backend.md5
import backend.qqToken
import backend.signedIn
import backend.smsCode
import backend.wechatCode
import cn.daltalin.android.rn.ld_common.data.PersonalInfo
import cn.daltalin.android.rn.ld_common.data.UserInfo
import cn.daltalin.android.rn.ld_common.persistence.HomeKV
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.fragment.userInfo.AccountBindFragment
import cn.daltalin.android.rn.ld_user.fragment.userInfo.AgeFragment
import cn.daltalin.android.rn.ld_user.fragment.userInfo.CurrentPhoneFragment
import cn.daltalin.android.rn.ld_user.fragment.userInfo.ModifyPwdFragment
import cn.daltalin.android.rn.ld_user.fragment.userInfo.MoreSettingFragment
import cn.daltalin.android.rn.ld_user.fragment.userInfo.RealNameFragment
import cn.daltalin.android.rn.ld_user.fragment.userInfo.SexFragment
import cn.daltalin.android.rn.ld_user.fragment.userInfo.SignoutFragment
import cn.daltalin.android.rn.ld_user.fragment.userInfo.UserInfoFragment
import cn.daltalin.android.rn.ld_user.fragment.userInfo.UsernameFragment
import cn.daltalin.android.rn.ld_user.fragment.userInfo.VerifyCurrentPhoneFragment
import cn.daltalin.android.rn.ld_user.fragment.userInfo.VerifyNewPhoneFragment
import cn.daltalin.android.rn.ld_user.widget.CaptchaSheet
import cn.daltalin.android.rn.ld_user.widget.ConfirmPwdSheet
import cn.daltalin.android.rn.ld_user.widget.SmsType
import cn.daltalin.android.rn.lib_third.QQHelper
import cn.daltalin.android.rn.lib_third.WXHelper
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.Tencent
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.torrezo.lib_ui.widget.TorrezoItemsSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import cn.daltalin.android.rn.ld_common.R as CommonR

@RunWith(RobolectricTestRunner::class)
class UserInfoTest {
    private val host = AppHost()
    private val backend = host.backend
    /**
     * A getter, so IUser.get() is read again on each use.
     */
    private val user get() = IUser.get()!!

    @After
    fun tearDown() = host.close()

    /**
     * The token the backend issued goes into IUser, so the app's requests act for this account.
     * The returned Account is the backend's own object, so tests read its fields after the app
     * saves.
     */
    private fun signIn(phone: String = "13800000011"): Account {
        val token = backend.signedIn(phone)
        val account = backend.account(phone)!!
        user.setUserInfo(UserInfo(token, PersonalInfo(account.bid, null, null, null, phone, null, null)), false)
        return account
    }

    /**
     * Waits for navigation to land on a fragment of type T; reified T lets the is-check run
     * against the real type.
     */
    private inline fun <reified T : Fragment> next(): T {
        host.waitUntil { host.shown() is T }
        return host.shown() as T
    }

    private fun userInfo() = host.open(Router.USER_INFO) as UserInfoFragment

    /**
     * Waits until the backend holds a code for this phone and SMS type, which only happens after
     * the app requested one. It then types either the given code or the issued one, and taps no
     * button, so the sheet must act on the entered text alone.
     */
    private fun enterSmsCode(phone: String, type: SmsType, code: String? = null) {
        val sheet = host.dialog<CaptchaSheet>()
        host.waitUntil { backend.smsCode(phone, type.value) != null }
        sheet.requireView().findViewById<EditText>(R.id.et_code).setText(code ?: backend.smsCode(phone, type.value))
        host.waitUntil { true }
    }

    /**
     * Waits for the row to be bound, then taps its item_root view.
     */
    private fun RecyclerView.tapRow(position: Int) {
        host.waitUntil { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.item_root).tap()
    }

    /**
     * An 8×8 JPEG as bytes, used as the cropper's output.
     */
    private fun jpeg(): ByteArray = java.io.ByteArrayOutputStream().also {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    @Test
    fun an_album_photo_is_cropped_uploaded_and_becomes_the_avatar() {
        val account = signIn()
        val page = userInfo()
        page.binding.ivAvatar.tap()
        // The sheet's rows, not their texts, take the tap.
        val sheet = host.dialog<TorrezoItemsSheet>().dialog!!.window!!.decorView
        val texts = arrayListOf<View>().also { sheet.findViewsWithText(it, "从相册选择照片", View.FIND_VIEWS_WITH_TEXT) }
        (texts.single().parent as View).tap()

        // The gallery answers with a photo, then the cropper writes its square copy where it was asked to (the stream is left
        // open: closing a ParcelFileDescriptor under Robolectric needs java.io opened to it).
        val pick = shadowOf(host.activity).nextStartedActivityForResult
        // The album opens with ACTION_PICK, and answering it starts a CROP intent; the test
        // answers both, in that order, through receiveResult.
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val photo = host.app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, androidx.core.content.contentValuesOf(
            MediaStore.MediaColumns.DISPLAY_NAME to "photo.jpg", MediaStore.MediaColumns.MIME_TYPE to "image/jpeg"))!!
        shadowOf(host.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        val crop = shadowOf(host.activity).nextStartedActivityForResult
        assertEquals("com.android.camera.action.CROP", crop.intent.action)
        // Writes the image to the uri that the crop intent named in EXTRA_OUTPUT, so the app reads
        // the image to upload from there; the crop result itself carries no data.
        host.app.contentResolver.openOutputStream(crop.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.write(jpeg())
        shadowOf(host.activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent())

        host.waitUntil { account.avatar != null }
        // The backend stores the upload under /files/, and the user's head image must be
        // backend.url joined with that path.
        assertTrue(account.avatar!!.startsWith("/files/"))
        host.waitUntil { user.user.value!!.personalInfo.userHeadImg == backend.url + account.avatar }
    }

    @Test
    fun a_nickname_is_checked_then_saved() {
        val account = signIn()
        userInfo().binding.cellName.tap()
        val page = next<UsernameFragment>()
        // An empty name, a 51-character name and a name with an emoji are each refused on the
        // page: the destination stays on username and no update request is sent.
        for (refused in listOf("", "名".repeat(51), "小林😀")) {
            page.binding.etName.setText(refused)
            page.binding.btn.tap()
            host.waitUntil { true }
            assertEquals(R.id.username, host.destination)
        }
        assertTrue(backend.requests.none { it.path.endsWith("/updateUserById") })

        // Fifty characters is accepted, so 50 is the longest name the page lets through.
        page.binding.etName.setText("名".repeat(50))
        page.binding.btn.tap()
        host.waitUntil { host.shown() is UserInfoFragment }
        assertEquals("名".repeat(50), account.nickname)
        assertEquals("名".repeat(50), user.user.value!!.personalInfo.userNickname)
    }

    @Test
    fun a_nickname_the_server_refuses_stays_unsaved_on_its_page() {
        signIn()
        // The token is replaced with one the backend never issued, so the update request is
        // refused on the server.
        user.setUserInfo(UserInfo("expired-token", user.user.value!!.personalInfo), false)
        userInfo().binding.cellName.tap()
        val page = next<UsernameFragment>()
        page.binding.etName.setText("小林")
        page.binding.btn.tap()
        host.waitUntil { backend.requests.any { it.path.endsWith("/updateUserById") } }
        host.waitUntil { true }
        assertEquals(R.id.username, host.destination)
        // The nickname held in IUser is still null after the refused save.
        assertNull(user.user.value!!.personalInfo.userNickname)
    }

    @Test
    fun a_real_name_is_saved() {
        val account = signIn()
        userInfo().binding.cellRealName.tap()
        val page = next<RealNameFragment>()
        page.binding.etName.setText("林小明")
        page.binding.btn.tap()
        host.waitUntil { host.shown() is UserInfoFragment }
        assertEquals("林小明", account.name)
    }

    @Test
    fun the_bound_phone_changes_after_both_numbers_are_verified_and_the_user_is_logged_out() {
        val account = signIn("13800000012")
        userInfo().binding.cellPhone.tap()
        val current = next<CurrentPhoneFragment>()
        // The number shows only its first three and last four digits: 13800000012 shows as
        // 138****0012.
        assertEquals("您的手机号：138****0012", current.binding.tvPhone.text)
        current.binding.btn.tap()
        host.waitUntil { host.destination == R.id.verify_current_phone }

        // A wrong code keeps the user on the check of the current number.
        next<VerifyCurrentPhoneFragment>().binding.btnSms.tap()
        // 000000 is not the issued code, so checkUserTel is sent but the page stays on the
        // current-number check.
        enterSmsCode("13800000012", SmsType.VERIFY_CURRENT, "000000")
        host.waitUntil { backend.requests.any { it.path.endsWith("/checkUserTel") } }
        host.waitUntil { true }
        assertEquals(R.id.verify_current_phone, host.destination)

        // Asking again and entering the code the backend holds passes the check and moves on to
        // the new number.
        next<VerifyCurrentPhoneFragment>().binding.btnSms.tap()
        enterSmsCode("13800000012", SmsType.VERIFY_CURRENT)
        host.waitUntil { host.destination == R.id.verify_new_phone }
        val next = next<VerifyNewPhoneFragment>()
        next.binding.etPhone.setText("13900000012")
        next.binding.btn.tap()
        // Once the new number is verified, the flow ends on main. The backend then holds the same
        // Account object under the new number and nothing under the old one.
        enterSmsCode("13900000012", SmsType.VERIFY_NEW)

        host.waitUntil { host.destination == CommonR.id.main }
        assertSame(account, backend.account("13900000012"))
        assertNull(backend.account("13800000012"))
    }

    @Test
    fun wechat_and_qq_bindings_show_from_the_server_and_bind_and_unbind() {
        // WeChat is bound on the backend before the page opens, so the page must show the WeChat
        // badge and hide the QQ badge based on the server's answer alone.
        val account = signIn().apply { wechat = "wx-union-1" }
        val page = userInfo()
        host.waitUntil { page.binding.ivBindWechat.visibility == View.VISIBLE }
        assertEquals(View.GONE, page.binding.ivBindQq.visibility)
        page.binding.clThird.tap()
        val bind = next<AccountBindFragment>()

        bind.binding.tvWechatBind.tap()
        // Unbinding goes through a confirm dialog and clears the backend's wechat field.
        host.dialog<TorrezoDialog>().tapText("解绑")
        host.waitUntil { user.isWechatBind.value == false }
        assertNull(account.wechat)

        // The WeChat SDK treats WeChat as installed only when the package carries this signature,
        // read here from the SDK's own field.
        val wechatSignature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
            .getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        shadowOf(host.app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"; signatures = arrayOf(Signature(wechatSignature))
        })
        bind.binding.tvWechatBind.tap()
        // The backend maps this code to a union id, and the login answer goes straight into
        // WXHelper in place of WeChat's reply.
        backend.wechatCode("wx-code-2", "wx-union-2")
        WXHelper.instance.onLogin(SendAuth.Resp().apply { code = "wx-code-2"; errCode = 0 })
        host.waitUntil { user.isWechatBind.value == true }
        assertEquals("wx-union-2", account.wechat)

        // For QQ the package only needs to exist. Its login starts an activity for result, which
        // is answered through Tencent.onActivityResultData with QQHelper as the listener.
        shadowOf(host.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        backend.qqToken("qq-token", "qq-open-id", "qq-union")
        bind.binding.tvQqBind.tap()
        val login = shadowOf(host.activity).nextStartedActivityForResult
        // The answer extra carries QQ's JSON reply; the backend, seeded by qqToken, turns that
        // token and open id into the union id asserted below.
        Tencent.onActivityResultData(login.requestCode, Activity.RESULT_OK,
            Intent().putExtra("answer", """{"ret":0,"openid":"qq-open-id","access_token":"qq-token"}"""), QQHelper.instance)
        host.waitUntil { user.isQQBind.value == true }
        assertEquals("qq-union", account.qq)
    }

    @Test
    fun sex_and_age_group_are_saved() {
        val account = signIn()
        userInfo().binding.cellMore.tap()
        val more = next<MoreSettingFragment>()
        more.binding.cellSex.tap()
        val sex = next<SexFragment>()
        // Row 1 of the sex list saves as FEMALE on the backend and as 1 in the local userSex.
        sex.binding.rv.tapRow(1)
        sex.binding.btn.tap()
        host.waitUntil { host.destination == R.id.more_setting }
        assertEquals("FEMALE", account.gender)

        more.binding.cellAge.tap()
        val age = next<AgeFragment>()
        // Row 3 of the age list saves as the 1980 age group.
        age.binding.rv.tapRow(3)
        age.binding.btn.tap()
        host.waitUntil { host.destination == R.id.more_setting }
        assertEquals("1980", account.ageGroup)
        assertEquals(1, user.user.value!!.personalInfo.userSex)
    }

    @Test
    fun deleting_the_account_waits_out_the_countdown_then_takes_an_sms_code() {
        signIn("13800000013")
        userInfo().binding.cellMore.tap()
        next<MoreSettingFragment>().binding.btnSignout.tap()
        val page = next<SignoutFragment>()
        assertFalse(page.binding.btnSignout.isEnabled)
        // The button starts disabled with a seconds countdown in its label; advancing the main
        // looper five seconds enables it and sets the final label.
        assertTrue(page.binding.btnSignout.text.endsWith("s）"))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(page.binding.btnSignout.isEnabled)
        assertEquals("我已知晓风险", page.binding.btnSignout.text)

        page.binding.btnSignout.tap()
        // After the countdown the page asks for the SMS code and then a final confirm; the account
        // is then gone and the app is back on main.
        enterSmsCode("13800000013", SmsType.SIGN_OUT)
        host.dialog<TorrezoDialog>().tapText("确定")
        host.waitUntil { host.destination == CommonR.id.main }
        assertNull(backend.account("13800000013"))
    }

    @Test
    fun a_new_password_by_sms_is_checked_then_saved() {
        val account = signIn("13800000014")
        userInfo().binding.btnPsk.tap()
        enterSmsCode("13800000014", SmsType.FORGET)
        val sheet = host.dialog<ConfirmPwdSheet>().requireView()
        // Three pairs that must all be refused before any request is sent: digits only, four
        // characters, and a confirmation that differs in its last character.
        for ((pwd, confirm) in listOf("123456" to "123456", "ab12" to "ab12", "abc123" to "abc124")) {
            sheet.findViewById<EditText>(R.id.et_pwd).setText(pwd)
            sheet.findViewById<EditText>(R.id.et_pwd_confirm).setText(confirm)
            sheet.findViewById<View>(R.id.btn).tap()
        }
        assertTrue(backend.requests.none { it.path.endsWith("/updatePasswordBySms") })

        sheet.findViewById<EditText>(R.id.et_pwd).setText("abc123")
        sheet.findViewById<EditText>(R.id.et_pwd_confirm).setText("abc123")
        sheet.findViewById<View>(R.id.btn).tap()
        // The account's passwordMd5 matching md5("abc123") shows the backend saved this password.
        host.waitUntil { account.passwordMd5 == md5("abc123") }
    }

    @Test
    fun a_password_changes_with_the_old_one() {
        // The account starts with a known old password, so each change can be checked against its
        // MD5.
        val account = backend.addAccount("13800000015", "old123")
        signIn("13800000015")
        userInfo()
        // UserInfoFragment is opened first, and the test later expects to return to it after a
        // successful change.
        host.activity.navigate(R.id.modify_pwd)
        host.waitUntil { true }
        val page = next<ModifyPwdFragment>()
        // Fills all three fields and taps confirm; confirm defaults to new, so a call with two
        // arguments passes a matching pair.
        fun change(old: String, new: String, confirm: String = new) = page.binding.run {
            etOld.setText(old); etNew.setText(new); etNewConfirm.setText(confirm)
            btnConfirm.tap()
            host.waitUntil { true }
        }
        // A letters-only password and a mismatched confirmation are both refused on the page,
        // without a request.
        change("old123", "abcdef")
        change("old123", "new123", "new124")
        assertTrue(backend.requests.none { it.path.endsWith("/updatePasswordByOld") })

        // A wrong old password does reach the server, which refuses it; the page stays open and
        // the stored hash is unchanged.
        change("bad123", "new123")
        host.waitUntil { backend.requests.any { it.path.endsWith("/updatePasswordByOld") } }
        host.waitUntil { true }
        assertEquals(R.id.modify_pwd, host.destination)
        assertEquals(md5("old123"), account.passwordMd5)

        change("old123", "new123")
        host.waitUntil { host.shown() is UserInfoFragment }
        assertEquals(md5("new123"), account.passwordMd5)
    }

    @Test
    fun logging_out_unbinds_push_clears_the_cache_and_returns_to_main() {
        signIn("13800000016")
        // The backend's push bindings hold the access token as their value, so finding it shows
        // that push is bound for this session.
        val token = user.token!!
        user.saveUserJPush()
        host.waitUntil { backend.boundPushIds().values.contains(token) }
        // Cached house ids are set here so the logout can be shown to clear them.
        HomeKV.savePreHouseIds(listOf(7L))
        assertEquals(listOf(7L), HomeKV.getPreHouseIds())

        userInfo().binding.btnLogout.tap()
        host.dialog<TorrezoDialog>().tapText("确定")
        // Logout must reach main, remove the push binding for the old token, end the IUser session
        // and empty the cached ids.
        host.waitUntil { host.destination == CommonR.id.main }
        host.waitUntil { !backend.boundPushIds().values.contains(token) }
        assertFalse(user.isLogin())
        assertEquals(emptyList<Long>(), HomeKV.getPreHouseIds())
    }
}
