// Stand-in for VehicleKeyboard (wang.relish.widget.vehicleedittext, not served): a plate-number keyboard shown at the
// bottom of the window while the bound EditText has focus, instead of the system keyboard: province abbreviations
// for the first character, then letters and digits; delete and done keys.
package wang.relish.widget.vehicleedittext

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

object VehicleKeyboardHelper {
    private const val PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼"
    private const val CHARACTERS = "1234567890QWERTYUPASDFGHJKLZXCVBNM港澳学警领"
    private const val DELETE = "删除"
    private const val DONE = "完成"

    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun bind(editText: EditText) {
        editText.showSoftInputOnFocus = false
        editText.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) show(editText) else hide(editText) }
        editText.setOnClickListener { show(editText) }
    }

    private fun show(editText: EditText) {
        val content = editText.rootView.findViewById<ViewGroup>(android.R.id.content) ?: return
        if (content.findViewWithTag<LinearLayout>(editText) != null) return
        val keyboard = LinearLayout(editText.context).apply {
            tag = editText
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.parseColor("#D2D5DB"))
            isClickable = true
        }
        fill(keyboard, editText)
        content.addView(keyboard, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    private fun hide(editText: EditText) {
        val content = editText.rootView.findViewById<ViewGroup>(android.R.id.content) ?: return
        content.findViewWithTag<LinearLayout>(editText)?.let { content.removeView(it) }
    }

    /** Rows of 10 keys: provinces while the plate is empty, else letters and digits; then delete and done. */
    private fun fill(keyboard: LinearLayout, editText: EditText) {
        keyboard.removeAllViews()
        val keys = (if (editText.text.isEmpty()) PROVINCES else CHARACTERS).map { it.toString() } + DELETE + DONE
        keys.chunked(10).forEach { row ->
            val line = LinearLayout(keyboard.context)
            row.forEach { key ->
                line.addView(TextView(keyboard.context).apply {
                    text = key
                    gravity = Gravity.CENTER
                    setPadding(0, 24, 0, 24)
                    setOnClickListener { press(keyboard, editText, key) }
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            keyboard.addView(line)
        }
    }

    private fun press(keyboard: LinearLayout, editText: EditText, key: String) {
        val text = editText.text
        when (key) {
            DONE -> return editText.clearFocus().also { hide(editText) }
            DELETE -> if (text.isNotEmpty()) text.delete(text.length - 1, text.length)
            else -> if (text.length < 8) text.append(key)
        }
        editText.setSelection(text.length)
        fill(keyboard, editText)
    }
}
