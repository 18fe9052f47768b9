package com.torrezo.lib_ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.torrezo.lib_ui.R

/**
 * A RecyclerView that grows with its items up to maxHeight pixels and scrolls beyond that; 0 means
 * no cap. The cap comes from setMaxHeight or the maxHeight/mr_maxHeight attribute.
 */
class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private var maxHeight = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
        maxHeight = typedArray.getDimension(
            R.styleable.MaxHeightRecyclerView_mr_maxHeight,
            typedArray.getDimension(R.styleable.MaxHeightRecyclerView_maxHeight, 0f)
        )
        typedArray.recycle()
    }

    fun setMaxHeight(maxHeight: Float) {
        this.maxHeight = maxHeight
        requestLayout()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val spec = if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight.toInt(), MeasureSpec.AT_MOST) else heightSpec
        super.onMeasure(widthSpec, spec)
    }
}
