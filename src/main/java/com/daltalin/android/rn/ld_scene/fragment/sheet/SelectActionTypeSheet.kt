/*
 * Shows a bottom sheet that lists action types in a RecyclerView; initData fills it with a single
 * Item of type 0. Tapping a row opens ActionDevicesSheet with the root space id from
 * CreateSceneVM, and when that sheet closes, this one dismisses too. onStart sizes the sheet to
 * 90% of the screen height and keeps it expanded. A callback stored through onDismiss(def) runs
 * after the dialog closes.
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
import androidx.navigation.navGraphViewModels
import com.torrezo.lib_ui.utils.dp
import com.torrezo.lib_ui.utils.screenHeight
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daltalin.android.rn.ld_scene.R
import com.daltalin.android.rn.ld_scene.databinding.SheetSelectActionTypeBinding
import com.daltalin.android.rn.ld_scene.model.CreateSceneVM
import kotlin.math.roundToInt

class SelectActionTypeSheet : BottomSheetDialogFragment() {
    private lateinit var binding: SheetSelectActionTypeBinding
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>
    private val TAG = "SelectConditionTypeSheet"

    /**
     * The view model is scoped to the graph_scene navigation graph, so it lives as long as that
     * graph's back-stack entry, not this sheet.
     */
    private val vm: CreateSceneVM by navGraphViewModels(R.id.graph_scene)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.torrezo.lib_ui.R.style.TorrezoBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SheetSelectActionTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        (binding.root.parent as View).background = null
        dialog?.apply {
            // If the design_bottom_sheet view is missing, onStart returns here, and behavior is
            // never assigned or sized.
            val bottomSheet: FrameLayout = findViewById(com.google.android.material.R.id.design_bottom_sheet) ?: return

            bottomSheet.layoutParams.also {
                // For example, a 2000 px screen gives 2000 * 0.9 = 1800 px.
                it.height = (bottomSheet.context.screenHeight() * 0.9).roundToInt()
            }.also {
                // behavior is assigned here, before the callback that reads it is registered.
                behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.setBottomSheetCallback(sheetCallback)
                // 轻易的不能往下滑动关闭和隐藏对话框
                behavior.isHideable = false
                // 半开展示时的高度
                behavior.peekHeight = it.height
            }
        }
    }

    /**
     * Any state change, such as a drag toward collapsed, is answered by forcing STATE_EXPANDED
     * again, so the sheet snaps back.
     */
    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    }

    /**
     * 关闭后回调
     */
    private var onDismiss: ((dialog: Dialog?) -> Unit)? = null
    /**
     * Only one callback is kept; a later call replaces it. Returning this allows chaining before
     * show().
     */
    fun onDismiss(def: (dialog: Dialog?) -> Unit): SelectActionTypeSheet {
        onDismiss = def
        return this
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Passes the fragment's dialog property, which may be null, rather than the
        // DialogInterface argument.
        onDismiss?.invoke(this.dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initData()
    }

    private fun initView(): Unit = with(binding) {
        tvCancel.setOnClickListener { dismiss() }

        // The spacer is an unfilled 15 dp tall drawable, so it adds a gap between rows without
        // drawing a line.
        rv.linear().divider {
            setDrawable(GradientDrawable().apply {
                setSize(0.dp, 15.dp)
            })
        }.setup {
            addType<Item>(R.layout.item_select_action_type)
            // The click does not read the item's type, so every row opens the same device sheet.
            onClick(R.id.item_root) {
                ActionDevicesSheet(vm.rootSpaceId).onDismiss {
                    dismiss()
                }.show(parentFragmentManager, null)
            }
        }
    }

    private fun initData() = with(binding) {
        rv.models = createConditionItem()
    }

    private fun createConditionItem(): List<Item> {
        return mutableListOf<Item>().apply {
            add(Item(0))
        }
    }

    /**
     * Type 0 maps to its title and example text; any other type yields empty strings for both.
     */
    class Item(val type: Int) {
        val title: String
            get() = title()
        val subText: String
            get() = subText()

        private fun title(): String = if (type == 0) "开关某个设备" else ""
        private fun subText(): String = if (type == 0) "如：打开灯" else ""
    }
}
