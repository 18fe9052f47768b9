/*
 * Shows the home screen: a pull-to-refresh area, a drawer with a tree of spaces, and a swipeable
 * pager with one page per space among the selected space's siblings. The shared HomeVM holds the
 * user and the current space. The user observer loads spaces after login. The current-space
 * observer saves the space, loads its devices and builds the pager through initVP. Drawer taps,
 * pager swipes and the "all" entry all act by writing vm.currentSpace, so every route to a new
 * selection passes through that one observer. Two app-wide flows trigger a full refresh or a
 * device-only reload.
 */
package cn.daltalin.android.rn.ld_device.fragment.home

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.daltalin.android.rn.ld_common.R as CommonR
import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import cn.daltalin.android.rn.ld_common.data.findSpace
import cn.daltalin.android.rn.ld_common.flow.AddDeviceFlow
import cn.daltalin.android.rn.ld_common.flow.AuthorizeDeviceFlow
import cn.daltalin.android.rn.ld_common.persistence.HomeKV
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.router.navigate
import cn.daltalin.android.rn.ld_common.service.IPlugin
import cn.daltalin.android.rn.ld_common.service.ISpace
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_common.utils.AdManager
import cn.daltalin.android.rn.ld_common.utils.MsgCenter
import cn.daltalin.android.rn.ld_common.utils.transformations.FadeInOutTransition
import cn.daltalin.android.rn.ld_device.R
import cn.daltalin.android.rn.ld_device.data.ExpandableSpaceInfo
import cn.daltalin.android.rn.ld_device.data.recursionExpand
import cn.daltalin.android.rn.ld_device.databinding.FragmentHomeBinding
import cn.daltalin.android.rn.ld_device.databinding.PopupHomeAddBinding
import cn.daltalin.android.rn.ld_device.model.HomeVM
import cn.daltalin.android.rn.ld_device.util.Mqtt
import coil.load
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.ext.getColor
import com.torrezo.lib_base.ext.getDrawable
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.dp
import com.torrezo.lib_ui.utils.setVisible
import com.drake.brv.item.ItemDepth
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class HomeFragment : RouterFragment<FragmentHomeBinding>() {

    /**
     * The adapter last built by initVP. It is used to map pager positions back to spaces and to
     * compare page lists, so it must always be the adapter currently set on vp.
     */
    private var homeSpaceAdapter: HomeSpaceAdapter? = null
    override val vm: HomeVM by viewModels()
    /**
     * The shared implementations (the ones HomeVM uses), or null if none is registered. Every use is null-safe.
     */
    private val userImpl: IUser? by lazy { IUser.get() }
    private val spaceImpl: ISpace? by lazy { ISpace.get() }
    private val pluginImpl: IPlugin? by lazy { IPlugin.get() }
    /**
     * Starts true, which matches the 180° arrow and the fully shown list that ivExpandAll toggles
     * between.
     */
    private var isAllExpand = true
    /**
     * When true, the next onResume clears it and starts one automatic pull-to-refresh.
     */
    internal var needRefresh = false

    /**
     * Lazy because requireContext only works once the fragment is attached. It is first touched by
     * the unread-count observer and starts hidden until a positive count arrives.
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

    /**
     * Wires the header buttons, the drawer, the refresh layout and the page-change callback.
     * Actions that need an account go through checkLogin.
     */
    override fun initView() {
        super.initView()
        binding.apply {
            ivMsg.clickWithDebounce {
                checkLogin {
                    MessageCenterAction(this@HomeFragment)()
                }
            }
            ivAdd.clickWithDebounce {
                showAddSelector()
            }
            ivExpand.clickWithDebounce {
                checkLogin {
                    drawer.open()
                }
            }
            tvHouse.clickWithDebounce {
                checkLogin {
                    drawer.open()
                }
            }
            btnLogin.clickWithDebounce {
                navigate(Router.LOGIN_CODE)
            }

            initDrawer()

            pager.setEnableLoadMore(false)
            // Refresh is disabled in initObserver while there is no user, so this only runs with a
            // user. The refresh spinner is stopped by the callback that requestSpaces receives.
            pager.onRefresh {
                userImpl?.user?.value?.let { user ->
                    vm.requestSpaces(user) { pager.finishRefresh() }
                }
            }

            // Stops the pager from restoring its own saved state, so the page list and current
            // item always come from initVP.
            vp.isSaveEnabled = false
            vp.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    // The space of the most recently selected page. It is kept until scrolling
                    // settles, so only the final page of a swipe is committed.
                    private var space: SpaceInfo? = null
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        indicator.onPageScrolled(
                            position,
                            positionOffset,
                            positionOffsetPixels
                        )
                    }

                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        indicator.onPageSelected(position)
                        space = homeSpaceAdapter?.let {
                            it.spaces[position]
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        indicator.onPageScrollStateChanged(state)
                        // Waiting for idle means a fling across several pages emits currentSpace
                        // once, not once for each page passed.
                        if (state != ViewPager2.SCROLL_STATE_IDLE) return
                        space?.let { space ->
                            if (vm.currentSpace?.value?.id == space.id) return
                            homeSpaceAdapter?.let {
                                // The adapter may have been replaced since the page was selected.
                                // The space is committed only if it is still in the current page
                                // list.
                                val idx = it.spaces.indexOfFirst { it.id == space.id }
                                if (idx in it.spaces.indices) {
                                    vm.currentSpace?.value = space
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Sets up the space tree in the drawer. The tree is rebuilt every time the drawer opens, so it
     * reflects the latest spaceImpl.spaces.
     */
    private fun initDrawer() {
        binding.apply {
            drawer.addDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

                override fun onDrawerOpened(drawerView: View) {
                    val list = ExpandableSpaceInfo.fromSpaceInfo(spaceImpl?.spaces)
                    // Assigns nesting depths starting at 0 for the top-level spaces, which the
                    // expand/collapse logic relies on.
                    ItemDepth.refreshItemDepth(list, 0)
                    // keep the groups that were expanded before the rebuild
                    val oldList = rvSpace.models
                    if (oldList != null) {
                        // Collects the ids of groups that were expanded in the old models and
                        // re-expands the same ids in the new tree. Without this step every open
                        // would show the tree fully collapsed.
                        oldList.filter { (it as ExpandableSpaceInfo).itemExpand }.map {
                            (it as ExpandableSpaceInfo).data.id
                        }.let {
                            list.recursionExpand(
                                it
                            )
                        }
                    }
                    rvSpace.models = list
                    val space = vm.currentSpace?.value
                    // id -1 is the aggregated "all spaces" entry
                    if (space != null && space.id == -1L) {
                        tvAllSpace.setTextColor(
                            getColor(
                                requireContext(),
                                CommonR.color.primary
                            )
                        )
                    } else {
                        tvAllSpace.setTextColor(
                            getColor(
                                requireContext(),
                                CommonR.color.text_primary
                            )
                        )
                        // models holds only the rows that are visible. A space inside a collapsed
                        // group is absent, so idx is -1 and no row is checked.
                        val idx = rvSpace.models?.indexOfFirst {
                            space != null && (it as ExpandableSpaceInfo).data.id == space.id
                        }
                        if (idx != null && idx > -1 && idx < rvSpace.bindingAdapter.modelCount) {
                            rvSpace.bindingAdapter.setChecked(idx, true)
                        }
                    }
                }

                override fun onDrawerClosed(drawerView: View) {}

                override fun onDrawerStateChanged(newState: Int) {}
            })

            tvManager.clickWithDebounce {
                checkLogin {
                    drawer.close()
                    navigate(Router.SPACES)
                }
            }

            clAll.clickWithDebounce {
                // Picks the aggregated entry built from all known spaces. The current-space
                // observer then shows it as a single page.
                val space = SpaceInfo.all(spaceImpl?.spaces)
                vm.currentSpace?.value = space
                drawer.close()
            }

            ivExpandAll.clickWithDebounce {
                isAllExpand = !isAllExpand
                // 180° marks the expanded state and 0° the collapsed one. The arrow and the list
                // animate together over the same 500 ms.
                val rot = if (isAllExpand) 180f else 0f
                ivExpandAll.animate()
                    .rotation(rot)
                    .setDuration(500)
                    .start()

                val visibleAlpha = if (isAllExpand) 1f else .0f
                // With the pivot at the top edge, scaleY toward 0 shrinks the list upward toward
                // its header instead of toward its middle.
                rvSpace.pivotY = 0f
                rvSpace.animate()
                    .scaleY(visibleAlpha)
                    .alpha(if (isAllExpand) 1f else 0f)
                    .setDuration(500)
                    .start()
            }

            rvSpace.linear(scrollEnabled = false).setup {
                // singleMode keeps at most one row checked. onChecked re-binds the changed row so
                // onBind can re-apply isSelected from checkedPosition.
                singleMode = true
                addType<ExpandableSpaceInfo>(R.layout.item_home_space)
                onBind {
                    findView<View>(R.id.item_root).isSelected = checkedPosition.contains(modelPosition)
                }
                onChecked { position, checked, allChecked ->
                    notifyItemChanged(position)
                }
                onClick(R.id.item_root) {
                    // Checks the row before publishing the space, so the highlight is right even
                    // before the drawer closes.
                    setChecked(modelPosition, true)
                    vm.currentSpace?.value = getModel<ExpandableSpaceInfo>().data
                    drawer.close()
                }

                onClick(R.id.iv_expand) {
                    // Toggles the children of this group row in place. The restore step in
                    // onDrawerOpened reads this itemExpand state on the next open.
                    expandOrCollapse()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // Collected once per fragment instance, not per view, so a recreated view adds no second
        // collector and a refresh fired while the view is gone still arrives.
        lifecycleScope.launch {
            AddDeviceFlow.refresh.collect {
                refresh()
            }
        }

        lifecycleScope.launch {
            AuthorizeDeviceFlow.refresh.collect {
                // Device-only reload for the current space. The empty callback means no refresh
                // spinner is stopped here.
                vm.requestDevices {}
            }
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop with the view and are added again
     * when a new view is created.
     */
    override fun initObserver() {
        super.initObserver()
        vm.user?.observe(viewLifecycleOwner) { user ->
            binding.pager.setEnableRefresh(user != null)
            binding.svNotLogged.setVisible(user == null)
            // Logging out clears the current space, which leads the space observer to build an
            // empty page list. It also releases the MQTT connection.
            if (user == null) {
                vm.currentSpace?.value = null
                binding.tvHouse.text = "\u672a\u767b\u5f55"
                Mqtt.instance.release()
            } else {
                // Spaces are requested and MQTT is started only when isUpdated is false. A user
                // value emitted again with isUpdated set causes no second request.
                if (!user.isUpdated) {
                    binding.pager.autoRefreshAnimationOnly()
                    vm.requestSpaces(user) { binding.pager.finishRefresh() }
                    Mqtt.instance.start()
                }
            }
            // The crash reporter is tagged with the user's phone, or with "unknown" when logged
            // out or when the phone is missing.
            CrashReport.setUserId(user?.personalInfo?.userPhone ?: "unknown")
        }
        vm.currentSpace?.observe(viewLifecycleOwner) { space ->
            var isLoading = true
            val list: List<SpaceInfo> = if (space == null) {
                isLoading = false
                emptyList()
            } else {
                // Persists the selection so it can be read back later through HomeKV.
                HomeKV.saveSpace(space)
                binding.ivBg.load(space.url) {
                    transitionFactory(FadeInOutTransition(300))
                }
                // The aggregated entry (id -1) clears the header text and unchecks every drawer
                // row, and is shown as a single page.
                val spaces = if (space.id == -1L) {
                    binding.apply {
                        tvHouse.text = ""
                        tvAllSpace.setTextColor(getColor(requireContext(), CommonR.color.primary))
                        rvSpace.bindingAdapter.checkedAll(false)
                    }
                    listOf(SpaceInfo.all(spaceImpl?.spaces))
                } else {
                    binding.apply {
                        tvHouse.text = space.parentName
                        tvAllSpace.setTextColor(
                            getColor(
                                requireContext(),
                                CommonR.color.text_primary
                            )
                        )
                        val idx = rvSpace.models?.indexOfFirst {
                            (it as ExpandableSpaceInfo).data.id == space.id
                        }
                        if (idx != null && idx > -1 && idx < rvSpace.bindingAdapter.modelCount) {
                            rvSpace.bindingAdapter.setChecked(idx, true)
                        }
                    }
                    // The pages are the selected space's siblings. With no parent they are the
                    // top-level spaces. With pid 5 they are the children of space 5 found in the
                    // tree, and if that parent isn't found the list is empty.
                    when (space.pid) {
                        null -> spaceImpl?.spaces
                        else -> spaceImpl?.spaces?.findSpace(
                            space.pid
                        )?.childList
                    } ?: emptyList()
                }
                // Devices load for every non-null selection. The page list is returned at once,
                // without waiting for the request.
                vm.requestDevices {
                    if (isLoading) binding.pager.finishRefresh()
                }
                spaces
            }
            // Push tags are reset to the ids of all known spaces on every selection, including on
            // logout, when there may be none.
            userImpl?.setJPushTags(requireContext(), spaceImpl?.spaces?.map { it.id.toString() } ?: emptyList())
            initVP(list)
        }

        // The badge is shown only for a positive unread count and is attached to ivMsg on each
        // emission.
        MsgCenter.unread.observe(viewLifecycleOwner) { msg ->
            msgBadge.apply {
                isVisible = msg > 0
            }
            BadgeUtils.attachBadgeDrawable(msgBadge, binding.ivMsg)
        }

        AdManager.observerHomeAds(
            this@HomeFragment,
            binding.layoutNotLogged.ivBanner1
        )
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            needRefresh = false
            binding.pager.autoRefresh()
        }
    }

    /**
     * autoRefresh runs the onRefresh handler set in initView, which reloads the spaces and then
     * the current space.
     */
    fun refresh() {
        binding.pager.autoRefresh()
    }

    private fun initVP(spaces: List<SpaceInfo>) {
        // The navigator and adapter are rebuilt only when the page list differs element by element
        // from the adapter's snapshot, so re-emitting the same space keeps the existing page
        // fragments. With no adapter on the pager yet (first call, or a recreated view), it
        // always builds.
        if (binding.vp.adapter == null || (spaces.toTypedArray()).contentDeepEquals(
                (homeSpaceAdapter?.copySpaces?.toTypedArray())
            ).not()
        ) {
            // The title strip gets a new navigator along with the new adapter, so the number of
            // tabs always matches the number of pages.
            val commonNavigator = CommonNavigator(context).apply {
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int = spaces.size

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                        SimplePagerTitleView(context).apply {
                            text = spaces[index].name
                            setOnClickListener { binding.vp.currentItem = index }
                        }

                    // No indicator line is drawn; only the titles follow the pager.
                    override fun getIndicator(context: Context): IPagerIndicator? = null
                }
            }
            binding.indicator.navigator = commonNavigator

            homeSpaceAdapter = HomeSpaceAdapter(spaces).also {
                binding.vp.adapter = it
            }
        }
        // Selects the page of the current space without animation. idx is -1 when the current
        // space isn't among the pages, as with the empty list after logout.
        val idx = spaces.indexOfFirst { it.id == vm.currentSpace?.value?.id }
        binding.vp.setCurrentItem(idx, false)
    }

    private fun showAddSelector() {
        // Declared before the view is inflated so the click lambdas can dismiss the popup. It is
        // assigned once the popup has been built from that view.
        var popupWindow: PopupWindow? = null
        val popupViewBinding = PopupHomeAddBinding.inflate(layoutInflater).apply {
            llAdd.clickWithDebounce {
                popupWindow?.dismiss()
                navigate(Router.PRODUCTS)
            }
            llGroup.clickWithDebounce {
                popupWindow?.dismiss()
                GroupDeviceNavigation(this@HomeFragment)()
            }
        }
        popupWindow = PopupWindow(
            popupViewBinding.root,
            135.dp,
            WRAP_CONTENT
        ).apply {
            isOutsideTouchable = true
            // Focusable together with outside-touchable lets taps outside the popup dismiss it.
            // The background drawable gives it its popup backdrop.
            isFocusable = true
            setBackgroundDrawable(
                getDrawable(
                    requireContext(),
                    CommonR.drawable.bg_popup
                )
            )
            // Shown below ivAdd, shifted 75 dp left and 10 dp down from the anchor's corner.
            showAsDropDown(binding.ivAdd, (-75).dp, 10.dp)
        }
    }

    /**
     * Runs callback only when the user implementation reports a login. A missing implementation
     * counts as logged out and sends the user to the login screen.
     */
    internal fun checkLogin(callback: () -> Unit) {
        if (userImpl?.isLogin() == true) {
            callback()
        } else {
            navigate(Router.LOGIN_CODE)
        }
    }

    /**
     * Runs inside lifecycleScope, so the request is cancelled if the fragment is destroyed.
     * Without a plugin implementation nothing happens. The url is passed under the key "url" in
     * the bundle handed to the callback.
     */
    internal fun navToCommonPlugin(url: String) {
        lifecycleScope.launch {
            pluginImpl?.openCommonPlugin("AppCommonModule") { router, bundle ->
                bundle.putString("url", url)
                navigate(router, bundle)
            }
        }
    }

    /**
     * Builds one HomeSpaceFragment per space, each sharing this fragment's HomeVM. Being an inner
     * class, it reaches vm from the enclosing fragment.
     */
    inner class HomeSpaceAdapter(val spaces: List<SpaceInfo>) :
        FragmentStateAdapter(this@HomeFragment) {

        /**
         * A separate copy of the page list taken at construction. initVP compares new lists
         * against it element by element to decide whether to rebuild.
         */
        val copySpaces = spaces.toList()
        override fun getItemCount() = spaces.size

        override fun createFragment(position: Int): Fragment {
            return HomeSpaceFragment(vm, spaces[position])
        }
    }
}
