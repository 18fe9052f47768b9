/*
 * Runs the account settings screen: clicks on the header and cells open navigation destinations,
 * dialogs or bottom sheets, while observers on the shared user state from IUser redraw the avatar,
 * names, phone and third-party binding icons. The avatar flow chains pick, then camera or album,
 * then crop, then bitmap decode, then a base64 upload, then a user-detail update, and finally
 * setUserInfo pushes the change back into the observed state. The password flow chains an SMS
 * captcha sheet into a confirm-password sheet and then an encrypted request. withLoading, at the
 * end, wraps any Await so a sticky loading event brackets the request.
 */
package cn.daltalin.android.rn.ld_user.fragment.userInfo

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.CommonApi
import cn.daltalin.android.rn.ld_common.data.NativeBuryPoint
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.service.IUmeng
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_common.utils.CropPhotoContract
import cn.daltalin.android.rn.ld_common.utils.ImageUtils
import cn.daltalin.android.rn.ld_common.utils.SelectPhotoContract
import cn.daltalin.android.rn.ld_common.utils.TakePhotoContract
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.api.UserApi
import cn.daltalin.android.rn.ld_user.databinding.FragmentUserInfoBinding
import cn.daltalin.android.rn.ld_user.widget.CaptchaSheet
import cn.daltalin.android.rn.ld_user.widget.ConfirmPwdSheet
import cn.daltalin.android.rn.ld_user.widget.SmsType
import coil.Coil
import coil.request.ImageRequest
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import com.torrezo.lib_base.utils.AESUtil
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.setVisible
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.torrezo.lib_ui.widget.TorrezoItemsSheet
import com.torrezo.lib_ui.widget.toast.showSuccess
import com.torrezo.lib_ui.widget.toast.showWarning
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.tryAwait
import rxhttp.wrapper.coroutines.Await

class UserInfoFragment : RouterFragment<FragmentUserInfoBinding>() {
    /**
     * Resolved on first use and may be null, in which case the observers, avatar upload, password
     * reset and logout all do nothing.
     */
    private val userImpl by lazy { IUser.get() }

    override fun initView() {
        IUmeng.get()?.bury(NativeBuryPoint("page_view", "page_name", "page_setting"))
        binding.ivAvatar.clickWithDebounce { showAvatarItems() }
        binding.cellName.clickWithDebounce { navigate(R.id.username) }
        binding.cellRealName.clickWithDebounce { navigate(R.id.real_name) }
        binding.cellPhone.clickWithDebounce { navigate(R.id.current_phone) }
        binding.clThird.clickWithDebounce { navigate(R.id.account_bind) }
        binding.cellMore.clickWithDebounce { navigate(R.id.more_setting) }
        binding.btnLogout.clickWithDebounce { showLogoutDialog() }
        binding.btnPsk.clickWithDebounce { showCaptchaSheet() }
    }

    override fun initObserver() {
        super.initObserver()
        userImpl?.apply {
            user.observe(viewLifecycleOwner) {
                it ?: return@observe
                val personalInfo = it.personalInfo
                // Only a value of 1 picks the female default; any other value falls back to the
                // male drawable.
                val defaultAvatar = if (personalInfo.userSex == 1) {
                    cn.daltalin.android.rn.ld_common.R.drawable.default_avatar_female
                } else {
                    cn.daltalin.android.rn.ld_common.R.drawable.default_avatar_male
                }
                // The default drawable serves three roles: the image when userHeadImg is null, the
                // placeholder while loading and the fallback on error.
                val request = ImageRequest.Builder(binding.ivAvatar.context)
                    .data(personalInfo.userHeadImg ?: defaultAvatar)
                    .target(binding.ivAvatar)
                    .placeholder(defaultAvatar)
                    .error(defaultAvatar)
                    .build()
                Coil.imageLoader(binding.ivAvatar.context).enqueue(request)
                // The nickname is preferred and userName is shown only when the nickname is null.
                binding.tvInfoName.text = personalInfo.userNickname ?: personalInfo.userName
                binding.tvInfoPhone.text = getString(R.string.account_colon, personalInfo.encryptPhone)
                binding.cellName.setTrailing(personalInfo.userNickname ?: personalInfo.userName)
                binding.cellRealName.setTrailing(
                    personalInfo.userName ?: getString(cn.daltalin.android.rn.ld_common.R.string.unset)
                )
                binding.cellPhone.setTrailing(personalInfo.encryptPhone)
            }
            isQQBind.observe(viewLifecycleOwner) {
                binding.ivBindQq.setVisible(it)
            }
            isWechatBind.observe(viewLifecycleOwner) {
                binding.ivBindWechat.setVisible(it)
            }
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Only the success branch is handled, so a failed lookup leaves the binding flags as
            // they were. Writing them triggers the isQQBind and isWechatBind observers registered
            // in initObserver.
            UserApi.checkUserThird().awaitResult({ info ->
                userImpl?.let { user ->
                    user.isQQBind.value = info.qq
                    user.isWechatBind.value = info.wechat
                }
            })
        }
    }

    private fun showAvatarItems() {
        TorrezoItemsSheet(requireContext())
            .withItems(
                listOf(
                    TorrezoItemsSheet.Item("拍照", 0),
                    TorrezoItemsSheet.Item("从相册选择照片", 1),
                )
            ) { it, item ->
                if (item.value == 0) {
                    // Item value 0 opens the camera and every other value opens the album.
                    takePhoto()
                } else {
                    openAlbum()
                }
                it?.dismiss()
            }
            .requireNegative("取消") { it?.dismiss() }
            .show(parentFragmentManager, null)
    }

    /**
     * The launchers are property initializers so they register while the fragment is created,
     * before it starts. A null result means nothing was picked, and that case stops here.
     */
    private val albumResultLauncher = registerForActivityResult(SelectPhotoContract()) {
        if (it != null) cropPhotoLauncher.launch(it)
    }
    /**
     * Camera and album results both feed the same crop launcher. The lambdas only read
     * cropPhotoLauncher when a result arrives, after it has been initialized.
     */
    private val takePhotoContract = registerForActivityResult(TakePhotoContract()) {
        if (it != null) cropPhotoLauncher.launch(it)
    }

    private val cropPhotoLauncher = registerForActivityResult(CropPhotoContract()) {
        val uri = it?.uri
        if (uri != null) {
            // The stream is closed by use as soon as decoding returns, before the upload begins.
            val bitmap = requireActivity().contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
            uploadAvatar(bitmap)
        }
    }

    private fun takePhoto() {
        PermissionX.init(this).permissions(Manifest.permission.CAMERA).request { allGranted, _, _ ->
            if (allGranted) {
                // Launched only once the CAMERA permission has been granted.
                takePhotoContract.launch(null)
            } else {
                showWarning("需要相机权限")
            }
        }
    }

    private fun openAlbum() {
        albumResultLauncher.launch(null)
    }

    private fun uploadAvatar(bitmap: Bitmap) {
        userImpl?.apply {
            // Without a current user value nothing happens, and no loading indicator is shown.
            user?.value?.also { customerInfo ->
                showLoading()
                lifecycleScope.launch {
                    val base64 = ImageUtils.bitmapToBase64(bitmap, 100)
                    // On failure the error lambda hides the loading indicator and tryAwait yields
                    // null, which ends the coroutine. Cancellation, for example when
                    // lifecycleScope is cancelled, produces no warning.
                    val rsp = CommonApi.uploadBase64(base64, 9, "jpeg").tryAwait({
                        dismissLoading()
                        if (it !is CancellationException) showWarning(getString(R.string.modify_fail))
                    }) ?: return@launch
                    // customerId comes from the value read before the upload, so the update
                    // targets the user who started it.
                    UserApi.updateUserDetail(customerInfo.customerId, mapOf("userHeadImg" to rsp.uri))
                        .withLoading().awaitResult({
                            // The cached personalInfo is mutated in place and then republished
                            // with setUserInfo, so the user observer reloads the avatar.
                            customerInfo.personalInfo?.apply {
                                userHeadImg = rsp.url
                            }
                            setUserInfo(customerInfo, true)
                        })
                        .onFailure {
                            if (it !is CancellationException) showWarning(getString(R.string.modify_fail))
                        }
                    // Reached after both success and failure of the update, so the loading shown
                    // before the upload is always dismissed on this path.
                    dismissLoading()
                }
            }
        }
    }

    private fun showLogoutDialog() {
        TorrezoDialog(requireContext())
            .requireTitle(getString(R.string.confirm_logout))
            .requireNegative { it?.dismiss() }
            .requirePositive {
                it?.dismiss()
                logout()
            }
            .show(parentFragmentManager, null)
    }

    private fun showCaptchaSheet() {
        userImpl?.apply {
            // Only offered when a phone number is known; the captcha is requested with the FORGET
            // SMS type.
            userPhone?.also { phone ->
                val captchaSheet = CaptchaSheet(SmsType.FORGET)
                captchaSheet.setPhone(phone).setAction { sheet, code ->
                    sheet?.dismiss()
                    // The verified code is carried forward and sent with the new password, so the
                    // two sheets must complete in this order.
                    showPwdConfirmSheet(phone, code)
                }.show(parentFragmentManager, null)
            }
        }
    }

    private fun showPwdConfirmSheet(phone: String, code: String) {
        ConfirmPwdSheet().setAction { sheet, pwd ->
            sheet?.dismiss()
            updatePwdBySms(phone, code, pwd)
        }.show(parentFragmentManager, null)
    }

    private fun updatePwdBySms(phone: String, code: String, newPassword: String) {
        // Only the encrypted form of the new password is passed to the request.
        val encryptedPwd = AESUtil.encrypt(newPassword)
        lifecycleScope.launch {
            UserApi.updatePwdBySms(phone, code, encryptedPwd).withLoading().awaitResult({
                showSuccess(getString(R.string.modify_pwd_success))
                // Leaves the screen only after the password change succeeds; failures are reported
                // through show() and keep the screen open.
                popBackStack()
            }).onFailure { it.show() }
        }
    }

    private fun logout() {
        // The callback runs after logout completes: it records the logout event and then returns
        // to the main destination.
        userImpl?.logout {
            IUmeng.get()?.bury(NativeBuryPoint("user_login", "login_type", "out"))
            // Passing false keeps the main destination itself on the back stack.
            popBackStack(cn.daltalin.android.rn.ld_common.R.id.main, false)
        }
    }
}

// Shows the global loading indicator for as long as the request runs
private inline fun <T> Await<T>.withLoading(): Await<T> = object : Await<T> {
    // runCatching lets the false event be emitted on success, on failure and on cancellation
    // alike. getOrThrow then returns the value or rethrows the captured exception to the caller.
    override suspend fun await(): T {
        SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
        val result = runCatching { this@withLoading.await() }
        SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
        return result.getOrThrow()
    }
}
