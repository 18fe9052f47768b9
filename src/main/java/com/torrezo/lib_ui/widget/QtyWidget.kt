/*
 * Builds a quantity stepper inside a RelativeLayout from a reduce icon, a centered count and an
 * add icon, and keeps the count between a min and a max read from XML attributes. A click runs the
 * reduce or add handler. The handler changes the count through setQty, passes the new value to the
 * registered listener and re-tints both icons to show which direction is still allowed. The
 * companion's binding adapters make the count a two-way data-binding attribute: setListener
 * rewraps the click handlers so each click also fires the binding's change event, and getCurQty
 * reads the count back.
 */
package com.torrezo.lib_ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.torrezo.lib_ui.R
import kotlin.jvm.JvmStatic

/**
 * @Description 购买数量Widget
 */
@BindingMethods(BindingMethod(type = QtyWidget::class, attribute = "qw_qty", method = "setQty"))
class QtyWidget @JvmOverloads constructor(
        context: Context,
        private val attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
    /**
     * setQty writes this value and the text but does not re-tint the buttons; only the click
     * handlers and initAttrs do that.
     */
    private var qty: Int = 0
    /**
     * Inclusive bounds, replaced by qw_min and qw_max in initAttrs; the default max leaves add
     * effectively unlimited.
     */
    private var max: Int = Int.MAX_VALUE
    private var min: Int = 0

    private var onAdd: ((Int) -> Unit)? = null
    private var onReduce: ((Int) -> Unit)? = null

    @Suppress("PrivatePropertyName")
    private val vectorReduce by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_reduce)
    }

    @Suppress("PrivatePropertyName")
    private val onReduceClick: () -> Unit by lazy {
        {
            // Example with min 0, max 3 and qty 3: reduce drops qty to 2 and reports 2. It enables
            // add because 2 < 3 and leaves reduce enabled because 2 > 0. At or below min the click
            // does nothing.
            if (qty > min) {
                qty--
                setQty(qty)
                onReduce?.invoke(qty)
                if (qty < max) {
                    renderButton(ivAdd, true)
                }
                if (qty <= min) {
                    renderButton(ivReduce, false)
                }
            }
        }
    }

    @Suppress("PrivatePropertyName")
    private val ivReduce: ImageView by lazy {
        ImageView(context).apply {
            // Pinned to the start edge, with tvQty centered and ivAdd at the end, so the three
            // views are placed against the parent rather than against each other.
            layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(ALIGN_PARENT_START)
                addRule(CENTER_VERTICAL)
            }
            setImageDrawable(vectorReduce)
            setOnClickListener {
                onReduceClick()
            }
        }
    }
    private val tvQty: TextView by lazy {
        TextView(context).apply {
            layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(CENTER_IN_PARENT)
            }
            // Built during init's addView, before initAttrs runs, so it first shows the field's
            // initial value until setQty replaces the text.
            text = qty.toString()
            textSize = 16f
            setTextColor(TorrezoTheme.Color.text)
        }
    }

    @Suppress("PrivatePropertyName")
    private val onAddClick: () -> Unit by lazy {
        {
            // Mirrors reduce: with min 0, qty 0 becomes 1 and reduce is re-enabled; add is
            // disabled only once qty reaches max.
            if (qty < max) {
                qty++
                setQty(qty)
                onAdd?.invoke(qty)
                if (qty > min) {
                    renderButton(ivReduce, true)
                }
                if (qty >= max) {
                    renderButton(ivAdd, false)
                }
            }
        }
    }

    @Suppress("PrivatePropertyName")
    private val plusReduce: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_plus)
    }

    @Suppress("PrivatePropertyName")
    private val ivAdd: ImageView by lazy {
        ImageView(context).apply {
            layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(ALIGN_PARENT_END)
                addRule(CENTER_VERTICAL)
            }
            setImageDrawable(plusReduce)
            setOnClickListener { onAddClick() }
        }
    }

    /**
     * Adding the views forces their lazy creation, so initAttrs must come after it because
     * renderButton reads their drawables.
     */
    init {
        addView(ivReduce)
        addView(tvQty)
        addView(ivAdd)

        initAttrs()
    }

    private fun renderButton(view: ImageView, isEnabled: Boolean) {
        view.isEnabled = isEnabled
        // mutate keeps the tint from spreading to other users of the same drawable resource, and
        // wrap lets DrawableCompat apply the tint.
        val colorDrawable = DrawableCompat.wrap(view.drawable.mutate())
        if (isEnabled) {
            colorDrawable.setTint(TorrezoTheme.Color.primary)
        } else {
            colorDrawable.setTint(TorrezoTheme.Color.disabled)
        }
        view.setImageDrawable(colorDrawable)
    }

    private fun initAttrs() {
        context.obtainStyledAttributes(attrs, R.styleable.QtyWidget).apply {
            // qty is set before min and max are read, and the buttons are tinted only after all
            // three are known. An XML qty outside the range is kept as it is and only disables the
            // matching button.
            setQty(getInt(R.styleable.QtyWidget_qw_qty, 0))
            min = getInt(R.styleable.QtyWidget_qw_min, 0)
            max = getInt(R.styleable.QtyWidget_qw_max, Int.MAX_VALUE)
            renderButton(ivAdd, qty < max)
            renderButton(ivReduce, qty > min)
        }.recycle()
    }

    fun setQty(newValue: Int) {
        qty = newValue
        tvQty.text = qty.toString()
    }

    fun setOnReduceListener(listener: (Int) -> Unit) {
        onReduce = listener
    }

    fun setOnAddListener(listener: (Int) -> Unit) {
        onAdd = listener
    }

    companion object BindAdapter {
        @BindingAdapter(value = ["qw_qty"])
        @JvmStatic
        fun setNewQty(view: QtyWidget, newValue: Int) {
            // Skipping an unchanged value avoids rewriting the text when two-way binding pushes
            // back the value it just read.
            if (view.qty != newValue) {
                view.setQty(newValue)
            }
        }

        @InverseBindingAdapter(attribute = "qw_qty", event = "qtyChanged")
        @JvmStatic
        fun getCurQty(view: QtyWidget): Int {
            // Data binding reads this value whenever qtyChanged fires.
            return view.qty
        }

        @BindingAdapter(value = ["qtyChanged"])
        @JvmStatic
        fun setListener(view: QtyWidget, attrChanged: InverseBindingListener) {
            // Replaces the default click handlers so the binding is notified after each change
            view.ivReduce.setOnClickListener {
                view.onReduceClick()
                // onChange fires after every click, even one at a bound where the count did not
                // change.
                attrChanged.onChange()
            }
            view.ivAdd.setOnClickListener {
                view.onAddClick()
                attrChanged.onChange()
            }
        }
    }
}
