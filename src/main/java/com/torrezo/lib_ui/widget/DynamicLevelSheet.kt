/*
 * Shows a bottom sheet for picking a node in a folder tree. It has one tab per level of the path
 * from the root to the current folder, and a ViewPager2 page per tab that lists that folder's
 * children. Builder-style setters configure the lazily built views and must run before the sheet's
 * view is created, because the lazy layouts and the page height read their values on first access.
 * Tapping a child in a page extends tabList, fragmentList and fragmentCode along the child's
 * ancestor chain and moves to the last page. Tapping an earlier tab trims all three lists back to
 * that tab, and each selection reaches the caller through onSelect with the node and its
 * root-first path.
 */
package com.torrezo.lib_ui.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.torrezo.lib_ui.R
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.getDp
import com.torrezo.lib_ui.utils.setVisible
import com.torrezo.lib_ui.widget.toast.showSuccess
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class DynamicLevelSheet<T : DynamicLevelSheet.Folder<T>>(
    private val cxt: Context,
    private val folderList: List<T>,
    private val emptyFolder: T?
) : BottomSheetDialogFragment() {
    /**
     * Points at the most recently created page fragment; refresh() reloads its list.
     */
    private var currentFragment: LevelPagerFragment<T>? = null
    /**
     * Index of the last selected tab; onTabSelected compares the new position with it to tell
     * whether the user moved back to an earlier level.
     */
    private var curPos = 0
    /**
     * Set by an item click just before initData moves the pager, so the tab selection that follows
     * skips its own onSelect call; onTabSelected clears it again.
     */
    private var callFromClickRecyclerView = false
    private val TAG = "DynamicLevelSheet"
    /**
     * Built once and kept across view recreations, which is why onCreateView first detaches it
     * from any old parent. margin is declared further down but is only read when this lazy block
     * first runs, after construction.
     */
    private val root: LinearLayout by lazy {
        LinearLayout(cxt).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            setPadding(margin, margin, margin, margin)
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.drawable.bg_multi_level)
        }
    }
    /**
     * Stays empty, and so is left out of the sheet, unless requireNegative or requirePositive add
     * buttons to it.
     */
    private val bottomLayout: LinearLayout by lazy {
        LinearLayout(cxt).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                50.getDp()
            ).apply {
                setMargins(0, margin, 0, margin)
                gravity = Gravity.CENTER
            }
            orientation = LinearLayout.HORIZONTAL
        }
    }
    /**
     * Always holds the close icon, so onCreateView always adds it; requireTitle adds a centered
     * title on top of it.
     */
    private val topLayout: FrameLayout by lazy {
        FrameLayout(cxt).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                55.getDp()
            )
            addView(ImageView(cxt).apply {
                layoutParams = FrameLayout.LayoutParams(
                    23.getDp(),
                    23.getDp()
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL or Gravity.END
                }
                setImageResource(R.drawable.icon_close)
                // dismiss, unlike cancel, does not notify a cancel listener.
                setOnClickListener {
                    dialog?.dismiss()
                }
            })
        }
    }
    /**
     * Stacks the tab row, a divider and the pager; the first access forces those three lazy views
     * to be built.
     */
    private val contentLayout: LinearLayout by lazy {
        LinearLayout(cxt).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
            addView(tabLayout)
            addView(divider)
            addView(vp)
        }
    }
    private val tabLayout: TabLayout by lazy {
        TabLayout(cxt).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                52.getDp()
            )
        }
    }
    private val divider: View by lazy {
        View(cxt).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                1.getDp()
            ).apply {
                setMargins(0, 0, 0, 10.getDp())
            }
            setBackgroundColor(Color.parseColor("#EEEEEE"))
        }
    }
    /**
     * Height is itemHeight * maxLine, read once when the pager is first built; the defaults give 4
     * rows of 50dp. Later calls to setItemHeight or setMaxLine do not resize it.
     */
    private val vp: ViewPager2 by lazy {
        ViewPager2(cxt).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, itemHeight * maxLine
            )
        }
    }
    /**
     * Assigned in initViewPager2, which onViewCreated runs before initData uses it.
     */
    private lateinit var vpAdapter: VpAdapter

    private var currentSelectItem: T? = null

    /**
     * Row height in pixels; it is also copied into each new LevelPagerFragment when that page is
     * created.
     */
    private var itemHeight: Int = 50.getDp()
    private var maxLine = 4
    /**
     * Caller callback that receives the dialog, the chosen node and its root-first path.
     */
    private var onSelect: ((
        dialog: Dialog?, T?, List<T>
    ) -> Unit)? = null

    /**
     * Computed once from the constructor list and used as the pager's offscreen page limit, so
     * every level's page can stay alive.
     */
    private var depth = deep(folderList)
    private val margin = cxt.resources.getDimensionPixelSize(R.dimen.common_margin)
    private var normalColor = Color.parseColor("#979797")
    private var selectedColor = Color.parseColor("#000000")
    private var showIndicator = false

    /**
     * These three lists run in parallel: index i holds the tab, the page fragment and the stable
     * item id for level i. Every add or trim must touch all three to keep VpAdapter consistent.
     */
    private val tabList = arrayListOf<T>()
    private val fragmentList = arrayListOf<LevelPagerFragment<T>>()
    private val fragmentCode = arrayListOf<Long>()


    /**
     * Applies the sheet theme before the dialog is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TorrezoBottomSheet)
    }


    /**
     * Reassembles the same root view each time: it removes root from any earlier parent, clears it
     * and re-adds only the sections that have children.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (root.parent as? ViewGroup)?.removeView(root)
        root.removeAllViews()
        if (topLayout.childCount != 0) {
            root.addView(topLayout)
        }
        if (contentLayout.childCount != 0) {
            root.addView(contentLayout)
        }
        if (bottomLayout.childCount != 0) {
            root.addView(bottomLayout)
        }
        return root
    }

    /**
     * The order matters: the pager adapter must exist before the mediator attaches in initTab, and
     * both must exist before initData adds tabs. With no target item, the first top-level node
     * seeds the path, and an empty folderList makes first() throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager2()
        initTab()
        initData(currentSelectItem ?: folderList.first())
    }

    /**
     * Builds the root-first chain for folder, adds a tab and a page for each level not yet
     * present, then jumps to the deepest one. For node C under B under A, with tab A already
     * shown, this adds B and C and moves to index 2. notifyItemChanged lets the mediator, created
     * with autoRefresh on, rebuild its tabs from the grown tabList.
     */
    private fun initData(folder: T) {
        getCompleteFolder(folder, arrayListOf()).forEach { completefolder ->
            addTab(completefolder)
            addFragment(completefolder)
        }
        vp.setCurrentItem(tabList.lastIndex, true)
        vpAdapter.notifyItemChanged(tabList.lastIndex)
    }

    /**
     * Adds a page only when no existing page has the same folder name, so two levels with equal
     * names share one page. Each new page's hashCode becomes its item id in fragmentCode, and the
     * page becomes currentFragment. Afterwards every page gets the same click handler again,
     * replacing any earlier one.
     */
    private fun addFragment(folder: T) {
        if (fragmentList.isNotEmpty()) {
            var flag = false
            fragmentList.forEach { existFragment ->
                if (existFragment.getFolderName() == folder.folderName) {
                    flag = true
                    // return@forEach only ends the current lambda call, not the loop; flag still
                    // ends up true.
                    return@forEach
                }
            }
            if (!flag) {
                fragmentList.add(LevelPagerFragment(folder, itemHeight, maxLine).apply {
                    fragmentCode.add(hashCode().toLong())
                    currentFragment = this
                })
            }
        } else {
            fragmentList.add(LevelPagerFragment(folder, itemHeight, maxLine).apply {
                fragmentCode.add(hashCode().toLong())
                currentFragment = this
            })
        }
        fragmentList.forEach { existFragment ->
            existFragment.setOnSelected { _, item ->
                currentSelectItem = item
                callFromClickRecyclerView = true
                onSelect?.invoke(dialog, item, getCompleteFolder(item, arrayListOf()))
                // This adds a level for item itself even when its itemSublist is empty, in which
                // case that page shows no rows.
                initData(item)
            }
        }

    }

    /**
     * Uses the same name-based de-duplication as addFragment, so tabList and fragmentList grow in
     * step while names are unique.
     */
    private fun addTab(folder: T) {
        if (tabList.isNotEmpty()) {
            var flag = false
            tabList.forEach { existTab ->
                if (existTab.folderName == folder.folderName) {
                    flag = true
                    return@forEach
                }
            }
            if (!flag) tabList.add(folder)
        } else {
            tabList.add(folder)
        }
    }

    private fun initTab() {
        Log.d(TAG, "initTab")
        tabLayout.apply {
            // There is no sliding indicator; the selected tab is marked by text color and, if
            // showIndicator is on, by the item_line view inside the custom tab.
            setSelectedTabIndicator(null)
            tabMode = TabLayout.MODE_SCROLLABLE
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    log("onTabSelected - tabList:${tabList.size} - tabPosition:${tab.position} - curPos:${curPos}")
                    //tab数量
                    val tabCount = tabLayout.tabCount
                    //1、遍历选中的tab颜色变化
                    for (i in 0 until tabCount) {
                        if (tab.position == i) {
                            tabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.item_tv)
                                ?.setTextColor(
                                    selectedColor
                                )
                            if (showIndicator) {
                                tabLayout.getTabAt(i)?.customView?.findViewById<View>(R.id.item_line)
                                    .setVisible(true)
                            }
                        } else {
                            tabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.item_tv)
                                ?.setTextColor(
                                    normalColor
                                )
                            if (showIndicator) {
                                tabLayout.getTabAt(i)?.customView?.findViewById<View>(R.id.item_line)
                                    .setVisible(false)
                            }
                        }
                    }
                    //2、在未点击Adapter下，通过Tab的点击改变所有数据
                    if (tab.position <= curPos) {
                        if (tab.position < curPos) {
                            // With tabs [A,B,C,D], curPos 3 and tab 1 selected, removeStep is 4 -
                            // 1 - 1 = 2. D and C are then removed from tabList, the TabLayout,
                            // fragmentCode and fragmentList, which leaves [A,B].
                            val removeStep = tabList.size - 1 - tab.position
                            if (removeStep > 0) {
                                repeat(removeStep) {
                                    tabList.removeLast()
                                    // tabList.size is read after removeLast, so it equals the
                                    // index of the tab being removed.
                                    tabLayout.removeTabAt(tabList.size)
                                    // The id is dropped before the fragment so that containsItem
                                    // no longer reports the removed page.
                                    fragmentCode.remove(fragmentList.last().hashCode().toLong())
                                    fragmentList.remove(fragmentList.last())
                                }
                                tab.select()
                            }
                        }
                    }
                    // curPos is updated only after the trim, because the trim compares against the
                    // old value.
                    curPos = tab.position
                    log("赋值后:${curPos} - ${tab.position}")
                    if (callFromClickRecyclerView) {//如果是从点击RecyclerView中跳转过来, 不做任何事情
                        callFromClickRecyclerView = false
                    } else {
                        // A tab tap reports the node at that level and its path, just as an item
                        // click does.
                        onSelect?.invoke(
                            dialog,
                            tabList[tab.position],
                            getCompleteFolder(tabList[tab.position], arrayListOf())
                        )
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
            // autoRefresh true rebuilds the tabs whenever the adapter reports changes;
            // smoothScroll false makes tab taps jump straight to the page. Each tab gets a custom
            // view showing the folder name at that index.
            TabLayoutMediator(tabLayout, vp, true, false) { tab, i ->
                val customTab =
                    LayoutInflater.from(cxt).inflate(R.layout.dynamic_tab_item, null)
                val tabName = customTab.findViewById<TextView>(R.id.item_tv)

                customTab.findViewById<View>(R.id.item_line).setVisible(showIndicator)

                tabName.text = tabList[i].folderName

                tab.customView = customTab
                // The first tab hugs the start edge and the last hugs the end edge, with that
                // side's padding removed; with a single tab only the first-tab branch runs.
                if (i == 0) {
                    tab.view.setPaddingRelative(0, tab.view.paddingTop, tab.view.paddingEnd, tab.view.paddingBottom)
                    tab.view.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                } else if (i == tabList.size - 1) {
                    tab.view.setPaddingRelative(tab.view.paddingStart, tab.view.paddingTop, 0, tab.view.paddingBottom)
                    tab.view.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                } else {
                    tab.view.gravity = Gravity.CENTER
                }

            }.attach()
        }
    }

    private fun initViewPager2() {
        vp.apply {
            vpAdapter = VpAdapter()
            adapter = vpAdapter
            // Swiping is off, so pages change only through tab taps and item clicks.
            isUserInputEnabled = false
            offscreenPageLimit = depth
        }
    }


    private fun log(content: String) {
        Log.d(TAG, content)
    }


    //depth 指数
    private fun deep(list: List<T>): Int {
        // Returns the number of levels in the tree: 0 for an empty list, otherwise 1 plus the
        // deepest child list. A node A whose child B has no children gives deep([B]) = 1, so
        // deep([A]) = 2.
        if (list.isEmpty()) return 0
        return list.map { deep(it.itemSublist) }.maxOf { it } + 1
    }

    /**
     * Walks parentFolder links from folder to the root, appending each node, then reverses the
     * list once the root is reached, so C -> B -> A becomes [A, B, C]. A null folder returns the
     * given list untouched, which is empty for every call here. The parent chain must end in null
     * or the recursion never stops.
     */
    private fun getCompleteFolder(folder: T?, folderList: MutableList<T>): List<T> {
        if (folder == null) return folderList
        folderList.add(folder)
        if (null != folder.parentFolder) {
            // The recursive call mutates the same list, so its return value is not needed.
            getCompleteFolder(folder.parentFolder!!, folderList)
        } else {
            folderList.reverse()
        }
        return folderList
    }


    /**
     * One pager page: a RecyclerView that lists folder.itemSublist with rows itemHeight tall,
     * forwarding row clicks to the handler set through setOnSelected.
     */
    class LevelPagerFragment<T : Folder<T>>(
        private val folder: T,
        private val itemHeight: Int,
        private val maxLine: Int
    ) : Fragment() {

        private lateinit var rv: RecyclerView
        /**
         * Null until onViewCreated, so a setNewData call before then does not touch an adapter.
         */
        private var mAdapter: PagerItemAdapter? = null
        private var onSelect: ((LevelPagerFragment<T>, T) -> Unit)? = null

        fun getFolderName(): String = folder.folderName

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            rv = RecyclerView(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            }
            return rv
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            mAdapter = PagerItemAdapter()
            rv.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
            }.also {
                // Loads the folder's children and scrolls to the last row.
                setNewData(folder.itemSublist)
            }
        }


        inner class PagerItemAdapter :
            RecyclerView.Adapter<PagerItemAdapter.ItemHolder>() {
            private val data = arrayListOf<T>()

            /**
             * Replaces the rows with a copy of the given list and redraws all of them.
             */
            fun setData(folderList: List<T>) {
                data.clear()
                data.addAll(folderList)
                notifyDataSetChanged()
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.dynamic_level_item, parent, false)
                // Overrides the inflated layout params so every row is exactly itemHeight pixels
                // tall.
                root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, itemHeight
                )
                return ItemHolder(root)
            }

            override fun onBindViewHolder(holder: ItemHolder, position: Int) {
                holder.textView.apply {
                    val item = data[position]
                    text = item.folderName
                    // The click action is reattached on every bind, so a recycled row always
                    // reports the item at its current position.
                    clickWithDebounce {
                        onSelect?.invoke(this@LevelPagerFragment, item)
                    }
                }
            }

            override fun getItemCount(): Int = data.size

            inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
                val textView: TextView = itemView.findViewById(R.id.item_tv)
            }
        }

        fun setOnSelected(onSelect: (LevelPagerFragment<T>, T) -> Unit) {
            this.onSelect = onSelect
        }

        /**
         * Scrolls to the last row after loading. rv is lateinit, so calling this with a non-empty
         * list before onCreateView throws.
         */
        fun setNewData(folderList: List<T>) {
            mAdapter?.setData(folderList)
            if (folderList.isNotEmpty())
                rv.scrollToPosition(folderList.size - 1)
        }
    }

    /**
     * Reloads the newest page with the current selection's children, for use after the caller has
     * changed that node's itemSublist. It does nothing when no page or no selection exists yet.
     */
    fun refresh() {
        currentFragment?.apply {
            currentSelectItem?.run {
                showSuccess("刷新")
                val set = this.itemSublist
                this@apply.setNewData(set)
            }
        }
    }

    /**
     * Adds a centered title to the top bar; call it before the sheet is shown, since the bar is
     * placed into the sheet in onCreateView.
     */
    fun requireTitle(
        title: String,
        style: TextStyle = TextStyle.title
    ): DynamicLevelSheet<T> {
        topLayout.addView(TextView(cxt).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
            text = title
            textSize = style.textSize
            setTextColor(style.textColor)
            setTypeface(null, style.typeface)
            gravity = style.gravity
        })
        return this
    }

    /**
     * The colors are applied only in onTabSelected, so tabs keep the layout's own text color until
     * a selection happens.
     */
    fun setTabColors(
        normal: Int,
        selected: Int
    ): DynamicLevelSheet<T> {
        normalColor = normal
        selectedColor = selected
        return this
    }

    fun showIndicator(flag: Boolean): DynamicLevelSheet<T> {
        showIndicator = flag
        return this
    }

    /**
     * The item seeds the initial path in onViewCreated in place of the first top-level node, and
     * it is what requirePositive reports if nothing is clicked.
     */
    fun setTargetItemTab(
        item: T
    ): DynamicLevelSheet<T> {
        currentSelectItem = item
        return this
    }

    /**
     * Set this before the sheet is shown: the pager height and each new page copy the value.
     */
    fun setItemHeight(height: Int): DynamicLevelSheet<T> {
        this.itemHeight = height
        return this
    }

    /**
     * Only the pager height reads maxLine here, once, when the pager is built.
     */
    fun setMaxLine(line: Int): DynamicLevelSheet<T> {
        this.maxLine = line
        return this
    }


    fun setOnSelected(
        def: (
            dialog: Dialog?,
            T?,
            List<T>
        ) -> Unit
    ): DynamicLevelSheet<T> {
        this.onSelect = def
        return this
    }

    /**
     * Adds an equal-width button (width 0, weight 1) to the bottom bar. radius and strokeWidth are
     * in dp and are only applied when above 0. Without onClick, the button cancels the dialog.
     */
    fun requireNegative(
        text: String = cxt.getString(R.string.cancel),
        textSize: Float = 16f,
        textColor: Int = Color.parseColor("#979797"),
        typeface: Int = Typeface.BOLD,
        gravity: Int = Gravity.CENTER,
        solidColor: Int = Color.parseColor("#ffffff"),
        strokeColor: Int = Color.parseColor("#000000"),
        strokeWidth: Int = 0,
        radius: Int = 0,
        onClick: ((dialog: Dialog?) -> Unit)? = null,
    ): DynamicLevelSheet<T> {
        Log.d(TAG, "requireNegative")
        bottomLayout.addView(TextView(cxt).apply {
            val width = 0
            val height = LinearLayout.LayoutParams.MATCH_PARENT
            layoutParams = LinearLayout.LayoutParams(width, height, 1f).apply {
                resources.getDimensionPixelSize(R.dimen.common_margin).let {
                    setMargins(it, 0, it, 0)
                }
            }
            this.text = text
            this.textSize = textSize
            setTextColor(textColor)
            setTypeface(null, typeface)
            this.gravity = gravity
            background = GradientDrawable().apply {
                setColor(solidColor)
                if (radius > 0) {
                    cornerRadius = radius.toFloat().getDp()
                }
                if (strokeWidth > 0) {
                    setStroke(strokeWidth.getDp(), strokeColor)
                }
            }
            setOnClickListener {
                if (onClick == null) this@DynamicLevelSheet.dialog?.cancel()
                else onClick.invoke(this@DynamicLevelSheet.dialog)
            }
        })
        return this
    }

    /**
     * Builds the button as requireNegative does. Its click passes the current selection and its
     * root-first path, which is empty when nothing is selected. Without onClick, a tap does
     * nothing and the sheet stays open.
     */
    fun requirePositive(
        text: String = "确认",
        textSize: Float = 16f,
        textColor: Int = Color.parseColor("#979797"),
        typeface: Int = Typeface.BOLD,
        gravity: Int = Gravity.CENTER,
        solidColor: Int = Color.parseColor("#ffffff"),
        strokeColor: Int = Color.parseColor("#000000"),
        strokeWidth: Int = 0,
        radius: Int = 0,
        onClick: ((
            dialog: Dialog?,
            T?,
            List<T>
        ) -> Unit)? = null,
    ): DynamicLevelSheet<T> {
        bottomLayout.addView(TextView(cxt).apply {
            val width = 0
            val height = LinearLayout.LayoutParams.MATCH_PARENT
            layoutParams = LinearLayout.LayoutParams(width, height, 1f).apply {
                resources.getDimensionPixelSize(R.dimen.common_margin).let {
                    setMargins(it, 0, it, 0)
                }
            }
            this.text = text
            this.textSize = textSize
            setTextColor(textColor)
            setTypeface(null, typeface)
            this.gravity = gravity
            background = GradientDrawable().apply {
                setColor(solidColor)
                if (radius > 0) {
                    cornerRadius = radius.toFloat().getDp()
                }
                if (strokeWidth > 0) {
                    setStroke(strokeWidth.getDp(), strokeColor)
                }
            }
            setOnClickListener {
                if (onClick != null) {
                    onClick.invoke(
                        this@DynamicLevelSheet.dialog,
                        currentSelectItem,
                        getCompleteFolder(currentSelectItem, arrayListOf())
                    )
                }
            }
        })
        return this
    }

    /**
     * Tree node contract: itemSublist holds the children, and parentFolder links back toward the
     * root and must be null at the top.
     */
    interface Folder<T> {
        var folderName: String
        var itemSublist: MutableList<T>
        var parentFolder: T?
    }

    /**
     * Serves the stored fragment instances by position. Item ids are the fragments' hashCodes held
     * in fragmentCode, so after a trim containsItem returns false for removed pages and
     * FragmentStateAdapter can drop them.
     */
    inner class VpAdapter : FragmentStateAdapter(this@DynamicLevelSheet) {
        override fun getItemCount(): Int = tabList.size

        /**
         * Returns the stored instance rather than a new one, so the click handler set in
         * addFragment stays attached.
         */
        override fun createFragment(position: Int): Fragment = fragmentList[position]

        override fun getItemId(position: Int): Long {
            return fragmentCode[position]
        }

        override fun containsItem(itemId: Long): Boolean {
            return fragmentCode.contains(itemId)
        }
    }
}
