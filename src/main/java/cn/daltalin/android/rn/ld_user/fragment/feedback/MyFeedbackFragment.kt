/*
 * Shows the user's feedback as two swipeable pages, each a MyFeedbackSubFragment for one
 * FeedbackType, under a tab strip whose titles come from titleList. initView builds the tab strip
 * first and then the pager. The two stay in step both ways: tapping a title sets the pager's
 * current item, and every pager scroll, selection and state change is passed on to the indicator.
 * The title order and the adapter's position mapping must agree for each title to open its
 * matching page.
 */
package cn.daltalin.android.rn.ld_user.fragment.feedback

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.databinding.FragmentMyFeedbackBinding
import cn.daltalin.android.rn.ld_user.enumerate.FeedbackType
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.ext.getColor
import com.torrezo.lib_ui.utils.dp
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * desc   : My Feedback
 */
class MyFeedbackFragment : RouterFragment<FragmentMyFeedbackBinding>() {

    /**
     * The order here is the tab order: index 0 labels the FEEDBACK page and index 1 labels the
     * SUGGEST page that SubAdapter creates.
     */
    private val titleList = mutableListOf(R.string.problem_for_help, R.string.improve_suggest)

    override fun initView() {
        initIndicator()
        initVp()
    }

    private fun initIndicator() {
        val navigator = CommonNavigator(requireContext())
        // Adjust mode spreads the titles evenly across the strip's width instead of letting them
        // scroll.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titleList.size

            override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
                // MODE_EXACTLY keeps the underline at lineWidth (100dp) whatever the width of the
                // title text.
                mode = LinePagerIndicator.MODE_EXACTLY
                lineWidth = 100f.dp
                lineHeight = 1f.dp
                roundRadius = 20f.dp
                setColors(getColor(requireContext(), cn.daltalin.android.rn.ld_common.R.color.colorPrimary))
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return SimplePagerTitleView(context).apply {
                    text = getString(titleList[index])
                    textSize = 16f
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    normalColor = getColor(requireContext(), cn.daltalin.android.rn.ld_common.R.color.col333)
                    selectedColor = getColor(requireContext(), cn.daltalin.android.rn.ld_common.R.color.colorPrimary)
                    // Tapping a title only moves the pager; the callback in initVp then moves the
                    // indicator.
                    setOnClickListener { binding.vp.currentItem = index }
                }
            }
        }
        binding.indicator.navigator = navigator
    }

    private fun initVp() {
        binding.vp.apply {
            // With saving off, the view system does not restore the pager's own state, such as its
            // current page, when the view is recreated.
            isSaveEnabled = false
            adapter = SubAdapter()
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // The indicator has no link of its own to this ViewPager2, so these three
                    // forwarded calls are what make it follow swipes and selections.
                    binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.indicator.onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    binding.indicator.onPageScrollStateChanged(state)
                }
            })
        }
    }

    inner class SubAdapter : FragmentStateAdapter(this@MyFeedbackFragment) {
        /**
         * This is fixed at 2, so a third entry in titleList would give a title with no page behind
         * it.
         */
        override fun getItemCount(): Int = 2

        /**
         * Position 0 gives FEEDBACK and any other position gives SUGGEST.
         */
        override fun createFragment(position: Int): Fragment = MyFeedbackSubFragment.newInstance(
            if (position == 0) FeedbackType.FEEDBACK else FeedbackType.SUGGEST)
    }
}
