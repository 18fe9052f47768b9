// Stand-in for MagicIndicator (not served): the mark under the current title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.view.View

interface IPagerIndicator {
    /** titles: the title views, left to right, laid out in the same parent as the indicator. */
    fun onPageScrolled(titles: List<View>, position: Int, positionOffset: Float)
}
