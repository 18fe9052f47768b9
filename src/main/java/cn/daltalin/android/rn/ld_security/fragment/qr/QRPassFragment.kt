/*
 * Shows a door-entry QR code for the current house and user, and retries on tap. initData reads
 * the room code, project id and phone, then requests a QR pass. Loading events wrap the request.
 * The reply is drawn as a bitmap, or the error view is shown. Screen brightness is set to full
 * when the view is created and released when the view is destroyed.
 */
package cn.daltalin.android.rn.ld_security.fragment.qr

import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_common.utils.QRCodeUtil
import cn.daltalin.android.rn.ld_security.api.SecurityApi
import cn.daltalin.android.rn.ld_security.databinding.FragmentQrPassBinding
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.setVisible
import com.torrezo.lib_ui.widget.TorrezoTipsDialog
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.wrapper.coroutines.Await

class QRPassFragment : RouterFragment<FragmentQrPassBinding>() {

    private val houseImpl by lazy { IHouse.get() }
    private val userImpl by lazy { IUser.get() }

    /**
     * Passed as both width and height, so the generated image is square.
     */
    private val qrSize = 300

    override fun initView() {
        binding.run {
            actionBar.setOnAction { showTips() }
            tvError.clickWithDebounce { initData() }
            tvRefresh.clickWithDebounce { initData() }
            // Tied to this fragment's lifecycle, so back presses stop routing here once it is
            // destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                this@QRPassFragment
            ) { popBackStack() }
        }

        setWindowBrightness(255)
    }

    override fun initData() {
        // If the house, room code or phone is missing, the method returns without a request, and
        // the error view does not change.
        val houseInfo = houseImpl?.currentHouse?.value ?: return
        val projectId = houseInfo.projectId
        val roomCode = houseInfo.roomCode ?: return
        val phone = userImpl?.userPhone ?: return

        lifecycleScope.launch {
            SecurityApi.getQrPass(roomCode, projectId, phone)
                .withLoading()
                .awaitResult {
                    // These sentinel strings and an empty string count as no code, so the error
                    // view is shown instead of encoding them.
                    if (it.qrCode == "http fail" || it.qrCode.isEmpty() || it.qrCode == "null") {
                        showEmpty()
                    } else {
                        hideEmpty()
                        setQRCode(it.qrCode)
                    }
                }.onFailure { showEmpty() }
        }
    }

    // 页面销毁时，亮度重置
    override fun onDestroyView() {
        super.onDestroyView()
        setWindowBrightness(-1)
    }

    private fun setWindowBrightness(brightness: Int) {
        val window = requireActivity().window
        val lp = window.attributes
        // 255 gives 1.0f, which is full brightness; -1 gives about -0.004, and any negative value
        // hands brightness back to the user's setting.
        lp.screenBrightness = brightness / 255.0f
        window.attributes = lp
    }

    // 显示提示页
    private fun showTips() {
        TorrezoTipsDialog()
            .setTitle("什么是\n二维码开门？")
            .setContent("到达小区门岗或住宅楼栋时，将此码对准二维码门禁设备，扫描认证成功即可开门通行。")
            .setBtnText("我知道了")
            .setColorMode(TorrezoTipsDialog.ColorMode.ORANGE)
            .show(parentFragmentManager, null)
    }

    private fun setQRCode(code: String) {
        binding.run {
            ivQr.setImageBitmap(
                QRCodeUtil.createQRImage(code, qrSize, qrSize)
            )
        }
    }

    /**
     * 展示"未获取到"时的提示
     */
    private fun showEmpty() {
        binding.run {
            tvError.setVisible(true)
        }
    }

    /**
     * 隐藏"未获取到"时的提示
     */
    private fun hideEmpty() {
        binding.tvError.setVisible(false)
    }

}

// 请求期间发送加载中事件，结束后（无论成功失败）关闭加载
private fun <T> Await<T>.withLoading(): Await<T> = object : Await<T> {
    override suspend fun await(): T {
        SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
        // The failure is captured first so the loading-off event is still sent, then getOrThrow
        // rethrows it to the caller.
        val result = runCatching { this@withLoading.await() }
        SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
        return result.getOrThrow()
    }
}
