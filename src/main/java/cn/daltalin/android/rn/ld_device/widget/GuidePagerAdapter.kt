/*
 * Shows each guide step as one ViewPager page. Each page is an ImageView loaded with the first
 * quoted src of an img tag found in that step's desc. The same imgRegex is used twice:
 * instantiateItem takes the URL from its first match, and createDesc strips every match before
 * parsing the remaining HTML for a separate TextView. Each page's view doubles as the key
 * ViewPager tracks it by.
 */
package cn.daltalin.android.rn.ld_device.widget

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.viewpager.widget.PagerAdapter
import cn.daltalin.android.rn.ld_common.data.ConfigDeviceGuideInfo
import coil.load

/**
 * 配网引导页的适配器：每一步一页，页面显示该步骤描述中的图片（<img src>），描述文字由createDesc显示在页面外
 */
class GuidePagerAdapter(private val guideList: List<ConfigDeviceGuideInfo>) : PagerAdapter() {

    /**
     * Group 1 is the quoted src value, matched in any letter case. For example, <IMG class="s"
     * src='step1.png'> gives step1.png. Unquoted src values do not match.
     */
    private val imgRegex = Regex("<img[^>]*src\\s*=\\s*[\"']([^\"']+)[\"'][^>]*>", RegexOption.IGNORE_CASE)

    override fun getCount(): Int = guideList.size

    /**
     * instantiateItem returns the view itself as the page key, so identity comparison is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Only the first img tag is used. If desc has none, the page stays a blank ImageView.
        imgRegex.find(guideList[position].desc)?.groupValues?.get(1)?.let { imageView.load(it) }
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key is the ImageView returned by instantiateItem, so the cast always holds.
        container.removeView(`object` as View)
    }

    /**
     * 显示步骤描述：描述为HTML文本，图片已在页面中显示，这里去掉
     */
    fun createDesc(textView: TextView, desc: String) {
        // replace removes all img tags, not just the first. For example, <p>Press the
        // button</p><img src="a.png"> becomes Press the button: in legacy mode the paragraph
        // leaves trailing line breaks, which trim drops.
        textView.text = HtmlCompat.fromHtml(desc.replace(imgRegex, ""), HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
    }
}
