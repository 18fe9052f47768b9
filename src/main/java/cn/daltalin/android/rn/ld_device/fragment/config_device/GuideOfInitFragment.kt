/*
 * Walks the user through the guide pages in vm.configDeviceInfo.initGuide, with one ViewPager page
 * per entry, a line indicator bound to the pager, and a description that changes with the selected
 * page. currentIndex mirrors the selected page: onPageSelected sets it, btNext moves forward from
 * it, and finish() steps back from it and pops the fragment once it drops below zero. On the last
 * page the btTrue/btFalse pair replaces btNext, and either button stores indicatorLightIsTrue
 * before passing configDeviceInfo to ConfigDeviceNavigator.
 */
package cn.daltalin.android.rn.ld_device.fragment.config_device

import android.content.Context
import android.graphics.Color
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import cn.daltalin.android.rn.ld_common.R
import cn.daltalin.android.rn.ld_device.databinding.FragmentGuideOfInitBinding
import cn.daltalin.android.rn.ld_device.util.ConfigDeviceNavigator
import cn.daltalin.android.rn.ld_device.widget.GuidePagerAdapter
import com.torrezo.lib_ui.utils.dp
import com.torrezo.lib_ui.utils.setVisible
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * @Description: 引导初次使用配网的步骤
 */
class GuideOfInitFragment : BaseConfigDeviceFragment<FragmentGuideOfInitBinding>() {

    private val TAG = "GuideOfInitFragment"

    private lateinit var adapter: GuidePagerAdapter

    /**
     * Starts at 0 because the pager opens on its first item.
     */
    private var currentIndex = 0

    override fun initView() {
        super.initView()
        binding.apply {
            // With no guide pages, initView returns here, so no adapter, indicator, back callback
            // or button listener is set up.
            if (vm.configDeviceInfo.initGuide.isEmpty()) {
                return
            }
            // A single page is both first and last, so the answer buttons are shown from the start
            // and the indicator has nothing to switch between.
            if (vm.configDeviceInfo.initGuide.size == 1) {
                showLastStepBtn(true)
                indicator.setVisible(false)
            }
            adapter = GuidePagerAdapter(vm.configDeviceInfo.initGuide)
            viewPager.adapter = adapter

            // The first description is filled in here because the page listener is registered only
            // further down and reacts only to later page changes.
            adapter.createDesc(tvResetDesc, vm.configDeviceInfo.initGuide.first().desc)
            // 页面指示器
            val commonNavigator = CommonNavigator(requireContext())
            // Indicator slots keep their own width instead of being spread evenly across the bar.
            commonNavigator.isAdjustMode = false
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    // One indicator slot per guide page, which matches the pager adapter's list.
                    return vm.configDeviceInfo.initGuide.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val simplePagerTitleView = SimplePagerTitleView(context)
                    // The titles have no text, so only the line indicator marks the current page.
                    simplePagerTitleView.text = ""
                    simplePagerTitleView.normalColor = Color.GRAY
                    simplePagerTitleView.selectedColor = Color.BLUE
                    return simplePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    indicator.lineHeight = 4f.dp
                    indicator.lineWidth = 35f.dp
                    indicator.roundRadius = 10f // 圆角
                    indicator.setColors(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_333333
                        )
                    )
                    return indicator
                }
            }
            indicator.navigator = commonNavigator
            // Forwards the pager's scroll and selection events to the indicator so that the line
            // follows swipes.
            ViewPagerHelper.bind(indicator, viewPager)
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Runs for swipes and for setCurrentItem calls from btNext and finish(). With 3
                // pages, selecting position 2 shows btTrue/btFalse and hides btNext, and moving
                // back to position 1 shows btNext again.
                override fun onPageSelected(position: Int) {
                    currentIndex = position
                    adapter.createDesc(
                        tvResetDesc,
                        vm.configDeviceInfo.initGuide[position].desc
                    )
                    if (currentIndex == vm.configDeviceInfo.initGuide.size - 1) {
                        showLastStepBtn(true)
                    } else {
                        showLastStepBtn(false)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })

            // 返回操作
            actionBar.setOnBack {
                // The toolbar back action and the system back button both go through finish().
                finish()
            }

            // Because the fragment is the lifecycle owner, this callback takes back presses only
            // while the fragment is at least started, and it is removed when the fragment is
            // destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(this@GuideOfInitFragment) {
                finish()
            }


            // 下一步
            btNext.setOnClickListener {
                // Before the last page this scrolls one page forward with animation. btNext is
                // hidden on the last page, so the else branch only acts as a btTrue click.
                if (currentIndex < vm.configDeviceInfo.initGuide.size - 1) {
                    viewPager.setCurrentItem(currentIndex + 1, true)
                } else {
                    btTrue.performClick()
                }
            }

            btTrue.setOnClickListener {
                // btTrue and btFalse differ only in the flag they store. The navigator receives
                // the same configDeviceInfo and this fragment in both cases.
                vm.configDeviceInfo.indicatorLightIsTrue = true
                ConfigDeviceNavigator.navigate(vm.configDeviceInfo, this@GuideOfInitFragment)
            }

            btFalse.setOnClickListener {
                vm.configDeviceInfo.indicatorLightIsTrue = false
                ConfigDeviceNavigator.navigate(vm.configDeviceInfo, this@GuideOfInitFragment)
            }
        }
    }

    override fun initData() {
        super.initData()
    }

    /**
     * true shows the two answer buttons and hides btNext, and false does the reverse, so exactly
     * one of the two button groups is visible.
     */
    private fun showLastStepBtn(flag: Boolean) {
        binding.btFalse.setVisible(flag)
        binding.btTrue.setVisible(flag)
        binding.btNext.setVisible(!flag)
    }

    /**
     * Decrements before checking. From page 0, currentIndex becomes -1 and the fragment is popped.
     * From page 2 it becomes 1 and the pager scrolls back, after which onPageSelected sets it to 1
     * again.
     */
    private fun finish() {
        currentIndex--
        if (currentIndex < 0) {
            popBackStack()
        } else {
            binding.viewPager.setCurrentItem(currentIndex, true)
        }
    }
}
