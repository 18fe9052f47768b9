package cn.daltalin.android.rn.ld_security.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewTreeObserver
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.daltalin.android.rn.ld_common.R
import cn.daltalin.android.rn.ld_common.data.CheckModel
import cn.daltalin.android.rn.ld_common.data.HouseInfo
import cn.daltalin.android.rn.ld_common.router.RnRouter
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.router.navigate
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_common.service.IPlugin
import cn.daltalin.android.rn.ld_common.service.ISecurity
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_common.utils.MsgCenter
import cn.daltalin.android.rn.ld_common.widget.BoldTitleView
import cn.daltalin.android.rn.ld_security.databinding.FragmentSecurityBinding
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.ext.getColor as getResColor
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.dp
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import java.net.URLEncoder
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import rxhttp.tryAwait

class SecurityFragment : RouterFragment<FragmentSecurityBinding>() {

    private val userImpl by lazy { IUser.get() }
    private val houseImpl by lazy { IHouse.get() }
    private val securityImpl by lazy { ISecurity.get() }
    private val pluginImpl by lazy { IPlugin.get() }

    private var communitiesAdapter: SecurityCommunityAdapter? = null

    /**
     * Created lazily because it needs the fragment's context. It stays hidden until the unread
     * count is above zero.
     */
    private val msgBadge by lazy {
        BadgeDrawable.create(requireContext()).apply {
            badgeGravity = BadgeDrawable.TOP_END
            backgroundColor = Color.parseColor("#F53939")
            horizontalOffset = 11.dp
            verticalOffset = 8.dp
            isVisible = false
        }
    }

    override fun initView() {
        binding.ivMsg.clickWithDebounce {
            // The message-center route is URL-encoded in UTF-8 before it is passed to the plugin
            // as its "url" argument.
            navToCommonPlugin(URLEncoder.encode(RnRouter.messageCenter(), "UTF-8"))
        }
        // The badge is attached after the first layout, when the icon has bounds. The listener
        // removes itself, so the badge is attached once.
        binding.ivMsg.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                BadgeUtils.attachBadgeDrawable(msgBadge, binding.ivMsg)
                binding.ivMsg.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        binding.ivAdd.clickWithDebounce {
            houseImpl?.showAddHouseSheet(this)
        }
        binding.ivExpand.clickWithDebounce {
            binding.drawer.open()
        }
        initDrawer()
        binding.pager.setEnableLoadMore(false)
        binding.pager.onRefresh {
            refreshHouses()
        }
        // The pager does not save or restore its own state. Its pages come from the houses
        // observer each time.
        binding.vp.setSaveEnabled(false)
        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            private var house: HouseInfo? = null

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicator.onPageSelected(position)
                // Only records the page. The current house is set once scrolling has stopped.
                house = communitiesAdapter?.copyData?.get(position)
            }

            // 仅当选择其它小区的场景下才回调
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.indicator.onPageScrollStateChanged(state)
                // Zero is the idle state. The house picked in onPageSelected is applied only after
                // the swipe settles, and only if it differs from the current house, so swiping
                // back to the current page changes nothing.
                if (state == 0) {
                    val selected = house ?: return
                    if (selected.id == houseImpl?.currentHouse?.value?.id) return
                    val curItem = communitiesAdapter ?: return
                    curItem.copyData.indexOfFirst { it.id == selected.id }.let {
                        if (it < 0 || it >= curItem.copyData.size) return
                        houseImpl?.setCurrentHouse(selected)
                    }
                }
            }
        })
    }

    private fun initDrawer() {
        binding.drawer.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerStateChanged(newState: Int) {}
            override fun onDrawerOpened(drawerView: View) {
                val houses = houseImpl?.houses?.value ?: mutableListOf()
                val models = houses.map { CheckModel(it) }
                binding.rvHouses.setModels(models)
                val curHouse = houseImpl?.currentHouse?.value
                // The drawer matches houses by roomId, while the pager matches them by id.
                val curItem = models.indexOfFirst { it.data.roomId == curHouse?.roomId }
                // If the current house is not in the list, no row is checked.
                if (curItem < 0 || curItem >= models.size) return
                binding.rvHouses.bindingAdapter.setChecked(curItem, true)
                binding.rvHouses.scrollToPosition(curItem)
            }

            override fun onDrawerClosed(drawerView: View) {}
        })
        binding.tvManager.clickWithDebounce {
            navigate(Router.HOUSES)
            binding.drawer.close()
        }

        binding.ivClose.clickWithDebounce {
            binding.drawer.close()
        }
        binding.rvHouses.linear().divider {
            setDrawable(GradientDrawable().apply {
                setSize(0, 12.dp)
            })
        }.setup {
            // Single mode means checking one row unchecks the previously checked row.
            singleMode = true
            addType<CheckModel<HouseInfo>>(cn.daltalin.android.rn.ld_security.R.layout.item_drawer_houses)
            onChecked { position, checked, _ ->
                getModel<CheckModel<HouseInfo>>(position).notifySetChecked(checked)
            }
            onClick(cn.daltalin.android.rn.ld_security.R.id.item_root) {
                val model = getModel<CheckModel<HouseInfo>>()
                // Tapping the house that is already checked only closes the drawer.
                if (!model.checked) {
                    setChecked(modelPosition, !model.checked)
                    houseImpl?.setCurrentHouse(model.data)
                }
                binding.drawer.close()
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        houseImpl?.houses?.observe(viewLifecycleOwner) {
            initVp(it ?: emptyList())
        }
        houseImpl?.currentHouse?.observe(viewLifecycleOwner) {
            setCurrentItem(it)
        }
        MsgCenter.unread.observe(viewLifecycleOwner) {
            msgBadge.isVisible = it > 0
        }
    }

    private fun initVp(houses: List<HouseInfo>) {
        // 判断是否需要刷新
        if (binding.vp.adapter == null || !houses.toTypedArray().contentDeepEquals(communitiesAdapter?.copyData?.toTypedArray())) {
            // 初始化房屋指示器
            CommonNavigator(context).apply {
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        return houses.size
                    }

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        return BoldTitleView(context).apply {
                            normalColor = context.getResColor(R.color.text_hint)
                            selectedColor = context.getResColor(R.color.text_primary)
                            normalSize = 20f
                            selectedSize = 20f
                            text = houses.getOrNull(index)?.projectName
                            setOnClickListener {
                                binding.vp.currentItem = index
                            }
                        }
                    }

                    override fun getIndicator(context: Context): IPagerIndicator {
                        return LinePagerIndicator(context).apply {
                            setColors(context.getResColor(R.color.text_primary))
                            mode = LinePagerIndicator.MODE_EXACTLY
                            yOffset = 15f.dp.toFloat()
                            roundRadius = 100f
                            lineWidth = 14f.dp.toFloat()
                            lineHeight = 4f.dp.toFloat()
                        }
                    }
                }
                binding.indicator.navigator = this
            }

            binding.vp.apply {
                // Keeps every house page alive, e.g. 3 houses gives a limit of 3. Zero is not a
                // valid limit, so an empty list falls back to the default.
                offscreenPageLimit = houses.size.takeUnless { it == 0 } ?: ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                adapter = SecurityCommunityAdapter(houses).also {
                    communitiesAdapter = it
                }
            }
        }
        // Runs even when nothing was rebuilt, because the current house may have been emitted
        // before this adapter existed.
        val curHouse = houseImpl?.currentHouse?.value
        setCurrentItem(curHouse)
    }

    private fun setCurrentItem(cur: HouseInfo?) {
        // Uses the adapter's snapshot, so it targets pages that actually exist. Before any adapter
        // is set, nothing is selected.
        val houses = communitiesAdapter?.copyData ?: emptyList()
        val index = houses.indexOfFirst { it.id == cur?.id }
        if (index >= 0 && index < houses.size) {
            binding.vp.setCurrentItem(index, false)
        }
    }

    private fun refreshHouses() {
        lifecycleScope.launch {
            val customerId = userImpl?.customerId
            // Stops the refresh indicator even when there is no customer to load houses for.
            if (customerId == null) {
                binding.pager.finishRefresh()
                return@launch
            }
            // tryAwait swallows a failed request, so the door list is still requested and the
            // refresh still finishes.
            houseImpl?.requestHouses(customerId)?.tryAwait {

            }
            securityImpl?.getOpenDoorHouseList(userImpl?.userPhone ?: "", false, this) {}
            binding.pager.finishRefresh()
        }
    }

    private fun navToCommonPlugin(encodedUrl: String) {
        lifecycleScope.launch {
            pluginImpl?.openCommonPlugin("AppCommonModule") { router, bundle ->
                bundle.putString("url", encodedUrl)
                navigate(router, bundle)
            }
        }
    }

    inner class SecurityCommunityAdapter(private val houses: List<HouseInfo>) :
        FragmentStateAdapter(this@SecurityFragment) {

        /**
         * A snapshot of the house list, used for index lookups and for the change check in initVp.
         */
        val copyData = houses.toList()

        override fun getItemCount(): Int {
            return houses.size
        }

        override fun createFragment(position: Int): Fragment {
            // A position outside the list gives the page a null house.
            return SecurityCommunityFragment(houses.getOrNull(position))
        }
    }
}
