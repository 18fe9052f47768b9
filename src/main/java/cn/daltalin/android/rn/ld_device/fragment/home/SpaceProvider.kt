/*
 * Function object that returns the current ISpace from ISpace.get(), which may be null.
 */
package cn.daltalin.android.rn.ld_device.fragment.home

import cn.daltalin.android.rn.ld_common.service.ISpace

internal object SpaceProvider : () -> ISpace? {
    override fun invoke(): ISpace? = ISpace.get()
}
