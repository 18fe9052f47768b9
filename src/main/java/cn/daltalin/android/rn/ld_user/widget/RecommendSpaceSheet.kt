/*
 * Shows a bottom sheet of recommended space templates fetched from SpaceApi. Each template is one
 * page in a ViewPager2 linked to the tab layout ctl, and each page is a nested tree of
 * RecomSubSpace rows the user can toggle. The fetched list is padded with its last item in front
 * and its first item at the end. The pager adapter shares the same data list, so filling data and
 * notifying the adapter is enough to show pages. The add button prunes the current page's tree and
 * hands it, with the dialog, to the callback set through setAction; with no callback, the press
 * does nothing.
 */
package cn.daltalin.android.rn.ld_user.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.network.withLoading
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.api.SpaceApi
import cn.daltalin.android.rn.ld_user.data.RecomSpaceInfo
import cn.daltalin.android.rn.ld_user.data.RecomSubSpace
import cn.daltalin.android.rn.ld_user.databinding.SheetRecommendSpaceBinding
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.screenHeight
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import rxhttp.awaitResult

class RecommendSpaceSheet : BottomSheetDialogFragment() {

    /**
     * Shared by reference with SpaceInfoPagerAdapter; once loaded, index 0 and the last index hold
     * the wrap-around copies.
     */
    val data = mutableListOf<RecomSpaceInfo>()

    private lateinit var behavior: BottomSheetBehavior<FrameLayout>

    lateinit var binding: SheetRecommendSpaceBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SheetRecommendSpaceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvClose.clickWithDebounce {
            dismiss()
        }

        binding.btnAdd.clickWithDebounce {
            action?.run {
                // currentItem indexes the padded list, so it is used directly on data; the filter
                // also rewrites the childList of nodes in that page's tree in place.
                this(dialog, traversalFilter(data[binding.viewpager.currentItem].configList))
            }
        }

        binding.viewpager.apply {
            initViewPager(this)
        }

        requestData()
    }

    // 处理数据，把没选中的清除
    private fun traversalFilter(list: MutableList<RecomSubSpace>): MutableList<RecomSubSpace> {
        // Recursive prune: a node is kept if any child survives, if its type is 0, or if it is
        // checked. Example: a type 1 unchecked node whose only child is checked is kept with that
        // child; if no child survives, the node is dropped.
        val newList = mutableListOf<RecomSubSpace>()
        list.forEach {
            val isAdd = if (it.childList.isEmpty()) {
                false
            } else {
                val originList = it.childList
                val newChildList = traversalFilter(it.childList)
                // Replaces the children in place, so the models shown in the sheet lose the pruned
                // rows too.
                originList.clear()
                originList.addAll(newChildList)
                originList.isNotEmpty()
            } || (it.type == 0 || it.checked)
            if (isAdd) {
                newList.add(it)
            }
        }
        return newList
    }

    private fun requestData() {
        // Stays disabled on failure or an empty response, which keeps the add handler from
        // indexing an empty data list.
        binding.btnAdd.isEnabled = false
        lifecycleScope.launch {
            val result = SpaceApi.getRecommendSpace()
                .withLoading()
                .awaitResult<List<RecomSpaceInfo>> {
                    if (it.isNotEmpty()) {
                        // 首尾各补一页，用于循环滑动
                        data.clear()
                        // For a response [A, B, C], data becomes [C, A, B, C, A].
                        data.add(it[it.size - 1])
                        data.addAll(it)
                        data.add(it[0])
                        binding.viewpager.adapter?.notifyItemRangeInserted(0, data.size)
                        // Wraps out-of-range tab positions back into data using the response size.
                        // With 3 items (data size 5), position 5 gives 5 % 3 = 2, and position -1
                        // gives -1 + (0 + 1) * 3 = 2.
                        binding.ctl.tabTitleStrategy = { position ->
                            var index = position
                            if (index >= data.size) {
                                index %= it.size
                            } else if (index < 0) {
                                index += (-index / it.size + 1) * it.size
                            }
                            data[index].title
                        }
                        // Page 1 is the first real item, not the leading copy.
                        binding.viewpager.setCurrentItem(1, false)
                        binding.btnAdd.isEnabled = true
                    }
                }.onFailure {
                    it.show()
                }
        }

    }

    /**
     * Forces the sheet back to expanded on every state change, so drags cannot leave it collapsed
     * or half-expanded.
     */
    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    }

    override fun onStart() {
        super.onStart()
        (binding.root.parent as View).background = null
        val sheet: FrameLayout? =
            dialog?.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        sheet?.let {
            val layoutParams: ViewGroup.LayoutParams = sheet.layoutParams
            // Sheet height is fixed at 90% of the screen; for example, a 2000 px screen gives
            // 1800.
            layoutParams.height = (sheet.context.screenHeight() * 0.9).roundToInt()
            behavior = BottomSheetBehavior.from(sheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Registered only after behavior is assigned, since the callback writes to it.
            behavior.setBottomSheetCallback(sheetCallback)
            behavior.isHideable = false
        }
    }

    private fun initViewPager(vp: ViewPager2) {
        // Passes the same list instance, so later changes to data are what the pager displays.
        vp.adapter = SpaceInfoPagerAdapter(data)
        vp.offscreenPageLimit = 2
        binding.ctl.attach(vp)
    }

    /**
     * Receives the dialog and the pruned tree of the current page; set through setAction, which
     * returns this for chaining.
     */
    private var action: ((Dialog?, List<RecomSubSpace>) -> Unit)? = null

    fun setAction(action: (Dialog?, List<RecomSubSpace>) -> Unit): RecommendSpaceSheet {
        this.action = action
        return this
    }

    class SpaceInfoPagerAdapter(val data: MutableList<RecomSpaceInfo> = mutableListOf()) :
        RecyclerView.Adapter<SpaceInfoPagerAdapter.OuterViewHolder>() {

        override fun getItemCount() = data.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OuterViewHolder {
            return OuterViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_recom_space_rv, parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: OuterViewHolder, position: Int) {
            // Each bind sets up the page's RecyclerView again and shows the top-level configList.
            initRvSpace(holder.rv).models =
                data[position].configList
        }

        fun initRvSpace(rv: RecyclerView): BindingAdapter {
            return rv.linear().setup {
                addType<RecomSubSpace>(R.layout.item_recom_space)

                onCreate {
                    // Each row sets up its own rv_sub with this same configuration, so the tree
                    // renders to any depth.
                    initRvSpace(findView(R.id.rv_sub))
                }

                onClick(R.id.btn_add) {
                    val info = (getModel() as RecomSubSpace)
                    // Toggles the flag read by traversalFilter and redraws only this row.
                    info.checked = !info.checked
                    notifyItemChanged(modelPosition)
                }

                onBind {
                    val model = getModel() as RecomSubSpace
                    findView<RecyclerView>(R.id.rv_sub).models = model.childList
                }

            }
        }

        class OuterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * The item layout's root must be a RecyclerView, or this cast throws.
             */
            val rv = view as RecyclerView
        }
    }

}
