/*
 * Builds a settings-style row in code: a title pinned to the start, and at the end a forward-arrow
 * icon with a secondary text placed just before it, all centred vertically. The constructor adds
 * the three children and then applies the ac_title and ac_text XML attributes through the same
 * setters that data binding calls, so each path updates both the stored field and its TextView.
 */
package com.torrezo.lib_ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.torrezo.lib_ui.R
import com.torrezo.lib_ui.utils.getDp

/**
 * 向右带箭头的文本
 */
@BindingMethods(
    BindingMethod(
        type = ArrowCell::class,
        attribute = "ac_title",
        method = "setTitle"),
    BindingMethod(
        type = ArrowCell::class,
        attribute = "ac_text",
        method = "setText"))
class ArrowCell: RelativeLayout {

    private var title: String? = null
    private var text: String? = null
    /**
     * Lazy, so the view is built on first access, which is the addView call in the constructor;
     * title is still null then, and the real text arrives later through setTitle.
     */
    private val tvTitle: TextView by lazy {
        TextView(context).apply {
            text = title
            textSize = 15f
            setTextColor(TorrezoTheme.Color.text)
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                addRule(ALIGN_PARENT_START)
                addRule(CENTER_VERTICAL)
            }
        }
    }

    private val tvText: TextView by lazy {
        TextView(context).apply {
            textSize = 14f
            setTextColor(TorrezoTheme.Color.subText)
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                // tvText and ivArrow both use ALIGN_PARENT_END, so this 20dp end margin is what
                // keeps the text from being drawn over the arrow.
                setMargins(0,0,20.getDp(),0)
                addRule(ALIGN_PARENT_END)
                addRule(CENTER_VERTICAL)
            }
        }
    }

    private val ivArrow: ImageView by lazy {
        ImageView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                addRule(ALIGN_PARENT_END)
                addRule(CENTER_VERTICAL)
            }
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_forward))
        }
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        this.setLayoutParams(LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Padding is 25dp start, 14dp top, 20dp end and 14dp bottom, converted to pixels by getDp.
        setPadding(25.getDp(), 14.getDp(), 20.getDp(), 14.getDp())
        addView(tvTitle)
        addView(ivArrow)
        // Children are drawn in the order they are added, so tvText lies above ivArrow wherever
        // they overlap.
        addView(tvText)

        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.ArrowCell)
        // getString returns null when the attribute is absent, so the setter is skipped and the
        // text stays empty.
        typeArray.getString(R.styleable.ArrowCell_ac_title)?.let {
            setTitle(it)
        }
        typeArray.getString(R.styleable.ArrowCell_ac_text)?.let {
            setText(it)
        }
        typeArray.recycle()
    }

    fun setTitle(title: String?) {
        this.title = title
        tvTitle.text = title
    }

    fun setText(text: String?) {
        this.text = text
        tvText.text = text
    }

}
