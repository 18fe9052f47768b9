/*
 * Lists the devices this user has sent for authorization and opens a device's detail screen on
 * tap. All data comes from AuthorizeDeviceVM: getSendAdapterData fills sendAdapterData, and one
 * observer renders that list into the RecyclerView or shows the empty state. Loads start from
 * pull-to-refresh, from AuthorizeDeviceFlow.refresh events, and from the first selection of tab 0.
 */
package cn.daltalin.android.rn.ld_user.fragment.authorize_device

import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navGraphViewModels
import coil.load
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.ext.getColor
import com.torrezo.lib_ui.utils.dp
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import cn.daltalin.android.rn.ld_common.R as CommonR
import cn.daltalin.android.rn.ld_common.flow.AuthorizeDeviceFlow
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.data.item.ItemSendAuthorizeDevice
import cn.daltalin.android.rn.ld_user.databinding.FragmentSendDeviceBinding
import cn.daltalin.android.rn.ld_user.model.authorize_device.AuthorizeDeviceVM
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 授权设备界面
 */
class SendDeviceFragment : RouterFragment<FragmentSendDeviceBinding>() {
    private val TAG = "SendDeviceFragment"

    /**
     * Scoped to the graph_authorize_device navigation graph, so the tab index and loaded list are
     * shared with other destinations of that graph and outlive this fragment's view.
     */
    override val vm: AuthorizeDeviceVM by navGraphViewModels(R.id.graph_authorize_device)
    /**
     * When IUser.get() yields null, customerId is passed on as null.
     */
    val userImpl by lazy { IUser.get() }

    override fun initView() {
        super.initView()
        binding.apply {

            stateLayout.onEmpty {
                val tv = findViewById<TextView>(R.id.tv)
                val iv = findViewById<ImageView>(R.id.iv)
                iv.load(R.drawable.ic_empty_authorize_device)

                tv.text = "暂无授权设备"
            }

            rv.linear().divider {
                setDrawable(GradientDrawable().apply {
                    // A zero-width, 1 dp tall drawable gives a one-pixel-line divider between
                    // rows.
                    setSize(0.dp, 1.dp)
                    setColor(getColor(requireContext(), CommonR.color.color_f3f3f3))
                })
            }.setup {
                addType<ItemSendAuthorizeDevice>(R.layout.item_authorize_device_send)
                // Sends the tapped row's did to the detail destination under the key "did".
                onClick(R.id.send_root) {
                    (getModel<ItemSendAuthorizeDevice>()).run {
                        // 跳转设备详情
                        navigate(
                            R.id.send_device_detail,
                            bundleOf("did" to did)
                        )
                    }
                }
            }
            refreshLayout.onRefresh {
                lifecycleScope.launch {
                    vm.getSendAdapterData(true, userImpl?.customerId)
                    // Called only after getSendAdapterData returns inside the coroutine.
                    finishRefresh()
                }
            }
        }

    }

    override fun initObserver() {
        super.initObserver()

        viewLifecycleOwner.lifecycleScope.launch {
            AuthorizeDeviceFlow.refresh.collect {
                // Skips the reload whenever send_device_detail is anywhere in the back stack, not
                // only when it is on top.
                if (!mActivity.navController.currentBackStack.value.any { it.destination.id == R.id.send_device_detail }) {
                    vm.getSendAdapterData(true, userImpl?.customerId)
                }
            }
        }

        vm.currentTabIndex.observe(viewLifecycleOwner) {
            if (it == 0) {
                Log.d(TAG, "currentTabIndex:$it")
                // isLoadSendData marks whether a load has happened. Only the first visit to tab 0
                // fetches; later visits redraw the cached list.
                if (!vm.isLoadSendData) {
                    lifecycleScope.launchWhenResumed {
                        delay(200)
                        vm.getSendAdapterData(false, userImpl?.customerId)
                    }
                } else {
                    // Assumes sendAdapterData already holds a list once isLoadSendData is set.
                    if (vm.sendAdapterData.value!!.isEmpty()) {
                        binding.stateLayout.showEmpty()
                    } else {
                        binding.stateLayout.showContent()
                        binding.rv.setModels(vm.sendAdapterData.value)
                    }
                }
            }
        }

        // Every load path ends here. An empty list shows the empty view from onEmpty; any other
        // list replaces the adapter models.
        vm.sendAdapterData.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                binding.rv.setModels(it)
                binding.stateLayout.showContent()
            } else {
                binding.stateLayout.showEmpty()
            }
        }
    }
}
