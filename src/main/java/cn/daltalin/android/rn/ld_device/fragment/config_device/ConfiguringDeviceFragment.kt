/*
 * Runs the device network-configuration chain and shows its progress. initView starts a spinner,
 * sets up the step list and picks a hint; initData builds the chain, lists its steps and suspends
 * until the chain returns a result. goToPage writes that result into the shared
 * vm.configDeviceInfo and lets ConfigDeviceNavigator choose the next screen, while onDestroy stops
 * the chain.
 */
package cn.daltalin.android.rn.ld_device.fragment.config_device

import android.util.Log
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.constant.CodeConfigDevice
import cn.daltalin.android.rn.ld_device.R
import cn.daltalin.android.rn.ld_device.config.chain.ChainResult
import cn.daltalin.android.rn.ld_device.config.chain.ChainStateInfo
import cn.daltalin.android.rn.ld_device.databinding.FragmentConfiguringDeviceBinding
import cn.daltalin.android.rn.ld_device.util.ConfigDeviceNavigator
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import kotlinx.coroutines.launch

/**
 * 配网步骤执行界面
 */
class ConfiguringDeviceFragment :
    BaseConfigDeviceFragment<FragmentConfiguringDeviceBinding>() {

    val TAG = "AddingDeviceFragment"

    override fun initView() {
        super.initView()

        // Pivots at the icon's centre, and a repeatCount of -1 repeats forever, so it spins until
        // clearAnimation runs after the chain ends.
        val animation = RotateAnimation(
            0f,
            359f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = 1000
        animation.repeatCount = -1

        binding.imageView.startAnimation(animation)

        binding.rvStep.linear().setup {
            addType<ChainStateInfo>(R.layout.item_configuring_device_vm)
            onBind {
                val model = getModel<ChainStateInfo>()
                Log.d(TAG, "${model.desc} - ${model.state.name}")
            }
        }

        // A non-empty configNetworkWay wins over the product's configNetModel; "4" on either
        // selects the same-router hint, anything else the keep-the-phone-close hint.
        if (vm.configDeviceInfo.configNetworkWay.isNotEmpty()) {
            if (vm.configDeviceInfo.configNetworkWay == "4") {
                binding.tvDesc.text = "请确保设备和手机连接同一个路由器"
            } else {
                binding.tvDesc.text = "请将手机尽量靠近要添加的设备"
            }
        } else {
            if (vm.configDeviceInfo.product.configNetModel == "4") {
                binding.tvDesc.text = "请确保设备和手机连接同一个路由器"
            } else {
                binding.tvDesc.text = "请将手机尽量靠近要添加的设备"
            }
        }

    }

    override fun initData() {
        super.initData()

        Log.d(TAG, vm.configDeviceInfo.wifiAccount.toString())

        lifecycleScope.launch {
            val list = vm.createChain(this@ConfiguringDeviceFragment)

            binding.rvStep.setModels(list)

            // Suspends until the chain yields a ChainResult; only then does the spinner stop and
            // navigation run.
            val result = vm.startHandle(vm.configDeviceInfo)

            binding.imageView.clearAnimation()

            goToPage(result)

        }
    }

    override fun onDestroy() {
        // Stops the chain even when the user leaves before startHandle returns.
        vm.stopHandle()
        super.onDestroy()
    }

    private fun goToPage(result: ChainResult) {
        // Only the error code decides: SUCCESS sets bindSuccess, DEVICE_BIND_IN_OTHER sets hasBind
        // and keeps the message, and every other code clears bindSuccess and keeps the message.
        when (result.errorCode) {
            CodeConfigDevice.SUCCESS -> {
                vm.configDeviceInfo.bindSuccess = true
            }
            CodeConfigDevice.DEVICE_BIND_IN_OTHER -> {
                vm.configDeviceInfo.hasBind = true
                vm.configDeviceInfo.errorMsg = result.errorMsg

            }
            else -> {
                vm.configDeviceInfo.bindSuccess = false
                vm.configDeviceInfo.errorMsg = result.errorMsg
            }
        }

        ConfigDeviceNavigator.navigate(
            info = vm.configDeviceInfo,
            currentFragment = this
        ) {
            val stackTop = mActivity.navController.currentBackStack.value
                .filter {
                    it.destination.id == R.id.productsFragment
                }.firstOrNull()
            // Pops back to productsFragment, keeping it, when it is in the back stack; otherwise
            // pops the whole config graph, inclusive.
            if (stackTop != null) {
                it.setPopUpTo(stackTop.destination.id, false, false)
            } else {
                it.setPopUpTo(R.id.graph_config_device, true, false)
            }
        }
    }
}
