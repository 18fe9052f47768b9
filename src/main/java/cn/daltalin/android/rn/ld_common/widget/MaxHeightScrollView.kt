/*
 * A ScrollView whose height is capped by the maxHeight attribute, which is read once when the view
 * is built.
 */
package cn.daltalin.android.rn.ld_common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import cn.daltalin.android.rn.ld_common.R

/**
 * 最大高度的 ScrollView：内容不超过 maxHeight 时随内容高度，超过后滚动；0 表示不限
 */
class MaxHeightScrollView(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {
    private val maxHeight: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
        // Without the attribute the default is 0, which leaves the parent's measure spec
        // unchanged.
        maxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, 0)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // AT_MOST lets the view stay shorter than maxHeight when its content is shorter. While a
        // cap is set, the parent's height spec is replaced entirely.
        val spec = if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, spec)
    }
}
