/*
 * Shows a bottom sheet dialog listing scene trigger condition types, held at 90% of the screen
 * height and kept expanded. onCreateView inflates the binding, and onViewCreated wires the cancel
 * button and list and then fills the list with models. onStart runs later, after the view exists:
 * it sizes the Material bottom sheet container and sets up its behavior. Tapping a type-0 row
 * passes the type to the shared CreateSceneVM and dismisses the sheet, while other types do
 * nothing on click. A caller can register a callback through onDismiss(def), which runs after the
 * dialog closes.
 */
package com.daltalin.android.rn.ld_scene.fragment.sheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.fragment.navGraphViewModels
import com.torrezo.lib_ui.utils.dp
import com.torrezo.lib_ui.utils.screenHeight
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daltalin.android.rn.ld_scene.R
import com.daltalin.android.rn.ld_scene.databinding.SheetSelectConditionTypeBinding
import com.daltalin.android.rn.ld_scene.model.CreateSceneVM
import kotlin.math.roundToInt

class SelectConditionTypeSheet : BottomSheetDialogFragment() {


    private val TAG = "SelectConditionTypeSheet"

    /**
     * Assigned only in onStart, before sheetCallback is attached, so the callback always finds it
     * initialised.
     */
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>

    private lateinit var binding: SheetSelectConditionTypeBinding

    /**
     * Scoped to the graph_scene navigation graph, so a condition added here is seen by other
     * screens in that graph.
     */
    private val vm by navGraphViewModels<CreateSceneVM>(R.id.graph_scene)

    private var onDismiss: ((dialog: Dialog?) -> Unit)? = null


    /**
     * Any state change, such as a user drag, is pushed back to STATE_EXPANDED, so the sheet cannot
     * settle collapsed or dragged.
     */
    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.torrezo.lib_ui.R.style.TorrezoBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SheetSelectConditionTypeBinding.inflate(inflater, container, false)

        return binding.root
    }

    @SuppressLint("RestrictedApi")
    override fun onStart() {
        super.onStart()
        // The parent is the dialog's sheet container. Clearing its background leaves only this
        // layout's own background visible.
        val parent = binding.root.parent as View

        parent.background = null

        val dialog = dialog
        dialog?.findViewById<FrameLayout?>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { container ->
                container.layoutParams.height =
                    (container.context.screenHeight() * 0.9).roundToInt()
                behavior = BottomSheetBehavior.from(container)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.setBottomSheetCallback(sheetCallback)
                // Together with peekHeight set to the full container height, this means swiping
                // cannot hide the sheet or shrink it to a shorter peek.
                behavior.isHideable = false
                behavior.peekHeight = container.layoutParams.height
            }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback receives the fragment's dialog from getDialog(), not the DialogInterface
        // parameter.
        this.onDismiss?.invoke(getDialog())
    }


    /**
     * Returns this so the sheet can be chained, as in SelectConditionTypeSheet().onDismiss { }.
     * The callback is a plain field, so it is lost if the system recreates the fragment.
     */
    fun onDismiss(def: (dialog: Dialog?) -> Unit): SelectConditionTypeSheet {
        this.onDismiss = def
        return this

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }


    private fun initView() {

        binding.tvCancel.setOnClickListener {
            dismiss()
        }


        binding.rv
            .linear()
            .divider {
                // A GradientDrawable with no colour and a size of 0 by 15 dp draws nothing, so it
                // only puts a 15 dp gap between rows.
                setDrawable(GradientDrawable().apply {
                    setSize(0.dp,15.dp)
                })
            }
            .setup {
                addType<ConditionItem>(R.layout.item_select_condition_type)

                onClick(R.id.item_root) {
                    val item = getModel<ConditionItem>()
                    // Only type 0 is handled. Tapping a row of any other type leaves the sheet
                    // open and changes nothing.
                    when (item.type) {
                        // manual trigger
                        0 -> {
                            vm.addCondition(item.type)
                            dismiss()
                        }
                        else -> {

                        }

                    }

                }
            }

    }


    private fun initData() {

        val data = createConditionItem()

        binding.rv.setModels(data)
    }



    /**
     * Only type 0 is offered, even though ConditionItem has texts for types 1 to 4.
     */
    private fun createConditionItem(): List<ConditionItem> =
        mutableListOf<ConditionItem>().apply {
            add(ConditionItem(0))
        }

    /**
     * title and subText are worked out from type each time they are read. A type outside 0 to 4
     * gives empty strings.
     */
    class ConditionItem(val type: Int) {
        val title: String
            get() = title()


        val subText: String
            get() = subText()

        private fun title(): String {

            return when(type){
                0 -> "手动执行时"

                1 -> "设备状态发生变化时"
                2 -> "定时"
                3 -> "到达/离开某地时"
                4 -> "室外天气发生变化时"
                else -> ""
            }
        }
        private fun subText(): String {

            return when(type){
                0 -> "如：一键关闭家里所有的灯"

                1 -> "如：灯打开"
                2 -> "如：每天早上8点"
                3 -> "如：到家时"
                4 -> "如：顺德温度升高到30℃"
                else -> ""
            }
        }
    }
}
