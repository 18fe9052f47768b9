/*
 * Supplies the tab titles and the underline indicator for a navigator bar over a list of spaces,
 * one title per space. Each title shows the space's showName and, when tapped, switches the home
 * view pager to the same index. For that reason the order of the list must match the pager's
 * pages.
 */
package cn.daltalin.android.rn.ld_device.fragment.home

import android.content.Context
import cn.daltalin.android.rn.ld_common.R
import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import cn.daltalin.android.rn.ld_common.widget.BoldTitleView
import cn.daltalin.android.rn.ld_device.databinding.FragmentHomeBinding
import com.torrezo.lib_base.ext.getColor
import com.torrezo.lib_ui.utils.getDp
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 空间导航栏适配器
 */
class SpaceNavigatorAdapter(
    private val spaces: List<SpaceInfo>,
    private val fragment: HomeFragment,
) : CommonNavigatorAdapter() {
    override fun getCount() = spaces.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val title = BoldTitleView(context)
        title.apply {
            normalColor = getColor(context, R.color.text_hint)
            selectedColor = getColor(context, R.color.text_primary)
            // The normal and selected sizes are equal, so selection changes only the color, not
            // the text size.
            normalSize = 20F
            selectedSize = 20F
            text = spaces[index].showName
            setOnClickListener { (fragment.binding as FragmentHomeBinding).vp.currentItem = index }
        }
        return title
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.apply {
            setColors(getColor(context, R.color.text_primary))
            // MODE_EXACTLY takes lineWidth as a fixed width, so the line stays 14dp wide whatever
            // the width of the title.
            mode = LinePagerIndicator.MODE_EXACTLY
            yOffset = getDp(15f).toFloat()
            roundRadius = 100f
            lineWidth = getDp(14f).toFloat()
            lineHeight = getDp(4f).toFloat()
        }
        return indicator
    }
}
