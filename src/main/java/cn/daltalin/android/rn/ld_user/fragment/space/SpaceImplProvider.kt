/*
 * Supplies the ISpace service from ISpace.get() as a nullable function.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

import cn.daltalin.android.rn.ld_common.service.ISpace

object SpaceImplProvider : Function0<ISpace?> {
    override fun invoke(): ISpace? = ISpace.get()
}
