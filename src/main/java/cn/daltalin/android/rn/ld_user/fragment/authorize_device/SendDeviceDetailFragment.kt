/*
 * Shows which users a device has been authorized to and lets the user revoke or add
 * authorizations. `initData` reads the "did" argument and asks the shared `AuthorizeDeviceVM` to
 * load that device's detail list. `initObserver` pushes each loaded list into the RecyclerView or
 * switches to the empty state. Confirming a delete calls `cancelAuthorize`, and every
 * `AuthorizeDeviceFlow.refresh` emission reloads both the send list and the detail list.
 */
package cn.daltalin.android.rn.ld_user.fragment.authorize_device

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navGraphViewModels
import cn.daltalin.android.rn.ld_common.data.DeviceInfo
import cn.daltalin.android.rn.ld_common.flow.AuthorizeDeviceFlow
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.data.item.ItemSendAuthorizeDeviceDetail
import cn.daltalin.android.rn.ld_user.databinding.FragmentSendDeviceDetailBinding
import cn.daltalin.android.rn.ld_user.model.authorize_device.AuthorizeDeviceVM
import coil.load
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.ext.getColor
import com.torrezo.lib_ui.utils.dp
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import kotlinx.coroutines.launch
import cn.daltalin.android.rn.ld_common.R as CommonR

class SendDeviceDetailFragment : RouterFragment<FragmentSendDeviceDetailBinding>() {

    private val TAG = "SendAuthorizeDevicesFragment"

    /**
     * Scoped to the graph_authorize_device navigation graph, so every destination in that graph
     * shares this view model instance, including its `currentAgreedDid`.
     */
    override val vm: AuthorizeDeviceVM by navGraphViewModels(R.id.graph_authorize_device)

    override fun initView() {
        super.initView()
        binding.apply {
            stateLayout.onEmpty {
                findViewById<ImageView>(R.id.iv).load(R.drawable.ic_empty_authorize_device)
                findViewById<TextView>(R.id.tv).text = "暂无授权设备给用户"
            }

            rv.linear().divider {
                setDrawable(
                    GradientDrawable().apply {
                        // A zero-width, 1dp-high drawable draws a one-dp horizontal line between
                        // rows.
                        setSize(0.dp, 1.dp)
                        setColor(getColor(requireContext(), CommonR.color.color_f3f3f3))
                    }
                )
            }.setup {
                addType<ItemSendAuthorizeDeviceDetail>(R.layout.item_authorize_device_send_detail)
                onBind {
                    val model = getModel<ItemSendAuthorizeDeviceDetail>()
                    findView<ImageView>(R.id.iv_icon).load(model.userHeadImg) {
                        // A `userSex` of 1 shows the female default avatar when the image fails to
                        // load; any other value, such as 0, falls back to the male one.
                        if (model.userSex == 1) {
                            error(CommonR.drawable.default_avatar_female)
                        } else {
                            error(CommonR.drawable.default_avatar_male)
                        }
                    }
                }
                onClick(R.id.tv_delete) {
                    val model = getModel<ItemSendAuthorizeDeviceDetail>()
                    // The revoke request is sent only from the positive button. Dismissing first
                    // and then launching in the fragment's `lifecycleScope` ties the request to
                    // the fragment rather than to the dialog.
                    TorrezoDialog(requireContext())
                        .requireTitle("确认删除")
                        .requireMessage("用户\"${model.userName}\"的使用权吗？")
                        .requireNegative {
                            it?.dismiss()
                        }.requirePositive {
                            it?.dismiss()
                            lifecycleScope.launch {
                                vm.cancelAuthorize(model.id)
                            }
                        }.show(parentFragmentManager, null)
                }
            }

            ivAdd.setOnClickListener {
                // If `IDevice.get()` returns null the tap does nothing. The sheet opens for
                // `vm.currentAgreedDid`, and its first callback reloads the send list for the
                // current customer.
                IDevice.get()?.showAuthorizeDeviceSheet(
                    this@SendDeviceDetailFragment,
                    vm.currentAgreedDid, {
                        lifecycleScope.launch {
                            vm.getSendAdapterData(true, IUser.get()?.customerId)
                        }
                    }
                ) {
                }
            }
        }
    }

    override fun initData() {
        super.initData()

        lifecycleScope.launch {
            // Without a "did" argument this coroutine returns early and no detail data is
            // requested.
            val agreedDid = arguments?.getString("did") ?: return@launch
            vm.getSendDetailAdapterData(agreedDid)

            // Looks up the matching device; the result is currently not used
            val deviceInfo: DeviceInfo? = IDevice.get()?.devices?.firstOrNull { it.did == agreedDid }
        }

        // Started once per fragment instance, not per view, so a recreated view adds no second
        // collector.
        lifecycleScope.launch {
            AuthorizeDeviceFlow.refresh.collect {
                // The send list is reloaded before the detail list, which uses `currentAgreedDid`
                // from the view model rather than the fragment's own "did" argument.
                vm.getSendAdapterData(true, IUser.get()?.customerId)

                vm.getSendDetailAdapterData(vm.currentAgreedDid)
            }
        }
    }

    override fun initObserver() {
        super.initObserver()

        // Bound to `viewLifecycleOwner`, so updates stop when the view is destroyed. An empty list
        // shows the empty state without clearing the RecyclerView's previous models.
        vm.sendDetailAdapterData.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                binding.rv.setModels(it)
                binding.stateLayout.showContent()
            } else {
                binding.stateLayout.showEmpty()
            }
        }
    }
}
