/*
 * Supplies the current IUser, possibly null, as a function value by calling IUser.get() on each
 * invocation.
 */
package cn.daltalin.android.rn.ld_user.model.space

import cn.daltalin.android.rn.ld_common.service.IUser

internal object UserImplProvider : () -> IUser?{
    override fun invoke() = IUser.get()
}
