/*
 * Walks the user through a series of scan-guide pages taken from the shared view model's config
 * info, showing each page's description under a ViewPager that is tied to a line indicator.
 * currentIndex tracks the selected page and is set by the page-change listener. The main button
 * moves forward one page, while the action-bar back and the system back both step back one page
 * through finish, popping the fragment once they step back from the first page. The button label
 * switches to its final text on the last page.
 */
package cn.daltalin.android.rn.ld_device.fragment.config_device

import android.content.Context
import android.graphics.Color
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import cn.daltalin.android.rn.ld_common.R
import cn.daltalin.android.rn.ld_device.databinding.FragmentGuideOfScanBinding
import cn.daltalin.android.rn.ld_device.widget.GuidePagerAdapter
import com.torrezo.lib_ui.utils.getDp
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class GuideOfScanFragment : BaseConfigDeviceFragment<FragmentGuideOfScanBinding>() {
    private val TAG = "ResetDeviceFragment"

    /**
     * Index of the selected page; onPageSelected sets it and finish decrements it before moving
     * the pager.
     */
    private var currentIndex = 0
    private lateinit var adapter: GuidePagerAdapter

    override fun initView() {
        super.initView()
        val binding = this.binding
        // With a null or empty guide list nothing is set up, so no adapter, indicator, back
        // handling or button listener is bound; the later non-null assertions depend on this early
        // return.
        if (vm.configDeviceInfo.scanGuide.isNullOrEmpty()) return
        // A single page is already the last page, and no selection callback runs for the page
        // shown first, so the final label has to be set here.
        if (vm.configDeviceInfo.scanGuide?.size == 1) {
            binding.btNext.text = "点击扫码"
        }
        adapter = GuidePagerAdapter(vm.configDeviceInfo.scanGuide!!)
        binding.viewPager.adapter = adapter
        // Page 0 is displayed without an onPageSelected call, so its description is filled in
        // directly.
        adapter.createDesc(binding.tvScanDesc,vm.configDeviceInfo.scanGuide!!.first().desc)

        val commonNavigator = CommonNavigator(requireContext()).also {
            it.isAdjustMode = false

            it.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return vm.configDeviceInfo.scanGuide!!.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val view = SimplePagerTitleView(context).also {
                        // Titles carry no text, so only the indicator line marks the current page.
                        it.text = ""
                        it.normalColor = Color.GRAY
                        it.selectedColor = Color.BLUE
                    }
                    return view
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).also {
                        it.lineHeight = getDp(4f).toFloat()
                        it.lineWidth = getDp(35f).toFloat()
                        it.roundRadius = 10.0f
                        it.setColors(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_333333
                            )
                        )
                    }
                }
            }
        }
        binding.indicator.navigator = commonNavigator
        // This binding passes the pager's scroll and selection events to the indicator so the line
        // follows swipes.
        ViewPagerHelper.bind(binding.indicator,binding.viewPager)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                currentIndex = position

                adapter.createDesc(binding.tvScanDesc,vm.configDeviceInfo.scanGuide!![position].desc)
                // Example: with 3 pages, position 2 gets the final label, and positions 0 and 1
                // get the other label.
                if (currentIndex == vm.configDeviceInfo.scanGuide!!.size - 1) {
                    binding.btNext.text = "点击扫码"
                    return
                }
                binding.btNext.text = "下一步"
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        binding.actionBar.setOnBack {
            finish()
        }

        // Registered with this fragment as lifecycle owner, so the callback only intercepts back
        // presses while the fragment's lifecycle allows it.
        requireActivity().onBackPressedDispatcher
            .addCallback(this) {
                finish()
            }

        binding.btNext.setOnClickListener {
            // On the last page the click is ignored here, and the button does nothing further in
            // this fragment.
            if (currentIndex >= vm.configDeviceInfo.scanGuide!!.size - 1) return@setOnClickListener
            binding.viewPager.setCurrentItem(currentIndex + 1, true)
        }
    }

    private fun finish() {
        // Example: on page 2 this moves to page 1. On page 0 the value becomes -1 and the fragment
        // is popped instead. Moving the pager then fires onPageSelected, which stores the same
        // index again.
        currentIndex--
        if (currentIndex < 0) {
            popBackStack()
            return
        }
        binding.viewPager.setCurrentItem(currentIndex, true)
    }

    override fun initData() {
        super.initData()
    }
}
