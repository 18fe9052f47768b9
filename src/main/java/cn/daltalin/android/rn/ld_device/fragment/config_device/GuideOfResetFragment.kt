/*
 * Shows the reset guide from vm.configDeviceInfo.resetGuide as ViewPager pages, with a bound line
 * indicator and a description that follows the selected page. currentIndex tracks the selected
 * page: btNext moves forward through it, and finish() moves back and pops the fragment when it
 * goes below zero. The confirmation row llMakeSure is visible only on the last page, where tapping
 * it toggles rb. On that page, btNext continues to ConfigDeviceNavigator only while rb is checked.
 */
package cn.daltalin.android.rn.ld_device.fragment.config_device

import android.content.Context
import android.graphics.Color
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import cn.daltalin.android.rn.ld_common.R
import cn.daltalin.android.rn.ld_device.databinding.FragmentGuideOfResetBinding
import cn.daltalin.android.rn.ld_device.util.ConfigDeviceNavigator
import cn.daltalin.android.rn.ld_device.widget.GuidePagerAdapter
import com.torrezo.lib_ui.utils.dp
import com.torrezo.lib_ui.utils.setVisible
import com.torrezo.lib_ui.widget.toast.showWarning
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * @Description: 恢复出厂设置指引
 */
class GuideOfResetFragment : BaseConfigDeviceFragment<FragmentGuideOfResetBinding>() {

    private val TAG = "ResetDeviceFragment"

    private lateinit var adapter: GuidePagerAdapter

    /**
     * Starts at 0 because the pager opens on its first item.
     */
    private var currentIndex = 0

    override fun initView() {
        super.initView()
        binding.apply {
            // An empty reset guide leaves the screen without an adapter, indicator or listeners,
            // because initView returns before setting them up.
            if (vm.configDeviceInfo.resetGuide.isEmpty()) {
                return
            }
            // With one page, the confirmation row is needed immediately. btNext stays visible
            // here, unlike in the init guide, because it also performs the confirm step.
            if (vm.configDeviceInfo.resetGuide.size == 1) {
                llMakeSure.setVisible(true)
                indicator.setVisible(false)
            }
            // The first description is set right after this, because the listener registered below
            // sees only later page changes.
            adapter = GuidePagerAdapter(vm.configDeviceInfo.resetGuide)
            viewPager.adapter = adapter
            // 提示描述
            adapter.createDesc(tvResetDesc, vm.configDeviceInfo.resetGuide.first().desc)
            // 页面指示器
            val commonNavigator = CommonNavigator(requireContext())
            commonNavigator.isAdjustMode = false
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    // One slot per reset step, which matches the pager adapter's list.
                    return vm.configDeviceInfo.resetGuide.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val simplePagerTitleView = SimplePagerTitleView(context)
                    // The titles are blank, so the line indicator alone marks the current step.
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
            // Keeps the indicator line in step with swipes and programmatic page changes.
            ViewPagerHelper.bind(indicator, viewPager)
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // With 4 pages, index 3 shows llMakeSure and indices 0 to 2 hide it. rb keeps its
                // checked state while the row is hidden and shown again.
                override fun onPageSelected(position: Int) {
                    currentIndex = position
                    adapter.createDesc(
                        tvResetDesc,
                        vm.configDeviceInfo.resetGuide[position].desc
                    )
                    if (currentIndex == vm.configDeviceInfo.resetGuide.size - 1) {
                        llMakeSure.setVisible(true)
                    } else {
                        llMakeSure.setVisible(false)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })

            // The toolbar back action and the system back button share finish().
            actionBar.setOnBack {
                finish()
            }

            // Tied to this fragment's lifecycle, so the back callback is active only while the
            // fragment is started and is removed when the fragment is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(this@GuideOfResetFragment) {
                finish()
            }

            // The whole row is the tap target for the checkbox and flips rb on each tap.
            llMakeSure.setOnClickListener {
                rb.isChecked = !rb.isChecked
            }

            // 下一步
            btNext.setOnClickListener {
                // Moves one page forward until the last page. On the last page, rb decides whether
                // navigation happens.
                if (currentIndex < vm.configDeviceInfo.resetGuide.size - 1) {
                    viewPager.setCurrentItem(currentIndex + 1, true)
                } else {
                    if (rb.isChecked) {
                        // Only the true value is ever stored here. An unchecked box leaves the
                        // user on this page.
                        vm.configDeviceInfo.indicatorLightIsTrue = true
                        ConfigDeviceNavigator.navigate(vm.configDeviceInfo, this@GuideOfResetFragment)
                    } else {
                        // The warning asks the user to tick that the indicator light and the
                        // prompt tone are correct.
                        showWarning("请勾选指示灯和提示音正确")
                    }
                }
            }
        }
    }

    /**
     * From page 0, currentIndex becomes -1 and popBackStack runs. From page 3 it becomes 2 and the
     * pager scrolls back one page.
     */
    private fun finish() {
        currentIndex--
        if (currentIndex < 0) {
            popBackStack()
        } else {
            binding.viewPager.setCurrentItem(currentIndex, true)
        }
    }

    override fun initData() {
        super.initData()
    }

}
