/*
 * Shows a bottom sheet for entering an 11-character phone number. The title, starting number and
 * action are set through chained setters before the sheet is shown, and are read once in
 * `onViewCreated`. The confirm button is enabled only when the text is non-blank and exactly 11
 * characters long. A tap passes the dialog and the current text to the action, and the sheet does
 * not close itself.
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
import cn.daltalin.android.rn.ld_user.databinding.SheetPhoneBinding
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.screenHeight
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt

class PhoneSheet : BottomSheetDialogFragment() {
    private lateinit var binding: SheetPhoneBinding
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>
    /**
     * Read only in `onViewCreated`, so a title set after the view exists is not displayed. `phone`
     * is also rewritten on every edit.
     */
    private var title = ""
    private var phone = ""
    private var action: ((dialog: Dialog?, phone: String) -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SheetPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.clickWithDebounce {
            dismiss()
        }
        binding.tvTitle.text = title
        binding.et.setText(phone)
        binding.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                phone = p0.toString()
                // Only the length is checked, not the content. For example, "1380013800" (10
                // characters) leaves the button disabled, and any 11-character text enables it.
                binding.btn.isEnabled = !p0.isNullOrBlank() && p0.length == 11
            }

        })
        // Needed because `setText` above runs before the watcher is attached, so the watcher never
        // evaluates the preset number.
        binding.btn.isEnabled = phone.isNotBlank() && phone.length == 11
        binding.btn.clickWithDebounce {
            // The dialog is passed in so the action can dismiss it. Otherwise the sheet stays open
            // after confirming.
            action?.invoke(dialog, phone)
        }
    }

    override fun onStart() {
        super.onStart()
        (binding.root.parent as View).background = null
        (dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            // The sheet is 90% of screen height. Unlike the house list, the peek height and
            // hideable flag are left at their defaults.
            it.layoutParams.height = (it.context.screenHeight() * 0.9).roundToInt()
            behavior = BottomSheetBehavior.from(it).apply {
                this.state = BottomSheetBehavior.STATE_EXPANDED
                this.setBottomSheetCallback(sheetCallback)
            }
        })
    }

    fun setTitle(title: String): PhoneSheet {
        this.title = title
        return this
    }

    fun setPhone(phone: String?): PhoneSheet {
        // A null number becomes empty, which leaves the confirm button disabled at first.
        this.phone = phone ?: ""
        return this
    }

    fun setAction(action: (dialog: Dialog?, phone: String) -> Unit): PhoneSheet {
        this.action = action
        return this
    }

    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Forces the expanded state after every state change.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }
}
