/*
 * A SwitchCompat whose taps run a callback instead of flipping its own state; the callback's owner
 * sets isChecked.
 */
package com.torrezo.lib_ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * 开关：点击时不自行切换，由 setClickListener 的回调决定是否改变 isChecked
 */
class SwitchButton(context: Context, attrs: AttributeSet? = null) : SwitchCompat(context, attrs) {
    private var clickListener: (() -> Unit)? = null

    fun setClickListener(listener: () -> Unit) {
        clickListener = listener
    }

    fun setChecked(checked: Boolean, animate: Boolean) { isChecked = checked }

    override fun toggle() {
        // With no listener set, a tap changes nothing.
        clickListener?.invoke()
    }
}
