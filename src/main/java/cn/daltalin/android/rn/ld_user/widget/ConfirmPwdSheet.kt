/*
 * Bottom sheet that collects a password twice and passes it to a callback once it passes local
 * checks. The caller registers the callback with setAction before showing the sheet. The button is
 * enabled only while both fields hold non-blank text, and a debounced click runs isValid, which
 * shows a warning and stops at the first rule that fails. onStart removes the parent background,
 * sizes the sheet to 90% of the screen height and expands it, then installs a callback that pushes
 * it back to expanded after any state change.
 */
package cn.daltalin.android.rn.ld_user.widget

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.databinding.SheetConfirmPwdBinding
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.screenHeight
import com.torrezo.lib_ui.widget.toast.showWarning
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt

class ConfirmPwdSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, and every other member reads it, so none of them may run before
     * the view exists.
     */
    private lateinit var binding: SheetConfirmPwdBinding

    /**
     * Assigned in onStart only when the design_bottom_sheet view is found; sheetCallback reads it
     * and is registered only after this is set.
     */
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SheetConfirmPwdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.clickWithDebounce {
            dismiss()
        }
        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Each watcher combines its own new text with the other field's current text, so
                // the button turns on only when both are non-blank, whichever field is edited
                // last.
                binding.btn.isEnabled = !s.isNullOrBlank() && !binding.etPwdConfirm.text.isNullOrBlank()
            }
        })
        binding.etPwdConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.btn.isEnabled = !s.isNullOrBlank() && !binding.etPwd.text.isNullOrBlank()
            }
        })
        binding.btn.clickWithDebounce {
            if (isValid()) {
                // The dialog is passed so the callback can dismiss it; the sheet itself stays open
                // on success, and nothing happens if setAction was never called.
                action?.invoke(dialog, binding.etPwd.text.toString())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val parent = binding.root.parent as View
        parent.background = null // 去掉父布局背景

        // 根据需要定制 bottom sheet 设置
        val bottomSheet = dialog?.findViewById(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?
        bottomSheet?.run {
            // Rounded to whole pixels, e.g. a 2000px screen gives 1800px.
            layoutParams.height = (screenHeight(context) * 0.9).roundToInt()
            behavior = BottomSheetBehavior.from(this)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.setBottomSheetCallback(sheetCallback)
        }
    }

    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Dragging or settling is overridden straight back to expanded, so the sheet stays
            // fully open until dismiss is called.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }

    /** 确认回调，参数为对话框和输入的密码 */
    private var action: ((Dialog?, String) -> Unit)? = null

    /**
     * Returns this so the call can be chained with showing the sheet.
     */
    fun setAction(action: ((Dialog?, String) -> Unit)): ConfirmPwdSheet {
        this.action = action
        return this
    }

    /**
     * Checks run in order: a letter and a digit, then at least 6 characters, then a match, and
     * only the first failure shows a warning. For example, 'abcdef' fails the first rule, 'ab12'
     * fails the second, and 'abc123' against 'abc124' fails the third. Only pwd goes through the
     * first two rules; the confirm field is only compared for equality.
     */
    private fun isValid(): Boolean {
        val pwd = binding.etPwd.text.toString()
        val pwdConfirm = binding.etPwdConfirm.text.toString()
        var containNumber = false
        var containAlphabet = false
        pwd.forEach { ch ->
            if (ch.isDigit()) containNumber = true
            if (ch.isLetter()) containAlphabet = true
        }
        if (!containNumber || !containAlphabet) {
            showWarning(getString(R.string.pwd_invalid_tip))
            return false
        }
        if (pwd.length < 6) {
            showWarning(getString(R.string.pwd_too_short_tip))
            return false
        }
        if (pwd != pwdConfirm) {
            showWarning(getString(R.string.pwd_not_same))
            return false
        }
        return true
    }

}
