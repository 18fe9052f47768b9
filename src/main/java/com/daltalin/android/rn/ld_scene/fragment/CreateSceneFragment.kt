/*
 * Builds the screen for creating a scene or editing an existing one, from a name, a condition list
 * and an action list. A JSON argument, when it parses, switches the screen into edit mode: the
 * view model is filled from it and a delete action is offered. Both lists live in a view model
 * scoped to the navigation graph. The fragment observes those lists and renders them in two
 * RecyclerViews. Each list uses an empty-string footer row that opens a picker sheet to add
 * entries. The bottom button validates the inputs, then asks the view model to save.
 */
package com.daltalin.android.rn.ld_scene.fragment

import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navGraphViewModels
import cn.daltalin.android.rn.ld_common.data.CreateSceneReq
import cn.daltalin.android.rn.ld_common.json.MoshiUtils
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_common.service.IScene
import coil.load
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.ext.getColor as resColor
import com.torrezo.lib_ui.utils.dp
import com.torrezo.lib_ui.utils.setVisible
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.torrezo.lib_ui.widget.toast.showWarning
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.daltalin.android.rn.ld_scene.R
import com.daltalin.android.rn.ld_scene.data.ItemAction
import com.daltalin.android.rn.ld_scene.data.ItemCondition
import com.daltalin.android.rn.ld_scene.databinding.FragmentCreateSceneBinding
import com.daltalin.android.rn.ld_scene.fragment.sheet.DeviceServiceSheet
import com.daltalin.android.rn.ld_scene.fragment.sheet.SelectActionTypeSheet
import com.daltalin.android.rn.ld_scene.fragment.sheet.SelectConditionTypeSheet
import com.daltalin.android.rn.ld_scene.model.CreateSceneVM
import kotlinx.coroutines.launch

class CreateSceneFragment : RouterFragment<FragmentCreateSceneBinding>() {
    private val TAG = "CreateSceneFragment"

    private val deviceImpl by lazy { IDevice.get() }

    private val sceneImpl by lazy { IScene.get() }

    /**
     * Parsed once, on first access. Any exception while parsing leaves this null, and a null value
     * puts the screen in create mode.
     */
    private val req by lazy {
        try {
            MoshiUtils.instance.fromJson<CreateSceneReq>(arguments?.getString("req") ?: "", CreateSceneReq::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Scoped to the navigation graph rather than to this fragment, so the condition and action
     * lists outlive this fragment while that graph stays on the back stack.
     */
    override val vm: CreateSceneVM by navGraphViewModels(R.id.graph_scene)

    override fun initView() {
        super.initView()

        val binding = this.binding

        // Both RecyclerViews are set up before the observers deliver lists, so the footer adapters
        // already exist when the models arrive.
        initRvCondition()
        initRvAction()

        binding.btn.setOnClickListener {
            lifecycleScope.launch {
                // The checks run in a fixed order: name, then conditions, then actions. Only the
                // first failing check shows its warning. The `!!` assumes both lists were
                // initialised by the view model.
                if (binding.etName.text.isEmpty()) {
                    "请输入场景名字".showWarning()
                    return@launch
                }

                if (vm.itemConditionList.value!!.isEmpty()) {
                    "条件不能为空".showWarning()
                    return@launch
                }

                if (vm.itemActionList.value!!.isEmpty()) {
                    "动作不能为空".showWarning()
                    return@launch
                }

                // The name is trimmed before saving. The id is null in create mode and the
                // existing scene id in edit mode. The screen closes only when the result is
                // nonzero; on zero it stays open.
                if (vm.createScene(
                    binding.etName.text.toString().trim(),
                    req?.id
                ) != 0
                ) {
                    popBackStack()
                }
            }
        }

        binding.ivClear.setOnClickListener {
            binding.etName.setText("")
        }

        // Edit mode. Loading the stored scene into the list items runs in a coroutine, while the
        // name field is filled at once.
        req?.let {
            lifecycleScope.launch {
                vm.reqChangeToItem(it)
            }

            binding.etName.setText(it.name)
            binding.actionBar.setTitle("编辑场景")
            binding.actionBar.setActionImgVisibility(true)
            // The action-bar icon (made visible just above) asks for confirmation, then deletes
            // the scene and leaves the screen.
            binding.actionBar.setOnAction {
                TorrezoDialog(requireContext())
                    .requireTitle("确定删除此场景吗？")
                    .requireNegative("取消") {
                        it?.dismiss()
                    }
                    .requirePositive("确定") {
                        it?.dismiss()
                        lifecycleScope.launch {
                            sceneImpl?.deleteScene(req!!.id)
                            popBackStack()
                        }
                    }
                    .show(parentFragmentManager, null)
            }
            binding.btn.text = "保存"

            binding.etName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // The clear icon shows only while the field holds text.
                    binding.ivClear.setVisible(!p0.isNullOrEmpty())
                }
            })
        }?:kotlin.run {
            binding.actionBar.setTitle("创建场景")
            binding.actionBar.setActionImgVisibility(false)
            binding.btn.text = "完成"

            binding.etName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    binding.ivClear.setVisible(!p0.isNullOrEmpty())
                }
            })
        }
    }

    override fun initObserver() {
        super.initObserver()
        // The "" footer is the add-condition row. With conditions [c], the footer is removed, so
        // no further condition can be added. When the list becomes [] and no footer remains, one
        // is added back, which keeps the add row unique.
        vm.itemConditionList.observe(viewLifecycleOwner) {
            binding.rvCondition.setModels(it)
            if (it.isNotEmpty()) {
                binding.rvCondition.bindingAdapter.removeFooter("")
            } else if (binding.rvCondition.bindingAdapter.footerCount == 0) {
                binding.rvCondition.bindingAdapter.addFooter("")
            }
        }

        // The action list has no footer logic, so its add row stays below the actions at all
        // times.
        vm.itemActionList.observe(viewLifecycleOwner) {
            binding.rvAction.setModels(it)
        }
    }

    private fun initRvCondition() {
        // Zero width and 1dp height give a 1dp divider line between rows.
        binding.rvCondition.linear().divider {
            setDrawable(GradientDrawable().apply {
                setSize(0.dp, 1.dp)
            })
        }.setup {
            addType<ItemCondition>(R.layout.item_condition_type_manual)
            // The String type maps the "" footer to the empty-row layout.
            addType<String>(R.layout.item_condition_type_empty)
            // Tapping the empty row opens the condition-type picker; tapping a condition row does
            // nothing here.
            onClick(R.id.item_root) {
                when (itemViewType) {
                    R.layout.item_condition_type_empty -> {
                        SelectConditionTypeSheet().show(parentFragmentManager, null)
                    }
                }
            }

            onClick(R.id.item_delete) {
                when (itemViewType) {
                    R.layout.item_condition_type_manual -> {
                        // Called without arguments, unlike action deletion, which passes the
                        // identifiers of one action.
                        vm.deleteCondition()
                    }
                }
            }
        }.run {
            binding.rvCondition.bindingAdapter.addFooter("")
        }
    }

    private fun initRvAction() {
        binding.rvAction.linear().divider {
            setDrawable(GradientDrawable().apply {
                setSize(0.dp, 1.dp)
                setColor(requireContext().resColor(cn.daltalin.android.rn.ld_common.R.color.color_eeeeee))
            })
        }.setup {
            addType<ItemAction>(R.layout.item_action_type_device)
            addType<String>(R.layout.item_action_type_empty)
            // Listeners are attached during binding rather than through onClick. Each rebind
            // replaces them.
            onBind {
                when (itemViewType) {
                    R.layout.item_action_type_empty -> {
                        findView<View>(R.id.item_root).setOnClickListener {
                            SelectActionTypeSheet().show(parentFragmentManager, null)
                        }
                    }

                    R.layout.item_action_type_device -> {
                        val m = getModel<ItemAction>()
                        val root = findView<View>(R.id.item_root)
                        val delete = findView<View>(R.id.item_delete)
                        val state = findView<TextView>(R.id.item_state)
                        val ic = findView<ImageView>(R.id.item_action_ic)
                        val title = findView<TextView>(R.id.item_action_name)
                        val sub = findView<TextView>(R.id.item_action_sub)
                        // If the image URL fails to load, the device placeholder drawable is shown
                        // instead.
                        ic.load(m.url) {
                            error(cn.daltalin.android.rn.ld_common.R.drawable.placeholder_device)
                        }
                        // Appends an on suffix when value is 1 and an off suffix for any other
                        // value. For example, value 0 gets the off suffix.
                        title.text = "${m.title}${if (m.value == 1) " - 打开" else " - 关闭"}"
                        sub.text = m.subText
                        // The state label shows when the device is unbound or offline. When both
                        // are true, the unbound text wins because it is checked first.
                        state.setVisible(m.unbind || !m.online)
                        when {
                            m.unbind -> {
                                state.text = "已解绑"
                            }
                            !m.online -> {
                                state.text = "已离线"
                            }
                        }
                        root.setOnClickListener {
                            lifecycleScope.launch {
                                // Reads the model again at click time instead of reusing the one
                                // captured at bind time.
                                val m = getModel<ItemAction>()
                                // Looks the device up by did among the known devices. A missing
                                // device, or a null device service, ends with an unbound warning.
                                val did = deviceImpl?.devices
                                    ?.firstOrNull {
                                        it.did == m.did
                                    }
                                if (did == null) {
                                    "设备已解绑".showWarning()
                                    return@launch
                                }
                                // The product instance is resolved from the device's productId.
                                // Without it, no service list can be built, so a failure warning
                                // is shown.
                                val instance = vm.getInstance(did.productId)
                                if (instance == null) {
                                    "获取设备信息失败".showWarning()
                                    return@launch
                                }
                                // The service list for this device is built from the product
                                // instance and shown in a sheet keyed by the device id.
                                val services = vm.createDeviceServiceList(instance, did.did)
                                DeviceServiceSheet(did.did, services).onDismiss { _, _ ->
                                }.show(parentFragmentManager, null)
                            }
                        }
                        delete.setOnClickListener {
                            // Uses the did, siid and piid captured when the row was bound to pick
                            // which action the view model removes.
                            vm.deleteAction(m.did, m.siid, m.piid)
                        }
                    }
                }
            }
        }.run {
            // Adds the add-action row once, after setup; it is never removed.
            binding.rvAction.bindingAdapter.addFooter("")
        }
    }
}
