/*
 * Drives the space manager screen under Robolectric against the backend that AppHost provides.
 * Each test signs one fixed phone in, seeds spaces through the backend, opens SpacesFragment
 * through the router and taps its views as a user would. The helpers share the same host and
 * phone, so three things can be compared after each step: the fragment's rows, the backend's
 * stored tree and the spaces ISpace reports. The displayed names and the stored names differ for
 * the account's first space, which is shown by a display name but stored with an empty name.
 */
package cn.daltalin.android.rn.ld_user

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.content.contentValuesOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import backend.accountFor
import backend.addSpace
import backend.addSpaceTemplate
import backend.putDevice
import backend.signedIn
import backend.spaceTree
import cn.daltalin.android.rn.ld_common.data.PersonalInfo
import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import cn.daltalin.android.rn.ld_common.data.UserInfo
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.service.ISpace
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.databinding.SheetRecommendSpaceBinding
import cn.daltalin.android.rn.ld_user.databinding.SheetSpaceEditBinding
import cn.daltalin.android.rn.ld_user.fragment.space.SpacesFragment
import cn.daltalin.android.rn.ld_user.widget.RecommendSpaceSheet
import cn.daltalin.android.rn.ld_user.widget.SpaceEditSheet
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.torrezo.lib_ui.widget.TorrezoItemsSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.torrezo.lib_ui.R as UiR

@RunWith(RobolectricTestRunner::class)
class SpaceTest {
    /**
     * JUnit makes a new instance of the class for each test method, so each test gets its own host
     * and backend, closed again in tearDown.
     */
    private val host = AppHost()
    private val backend = host.backend
    /**
     * Every helper and test uses this one phone, so spaceTree, addSpace and names() always act on
     * the signed-in account.
     */
    private val phone = "13800000010"

    @After
    fun tearDown() = host.close()

    /** Signs in, lets the backend make the account's spaces, and opens the space manager once it shows them. */
    private fun openSpaces(vararg names: String, setUp: () -> Unit = {}): SpacesFragment {
        val token = backend.signedIn(phone)
        // The bid comes from the backend's account, so the client's user is the same account that
        // spaceTree and addSpace act on.
        IUser.get()!!.setUserInfo(UserInfo(token, PersonalInfo(backend.accountFor(phone).bid, null, null, null, phone, null, null)), false)
        // This runs before setUp so the account's first space already exists; the first test's
        // setUp block reads that space's id through spaceTree(phone).single().
        backend.spaceTree(phone)
        setUp()
        // Returns only once the top-level rows equal names exactly and in order, so names must
        // list every top-level space, including the first one under its shown name.
        return (host.open(Router.SPACES) as SpacesFragment).also { fragment -> host.waitUntil { fragment.shown == names.toList() } }
    }

    /**
     * Display names of the fragment's top-level rows. For the first space this is a shown name
     * even though the backend stores "", which is why shown and names() differ.
     */
    private val SpacesFragment.shown get() = data.map { it.data.showName }
    /**
     * Names as the backend stores them, top level only; sub-spaces sit under childList and are
     * left out.
     */
    private fun names() = backend.spaceTree(phone).map { it["name"] }
    /**
     * Binds to whichever SpaceEditSheet the host shows now, so the same helper serves both the add
     * sheet and the edit sheet.
     */
    private fun editSheet() = DataBindingUtil.getBinding<SheetSpaceEditBinding>(host.dialog<SpaceEditSheet>().requireView())!!
    private fun SpacesFragment.row(index: Int): View {
        // Scrolling first makes the RecyclerView bind a holder for a row off screen. Until that
        // binding happens, findViewHolderForAdapterPosition returns null for the position, hence
        // the wait.
        binding.rv.scrollToPosition(index)
        this@SpaceTest.host.waitUntil { binding.rv.findViewHolderForAdapterPosition(index) != null }
        return binding.rv.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** The views under view that show text, by their text. */
    private fun texts(view: View, text: String) = arrayListOf<View>().also { view.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        .filter { it.isShown }.map { (it as TextView).text.toString() }

    /**
     * Passes only when exactly one visible view in the dialog's window contains text. It returns
     * the dialog so the caller can tap one of its buttons.
     */
    private fun dialogSays(text: String) = host.dialog<TorrezoDialog>().also { assertEquals(listOf(text), texts(it.dialog!!.window!!.decorView, text)) }

    /** Edit → one of 删除/排序/修改信息. */
    private fun SpacesFragment.editMode(mode: String) {
        // The action bar button opens the sheet of edit modes; in sort mode the drag test taps the
        // same button again to save the order.
        binding.actionBar.findViewById<View>(UiR.id.tv_action).tap()
        val items = arrayListOf<View>()
        // items.single() fails the test if the mode text matches no view or several views. The
        // text's parent row, not the text itself, takes the tap.
        this@SpaceTest.host.dialog<TorrezoItemsSheet>().requireView().findViewsWithText(items, mode, View.FIND_VIEWS_WITH_TEXT)
        (items.single().parent as View).tap()
    }

    @Test
    fun spaces_show_the_tree_and_add_a_top_level_space() {
        // The child goes under the only top-level space, so the fragment still shows one top-level
        // row and the child appears in that row's nested list.
        val fragment = openSpaces("房屋1（重命名）") { backend.addSpace(phone, "书房", backend.spaceTree(phone).single()["id"] as Long) }
        assertEquals(listOf("书房"), texts(fragment.row(0).findViewById(R.id.rv_sub), "书房"))

        // A top-level space added through the edit sheet lands after the existing one.
        fragment.binding.ivAddLevel1.tap()
        editSheet().apply { edtName.setText("我的家") }.tvSave.tap()

        host.waitUntil { fragment.shown == listOf("房屋1（重命名）", "我的家") }
        // The backend list starts with "" for the first space, while shown starts with its display
        // name.
        assertEquals(listOf("", "我的家"), names())
    }

    @Test
    fun other_modules_add_a_sub_space_through_ISpace() {
        val fragment = openSpaces("房屋1（重命名）")
        // After sign-in, the only space ISpace holds is the account's first one, which is used
        // here as the parent.
        val parent = ISpace.get()!!.spaces.single()
        var added: SpaceInfo? = null
        // The last callback receives the sheet and the saved space; it dismisses the sheet and
        // records the space so the test can wait on it.
        ISpace.get()!!.showAddSpaceSheet(fragment, parent, {}) { dialog, space -> dialog?.dismiss(); added = space }

        editSheet().apply { edtName.setText("主卧") }.tvSave.tap()

        host.waitUntil { added != null }
        // The new space must be a child of the chosen parent, both in what the callback received
        // and in the backend's childList of the single top-level space.
        assertEquals(parent.id, added!!.pid)
        assertEquals(listOf("主卧"), (backend.spaceTree(phone).single()["childList"] as List<*>).map { (it as Map<*, *>)["name"] })
    }

    @Test
    fun a_template_adds_its_spaces() {
        // Seeds one template holding two spaces; the sheet loads templates by itself, hence the
        // wait below for its add button to become enabled.
        val fragment = openSpaces("房屋1（重命名）") { backend.addSpaceTemplate("一室一厅", "客厅", "卧室") }

        fragment.binding.addTemplate.tap()
        val sheet = DataBindingUtil.getBinding<SheetRecommendSpaceBinding>(host.dialog<RecommendSpaceSheet>().requireView())!!
        host.waitUntil { sheet.btnAdd.isEnabled }
        sheet.btnAdd.tap()

        // The template's spaces are added as top-level spaces after the existing one, in the
        // template's order.
        host.waitUntil { fragment.shown == listOf("房屋1（重命名）", "客厅", "卧室") }
        assertEquals(listOf("", "客厅", "卧室"), names())
    }

    @Test
    fun delete_refuses_a_space_with_devices_and_the_last_space() {
        // After setup, row 0 is the first space, row 1 has a device and row 2 has none; the test
        // then walks through each delete case in turn.
        val fragment = openSpaces("房屋1（重命名）", "书房", "客厅") {
            backend.putDevice(phone, backend.addSpace(phone, "书房"), "did-1")
            backend.addSpace(phone, "客厅")
        }
        fragment.editMode("删除")

        // A space with a device gets a notice instead of a confirm question, and that notice is
        // closed with cancel.
        fragment.row(1).findViewById<View>(R.id.iv_delete).tap()
        dialogSays("尚不支持删除有设备的空间").tapText("取消")
        fragment.row(2).findViewById<View>(R.id.iv_delete).tap()
        dialogSays("确认删除客厅吗？").tapText("确定")
        host.waitUntil { fragment.shown == listOf("房屋1（重命名）", "书房") }
        // The first space is still row 0 and can be deleted like any other while another space
        // remains.
        fragment.row(0).findViewById<View>(R.id.iv_delete).tap()
        dialogSays("确认删除房屋1（重命名）吗？").tapText("确定")
        host.waitUntil { fragment.shown == listOf("书房") }
        // With one space left, the delete is refused.
        fragment.row(0).findViewById<View>(R.id.iv_delete).tap()
        dialogSays("至少保留一个空间").tapText("取消")

        assertEquals(listOf("书房"), names())
        // ISpace's list must follow the deletes too, not only the fragment's rows.
        assertEquals(listOf("书房"), ISpace.get()!!.spaces.map { it.name })
    }

    @Test
    fun spaces_are_sorted_by_drag() {
        val fragment = openSpaces("房屋1（重命名）", "客厅") { backend.addSpace(phone, "客厅") }
        fragment.editMode("排序")

        val rv = fragment.binding.rv
        // ItemTouchHelper adds itself as an item decoration when attached, so the single one in
        // mItemDecorations is the helper the fragment attached. Reading the private fields is the
        // only way the test reaches its callback.
        val helper = RecyclerView::class.java.getDeclaredField("mItemDecorations").let { it.isAccessible = true; it.get(rv) as List<*> }
            .filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").let { it.isAccessible = true; it.get(helper) as ItemTouchHelper.Callback }
        // Calling onMove directly moves row 0 onto row 1 as a finished drag would, without any
        // touch events; the order is saved by tapping the action button.
        callback.onMove(rv, rv.getChildViewHolder(fragment.row(0)), rv.getChildViewHolder(fragment.row(1)))
        fragment.binding.actionBar.findViewById<View>(UiR.id.tv_action).tap()

        // After the save, the added space comes first and the first space, stored as "", comes
        // second, in the backend and in ISpace alike.
        host.waitUntil { names() == listOf("客厅", "") }
        assertEquals(listOf("客厅", ""), ISpace.get()!!.spaces.map { it.name })
    }

    @Test
    fun space_info_is_edited() {
        val fragment = openSpaces("房屋1（重命名）")
        // In info-edit mode, tapping a row's info area opens the SpaceEditSheet for that space.
        fragment.editMode("修改信息")

        fragment.row(0).findViewById<View>(R.id.cl_info).tap()
        // A photo from the album, then the album left without one: the default shows again and is not the photo saved.
        val sheet = host.dialog<SpaceEditSheet>()
        // An 8×8 JPEG is written into a new MediaStore image, so the album answer points at image
        // data the app can read.
        val photo = host.app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValuesOf(MediaStore.MediaColumns.DISPLAY_NAME to "room.jpg", MediaStore.MediaColumns.MIME_TYPE to "image/jpeg"))!!
        host.app.contentResolver.openOutputStream(photo)!!.use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // Each pass taps the album button again and answers the activity it started, so the
        // second, cancelled pass must clear the selection the first pass made.
        for (answer in listOf(Intent().setData(photo), null)) {
            editSheet().tvAlbum.tap()
            // nextStartedActivityForResult takes the activity that this tap started, so each pass
            // answers its own request.
            val album = shadowOf(host.activity).nextStartedActivityForResult
            shadowOf(host.activity).receiveResult(album.intent, if (answer == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, answer)
            host.waitUntil { sheet.photoSelected == (answer != null) }
        }
        // Only the name changes here; both the backend and the fragment must then show the new
        // name in place of the first space's names.
        editSheet().apply { edtName.setText("我的家") }.tvSave.tap()

        host.waitUntil { names() == listOf("我的家") }
        host.waitUntil { fragment.shown == listOf("我的家") }
    }
}
