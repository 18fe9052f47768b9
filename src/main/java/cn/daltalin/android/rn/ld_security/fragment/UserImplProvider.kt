/*
 * Supplies the user service by calling IUser.get() on each invoke; the result may be null.
 */
package cn.daltalin.android.rn.ld_security.fragment

import cn.daltalin.android.rn.ld_common.service.IUser

/**
 * 用户模块接口
 */
internal object UserImplProvider : () -> IUser? {

    override fun invoke(): IUser? = IUser.get()
}
