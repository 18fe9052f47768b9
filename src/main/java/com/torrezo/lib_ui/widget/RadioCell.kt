/*
 * A full-width row with a title at the start and a radio button at the end, configured from XML
 * attributes or through data binding. The checked state is held both in a private field and in the
 * button. setChecked writes both, and the button's own listener copies user taps back into the
 * field and calls the toggle callback. The companion adapters wire two-way binding for rc_checked.
 */
package com.torrezo.lib_ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.torrezo.lib_ui.R
import com.torrezo.lib_ui.utils.dp

import kotlin.jvm.JvmStatic

@BindingMethods(
    BindingMethod(
        type = RadioCell::class, attribute = "rc_title",
        method = "setTitle"
    ),
    BindingMethod(
        type = RadioCell::class, attribute = "rc_enabled",
        method = "setEnabled"
    )
)
class RadioCell @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    private val defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    companion object BindAdapter {
        @BindingAdapter("rc_checked")
        @JvmStatic fun setChecked(view: RadioCell, newValue: Boolean) {
            // Skipping equal values stops a value the view just reported from being written back
            // into it, e.g. true arriving after the user checks it.
            if (view.isChecked != newValue) view.setChecked(newValue)
        }

        @InverseBindingAdapter(attribute = "rc_checked", event = "checkedChanged")
        @JvmStatic fun getChecked(view: RadioCell): Boolean = view.isChecked

        @BindingAdapter("checkedChanged")
        @JvmStatic fun setListener(view: RadioCell, attrChanged: InverseBindingListener) {
            // This replaces the listener installed when rb was built, so once this adapter runs,
            // onToggle is no longer invoked.
            view.rb.setOnCheckedChangeListener { _, isChecked ->
                view.setChecked(isChecked)
                // Tells data binding to read the new value back through getChecked.
                attrChanged.onChange()
            }
        }
    }

    private var title: String? = null
    /**
     * Mirrors rb's state; getChecked reads this field, not the button.
     */
    private var isChecked = false
    private var onToggle: ((Boolean) -> Unit)? = null

    fun setTitle(title: String?) {
        this.title = title
        tvTitle.text = title
    }

    fun setChecked(isChecked: Boolean) {
        this.isChecked = isChecked
        rb.isChecked = isChecked
    }

    // Only the radio button is toggled; the cell itself stays enabled.
    override fun setEnabled(enabled: Boolean) {
        rb.isEnabled = enabled
    }

    private val tvTitle by lazy {
        TextView(context).apply {
            text = title
            textSize = 16f
            setTextColor(TorrezoTheme.Color.text)
            layoutParams =
                LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    addRule(ALIGN_PARENT_START)
                    addRule(CENTER_VERTICAL)
                }
        }
    }

    private val rb by lazy {
        RadioButton(ContextThemeWrapper(context, R.style.CommonRadioButton)).apply {
            layoutParams =
                LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    addRule(ALIGN_PARENT_END)
                    addRule(CENTER_VERTICAL)
                }
            // rb is first built during init, while this field is still false, so the button starts
            // unchecked until initAttrs applies rc_checked.
            isChecked = this@RadioCell.isChecked
            setOnCheckedChangeListener { _, isChecked ->
                this@RadioCell.isChecked = isChecked
                onToggle?.invoke(isChecked)
            }
        }
    }

    init {
        layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        setPadding(23.dp, 12.dp, 12.dp, 12.dp)
        // addView forces the lazy views into existence, tvTitle first, then rb.
        addView(tvTitle)
        addView(rb)
        initAttrs()
    }

    private fun initAttrs() {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RadioCell)
        array.getString(R.styleable.RadioCell_rc_title)?.let { setTitle(it) }
        // A missing rc_checked means false; a missing rc_enabled below means true.
        setChecked(array.getBoolean(R.styleable.RadioCell_rc_checked, false))
        setEnabled(array.getBoolean(R.styleable.RadioCell_rc_enabled, true))
        // Recycling must come after every read from the array.
        array.recycle()
    }

    fun setToggleListener(listener: (Boolean) -> Unit) {
        // Only rb's original listener calls this, with the new checked value.
        onToggle = listener
    }
}
