/*
 * Bottom sheet that lets the user take a photo or pick one from the album, each reachable through
 * both a text label and a button. Taking a photo first asks for the camera permission through
 * PermissionX. Both result launchers feed handleUri, which dismisses the sheet and hands the Uri
 * to the callback set with setAction. onStart makes the sheet wrap its content and keeps it
 * expanded.
 */
package cn.daltalin.android.rn.ld_user.widget

import android.Manifest
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import cn.daltalin.android.rn.ld_common.utils.SelectPhotoContract
import cn.daltalin.android.rn.ld_common.utils.TakePhotoContract
import cn.daltalin.android.rn.ld_user.databinding.SheetAlbumOrCameraBinding
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.widget.toast.showWarning
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.permissionx.guolindev.PermissionX

/**
 * Description:头像、相册选择
 */
class AlbumOrCameraSheet : BottomSheetDialogFragment() {
    private lateinit var binding: SheetAlbumOrCameraBinding
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>
    /**
     * Receives the dialog and the chosen image Uri; if it is left null, a result is dropped after
     * the sheet closes.
     */
    private var action: ((Dialog?, Uri) -> Unit)? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SheetAlbumOrCameraBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tvCamera.clickWithDebounce{
                takePhoto()
            }
            btnCamera.clickWithDebounce{
                takePhoto()
            }
            tvAlbum.clickWithDebounce{
                openAlbum()
            }
            btnAlbum.clickWithDebounce{
                openAlbum()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        (binding.root.parent as View).background = null
        dialog?.apply {
            findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
                sheet.layoutParams.height =  WindowManager.LayoutParams.WRAP_CONTENT
                behavior = BottomSheetBehavior.from(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.setBottomSheetCallback(sheetCallback)
                behavior.isHideable = false
            }
        }
    }

    /**
     * Snaps back to expanded on any state change, so together with isHideable false the sheet
     * cannot be dragged shut.
     */
    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    fun setAction(action: (Dialog?, Uri) -> Unit): AlbumOrCameraSheet {
        this.action = action
        return this
    }

    private fun takePhoto() {
        // The camera is launched only when the permission is granted; a refusal shows a warning
        // and leaves the sheet open.
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA)
            .request { allGranted, _, _ ->
                if (allGranted) takePhotoContract.launch(null)
                else showWarning("需要相机权限")
            }
    }

    /**
     * Both launchers are registered in property initializers, which run while the fragment is
     * constructed, as registerForActivityResult must be called before the fragment is created.
     */
    private val albumResultLauncher =
        registerForActivityResult(SelectPhotoContract()) {
            handleUri(it)
        }

    private val takePhotoContract = registerForActivityResult(TakePhotoContract()) {
        handleUri(it)
    }

    private fun openAlbum() {
        albumResultLauncher.launch(null)
    }

    /**
     * A null Uri, as when the picker or camera returns nothing, is ignored and the sheet stays
     * open.
     */
    private fun handleUri(uri: Uri?) {
        uri?.let {
            dismiss()
            action?.invoke(dialog, it)
        }
    }
}
