/*
 * Custom view that draws an endless strip of tab titles for a ViewPager2 and keeps it in step with
 * the pager. attach registers a page callback that turns scroll progress into posOffset and
 * triggers a redraw. onDraw centres the title for the current index, slides it by the scroll
 * fraction, and draws neighbours outward to both edges, asking tabTitleStrategy for each index.
 * When scrolling settles on the first or last page, the callback jumps without animation to page
 * itemCount - 2 or page 1, which lets the pager wrap around. A tap moves the pager by the number
 * of tabs between the tap and the centre.
 */
package cn.daltalin.android.rn.ld_user.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import cn.daltalin.android.rn.ld_user.R

class CycleTabLayout : View {

    /**
     * Set by attach; the page callback reads it and its adapter with !!, so both must exist before
     * scrolling goes idle.
     */
    var viewPager: ViewPager2? = null

    /**
     * onDraw calls this with indices below 0 and past the adapter's end, so it must accept any
     * Int; setting it redraws the view.
     */
    var tabTitleStrategy: ((Int) -> String)? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Page index plus fraction, e.g. 3.25 when a quarter of the way from page 3 to page 4.
     */
    var posOffset = 0f

    private var textSize = DEF_TEXT_SIZE

    private var bgColor = DEF_BG_COLOR

    private var textColor = DEF_TEXT_COLOR

    private var tabWidth = DEF_TAB_WIDTH

    private var indicatorColor = DEF_INDICATOR_COLOR

    private var indicatorHeight = DEF_INDICATOR_HEIGHT

    private var indicatorWidth = DEF_INDICATOR_WIDTH

    private var mPaint = Paint()

    constructor(context: Context) : this(context, null, -1)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Values are read back by their position in this array, so the indices 0 to 6 below must
        // keep the same order as this list.
        val a = context.obtainStyledAttributes(
            attrs, intArrayOf(
                android.R.attr.textSize,
                android.R.attr.textColor,
                android.R.attr.background,
                R.attr.indicatorColor,
                R.attr.indicatorHeight,
                R.attr.indicatorWidth,
                R.attr.tabWidth,
            )
        )
        textSize = a.getDimensionPixelSize(0, DEF_TEXT_SIZE)
        textColor = a.getColor(1, DEF_TEXT_COLOR)
        bgColor = a.getColor(2, DEF_BG_COLOR)
        indicatorColor = a.getColor(3, DEF_INDICATOR_COLOR)
        indicatorHeight = a.getDimensionPixelSize(4, DEF_INDICATOR_HEIGHT)
        indicatorWidth = a.getDimensionPixelSize(5, DEF_INDICATOR_WIDTH)
        tabWidth = a.getDimensionPixelSize(6, DEF_TAB_WIDTH)
        a.recycle()

        mPaint.isAntiAlias = true
        mPaint.textSize = textSize.toFloat()
        mPaint.textAlign = Paint.Align.CENTER
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Last selected page, compared against the two end pages once scrolling goes idle.
        var position: Int = 0
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            posOffset = position + positionOffset
            postInvalidate()
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            this.position = position
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                // With 7 items, settling on page 6 jumps to page 1 and settling on page 0 jumps to
                // page 5, both without animation.
                if (this.position == this@CycleTabLayout.viewPager!!.adapter!!.itemCount - 1) {
                    this@CycleTabLayout.viewPager!!.setCurrentItem(1, false)
                } else if (this.position == 0) {
                    this@CycleTabLayout.viewPager!!.setCurrentItem(
                        this@CycleTabLayout.viewPager!!.adapter!!.itemCount - 2,
                        false
                    )
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (tabTitleStrategy == null || event == null) {
            return true
        }
        // 点击事件可以直接调用滑动
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Turns tap x into a whole number of tabs from centre. With width 1080 and tabWidth
            // 238, x = 900 gives (360 + 119) / 238 = 2.01, so pos is 2, and x = 100 gives (-440 -
            // 119) / 238 = -2.35, which truncates to -2.
            val pos = if (event.x > width / 2f) {
                (((event.x - width / 2f) + tabWidth / 2f) / tabWidth).toInt()
            } else {
                (((event.x - width / 2f) - tabWidth / 2f) / tabWidth).toInt()
            }
            // A tap on the centred tab gives 0 and is ignored.
            if (pos != 0 && viewPager != null) {
                viewPager?.setCurrentItem(viewPager!!.currentItem + pos, true)
            }
        }
        // Every event is consumed, even without a strategy, so parents do not receive them.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(bgColor)
        if (tabTitleStrategy == null) {
            return
        }
        mPaint.color = textColor
        mPaint.isFakeBoldText = true
        // The integer part picks the centred title and the fraction slides the strip left; e.g.
        // posOffset 3.25 with tabWidth 238 draws title 3 about 59.5px left of centre.
        val position = posOffset.toInt()
        val fontMetrics = mPaint.fontMetrics
        val textHeight = fontMetrics.descent - fontMetrics.ascent
        // Baseline that centres the text vertically: half the height, minus half the
        // ascent-to-descent height, minus the ascent, which is negative.
        var startY = height / 2f - textHeight / 2f - fontMetrics.ascent

        var startX = width / 2f - tabWidth * (posOffset - position)
        canvas.drawText(tabTitleStrategy?.invoke(position)!!, startX, startY, mPaint)

        // Side titles use DEF_SUB_COLOR at normal weight; only the centred title uses textColor in
        // fake bold.
        mPaint.color = DEF_SUB_COLOR.toInt()
        mPaint.isFakeBoldText = false
        var offset = 1
        var prevStartX = startX
        // Draws one tab further left on each pass; the title that crosses the left edge is still
        // drawn before the loop stops, and offset is reset to 1 for the right-hand pass.
        while (true) {
            prevStartX -= tabWidth
            // 向左逐个绘制标题，直到超出左边界
            val title = tabTitleStrategy!!(position - offset)
            canvas.drawText(
                title,
                prevStartX,
                startY,
                mPaint
            )
            if (prevStartX - tabWidth / 2f <= 0) {
                offset = 1
                break
            }
            offset++
        }
        // Same pass to the right, starting at position + 1 and stopping after the title that
        // reaches the right edge.
        while (true) {
            startX += tabWidth
            canvas.drawText(
                tabTitleStrategy!!(position + offset),
                startX,
                startY,
                mPaint
            )
            if (startX + tabWidth / 2f >= width) {
                break
            }
            offset++
        }
        mPaint.color = indicatorColor
        // Horizontally centred bar, indicatorHeight tall, with its bottom 36px above the view's
        // bottom; a corner radius of half the height rounds its ends.
        canvas.drawRoundRect(
            width / 2f - indicatorWidth / 2f,
            height - 36 - indicatorHeight.toFloat(),
            width / 2f + indicatorWidth / 2f,
            height - 36f, indicatorHeight / 2f, indicatorHeight / 2f, mPaint
        )
    }

    /**
     * Throws only when viewPager is null; a null strategy is accepted, and the view then draws
     * only its background and ignores taps.
     */
    fun attach(viewPager: ViewPager2?, tabTitleStrategy: ((Int) -> String)? = null) {
        viewPager ?: throw  IllegalStateException("ViewPager or tabTitleStrategy can not be null")
        this.viewPager = viewPager
        this.tabTitleStrategy = tabTitleStrategy
        viewPager.registerOnPageChangeCallback(onPageChangeCallback)
    }

    /**
     * Defaults in raw pixels and ARGB ints, used when the matching attribute is absent.
     */
    companion object {
        private const val DEF_TAB_WIDTH = 238

        private const val DEF_TEXT_SIZE = 60

        private const val DEF_BG_COLOR = 0xFFFFFFFF.toInt()

        private const val DEF_TEXT_COLOR = 0xFF000000.toInt()

        private const val DEF_INDICATOR_COLOR = 0xFF000000.toInt()

        private const val DEF_INDICATOR_HEIGHT = 14

        private const val DEF_INDICATOR_WIDTH = 46

        private const val DEF_SUB_COLOR = 0xFF979797
    }
}
