/*
 * Runs the app's bottom-tab shell: a ViewPager2 paired with a TabLayout, whose pages come from the
 * mutable fragments list. The parallel lists tabsTitle, tabsIcon and fragmentHashCodes are kept at
 * the same indices as fragments. Tabs change at runtime: a shop tab is added after a bundled
 * plugin unzips, a security tab goes in at index 0 when houses exist, and it is removed on logout,
 * on an empty house list or on a REMOVE event. Each change edits all four lists before notifying
 * the adapter. Observers of the user, houses, Flutter scroll flags and the TabEvent bus drive
 * these changes, and initData also runs the update check.
 */
package cn.daltalin.android.rn.ldapp.fragment

import android.os.Looper
import android.view.LayoutInflater
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.jpush.android.api.JPushInterface
import cn.daltalin.android.rn.ld_common.data.EditableHouseInfo
import cn.daltalin.android.rn.ld_common.data.UserInfo
import cn.daltalin.android.rn.ld_common.event.TabEvent
import cn.daltalin.android.rn.ld_common.event.TabEventType
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.persistence.HomeKV
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_common.service.IPlugin
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_common.utils.MsgCenter
import cn.daltalin.android.rn.ld_hybrid.fragment.ShopFragment
import cn.daltalin.android.rn.ld_hybrid.utils.PluginUtils
import cn.daltalin.android.rn.ld_security.fragment.SecurityFragment
import cn.daltalin.android.rn.ld_user.api.CommunityApi
import cn.daltalin.android.rn.ld_user.api.HouseApi
import cn.daltalin.android.rn.ld_user.fragment.MineFragment
import cn.daltalin.android.rn.ld_user.widget.UpdateDialog
import cn.daltalin.android.rn.ldapp.R
import cn.daltalin.android.rn.ldapp.databinding.FragmentMainBinding
import cn.daltalin.android.rn.lib_umeng.utils.BuryPointUtils
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_rn.RnFragment
import com.torrezo.lib_ui.utils.getDp
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.idlefish.flutterboost.FlutterBoost
import com.daltalin.lib_flutter.channels.ChannelManager
import com.daltalin.lib_flutter.fragment.FlutterFragment
import kotlinx.coroutines.launch
import rxhttp.async
import rxhttp.tryAwait

class MainFragment : RouterFragment<FragmentMainBinding>() {

    /**
     * Every use goes through ?., so when a lookup yields null the work that needs that service is
     * skipped.
     */
    private val userImpl by lazy { IUser.get() }
    private val houseImpl by lazy { IHouse.get() }

    private val pluginImpl by lazy { IPlugin.get() }

    /**
     * Titles in tab order. The shop title goes in at index 2, ahead of mine, giving home, scene,
     * shop, mine. This list must stay index-aligned with tabsIcon and fragments.
     */
    private val tabsTitle by lazy {
        mutableListOf(R.string.home, R.string.scene, R.string.mine).apply {
            if (hasShopPlugin) {
                add(2, R.string.shop)
            }
        }
    }
    /**
     * Icons in the same order as tabsTitle, including the same shop insertion at index 2.
     */
    private val tabsIcon by lazy {
        mutableListOf(
            R.drawable.ic_home_selector,
            R.drawable.ic_scene_selector,
            R.drawable.ic_me_selector
        ).apply {
            if (hasShopPlugin) {
                add(2, R.drawable.ic_shop_selector)
            }
        }
    }

    /**
     * Stays null until addSecurityFragment creates it, and is reset to null when removeFragments
     * drops it.
     */
    private var securityFrag: SecurityFragment? = null
    private val homeFrag by lazy { FlutterFragment.build("devices") }
    private val sceneFrag by lazy { FlutterFragment.build("scene") }
    private val shopFragment by lazy { ShopFragment() }
    private val mineFrag by lazy { MineFragment() }

    /**
     * Re-queries the plugin on every access. The lazy lists capture its answer at their first
     * access, and initData checks it again later.
     */
    private val hasShopPlugin get() = pluginImpl?.isPluginExists("LDShopMain") == true

    /**
     * Adapter item ids, one per fragment at the same index, taken from that fragment's hashCode.
     * containsItem reads this list, so a removed fragment's id stops matching.
     */
    private val fragmentHashCodes = mutableListOf<Long>()

    /**
     * On first access it builds the page list and seeds fragmentHashCodes from it. Because
     * fragments is lazy, the id list stays empty until something reads fragments, such as
     * getItemCount.
     */
    private val fragments by lazy {
        mutableListOf<Fragment>(homeFrag, sceneFrag, mineFrag).apply {
            if (hasShopPlugin) {
                add(2, shopFragment)
            }
        }.apply {
            fragmentHashCodes.addAll(this.map { it.hashCode().toLong() })
        }
    }

    override fun initView() {
        initViewPager(binding.vp)
        initTab(binding.tl)
    }

    /**
     * These getters read the shared flag map each time, and throw if the "home" or "scene" key is
     * missing.
     */
    private val homeScrollable get() = ChannelManager.common.mainTabScrollable["home"]!!
    private val sceneScrollable get() = ChannelManager.common.mainTabScrollable["scene"]!!

    private fun initViewPager(vp: ViewPager2) {
        // A limit of 4 keeps every page of a five-tab layout alive. Swiping is off, so only tab
        // taps and TabEvent SCROLL change the page.
        vp.offscreenPageLimit = 4
        vp.isUserInputEnabled = false
        vp.isSaveEnabled = false
        vp.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {

            override fun getItemCount() = this@MainFragment.fragments.size

            // Ids follow the fragment instances, not their positions. After an insert at index 0
            // shifts everything, the adapter still matches each page to the same fragment.
            override fun getItemId(position: Int): Long {
                return fragments[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return fragmentHashCodes.contains(itemId)
            }

            // Returns the instance already held in the list rather than creating a new fragment.
            override fun createFragment(position: Int) = this@MainFragment.fragments[position]

        }
    }

    private fun initTab(tl: TabLayout) {
        tl.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                buryPoint(tab.position)
                // Pulses the tab view from 0.9 to 1.15 scale around its center over 150 ms.
                val ani = ScaleAnimation(
                    0.9f, 1.15f, 0.9f, 1.15f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f
                ).apply {
                    duration = 150
                }
                tab.customView?.startAnimation(ani)
                val fragment = fragments[tab.position]
                // A tab shows its scroll-to-top look only while it is selected and its flag is
                // true. Selecting any other tab therefore restores the normal home and scene
                // labels.
                toggleHomeScrollable(fragment == homeFrag && homeScrollable.value == true)
                toggleSceneScrollable(fragment == sceneFrag && sceneScrollable.value == true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Reselecting home or scene while it is in scroll mode asks the Flutter page of that
            // name to scroll to the top.
            override fun onTabReselected(tab: TabLayout.Tab) {
                val fragment = fragments[tab.position]
                if (fragment == homeFrag && homeScrollable.value == true) {
                    ChannelManager.common.flutterApi.scrollToTop("home") {}
                } else if (fragment == sceneFrag && sceneScrollable.value == true) {
                    ChannelManager.common.flutterApi.scrollToTop("scene") {}
                }
            }

        })
        // With autoRefresh set to true, tabs are rebuilt on adapter notifications and this lambda
        // re-reads tabsTitle and tabsIcon by position. Those lists must be updated before each
        // notify call.
        TabLayoutMediator(tl, binding.vp, true, false) { tab, position ->
            val v = LayoutInflater.from(requireContext()).inflate(R.layout.item_home_tab, null)
            v.findViewById<TextView>(R.id.tv).setText(tabsTitle[position])
            v.findViewById<ImageView>(R.id.iv).setImageResource(tabsIcon[position])
            tab.customView = v
        }.attach()
    }

    /**
     * When the shop plugin is absent, the bundled LDShopMain.zip is unzipped and the shop tab is
     * added if that succeeds. A silent download of AppCommonModule and the update check follow in
     * order within the same coroutine.
     */
    override fun initData() {
        lifecycleScope.launch {
            if (!hasShopPlugin) {
                val end = "LDShopMain"
                val result =
                    PluginUtils.unzipAssets(end, requireContext().assets.open(end + ".zip"))
                if (result)
                    addShopFragment()
            }
            pluginImpl?.requestDownloadSilent("AppCommonModule")
            //检查更新
            checkUpdate()
        }
    }

    override fun onResume() {
        super.onResume()
        // Passes foreground and background to the Flutter engine in step with this fragment, and
        // clears the app badge on every resume.
        FlutterBoost.instance().plugin.onForeground()
        JPushInterface.setBadgeNumber(requireContext().applicationContext, 0)
        // Refreshes the unread count, then re-registers push for a logged-in user.
        lifecycleScope.launch {
            MsgCenter.requestNotReadCount()
            userImpl?.run {
                if (isLogin()) {
                    saveUserJPush()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        FlutterBoost.instance().plugin.onBackground()
    }

    override fun initObserver() {
        super.initObserver()
        // A null user means logged out, so the security tab is removed. User info whose isUpdated
        // is false triggers a house fetch.
        userImpl?.user?.observe(viewLifecycleOwner) { info ->
            if (info == null) {
                removeFragments(listOf(securityFrag))
            } else if (!info.isUpdated) { //登录成功后
                requestHouses(info)
            }
        }
        // Whether the house list is empty decides whether the security tab exists.
        houseImpl?.houses?.observe(viewLifecycleOwner) { houses ->
            if (houses.isNullOrEmpty()) {
                removeFragments(listOf(securityFrag))
            } else {
                addSecurityFragment()
            }
        }
        // These two observers are bound to the fragment's own lifecycle, unlike the others, which
        // use viewLifecycleOwner.
        homeScrollable.observe(this) { toggleHomeScrollable(it) }
        sceneScrollable.observe(this) { toggleSceneScrollable(it) }
        SharedFlowBus.on(TabEvent::class.java).observe(viewLifecycleOwner) {
            // Resolves the target name to its current index. Unknown names and tabs not in the
            // list give -1; Security also gives -1 while securityFrag is null.
            val index = when (it.target) {
                "Home" -> fragments.indexOf(homeFrag)
                "Security" -> securityFrag?.let { frag -> fragments.indexOf(frag) } ?: -1
                "Scene" -> fragments.indexOf(sceneFrag)
                "Mine" -> fragments.indexOf(mineFrag)
                "Mall" -> fragments.indexOf(shopFragment)
                else -> -1
            }
            when (it.type) {
                TabEventType.SCROLL -> {
                    // Jumps without animation, and only when the index is valid and differs from
                    // the current page.
                    if (index != binding.vp.currentItem) {
                        if (index in fragments.indices) {
                            binding.vp.setCurrentItem(index, false)
                        }
                    }
                }
                TabEventType.REMOVE -> {
                    // Acts only when the target resolved to index 0, where the security tab is
                    // inserted; any other target is ignored.
                    if (index == 0) {
                        removeFragments(listOf(securityFrag))
                    }
                }
                TabEventType.SHOW -> {
                    // SHOW and HIDE translate the tab bar by 48dp relative to its current offset
                    // over 250 ms, so repeated events of one kind add up.
                    binding.tl.animate().translationYBy((-48f).getDp()).setDuration(250).start()
                }
                TabEventType.HIDE -> {
                    binding.tl.animate().translationYBy(48f.getDp()).setDuration(250).start()
                }
                else -> {}
            }
        }
    }

    //检查更新
    private suspend fun checkUpdate() {
        // tryAwait yields null on failure, and then no dialog is shown. A forced update always
        // shows the dialog; a normal update shows it only if not ignored.
        val appUpdate = CommunityApi.appUpdate().tryAwait { }
        if (appUpdate != null && (appUpdate.forceUpdate() || (appUpdate.needUpdate() && !appUpdate.isIgnore()))) {
            UpdateDialog(appUpdate).show(parentFragmentManager, null)
        }
    }

    private fun requestHouses(user: UserInfo) {
        lifecycleScope.launch {
            // Both requests start concurrently through async before either is awaited. A failure
            // shows its error and falls back to an empty list.
            val checkedHouses = houseImpl?.requestHouses(user.customerId)?.async(this)
            val uncheckedHouses =
                HouseApi.getApplyingHouseList(user.customerId, listOf("WAIT", "ABANDON"))
                    .async(this)
            val houses = checkedHouses?.tryAwait { it.show() } ?: listOf()
            val applyingHouses = uncheckedHouses.tryAwait { it.show() } ?: listOf()

            // preHouseIds holds room ids already prompted. Unseen rooms are recorded and saved
            // before the prompt decision, so each room prompts at most once.
            val preHouseIds = HomeKV.getPreHouseIds().toMutableList()
            val newHouses = houses.filter { !it.isSelfConfirm && it.roomId !in preHouseIds }
            val uncheckedHouse = applyingHouses.filter {
                it.status == "ABANDON" && it.roomId !in preHouseIds
            }

            preHouseIds.addAll(newHouses.map { it.roomId })
            preHouseIds.addAll(uncheckedHouse.map { it.roomId })

            HomeKV.savePreHouseIds(preHouseIds)

            val grouped = houses.groupBy { it.projectId }

            // Prompts if there is an unseen abandoned application, or an unseen house whose
            // project has no self-confirmed house. The !! lookup finds its key because newHouses
            // is drawn from houses. Example: project P has confirmed A and new B, so B alone
            // prompts nothing; if A were unconfirmed too, it would.
            if (uncheckedHouse.isNotEmpty() || newHouses.any { house ->
                    //是否存在本人未认领的房产
                    grouped[house.projectId]!!.none { it.isSelfConfirm }
                }) {
                // Builds the verify list from houses not self-confirmed, with drag orientation set
                // to 0.
                val list = houses.filter { !it.isSelfConfirm }.map { EditableHouseInfo(it, null) }
                    .onEach { it.itemOrientationDrag = 0 }
                    .toMutableList()
                // WAIT and ABANDON applications are placed first, ahead of the unconfirmed houses.
                val ids = applyingHouses
                    .filter { it.status == "WAIT" || it.status == "ABANDON" }
                    .map { EditableHouseInfo(null, it) }
                    .onEach { it.itemOrientationDrag = 0 }
                list.addAll(0, ids)

                houseImpl?.showHouseVerifyList(this@MainFragment, list)
            }
        }
    }

    @Synchronized
    private fun addSecurityFragment() {
        // Returning false removes the handler after one run; the insert happens when the queue
        // goes idle, and only if the security tab is absent then (several house updates may come first).
        Looper.myQueue().addIdleHandler {
            // The elvis binds before the comparison, so the insert runs when securityFrag is null
            // or not in the list.
            if (securityFrag?.let { fragments.indexOf(it) } ?: -1 < 0) {
                tabsTitle.add(0, R.string.residential)
                tabsIcon.add(0, R.drawable.ic_security_selector)
                securityFrag = SecurityFragment().apply {
                    fragments.add(0, this)
                    fragmentHashCodes.add(0, hashCode().toLong())
                }
                // Posted so the adapter is notified after the lists change. Selecting tab 1 keeps
                // the page that was at 0 and has now shifted to 1.
                binding.vp.post {
                    (binding.vp.adapter as FragmentStateAdapter).notifyItemInserted(0)
                    binding.tl.getTabAt(1)?.select()
                }
            }
            false
        }
    }

    /**
     * Inserts just before the last entry, which is mine. Example: security, home, scene, mine
     * gives lastIndex 3, so shop lands at 3 and mine moves to 4.
     */
    private fun addShopFragment() {
        val lastIndex = fragments.lastIndex
        tabsTitle.add(lastIndex, R.string.shop)
        tabsIcon.add(lastIndex, R.drawable.ic_shop_selector)
        fragments.add(lastIndex, shopFragment)
        fragmentHashCodes.add(lastIndex, shopFragment.hashCode().toLong())

        (binding.vp.adapter as FragmentStateAdapter).notifyItemInserted(lastIndex)
    }

    private fun removeFragments(frags: List<Fragment?>): Unit = synchronized(this) {
        val current = binding.vp.currentItem
        // Indices are captured before any removal so the current-page correction below uses the
        // old positions.
        val removedIndices = frags.map { fragments.indexOf(it) }.filter { it >= 0 }
        // Each non-null fragment that is present is removed from all four lists at the same index
        // before the adapter is told.
        for (fragment in frags) {
            fragment?.let {
                val index = fragments.indexOf(fragment)
                if (index >= 0) {
                    tabsTitle.removeAt(index)
                    tabsIcon.removeAt(index)
                    fragments.removeAt(index)
                    fragmentHashCodes.removeAt(index)
                    (binding.vp.adapter as FragmentStateAdapter).notifyItemRemoved(index)
                    if (fragment is SecurityFragment) {
                        securityFrag = null
                    }
                }
            }
        }
        // After layout, the current item moves back by the number of removed pages that sat before
        // it. Example: current 2, security at 0 removed, so the view goes to item 1, the same
        // page.
        binding.vp.post {
            val before = removedIndices.filter { it < current }
            if (before.isNotEmpty()) {
                binding.vp.setCurrentItem(current - before.size, false)
            }
        }
    }

    /**
     * Sends a page_view event for the page type at this position. The shop is matched as
     * RnFragment, and other types send nothing.
     */
    private fun buryPoint(position: Int) {
        fragments[position].run {
            when (this) {
                is FlutterFragment -> {
                    if (this.url == "devices") {
                        BuryPointUtils.bury("page_view", "page_name", "page_home")
                    } else if (this.url == "scene") {
                        BuryPointUtils.bury("page_view", "page_name", "page_scene")
                    }
                }
                is SecurityFragment -> {
                    BuryPointUtils.bury("page_view", "page_name", "page_village")
                }
                is MineFragment -> {
                    BuryPointUtils.bury("page_view", "page_name", "page_my")
                }
                is RnFragment -> {
                    BuryPointUtils.bury("page_view", "page_name", "page_mall")
                }
            }
        }
    }

    /**
     * Looks up the home tab by its current index and swaps its label and icon between the
     * scroll-to-top look and the normal look. Nothing changes when getTabAt finds no tab.
     */
    private fun toggleHomeScrollable(isScroll: Boolean) {
        val tab = binding.tl.getTabAt(fragments.indexOf(homeFrag))?.view
        tab?.findViewById<TextView>(R.id.tv)?.text = if (isScroll) "回到顶部" else "家居"
        tab?.findViewById<ImageView>(R.id.iv)
            ?.setImageResource(if (isScroll) R.drawable.ic_home_top else R.drawable.ic_home_selector)
    }

    /**
     * Same as toggleHomeScrollable, for the scene tab with its own normal label and icon.
     */
    private fun toggleSceneScrollable(isScroll: Boolean) {
        val tab = binding.tl.getTabAt(fragments.indexOf(sceneFrag))?.view
        tab?.findViewById<TextView>(R.id.tv)?.text = if (isScroll) "回到顶部" else "智能"
        tab?.findViewById<ImageView>(R.id.iv)
            ?.setImageResource(if (isScroll) R.drawable.ic_home_top else R.drawable.ic_scene_selector)
    }
}
