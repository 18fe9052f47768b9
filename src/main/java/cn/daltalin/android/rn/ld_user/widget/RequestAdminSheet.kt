/*
 * Shows a bottom sheet that binds an admin member into its layout and offers cancel and submit
 * buttons. onCreateView inflates the binding, onViewCreated wires debounced clicks, and onStart
 * sizes the sheet and locks it expanded. Submitting opens a confirmation dialog whose positive
 * button closes both the dialog and this sheet.
 */
package cn.daltalin.android.rn.ld_user.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.screenHeight
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import cn.daltalin.android.rn.ld_common.data.MemberInfo
import cn.daltalin.android.rn.ld_user.databinding.SheetRequestAdminBinding
import kotlin.math.roundToInt

class RequestAdminSheet(private val admin: MemberInfo) : BottomSheetDialogFragment() {

    private lateinit var binding: SheetRequestAdminBinding

    /**
     * Assigned only in onStart, before sheetCallback is registered, so the callback never reads it
     * uninitialized.
     */
    private lateinit var behavior:BottomSheetBehavior<FrameLayout>
    // Keeps the sheet expanded whatever state the user drags it to
    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style to take effect.
        setStyle(STYLE_NORMAL, com.torrezo.lib_ui.R.style.TorrezoBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SheetRequestAdminBinding.inflate(inflater, container, false)
        binding.admin = admin
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvCancel.clickWithDebounce { dismiss() }
        binding.tvSubmit.clickWithDebounce { request() }
    }

    override fun onStart() {
        super.onStart()
        // Clears the container's background so only the layout's own background shows.
        binding.root.parent.let { it as View }.background = null
        dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            val lp = it.layoutParams
            // Sets the container to 90% of screen height, e.g. 2000 px gives 1800 px.
            lp.height = (screenHeight(it.context)*0.9).roundToInt()
            behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.setBottomSheetCallback(sheetCallback)
            behavior.isHideable=false
            // Peek height equals the full height, so the collapsed and expanded states show the
            // same size, and with isHideable off the sheet cannot be swiped away.
            behavior.peekHeight = it.layoutParams.height
        }
    }

    private fun request() {
        requestSuccess()
    }

    private fun requestSuccess() {
        TorrezoDialog(requireContext())
            .requireTitle("等待管理员确认")
            .requireMessage("已向当前管理员\"${admin.showName}\"发出索取申请")
            .requirePositive("好的") {
                // Closes the dialog first, then this sheet.
                it?.dismiss()
                dismiss()
            }
            .show(parentFragmentManager,null)
    }

}
