/*
 * Shows the devices available for a scene action in a bottom sheet with a two-column grid, and
 * hands the chosen device on to a follow-up sheet. After the view is created, the list is set up,
 * the shared view model is asked to build the device list for rootSpaceId, and each list it
 * publishes replaces the grid's contents. Tapping a usable device opens DeviceServiceSheet, and
 * this sheet closes too when that sheet reports an action. Tapping an unusable device shows an
 * error picked from its gateway and space membership. onStart sizes the sheet to 90% of the screen
 * and keeps it expanded.
 */
package com.daltalin.android.rn.ld_scene.fragment.sheet

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import cn.daltalin.android.rn.ld_common.data.allDevices
import cn.daltalin.android.rn.ld_common.data.findSpace
import cn.daltalin.android.rn.ld_common.service.ISpace
import com.torrezo.lib_ui.utils.dp
import com.torrezo.lib_ui.utils.screenHeight
import com.torrezo.lib_ui.widget.toast.showError
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daltalin.android.rn.ld_scene.R
import com.daltalin.android.rn.ld_scene.data.ItemActionDevices
import com.daltalin.android.rn.ld_scene.databinding.SheetActionDevicesBinding
import com.daltalin.android.rn.ld_scene.model.CreateSceneVM
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class ActionDevicesSheet(private val rootSpaceId: Long? = null) : BottomSheetDialogFragment() {
    private val TAG = "ActionDevicesSheet"
    /**
     * Scoped to the graph_scene navigation graph, so the device list built here lives in a model
     * shared with the other screens of that graph.
     */
    private val vm by navGraphViewModels<CreateSceneVM>(R.id.graph_scene)
    private val spaceImpl by lazy {
        ISpace.get()
    }

    private lateinit var binding: SheetActionDevicesBinding
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>
    private var onDismiss: ((Dialog?) -> Unit)? = null

    /**
     * Sends every state change back to expanded, so dragging cannot collapse the sheet. It relies
     * on onStart having assigned behavior first.
     */
    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        override fun onSlide(bottomSheet: View, slideOffset: Float) { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.torrezo.lib_ui.R.style.TorrezoBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SheetActionDevicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        (binding.root.parent as View).background = null
        dialog?.run {
            // 找到 Container 并配置 Behavior
            val bottomSheet =
                findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.run {
                // For a screen height of 2000 px this gives 1800 px. Setting peekHeight to the
                // same value below makes even the collapsed state show the whole sheet.
                layoutParams.height = (context.screenHeight() * 0.9).roundToInt()
                behavior = BottomSheetBehavior.from(this)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.setBottomSheetCallback(sheetCallback)
                behavior.isHideable = false
                behavior.peekHeight = layoutParams.height
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Passes the fragment's own dialog to the listener, not the DialogInterface argument.
        onDismiss?.invoke(this.dialog)
    }

    /**
     * Returns this so a caller can chain the listener before show().
     */
    fun onDismiss(def: (Dialog?) -> Unit): ActionDevicesSheet {
        onDismiss = def
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initObserver()
    }

    private fun initView() {
        binding.state.onEmpty {
            findViewById<TextView>(cn.daltalin.android.rn.ld_common.R.id.tv).text =
                "您的账号下没有任何设备"
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        // The GradientDrawable has a size but no fill, so it only adds 15 dp gaps between rows and
        // columns.
        binding.rv.grid(2).divider {
            setDrawable(GradientDrawable().apply {
                setSize(15.dp, 15.dp)
            })
            orientation = DividerOrientation.GRID
        }
        .setup {
            addType<ItemActionDevices>(R.layout.item_action_devices)
            onClick(R.id.item_root) {
                getModel<ItemActionDevices>().run {
                    if (canUse) {
                        DeviceServiceSheet(device.did)
                            .onDismiss { _, isAction ->
                                if (isAction) {
                                    this@ActionDevicesSheet.dismiss()
                                }
                            }
                            .show(parentFragmentManager, null)
                    } else {
                        // 判断是不是跨网关
                        val didList = spaceImpl?.spaces?.let {
                            it.findSpace(rootSpaceId)
                        }?.allDevices()?.map {
                            it.did
                        }
                        val isOtherGateWay = didList != null && !didList.contains(device.did)

                        // A device with no gateway, or one that is its own gateway, is not a child
                        // device. For example, gateWayDeviceId == did gets the child-only message
                        // before space membership is checked.
                        if (device.gateWayDeviceId == null || device.gateWayDeviceId == device.did) {
                            "暂时只支持子设备配置场景".showError()
                        } else {
                            if (isOtherGateWay) {
                                "暂时只支持同一根空间下的子设备配置场景".showError()
                            } else {
                                "此设备暂不支持配置开关动作".showError()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initData() {
        lifecycleScope.launch {
            // The result comes back through actionDeviceList rather than as a return value. The
            // coroutine is cancelled with the fragment's lifecycle.
            vm.createActionDeviceList(rootSpaceId)
        }
    }

    private fun initObserver() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Each
        // emission replaces all models in the grid.
        vm.actionDeviceList.observe(viewLifecycleOwner) {
            binding.rv.setModels(it)
        }
    }
}
