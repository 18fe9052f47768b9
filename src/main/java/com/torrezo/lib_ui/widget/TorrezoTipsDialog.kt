/*
 * Shows a tip dialog with a title, a body, one button and a close icon, coloured by one of three
 * modes. Callers configure it through chained setters before showing it. onViewCreated copies
 * those fields into the inflated views, so setters called after the view exists do not change what
 * is shown. The fields are written to the Bundle in onSaveInstanceState and read back under the
 * same keys in onViewCreated, so a recreated dialog shows the same text and colours; onStart then
 * sizes the window.
 */
package com.torrezo.lib_ui.widget

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.torrezo.lib_ui.R
import com.torrezo.lib_ui.databinding.DialogTipsBinding
import com.torrezo.lib_ui.utils.clickWithDebounce
import kotlin.math.roundToInt

class TorrezoTipsDialog: DialogFragment() {

    // 枚举背景色模式
    enum class ColorMode { ORANGE, BLUE, PINK }

    private lateinit var binding: DialogTipsBinding

    private var title = ""
    private var content = ""
    private var btnText = "我知道了"
    private var colorMode = ColorMode.ORANGE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets the drawable set on clRoot below act as the
        // dialog's visible backdrop instead of the default window frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        binding = DialogTipsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is null on first creation, so the setter values are kept; after recreation the
        // saved strings replace them, with the current values as fallbacks for missing keys.
        savedInstanceState?.let {
            title = it.getString("title", title)
            content = it.getString("content", content)
            btnText = it.getString("btnText", btnText)
            // valueOf throws on an unknown name; the stored name always comes from colorMode.name
            // in onSaveInstanceState.
            colorMode = ColorMode.valueOf(it.getString("colorMode", colorMode.name))
        }

        binding.apply {
            // The close icon and the button both only dismiss the dialog; nothing is reported back
            // to the caller.
            ivClose.clickWithDebounce {
                dismiss()
            }
            tvTitle.text = title
            tvContent.text = content
            btn.text = btnText
            btn.clickWithDebounce {
                dismiss()
            }

            // Each mode pairs a background drawable with a fixed button text colour; ORANGE
            // applies when setColorMode is never called.
            when (colorMode) {
                ColorMode.ORANGE -> {
                    clRoot.setBackgroundResource(R.drawable.bg_dialog_tips_orange)
                    btn.setTextColor(android.graphics.Color.parseColor("#E9A330"))
                }

                ColorMode.BLUE -> {
                    clRoot.setBackgroundResource(R.drawable.bg_dialog_tips_blue)
                    btn.setTextColor(android.graphics.Color.parseColor("#128AF0"))
                }

                ColorMode.PINK -> {
                    clRoot.setBackgroundResource(R.drawable.bg_dialog_tips_pink)
                    btn.setTextColor(android.graphics.Color.parseColor("#EE778A"))
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putString("content", content)
        outState.putString("btnText", btnText)
        outState.putString("colorMode", colorMode.name)
    }

    override fun onStart() {
        super.onStart()
        // Returns early when there is no dialog, since there is then no window to size.
        val dialog = dialog ?: return
        val metrics = DisplayMetrics()
        // Width is 80% of the screen width in pixels, rounded, so a 1080px screen gives 864px; the
        // height wraps the content.
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        // 动态指定宽度（比如宽度占屏幕 80%）
        dialog.window?.setLayout(
            (metrics.widthPixels * 0.80).roundToInt(),
            android.view.WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Each setter returns this for chaining, e.g.
     * TorrezoTipsDialog().setTitle(t).setColorMode(ColorMode.BLUE).
     */
    fun setTitle(title: String): TorrezoTipsDialog {
        // The setters only store values, which are displayed when onViewCreated runs.
        this.title = title
        return this
    }

    fun setContent(content: String): TorrezoTipsDialog {
        this.content = content
        return this
    }

    fun setBtnText(btnText: String): TorrezoTipsDialog {
        this.btnText = btnText
        return this
    }

    fun setColorMode(mode: ColorMode): TorrezoTipsDialog {
        colorMode = mode
        return this
    }

}
