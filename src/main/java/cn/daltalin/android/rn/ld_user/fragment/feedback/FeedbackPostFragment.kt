/*
 * Builds a feedback form with a type picker, a text box with a live character count, and a
 * four-column photo grid holding up to three pictures. The photo list always ends in an
 * empty-string entry while fewer than three photos are picked; that entry is drawn as the upload
 * tile. Camera or album results flow through addPhoto, and deletePhoto restores the upload tile.
 * Each edit to the list is followed by a matching notify call on the grid adapter. On submit, the
 * list is handed to the view model.
 */
package cn.daltalin.android.rn.ld_user.fragment.feedback

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_common.utils.SelectPhotoContract
import cn.daltalin.android.rn.ld_common.utils.TakePhotoContract
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.databinding.FragmentFeedbackPostBinding
import cn.daltalin.android.rn.ld_user.enumerate.FeedbackType
import cn.daltalin.android.rn.ld_user.model.feedback.FeedbackPostVM
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.torrezo.lib_ui.widget.TorrezoItemsSheet
import com.torrezo.lib_ui.widget.toast.showWarning
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.launch

class FeedbackPostFragment : RouterFragment<FragmentFeedbackPostBinding>() {

    /**
     * getInt returns 0 when the key is absent, so FEEDBACK is used only when there are no
     * arguments or no enum value matches.
     */
    private val feedbackType: FeedbackType by lazy {
        arguments?.getInt("type")
            ?.let { type -> FeedbackType.values().firstOrNull { type == it.value } }
            ?: FeedbackType.FEEDBACK
    }

    private val businessType: Int? by lazy {
        // Anything that is not an Int becomes null, so no type is preselected.
        arguments?.get("businessType") as? Int
    }

    override val vm: FeedbackPostVM by viewModels {
        FeedbackPostVM.provideFactory(feedbackType)
    }

    /**
     * Starts with one empty string, so the grid opens with the upload tile alone.
     */
    private val photos = mutableListOf("")

    override fun initView() {
        binding.viewModel = vm
        binding.lifecycleOwner = viewLifecycleOwner
        binding.llType.clickWithDebounce {
            showTypesSheet()
        }
        binding.rvPic.grid(4).setup {
            addType<String>(R.layout.item_feedback_pic)
            R.id.iv_delete onClick {
                // modelPosition is the row's current index in photos, which deletePhoto removes
                // directly.
                deletePhoto(modelPosition)
            }
            R.id.iv_pic onClick {
                val uri = getModel<String>()
                // The empty entry is the upload tile: tapping it opens the source picker, while
                // tapping a real photo opens it full screen.
                if (uri.isEmpty()) {
                    showPicItems()
                } else {
                    navigate(
                        R.id.image_show, Bundle().apply {
                            putStringArrayList("urls", arrayListOf(uri))
                        }
                    )
                }
            }
            onBind {
                val ivPic = findView<ImageView>(R.id.iv_pic)
                val ivDelete = findView<ImageView>(R.id.iv_delete)
                val uri = getModel<String>()
                if (uri.isEmpty()) {
                    ivPic.setImageResource(R.drawable.ic_upload_default)
                    // The upload tile has nothing to delete, so its delete icon is hidden.
                    ivDelete.isGone = true
                } else {
                    ivPic.setImageURI(uri.toUri())
                    ivDelete.isVisible = true
                }
            }
        }.models = photos

        binding.tvPicCount.text = getString(R.string.upload_pic, 0)
        vm.phone.value = IUser.get()?.userPhone
        binding.btn.clickWithDebounce {
            vm.submit(context, photos) {
                navigate(R.id.my_feedback) {
                    // Pops the form itself (inclusive), so Back from the feedback list does not
                    // return to a submitted form.
                    it.setPopUpTo(R.id.feedback_post, true)
                }
            }
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            vm.requestBusinessTypes()
            // Runs after requestBusinessTypes returns within the same coroutine, so the
            // preselection happens once the type list is loaded.
            businessType?.let { vm.setSelectedType(it) }
        }
    }

    override fun initObserver() {
        super.initObserver()
        vm.input.observe(viewLifecycleOwner) { text ->
            val noText = text.isNullOrEmpty()
            binding.tvTip.isVisible = noText
            // The tip and the counter are mutually exclusive: the tip shows only while the input
            // is null or empty.
            binding.tvCount.isGone = noText
            binding.tvCount.text = getString(R.string.text_count_250, text?.length ?: 0)
        }
    }

    private fun showTypesSheet() {
        lifecycleScope.launch {
            // Loads the types on demand if the load in initData has produced nothing yet.
            if (vm.businessTypes.isEmpty()) {
                vm.requestBusinessTypes()
            }
            TorrezoItemsSheet(requireContext()).withItems(
                vm.businessTypes.map { TorrezoItemsSheet.Item(it.name, it.businessTypeId) }
            ) { dialog, item ->
                dialog?.dismiss()
                // The item value was set to businessTypeId above, so the cast back to Int holds.
                vm.setSelectedType(item.value as Int)
            }.show(parentFragmentManager, null)
        }
    }

    /**
     * 显示照片添加选项
     */
    private fun showPicItems() {
        TorrezoItemsSheet(requireContext())
            .withItems(
                listOf(
                    TorrezoItemsSheet.Item("拍照", 0),
                    TorrezoItemsSheet.Item("从相册选择照片", 1),
                )
            ) { dialog, item ->
                if (item.value == 0) {
                    takePhoto()
                } else {
                    openAlbum()
                }
                dialog?.dismiss()
            }
            .requireNegative("取消") { dialog -> dialog?.dismiss() }
            .show(parentFragmentManager, null)
    }

    /**
     * 拍照上传
     */
    private fun takePhoto() {
        if (!PermissionX.isGranted(requireContext(), Manifest.permission.CAMERA)) {
            // When the camera is not yet granted, an explanation is shown first; only the positive
            // button goes on to the system request.
            TorrezoDialog(requireContext())
                .requireTitle("未授权使用摄像头")
                .requireMessage("扫描二维码绑定设备与拍照上传头像等功能需要获取相机权限")
                .requirePositive("好的") {
                    it?.dismiss()
                    takePhotoRequest()
                }.requireNegative("取消") {
                    it?.dismiss()
                }.show(parentFragmentManager, null)
        } else {
            takePhotoRequest()
        }
    }

    /**
     * Result launchers are registered as property initializers because AndroidX requires
     * registration before the fragment is started.
     */
    private val takePhotoContract = registerForActivityResult(TakePhotoContract()) { uri ->
        // 拍照返回结果
        if (uri != null) {
            addPhoto(uri)
        }
    }

    private fun takePhotoRequest() {
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    takePhotoContract.launch(null)
                } else {
                    // Reached when the user refuses in the system dialog.
                    showWarning("需要相机权限")
                }
            }
    }

    private val albumResultLauncher =
        registerForActivityResult(SelectPhotoContract()) { uri: Uri? ->
            // 相册返回结果
            if (uri != null) {
                addPhoto(uri)
            }
        }

    /**
     * 从相册获取
     */
    private fun openAlbum() {
        albumResultLauncher.launch(null)
    }

    /**
     * 添加照片
     */
    private fun addPhoto(uri: Uri) {
        binding.rvPic.bindingAdapter.run {
            // Three models means two photos plus the upload tile. The tile at index 2 is
            // overwritten, so ["a","b",""] becomes ["a","b","c"], with no tile and no further
            // adds.
            if (modelCount == 3) {
                photos[2] = uri.toString()
                notifyItemChanged(2)
            } else {
                // Otherwise the photo goes just before the trailing tile: ["a",""] gives index 1
                // and becomes ["a","b",""].
                val index = modelCount - 1
                photos.add(index, uri.toString())
                notifyItemInserted(index)
            }
            // Counts only non-empty entries so the upload tile is not included in the total.
            val count = photos.count {
                it.isNotEmpty()
            }
            binding.tvPicCount.text = getString(R.string.upload_pic, count)
        }
    }

    private fun deletePhoto(index: Int) {
        binding.rvPic.bindingAdapter.run {
            // While the tile is present, removal alone keeps the list ending with it.
            if (photos.contains("")) {
                photos.removeAt(index)
                notifyItemRemoved(index)
            } else {
                photos.removeAt(index)
                notifyItemRemoved(index)
                // With three photos there is no tile, so after a removal one is appended. For
                // example, ["a","b","c"] minus "b" becomes ["a","c",""].
                photos.add("")
                notifyItemInserted(this.modelCount - 1)
            }
            val count = photos.count {
                it.isNotEmpty()
            }
            binding.tvPicCount.text = getString(R.string.upload_pic, count)
        }
    }
}
