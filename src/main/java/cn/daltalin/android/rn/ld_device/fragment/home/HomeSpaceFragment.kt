/*
 * Shows the devices of one space in a two-column grid and keeps each card up to date with live
 * status. initView sets up the adapter, the click handlers and the empty-state button.
 * initObserver refills `models` from the shared HomeVM device list whenever it changes. initData
 * patches matching entries in that same list from DeviceStatusFlow. Tapping a card opens the
 * device plugin through IPlugin, and the empty state's add button requires login first.
 */
package cn.daltalin.android.rn.ld_device.fragment.home

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.data.DeviceInfo
import cn.daltalin.android.rn.ld_common.data.DeviceStatusInfo
import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import cn.daltalin.android.rn.ld_common.data.allDevices
import cn.daltalin.android.rn.ld_common.data.getPathByDid
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.router.navigate
import cn.daltalin.android.rn.ld_common.service.IFlutter
import cn.daltalin.android.rn.ld_common.service.IPlugin
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_common.utils.AdManager
import cn.daltalin.android.rn.ld_device.R
import cn.daltalin.android.rn.ld_device.databinding.FragmentHomeSpaceBinding
import cn.daltalin.android.rn.ld_device.model.HomeVM
import cn.daltalin.android.rn.ld_device.util.DeviceStatusFlow
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.dp
import com.torrezo.lib_ui.utils.setVisible
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class HomeSpaceFragment(override val vm: HomeVM, val space: SpaceInfo) :
    RouterFragment<FragmentHomeSpaceBinding>() {

    /**
     * Resolved on first use; if it is null, navigateToPlugin launches but opens nothing.
     */
    private val pluginImpl: IPlugin? by lazy {
        IPlugin.get()
    }

    private val userImpl: IUser? by lazy {
        IUser.get()
    }

    override fun initView() {
        binding.apply {
            // The empty GradientDrawable only supplies spacing, a 12dp by 15dp gap, and GRID
            // orientation applies it between cells in both directions.
            rvDevices.grid(2).divider {
                setDrawable(GradientDrawable().apply {
                    setSize(12.dp, 15.dp)
                })
                orientation = DividerOrientation.GRID
            }.setup {
                addType<DeviceInfo>(R.layout.item_device)

                onBind {
                    val m = getModel<DeviceInfo>()
                    // Hidden again on every bind, so a recycled view never keeps a visible unbind
                    // button.
                    findView<View>(R.id.tv_unbind).setVisible(false)
                    // Names along the path from this space's children to the device, joined by
                    // three spaces; a two-entry path named A and B reads "A   B".
                    findView<TextView>(R.id.tv_loc).text =
                        space.childList.getPathByDid(m.did).joinToString("   ") { it.name }
                }
                onClick(R.id.item_root) {
                    navigateToPlugin(getModel())
                }
                onClick(R.id.tv_unbind) {
                    getModel<DeviceInfo>().apply {
                        if (isShare()) {
                            // After unbinding a shared device, the parent HomeFragment refreshes
                            // everything; the cast throws if the parent is anything else.
                            vm.unbindShareDevice(did) {
                                (parentFragment as HomeFragment).apply {
                                    refresh()
                                }
                            }
                        } else {
                            // After unbinding an owned device, only its row is removed from the
                            // adapter, with no reload; the cast assumes adapter.models is an
                            // ArrayList.
                            vm.unbindDevice(did) {
                                notifyItemRemoved(modelPosition)
                                adapter.models.apply {
                                    (this as ArrayList).removeAt(modelPosition)
                                }
                            }
                        }
                    }
                }
            }
        }
        binding.layoutEmpty.tvAdd.clickWithDebounce {
            checkLogin {
                IFlutter.get()?.navigate(requireContext(), "products")
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        vm.devices.observe(viewLifecycleOwner) {
            // Only show the devices that belong to this space
            val dids = space.allDevices().map { it.did }
            // A null response or null list yields an empty list, which leads to the empty layout.
            val filterList = it?.list?.filter { device ->
                dids.contains(device.did)
            } ?: emptyList()
            // Refilled in place rather than replaced, so the status collector in initData keeps
            // seeing the current entries.
            models.clear()
            models.addAll(filterList)
            binding.rvDevices.setModels(models)
            // Exactly one of the device group and the empty layout is visible.
            binding.groupDevices.setVisible(models.isNotEmpty())
            binding.layoutEmpty.root.setVisible(models.isEmpty())
        }
        AdManager.observerHomeAds(this, binding.layoutEmpty.layoutNewRecommend.ivBanner1)
    }

    override fun initData() {
        super.initData()
        // Started once per fragment instance in the fragment's lifecycle scope, so a recreated
        // view adds no second collector and collection continues until the fragment itself is
        // destroyed.
        lifecycleScope.launch {
            DeviceStatusFlow.status.collect(object : FlowCollector<DeviceStatusInfo> {
                override suspend fun emit(value: DeviceStatusInfo) {
                    // Matches by did, so status for devices outside this space is ignored and
                    // every duplicate entry is updated; notifyChange redraws only the changed
                    // item.
                    models.filter { it.did == value.did }.forEach {
                        it.shadowData = value
                        it.notifyChange()
                    }
                }
            })
        }
    }

    private fun navigateToPlugin(deviceInfo: DeviceInfo) {
        lifecycleScope.launch {
            pluginImpl?.openPlugin(deviceInfo) { router: Router, bundle: Bundle ->
                (parentFragment as HomeFragment).apply {
                    // Flags the parent before leaving, so it knows a refresh is wanted.
                    needRefresh = true
                }
                navigate(router, bundle)
            }
        }
    }

    private fun checkLogin(callback: () -> Unit) {
        // A false result and a null one (no IUser implementation) both lead to the login screen.
        when (userImpl?.isLogin()) {
            true -> {
                callback()
            }

            else -> {
                navigate(Router.LOGIN_CODE)
            }
        }
    }

    /**
     * The grid's backing data, written only by the devices observer and read by the status
     * collector.
     */
    val models = mutableListOf<DeviceInfo>()
}
