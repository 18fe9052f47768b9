/*
 * Shows a bottom sheet where the user makes a chain of choices, one ViewPager2 page per tab title.
 * Tapping an item writes its text into the current tab title, moves to the next page and fills it
 * with the list the data provider returns for that page and item. On the last page the selection
 * callback receives the dialog and the item instead. Tapping an earlier tab restores later titles
 * from originTabs and jumps back, and the MagicIndicator navigator mirrors the pager through
 * forwarded callbacks.
 */
package com.torrezo.lib_ui.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.torrezo.lib_ui.R
import com.torrezo.lib_ui.databinding.MultiLevelLayoutBinding
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.dp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MultiLevelSheet<T>(val tabArray: Array<String>) : BottomSheetDialogFragment() {
    lateinit var binding: MultiLevelLayoutBinding
    /**
     * tabArray doubles as the live title list and is overwritten in place, so the caller's array
     * changes too; this copy keeps the starting titles for resets.
     */
    val originTabs = tabArray.clone()

    /**
     * Receives the index of the page to fill and the item picked on the page before it, or null
     * when filling page 0.
     */
    private var dataProvider: ((position: Int, selected: Item<T>?) -> List<Item<T>>)? = null
    private var onSelected: ((Dialog?, Item<T>) -> Unit)? = null

    /**
     * One fragment per tab, built once on first access; the pager adapter hands out these same
     * instances, so the selection handler can refresh them directly.
     */
    private val fragments: List<LevelPagerFragment<T>> by lazy {
        val result = arrayListOf<LevelPagerFragment<T>>()
        for (i in tabArray.indices) {
            result.add(LevelPagerFragment<T>().apply {
                setOnSelected {
                    // With three tabs, a pick on page 0 sets title 0, shows page 1 and fills it
                    // with provider(1, item); a pick on page 2 equals size - 1 and goes to
                    // onSelected.
                    var index = binding.vp.currentItem
                    tabArray[index] = it.text
                    // Rebuilds the title views so the new text replaces the original tab title.
                    binding.indicator.navigator.notifyDataSetChanged()
                    if (index < fragments.size - 1) {
                        // The pre-increment runs before both calls, so setCurrentItem and
                        // refreshData both target the next page.
                        binding.vp.setCurrentItem(++index)
                        fragments[index].refreshData(dataProvider?.invoke(index, it))
                    } else {
                        // The sheet is not dismissed here; the callback receives the dialog and
                        // can close it.
                        onSelected?.invoke(dialog, it)
                    }
                }

            })
        }
        result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TorrezoBottomSheet)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = MultiLevelLayoutBinding.inflate(inflater, container, true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initNavigator()
        initViewPager()
    }

    private fun initNavigator() {
        val commonNavigator = CommonNavigator(context)
        val navigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabArray.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return SimplePagerTitleView(context).apply {
                    normalColor = TorrezoTheme.Color.title
                    selectedColor = TorrezoTheme.Color.primary
                    text = tabArray[index]
                    textSize = 16f
                    setOnClickListener {
                        // Going back to an earlier level resets the titles of all later levels
                        if (index < binding.vp.currentItem) {
                            // With three tabs, tapping tab 0 while on page 2 restores titles 1 and
                            // 2; tapping the current or a later tab does nothing, so moving
                            // forward needs a pick.
                            for (i in index + 1 until tabArray.size) {
                                tabArray[i] = originTabs[i]
                            }
                            notifyDataSetChanged()
                            binding.vp.setCurrentItem(index)
                        }
                    }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    setColors(TorrezoTheme.Color.primary)
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = 30f.dp
                    lineHeight = 2f.dp
                }
            }

        }
        commonNavigator.adapter = navigatorAdapter
        binding.indicator.navigator = commonNavigator
    }

    private fun initViewPager() {
        binding.vp.apply {
            // Swiping is off, so a level can only be passed by picking an item.
            isUserInputEnabled = false
            // Keeping every page alive lets refreshData reach a page's adapter before the user
            // sees it; a fragment whose view is not yet created has no adapter and drops the data.
            offscreenPageLimit = fragments.size
            adapter = LevelPagerAdapter()
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // The indicator has no pager binding of its own, so every scroll event is
                    // forwarded by hand.
                    binding.indicator.onPageScrolled(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.indicator.onPageSelected(position)
                    // Only page 0 is reloaded on selection, with no prior pick; later pages get
                    // their data from the selection handler.
                    if (position == 0) {
                        fragments[0].refreshData(dataProvider?.invoke(0, null))
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    binding.indicator.onPageScrollStateChanged(state)
                }
            })
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Looks up the Material sheet container to set a 300dp peek height and clear its
            // background so the layout's own background shows.
            findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                BottomSheetBehavior.from(it).apply {
                    peekHeight = 300.dp
                }
                it.background = null
            }
        }
    }

    /**
     * Returns the sheet so the setters can be chained before showing it.
     */
    fun setDataProvider(provider: (position: Int, selected: Item<T>?) -> List<Item<T>>): MultiLevelSheet<T> {
        this.dataProvider = provider
        return this
    }

    /**
     * The receiver lambda is stored as a plain two-argument function, so it is called with the
     * dialog as its first argument.
     */
    fun setOnSelected(select: Dialog?.(selected: Item<T>) -> Unit): MultiLevelSheet<T> {
        this.onSelected = select
        return this
    }

    /**
     * createFragment returns the prebuilt instances rather than new ones, which keeps the sheet's
     * references to them valid.
     */
    inner class LevelPagerAdapter : FragmentStateAdapter(this@MultiLevelSheet) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    class LevelPagerFragment<T> : Fragment() {
        private lateinit var rv: RecyclerView
        private var mAdapter: PagerItemAdapter? = null
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            return RecyclerView(requireContext()).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }.also {
                rv = it
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            rv.layoutManager = LinearLayoutManager(rv.context)
            mAdapter = PagerItemAdapter()
            rv.adapter = mAdapter
        }

        /**
         * Set by the sheet when the fragment is built and called with the tapped item.
         */
        var onSelect: ((Item<T>) -> Unit)? = null
        fun setOnSelected(onSelect: (Item<T>) -> Unit) {
            this.onSelect = onSelect
        }

        /**
         * Passing null empties the list.
         */
        fun refreshData(data: List<Item<T>>?) {
            mAdapter?.setData(data)
        }

        inner class PagerItemAdapter : RecyclerView.Adapter<PagerItemAdapter.ItemHolder>() {
            private val data = arrayListOf<Item<T>>()
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): ItemHolder {
                return ItemHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.multi_level_item, parent, false)
                )
            }

            override fun onBindViewHolder(holder: ItemHolder, position: Int) {
                holder.textView.run {
                    val item = data[position]
                    text = item.text
                    // The listener is replaced on every bind, so a recycled holder reports the
                    // item now shown.
                    clickWithDebounce {
                        onSelect?.invoke(item)
                    }
                }
            }

            override fun getItemCount(): Int {
                return data.size
            }

            @SuppressLint("NotifyDataSetChanged")
            fun setData(dataList: List<Item<T>>?) {
                // A null list leaves the page empty rather than keeping old items.
                data.clear()
                dataList?.let { data.addAll(it) }
                notifyDataSetChanged()
            }

            inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
                val textView: TextView = itemView.findViewById(R.id.item_root)
            }
        }
    }

    /**
     * text is both the row label and the tab title after selection; value travels with it to the
     * callbacks.
     */
    class Item<T>(
        val text: String,
        val value: T
    )
}
