/*
 * Exercises the security module's face pages under Robolectric. The init block builds a room on
 * the AppHost backend with an admin owner and a renter, signs the owner in and makes that room the
 * current house. Each test then opens the face list, upload, state or search page and checks rows,
 * toasts, dialogs and the faces the backend stored. @Config routes FaceDetector's engine through
 * FaceEngineStandIn, so jpeg(true) counts as having a face and jpeg(false) does not. choosePhoto
 * plays the whole photo path, and openFaces and next() poll host.waitUntil, advancing the main
 * looper where an animation delays loading.
 */
package cn.daltalin.android.rn.ld_security

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.FaceDetector
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.contentValuesOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.Room
import backend.accountFor
import backend.addCommunity
import backend.addFace
import backend.addResident
import backend.addRoom
import backend.auditFace
import backend.faces
import backend.signedIn
import cn.daltalin.android.rn.ld_common.data.PersonalInfo
import cn.daltalin.android.rn.ld_common.data.UserInfo
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_security.api.SecurityApi
import cn.daltalin.android.rn.ld_security.data.MemberFace
import cn.daltalin.android.rn.ld_security.data.MemberFaceGroup
import cn.daltalin.android.rn.ld_security.fragment.face.FaceFragment
import cn.daltalin.android.rn.ld_security.fragment.face.FaceSearchFragment
import cn.daltalin.android.rn.ld_security.fragment.face.FaceStateFragment
import cn.daltalin.android.rn.ld_security.fragment.face.FaceUploadFragment
import cn.daltalin.android.rn.ld_security.persistence.SecurityKV
import cn.daltalin.android.rn.ld_user.AppHost
import cn.daltalin.android.rn.ld_user.tap
import cn.daltalin.android.rn.ld_user.tapText
import com.drake.brv.utils.models
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.torrezo.lib_ui.widget.TorrezoItemsSheet
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.ByteArrayOutputStream
import java.time.Duration
import cn.daltalin.android.rn.ld_common.R as CommonR
import com.torrezo.lib_ui.R as UiR

/** The native face-detection engine behind FaceDetector, which cannot run here: it finds a face in any photo that is not one plain colour. */
@Implements(FaceDetector::class)
class FaceEngineStandIn {
    /**
     * Returns the number of faces found: 1 as soon as any pixel differs from the top-left one,
     * else 0. The tests expect the all-white jpeg(false) to give 0 and jpeg(true), with its black
     * pixels, to give 1.
     */
    @Implementation
    protected fun fft_detect(bitmap: Bitmap): Int {
        val first = bitmap.getPixel(0, 0)
        return if ((0 until bitmap.width).any { x -> (0 until bitmap.height).any { y -> bitmap.getPixel(x, y) != first } }) 1 else 0
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FaceEngineStandIn::class])
class FaceTest {
    private val host = AppHost()
    private val backend = host.backend
    /**
     * The signed-in owner, whose phone appears in list rows and as ownerTelephone on uploaded
     * faces.
     */
    private val me = "13900000001"
    private val renter = "13900000002"
    /**
     * Set once in init and read by the tests for its roomUid.
     */
    private val room: Room

    /** Room 0101 with me (owner, admin) and a renter, me signed in with it as the current house. */
    init {
        room = backend.addRoom(backend.addCommunity("西湖小区", "330000", "330100"), "01", "01", "1幢1单元", "0101")
        backend.accountFor(me).name = "林业主"
        backend.accountFor(renter).name = "王租客"
        // In the list, userType 1 falls under the first header and userType 3 under the second.
        backend.addResident(room, me, userType = 1, admin = true)
        backend.addResident(room, renter, userType = 3)
        val token = backend.signedIn(me)
        // The user info must be set before the houses request, which reads customerId from IUser.
        IUser.get()!!.setUserInfo(UserInfo(token, PersonalInfo(backend.accountFor(me).bid, null, null, null, me, null, null)), false)
        val house = IHouse.get()!!
        // single() fails unless the owner sees exactly one house, this room.
        house.setCurrentHouse(runBlocking { house.requestHouses(IUser.get()!!.customerId!!).await() }.single())
    }

    @After
    fun tearDown() = host.close()

    /**
     * An 8x8 white bitmap, with four black pixels on row 3 when face is true, compressed as JPEG
     * at quality 90.
     */
    private fun jpeg(face: Boolean): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            if (face) for (x in 2..5) setPixel(x, 3, Color.BLACK)
        }.compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    /**
     * rows is the expected adapter count, for example 4 for two headers plus one row each for the
     * owner and the renter.
     */
    private fun openFaces(rows: Int): FaceFragment {
        val page = host.open(Router.SECURITY_FACE) as FaceFragment
        // Pull-to-refresh starts after its animation: the clock runs on while waiting.
        host.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); page.binding.rv.adapter?.itemCount == rows }
        return page
    }

    /** Each row as the list holds it: a group's header, or member phone / the name its face is for. */
    private fun RecyclerView.rows() = models.orEmpty().map {
        if (it is MemberFaceGroup) it.header else (it as MemberFace).run { "${member.userPhone}/${face?.proposerName}" }
    }

    /**
     * Scrolls first so a view holder is bound for the position, then waits for it, since rows off
     * screen have none.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        host.waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * True if any view in the dialog's window shows the text, matched by findViewsWithText.
     */
    private fun DialogFragment.shows(text: String) =
        arrayListOf<View>().also { dialog!!.window!!.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    /**
     * reified lets the is check test the real type T while polling.
     */
    private inline fun <reified T> next(): T {
        host.waitUntil { host.shown() is T }
        return host.shown() as T
    }

    /** The photo chosen on the upload page: the sheet's item, the gallery or camera answering, the cropper writing [jpeg]. */
    private fun choosePhoto(page: FaceUploadFragment, item: String, jpeg: ByteArray) {
        // Tapping the photo opens the items sheet. The parent of the matching text is tapped
        // because the row, not the label, takes the click.
        page.binding.ivPhoto.tap()
        val sheet = host.dialog<TorrezoItemsSheet>().dialog!!.window!!.decorView
        val texts = arrayListOf<View>().also { sheet.findViewsWithText(it, item, View.FIND_VIEWS_WITH_TEXT) }
        (texts.single().parent as View).tap()
        host.waitUntil { shadowOf(host.activity).peekNextStartedActivityForResult() != null }
        val source = shadowOf(host.activity).nextStartedActivityForResult
        // Inserts a media row so a content Uri exists to hand back as the gallery or camera
        // result.
        val photo = host.app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValuesOf(MediaStore.MediaColumns.DISPLAY_NAME to "face.jpg", MediaStore.MediaColumns.MIME_TYPE to "image/jpeg"))
        shadowOf(host.activity).receiveResult(source.intent, Activity.RESULT_OK, Intent().setData(photo))
        val crop = shadowOf(host.activity).nextStartedActivityForResult
        // Returning a photo must make the page launch a crop request next.
        assertEquals("com.android.camera.action.CROP", crop.intent.action)
        // The page reads the cropped image from the URI it passed as EXTRA_OUTPUT, so the given
        // bytes are written there before the crop result arrives.
        host.app.contentResolver.openOutputStream(crop.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.write(jpeg)
        shadowOf(host.activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent())
        host.waitUntil { true }
    }

    @Test
    fun faces_list_the_members_as_owners_and_renters_each_with_the_faces_they_have_or_added() {
        // A resident of userType 2 is added to show that such a member is listed under neither
        // header.
        backend.addResident(room, "13900000003", userType = 2)
        backend.addFace(room.roomUid, me, "外婆", "", jpeg(true))
        backend.addFace(room.roomUid, renter, "王租客", renter, jpeg(true))

        // 6 rows: two headers, two rows for the owner (the face added for someone else and the
        // plain member row) and the same two for the renter.
        val rv = openFaces(6).binding.rv
        // A face belongs to the member it is for and to the one who added it; the worker is neither owner nor renter.
        assertEquals(listOf("业主", "$me/外婆", "$me/null", "租客", "$renter/王租客", "$renter/null"), rv.rows())
        assertEquals("外婆", rv.row(1).text(R.id.tv_name))
        assertEquals("审核中", rv.row(1).text(R.id.tv_type))
        assertEquals("林业主", rv.row(2).text(R.id.tv_name))
        assertEquals("上传人脸", rv.row(2).text(R.id.tv_type))
    }

    @Test
    fun a_face_from_the_album_is_cropped_checked_and_uploaded_for_the_member() {
        // 4 rows means no faces yet. Row 1 is the owner's member row.
        val rv = openFaces(4).binding.rv
        rv.row(1).findViewById<View>(R.id.tv_type).tap()
        val page = next<FaceUploadFragment>()
        // The upload button stays disabled until a photo passes the face check.
        assertFalse(page.binding.btn.isEnabled)

        choosePhoto(page, "从相册选择照片", jpeg(true))
        assertTrue(page.binding.btn.isEnabled)
        page.binding.btn.tap()

        host.waitUntil { backend.faces(room.roomUid).isNotEmpty() }
        val face = backend.faces(room.roomUid).single()
        // An owner uploading for themself is stored with the owner as proposer, telephone and
        // owner telephone.
        assertEquals(listOf("林业主", me, me), listOf(face.proposerName, face.telephone, face.ownerTelephone))
        val list = next<FaceFragment>().binding.rv
        // Back on the list, the new face shows once the refresh after returning has loaded.
        host.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); list.rows().contains("$me/林业主") }
    }

    @Test
    fun an_audited_face_shows_its_state_and_the_devices_it_went_to() {
        val face = backend.addFace(room.roomUid, me, "林业主", me, jpeg(true))
        // Audits the face with two devices carrying different delivery codes. The state page later
        // shows these as two different texts.
        backend.auditFace(face.id, 1, listOf("东门" to 3, "西门" to 0))
        // 5 rows: a header, the face row, the owner's member row, a header and the renter.
        val rv = openFaces(5).binding.rv
        assertEquals("查看人脸", rv.row(1).text(R.id.tv_type))
        rv.row(1).findViewById<View>(R.id.tv_type).tap()

        val page = next<FaceStateFragment>()
        assertEquals("审核成功", page.binding.tvState.text.toString())
        page.binding.tvCheck.tap()
        assertEquals(View.VISIBLE, page.binding.rv.visibility)
        assertEquals(listOf("东门 - 人工审核成功 - 设备下发成功", "西门 - 人工审核成功 - 设备下发异常"),
            (0..1).map { (page.binding.rv.row(it) as TextView).text.toString() })
    }

    @Test
    fun search_finds_members_by_name_and_keeps_the_words_searched() {
        // Clears the stored search history so that only this test's words are counted.
        SecurityKV.clear("face")
        openFaces(4).binding.actionBar.findViewById<View>(UiR.id.tv_action).tap()
        val page = next<FaceSearchFragment>()
        fun search(word: String) {
            page.binding.etSearch.setText(word)
            page.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            host.waitUntil { true }
        }

        search("王")
        // A one-character part of the renter's name matches the renter and no one else.
        assertEquals(listOf("$renter/null"), page.binding.rvResult.rows())
        search("赵")
        assertEquals("暂无搜索结果", page.binding.state.findViewById<TextView>(CommonR.id.tv).text.toString())
        // History keeps both words, newest first, including a search that found nothing.
        assertEquals(listOf("赵", "王"), SecurityKV.get("face"))

        page.binding.tvCancel.tap()
        next<FaceFragment>().binding.actionBar.findViewById<View>(UiR.id.tv_action).tap()
        val again = next<FaceSearchFragment>()
        // Reopening the search page shows the saved history before any new search.
        assertEquals(View.VISIBLE, again.binding.clHistory.visibility)
        assertEquals(listOf("赵", "王"), again.binding.rvHistory.models)
    }

    @Test
    fun the_owner_deletes_a_face_after_confirming() {
        backend.addFace(room.roomUid, renter, "王租客", renter, jpeg(true))
        val rv = openFaces(5).binding.rv
        // Row 3 is the renter's face row, the one with a delete button.
        rv.row(3).findViewById<View>(R.id.tv_delete).tap()
        host.dialog<TorrezoDialog>().tapText(host.app.getString(UiR.string.confirm))

        host.waitUntil { backend.faces(room.roomUid).isEmpty() && host.toasts.isNotEmpty() }
        assertEquals("SUCCESS 删除成功", host.toasts.last())
        // After deleting, the list reloads without the face: two headers and two member rows.
        assertEquals(listOf("业主", "$me/null", "租客", "$renter/null"), rv.rows())
    }

    @Test
    fun the_weather_page_shows_that_there_is_no_station() {
        val page = host.open(Router.SECURITY_WEATHER)
        host.waitUntil { page.view?.findViewById<TextView>(CommonR.id.tv)?.isShown == true }
        assertEquals("暂无气象站", page.requireView().findViewById<TextView>(CommonR.id.tv).text.toString())
    }

    @Test
    fun a_photo_without_a_face_is_refused_and_a_new_member_needs_a_name_an_identity_and_a_right_phone() {
        // Grants CAMERA so that choosing the camera item can go straight to the capture request.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
        openFaces(4).binding.btnAddMember.tap()
        val page = next<FaceUploadFragment>()

        // A photo with no face brings up a refusal dialog and leaves the button disabled.
        choosePhoto(page, "拍照", jpeg(false))
        assertTrue(host.dialog<TorrezoDialog>().shows("请上传一张包含人脸信息的图像"))
        host.dialog<TorrezoDialog>().tapText("知道了")
        assertFalse(page.binding.btn.isEnabled)

        choosePhoto(page, "从相册选择照片", jpeg(true))
        // A null toast skips the check, for the last confirm, which should upload.
        fun confirm(toast: String?) {
            page.binding.btn.tap()
            host.waitUntil { true }
            if (toast != null) assertEquals(toast, host.toasts.last())
        }
        // Each missing field is reported in turn: first the name, then the identity, then the
        // phone format.
        confirm("WARNING 请输入成员姓名")
        page.binding.etName.setText("外婆")
        confirm("WARNING 请选择成员身份")
        page.binding.tvChooseIdentity.tap()
        val sheet = host.dialog<TorrezoItemsSheet>().dialog!!.window!!.decorView
        (arrayListOf<View>().also { sheet.findViewsWithText(it, "租客", View.FIND_VIEWS_WITH_TEXT) }.single().parent as View).tap()
        // Seven digits are refused as a phone number, while the eleven digits set below pass.
        page.binding.etPhone.setText("1390000")
        confirm("WARNING 手机号码格式错误")
        page.binding.etPhone.setText("13900000009")
        confirm(null)

        host.waitUntil { backend.faces(room.roomUid).isNotEmpty() }
        val face = backend.faces(room.roomUid).single()
        // The new member's face is stored under the signed-in owner, with the userType the chosen
        // identity maps to.
        assertEquals(listOf("外婆", "13900000009", me, 5), listOf(face.proposerName, face.telephone, face.ownerTelephone, face.userType))
    }

    @Test
    fun deleting_a_face_already_gone_shows_the_server_s_refusal() {
        val face = backend.addFace(room.roomUid, renter, "王租客", renter, jpeg(true))
        val rv = openFaces(5).binding.rv
        // The face is deleted through the API first, so the list still shows it while the server
        // no longer has it.
        runBlocking { SecurityApi.deleteFace(face.id).await() }
        rv.row(3).findViewById<View>(R.id.tv_delete).tap()
        host.dialog<TorrezoDialog>().tapText(host.app.getString(UiR.string.confirm))
        host.waitUntil { host.toasts.isNotEmpty() }
        assertEquals("FAIL 人脸信息不存在", host.toasts.last())
        // A refused delete leaves the list as it was, still at 5 rows.
        assertEquals(5, rv.rows().size)
    }
}
