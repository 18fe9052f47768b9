/*
 * Returns the current ISpace implementation, possibly null, on each call.
 */
package cn.daltalin.android.rn.ld_user.model.space

import cn.daltalin.android.rn.ld_common.service.ISpace

internal object SpaceImplProvider : () -> ISpace? {
    override fun invoke(): ISpace? = ISpace.get()
}
