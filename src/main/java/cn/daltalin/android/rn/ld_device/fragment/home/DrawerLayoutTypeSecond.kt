/*
 * Layout chooser that returns one fixed layout resource, whatever the item or position.
 */
package cn.daltalin.android.rn.ld_device.fragment.home

import androidx.annotation.LayoutRes

internal class DrawerLayoutTypeSecond(
    @LayoutRes
    private val layout: Int
) : (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int) = layout
}
