/*
 * Shows one row with a title pinned to the start edge and a value text pinned to the end edge,
 * both centered vertically. The constructor reads the XML attributes and then adds the two lazily
 * built TextViews. setTitle and setText are used both for those attributes and, through the
 * BindingMethods mapping, for the data-binding attributes toc_title and toc_text. A tap on the
 * value text goes through a debounce to the listener set by setTextClick.
 */
package com.torrezo.lib_ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.torrezo.lib_ui.R
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.dp

@BindingMethods(
    BindingMethod(
        attribute = "toc_title",
        method = "setTitle",
        type = TextCell::class
    ),
    BindingMethod(
        attribute = "toc_text",
        method = "setText",
        type = TextCell::class
    )
)
class TextCell : RelativeLayout {
    private var title: String? = null

    private var text: String? = null
    private val attrs: AttributeSet?
    private var opClick: (() -> Unit)? = null

    private val tvTitle: TextView by lazy {
        TextView(context).apply {
            // Reads the cell's title field at creation time, which setTitle assigns before it
            // first touches this view.
            text = title
            textSize = 16f
            setTextColor(TorrezoTheme.Color.text)
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(ALIGN_PARENT_START)
                addRule(CENTER_VERTICAL)
            }
        }
    }

    private val tvText: TextView by lazy {
        TextView(context).apply {
            textSize = 16f
            setTextColor(TorrezoTheme.Color.primary)
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(ALIGN_PARENT_END)
                addRule(CENTER_VERTICAL)
            }
            // opClick is read on each tap, so setTextClick works at any time after construction,
            // and a tap before it is set does nothing.
            clickWithDebounce {
                opClick?.invoke()
            }
        }
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        // Must be stored before initAttrs, which reads this field.
        this.attrs = attrs
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        setPadding(25.dp, 14.dp, 20.dp, 14.dp)
        // setTitle, setText and the color read create the lazy views here, and addView then
        // attaches them.
        initAttrs()
        addView(tvTitle)
        addView(tvText)
    }

    private fun initAttrs() {
        this.context.obtainStyledAttributes(attrs, R.styleable.TextCell).apply {
            initTitle(this)
            initText(this)
        }.recycle()
    }

    private fun initTitle(typedArray: TypedArray) {
        typedArray.getString(R.styleable.TextCell_toc_title)?.let {
            setTitle(it)
        }
    }

    private fun initText(typedArray: TypedArray) {
        typedArray.getString(R.styleable.TextCell_toc_text)?.let {
            setText(it)
        }
        // Falls back to the primary color when toc_text_color is absent, so tvText is always built
        // during attribute reading.
        tvText.setTextColor(typedArray.getColor(R.styleable.TextCell_toc_text_color, TorrezoTheme.Color.primary))
    }

    /**
     * A null title clears the shown text.
     */
    fun setTitle(title: String?) {
        this.title = title
        tvTitle.text = title
    }

    fun setText(text: String?) {
        this.text = text
        tvText.text = text
    }

    fun setTextClick(listener: () -> Unit) {
        this.opClick = listener
    }
}
