// Stand-in for MagicIndicator (not served): a row of titles from a CommonNavigatorAdapter with the indicator
// drawn over it; titles are selected and the indicator moved as the pager reports.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonNavigator(context: Context?) : FrameLayout(context!!), IPagerNavigator {
    /** Titles share the width equally instead of scrolling. */
    var isAdjustMode = false
    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field?.onChanged = null
            field = value
            value?.onChanged = { notifyDataSetChanged() }
            notifyDataSetChanged()
        }
    private val titleRow = LinearLayout(context)
    private var indicator: IPagerIndicator? = null
    private var current = 0

    override fun notifyDataSetChanged() {
        val adapter = adapter ?: return
        removeAllViews()
        (titleRow.parent as? ViewGroup)?.removeView(titleRow)
        titleRow.removeAllViews()
        val box = FrameLayout(context)
        for (i in 0 until adapter.getCount()) {
            val title = adapter.getTitleView(context, i) as View
            val params = if (isAdjustMode) LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            titleRow.addView(title, params)
        }
        indicator = adapter.getIndicator(context)
        (indicator as? View)?.let { box.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        box.addView(titleRow, LayoutParams(if (isAdjustMode) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        // This scroll view is never scrolled to keep the selected title in sight, unlike the
        // library's navigator, which scrolls its title row to follow the current page.
        if (isAdjustMode) addView(box) else addView(HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            addView(box)
        })
        onPageSelected(current.coerceAtMost(adapter.getCount() - 1).coerceAtLeast(0))
    }

    /**
     * leftToRight is always true here, whatever the way the pager moves; the library's navigator
     * works out the direction from how the offset changes.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val count = titleRow.childCount
        if (position !in 0 until count) return
        (titleRow.getChildAt(position) as? IPagerTitleView)?.onLeave(position, count, positionOffset, true)
        if (position + 1 < count) {
            (titleRow.getChildAt(position + 1) as? IPagerTitleView)?.onEnter(position + 1, count, positionOffset, true)
        }
        indicator?.onPageScrolled(titles(), position, positionOffset)
    }

    override fun onPageSelected(position: Int) {
        current = position
        val count = titleRow.childCount
        for (i in 0 until count) {
            val title = titleRow.getChildAt(i) as? IPagerTitleView ?: continue
            if (i == position) title.onSelected(i, count) else title.onDeselected(i, count)
        }
        indicator?.onPageScrolled(titles(), position, 0f)
    }

    /** Once the pager settles, titles and indicator are put exactly on the current page. */
    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_IDLE) onPageSelected(current)
    }

    /** The indicator follows the titles' new places. */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        indicator?.onPageScrolled(titles(), current, 0f)
    }

    private fun titles(): List<View> = (0 until titleRow.childCount).map { titleRow.getChildAt(it) }
}
