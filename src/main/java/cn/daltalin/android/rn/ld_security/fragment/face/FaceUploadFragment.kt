/*
 * Lets the user pick a photo by camera or album, crops it, checks that it shows a face, and then
 * either adds a new member or uploads a face for an existing one. Data flows from the picker sheet
 * through the camera or album launcher into the crop launcher. The cropped image is decoded and
 * passed to onCropPic, which stores the accepted bitmap in faceBitmap and enables the button. The
 * memberFace argument picks the mode. The button then runs addMember, which validates the input
 * against vm.memberGroups, or submitFace, and both hand faceBitmap to vm.uploadFace.
 */
package cn.daltalin.android.rn.ld_security.fragment.face

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.fragment.navGraphViewModels

import cn.daltalin.android.rn.ld_common.data.MemberInfo
import cn.daltalin.android.rn.ld_common.utils.CropPhotoContract
import cn.daltalin.android.rn.ld_common.utils.SelectPhotoContract
import cn.daltalin.android.rn.ld_common.utils.TakePhotoContract
import cn.daltalin.android.rn.ld_security.R
import cn.daltalin.android.rn.ld_security.data.FaceInfo
import cn.daltalin.android.rn.ld_security.data.MemberFace
import cn.daltalin.android.rn.ld_security.databinding.FragmentFaceUploadBinding
import cn.daltalin.android.rn.ld_security.model.face.FaceVM
import cn.daltalin.android.rn.ld_security.utils.FaceSDK

import coil.load
import coil.transform.CircleCropTransformation

import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.setVisible
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.torrezo.lib_ui.widget.TorrezoItemsSheet
import com.torrezo.lib_ui.widget.toast.showWarning
import com.permissionx.guolindev.PermissionX

class FaceUploadFragment : RouterFragment<FragmentFaceUploadBinding>() {

    /**
     * Scoped to the graph_security_face navigation graph, so fragments in that graph share one
     * instance, including the memberGroups that validation reads.
     */
    override val vm: FaceVM by navGraphViewModels(R.id.graph_security_face)

    /**
     * Read once from the "memberFace" argument key, and null when no such argument was passed.
     */
    private val memberFace by lazy { arguments?.getParcelable<MemberFace>("memberFace") }

    /**
     * True both when the argument is missing and when it has no member, so either case selects add
     * mode.
     */
    private val isAdd by lazy { memberFace?.member == null }

    /**
     * Set only after a crop passes the face check, and both submit paths do nothing while it is
     * null.
     */
    private var faceBitmap: Bitmap? = null

    /**
     * The camera and album launchers both pass a non-null result straight to the crop launcher,
     * and a null result ends the chain.
     */
    private val albumResultLauncher: ActivityResultLauncher<Unit?> = registerForActivityResult(SelectPhotoContract()) {
        it?.run(cropPhotoLauncher::launch)
    }
    private val takePhotoContract: ActivityResultLauncher<Unit?> = registerForActivityResult(TakePhotoContract()) {
        it?.run(cropPhotoLauncher::launch)
    }
    /**
     * Registered in property initializers, so registration happens at construction, before the
     * fragment starts, as the Activity Result API requires.
     */
    private val cropPhotoLauncher = registerForActivityResult(CropPhotoContract()) {
        it?.uri?.let {
            // The use block closes the stream once decoding has finished.
            requireActivity().contentResolver.openInputStream(it).use { stream -> onCropPic(BitmapFactory.decodeStream(stream)) }
        }
    }

    override fun initView() {
        // The title, the visibility of groupAdd and the button's text and action all switch on
        // isAdd.
        binding.actionBar.setTitle(getString(if (isAdd) R.string.add_member else R.string.upload_face))
        binding.ivPhoto.clickWithDebounce { showPicItems() }
        binding.tvChooseIdentity.clickWithDebounce { showIdentitySelector() }
        binding.groupAdd.setVisible(isAdd)
        binding.btn.setText(if (isAdd) R.string.confirm_add else cn.daltalin.android.rn.ld_common.R.string.submit)
        binding.btn.clickWithDebounce { if (isAdd) addMember() else submitFace() }
    }

    private fun showPicItems() {
        TorrezoItemsSheet(requireContext())
            .withItems(listOf(TorrezoItemsSheet.Item("拍照", 0), TorrezoItemsSheet.Item("从相册选择照片", 1))) { dialog, item ->
                if (item.value == 0) {
                    takePhoto()
                } else {
                    openAlbum()
                }
                dialog?.dismiss()
            }
            .requireNegative("取消") { it?.dismiss() }
            .show(parentFragmentManager, null)
    }

    private fun takePhoto() {
        // The camera opens only if every requested permission is granted; otherwise a warning is
        // shown.
        PermissionX.init(this).permissions(Manifest.permission.CAMERA).request { allGranted, _, _ ->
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

    private fun onCropPic(bitmap: Bitmap) {
        // A rejected bitmap leaves the previous faceBitmap and the button state unchanged.
        if (FaceSDK.checkIsHumanFace(bitmap)) {
            this.faceBitmap = bitmap
            binding.ivPhoto.load(bitmap) { transformations(CircleCropTransformation()) }
            binding.tvUpload.setVisible(false)
            binding.btn.isEnabled = true
        } else {
            showNotHuman(bitmap)
        }
    }

    private fun showNotHuman(bitmap: Bitmap) {
        TorrezoDialog(requireContext()).requireTitle("提示")
            .requireMessage("请上传一张包含人脸信息的图像")
            .requirePositive("知道了") {
                // The rejected bitmap is recycled only when the dialog's positive button is
                // tapped.
                bitmap.recycle()
                it?.dismiss()
            }
            .show(parentFragmentManager, null)
    }

    private fun showIdentitySelector() {
        TorrezoItemsSheet(requireContext())
            .withItems(listOf(TorrezoItemsSheet.Item("业主", 4), TorrezoItemsSheet.Item("租客", 5))) { dialog, item ->
                binding.tvChooseIdentity.text = item.text
                // The value is kept in the view tag, and addMember reads it back as an Int, so a
                // tag that was never set fails validation as null.
                binding.tvChooseIdentity.tag = item.value
                dialog?.dismiss()
            }
            .requireNegative("取消") { it?.dismiss() }
            .show(parentFragmentManager, null)
    }

    private fun addMember() {
        val name = binding.etName.text.toString().trim()
        val identity = binding.tvChooseIdentity.tag as? Int
        val phone = binding.etPhone.text.toString().trim()
        if (!checkMemberInfoValid(name, identity, phone)) return

        // With no accepted photo, the tap is silently ignored.
        this.faceBitmap?.let {
            vm.uploadFace(it, name, phone, identity) { popBackStack() }
        }
    }

    private fun checkMemberInfoValid(name: String, identity: Int?, phone: String): Boolean {
        if (name.isEmpty()) {
            showWarning("请输入成员姓名")
            return false
        }
        if (identity == null) {
            showWarning("请选择成员身份")
            return false
        }
        // The phone is optional, but a non-empty one must be exactly 11 characters, so "1380013"
        // (7) is rejected. Only the length is checked.
        if (phone.isNotEmpty() && phone.length != 11) {
            showWarning("手机号码格式错误")
            return false
        }

        val memberList = arrayListOf<MemberInfo>()
        val faceList = arrayListOf<FaceInfo>()
        // Entries without a face record go to memberList, and entries with one go to faceList.
        for (group in vm.memberGroups) {
            for (item in group.list) {
                val face = item.face
                if (face == null) {
                    memberList.add(item.member)
                } else {
                    faceList.add(face)
                }
            }
        }

        // The name is compared only with faceList names, and the phone only with memberList
        // phones, both by exact match on the trimmed input.
        if (faceList.any { it.proposerName == name }) {
            showWarning("已存在该成员姓名")
            return false
        }
        if (memberList.any { it.userPhone == phone }) {
            showWarning("已存在该成员手机号码")
            return false
        }

        return true
    }

    private fun submitFace() {
        this.faceBitmap?.let {
            // Reuses the name and phone of the existing face record (else the member's), and passes no identity.
            vm.uploadFace(it, memberFace?.face?.proposerName ?: memberFace?.member?.userName, memberFace?.face?.telephone ?: memberFace?.member?.userPhone) { popBackStack() }
        }
    }
}
