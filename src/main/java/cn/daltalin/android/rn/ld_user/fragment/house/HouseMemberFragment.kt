/*
 * Shows the members of the current house in a refreshable list and lets the user open a member's
 * details, add members, and, as admin, delete or reorder members or hand the admin role to someone
 * else. Pull-to-refresh calls vm.loadMembers, and the vm.members observer fills the list, caches
 * the user's own entry and the admin entry, and ends the refresh. The action bar switches between
 * normal mode and the delete or sort modes. setEditUI swaps the surrounding controls and
 * iterateData shows or hides the handles on each row. While a mode other than None is active, the
 * observer ignores new data so that edits in progress are not overwritten.
 */
package cn.daltalin.android.rn.ld_user.fragment.house

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navGraphViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import cn.daltalin.android.rn.ld_common.data.MemberInfo
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.data.EditableMemberInfo
import cn.daltalin.android.rn.ld_user.databinding.FragmentHouseMemberBinding
import cn.daltalin.android.rn.ld_user.databinding.PopupMemberEditBinding
import cn.daltalin.android.rn.ld_user.model.house.HouseVM
import cn.daltalin.android.rn.ld_user.widget.MemberAddSheet
import cn.daltalin.android.rn.ld_user.widget.RequestAdminSheet
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.ext.getDrawable
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.getDp
import com.torrezo.lib_ui.utils.setVisible
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.drake.brv.listener.DefaultItemTouchCallback
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup

class HouseMemberFragment : RouterFragment<FragmentHouseMemberBinding>() {

    /**
     * Scoped to the graph_house navigation graph, so the same HouseVM instance is shared with
     * other destinations of that graph while it stays on the back stack.
     */
    override val vm: HouseVM by navGraphViewModels(R.id.graph_house)
    /**
     * Filled by the members observer only when a matching member is found, so it keeps the earlier
     * value if a later list has no match.
     */
    private var self: MemberInfo? = null
    private var admin: MemberInfo? = null
    /**
     * Read by the members observer and the back-press callback, and written only through
     * setEditUI.
     */
    internal var editMode = EditMode.None

    enum class EditMode {
        None, DELETE, SORT
    }

    override fun initView() {
        binding.actionBar.setOnAction { toggleEditMode() }
        // Removes line breaks from the house's display name before adding the suffix. If there is
        // no current house, the text becomes null.
        binding.tvHouse.text = vm.getCurrentHouse()?.run {
            "${getShowName().replace("\n", "")} 已有住户"
        }

        binding.pager.setEnableLoadMore(false)
        // The refresh only asks the VM to load. The list is filled and finishRefresh is called
        // later in the members observer. autoRefresh triggers the first load.
        binding.pager.onRefresh {
            vm.loadMembers()
        }.autoRefresh()

        binding.rv.linear().divider { setDivider(1, true) }.setup {

            addType<EditableMemberInfo>(R.layout.item_house_member)
            setItemTouchHelper(ItemTouchHelper(object : DefaultItemTouchCallback() {
                // dragging is started from the sort handle only
                override fun isLongPressDragEnabled(): Boolean = false
            }))
            onBind {
                // Starting the drag on ACTION_DOWN of the sort icon replaces the disabled
                // long-press drag. Returning false leaves the event to other touch handling.
                findView<View>(R.id.iv_sort).setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        this@setup.itemTouchHelper?.startDrag(this)
                    }
                    false
                }
            }
            onClick(R.id.item_root) {
                checkDetail(getModel<EditableMemberInfo>().data)
            }
            // The VM delete is started and the row is removed at once, without waiting for the
            // request's result. The position is read before the removal so that notifyItemRemoved
            // targets the right slot.
            onClick(R.id.iv_delete) {
                val item = getModel<EditableMemberInfo>()
                val position = layoutPosition
                vm.deleteMember(item.data)
                this@setup.mutable.remove(item)
                this@setup.notifyItemRemoved(position)
            }
        }

        // Bolds each label inside the tip. The span lengths 6 and 3 match the character counts of
        // the labels, full-width colon included, so the span covers exactly that label.
        val tip = getString(R.string.admin_tips)
        SpannableString(tip).apply {
            val index1 = tip.indexOf("业主管理员：")
            setSpan(StyleSpan(Typeface.BOLD), index1, index1 + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            val index2 = tip.indexOf("业主：")
            setSpan(StyleSpan(Typeface.BOLD), index2, index2 + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            val index3 = tip.indexOf("租客：")
            setSpan(StyleSpan(Typeface.BOLD), index3, index3 + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.tvDesc.text = this
        }

        binding.btnAdd.clickWithDebounce { addMember(null) }

        // While an edit mode is active, back presses are taken by this callback and do nothing.
        // The user has to finish editing from the action bar first.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (editMode == EditMode.None) {
                popBackStack()
            }
        }

    }

    override fun initObserver() {
        super.initObserver()
        vm.members.observe(viewLifecycleOwner) {
            // the list is left untouched while it is being edited
            if (editMode != EditMode.None) return@observe
            // The run block lets a null list skip only the member search. The UI update and
            // finishRefresh below still run, and the list models become null.
            kotlin.run {
                it ?: return@run
                for (m in it) {
                    if (m.isMe) self = m
                    if (m.isAdmin) admin = m
                    // Stops scanning once both the user's own entry and the admin entry have been
                    // found.
                    if (self != null && admin != null) break
                }
            }
            refreshSelfUI(self)
            binding.rv.models = it?.map { i -> EditableMemberInfo(i) }
            binding.pager.finishRefresh()
        }


    }

    /**
     * Tapping your own row always opens member management. An admin who taps another member sees
     * the add sheet for pending applicants and the management screen otherwise. A non-admin who
     * taps someone else gets no response.
     */
    internal fun checkDetail(member: MemberInfo) {
        if (member.userPhone == self?.userPhone) {
            navigate(
                R.id.action_to_member_manager,
                bundleOf("member" to member, "self" to self)
            )
        } else if (self?.isAdmin == true) {
            if (member.isApplyMember) {
                addMember(member)
            } else {
                navigate(
                    R.id.action_to_member_manager,
                    bundleOf("member" to member, "self" to self)
                )
            }
        }
    }

    /**
     * With null the sheet adds a new member. With an applicant it offers approve or reject. Any
     * successful outcome reloads the list through the pager refresh.
     */
    private fun addMember(member: MemberInfo?) {
        MemberAddSheet(member)
            .setOnAdded { _, isSuccess -> if (isSuccess) binding.pager.refresh(); }
            .setOnAgree { sheet, _, isSuccess ->
                if (isSuccess) binding.pager.refresh();
                sheet?.dismiss()
            }
            .setOnReject { sheet, _, isSuccess ->
                if (isSuccess) binding.pager.refresh();
                sheet?.dismiss()
            }
            .show(parentFragmentManager, null)
    }

    /**
     * Only an admin gets the edit action text and the transfer button. In every other case the
     * admin button stays hidden.
     */
    private fun refreshSelfUI(self: MemberInfo?) {
        if (self == null) {
            binding.btnAdmin.setVisible(false)
        } else if (self.isAdmin) {
            binding.actionBar.setActionText(getString(cn.daltalin.android.rn.ld_common.R.string.edit))
            binding.btnAdmin.text = getString(R.string.transfer_admin)
            binding.btnAdmin.clickWithDebounce { transferAdmin() }
            binding.btnAdmin.setVisible(true)
        } else {
            binding.btnAdmin.setVisible(false)
        }
    }

    private fun transferAdmin() {
        // The sheet is dismissed and the success dialog shown only when the transfer callback
        // reports agreement. Otherwise the sheet stays open.
        vm.transferAdmin(this, self) { sheet, isAgree, to ->
            if (isAgree) {
                sheet?.dismiss()
                transferAdminSuccess(to)
            }
        }
    }

    private fun transferAdminSuccess(to: MemberInfo) {
        TorrezoDialog(requireContext())
            .requireTitle("移交成功")
            .requireMessage("已将管理员权限转移给\"${to.showName}\"")
            .requirePositive("好的") { it?.dismiss() }
            .show(parentFragmentManager, null)
    }

    @Suppress("UNUSED")
    private fun requestAdminDialog() {

        // Relies on the admin cached by the observer and shows nothing until one has been found.
        val admin = this.admin ?: return

        TorrezoDialog(requireContext())
            .requireTitle("是否需要向\"${admin.showName}\"\n索取管理员权限")
            .requireMessage("住户管理需要管理员权限")
            .requireNegative { it?.dismiss() }
            .requirePositive("索取权限") { dialog ->
                dialog?.dismiss()
                requestAdminSheet(admin)
            }
            .show(parentFragmentManager, null)
    }

    private fun requestAdminSheet(admin: MemberInfo) =
        RequestAdminSheet(admin).show(parentFragmentManager, null)

    /**
     * In normal mode this opens the delete/sort selector. Leaving sort mode first sends the list's
     * current order to the VM. Both exits then restore the normal UI and hide every row handle.
     */
    private fun toggleEditMode() {
        if (editMode == EditMode.None) {
            showEditSelector()
        } else if (editMode == EditMode.SORT) {
            vm.sortMembers(binding.rv.models?.map { (it as EditableMemberInfo).data }.orEmpty())
            setEditUI(EditMode.None)
            iterateData(false, false)
        } else {
            setEditUI(EditMode.None)
            iterateData(false, false)
        }
    }

    private fun showEditSelector() {
        // Declared before the binding so that the click handlers can dismiss the popup created
        // after them.
        var selector: PopupWindow? = null
        val vb = PopupMemberEditBinding.inflate(layoutInflater).apply {
            llDelete.clickWithDebounce {
                selector?.dismiss()
                setEditUI(EditMode.DELETE)
                iterateData(isDelete = true)
            }
            llSort.clickWithDebounce {
                selector?.dismiss()
                setEditUI(EditMode.SORT)
                iterateData(isSort = true)
            }
        }
        // The popup is 135dp wide with wrap-content height. It is anchored under the action text,
        // shifted 75dp left and 10dp down.
        selector = PopupWindow(vb.root, getDp(135), LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            isOutsideTouchable = true
            isFocusable = true
            setBackgroundDrawable(getDrawable(requireContext(), cn.daltalin.android.rn.ld_common.R.drawable.bg_popup))
        }
        selector.showAsDropDown(binding.actionBar.findViewById(com.torrezo.lib_ui.R.id.tv_action), getDp(-75), getDp(10))
    }

    /**
     * Any mode other than None hides the add, admin and bottom controls and the description, and
     * disables pull-to-refresh, so no reload can replace the rows being edited. Returning to None
     * shows the admin button again only for an admin.
     */
    internal fun setEditUI(mode: EditMode) {
        editMode = mode
        if (mode == EditMode.None) {
            binding.actionBar.setBackVisible(true)
            binding.actionBar.setActionText(getString(cn.daltalin.android.rn.ld_common.R.string.edit))

            binding.llBottom.setVisible(true)
            binding.btnAdd.setVisible(true)
            binding.btnAdmin.setVisible(self != null && self!!.isAdmin)

            binding.pager.setEnableRefresh(true)
            binding.tvDesc.setVisible(true)
        } else {
            binding.actionBar.setBackVisible(false)
            binding.actionBar.setActionText(getString(cn.daltalin.android.rn.ld_common.R.string.done))

            binding.llBottom.setVisible(false)
            binding.btnAdd.setVisible(false)
            binding.btnAdmin.setVisible(false)

            binding.pager.setEnableRefresh(false)
            binding.tvDesc.setVisible(false)
        }
    }

    /**
     * Admin rows are skipped, so they never show a delete or sort handle and cannot be removed or
     * dragged from the list.
     */
    private fun iterateData(isDelete: Boolean = false, isSort: Boolean = false) {
        binding.rv.models?.forEach {
            if (it is EditableMemberInfo) {
                if (!it.data.isAdmin) {
                    it.notifyShowDelete(isDelete)
                    it.notifyShowSort(isSort)
                }
            }
        }
    }

}
