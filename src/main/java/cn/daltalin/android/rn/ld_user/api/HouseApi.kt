/*
 * HouseApi sends JSON POST requests through RxHttp to user-service endpoints covering the
 * addresses a user has joined or applied for, each address's members, and the approval of join
 * requests. Each function adds its body fields, hands the response to an anonymous RspParser
 * subclass so the generic payload type is kept at runtime, and then maps the result. List calls
 * unwrap ListRsp to its list, while action calls throw the body away and return true. The object
 * holds no state, so calls can be made in any order.
 */
package cn.daltalin.android.rn.ld_user.api

import cn.daltalin.android.rn.ld_common.data.ApplyingHouseInfo
import cn.daltalin.android.rn.ld_common.data.HouseInfo
import cn.daltalin.android.rn.ld_common.data.ListRsp
import cn.daltalin.android.rn.ld_common.data.MemberInfo
import cn.daltalin.android.rn.ld_common.network.RspParser
import cn.daltalin.android.rn.ld_user.data.ApplyingMemberInfo
import rxhttp.map
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

@Suppress("FunctionName")
object HouseApi {
    /**
     * Every endpoint constant below is built on this prefix, so changing it moves all requests at
     * once.
     */
    private const val USER_PREFIX = "/service-user/service-user"

    /**
     * userRoom
     */
    private const val HOUSE_LIST =  "$USER_PREFIX/aot/userRoom/v1/getUserRoomList"
    /**
     * This path is versioned v3 while the house list uses v1; getMembers sends its address id
     * under the key roomUid.
     */
    private const val MEMBER_BY_ADDRESS_ID = "$USER_PREFIX/aot/userRoom/v3/getUserListByRoomUid"
    /**
     * userRoomConfirm posts here with admin and self confirmation flags passed through as raw
     * strings.
     */
    private const val USER_ROOM_CONFIRM = "$USER_PREFIX/aot/userRoom/daltalin/userRoomConfirm"
    private const val INVITE_MEMBER = "$USER_PREFIX/aot/userRoom/daltalin/addUserRoomRelation"
    private const val TRANSFER_ADMIN = "$USER_PREFIX/aot/userRoom/updateRoomAdmin"
    private const val MOVE_OUT_MEMBER = "$USER_PREFIX/aot/userRoom/v1/delUserRoom"
    private const val EXIT_HOUSE = "$USER_PREFIX/aot/userRoom/deleteUserRoomByOwn"


    /**
     * 申请以及审核
     */
    private const val APPLY_HOUSE = "$USER_PREFIX/aot/audit/daltalin/apply"
    /**
     * This route takes a numeric roomId, unlike the member list route, which takes a string
     * roomUid.
     */
    private const val APPLYING_MEMBERS = "$USER_PREFIX/aot/audit/getApplyUserByRoomId"
    /**
     * auditApply posts here; it approves or rejects one application by its numeric id.
     */
    private const val AUDIT_APPLY =  "$USER_PREFIX/aot/audit/daltalin/confirm"
    private const val APPLYING_HOUSE_LIST = "$USER_PREFIX/aot/audit/getApplyRoomByUserId"
    private const val DELETE_APPLY = "$USER_PREFIX/aot/audit/delete"

    /**
     * 获取已加入的住址列表
     */
    fun getHouseList(userId: String): Await<List<HouseInfo>> =
        RxHttp.postJson(HOUSE_LIST)
            .add("id", userId)
            .toParser(object : RspParser<ListRsp<HouseInfo>>() {})
            .map {
                // Only the list is passed on, and any other ListRsp fields are dropped.
                it.list
            }

    /**
     * 获取申请中的住址列表
     */
    fun getApplyingHouseList(userId: String, statusList: List<String>): Await<List<ApplyingHouseInfo>> =
        RxHttp.postJson(APPLYING_HOUSE_LIST)
            .add("userId", userId)
            .add("pageNo", 1)
            .add("pageSize", 1000)
            .add("statusList", statusList)
            .toParser(object : RspParser<ListRsp<ApplyingHouseInfo>>() {})
            .map {
                // The request always asks for page 1 with pageSize 1000, so at most the first 1000
                // matching applications come back and later pages are never fetched.
                it.list
            }

    /**
     * 申请住址
     */
    fun applyHouse(roomId: Long, userType: Int): Await<Boolean> =
        RxHttp.postJson(APPLY_HOUSE)
            .add("roomId", roomId)
            .add("userType", userType)
            .add("type", "PROPERTY")
            .toParser(object : RspParser<Any>() {})
            .map {
                // The lambda ignores the parsed body, so this Await never yields false; a failed
                // request can only show up as an error from the parser or from awaiting.
                true
            }

    /**
     * 删除住址申请
     */
    fun deleteApply(ids: List<String>): Await<Boolean> =
        RxHttp.postJson(DELETE_APPLY)
            .add("ids", ids)
            .toParser(object : RspParser<Any>() {})
            .map {
                // The ids list goes out as one JSON array, so a single call can delete several
                // applications.
                true
            }

    /**
     * 审核成员加入
     */
    fun auditApply(
        id: Long,
        confirm: Boolean,
    ): Await<Boolean> =
        RxHttp.postJson(AUDIT_APPLY)
            .add("id", id)
            .add("confirm", confirm)
            .add("reason", if (confirm) "允许加入" else "拒绝加入")
            .add("remark", "来自App")
            .toParser(object : RspParser<Any>() {})
            .map {
                // The reason text is picked from confirm, so an approval and a rejection send
                // different fixed reasons, and the remark is always the same constant.
                true
            }

    /**
     * UserRoom 用户住址审核
     *  adminConfirm
     *  selfConfirm
     */
    fun userRoomConfirm(
        userId: String,
        roomId: Long,
        adminConfirm: String,
        selfConfirm: String,
    ): Await<Boolean> =
        RxHttp.postJson(USER_ROOM_CONFIRM)
            .add("userId", userId)
            .add("roomId", roomId)
            .add("adminConfirm", adminConfirm)
            .add("selfConfirm", selfConfirm)
            .toParser(object : RspParser<Any>() {})
            .map {
                // True only confirms that the response parsed; the server's answer is not
                // inspected.
                true
            }

    /**
     * 获取成员列表
     */
    fun getMembers(addressId: String, showPhone: Boolean): Await<List<MemberInfo>> =
        RxHttp.postJson(MEMBER_BY_ADDRESS_ID)
            .add("roomUid", addressId)
            .add("showPhone", showPhone)
            .toParser(object : RspParser<ListRsp<MemberInfo>>() {})
            .map {
                // The showPhone flag goes to the server as is, and the member list comes back
                // unwrapped.
                it.list
            }

    /**
     * 审核中的成员
     */
    fun getApplyingMembers(roomId: Long, statusList: List<String>): Await<List<ApplyingMemberInfo>> =
        RxHttp.postJson(APPLYING_MEMBERS)
            .add("roomId", roomId)
            .add("statusList", statusList)
            .add("pageNo", 1)
            .add("pageSize", 1000)
            .toParser(object : RspParser<ListRsp<ApplyingMemberInfo>>() {})
            .map {
                // This call has the same page-1, size-1000 cap as getApplyingHouseList.
                it.list
            }

    /**
     * 邀请成员
     */
    fun inviteMember(addressId: String, userName: String, phone: String, userType: Int): Await<Boolean> =
        RxHttp.postJson(INVITE_MEMBER)
            .add("addressId", addressId)
            .add("userName", userName)
            .add("phone", phone)
            .add("userType", userType)
            .toParser(object : RspParser<String>() {})
            .map {
                // The parser is typed String, but the returned string is discarded.
                true
            }

    /**
     * 转让管理员
     */
    fun transferAdmin(roomUid: String, userId: String): Await<Boolean> =
        RxHttp.postJson(TRANSFER_ADMIN)
            .add("roomUid", roomUid)
            .add("userId", userId)
            .toParser(object : RspParser<String>() {})
            .map {
                // Admin rights move to userId on the address named by roomUid, and the response
                // body is ignored.
                true
            }

    /**
     * 移出成员
     */
    fun moveOutMember(addressId: String, userId: String): Await<Boolean> =
        RxHttp.postJson(MOVE_OUT_MEMBER)
            .add("addressId", addressId)
            .add("userId", userId)
            .add("isSendMsg", false)
            .toParser(object : RspParser<String>() {})
            .map {
                // isSendMsg is always sent as false.
                true
            }

    /**
     * 退出住址
     */
    fun exitHouse(addressId: String): Await<Boolean> =
        RxHttp.postJson(EXIT_HOUSE)
            .add("addressId", addressId)
            .toParser(object : RspParser<String>() {})
            .map {
                // Only the address id is posted, so the server works out which user is leaving.
                true
            }
}
