package cn.daltalin.android.rn.ld_common.widget

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * A pager title that is bold at [selectedSize] when selected and normal at [normalSize] otherwise
 * (sizes in sp).
 */
class BoldTitleView(context: Context) : SimplePagerTitleView(context) {
    var normalSize = 16f
    var selectedSize = 16f

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSize)
        typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize)
        typeface = Typeface.DEFAULT
    }
}
