/*
 * Hosts a two-page ViewPager2 that switches between SendDeviceFragment and ReceiveDeviceFragment,
 * with a MagicIndicator tab strip kept in step through a FragmentContainerHelper. The selected tab
 * index is stored in a view model scoped to the authorize-device navigation graph, so other
 * fragments in that graph share it. initView first builds the tab strip and moves it to the stored
 * index, then wires the action-bar button to a device picker sheet, and finally sets up the pager.
 * Whenever a page is selected, its position is posted to the view model and the strip is moved to
 * match. An optional "index" argument chooses the starting page.
 */
package cn.daltalin.android.rn.ld_user.fragment.authorize_device

import android.content.Context
import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navGraphViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import cn.daltalin.android.rn.ld_common.data.DeviceInfo
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.databinding.FragmentAuthorizeDeviceManageBinding
import cn.daltalin.android.rn.ld_user.model.authorize_device.AuthorizeDeviceVM
import cn.daltalin.android.rn.ld_common.R as CommonR

import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.ext.getColor
import com.torrezo.lib_base.utils.UIHandler
import com.torrezo.lib_ui.utils.getDp
import com.torrezo.lib_ui.widget.TorrezoEvItemsSheet

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class AuthorizeDeviceManageFragment :
    RouterFragment<FragmentAuthorizeDeviceManageBinding>() {
    private val TAG = "AuthorizeDevicesFragment"
    /**
     * Scoped to graph_authorize_device, so the tab index lives as long as that graph's back-stack
     * entry, not just this fragment.
     */
    private val viewModel: AuthorizeDeviceVM by navGraphViewModels(R.id.graph_authorize_device)
    override val vm: AuthorizeDeviceVM
        get() = viewModel

    /**
     * Its size sets both the navigator's tab count and the pager's item count, so it must stay the
     * same length as fragments and fragmentCodes.
     */
    private val tabList = mutableListOf("授权", "接受")
    private val helper = FragmentContainerHelper()

    /**
     * Each page fragment is created once per host instance, and createFragment hands back that
     * same instance.
     */
    private val fragments: MutableList<RouterFragment<out ViewDataBinding>> =
        mutableListOf(
            SendDeviceFragment(),
            ReceiveDeviceFragment()
        )

    // Stable item ids for the pager, one per page fragment
    private val fragmentCodes = mutableListOf(
        fragments[0].hashCode().toLong(),
        fragments[1].hashCode().toLong()
    )

    override fun initView() {
        super.initView()
        // The argument is read as a string; a missing value gives 0, and a non-numeric one makes
        // toInt throw NumberFormatException.
        val index = this.arguments?.getString("index")?.toInt() ?: 0

        binding.magicIndicator.setBackgroundResource(R.drawable.bg_round_indicaotor_000000)
        val mNavigator = CommonNavigator(requireContext())
        // Adjust mode splits the strip width evenly between the titles.
        mNavigator.isAdjustMode = true
        mNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabList.size
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ClipPagerTitleView(context)
                simplePagerTitleView.text = tabList[index]
                simplePagerTitleView.textColor = getColor(context, CommonR.color.color_333333)
                simplePagerTitleView.clipColor = getColor(context, CommonR.color.color_ffffff)
                simplePagerTitleView.setOnClickListener {
                    // A click only moves the pager; the strip follows through the onPageSelected
                    // callback below.
                    binding.vp.setCurrentItem(index, true)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.roundRadius = getDp(50f)
                indicator.lineHeight = getDp(30f)
                indicator.lineWidth = getDp(105f)
                indicator.setColors(getColor(context, CommonR.color.primary))
                return indicator
            }
        }
        binding.magicIndicator.navigator = mNavigator
        helper.attachMagicIndicator(binding.magicIndicator)
        // This needs currentTabIndex to already hold a value, or the !! throws; it is not
        // animated, so the strip starts on the stored tab.
        helper.handlePageSelected(vm.currentTabIndex.value!!, false)

        binding.actionBar.setOnAction {
            // Each item is labelled by deviceName, falling back to did; if IDevice.get() is null,
            // the sheet opens with an empty list.
            val items = IDevice.get()?.devices?.map { device ->
                TorrezoEvItemsSheet.Item(
                    device.deviceName ?: device.did,
                    device
                )
            }?.toMutableList() ?: mutableListOf()
            TorrezoEvItemsSheet<TorrezoEvItemsSheet.Item<DeviceInfo>>(requireContext())
                .requireTitle("选择授权设备").withItems(
                    items, itemHeight = 60, maxLine = 6, ivCloseClickListener = { dialog ->
                        dialog?.dismiss()
                    }
                ).requirePositive("确定") { dialog, callback ->
                    dialog?.dismiss()
                    // Only the first chosen item is used, and an empty selection does nothing.
                    callback.takeIf { it.isNotEmpty() }?.first()?.value?.let {
                        IDevice.get()?.showAuthorizeDeviceSheet(this, it.did, {}, {})
                    }
                }.show(parentFragmentManager, null)
        }

        binding.vp.apply {
            adapter = VpAdapter().also { vpAdapter = it }
            setSaveEnabled(false)
            isUserInputEnabled = true
            // Both pages stay attached off screen, so switching tabs does not recreate them.
            offscreenPageLimit = fragments.size
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val current = vm.currentTabIndex.value
                    // If the position matches the stored index, nothing happens; because postValue
                    // is asynchronous, the stored value can briefly lag behind the pager.
                    if (current == null || position != current) {
                        Log.d(TAG, "onPageSelected:$position")
                        vm.currentTabIndex.postValue(position)
                        helper.handlePageSelected(position)
                    }
                }
            })
            // For example, index "1" moves to the second page after 100 ms, while 0 needs no move.
            if (index != 0) UIHandler.runOnUiThread(100) { setCurrentItem(index, true) }
        }
    }

    inner class VpAdapter : FragmentStateAdapter(this@AuthorizeDeviceManageFragment) {
        override fun getItemCount(): Int = tabList.size
        override fun createFragment(position: Int): Fragment = fragments[position]
        /**
         * Ids are the fragments' hash codes, and containsItem checks the same list, so the adapter
         * recognises its own items by id.
         */
        override fun getItemId(position: Int): Long = fragmentCodes[position]
        override fun containsItem(itemId: Long): Boolean {
            return fragmentCodes.contains(itemId)
        }
    }

    private var vpAdapter: VpAdapter? = null

}
