/*
 * Shows a bottom sheet listing the rooms of one building unit and reports the room the user taps.
 * When the view is created, the pager auto-refreshes, which fetches the rooms, sorts them, keeps a
 * full copy in rooms and hands them to the list. The search box and sort button then replace the
 * list's models, either by filtering that copy or by reversing what is shown. onStart sets the
 * sheet to 90% of the screen height and keeps it expanded. Callers register the selection callback
 * through setOnSelected, which returns the sheet so the call can be chained.
 */
package cn.daltalin.android.rn.ld_user.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.api.CommunityApi
import cn.daltalin.android.rn.ld_user.data.BuildingInfo
import cn.daltalin.android.rn.ld_user.data.RoomInfo
import cn.daltalin.android.rn.ld_user.databinding.SheetRoomBinding
import cn.daltalin.android.rn.ld_common.network.show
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
import kotlinx.coroutines.launch
import rxhttp.sortedWith
import rxhttp.tryAwait
import kotlin.math.roundToInt

class RoomSheet(private val building: BuildingInfo) : BottomSheetDialogFragment() {

    private lateinit var binding: SheetRoomBinding
    private var onSelected: ((RoomInfo) -> Unit)? = null
    /**
     * Unfiltered copy of the last loaded rooms. Search always filters this copy rather than the
     * visible list, so one search never narrows the next.
     */
    private val rooms = mutableListOf<RoomInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.torrezo.lib_ui.R.style.TorrezoBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SheetRoomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvCancel.clickWithDebounce { dismiss() }
        binding.etSearch.apply {
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            // Any editor action runs the search, not just the search key. Returning false leaves
            // the event unconsumed.
            setOnEditorActionListener { _, _, _ ->
                search(text.toString())
                Keyboard.hide(this)
                false
            }
        }
        binding.pager.apply {
            setEnableLoadMore(false)
            onEmpty {
                findViewById<TextView>(R.id.tv)
                    .setText(getString(R.string.no_record))
            }
            // autoRefresh fires onRefresh once, so rooms load without user input.
            onRefresh { getBuildings() }.autoRefresh()
        }
        binding.rvRooms.linear().divider(cn.daltalin.android.rn.ld_common.R.drawable.divider).setup {
            addType<RoomInfo>(R.layout.item_room)
            onClick(R.id.item_root) {
                dismiss()
                onSelected?.invoke(getModel<RoomInfo>())
            }
        }
        binding.ivSort.setOnClickListener {
            // Reverses whatever is currently shown, including a search result, so each tap flips
            // the order.
            binding.rvRooms.models = binding.rvRooms.models?.reversed()
        }
    }

    private fun getBuildings() {
        lifecycleScope.launch {
            // Sorting by length and then by text keeps numeric room numbers in numeric order: for
            // "10", "9" and "101", this gives "9", "10", "101", while plain text order would give
            // "10", "101", "9".
            val roomList = CommunityApi.getRoomsByBuilding(
                building.projectUid,
                building.buildingNumber,
                building.unitNumber
            ).sortedWith(compareBy<RoomInfo>({ it.roomNumber.length }, { it.roomNumber }))
                .tryAwait { show(it) }
            // If the request fails, tryAwait shows the error and yields null, so rooms ends up
            // empty.
            rooms.clear()
            rooms.addAll(roomList ?: listOf())
            binding.pager.addData(roomList, binding.rvRooms.bindingAdapter)
        }
    }

    private fun search(key: String) {
        // This is a plain substring match, so an empty key matches every room and restores the
        // full list.
        val findResult = rooms.filter { it.roomNumber.contains(key) }
        if (findResult.isEmpty()) {
            binding.pager.showEmpty()
        } else {
            binding.pager.showContent()
        }
        binding.rvRooms.models = findResult
    }

    private lateinit var behavior: BottomSheetBehavior<FrameLayout>
    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Any state change is pushed back to expanded, so dragging or collapsing snaps the
            // sheet back.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

    }

    override fun onStart() {
        super.onStart()
        (binding.root.parent as View).background = null
        dialog?.let {
            val dialog: FrameLayout? =
                it.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            dialog.let {
                if (dialog != null) {
                    //设置弹窗高度为屏幕高度的0.9倍
                    dialog.layoutParams.height = (screenHeight(dialog.context) * 0.9).roundToInt()
                    behavior = BottomSheetBehavior.from(dialog)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    //设置弹窗弹出的监听
                    behavior.setBottomSheetCallback(sheetCallback)
                    //禁止手动拖动隐藏
                    behavior.isHideable = false
                    // The peek height equals the full sheet height, so even the collapsed state
                    // shows the whole sheet.
                    behavior.peekHeight = dialog.layoutParams.height
                }
            }
        }

    }

    fun setOnSelected(callback: (RoomInfo) -> Unit): RoomSheet {
        onSelected = callback
        return this
    }

}
