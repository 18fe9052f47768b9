/*
 * Shows the user's spaces as a nested list and lets the user add, delete, reorder or edit them.
 * Pulling the pager calls vm.requestUserSpaces, and the spacesRsp observer turns each result into
 * EditableSpaceInfo items, sets their depths from 0 and adds them to binding.rv's adapter.
 * editMode holds the current mode: toggleEditMode and showEditSelector change it through
 * setEditUI, then call recursionData, which sets the showDelete, showDrag and showEdit flags that
 * onBind and the click handlers read. The row handlers built in initRvSpace send edits through
 * edit and deletes through checkCanDelete.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

import android.graphics.Color
import android.view.View
import android.widget.PopupWindow
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import cn.daltalin.android.rn.ld_common.data.allDevices
import cn.daltalin.android.rn.ld_common.service.ISpace
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo
import cn.daltalin.android.rn.ld_user.databinding.FragmentSpacesBinding
import cn.daltalin.android.rn.ld_user.model.space.SpacesVM
import cn.daltalin.android.rn.ld_user.widget.RecommendSpaceSheet
import cn.daltalin.android.rn.ld_user.widget.SpaceEditSheet
import cn.daltalin.android.rn.ld_user.widget.SpaceSelectSheet
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.setVisible
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.torrezo.lib_ui.widget.TorrezoItemsSheet
import com.drake.brv.item.ItemDepth
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import java.util.Collections

class SpacesFragment : RouterFragment<FragmentSpacesBinding>() {

    override val vm: SpacesVM by viewModels()

    internal val userImpl: IUser? by lazy { IUser.get() }
    internal val spaceImpl: ISpace? by lazy { ISpace.get() }

    /**
     * Read by the back callback, the row click handlers and toggleEditMode; change it only through
     * setEditUI so the action bar stays in step.
     */
    internal var editMode = EditMode.None
    private val popup: PopupWindow by lazy { dropMenu() }

    /**
     * Top-level items. initView gives this list to binding.rv as its models, addTemplate does
     * nothing while it is empty, and toggleEditMode walks it with recursionData.
     */
    internal val data = mutableListOf<EditableSpaceInfo>()

    override fun initView() {
        binding.actionBar.setOnAction {
            toggleEditMode()
        }
        binding.ivAddLevel1.clickWithDebounce {
            SpaceEditSheet().setAction { bottomSheetDialog, spaceReq ->
                vm.addSpaceInfo(spaceReq) {
                    bottomSheetDialog?.dismiss()
                    binding.pager.refresh()
                }
            }.show(parentFragmentManager, null)
        }
        binding.addTemplate.clickWithDebounce {
            // No template sheet is offered before any space is loaded; otherwise a null parent
            // makes showAddRecommendSheet add at the top level.
            if (data.isEmpty()) return@clickWithDebounce
            showAddRecommendSheet(null)
        }
        binding.pager.setEnableLoadMore(false)
        // autoRefresh starts the first load right away, and every later refresh calls
        // vm.requestUserSpaces again.
        binding.pager.onRefresh {
            vm.requestUserSpaces()
        }.autoRefresh()
        // The top-level list uses the level-1 setup; after a confirmed delete the space is also
        // dropped from spaceImpl's spaces list, when spaceImpl is present.
        binding.rv.initRvSpace(true, onDelete = { space ->
            spaceImpl?.spaces?.remove(space)
        }).models = data
        // The callback stays enabled, so in any edit mode a back press is consumed and does
        // nothing; the user must tap the action to leave the mode first.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (editMode == EditMode.None) {
                popBackStack()
            }
        }
    }

    /**
     * Sets up a linear list of EditableSpaceInfo rows with drag sorting and per-row add, edit and
     * delete buttons whose visibility follows each model's flags. isLevel1 picks a divider of 12
     * or 1 and allows the add button. onPreAdd gets the row's SpaceInfo just before the recommend
     * sheet opens, and onDelete runs after the delete succeeds, before the row leaves the list.
     */
    internal fun RecyclerView.initRvSpace(
        isLevel1: Boolean = false,
        onPreAdd: ((SpaceInfo) -> Unit)? = null,
        onDelete: ((SpaceInfo) -> Unit)? = null
    ) = linear().divider {
        setDivider(if (isLevel1) 12 else 1, true)
    }.setup {
        addType<EditableSpaceInfo>(R.layout.item_space)
        onCreate {
            itemView.background?.setTint(Color.WHITE)
            // Each created holder is passed, with its view type, to a SubListCreator bound to this
            // fragment.
            SubListCreator(this@SpacesFragment)(this, it)
        }
        onBind {
            OnBindHandler(isLevel1, this@setup)(this)
            val model = getModel<EditableSpaceInfo>()
            findView<View>(R.id.iv_delete).setVisible(model.showDelete)
            findView<View>(R.id.iv_edit).setVisible(model.showEdit)
            // The add button shows only on level-1 rows and only while no edit flag is set, so it
            // is hidden in every edit mode.
            findView<View>(R.id.iv_add).setVisible(
                isLevel1 && !model.showDelete && !model.showDrag && !model.showEdit
            )
        }
        setItemTouchHelper(ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                val model = getModel<EditableSpaceInfo>(viewHolder.layoutPosition)
                // Only rows flagged for sorting can be dragged, and only up or down; swipe flags
                // are always 0, which is why onSwiped does nothing.
                return if (model.showDrag) {
                    makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
                } else {
                    0
                }
            }

            override fun onMove(
                recyclerView: RecyclerView,
                source: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val from = source.layoutPosition
                val to = target.layoutPosition
                // Each call swaps just the two rows, so a drag that passes several rows reorders
                // them step by step. The new order is sent only when toggleEditMode calls vm.sort
                // on leaving SORT.
                Collections.swap(mutable, from, to)
                notifyItemMoved(from, to)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

        }))
        onClick(R.id.cl_info) {
            // Outside edit mode the tap expands or collapses the row's children; in EDIT it opens
            // the edit sheet, and in DELETE or SORT it does nothing.
            if (editMode == EditMode.None) {
                expandOrCollapse()
            } else if (editMode == EditMode.EDIT) {
                edit(getModel()) {
                    notifyItemChanged(layoutPosition)
                }
            }
        }
        onClick(R.id.iv_add) {
            val model = getModel<EditableSpaceInfo>()
            onPreAdd?.invoke(model.data)
            showAddRecommendSheet(model)
        }
        onClick(R.id.iv_delete) {
            val model = getModel<EditableSpaceInfo>()
            // The callback runs only after the confirm dialog and vm.delete's callback; the row is
            // then removed locally instead of reloading the pager.
            checkCanDelete(model.data) {
                // 本地删除
                onDelete?.invoke(model.data)
                mutable.remove(model)
                notifyDataSetChanged()
            }
        }
        onClick(R.id.iv_edit) {
            edit(getModel()) {
                notifyItemChanged(layoutPosition)
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        vm.spacesRsp.observe(viewLifecycleOwner) {
            // Depths are counted from 0 at the top level, so nested rows have their depth set
            // before they are added through the pager.
            val list = EditableSpaceInfo.fromSpaceList(it)
            ItemDepth.refreshItemDepth(list, 0)
            binding.pager.addData(
                list,
                binding.rv.bindingAdapter,
            )
        }
    }

    private fun toggleEditMode() {
        // Leaving SORT waits for vm.sort to finish with the current order before clearing the
        // flags. Leaving DELETE or EDIT clears them at once, and recursionData with every flag
        // false may restore placeholder children.
        if (editMode == EditMode.None) {
            showEditSelector()
        } else if (editMode == EditMode.SORT) {
            vm.sort(data) {
                setEditUI(EditMode.None)
                recursionData(data)
            }
        } else {
            setEditUI(EditMode.None)
            recursionData(data)
        }
    }

    private fun showEditSelector() {
        TorrezoItemsSheet(requireContext()).withItems(
            listOf(
                TorrezoItemsSheet.Item("删除", EditMode.DELETE),
                TorrezoItemsSheet.Item("排序", EditMode.SORT),
                TorrezoItemsSheet.Item("修改信息", EditMode.EDIT)
            )
        ) { dialog, item ->
            dialog?.dismiss()
            // Each choice first switches the action bar through setEditUI, then sets the matching
            // flag on every item at every depth.
            when (item.value) {
                EditMode.DELETE -> {
                    setEditUI(EditMode.DELETE)
                    recursionData(data, isDelete = true)
                }

                EditMode.SORT -> {
                    setEditUI(EditMode.SORT)
                    recursionData(data, isDrag = true)
                }

                EditMode.EDIT -> {
                    setEditUI(EditMode.EDIT)
                    recursionData(data, isEdit = true)
                }

                else -> Unit
            }
        }.show(parentFragmentManager, null)
    }

    internal fun edit(info: EditableSpaceInfo, onSuccess: () -> Unit) {
        // The sheet opens pre-filled with the row's current SpaceInfo; the update result goes to
        // an EditSuccessHandler that holds the item, onSuccess, the sheet and the request.
        SpaceEditSheet().setEditableSpaceInfo(info.data).setAction { dialog, spaceReq ->
            vm.updateSpaceInfo(info, spaceReq, EditSuccessHandler(info, onSuccess, dialog, spaceReq))
        }.show(parentFragmentManager, null)
    }

    private fun showSpaceSelector(spaceList: MutableList<EditableSpaceInfo>) {
        SpaceSelectSheet(spaceList).setAction { _, info ->
            showAddRecommendSheet(info)
        }.show(parentFragmentManager, null)
    }

    private fun showAddRecommendSheet(parent: EditableSpaceInfo?) {
        RecommendSpaceSheet().setAction { dialog, item ->
            vm.addRecommendSpaceInfo(if (parent == null) 0 else 1, parent?.data?.id, item) {
                dialog?.dismiss()
                binding.pager.refresh()
            }
        }.show(parentFragmentManager, null)
    }

    private fun setEditUI(mode: EditMode) {
        // Stored before the views change, so clicks and the back callback see the new mode at
        // once.
        editMode = mode
        when (mode) {
            // Normal mode shows the back button, the edit label and both add buttons, and hides
            // the tip; every edit mode does the opposite and labels the action as done.
            EditMode.None -> {
                binding.actionBar.setBackVisible(true)
                binding.actionBar.setActionText(
                    getString(
                        cn.daltalin.android.rn.ld_common.R.string.edit,
                    )
                )
                binding.ivAddLevel1.setVisible(true)
                binding.addTemplate.setVisible(true)
                binding.tvTips.setVisible(false)
            }

            else -> {
                binding.actionBar.setBackVisible(false)
                binding.actionBar.setActionText(
                    getString(
                        cn.daltalin.android.rn.ld_common.R.string.done,
                    )
                )
                binding.ivAddLevel1.setVisible(false)
                binding.addTemplate.setVisible(false)
                binding.tvTips.setVisible(true)
            }
        }
    }

    /**
     * Applies the mode flags to every item recursively and, on the top level only, manages
     * placeholder children. hasChild is computed once before the loop, so placeholders added to
     * one item do not stop later items from getting theirs.
     */
    private fun recursionData(
        list: List<EditableSpaceInfo>,
        isDelete: Boolean = false,
        isDrag: Boolean = false,
        isEdit: Boolean = false,
        isLevel1: Boolean = true
    ) {
        // 只有全部空间都没有子空间时才预填充
        val hasChild = list.any { it.childList.isNotEmpty() }
        list.forEach {
            it.showDelete = isDelete
            it.showDrag = isDrag
            it.showEdit = isEdit
            if (isLevel1) {
                // Placeholders are added only in normal mode, only when no top-level item has
                // children and only for an item whose name is empty. In every other case children
                // with empty names are removed before the recursion, so placeholders never receive
                // edit flags.
                if (!isDelete && !isDrag && !isEdit && !hasChild && it.data.name.isEmpty()) {
                    // 预填充
                    it.childList.addAll(EditableSpaceInfo.buildPreFillSpaces(it.data.id))
                } else {
                    // 删除预填充占位
                    it.childList.removeAll { subItem -> subItem.data.name.isEmpty() }
                }
            }

            if (it.childList.isNotEmpty()) {
                recursionData(it.childList, isDelete, isDrag, isEdit, false)
            }
        }
        // Runs at the end of every nested call, so binding.rv redraws once for each list visited.
        binding.rv.bindingAdapter.notifyDataSetChanged()
    }

    internal fun checkCanDelete(space: SpaceInfo, onDelete: () -> Unit) {
        // Nothing happens when spaceImpl or its spaces list is null. With one space left whose id
        // matches, the user gets the keep-one warning; a space with any device under it gets the
        // device warning; only otherwise is confirmation asked.
        spaceImpl?.spaces?.let { list ->
            if (list.size == 1 && list.first().id == space.id) {
                showDeleteLastWarning()
            } else if (space.allDevices().isNotEmpty()) {
                showDeleteHasDeviceWarning()
            } else {
                showConfirmDelete(space) {
                    onDelete()
                }
            }
        }
    }

    private fun showDeleteLastWarning() {
        TorrezoDialog(requireContext())
            .requireTitle("至少保留一个空间")
            .requireNegative { it?.dismiss() }
            .show(parentFragmentManager, null)
    }

    private fun showDeleteHasDeviceWarning() {
        TorrezoDialog(requireContext())
            .requireTitle("尚不支持删除有设备的空间")
            .requireNegative { it?.dismiss() }
            .show(parentFragmentManager, null)
    }

    private fun showConfirmDelete(space: SpaceInfo, onSuccess: () -> Unit) {
        // With 3 children the title names the space and all spaces in it on a second line, and a
        // red message gives the count 3; with 0 children the title just names the space.
        val subSpaceSize = space.childCount()
        val title = buildString {
            append("确认删除")
            if (subSpaceSize > 0) {
                append("\n")
                append(space.showName)
                append("中的全部空间")
            } else {
                append(space.showName)
            }
            append("吗？")
        }
        TorrezoDialog(requireContext())
            .requireTitle(title)
            .apply {
                if (subSpaceSize > 0) {
                    requireMessage(
                        msg = "包含${subSpaceSize}个空间",
                        textColor = Color.parseColor("#FF6E6E")
                    )
                }
            }
            .requireNegative {
                it?.dismiss()
            }
            .requirePositive {
                // The dialog closes before the request, and onSuccess runs only from vm.delete's
                // callback.
                it?.dismiss()
                vm.delete(space.id) {
                    onSuccess()
                }
            }
            .show(parentFragmentManager, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        popup.dismiss()
    }

    /**
     * Built on first use of popup, inflating popup_space with no parent view.
     */
    private fun dropMenu(): PopupWindow = PopupFactory().apply {
        contentView = layoutInflater.inflate(R.layout.popup_space, null)
    }

    /**
     * None is the normal state. Each other value matches one flag set by recursionData: DELETE
     * sets showDelete, SORT sets showDrag and EDIT sets showEdit.
     */
    internal enum class EditMode {

        None, // 默认

        DELETE, // 删除

        SORT, // 排序

        EDIT, // 修改信息
    }
}
