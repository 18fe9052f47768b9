/*
 * A house member record that Moshi parses, that can be passed as a Parcelable and that is
 * observable through KotlinObservable. Derived properties turn the MemberCst codes into role
 * flags, "Y" confirmation checks, pending-review state from applyId and display strings.
 */
package cn.daltalin.android.rn.ld_common.data

import android.os.Parcel
import android.os.Parcelable
import cn.daltalin.android.rn.ld_common.data.MemberCst.ADMIN_CONFIRM
import cn.daltalin.android.rn.ld_common.data.MemberCst.OWNER
import cn.daltalin.android.rn.ld_common.data.MemberCst.OWNER_BY_ADD
import cn.daltalin.android.rn.ld_common.data.MemberCst.RENTER
import cn.daltalin.android.rn.ld_common.data.MemberCst.RENTER_BY_ADD
import cn.daltalin.android.rn.ld_common.data.MemberCst.SELF_CONFIRM
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_common.utils.KotlinObservable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MemberInfo(
  var admin: String, //是/否管理员
  val ownerType: Int, //用户角色
  var adminConfirm: String, //当前管理员是否确认权限
  var selfConfirm: String, //本人是否同意权限
  val userHeadImg: String?,//用户头像
  val userId: String,
  val userName: String = "",
  var userNickname: String?,
  val userPhone: String,
  val userSex: Int = 0, //用户性别
  var applyId: Long? = null, //审核id
  var applyStatus: String? = null // 审核状态
) : KotlinObservable(), Parcelable {


  val isAdmin
    get() = admin == ADMIN_CONFIRM

  val isOwner
    get() = ownerType == OWNER || ownerType == OWNER_BY_ADD

  val isRenter
    get() = ownerType == RENTER || ownerType == RENTER_BY_ADD

  /**
   * When there is no current user or phone, the right side is null and this is false.
   */
  val isMe
    get() = userPhone == IUser.get()?.user?.value?.personalInfo?.userPhone

  val showName
    get() = if (userName.isEmpty()) userNickname else userName

  /**
   * Order picks the label: pending review comes before admin, and admin before owner or renter.
   */
  val ownerTypeStr
    get() = when {
      isApplyMember -> "待审核"
      isAdmin -> "管理员"
      isOwner -> "业主"
      isRenter -> "租客"
      else -> ""
    }

  /**
   * For example, 13812345678 becomes 138****5678; values shorter than 11 characters are returned
   * unchanged.
   */
  val encryptPhoneStr
    get() = if (userPhone.length < 11) userPhone else "${userPhone.substring(0, 3)}****${
      userPhone.substring(
        7,
        userPhone.length
      )
    }"

  val isAdminConfirm get() = adminConfirm == ADMIN_CONFIRM

  val isSelfConfirm get() = selfConfirm == SELF_CONFIRM

  val isApplyMember get() = applyId != null
}
