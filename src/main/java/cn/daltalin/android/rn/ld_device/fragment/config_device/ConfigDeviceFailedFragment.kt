/*
 * Screen shown when device configuration fails, with troubleshooting tips chosen by whether the
 * product supports 5G and the error message stored in the shared info. The retry button fetches a
 * fresh config token, marks the shared info as a retry and navigates on through
 * ConfigDeviceNavigator. If the token request returns null, it shows an error and calls
 * ConfigDeviceNavigator.finish instead. Toolbar back and system back both go through myPopBack,
 * and the retry navigation uses the same pop rule: keep productsFragment if it is on the stack,
 * otherwise drop the whole graph.
 */
package cn.daltalin.android.rn.ld_device.fragment.config_device

import android.text.method.LinkMovementMethod
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.constant.TypeConfigDevice
import cn.daltalin.android.rn.ld_device.R
import cn.daltalin.android.rn.ld_device.api.DeviceApi
import cn.daltalin.android.rn.ld_device.databinding.FragmentConfigDeviceFailedBinding
import cn.daltalin.android.rn.ld_device.util.ConfigDeviceNavigator
import com.torrezo.lib_ui.widget.toast.showError
import kotlinx.coroutines.launch

/**
 * 配网失败
 */
class ConfigDeviceFailedFragment : BaseConfigDeviceFragment<FragmentConfigDeviceFailedBinding>() {
    override fun initView() {
        super.initView()
        binding.run {
            // Products without 5G support get an extra first tip asking whether the Wi-Fi is
            // 2.4GHz, giving four items instead of three.
            val tips = if (vm.configDeviceInfo.product.support5G) {
                "1、Wi-Fi密码是否正确；\n2、设备是否已重置，提示灯及语音是否正确；\n3、多次添加仍不成功，您可进行：问题反馈"
            } else {
                "1、Wi-Fi是否为2.4GHz；\n2、WIFI密码是否正确；\n3、设备是否已重置，提示灯及语音是否正确；\n4、多次添加仍不成功，您可进行：问题反馈"
            }
            tvTips.text = tips
            // This lets any clickable spans in the tips text react to taps.
            tvTips.movementMethod = LinkMovementMethod.getInstance()
            tvDesc.text = vm.configDeviceInfo.errorMsg

            actionBar.setOnBack {
                myPopBack()
            }
            mainButton.setOnClickListener {
                // Launched in lifecycleScope, so the request is cancelled if the fragment's
                // lifecycle is destroyed.
                lifecycleScope.launch {
                    showLoading()
                    val token = DeviceApi.requestConfigToken()
                    // Loading is dismissed before branching, so both the failure and the success
                    // path clear it.
                    dismissLoading()
                    if (token == null) {
                        showError("token获取失败")
                        ConfigDeviceNavigator.finish(this@ConfigDeviceFailedFragment)
                    } else {
                        // This writes into the graph-scoped info, so the next screen sees the new
                        // token and the retry mode.
                        vm.configDeviceInfo.tokenInfo = token
                        vm.configDeviceInfo.configDeviceWay = TypeConfigDevice.TYPE_RETRY
                        ConfigDeviceNavigator.navigate(
                            vm.configDeviceInfo,
                            this@ConfigDeviceFailedFragment
                        ) {
                            // When productsFragment is found, popping up to it without inclusive
                            // leaves the user on the product list beneath the next screen.
                            // Otherwise the whole config graph is popped, inclusive.
                            val targetId =
                                mActivity.navController.currentBackStack.value.find { entry -> entry.destination.id == R.id.productsFragment }?.destination?.id
                            if (targetId != null) {
                                it.setPopUpTo(
                                    targetId,
                                    inclusive = false
                                )
                            } else {
                                it.setPopUpTo(
                                    R.id.graph_config_device,
                                    inclusive = true
                                )
                            }

                        }
                    }
                }
            }

            // 系统返回栈调用 myPopBack
            requireActivity().onBackPressedDispatcher.addCallback(
                this@ConfigDeviceFailedFragment
            ) {
                // The callback is registered with this fragment as its lifecycle owner, so it
                // intercepts back presses only while this screen is active.
                myPopBack()
            }
        }
    }

    /**
     * 根据栈内的productsFragment找到要回退到的页面
     */
    private fun myPopBack() {
        val popUpId = mActivity.navController.currentBackStack.value.find { stackEntry ->
            stackEntry.destination.id == R.id.productsFragment
        }?.destination?.id

        // For example, with the stack [productsFragment, search, failed], this pops back to
        // productsFragment and keeps it. If productsFragment is absent, the entire
        // graph_config_device is removed.
        popUpId?.let {
            popBackStack(it, inclusive = false)
        } ?: run {
            popBackStack(R.id.graph_config_device, inclusive = true)
        }
    }


}
