package cn.daltalin.android.rn.ld_common.network

import cn.daltalin.android.rn.ld_common.data.PersonalInfo
import cn.daltalin.android.rn.ld_common.data.UserInfo
import cn.daltalin.android.rn.ld_common.service.IUser

/** The app's IUser holding a user with this token, as a login leaves it; null signs out. */
fun signIn(token: String?) = IUser.get()!!.setUserInfo(
    token?.let { UserInfo(it, PersonalInfo("u-1", null, null, null, "13800000000", null, null)) }, false
)
