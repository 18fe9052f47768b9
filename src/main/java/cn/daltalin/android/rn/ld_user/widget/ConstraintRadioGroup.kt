/*
 * Makes CompoundButtons placed freely inside a ConstraintLayout act as one single-choice set. Each
 * direct child that is a CompoundButton gets a checked listener when it is added. Checking one
 * unchecks all the others and passes its text to the callback.
 */
package cn.daltalin.android.rn.ld_user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 可自由排布的单选组：子 View 中的 CompoundButton 同时只能选中一个，选中时回调其文字
 */
class ConstraintRadioGroup(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private var onCheckedNameChanged: ((String) -> Unit)? = null

    fun setOnCheckedNameChangedListener(listener: (String) -> Unit) {
        onCheckedNameChanged = listener
    }

    override fun onViewAdded(view: View) {
        super.onViewAdded(view)
        (view as? CompoundButton)?.setOnCheckedChangeListener { button, isChecked ->
            if (!isChecked) return@setOnCheckedChangeListener
            buttons().filter { it !== button }.forEach { it.isChecked = false }
            onCheckedNameChanged?.invoke(button.text.toString())
        }
    }

    /**
     * Scans direct children on each call, so buttons nested inside other containers are not
     * included.
     */
    private fun buttons() = (0 until childCount).mapNotNull { getChildAt(it) as? CompoundButton }
}
