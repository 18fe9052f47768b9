/*
 * Robolectric tests for the visitor invitation and QR pass pages, opened through AppHost by Router
 * deep link against the backend running in the test. seed creates one room, makes the user its
 * resident, signs in and loads the houses, so it must run before any page is opened. The
 * platform's contacts provider is replaced by ContactsStandIn, and WXHelper's wxApi field is
 * replaced by a reflective proxy that records requests. zxing decodes the drawn QR bitmap so it
 * can be compared with the code the backend issued. The view and text helpers read from whichever
 * page is shown at the time of the call.
 */
package cn.daltalin.android.rn.ld_security

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.ContactsContract
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Room
import backend.addCommunity
import backend.addParking
import backend.addResident
import backend.addRoom
import backend.qrCode
import backend.accountFor
import backend.signedIn
import backend.visits
import cn.daltalin.android.rn.ld_common.data.PersonalInfo
import cn.daltalin.android.rn.ld_common.data.UserInfo
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_security.fragment.qr.QRPassFragment
import cn.daltalin.android.rn.ld_security.fragment.visitor.VisitorDetailFragment
import cn.daltalin.android.rn.ld_security.fragment.visitor.VisitorInviteFragment
import cn.daltalin.android.rn.ld_security.fragment.visitor.VisitorRecordsFragment
import cn.daltalin.android.rn.ld_security.data.VisitorRecord
import cn.daltalin.android.rn.ld_security.widget.CalendarSheet
import cn.daltalin.android.rn.ld_security.widget.CustomMonthView
import cn.daltalin.android.rn.ld_user.AppHost
import cn.daltalin.android.rn.lib_third.WXHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import cn.daltalin.android.rn.ld_user.tap
import cn.daltalin.android.rn.ld_user.tapText
import com.drake.brv.utils.bindingAdapter
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.torrezo.lib_ui.widget.TorrezoDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.Calendar

/** The phone's contacts app: one contact, whose number is written with the country code, dashes and spaces. */
class ContactsStandIn : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString()))
            MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply { addRow(arrayOf("+86 139-0000-0077")) }
        else MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME)).apply { addRow(arrayOf("7", "李四")) }
    /**
     * Writes and type lookups do nothing, so the provider can only be queried.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class VisitorTest {
    private val host = AppHost()
    private val backend = host.backend
    private val me = "13900000071"
    /**
     * seed sets this field, and reading it before seed throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var room: Room

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        host.close()
    }

    /** A signed-in resident of room 1幢1单元0101, its house the current one. */
    private fun seed() {
        // These arguments make the detail page's address "西湖小区1幢1单元0101", as checked in the first
        // test.
        room = backend.addRoom(backend.addCommunity("西湖小区", "330000", "330100"), "01", "01", "1幢1单元", "0101")
        backend.addResident(room, me)
        IUser.get()!!.setUserInfo(UserInfo(backend.signedIn(me), PersonalInfo(backend.accountFor(me).bid, null, null, null, me, null, null)), false)
        // Awaiting the request makes sure IHouse has a current house before any page is opened.
        runBlocking { IHouse.get()!!.requestHouses(IUser.get()!!.customerId!!).await() }
    }

    /**
     * Each call looks in host.shown(), so after a navigation the same id finds the view on the new
     * page.
     */
    private fun <T : View> view(id: Int): T = host.shown().requireView().findViewById(id)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    /**
     * Returns an empty string instead of null when no toast has been shown yet.
     */
    private fun lastToast() = host.toasts.lastOrNull().orEmpty()

    /** Picks today in the calendar sheet by a tap on its cell (rows of weeks from Sunday). */
    private fun pickToday() {
        view<View>(R.id.ll_date).tap()
        val month = host.dialog<CalendarSheet>().requireView().findViewById<android.view.ViewGroup>(R.id.calendarView).getChildAt(0)
        assertTrue(month is CustomMonthView)
        val today = Calendar.getInstance()
        val first = (today.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        // Calendar.SUNDAY is 1, so DAY_OF_WEEK - 1 is the column of the 1st. For example, a month
        // starting on Wednesday (4) with today being the 10th gives cell 3 + 9 = 12, which is
        // column 5 of row 1.
        val cell = first.get(Calendar.DAY_OF_WEEK) - 1 + today.get(Calendar.DAY_OF_MONTH) - 1
        // The width is zero until the sheet has laid out, and the tap position is computed from
        // it.
        host.waitUntil { month.width > 0 }
        // Assumes seven equal columns and six equal rows and taps the centre of the cell. Down and
        // up at the same point and time make a tap.
        val x = (cell % 7 + 0.5f) * month.width / 7
        val y = (cell / 7 + 0.5f) * month.height / 6
        val now = SystemClock.uptimeMillis()
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * %< reuses the previous argument, giving the year, the two-digit month and the two-digit day
     * joined by dots, which is the form the date field shows.
     */
    private fun today() = String.format("%tY.%<tm.%<td", Calendar.getInstance())

    /** WeChat installed, as far as the app's WXHelper sees it: the requests handed to it. */
    private fun playWechat(): MutableList<BaseReq> = mutableListOf<BaseReq>().also { sent ->
        val api = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
            when (method.name) {
                "isWXAppInstalled" -> true
                "sendReq" -> sent.add(args[0] as BaseReq)
                else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null
            }
        }
        // This replaces the API after the app has set WXHelper up, so it must run before the share
        // button is tapped.
        WXHelper::class.java.getDeclaredField("wxApi").apply { isAccessible = true }.set(WXHelper.instance, api)
    }

    private fun decode(image: ImageView): String {
        // Throws ClassCastException unless the page set a BitmapDrawable. QRCodeReader throws when
        // it finds no code.
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    @Test
    fun a_visitor_invited_from_contacts_gets_a_pass_to_share_withdraw_and_invite_again_and_shows_in_the_records() {
        seed()
        // With visitor parking in the project, the cover over the plate field goes away, which the
        // wait below checks.
        backend.addParking(room.community.projectUid)
        // The provider and the permission must both be in place before the contact icon is tapped,
        // or the page cannot query the contact.
        Robolectric.setupContentProvider(ContactsStandIn::class.java, ContactsContract.AUTHORITY)
        shadowOf(host.app).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        assertTrue(host.open(Router.SECURITY_VISITOR) is VisitorInviteFragment)
        host.waitUntil { view<View>(R.id.view_car).visibility == View.GONE }

        view<View>(R.id.iv_contact).tap()
        // Peeks at the pick intent without consuming it, then returns RESULT_OK with the contact
        // URI whose id matches the provider's only row.
        val pick = shadowOf(host.activity).peekNextStartedActivityForResult()
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(host.activity).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")))
        host.waitUntil { text(R.id.et_name) == "李四" }
        // The number comes back with only the digits after the country code, so the page strips
        // the prefix, dashes and spaces.
        assertEquals("13900000077", text(R.id.et_phone))

        view<View>(R.id.et_car).tap()
        // The plate keys are found by their text anywhere in the activity's window, and "完成"
        // closes the keyboard.
        listOf("浙", "A", "1", "2", "3", "4", "5", "完成").forEach { host.activity.window.decorView.tapText(it) }
        assertEquals("浙A12345", text(R.id.et_car))
        pickToday()
        host.waitUntil { text(R.id.tv_date) == today() }
        view<View>(R.id.btn).tap()

        host.waitUntil { host.shown() is VisitorDetailFragment }
        // single() also proves that submitting created exactly one visit on the backend.
        val visit = backend.visits().single()
        assertEquals(listOf("李四", "13900000077", "浙A12345", me), listOf(visit.name, visit.phone, visit.carNo, visit.inviter))
        assertEquals(listOf("西湖小区1幢1单元0101", "李四", "浙A12345", "可通行", "一键开门、车辆识别"),
            listOf(R.id.tv_address, R.id.tv_name, R.id.tv_car, R.id.tv_status, R.id.tv_auth).map(::text))

        // Shared to a WeChat chat as a mini-program card (WeChat itself is played by a stand-in of its API).
        val sent = playWechat()
        assertEquals(host.app.getString(R.string.share_to_visitor_by_wechat), text(R.id.btn))
        view<View>(R.id.btn).tap()
        val req = sent.single() as SendMessageToWX.Req
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        // The mini-program path must carry the visit's id and the inviter's phone.
        assertTrue((req.message.mediaObject as WXMiniProgramObject).path.endsWith("visitorDetailId=${visit.id}&requestPhone=$me"))

        view<View>(R.id.tv_withdraw).tap()
        host.dialog<TorrezoDialog>().tapText(host.app.getString(cn.daltalin.android.rn.ld_common.R.string.yes))
        host.waitUntil { text(R.id.tv_status) == "已撤回" }
        assertTrue(visit.withdrawn)
        assertEquals(View.GONE, view<View>(R.id.tv_withdraw).visibility)

        // The invite-again button reopens the invite page with the visitor's name, phone and plate
        // filled in.
        view<TextView>(R.id.btn).apply { assertEquals(host.app.getString(R.string.invite_again), text) }.tap()
        host.waitUntil { host.shown() is VisitorInviteFragment && host.shown().isResumed }
        assertEquals(listOf("李四", "13900000077", "浙A12345"), listOf(R.id.et_name, R.id.et_phone, R.id.et_car).map(::text))

        host.shown().requireView().tapText(host.app.getString(R.string.visitor_record))
        host.waitUntil { host.shown() is VisitorRecordsFragment && view<RecyclerView>(R.id.rv).bindingAdapter.modelCount == 1 }
        val record = view<RecyclerView>(R.id.rv).bindingAdapter.getModel<VisitorRecord>(0)
        // The records list must hold exactly this visit, matched by id and name, with the status
        // value the test expects.
        assertEquals(listOf(visit.id, "李四", 4), listOf(record.id, record.visitorName, record.visitStatus))
    }

    @Test
    fun the_qr_pass_draws_the_code_the_server_issued_and_a_refresh_draws_a_new_one() {
        seed()
        assertTrue(host.open(Router.SECURITY_QR) is QRPassFragment)
        val qr = view<ImageView>(R.id.iv_qr)
        // The image is drawn only after the code request answers, so the test waits for a
        // drawable.
        host.waitUntil { qr.drawable != null }
        val first = backend.qrCode(me)!!
        assertEquals(first, decode(qr))

        view<View>(R.id.tv_refresh).tap()
        // Waits until the backend has issued a different code and the redrawn image decodes to it.
        host.waitUntil { backend.qrCode(me) != first && decode(qr) == backend.qrCode(me) }
        assertEquals(View.GONE, view<View>(R.id.tv_error).visibility)
    }

    @Test
    fun the_form_is_checked_before_anything_is_sent() {
        seed()
        host.open(Router.SECURITY_VISITOR)
        val name = view<TextView>(R.id.et_name)
        val phone = view<TextView>(R.id.et_phone)
        // tap returns nothing, and let returns the last toast read right after the tap. The page's
        // checks must therefore toast while the tap runs.
        fun submit(): String = view<View>(R.id.btn).tap().let { lastToast() }

        // Each step fixes the previous fault and submits again, so the toasts show the order of
        // the checks: name, its characters, phone, phone format, then date.
        assertEquals("WARNING " + host.app.getString(R.string.input_visitor_name_pls), submit())
        name.text = "张三\uD83D\uDE00"
        assertEquals("WARNING 访客名字不可包含表情", submit())
        name.text = "张三"
        assertEquals("WARNING " + host.app.getString(R.string.input_visitor_phone_pls), submit())
        phone.text = "1390000"
        assertEquals("WARNING " + host.app.getString(cn.daltalin.android.rn.ld_common.R.string.input_correct_phone_pls), submit())
        phone.text = "13900000077"
        assertEquals("WARNING " + host.app.getString(R.string.select_date_pls), submit())
        // Without visitor parking in the project the plate field stays covered.
        view<View>(R.id.view_car).apply { assertEquals(View.VISIBLE, visibility) }.tap()
        assertEquals("WARNING 当前房屋不支持", lastToast())
        // None of the failed checks may create a visit on the backend.
        assertTrue(backend.visits().isEmpty())
    }

    @Test
    fun the_server_s_refusals_of_a_bad_phone_and_a_stale_withdraw_show_and_a_room_without_a_qr_code_offers_a_retry() {
        seed()
        host.open(Router.SECURITY_VISITOR)
        view<TextView>(R.id.et_name).text = "张三"
        // This number passes the page's own checks, so the request reaches the backend, whose
        // refusal is the end of the last toast.
        view<TextView>(R.id.et_phone).text = "23900000077"
        // Writing today() straight into tv_date is enough for the date check here, without the
        // calendar sheet.
        view<TextView>(R.id.tv_date).text = today()
        view<View>(R.id.btn).tap()
        host.waitUntil { lastToast().endsWith("访客手机号格式不正确") }
        assertTrue(backend.visits().isEmpty())

        // Withdrawn elsewhere while this pass was on screen.
        view<TextView>(R.id.et_phone).text = "13900000077"
        view<View>(R.id.btn).tap()
        host.waitUntil { host.shown() is VisitorDetailFragment }
        // The record is changed on the backend after the page has shown it, so the page still
        // offers a withdraw.
        backend.visits().single().withdrawn = true
        view<View>(R.id.tv_withdraw).tap()
        host.dialog<TorrezoDialog>().tapText(host.app.getString(cn.daltalin.android.rn.ld_common.R.string.yes))
        host.waitUntil { lastToast().endsWith("该邀请已失效，无法撤回") }
        // After the refusal the page keeps its earlier status.
        assertEquals("可通行", text(R.id.tv_status))

        // A room the server holds no code for: the page offers a retry.
        IHouse.get()!!.setCurrentHouse(IHouse.get()!!.currentHouse.value!!.copy(roomCode = "0"))
        host.open(Router.SECURITY_QR)
        host.waitUntil { view<View>(R.id.tv_error).visibility == View.VISIBLE }
    }
}
