/*
 * Shows a bottom sheet that lists a device's services, each followed by its switchable properties,
 * and turns the user's on/off choices into scene actions on the shared CreateSceneVM. The rows
 * come from the constructor or, when none are given, are built by the view model from the device's
 * product definition. Each radio change writes a value into the property model and sets
 * isAddAction. The submit button passes every property that holds a value to vm.addAction and sets
 * isClickSave. On dismissal the registered callback learns whether both flags are set, so the
 * caller can tell a saved choice from a cancel.
 */
package com.daltalin.android.rn.ld_scene.fragment.sheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navGraphViewModels
import cn.daltalin.android.rn.ld_common.service.IDevice
import com.torrezo.lib_ui.utils.screenHeight
import com.torrezo.lib_ui.widget.toast.showError
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daltalin.android.rn.ld_scene.R
import com.daltalin.android.rn.ld_scene.data.ItemDeviceService
import com.daltalin.android.rn.ld_scene.data.ItemDeviceServiceProperty
import com.daltalin.android.rn.ld_scene.databinding.SheetDeviceServiceSheetBinding
import com.daltalin.android.rn.ld_scene.model.CreateSceneVM
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * did must match an entry in the device service's device list for product info to be found; when
 * dataList is null the sheet builds its rows itself.
 */
class DeviceServiceSheet(
    private val did: String,
    private val dataList: List<ItemDeviceService>? = null
) : BottomSheetDialogFragment() {

    /**
     * 是否选择了开关动作
     */
    var isAddAction = false

    private val TAG = "DeviceServiceSheet"
    private lateinit var binding: SheetDeviceServiceSheetBinding
    /**
     * The result is only read through safe calls, so a null device service leaves the device info
     * null.
     */
    private val deviceImpl by lazy { IDevice.get() }
    /**
     * Scoped to the graph_scene navigation graph, so actions added here go into the same view
     * model instance as other screens in that graph.
     */
    private val vm: CreateSceneVM by navGraphViewModels(R.id.graph_scene)
    /**
     * Rows shown in the list and walked again on submit; initData fills it.
     */
    private val list = mutableListOf<ItemDeviceService>()
    /**
     * Assigned in onStart, and sheetCallback reads it only after it has been registered there.
     */
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>
    /**
     * Set through the public onDismiss builder and called from onDismiss(DialogInterface).
     */
    private var onDismiss: ((Dialog?, isSuccess: Boolean) -> Unit)? = null
    /**
     * Only the submit button sets this, so a cancel or an outside close reports failure.
     */
    private var isClickSave = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.torrezo.lib_ui.R.style.TorrezoBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SheetDeviceServiceSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        (binding.root.parent as View).background = null

        //弹窗高度固定为屏幕高度的90%，并始终保持展开
        dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { view ->
                view.layoutParams.height = (screenHeight(view.context) * 0.9).roundToInt()
                // For example, a 2000 px screen gives an 1800 px sheet; the peek height equals
                // that height and hiding is off, so the sheet has no shorter state to fall to.
                behavior = BottomSheetBehavior.from(view)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.setBottomSheetCallback(sheetCallback)
                behavior.isHideable = false
                behavior.peekHeight = view.layoutParams.height
            }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Success needs both a switch choice and a submit; choosing a switch and then cancelling
        // reports false. getDialog() may already be null here, so the callback takes a nullable
        // Dialog.
        onDismiss?.invoke(getDialog(), isAddAction && isClickSave)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is set up before initData assigns the models.
        initView()
        initData()
        initObserver()
    }

    private fun initView() {
        // There are two row types: a service header showing serviceName, and a property row with
        // an on/off radio group.
        binding.rv.linear().setup {
            addType<ItemDeviceService>(R.layout.item_device_service_type_service)
            addType<ItemDeviceServiceProperty>(R.layout.item_device_service_type_property)
            onBind {
                when (itemViewType) {
                    R.layout.item_device_service_type_service -> {
                        val model = getModel<ItemDeviceService>()
                        findView<TextView>(R.id.item_service_name).text = model.serviceName
                    }

                    R.layout.item_device_service_type_property -> {
                        val model = getModel<ItemDeviceServiceProperty>()
                        val rgSwitch = findView<RadioGroup>(R.id.rg_switch)
                        val rbOpen = findView<RadioButton>(R.id.rb_on)
                        val rbClose = findView<RadioButton>(R.id.rb_off)
                        val name = findView<TextView>(R.id.item_service_name)
                        // The listener is removed before the checks are restored, so the
                        // programmatic isChecked calls on a recycled row do not fire it, set
                        // isAddAction or overwrite the value.
                        rgSwitch.setOnCheckedChangeListener(null)
                        // A value of 1 checks on and 0 checks off; null or any other value leaves
                        // both unchecked.
                        rbOpen.isChecked = model.value == 1
                        rbClose.isChecked = model.value == 0
                        name.text = model.name
                        rgSwitch.setOnCheckedChangeListener { _, checkedId ->
                            val model = getModel<ItemDeviceServiceProperty>()
                            // The model is fetched again at click time so that it matches the row
                            // this holder is bound to now.
                            when (checkedId) {
                                R.id.rb_on -> {
                                    isAddAction = true
                                    // Non-bool properties try valueRange first, then the valueList
                                    // entry described "On"; if neither matches, the value stays as
                                    // it was.
                                    if (model.property.format == "bool") {
                                        model.value = 1
                                    } else {
                                        val valueRange = model.property.valueRange
                                        if (!valueRange.isNullOrEmpty()) {
                                            // The string is parsed as a float and then truncated,
                                            // so "3.9" gives 3.
                                            model.value = valueRange[0].toFloat().toInt()
                                        } else {
                                            model.property.valueList?.let {
                                                if (it.isNotEmpty()) {
                                                    it.firstOrNull { property ->
                                                        property.description == "On"
                                                    }?.let { property ->
                                                        model.value = property.value
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                R.id.rb_off -> {
                                    isAddAction = true
                                    if (model.property.format == "bool") {
                                        model.value = 0
                                    } else {
                                        val valueRange = model.property.valueRange
                                        if (!valueRange.isNullOrEmpty()) {
                                            // Off takes the second valueRange entry; for
                                            // ["3.9","0"] that is 0.
                                            model.value = valueRange[1].toFloat().toInt()
                                        } else {
                                            model.property.valueList?.let {
                                                if (it.isNotEmpty()) {
                                                    it.firstOrNull { property ->
                                                        property.description == "Off"
                                                    }?.let { property ->
                                                        model.value = property.value
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }

        binding.tvSubmit.setOnClickListener {
            list.forEach { service ->
                val deviceInfo = deviceImpl?.devices?.firstOrNull { it.did == did }
                service.list.forEach {
                    // Properties still null, because they were never switched or had no matching
                    // entry, are skipped. Each non-null property becomes its own action, with the
                    // service iid as siid and the property iid as piid.
                    if (it.value != null) {
                        vm.addAction(
                            url = deviceInfo?.productPic,
                            title = service.serviceName,
                            subText = "${deviceInfo?.deviceName} | ${deviceInfo?.locStr}",
                            did = did,
                            siid = service.service.iid,
                            piid = it.property.iid,
                            value = it.value!!,
                            unbind = false,
                            online = deviceInfo?.online ?: false
                        )
                        isClickSave = true
                        dismiss()
                    }
                }
            }
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun initData() {
        lifecycleScope.launch {
            // A supplied list is shown as it is, without the availability check below.
            if (dataList != null) {
                list.addAll(dataList)
                // toList hands the adapter a copy, so later changes to list do not change its
                // models.
                binding.rv.models = list.toList()
            } else {
                val productId = deviceImpl?.devices?.firstOrNull { it.did == did }?.productId
                // productId is null when no device matches did, and it is passed on as null.
                val genDevice = vm.getInstance(productId)
                if (genDevice != null) {
                    list.addAll(vm.createDeviceServiceList(genDevice, did))
                    // An empty generated list marks the device unavailable and leaves the recycler
                    // without models.
                    if (list.isEmpty()) {
                        vm.setDeviceUnavailable(did)
                    } else {
                        binding.rv.models = list.toList()
                    }
                } else {
                    showError("设备信息获取失败")
                    vm.setDeviceUnavailable(did)
                    // The error stays visible for two seconds before the sheet closes, and the
                    // dismiss callback then reports false.
                    delay(2000)
                    dismiss()
                }
            }
        }
    }

    private fun initObserver() {
    }

    /**
     * Returns this so the call can be chained onto the constructor before the sheet is shown.
     */
    fun onDismiss(def: (Dialog?, isSuccess: Boolean) -> Unit): DeviceServiceSheet {
        this.onDismiss = def
        return this
    }

    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Any drag or state change is undone by forcing the expanded state; together with
            // isHideable being false, this keeps the sheet fully open.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }

    }
}
