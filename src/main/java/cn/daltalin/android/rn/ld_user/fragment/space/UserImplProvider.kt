/*
 * Supplies the IUser service from IUser.get() as a nullable function.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

import cn.daltalin.android.rn.ld_common.service.IUser

object UserImplProvider : Function0<IUser?> {
    override fun invoke(): IUser? = IUser.get()
}
