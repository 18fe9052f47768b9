package cn.daltalin.android.rn.ld_user.fragment.authorize_device

import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navGraphViewModels
import cn.daltalin.android.rn.ld_common.flow.AuthorizeDeviceFlow
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.data.item.ItemReceiveAuthorizeDevice
import cn.daltalin.android.rn.ld_user.databinding.FragmentReceiveDeviceBinding
import cn.daltalin.android.rn.ld_user.model.authorize_device.AuthorizeDeviceVM
import coil.load
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.ext.getColor
import com.torrezo.lib_ui.utils.dp
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReceiveDeviceFragment : RouterFragment<FragmentReceiveDeviceBinding>() {
    private val TAG = "ReceiveDeviceFragment"

    /**
     * Scoped to the authorize-device nav graph, so the view model's state is shared with other
     * fragments in that graph.
     */
    override val vm: AuthorizeDeviceVM by navGraphViewModels(R.id.graph_authorize_device)
    private val userImpl by lazy { IUser.get() }

    override fun initView() {
        super.initView()
        binding.run {
            stateLayout.onEmpty {
                val tv = findViewById<TextView>(R.id.tv)
                val ivEmpty = findViewById<ImageView>(R.id.iv)
                ivEmpty.load(R.drawable.ic_empty_authorize_device)
                tv.text = "\u6682\u65e0\u6d88\u606f"
            }

            rv.linear()
                .divider {
                    setDrawable(GradientDrawable().apply {
                        val width = 0.dp
                        val height = 1.dp
                        setSize(width, height)
                        setColor(getColor(requireContext(), cn.daltalin.android.rn.ld_common.R.color.color_f3f3f3))
                    })
                }
                .setup {
                    addType<ItemReceiveAuthorizeDevice>(R.layout.item_authorize_device_receive)
                    onClick(R.id.tv_status_wait) {
                        lifecycleScope.launch {
                            val id = getModel<ItemReceiveAuthorizeDevice>().id
                            // Only a successful agree fires a refresh, which reloads this list
                            // through the collector below.
                            if (!vm.agreeAuthorize(id)) return@launch

                            AuthorizeDeviceFlow.notifyRefresh()
                        }
                    }
                    onLongClick(R.id.receive_root) {
                        lifecycleScope.launch {
                            val id = getModel<ItemReceiveAuthorizeDevice>().id
                            vm.refuseAuthorize(id)
                        }
                    }
                }

            refreshLayout.onRefresh {
                lifecycleScope.launch {
                    vm.getReceiveAdapterData(true, userImpl?.customerId)
                    // Called after the load finishes, so the refresh indicator stays until data
                    // arrives.
                    finishRefresh()
                }
            }
        }
    }

    override fun initData() {
        super.initData()

        lifecycleScope.launch {
            // Started once per fragment instance and runs for the fragment's lifecycle,
            // reloading whenever a refresh is fired.
            AuthorizeDeviceFlow.refresh.collect {
                vm.getReceiveAdapterData(true, userImpl?.customerId)
            }
        }
    }

    override fun initObserver() {
        super.initObserver()

        lifecycleScope.launchWhenResumed {
            vm.currentTabIndex.observe(viewLifecycleOwner) {
                // Tab index 0 is ignored here; only other tab indexes show or load this list.
                if (it == 0)  return@observe

                Log.d(TAG, "currentTabIndex:${it}")

                // Once the receive data has been loaded, switching tabs reuses the cached list
                // instead of fetching again; the non-null assertion relies on that value being set
                // by then.
                if (vm.isLoadReceiveData) {
                    if (vm.receiveAdapterData.value!!.isEmpty()) {
                        binding.stateLayout.showEmpty()
                    } else {
                        binding.stateLayout.showContent()
                        binding.rv.setModels(vm.receiveAdapterData.value)
                    }
                    return@observe
                }

                lifecycleScope.launch {
                    // Waits 200 ms before the first load.
                    delay(200)
                    vm.getReceiveAdapterData(false, userImpl?.customerId)
                }
            }
        }

        // Keeps the list and the empty state in sync with every later data change.
        vm.receiveAdapterData.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                binding.rv.setModels(it)
                binding.stateLayout.showContent()
            } else {
                binding.stateLayout.showEmpty()
            }
        }
    }
}
