/*
 * Function object that returns the current IUser from IUser.get(), which may be null.
 */
package cn.daltalin.android.rn.ld_device.fragment.home

import cn.daltalin.android.rn.ld_common.service.IUser

internal object UserProvider : () -> IUser? {
    override fun invoke(): IUser? = IUser.get()
}
