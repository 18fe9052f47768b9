/*
 * Lists the product's network configuration ways as single-select rows and records the chosen
 * way's code in the shared config info. The main button then hands that info to
 * ConfigDeviceNavigator. initData fills the list and checks the first row, which runs the
 * onChecked callback so that a code is stored and the button is enabled before any tap.
 */
package cn.daltalin.android.rn.ld_device.fragment.config_device

import cn.daltalin.android.rn.ld_common.data.CheckModel
import cn.daltalin.android.rn.ld_device.R
import cn.daltalin.android.rn.ld_device.data.ConnectWayInfo
import cn.daltalin.android.rn.ld_device.databinding.FragmentSelectConfigWayBinding
import cn.daltalin.android.rn.ld_device.util.ConfigDeviceNavigator
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import cn.daltalin.android.rn.ld_common.R as CommonR

/**
 * 选择联网方式
 *
 */
class SelectConfigWayFragment : BaseConfigDeviceFragment<FragmentSelectConfigWayBinding>() {

    override fun initView() {
        super.initView()
        val binding = this.binding
        binding.rv.linear().divider(CommonR.drawable.divider).setup {
            // Single mode keeps at most one row checked, so checking a row clears the previous
            // one.
            singleMode = true
            addType<CheckModel<ConnectWayInfo>>(R.layout.item_connect_way)
            onClick(R.id.item_root) {
                setChecked(modelPosition, true)
            }
            onChecked { position, checked, allChecked ->
                val checkModel = getModel<CheckModel<ConnectWayInfo>>(position)
                checkModel.notifySetChecked(checked)
                // The code is assigned whenever this callback runs, whether the row is being
                // checked or unchecked.
                vm.configDeviceInfo.configNetworkWay =
                    (checkModel.data as ConnectWayInfo).code
                // The button is only ever enabled here, never disabled.
                if (checked) {
                    binding.mainButton.isEnabled = true
                }
            }
        }
        binding.mainButton.setOnClickListener {
            ConfigDeviceNavigator.navigate(vm.configDeviceInfo, this)
        }
    }

    override fun initData() {
        super.initData()
        val list = mutableListOf<CheckModel<ConnectWayInfo>>().apply {
            vm.configDeviceInfo.product.netConfigWays.forEach {
                add(CheckModel(ConnectWayInfo(code = it)))
            }
        }
        binding.rv.models = list
        // With no configuration ways nothing is checked, so no code is stored and the button keeps
        // the enabled state it has from its layout.
        if (binding.rv.models?.isNotEmpty() == true) {
            binding.rv.bindingAdapter.setChecked(0, true)
        }
    }
}
