/*
 * Shows the customer's houses and pending house applications in one refreshable list, and lets the
 * user open, exit, withdraw or reorder them. A pull to refresh calls requestHouses, which fetches
 * both lists at once, puts applications first, sorts everything by the locally saved order and
 * hands the result to the pager. The action bar drives the editMode state: from None it opens a
 * selector for DELETE or SORT, and pressing it again returns to None. setEditUI and iterateData
 * keep the toolbar and the per-row flags in step with that mode. Leaving SORT saves the current
 * row order.
 */
package cn.daltalin.android.rn.ld_user.fragment.house

import android.app.Dialog
import android.text.Spannable
import android.text.SpannableString
import android.view.MotionEvent
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import cn.daltalin.android.rn.ld_common.data.ApplyingHouseInfo
import cn.daltalin.android.rn.ld_common.data.EditableHouseInfo
import cn.daltalin.android.rn.ld_common.data.HouseInfo
import cn.daltalin.android.rn.ld_common.event.TabEvent
import cn.daltalin.android.rn.ld_common.event.TabEventType
import cn.daltalin.android.rn.ld_common.network.withLoading
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_common.utils.VerticalImageSpan
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_common.R as RC
import cn.daltalin.android.rn.ld_user.api.HouseApi
import cn.daltalin.android.rn.ld_user.databinding.FragmentHousesBinding
import cn.daltalin.android.rn.ld_user.model.space.RequestErrorHandler
import cn.daltalin.android.rn.ld_user.persistence.HouseKV
import cn.daltalin.android.rn.ld_user.utils.ClickToDragCallback
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.setVisible
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.torrezo.lib_ui.widget.TorrezoItemsSheet
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import kotlinx.coroutines.launch
import rxhttp.async
import rxhttp.tryAwait

class HousesFragment : RouterFragment<FragmentHousesBinding>() {

    private val userImpl by lazy { IUser.get() }
    private val houseImpl by lazy { IHouse.get() }

    private enum class EditMode {
        None, DELETE, SORT
    }

    /**
     * Assigned as the adapter's models. iterateData and toggleEditMode read it to set row flags
     * and to collect the sort order.
     */
    private val editableHouses = mutableListOf<EditableHouseInfo>()
    /**
     * Written only by setEditUI. The back handler and toggleEditMode read it.
     */
    private var editMode = EditMode.None
    override fun initView() {

        binding.actionBar.setOnAction {
            toggleEditMode()
        }
        binding.pager.apply {
            setEnableLoadMore(false)
            onRefresh { requestHouses() }
            // The first load happens here: autoRefresh fires the onRefresh callback, which calls
            // requestHouses.
            autoRefresh()
        }

        binding.rvHouses.linear().divider(houseDividerConfig).setup {

            addType<EditableHouseInfo>(R.layout.item_houses)
            // Drags are started by hand from the sort handle's touch listener in houseBind.
            setItemTouchHelper(ItemTouchHelper(ClickToDragCallback()))
            onBind(houseBind())
            onClick(R.id.item_root, itemRootClick())
            onClick(R.id.iv_delete, deleteClick())
        }.models = editableHouses


        val tips = getString(R.string.houses_tips)
        binding.tvTipsDesc.text = SpannableString(tips).apply {
            // Each span replaces one character of the tips string with a tick image, here and at
            // offsets 19 and 39.
            setSpan(VerticalImageSpan(requireContext(), RC.drawable.ic_tick), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(VerticalImageSpan(requireContext(), RC.drawable.ic_tick), 19, 20, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(VerticalImageSpan(requireContext(), RC.drawable.ic_tick), 39, 40, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        binding.btnAdd.clickWithDebounce {
            houseImpl?.showAddHouseSheet(this) {
                binding.pager.refresh()
            }
        }



        // Back is swallowed while an edit mode is active
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // This callback replaces the default back handling. It pops only when no edit mode is
            // active.
            if (editMode == EditMode.None) {
                popBackStack()
            }
        }
    }


    private fun requestHouses() {
        // With no customer id, no request is made.
        val customId = userImpl?.customerId ?: return
        lifecycleScope.launch {
            // Both requests are started with async before either is awaited, so they run at the
            // same time. If houseImpl is null, houseDef is null and the house list is empty.
            val houseDef = houseImpl?.requestHouses(customId)?.async(this)
            val applyDef = HouseApi.getApplyingHouseList(customId, listOf("WAIT", "ABANDON")).async(this)
            // tryAwait with RequestErrorHandler gives null on failure, so a failed request adds
            // nothing while the other list is still shown.
            val houses = houseDef?.tryAwait(RequestErrorHandler)
                ?.map { EditableHouseInfo(data = it) }
                .orEmpty().toMutableList()
            val applying = applyDef.tryAwait(RequestErrorHandler)
                ?.map { EditableHouseInfo(applyData = it) }
                .orEmpty()
            // Applications are inserted ahead of the houses. The sort below is stable, so among
            // entries with equal keys this order is kept.
            houses.addAll(0, applying)

            // Order by the locally saved house order
            val sorted = HouseKV.getSortedHouses(customId).withIndex().associate { it.value to it.index }
            if (houses.size > 1) {
                houses.sortWith(sortByIndex(sorted))
            }
            binding.pager.addData(houses, binding.rvHouses.bindingAdapter)
        }
    }


    /**
     * A confirmed house becomes current, a tab scroll event is sent and the screen closes. An
     * unconfirmed house opens verification, which refreshes the list when it finishes. The early
     * return only covers the confirmed case, so an entry carrying both data and applyData can also
     * reach the application branch.
     */
    fun checkDetail(model: EditableHouseInfo) {
        model.data?.also {
            if (it.isSelfConfirm) {
                houseImpl?.setCurrentHouse(it)
                SharedFlowBus.with(TabEvent::class.java).tryEmit(TabEvent(TabEventType.SCROLL, "Security"))
                popBackStack()
                return
            } else houseImpl?.showHouseVerify(parentFragmentManager, it) { binding.pager.refresh() }
        }
        model.applyData?.also { apply ->
            if (apply.status == "ABANDON" || apply.status == "WAIT") {
                // Only WAIT or ABANDON applications open the feedback screen. Its result reloads
                // the list.
                navigateWithResult(R.id.action_houese_to_houes_feedback, "retry", bundleOf("applyInfo" to apply)) { _, _ ->
                    binding.pager.autoRefresh()
                }
            }
        }
    }

    /**
     * House data takes precedence over applyData, and the return keeps the application branch from
     * also running. If the entry has neither, onResult is never called.
     */
    fun delete(model: EditableHouseInfo, onResult: (Boolean) -> Unit) {
        model.data?.also {
            confirmExit(it, onResult)
            return
        }
        model.applyData?.also { confirmDeleteApply(it, onResult) }
    }

    private fun confirmExit(house: HouseInfo, onResult: (Boolean) -> Unit) {
        TorrezoDialog(requireContext())
            .requireTitle("确认退出房屋？")
            .requireNegative { it?.dismiss() }
            .requirePositive { dialog ->
                exitHouse(dialog, house, onResult)
            }.show(parentFragmentManager, null)
    }

    private fun exitHouse(dialog: Dialog?, house: HouseInfo, onResult: (Boolean) -> Unit) {
        lifecycleScope.launch {
            // A null houseImpl or a failed request counts as false. In that case the dialog stays
            // open and the caller gets false.
            val exit = houseImpl?.exitHouse(house.addressId)?.withLoading()?.tryAwait(RequestErrorHandler) ?: false
            if (exit) {
                dialog?.dismiss()
                onResult(true)
                // The local copy is removed only after the caller has been told of the success.
                houseImpl?.removeFromLocal(house)
            } else onResult(false)

        }
    }

    private fun confirmDeleteApply(info: ApplyingHouseInfo, onResult: (Boolean) -> Unit) {
        TorrezoDialog(requireContext())
            .requireTitle("确认撤回该申请？")
            .requireNegative { it?.dismiss() }
            .requirePositive { dialog ->
                deleteApply(info, confirmDeleteApplyResult(dialog, onResult))
            }
            .show(parentFragmentManager, null)
    }

    private fun deleteApply(info: ApplyingHouseInfo, onResult: (Boolean) -> Unit) {
        lifecycleScope.launch {
            deleteApplyRequest(info, onResult)
        }
    }


    /**
     * The application id is sent as a string in a one-element list. A failed request reports
     * false.
     */
    private suspend fun deleteApplyRequest(info: ApplyingHouseInfo, onResult: (Boolean) -> Unit) =
        onResult(HouseApi.deleteApply(listOf(info.id.toString())).withLoading().tryAwait(RequestErrorHandler) ?: false)

    /** As with an exit, the dialog closes only on success. */
    private fun confirmDeleteApplyResult(dialog: Dialog?, onResult: (Boolean) -> Unit): (Boolean) -> Unit = {
        if (it) dialog?.dismiss()
        onResult(it)
    }

    /** Entries with no saved position get a null key, which compareBy puts first. */
    private fun sortByIndex(map: Map<Long, Int>) =
        compareBy<EditableHouseInfo> { map[it.data?.roomId ?: it.applyData?.roomId] }

    private val houseDividerConfig: DefaultDecoration.() -> Unit = { setDivider(15, true) }

    /** Dragging starts on touch-down on the sort handle, with no long press. */
    private fun houseBind(): BindingAdapter.BindingViewHolder.() -> Unit = {
        findView<View>(R.id.iv_sort).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) binding.rvHouses.bindingAdapter.itemTouchHelper?.startDrag(this)
            // Returning false leaves the touch event unconsumed.
            false
        }
    }

    private fun itemRootClick(): BindingAdapter.BindingViewHolder.(Int) -> Unit = { checkDetail(getModel()) }

    /** Only the removed row is taken out of the list, so the rest is not rebound. */
    private fun deleteClick(): BindingAdapter.BindingViewHolder.(Int) -> Unit = {
        val item = getModel<EditableHouseInfo>()
        delete(item) { deleted ->
            if (deleted) binding.rvHouses.bindingAdapter.run {
                // The row is found by the model instance rather than by the bound position, since
                // the position may have changed while the dialog was open.
                val position = mutable.indexOf(item)
                mutable.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    private fun toggleEditMode() {
        when (editMode) {
            EditMode.None -> {
                showEditSelector()
            }
            EditMode.SORT -> {
                // Done in SORT mode saves the roomIds in editableHouses order. Entries with no
                // roomId are dropped by mapNotNull.
                userImpl?.customerId?.let { customId ->
                    houseImpl?.sortHouses(customId, editableHouses.mapNotNull { it.data?.roomId ?: it.applyData?.roomId })
                }
                setEditUI(EditMode.None)
                iterateData()
            }
            else -> {
                // The only case left is DELETE, which just leaves edit mode and saves nothing.
                setEditUI(EditMode.None)
                iterateData()
            }
        }
    }

    private fun showEditSelector() {
        TorrezoItemsSheet(requireContext()).withItems(
            listOf(
                TorrezoItemsSheet.Item("退出", EditMode.DELETE),
                TorrezoItemsSheet.Item("排序", EditMode.SORT)
            )
        ) { dialog, item ->
            dialog?.dismiss()
            // The selector lists only DELETE and SORT, so the empty branch exists only to make the
            // when exhaustive.
            when (item.value) {
                EditMode.DELETE -> {
                    setEditUI(EditMode.DELETE)
                    iterateData(isDelete = true)
                }
                EditMode.SORT -> {
                    setEditUI(EditMode.SORT)
                    iterateData(isSort = true)
                }
                else -> {
                }
            }
        }.show(parentFragmentManager, null)
    }
    /**
     * While editing, back and add are hidden and pull-to-refresh is disabled, so requestHouses
     * cannot reload the list mid-edit. None restores all three.
     */
    private fun setEditUI(mode: EditMode) {
        editMode = mode
        with(binding) {
            when (mode) {
                EditMode.DELETE, EditMode.SORT -> {
                    actionBar.setBackVisible(false)
                    actionBar.setActionText(getString(RC.string.done))
                    btnAdd.setVisible(false)
                    pager.setEnableRefresh(false)
                }
                else -> {
                    actionBar.setBackVisible(true)
                    actionBar.setActionText(getString(RC.string.edit))
                    btnAdd.setVisible(true)
                    pager.setEnableRefresh(true)
                }
            }
        }
    }

    /**
     * Calling with the defaults clears both flags. notifyDataSetChanged rebinds every row so each
     * one shows or hides its delete and sort controls.
     */
    private fun iterateData(isDelete: Boolean = false, isSort: Boolean = false) {

        editableHouses.forEach {
            it.showDelete = isDelete
            it.showSort = isSort
        }
        binding.rvHouses.bindingAdapter.notifyDataSetChanged()
    }

}
