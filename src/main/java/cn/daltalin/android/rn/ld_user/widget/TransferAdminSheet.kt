/*
 * Shows a bottom sheet that lists the given members as checkable rows, lets the user pick one to
 * become the new owner administrator, and reports that choice once a confirmation dialog is
 * accepted. The row list is built in onViewCreated. The sheet's height and drag behavior are set
 * up in onStart. The submit button leads to submit and then to confirmSubmit, which calls the
 * callback registered through setOnSelected.
 */
package cn.daltalin.android.rn.ld_user.widget

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.screenHeight
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.torrezo.lib_ui.widget.toast.showWarning
import cn.daltalin.android.rn.ld_common.data.CheckModel
import cn.daltalin.android.rn.ld_common.data.MemberInfo
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.databinding.SheetTransferAdminBinding
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt

/**
 * 转让业主管理员
 */
class TransferAdminSheet(
    private val members: List<MemberInfo>
) : BottomSheetDialogFragment() {

    /**
     * Any state change is pushed back to expanded, so the sheet stays fully open. It reads
     * behavior, which is only assigned in onStart, and it is registered only after that
     * assignment.
     */
    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>
    private lateinit var binding: SheetTransferAdminBinding
    /**
     * Receives the sheet's own Dialog and the chosen member, and is called only from the
     * confirmation dialog's positive action.
     */
    private var onSelected: ((Dialog?, MemberInfo) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, com.torrezo.lib_ui.R.style.TorrezoBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SheetTransferAdminBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvCancel.clickWithDebounce { dismiss() }
        binding.tvSubmit.clickWithDebounce { submit() }
        binding.rv.linear().divider { setDrawable(cn.daltalin.android.rn.ld_common.R.drawable.divider) }.setup {
            addType<CheckModel<*>>(R.layout.item_house_member_check)
            // A tap on the row body only turns an unchecked row on. It never turns a checked row
            // off. A tap on the checkbox passes the model's current checked value unchanged.
            onClick(R.id.cb, R.id.item_root) { viewId ->
                getModel<CheckModel<*>>().also {
                    var checked = it.checked
                    if (!checked && viewId == R.id.item_root) {
                        checked = !checked
                    }
                    setChecked(absoluteAdapterPosition, checked)
                }
            }
            // Copies the adapter's checked state into the model so the row view reflects it.
            onChecked { position, checked, _ ->
                getModel<CheckModel<*>>(position).notifySetChecked(checked)
            }
        }.models = members.map(::CheckModel)
        // The adapter is put in single-selection mode, which is why submit reads only the first
        // checked model.
        binding.rv.bindingAdapter.singleMode = true
        // The labels are found with indexOf. The first span ends at start plus 6, which is the
        // length of "业主管理员：" (five characters plus the full-width colon). "业主：" does not match
        // inside "业主管理员：", so the second span lands on a separate occurrence.
        SpannableString(getString(R.string.admin_tips)).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                indexOf("业主管理员："),
                indexOf("业主管理员：") + 6,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                indexOf("业主："),
                indexOf("业主：") + "业主：".length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                indexOf("租客："),
                indexOf("租客：") + "租客：".length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.tvDesc.text = this
        }
    }

    override fun onStart() {
        super.onStart()
        // clear the parent's background
        (binding.root.parent as View).background = null
        dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?.run {
                // set root height
                layoutParams.height = (context.screenHeight() * 0.9).roundToInt()
                behavior = BottomSheetBehavior.from(this)
                behavior.apply {
                    // set default state
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // set callback
                    setBottomSheetCallback(sheetCallback)
                    // disable hiding
                    isHideable = false
                    // set peek height
                    peekHeight = layoutParams.height
                }
            }
    }

    private fun submit() {
        binding.rv.bindingAdapter.getCheckedModels<CheckModel<*>>().run {
            // With nothing checked, a warning is shown and no dialog opens.
            if (isEmpty()) {
                showWarning("请选择业主")
                return
            }
            confirmSubmit(first().data as MemberInfo)
        }
    }

    private fun confirmSubmit(member: MemberInfo) {
        TorrezoDialog(requireContext())
            .requireTitle("将管理员权限移交给\"${member.showName}\"吗？\n手机号：${member.userPhone}")
            .requireMessage("管理员拥有小区授权设备使用\n添加、删除用户等权限")
            .requireNegative {
                it?.dismiss()
            }.requirePositive {
                it?.dismiss()
                // The fragment's dialog is passed, not the confirmation dialog. The sheet stays
                // open, so closing it is left to the callback.
                onSelected?.invoke(dialog, member)
            }.show(parentFragmentManager, null)
    }

    /**
     * Returns this so the callback can be chained onto construction.
     */
    fun setOnSelected(callback: (Dialog?, MemberInfo) -> Unit): TransferAdminSheet {
        this.onSelected = callback
        return this
    }
}
