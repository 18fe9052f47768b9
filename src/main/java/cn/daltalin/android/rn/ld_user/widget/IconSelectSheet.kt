/*
 * Shows a bottom sheet where the user picks an icon from sections grouped by level. onViewCreated
 * sets up an outer vertical list of RoomIcon sections, and each section row holds its own
 * five-column grid of IconInfo items. requestData then loads the icons, sorts them into four
 * sections and hands those to the outer list. Tapping an icon passes the sheet's dialog and that
 * icon to the callback given through setAction, then dismisses the sheet. onStart sizes the sheet
 * to 90% of the screen height and, through sheetCallback, holds it expanded.
 */
package cn.daltalin.android.rn.ld_user.widget

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.api.SpaceApi
import cn.daltalin.android.rn.ld_user.data.IconInfo
import cn.daltalin.android.rn.ld_user.data.RoomIcon
import cn.daltalin.android.rn.ld_user.databinding.SheetIconSelectBinding
import coil.load
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.dp
import com.torrezo.lib_ui.utils.screenHeight
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.newAwait
import kotlin.math.roundToInt

class IconSelectSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; onStart and the request coroutine both read it later.
     */
    lateinit var binding: SheetIconSelectBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SheetIconSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvCancel.clickWithDebounce {
            dismiss()
        }

        binding.rv.linear().divider {
            setDivider(20.dp, false)
        }.setup {
            addType<RoomIcon>(R.layout.item_icon_room)
            onCreate {
                // onCreate runs once per outer row holder, so each section's grid adapter is built
                // once; later binds only swap its models.
                findView<RecyclerView>(R.id.rv).grid(5).divider {
                    drawable = GradientDrawable().apply {
                        // A drawable with no width and 20dp height acts only as spacing between
                        // grid cells.
                        setSize(0.dp, 20.dp)
                    }
                    orientation = DividerOrientation.GRID
                }.setup {
                    addType<IconInfo>(R.layout.item_icon_room_icon_list)
                    onClick(R.id.item_root) {
                        // 选中就dismiss
                        action?.invoke(dialog, getModel<IconInfo>())
                        dismiss()
                    }
                    onBind {
                        val iv: ImageView = findView(R.id.iv_icon)
                        iv.load(getModel<IconInfo>().icon) {
                            crossfade(true)
                            placeholder(R.drawable.ic_space_icon_bedroom)
                            error(R.drawable.ic_space_icon_bedroom)
                        }
                    }
                }
            }

            onBind {
                // A section with no icons is hidden, so if no icon has level 3 the office row
                // takes no space.
                if (getModel<RoomIcon>().list.isEmpty()) {
                    itemView.visibility = View.GONE
                } else {
                    itemView.visibility = View.VISIBLE
                    findView<RecyclerView>(R.id.rv).setModels(getModel<RoomIcon>().list)
                }
            }
        }

        requestData()
    }

    private fun requestData() {
        lifecycleScope.launch {
            // Show the loading indicator while the request runs
            SpaceApi.getIconListSpace().newAwait {
                // The loading event is emitted before the await and cleared after it, whether or
                // not the call succeeded, because runCatching holds the outcome until getOrThrow.
                SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
                val result = runCatching { await() }
                SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
                // Rethrowing sends a failed request on to onFailure after the loading indicator is
                // cleared.
                result.getOrThrow()
            }.awaitResult {
                Log.d("adsd", "it = $it")
                // An empty response leaves the list without models.
                if (it.isNotEmpty()) {
                    val house = RoomIcon("房屋")
                    val floor = RoomIcon("楼层")
                    val room = RoomIcon("房间")
                    val office = RoomIcon("办公室")
                    it.map { iconInfo ->
                        when (iconInfo.level) {
                            0 -> {
                                house.list.add(iconInfo)
                            }

                            1 -> {
                                floor.list.add(iconInfo)
                            }

                            2 -> {
                                room.list.add(iconInfo)
                            }

                            3 -> {
                                office.list.add(iconInfo)
                            }
                        }

                    }

                    // Sections always appear in this fixed order, whatever order the icons arrived
                    // in.
                    binding.rv.setModels(mutableListOf(house, floor, room, office))

                }
            }.onFailure {
                // Failures are only shown to the user; nothing retries.
                it.show()
            }
        }
    }

    /**
     * Assigned in onStart, before sheetCallback is registered, so the callback never reads it
     * unset.
     */
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>

    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        // 状态切换回调
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Every state change is forced back to expanded, so dragging cannot collapse or move
            // the sheet.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }


    override fun onStart() {
        super.onStart()
        (binding.root.parent as View).background = null
        dialog?.apply {
            findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
                // On a 2000px-tall screen the sheet becomes 1800px tall.
                layoutParams.height = (context.screenHeight() * 0.9).roundToInt()
                behavior = BottomSheetBehavior.from(this)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.setBottomSheetCallback(sheetCallback)
                behavior.isHideable = false
                // Peek height equals the full height, so the collapsed and expanded sizes match.
                behavior.peekHeight = layoutParams.height
            }
        }
    }

    // 选中后执行的方法
    private var action: ((Dialog?, IconInfo) -> Unit)? = null
    /**
     * Returns the sheet itself so the call can be chained before showing it.
     */
    fun setAction(action: ((Dialog?, IconInfo) -> Unit)): IconSelectSheet {
        this.action = action
        return this
    }
}
