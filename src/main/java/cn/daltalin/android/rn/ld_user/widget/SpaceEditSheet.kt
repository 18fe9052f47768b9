/*
 * Collects a space's name, address, icon and photo in a bottom sheet, either to add a top-level
 * space or sub-space or to edit an existing one, and hands the result to a caller-supplied
 * callback as a SpaceReq. Callers set the callback, parent and editable space through chained
 * setters; onViewCreated reads those fields to pick the title, labels and which sections are
 * visible. Child sheets for icon, address and album-or-camera report back through small private
 * function classes that write into the binding and the sheet's fields. Coil image loads set
 * iconSelected and photoSelected, and the save handler reads these flags to decide whether the
 * drawables go into the request.
 */
package cn.daltalin.android.rn.ld_user.widget

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.activity.result.ActivityResultLauncher

import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_common.utils.SelectPhotoContract
import cn.daltalin.android.rn.ld_common.utils.TakePhotoContract
import cn.daltalin.android.rn.ld_common.utils.TextUtils
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.data.IconInfo
import cn.daltalin.android.rn.ld_user.data.req.SpaceReq
import cn.daltalin.android.rn.ld_user.databinding.SheetSpaceEditBinding

import coil.Coil
import coil.request.ImageRequest
import coil.request.ErrorResult
import coil.request.SuccessResult
import coil.transform.RoundedCornersTransformation

import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.getDp
import com.torrezo.lib_ui.utils.screenHeight
import com.torrezo.lib_ui.widget.toast.showWarning
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.permissionx.guolindev.PermissionX

import kotlin.math.roundToInt

class SpaceEditSheet: BottomSheetDialogFragment() {

    private lateinit var binding: SheetSpaceEditBinding

    /**
     * Invoked by SaveSpaceClick with this sheet's dialog and the built request; while null, save
     * only validates the name.
     */
    private var action: ((Dialog, SpaceReq) -> Unit)? = null

    /**
     * Both launchers are registered at construction, as the Activity Result API needs registration
     * before the fragment is created; the returned Uri, possibly null, goes to the Uri overload of
     * loadPhoto.
     */
    private val albumResultLauncher: ActivityResultLauncher<Unit?> =
        registerForActivityResult(SelectPhotoContract()) { uri ->
            binding.ivPhoto.loadPhoto(uri)
        }

    /**
     * Launched only from takePhoto, after camera permission is granted.
     */
    private val takePhotoContract: ActivityResultLauncher<Unit?> =
        registerForActivityResult(TakePhotoContract()) { uri ->
            binding.ivPhoto.loadPhoto(uri)
        }

    /**
     * Set true by a successful icon load through either loadIcon overload; SaveSpaceClick sends
     * the icon drawable only while it is true.
     */
    var iconSelected = false
    /**
     * Set true by a successful photo load; only the Uri overload of loadPhoto sets it back to
     * false, on a null Uri or a load error.
     */
    var photoSelected = false

    /**
     * cityCode and address are seeded by setEditableSpaceInfo and overwritten by AddressAction;
     * area is set only by AddressAction.
     */
    private var cityCode: String? = null
    private var address: String? = null
    private var area: String? = null
    /**
     * A non-null parent in add mode switches to the sub-space layout and supplies the request's
     * pid.
     */
    private var parentSpaceInfo: SpaceInfo? = null
    /**
     * A non-null value selects edit mode, which takes precedence over the parent when choosing the
     * layout.
     */
    private var editableSpaceInfo: SpaceInfo? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SheetSpaceEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In edit mode the space's pid decides the layout: a null pid means a top-level space and
        // shows the address section; otherwise the address is hidden. The name chips are hidden in
        // both edit cases, so their listeners are wired only in add-sub mode.
        val space = editableSpaceInfo
        if (space != null) {
            if (space.pid == null) {
                binding.tvTitle.setText(R.string.edit_space_lv1)
                binding.tvAddressTitle.visibility = View.VISIBLE
                binding.clAddress.visibility = View.VISIBLE
            } else {
                binding.tvTitle.setText(R.string.edit_sub_space)
                binding.tvAddressTitle.visibility = View.GONE
                binding.clAddress.visibility = View.GONE
            }
            binding.tvName.setText(R.string.add_space_estate_name)
            binding.edtName.setHint(R.string.add_space_estate_hint)
            binding.crg.visibility = View.GONE
            editableSpaceInfo?.let { info ->
                binding.edtName.setText(info.name)
                // Missing parts become empty, so area "X" with a null address shows "X".
                binding.tvAddress.text = "${info.area ?: ""}${info.address ?: ""}"
                binding.ivIcon.loadIcon(info.icon)
                binding.ivPhoto.loadPhoto(info.url)
            }
        } else {
            // Add mode: no parent means a top-level space with an address and no name chips.
            if (parentSpaceInfo == null) {
                binding.tvTitle.setText(R.string.add_space_lv1)
                binding.tvName.setText(R.string.add_space_estate_name)
                binding.edtName.setHint(R.string.add_space_estate_hint)
                binding.crg.visibility = View.GONE
                binding.tvAddressTitle.visibility = View.VISIBLE
                binding.clAddress.visibility = View.VISIBLE
            } else {
                binding.tvTitle.setText(R.string.add_space_sub)
                binding.tvName.setText(R.string.add_space_room_name)
                binding.edtName.setHint(null)
                binding.crg.visibility = View.VISIBLE
                binding.tvAddressTitle.visibility = View.GONE
                binding.clAddress.visibility = View.GONE
                // Chips and text field are kept in step: checking a chip writes its name, and
                // typing different text unchecks it.
                binding.crg.setOnCheckedNameChangedListener(
                    NameCheckedListener(
                        binding
                    )
                )
                binding.edtName.addTextChangedListener(NameTextWatcher(binding))
            }
        }
        binding.tvCancel.clickWithDebounce {
            dismiss()
        }
        // Save validates the name and calls the action but does not dismiss; the callback receives
        // the dialog to close it.
        binding.tvSave.clickWithDebounce(
            action = SaveSpaceClick(
                binding,
                this
            )
        )
        binding.llIconList.clickWithDebounce {
            IconSelectSheet().setAction(IconSelectAction(this, binding))
                .show(parentFragmentManager, null)
        }
        // The address sheet is prefilled from the edited space's stored values, all null in add
        // mode.
        binding.clAddress.clickWithDebounce {
            AddressSheet()
                .setAddress(editableSpaceInfo?.area, editableSpaceInfo?.address, editableSpaceInfo?.cityCode)
                .setAction(AddressAction(this, binding))
                .show(parentFragmentManager, null)
        }
        // Tapping the icon picks an image for the icon through loadIcon(Uri); tvCamera and tvAlbum
        // below fill the photo instead.
        binding.ivIcon.clickWithDebounce {
            AlbumOrCameraSheet().setAction(AlbumOrCameraAction(this, binding))
                .show(parentFragmentManager, null)
        }
        binding.tvCamera.clickWithDebounce {
            takePhoto()
        }
        binding.tvAlbum.clickWithDebounce {
            openAlbum()
        }
    }

    /**
     * Checks run in order empty, emoji, length, and the first failure shows its warning and
     * returns false. Length counts UTF-16 chars, so 32 passes and 33 fails; a whitespace-only name
     * passes the empty check.
     */
    fun checkNameValid(name: String): Boolean {
        if (name.isEmpty()) {
            showWarning(getString(R.string.space_estate_null_alert))
            return false
        }
        if (TextUtils.containsEmoji(name)) {
            showWarning(getString(R.string.space_estate_emoji_alert))
            return false
        }
        if (name.length > 32) {
            showWarning(getString(R.string.space_estate_length_alert))
            return false
        }
        return true
    }

    /**
     * Assigned in onStart only when the bottom-sheet frame is found; the callback that reads it is
     * registered after that assignment.
     */
    private lateinit var behavior:BottomSheetBehavior<FrameLayout>
    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        // Any state change, including a drag, is pushed back to expanded, so the sheet cannot be
        // collapsed by dragging.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            Log.d("adsd","onStateChanged newState =  $newState")
            // Keep the sheet fully expanded whatever state it moves to
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            Log.d("adsd","onSlide slideOffset =  $slideOffset")
        }
    }
    override fun onStart() {
        super.onStart()
        // Clears the container's background so only the layout's own background shows.
        binding.root.parent.let {
            (it as View).background = null
        }
        // Without a dialog there is no sheet frame to size.
        val dialog = dialog ?: return

        dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let {
                // The sheet is 90% of the screen height, e.g. 2000 px gives 1800 px; setting
                // peekHeight to the same value makes the collapsed height equal the full height.
                it.layoutParams.height = (screenHeight(it.context) * 0.9).roundToInt()
                behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.setBottomSheetCallback(sheetCallback)
                behavior.isHideable = false
                behavior.peekHeight = it.layoutParams.height
            }
    }

    /**
     * Returns this for chaining; must be called before the user saves for anything to happen.
     */
    fun setAction(action: (dialog: Dialog, SpaceReq) -> Unit): SpaceEditSheet {
        this.action = action
        return this
    }

    fun setParent(spaceInfo: SpaceInfo?): SpaceEditSheet {
        this.parentSpaceInfo = spaceInfo
        return this
    }

    /**
     * Copies address and cityCode into the working fields so an unchanged save keeps them; area is
     * not copied, and SaveSpaceClick falls back to the edited space's area instead.
     */
    fun setEditableSpaceInfo(editableSpaceInfo: SpaceInfo): SpaceEditSheet {
        this.editableSpaceInfo = editableSpaceInfo
        this.address = editableSpaceInfo.address
        this.cityCode = editableSpaceInfo.cityCode
        return this
    }

    /**
     * Requests CAMERA through PermissionX and launches the camera only when every requested
     * permission is granted; otherwise shows a warning.
     */
    private fun takePhoto() {
        PermissionX.init(this)
            .permissions("android.permission.CAMERA")
            .request { allGranted, _, _ ->
                if (allGranted) {
                    takePhotoContract.launch(null)
                } else {
                    showWarning("需要相机权限")
                }
            }
    }

    private fun openAlbum() {
        albumResultLauncher.launch(null)
    }
    /**
     * A null Uri shows the default drawable without rounding and clears the photo selected
     * before, as does an image that fails to load.
     */
    private fun ImageView.loadPhoto(uri: Uri?) {
        if (uri == null) {
            photoSelected = false
            Coil.imageLoader(this.context).enqueue(
                ImageRequest.Builder(
                    this.context,
                ).data(R.drawable.ic_space_photo_default)
                    .target(this)
                    .build()
            )
        } else {
            Coil.imageLoader(
                this.context
            ).enqueue(
                ImageRequest.Builder(
                    this.context,
                )
                    .data(uri)
                    .target(this)
                    .transformations(RoundedCornersTransformation(8f.getDp(), 8f.getDp(), 8f.getDp(), 8f.getDp()))
                    .error(R.drawable.ic_space_photo_default)
                    .listener(object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {
                        }

                        override fun onSuccess(
                            request: ImageRequest,
                            result: SuccessResult
                        ) {
                            photoSelected = true
                        }

                        override fun onCancel(request: ImageRequest) {
                        }

                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            photoSelected = false
                        }
                    })
                    .build()
            )
        }
    }
    private fun ImageView.loadPhoto(path: String?) {
        // An empty path is treated like null and shows the default drawable. Unlike the Uri
        // overload, neither the null case nor a load error clears photoSelected here.
        val photoPath = if (path.isNullOrEmpty()) null else path
        if (photoPath == null) {
            Coil.imageLoader(this.context).enqueue(
                ImageRequest.Builder(
                    this.context,
                ).data(R.drawable.ic_space_photo_default)
                    .target(this)
                    .build()
            )
        } else {
            Coil.imageLoader(
                this.context
            ).enqueue(
                ImageRequest.Builder(
                    this.context,
                )
                    .data(photoPath)
                    .target(this)
                    .transformations(RoundedCornersTransformation(8f.getDp(), 8f.getDp(), 8f.getDp(), 8f.getDp()))
                    .error(R.drawable.ic_space_photo_default)
                    .listener(object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {
                        }

                        override fun onSuccess(
                            request: ImageRequest,
                            result: SuccessResult
                        ) {
                            photoSelected = true
                        }

                        override fun onCancel(request: ImageRequest) {
                        }

                        override fun onError(request: ImageRequest, result: ErrorResult) {
                        }
                    })
                    .build()
            )
        }
    }

    /**
     * A null icon is passed to Coil as an empty string; a failed load shows ic_add_main from the
     * common module. On success the view switches to CENTER_CROP and the icon counts as selected.
     */
    private fun ImageView.loadIcon(icon: String?) {
        val iconVal = icon ?: ""
        Coil.imageLoader(this.context).enqueue(
            ImageRequest.Builder(this.context)
                .data(iconVal)
                .target(this)
                .transformations(RoundedCornersTransformation(8f.getDp(), 8f.getDp(), 8f.getDp(), 8f.getDp()))
                .error(cn.daltalin.android.rn.ld_common.R.drawable.ic_add_main)
                .listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {}
                    override fun onSuccess(
                        request: ImageRequest,
                        result: SuccessResult
                    ) {
                        iconSelected = true
                        this@loadIcon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    override fun onCancel(request: ImageRequest) {}
                    override fun onError(request: ImageRequest, result: ErrorResult) {}
                }).build()
        )
    }

    /**
     * A failed load shows ic_space_add; the scale type is left unchanged, unlike the String
     * overload.
     */
    private fun ImageView.loadIcon(path: Uri?) {
        Coil.imageLoader(this.context).enqueue(
            ImageRequest.Builder(this.context)
                .data(path)
                .target(this)
                .transformations(RoundedCornersTransformation(8f.getDp(), 8f.getDp(), 8f.getDp(), 8f.getDp()))
                .error(R.drawable.ic_space_add)
                .listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {}

                    override fun onSuccess(
                        request: ImageRequest,
                        result: SuccessResult
                    ) {
                        iconSelected = true
                    }

                    override fun onCancel(request: ImageRequest) {}
                    override fun onError(request: ImageRequest, result: ErrorResult) {}
                }).build()
        )
    }

    /**
     * Uses with(sheet) because loadIcon is a private extension declared in the sheet and needs the
     * sheet as its dispatch receiver.
     */
    private class IconSelectAction(private val sheet: SpaceEditSheet, private val binding: SheetSpaceEditBinding) :
        (Dialog?, IconInfo) -> Unit {
        override fun invoke(dialog: Dialog?, info: IconInfo) = with(sheet) { binding.ivIcon.loadIcon(info.icon) }
    }

    private class AlbumOrCameraAction(private val sheet: SpaceEditSheet, private val binding: SheetSpaceEditBinding) :
        (Dialog?, Uri) -> Unit {
        override fun invoke(dialog: Dialog?, uri: Uri) = with(sheet) { binding.ivIcon.loadIcon(uri) }
    }

    private class AddressAction(private val sheet: SpaceEditSheet, private val binding: SheetSpaceEditBinding) :
        (Dialog?, String, String, String) -> Unit {
        /**
         * Stores all three values for the request and shows area followed by address.
         */
        override fun invoke(dialog: Dialog?, area: String, address: String, cityCode: String) {
            sheet.area = area
            sheet.address = address
            sheet.cityCode = cityCode
            binding.tvAddress.text = "$area$address"
        }
    }

    private class SaveSpaceClick(private val binding: SheetSpaceEditBinding, private val sheet: SpaceEditSheet) :
        () -> Unit {
        /**
         * address and cityCode need no fallback because setEditableSpaceInfo copied them, while
         * area falls back to the edited space. pid is null unless a parent was set. Drawables are
         * sent only when the matching flag is set, and userId may be null when IUser.get() is
         * null. requireDialog throws if the sheet has no dialog.
         */
        override fun invoke() {
            val name = binding.edtName.text.toString()
            if (!sheet.checkNameValid(name)) return
            sheet.action?.invoke(
                sheet.requireDialog(), SpaceReq(
                    area = sheet.area ?: sheet.editableSpaceInfo?.area,
                    address = sheet.address,
                    cityCode = sheet.cityCode,
                    iconDrawable = if (sheet.iconSelected) binding.ivIcon.drawable else null,
                    name = name,
                    pid = sheet.parentSpaceInfo?.id,
                    photoDrawable = if (sheet.photoSelected) binding.ivPhoto.drawable else null,
                    userId = IUser.get()?.customerId
                )
            )
        }
    }

    /** A checked name chip becomes the name. */
    private class NameCheckedListener(private val binding: SheetSpaceEditBinding) : (String) -> Unit {
        /**
         * setSelection puts the cursor at the end; the setText call triggers NameTextWatcher, but
         * the text equals the checked chip so the chip stays checked.
         */
        override fun invoke(name: String) {
            binding.edtName.setText(name)
            binding.edtName.setSelection(name.length)
        }
    }

    /** A typed name that differs from the checked chip unchecks it. */
    private class NameTextWatcher(private val binding: SheetSpaceEditBinding) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Compares each checked chip among the ten with the typed text; with chip "Kitchen"
            // checked, typing "Kitchen2" or clearing the field unchecks it.
            with(binding) { listOf(cb1, cb2, cb3, cb4, cb5, cb6, cb7, cb8, cb9, cb10) }.forEach {
                if (it.isChecked && it.text.toString() != s.toString()) it.isChecked = false
            }
        }

        /**
         * Only afterTextChanged matters; the other callbacks do nothing.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }
}
