/*
 * Shows a bottom sheet listing spaces and reports the user's choice through the one callback set
 * with setAction. Tapping a row's name passes that row's model and tapping add passes null; either
 * path then dismisses the sheet, while cancel only dismisses. From onStart on, the sheet is kept
 * expanded and cannot be hidden.
 */
package cn.daltalin.android.rn.ld_user.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo
import cn.daltalin.android.rn.ld_user.databinding.SheetSelectSpaceBinding
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SpaceSelectSheet constructor(private val spaceList: MutableList<EditableSpaceInfo>) :
    BottomSheetDialogFragment() {

    /**
     * The framework recreates fragments through a no-argument constructor, and a sheet built this
     * way starts with an empty list.
     */
    constructor() : this(mutableListOf())

    /**
     * Receives the dialog and the chosen space, or null for the add action; while it is unset,
     * taps only dismiss the sheet.
     */
    private var action: ((dialog: Dialog?, info: EditableSpaceInfo?) -> Unit)? = null
    private lateinit var binding: SheetSelectSpaceBinding
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>


    /**
     * Fires only after onStart has assigned behavior, because it is registered there after the
     * assignment.
     */
    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // keep the sheet expanded whatever state it moves to
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SheetSelectSpaceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvCancel.clickWithDebounce {
            dismiss()
        }

        binding.tvAdd.clickWithDebounce {
            // The action runs before dismiss(), so the dialog passed in is the one still showing.
            action?.invoke(dialog, null)
            dismiss()
        }

        binding.rv.linear().setup {

            addType<EditableSpaceInfo>(R.layout.item_select_space)

            //关闭侧滑删除
            itemTouchHelper = null

            //回调
            onClick(R.id.tv_name) {
                action?.invoke(dialog, getModel<EditableSpaceInfo>())
                dismiss()
            }

        }.models = this@SpaceSelectSheet.spaceList

    }

    override fun onStart() {
        super.onStart()
        //防止BottomSheetDailog布局白边
        (binding.root.parent as View).background = null
        // Looks up the sheet container by the Material library's id; if it is missing, no behavior
        // is set and the sheet is not locked open.
        dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?.run {
                behavior = BottomSheetBehavior.from(this)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.setBottomSheetCallback(sheetCallback)
                behavior.isHideable = false
            }
    }

    fun setAction(action: (dialog: Dialog?, info: EditableSpaceInfo?) -> Unit): SpaceSelectSheet {
        this.action = action
        return this
    }

}
