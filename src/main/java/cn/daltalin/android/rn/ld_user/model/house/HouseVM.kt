/*
 * Keeps the current house's member list in LiveData and changes it through house API calls.
 * loadMembers fetches members and pending applicants at the same time and merges them into one
 * list. It orders that list by the userId order saved per customer and house, then moves the admin
 * to the front. The other methods send a request that shows the loading indicator and reports any
 * error, then change the member objects or the list in place, repost it and report success through
 * a callback. removeMember and transferAdmin read members.value, so loadMembers must have posted a
 * list first; transferAdmin does nothing until then.
 */
package cn.daltalin.android.rn.ld_user.model.house

import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.daltalin.android.rn.ld_common.data.HouseInfo
import cn.daltalin.android.rn.ld_common.data.MemberInfo
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.api.HouseApi
import cn.daltalin.android.rn.ld_user.persistence.HouseKV
import cn.daltalin.android.rn.ld_user.widget.TransferAdminSheet
import com.torrezo.lib_base.base.BaseViewModel
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.torrezo.lib_ui.widget.toast.showSuccess
import kotlinx.coroutines.launch
import rxhttp.async
import rxhttp.newAwait
import rxhttp.tryAwait
import rxhttp.wrapper.coroutines.Await

/** Shows the loading indicator while the request is awaited and hides it afterwards. */
private inline fun <T> Await<T>.withLoading(): Await<T> = newAwait {
    // runCatching makes sure the hide event is sent even when await throws; the failure is
    // rethrown afterwards, so tryAwait still sees it.
    SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
    val result = runCatching { await() }
    SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
    result.getOrThrow()
}

class HouseVM : BaseViewModel() {
    private val userImpl by lazy { IUser.get() }
    private val houseImpl by lazy { IHouse.get() }

    /**
     * Callers change the posted list in place and then repost the same instance, so observers get
     * the same list object with new contents.
     */
    val _members = MutableLiveData<MutableList<MemberInfo>>()
    val members: LiveData<MutableList<MemberInfo>> = _members

    fun getCurrentHouse() = houseImpl?.currentHouse?.value
    fun loadMembers() {
        // If any id is missing, the method returns without a request and members keeps its old
        // value.
        val customerId = userImpl?.customerId ?: return
        val houseId = getCurrentHouse()?.addressId ?: return
        val roomId = getCurrentHouse()?.roomId ?: return
        viewModelScope.launch {
            // Both requests start before either is awaited, so they run at the same time; a failed
            // one is shown and gives null, and the list holds whatever succeeded.
            val async1 = houseImpl?.getMembers(houseId, true)?.async(this)
            val async2 = HouseApi.getApplyingMembers(roomId, listOf("WAIT")).async(this)
            val members = async1?.tryAwait { show(it) }
            val applyMembers =
                async2.tryAwait { show(it) }?.map { it.toMemberInfo() }

            // Applicants are added before members, and the stable sort keeps this order for users
            // with equal keys.
            val list = mutableListOf<MemberInfo>()
            applyMembers?.let { list += it }
            members?.let { list += it }
            // Maps each userId to its saved position, e.g. saved [u3, u1] gives {u3: 0, u1: 1}; if
            // a userId appears twice, associate keeps its last index.
            val order = HouseKV.getSortedMembers(customerId, houseId)
                .withIndex()
                .map { Pair(it.value, it.index) }
                .associate { it }
            if (list.size > 1) {
                // Users not in the saved order get a null key, and compareBy puts null first, e.g.
                // [a, u1, u3] with the map above becomes [a, u3, u1].
                list.sortWith(compareBy { order[it.userId] })
            }
            // the admin is always listed first
            val i = list.indexOfFirst { it.isAdmin }
            // indexOfFirst returns -1 when there is no admin, which fails the indices check and
            // leaves the list as it is.
            if (i in list.indices) {
                val admin = list.removeAt(i)
                list.add(0, admin)
            }
            _members.postValue(list)
        }
    }

    fun sortMembers(members: List<MemberInfo>) {
        val customerId = userImpl?.customerId ?: return
        val houseId = getCurrentHouse()?.addressId ?: return
        // Only the userId order is stored, per customer and house, and loadMembers reads it back.
        val list = members.map { it.userId }
        // Overwrites the saved order; users not in this list have no position and sort to the
        // front on the next load.
        HouseKV.saveSortedMembers(customerId, houseId, list)
    }

    fun removeMember(member: MemberInfo, onResult: (Boolean) -> Unit) {
        val houseId = getCurrentHouse()?.addressId ?: return
        viewModelScope.launch {
            // tryAwait gives null after showing the error, so true == bool counts both null and
            // false as failure.
            val bool = HouseApi.moveOutMember(houseId, member.userId).withLoading().tryAwait { show(it) }
            if (true == bool) {
                // Removes the member by equality from the current list and reposts the same
                // instance.
                val list = _members.value
                list?.remove(member)
                _members.postValue(list)
            }
            onResult(true == bool)
        }
    }

    fun transferAdmin(
        fragment: Fragment,
        self: MemberInfo?,
        onResult: (Dialog?, Boolean, MemberInfo) -> Unit
    ) {
        val houseId = getCurrentHouse()?.addressId ?: return
        val list = members.value ?: return
        // Only owners who are not already admin can be chosen; on success the flags flip on the
        // shared objects, but the list is not reordered until loadMembers runs again.
        TransferAdminSheet(list.filter { it.isOwner && !it.isAdmin }).setOnSelected { dialog, target ->
            viewModelScope.launch {
                val bool = HouseApi.transferAdmin(houseId, target.userId).withLoading().tryAwait { show(it) }
                if (bool == true) {
                    self?.admin = "N"
                    target.admin = "Y"
                    _members.postValue(_members.value)
                }
                onResult(dialog, bool == true, target)
            }
        }.show(fragment.parentFragmentManager, null)
    }

    fun auditMemberApply(
        member: MemberInfo, confirm: Boolean, onResult: (Boolean) -> Unit
    ) {
        // A member without an applyId returns at once and onResult is never called.
        val applyId = member.applyId ?: return
        viewModelScope.launch {
            val bool = HouseApi.auditApply(applyId, confirm).withLoading().tryAwait { show(it) }
            if (bool == true) {
                // An approved applicant stays in the list with its fields updated, while a
                // rejected one is removed.
                if (confirm) {
                    member.applyId = null
                    member.applyStatus = "CONFIRMED"
                    member.adminConfirm = "Y"
                } else {
                    member.applyStatus = "ABANDON"
                    val list = _members.value
                    list?.remove(member)
                    _members.postValue(list)
                }
            }
            onResult(bool == true)
        }
    }

    fun userConfirm(
        house: HouseInfo, member: MemberInfo, confirm: Boolean, onResult: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            // The same status is sent for both confirmation fields and copied to both local flags.
            val status = if (confirm) "Y" else "N"
            val bool =
                HouseApi.userRoomConfirm(member.userId, house.roomId, status, status)
                    .withLoading()
                    .tryAwait { show(it) }
            if (bool == true) {
                if (confirm) {
                    member.applyId = null
                    member.applyStatus = "CONFIRMED"
                    member.adminConfirm = status
                    member.selfConfirm = status
                } else {
                    member.applyStatus = "ABANDON"
                    val list = _members.value
                    list?.remove(member)
                    _members.postValue(list)
                }
            }
            onResult(bool == true)
        }
    }

    /** Sends the removal at once, with no dialog: an applicant is rejected, a member moved out. */
    fun deleteMember(member: MemberInfo) =
        if (member.isApplyMember) auditMemberApply(member, false) {} else removeMember(member) {}

    /**
     * Sends applicants to the reject dialog and members to the move-out dialog.
     */
    fun delete(fragment: Fragment, member: MemberInfo, callback: (Dialog?, Boolean) -> Unit) {
        if (member.isApplyMember) {
            rejectApply(fragment, member, callback)
        } else {
            moveOut(fragment, member, callback)
        }
    }

    fun moveOut(fragment: Fragment, member: MemberInfo, callback: (Dialog?, Boolean) -> Unit) {
        TorrezoDialog(fragment.requireContext())
            .requireTitle("确定将\"${member.showName}\"移出房屋吗？\n手机号：${member.userPhone}")
            .requireMessage("移出后该用户将无法使用门禁卡等功能")
            .requireNegative {
                it?.dismiss()
            }
            .requirePositive {
                // The positive button does not dismiss the dialog itself; callback gets the dialog
                // and the result, and the negative button only dismisses and never calls callback.
                removeMember(member) { success ->
                    if (success) {
                        showSuccess("移出成功")
                    }
                    callback(it, success)
                }
            }
            .show(fragment.parentFragmentManager, null)
    }

    fun rejectApply(fragment: Fragment, member: MemberInfo, callback: (Dialog?, Boolean) -> Unit) {
        TorrezoDialog(fragment.requireContext())
            .requireTitle("确定拒绝\"${member.showName}\"加入房屋吗？\n手机号：${member.userPhone}")
            .requireMessage("拒绝后该用户将无法使用门禁卡等功能")
            .requireNegative {
                it?.dismiss()
            }
            .requirePositive {
                // Unlike moveOut, no success toast is shown here.
                auditMemberApply(member, false) { success ->
                    callback(it, success)
                }
            }
            .show(fragment.parentFragmentManager, null)
    }
}
