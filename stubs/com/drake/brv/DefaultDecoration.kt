// Stand-in for BRV (com.drake.brv, not served): dividers between a list's items, drawn with a drawable or left as
// blank space, none after the last item.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    var orientation = DividerOrientation.HORIZONTAL

    /** Drawn in the gaps; its intrinsic height (width across columns) is the gap unless [setDivider] sets it. */
    @set:JvmName("drawable")
    var drawable: Drawable? = null

    private var size = -1

    fun setDrawable(drawable: Drawable) {
        this.drawable = drawable
    }

    fun setDrawable(@DrawableRes drawableRes: Int) {
        drawable = ContextCompat.getDrawable(context, drawableRes)
    }

    /** Gap of [width] pixels, or dp when [dp]. */
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density).toInt() else width
    }

    private val rowGap get() = if (size >= 0) size else drawable?.intrinsicHeight?.takeIf { it >= 0 } ?: 1
    private val columnGap get() = if (size >= 0) size else drawable?.intrinsicWidth?.takeIf { it >= 0 } ?: 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position < 0) return
        when (orientation) {
            DividerOrientation.HORIZONTAL -> if (position < count - 1) outRect.bottom = rowGap
            DividerOrientation.GRID -> {
                val span = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
                val column = position % span
                // Each cell gives up the same width, so the columns stay equal.
                outRect.left = column * columnGap / span
                outRect.right = columnGap - (column + 1) * columnGap / span
                if (position / span < (count - 1) / span) outRect.bottom = rowGap
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = drawable ?: return
        val outRect = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            outRect.setEmpty()
            getItemOffsets(outRect, child, parent, state)
            if (outRect.bottom > 0) {
                drawable.setBounds(child.left, child.bottom, child.right, child.bottom + outRect.bottom)
                drawable.draw(canvas)
            }
            if (outRect.right > 0) {
                drawable.setBounds(child.right, child.top, child.right + outRect.right, child.bottom)
                drawable.draw(canvas)
            }
        }
    }
}
