/*
 * A bottom sheet that loads the buildings of one project, lets the user filter them by unit name
 * or reverse their order, and returns the tapped one. When the sheet opens, the pager's auto
 * refresh calls getBuildings. That load sorts the result, keeps a local copy and hands it to the
 * pager. Searches filter only that local copy and make no new request. A tap on an item dismisses
 * the sheet and then passes the model to the callback set through setOnSelected.
 */
package cn.daltalin.android.rn.ld_user.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.api.CommunityApi
import cn.daltalin.android.rn.ld_user.data.BuildingInfo
import cn.daltalin.android.rn.ld_user.data.ProjectInfo
import cn.daltalin.android.rn.ld_user.databinding.SheetBuildingBinding
import com.torrezo.lib_ui.utils.Keyboard
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.screenHeight
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import rxhttp.sortedWith
import rxhttp.tryAwait

class BuildingSheet(private val project: ProjectInfo) : BottomSheetDialogFragment() {

    /**
     * Assigned only in onStart, and only if the design_bottom_sheet frame is found; sheetCallback
     * reads it and is registered right after the assignment.
     */
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>

    private lateinit var binding: SheetBuildingBinding

    private var onSelected: ((BuildingInfo) -> Unit)? = null

    /**
     * The unfiltered result of the last load, kept in sorted order; it is cleared and refilled on
     * each refresh, and left empty when the request fails because of orEmpty.
     */
    private val buildings = mutableListOf<BuildingInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.torrezo.lib_ui.R.style.TorrezoBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SheetBuildingBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvCancel.clickWithDebounce {
            dismiss()
        }
        binding.etSearch.apply {
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            // Returning false still lets the default editor action handling run after the search.
            setOnEditorActionListener { _, _, _ ->
                search(text.toString())
                Keyboard.hide(this)
                false
            }
        }
        binding.pager.apply {
            setEnableLoadMore(false)
            onEmpty {
                findViewById<TextView>(R.id.tv).text = getString(R.string.no_record)
            }
            // autoRefresh fires onRefresh at once, so the list loads as soon as the view is
            // created.
            onRefresh { getBuildings() }.autoRefresh()
        }
        binding.rvBuilding.linear().divider(
            cn.daltalin.android.rn.ld_common.R.drawable.divider
        ).setup {
            addType<BuildingInfo>(R.layout.item_building)
            onClick(R.id.item_root) {
                dismiss()
                onSelected?.invoke(getModel())
            }
        }
        binding.ivSort.setOnClickListener {
            // Reverses whatever is shown, filtered or not, and a second tap restores the order;
            // buildings is not reversed, so a later search shows ascending order again.
            binding.rvBuilding.models = binding.rvBuilding.models?.reversed()
        }
    }

    override fun onStart() {
        super.onStart()
        (binding.root.parent as View).background = null
        dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { layout ->
                layout.layoutParams.height = (layout.context.screenHeight() * 0.9).roundToInt()
                behavior = BottomSheetBehavior.from(layout)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.setBottomSheetCallback(sheetCallback)
                behavior.isHideable = false
                // A peek height equal to the full height, together with isHideable false, means
                // dragging can neither collapse nor hide the sheet.
                behavior.peekHeight = layout.layoutParams.height
            }
    }

    // Forces the sheet back to expanded on every state change
    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Every state change, including one started by a drag, is pushed straight back to
            // expanded.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getBuildings() {
        lifecycleScope.launch {
            CommunityApi.getBuildingByProject(project.projectUid)
                .sortedWith { o1, o2 -> (o1.buildingNumber + o1.unitNumber).compareTo(o2.buildingNumber + o2.unitNumber) }
                .tryAwait { it.show() }
                .also {
                    buildings.clear()
                    buildings.addAll(it.orEmpty())
                }
                .let { list ->
                    binding.pager.addData(list, binding.rvBuilding.bindingAdapter)
                }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun search(str: String) {
        // contains is case-sensitive, and an empty query matches every item, so clearing the field
        // and searching shows the full list again.
        buildings.filter { it.unitName.contains(str) }.let { list ->
            if (list.isEmpty()) {
                binding.pager.showEmpty()
            } else {
                binding.pager.showContent(false)
            }
            binding.rvBuilding.models = list
        }
    }

    /**
     * Returns the sheet itself so the call can be chained before showing it.
     */
    fun setOnSelected(callback: (BuildingInfo) -> Unit) = apply {
        this.onSelected = callback
    }
}
