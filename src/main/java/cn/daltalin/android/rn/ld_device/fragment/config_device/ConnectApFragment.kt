/*
 * Guides the user to join the device's own hotspot, whose SSID starts with product.apConfigName. A
 * Wi-Fi observer sets canJump while the phone is on a matching network and navigates by itself the
 * first time that happens. The main button opens the system Wi-Fi settings until canJump is set,
 * and after that navigates the same way.
 */
package cn.daltalin.android.rn.ld_device.fragment.config_device

import android.content.Intent
import android.provider.Settings
import cn.daltalin.android.rn.ld_device.databinding.FragmentConnectApBinding
import cn.daltalin.android.rn.ld_device.util.ConfigDeviceNavigator
import com.torrezo.lib_base.utils.WifiLiveData
import com.torrezo.lib_base.utils.WifiState
import com.torrezo.lib_base.utils.WifiTools
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.torrezo.lib_ui.widget.toast.showWarning

class ConnectApFragment : BaseConfigDeviceFragment<FragmentConnectApBinding>() {

    /**
     * canJump tracks whether the current Wi-Fi matches the hotspot; hasJump limits the automatic
     * navigation to once.
     */
    private var canJump = false
    private var hasJump = false

    override fun initView() {
        super.initView()

        binding.tvTips.text =
            "设备已发出Wi-Fi信号，请将手机Wi-Fi接到“${vm.configDeviceInfo.product.apConfigName}_xxx”后，返回青柚App"

        binding.tvAp.text = vm.configDeviceInfo.product.apConfigName + "_xxx"

        binding.mainButton.isEnabled = true

        // Opens the system Wi-Fi settings while the phone is not on the device hotspot, otherwise
        // continues to the next step.
        binding.mainButton.setOnClickListener {
            if (!canJump) {
                requireContext().startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            } else {
                ConfigDeviceNavigator.navigate(vm.configDeviceInfo, this)
            }
        }

        showWarning(vm.configDeviceInfo.product.apConfigName)
    }

    override fun initObserver() {
        super.initObserver()
        // Non-Connected states mean the phone is off the device hotspot.
        WifiLiveData().observe(viewLifecycleOwner) {
            when (it) {
                is WifiState.Connected -> {
                    val wifiSsid = WifiTools.instance.getWifiSsid()
                    // Prefix match: with apConfigName "ABC", an SSID "ABC_1234" qualifies while
                    // "XABC" does not.
                    if (wifiSsid.startsWith(vm.configDeviceInfo.product.apConfigName)) {
                        canJump = true
                        // hasJump is never reset, so later Connected updates on a matching SSID
                        // only set canJump and leave navigation to the button.
                        if (!hasJump) {
                            hasJump = true
                            ConfigDeviceNavigator.navigate(vm.configDeviceInfo, this)
                        }
                    } else {
                        canJump = false
                    }
                }
                else -> {
                    canJump = false
                }
            }
        }
    }

    /**
     * Builds a dialog offering to open the system Wi-Fi settings; the negative button only
     * dismisses it.
     */
    private fun showTipsDialog() {
        TorrezoDialog(requireContext())
            .requireTitle("提示")
            .requireMessage("到系统Wi-Fi页面，选择设备热点并连接")
            .requireNegative(onClick = { it?.dismiss() })
            .requirePositive("前往连接", onClick = {
                it?.dismiss()
                requireContext().startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }).show(parentFragmentManager, null)
    }

    companion object {
        private const val TAG = "ConnectApFragment"
    }
}
