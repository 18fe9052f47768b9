/*
 * Lets the user pick one online, non-shared gateway before configuring a sub-device, then opens
 * the common plugin on a URL-encoded config-guide route. initView builds a single-choice list in
 * which only online gateways can be toggled, and its check callback keeps selectGateway and the
 * main button's enabled state in step. initData fills that list from the device service, keeping
 * devices whose product belongs to the gateway kind. navToConfig sends the chosen gateway's did,
 * sends no did for GATT products, and otherwise shows an error.
 */
package cn.daltalin.android.rn.ld_device.fragment.config_device

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.data.CheckModel
import cn.daltalin.android.rn.ld_common.data.Kind
import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import cn.daltalin.android.rn.ld_common.router.RnRouter
import cn.daltalin.android.rn.ld_common.router.navigate
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_common.service.IPlugin
import cn.daltalin.android.rn.ld_common.service.ISpace
import cn.daltalin.android.rn.ld_device.R
import cn.daltalin.android.rn.ld_device.data.SelectGatewayInfo
import cn.daltalin.android.rn.ld_device.databinding.FragmentSelectGatewayBinding
import cn.daltalin.android.rn.ld_device.repo.ProductRepo
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.widget.toast.showError
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import java.net.URLEncoder
import kotlinx.coroutines.launch

class SelectGatewayFragment : BaseConfigDeviceFragment<FragmentSelectGatewayBinding>() {
    private val TAG = "SelectGatewayFragment"
    /**
     * Each service may be null, and every use goes through ?., so a missing service means nothing
     * is loaded or opened.
     */
    private val spaceImpl: ISpace? by lazy { ISpace.get() }
    private val deviceImpl: IDevice? by lazy { IDevice.get() }
    private val pluginImpl: IPlugin? by lazy { IPlugin.get() }
    override fun initView() {
        super.initView()
        binding.apply {
            stateLayout.onEmpty {
                findViewById<TextView>(cn.daltalin.android.rn.ld_common.R.id.tv).text = "您的账号下没有网关设备"
            }
            rv.linear().divider(cn.daltalin.android.rn.ld_common.R.drawable.divider).setup {
                // In single mode, checking one item unchecks the previous one, so at most one
                // gateway is selected.
                singleMode = true
                addType<CheckModel<SelectGatewayInfo>>(R.layout.item_select_gateway)
                onClick(R.id.item_root) {
                    val model = getModel<CheckModel<SelectGatewayInfo>>()
                    // Offline gateways cannot be checked, and tapping a checked online item
                    // unchecks it.
                    if (model.data.device.online) {
                        setChecked(modelPosition, !model.checked)
                    }else{
                        showError("网关不在线")
                    }
                }
                // Fires for both checks and unchecks. The identity test clears selectGateway only
                // when the unchecked model is the one held, so the order of events in a swap does
                // not lose the new choice.
                onChecked { position, checked, _ ->
                    val element = getModel<CheckModel<SelectGatewayInfo>>(position)
                    element.notifySetChecked(checked)
                    // After an uncheck, a GATT product keeps the button enabled because it can
                    // proceed without a gateway.
                    mainButton.isEnabled = checkButtonEnabled(checked)
                    if(checked) selectGateway = element else if (selectGateway === element) selectGateway = null
                }
            }
            mainButton.isEnabled = checkButtonEnabled()
            mainButton.clickWithDebounce {
                // navToConfig is suspend, so it runs in the lifecycle scope.
                lifecycleScope.launch { navToConfig() }
            }
        }
    }

    /**
     * The currently checked gateway model, or null when nothing is checked.
     */
    private var selectGateway: CheckModel<SelectGatewayInfo>? = null

    // Product ids of the first category under the gateway kind
    private fun getGatewayProductIds(kindList: List<Kind>): List<String>? {
        // Only the first kind whose name matches is used, and only its first category. No match
        // returns null, which initData treats as an empty id list.
        kindList.find { it.name.contains("网关") }?.let { kind ->
            return kind.categorys.firstOrNull()?.products?.map { it.productId.toString() }
        }
        return null
    }

    private fun checkButtonEnabled(hasChecked: Boolean = false): Boolean {
        // For example, hasChecked false with a GATT product gives true, while a non-GATT product
        // gives false.
        return hasChecked || vm.configDeviceInfo.product.isGatt()
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            val kindList = ProductRepo.getProductList(false)
            val gatewayList = getGatewayProductIds(kindList) ?: emptyList()
            // Shared devices are excluded. If the device list is null, the list stays unset and no
            // empty state is shown.
            deviceImpl?.devices?.filter { it.productId in gatewayList && !it.isShare() }?.let {
                it.map { info ->
                    CheckModel(SelectGatewayInfo(info, vm.configDeviceInfo.product, info.locStr.toString()))
                }.toMutableList()
            }?.also {
                binding.rv.setModels(it)
                // When no device survives the filter, the empty view with its custom text is
                // shown.
                if (it.isEmpty()) {
                    binding.stateLayout.showEmpty()
                }
            }
        }
    }

    // Searches the space tree for the space that holds the given device
    private fun findDeviceSpace(id: String, list: List<SpaceInfo>): SpaceInfo? {
        var current: SpaceInfo? = null
        list.forEach { spaceInfo ->
            if (spaceInfo.deviceList.find { it.did == id } != null) {
                current = spaceInfo
            }
            if (current == null && spaceInfo.childList.isNotEmpty()) {
                current = findDeviceSpace(id, spaceInfo.childList)
            }
        }
        return current
    }

    private suspend fun navToConfig() {
        val product = vm.configDeviceInfo.product
        if (selectGateway != null) {
            pluginImpl?.openCommonPlugin("AppCommonModule") { router, bundle ->
                val deviceModel=if(product.configNetModel=="5") "bl" else "zb"
                // The !! is needed because selectGateway is a mutable property that is read again
                // inside the lambda. The route is URL-encoded as UTF-8 before it goes into the
                // bundle.
                bundle.putString("url", URLEncoder.encode(RnRouter.subDeviceConfigGuide(2,deviceModel,product.productId,selectGateway!!.data.device.did), "UTF-8"))
                navigate(router, bundle)
            }
        } else if (product.isGatt()) {
            pluginImpl?.openCommonPlugin("AppCommonModule") { router, bundle ->
                val deviceModel=if(product.configNetModel=="5") "bl" else "zb"
                bundle.putString(
                    "url",
                    URLEncoder.encode(RnRouter.subDeviceConfigGuide(2,deviceModel, product.productId), "UTF-8")
                )
                navigate(router, bundle)
            }
        } else {
            showError("未选择网关")
        }
    }
}
