/*
 * Base class for the screens of the device-configuration flow. Every subclass shares one
 * ConfigDeviceVM scoped to the graph_config_device navigation graph, so state carries across the
 * screens of that graph. initView loads a ConfigDeviceInfo from the fragment arguments, preferring
 * a JSON string and falling back to a parcelable. It stores that info in the view model unless the
 * model already holds one for the same productId, so subclasses read vm.configDeviceInfo after
 * calling super.initView.
 */
package cn.daltalin.android.rn.ld_device.fragment.config_device

import android.os.Bundle
import androidx.navigation.fragment.navGraphViewModels
import androidx.viewbinding.ViewBinding
import cn.daltalin.android.rn.ld_common.data.ConfigDeviceInfo
import cn.daltalin.android.rn.ld_common.json.MoshiUtils
import cn.daltalin.android.rn.ld_device.R
import cn.daltalin.android.rn.ld_device.model.ConfigDeviceVM
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.widget.toast.showError

abstract class BaseConfigDeviceFragment<T : ViewBinding> : RouterFragment<T>() {
    /**
     * The view model lives as long as the graph's back stack entry, so every destination inside
     * the graph gets the same instance.
     */
    override val vm: ConfigDeviceVM by navGraphViewModels<ConfigDeviceVM>(
        navGraphId  = R.id.graph_config_device
    )

    override fun initView() {
        super.initView()
        // A missing bundle or key yields an empty string, which sends control to the parcelable
        // branch.
        val configDeviceInfoStr = arguments?.getString("configDeviceInfoStr") ?: ""
        val configDeviceInfo : ConfigDeviceInfo?
        if (configDeviceInfoStr.isNotEmpty()){
            configDeviceInfo = MoshiUtils.getInstance().fromJson(
                configDeviceInfoStr,
                ConfigDeviceInfo::class.java
            )!!
            // The first screen to run fills the model. Later screens replace it only for a
            // different product: if the model holds product A with a token already set, arriving
            // with A keeps that object, while arriving with B swaps it.
            if (!vm.isInitializedConfigInfo) {
                vm.configDeviceInfo = configDeviceInfo
            } else {
                if (configDeviceInfo.product.productId != vm.configDeviceInfo.product.productId) {
                    vm.configDeviceInfo = configDeviceInfo
                }
            }
        }else{
            configDeviceInfo = arguments?.getParcelable<ConfigDeviceInfo>("configDeviceInfo")
            if (configDeviceInfo != null) {
                if (!vm.isInitializedConfigInfo) {
                    vm.configDeviceInfo = configDeviceInfo
                } else {
                    if (configDeviceInfo.product.productId != vm.configDeviceInfo.product.productId) {
                        vm.configDeviceInfo = configDeviceInfo
                    }
                }
            } else {
                // These three screens may open without any info, so only other screens show an
                // error. The view model keeps whatever it already held.
                val currentFragName = javaClass.simpleName
                if (currentFragName != "ProductsFragment"
                    && currentFragName != "RNEquipFragment"
                    && currentFragName != "SearchDeviceFragment"
                ) {
                    showError("传参为空")
                }

            }

        }

    }

    override fun initData() {
        super.initData()
    }
}
