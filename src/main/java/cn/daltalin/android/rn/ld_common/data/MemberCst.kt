package cn.daltalin.android.rn.ld_common.data

object MemberCst {
  const val OWNER = 1 //业主
  const val WORKER = 2 //员工
  const val RENTER = 3 //租客
  const val OWNER_BY_ADD = 4
  const val RENTER_BY_ADD = 5

  const val ALL_VERIFY = 1 //员工-一致验证
  const val SELF_VERIFY_ADMIN_NONE = 2 //员工-本人验证管理员未验证
  const val ADMIN_VERIFY_SELF_NONE = 3 //员工-管理员验证本人未验证
  const val NONE_VERIFY = 4 //员工-都未验证

  const val NOT_EXIST = -1 //非房屋成员

  const val HOUSE_ADMIN = "Y" //房屋管理员

  /**
   * HOUSE_ADMIN and ADMIN_CONFIRM share "Y", so MemberInfo.isAdmin tests admin against
   * ADMIN_CONFIRM.
   */
  const val ADMIN_CONFIRM = "Y" //已同意权限
  const val ADMIN_NOT_CONFIRM = "N" //未同意权限

  const val SELF_CONFIRM = "Y" //本人已同意
  const val SELF_NOT_CONFIRM = "N" //本人未同意
}
