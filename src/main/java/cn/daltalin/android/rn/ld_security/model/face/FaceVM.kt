/*
 * Loads the current house's members and their registered faces, merges them into owner and renter
 * groups, and uploads or deletes face records. getMemberFaces sends two requests in sequence,
 * members first and then faces. If either fails it emits an empty list, shows the error and stops.
 * On success it replaces memberGroups and emits the same groups. uploadFace and deleteFaceInfo
 * send a sticky loading event before the request and another after it, whatever the outcome, and
 * then run the caller's callback; only an upload also posts a refresh signal.
 */
package cn.daltalin.android.rn.ld_security.model.face

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_common.utils.ImageUtils
import cn.daltalin.android.rn.ld_security.api.SecurityApi
import cn.daltalin.android.rn.ld_security.data.MemberFace
import cn.daltalin.android.rn.ld_security.data.MemberFaceGroup
import com.torrezo.lib_base.base.BaseViewModel
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import com.torrezo.lib_base.utils.SingleLiveEvent
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.newAwait
import rxhttp.tryAwait

class FaceVM : BaseViewModel() {
    private val userImpl: IUser? by lazy {
        IUser.get()
    }
    private val houseImpl: IHouse? by lazy {
        IHouse.get()
    }

    private val _memberGroupRsp = SingleLiveEvent<List<MemberFaceGroup>>()
    val memberGroupRsp: LiveData<List<MemberFaceGroup>> get() = _memberGroupRsp

    /**
     * Holds the last successful grouping, matching what memberGroupRsp last emitted on success; a
     * failed load emits an empty list but leaves this list unchanged.
     */
    val memberGroups = mutableListOf<MemberFaceGroup>()

    fun getMemberFaces() {
        // Without a current house nothing is requested and nothing is emitted, so observers get no
        // value at all.
        houseImpl?.currentHouse?.value?.let { house ->
            viewModelScope.launch {
                // 查房间成员列表
                val memberList =
                    houseImpl?.getMembers(house.addressId, true)?.tryAwait {
                        // tryAwait returns null after this handler runs, which ends the coroutine
                        // at the null check below.
                        _memberGroupRsp.value = listOf()
                        show(it)
                    }
                if (memberList == null) {
                    return@launch
                }

                // 查人脸列表
                val face = SecurityApi.getFaceList(
                    house.projectUid,
                    house.roomCode ?: "",
                    house.addressId,
                    house.projectId
                ).tryAwait {
                    _memberGroupRsp.value = listOf()
                    show(it)
                }
                if (face == null) {
                    return@launch
                }

                // 房间成员合并人脸
                val mutableList = mutableListOf<MemberFace>()
                for (member in memberList) {
                    // A face matches when either its telephone or its owner telephone equals the
                    // member's phone, so one face can attach to several members and one member to
                    // several faces.
                    val memberFaces = face.list.filter {
                        it.telephone == member.userPhone || (it.ownerTelephone == member.userPhone)
                    }

                    if (memberFaces.isNotEmpty()) {
                        mutableList.addAll(memberFaces.map { param ->
                            MemberFace(member, param)
                        })
                    }
                    // Every member also gets one entry with a null face, after any matched ones; a
                    // member with two faces yields three entries, one with no faces yields one.
                    mutableList.add(MemberFace(member, null))
                }

                // A member flagged both owner and renter lands in both groups, and one flagged
                // neither lands in none; the owner group always comes first.
                val rsp = listOf(
                    MemberFaceGroup(
                        "业主",
                        mutableList.filter { item ->
                            item.member.isOwner
                        }
                    ),
                    MemberFaceGroup(
                        "租客",
                        mutableList.filter { item ->
                            item.member.isRenter
                        }
                    )
                )

                memberGroups.clear()
                memberGroups.addAll(rsp)
                _memberGroupRsp.value = rsp
            }
        }
    }

    private val _refresh = SingleLiveEvent<Boolean>()

    val refresh: LiveData<Boolean> get() = _refresh

    fun uploadFace(
        bitmap: Bitmap,
        name: String?,
        phone: String?,
        userType: Int? = null,
        onSuccess: () -> Unit
    ) {
        houseImpl?.currentHouse?.value?.let { house ->
            viewModelScope.launch {
                val base64 = ImageUtils.bitmapToBase64(bitmap)
                // With no user phone the upload is skipped without error and onSuccess is never
                // called.
                val userPhone = userImpl?.userPhone ?: return@launch
                SecurityApi.uploadFace(
                    house.projectUid,
                    house.addressId,
                    house.roomName,
                    userPhone,
                    base64,
                    name.orEmpty(),
                    phone.orEmpty(),
                    userType,
                ).newAwait {
                    // 请求期间显示加载框
                    SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
                    // runCatching holds the failure until the loading event is hidden, then
                    // getOrThrow rethrows it so onFailure shows it.
                    val result = runCatching { await() }
                    SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
                    result.getOrThrow()
                }.awaitResult {
                    onSuccess()
                    setRefresh(true)
                }.onFailure {
                    show(it)
                }
            }
        }
    }

    /**
     * Needs no current house; it posts no refresh, so the caller reacts through onSuccess.
     */
    fun deleteFaceInfo(id: Int, onSuccess: () -> Unit) {
        viewModelScope.launch {
            SecurityApi.deleteFace(id).newAwait {
                // 请求期间显示加载框
                SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
                val result = runCatching { await() }
                SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
                result.getOrThrow()
            }.awaitResult {
                onSuccess()
            }.onFailure {
                show(it)
            }
        }
    }

    fun setRefresh(refresh: Boolean) {
        // postValue can be called off the main thread; if several values are posted before the
        // main thread runs, only the last is delivered.
        _refresh.postValue(refresh)
    }
}
