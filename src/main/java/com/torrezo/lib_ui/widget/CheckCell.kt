/*
 * Shows a title at the start and a styled checkbox at the end, and keeps a private isChecked copy
 * in step with the box. setChecked writes the field and then the box. The box's change listener
 * writes the field back and runs the optional toggle callback. The companion's adapters wire
 * cc_checked for two-way data binding: the binding writes through the setChecked adapter, and the
 * checkedChanged listener reports user changes so the binding can read them back through
 * getChecked.
 */
package com.torrezo.lib_ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.torrezo.lib_ui.R
import com.torrezo.lib_ui.utils.getDp

@BindingMethods(
    BindingMethod(
        type = CheckCell::class,
        attribute = "cc_title",
        method = "setTitle"))
class CheckCell: RelativeLayout {

    companion object BindAdapter {
        @JvmStatic
        @InverseBindingAdapter(attribute = "cc_checked", event = "checkedChanged")
        fun getChecked(view: CheckCell): Boolean = view.isChecked

        @JvmStatic
        @BindingAdapter("cc_checked")
        fun setChecked(view: CheckCell, newValue: Boolean) {
            // Skipping equal values keeps a binding write from re-entering the checkbox listener
            // and looping back into onChange.
            if (view.isChecked != newValue)
                view.setChecked(newValue)
        }

        @JvmStatic
        @BindingAdapter("checkedChanged")
        fun setListener(view: CheckCell, attrChanged: InverseBindingListener) {
            // This replaces the listener set in cb's initializer; a tap then goes to setChecked
            // and attrChanged.onChange(), after which the binding reads the new state through
            // getChecked.
            view.cb.setOnCheckedChangeListener { buttonView, isChecked ->
                view.setChecked(isChecked)
                view.setChecked(isChecked)
                attrChanged.onChange()
            }
        }
    }

    private val attrs: AttributeSet?
    private val defStyle: Int
    private var title: String? = null
    /**
     * Starts false, and cb copies it when addView builds the box, before the XML value is applied.
     */
    private var isChecked: Boolean = false
    private var onToggle: ((Boolean) -> Unit)? = null
    private val tvTitle: TextView by lazy {
        TextView(context).apply {
            text = title
            textSize = 16f
            setTextColor(TorrezoTheme.Color.text)
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                addRule(ALIGN_PARENT_START)
                addRule(CENTER_VERTICAL)
            }
        }
    }

    private val cb: AppCompatCheckBox by lazy {
        // The checkbox takes its look from R.style.CommonCheckBox through a themed context
        // wrapper, not from an attribute set.
        AppCompatCheckBox(ContextThemeWrapper(context, R.style.CommonCheckBox)).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                addRule(ALIGN_PARENT_END)
                addRule(CENTER_VERTICAL)
            }
            isChecked = this@CheckCell.isChecked
            setOnCheckedChangeListener { buttonView, isChecked ->
                this@CheckCell.isChecked = isChecked
                onToggle?.invoke(isChecked)
            }
        }
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        this.attrs = attrs
        this.defStyle = defStyle
        this.setLayoutParams(LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setPadding(23.getDp(), 12.getDp(), 12.getDp(), 12.getDp())
        addView(tvTitle)
        addView(cb)

        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.CheckCell)
        typeArray.getString(R.styleable.CheckCell_cc_title)?.let {
            setTitle(it)
        }
        // cc_checked defaults to false when absent; onToggle is still null here, so no callback
        // runs during construction.
        setChecked(typeArray.getBoolean(R.styleable.CheckCell_cc_checked, false))
        typeArray.recycle()
    }

    fun setTitle(title: String?) {
        this.title = title
        tvTitle.text = title
    }

    fun setChecked(isChecked: Boolean) {
        this.isChecked = isChecked
        // CompoundButton fires its listener only when the state actually changes, so
        // setChecked(true) on an unchecked cell runs the box's current listener, while repeating
        // the current value runs nothing.
        cb.isChecked = this.isChecked
    }

    fun setToggleListener(listener: (Boolean) -> Unit) {
        // Only one callback is kept, and a later call replaces the earlier one.
        onToggle = listener
    }

}
