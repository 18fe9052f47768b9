// Stand-in for StateLayout (com.drake.statelayout, not served): a frame that shows either its content or an empty
// view inflated from the layout named by its `app:empty_layout` attribute (none: nothing shown).
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

open class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    @LayoutRes
    var emptyLayout: Int = layoutAttr(context, attrs, "empty_layout")
    private var emptyView: View? = null
    private var onEmpty: (View.(Any?) -> Unit)? = null

    /** [block] runs on the empty view each time it is shown, with the tag given to [showEmpty]. */
    fun onEmpty(block: View.(tag: Any?) -> Unit): StateLayout {
        onEmpty = block
        return this
    }

    fun showEmpty(tag: Any? = null) {
        // Without an empty layout the content is only hidden.
        if (emptyLayout == View.NO_ID) return show(this)
        val view = emptyView ?: LayoutInflater.from(context).inflate(emptyLayout, this, false).also {
            emptyView = it
            addView(it)
        }
        show(view)
        onEmpty?.invoke(view, tag)
    }

    fun showContent() = show(null)

    /** Shows [view] alone, or (null) every child but the empty view. */
    private fun show(view: View?) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (child === view || view == null && child !== emptyView) VISIBLE else GONE
        }
    }

    companion object {
        /** A layout reference given in XML as `app:<name>`, where the app declares that attribute. */
        internal fun layoutAttr(context: Context, attrs: AttributeSet?, name: String): Int {
            val attr = context.resources.getIdentifier(name, "attr", context.packageName)
            if (attrs == null || attr == 0) return View.NO_ID
            val values = context.obtainStyledAttributes(attrs, intArrayOf(attr))
            return values.getResourceId(0, View.NO_ID).also { values.recycle() }
        }
    }
}
