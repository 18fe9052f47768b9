/*
 * Maps any model and position to the one layout resource given at construction.
 */
package cn.daltalin.android.rn.ld_security.fragment

import androidx.annotation.LayoutRes

/**
 * 返回固定的 item 布局
 */
class ItemTypeLayoutTwo(
    @LayoutRes
    private val layout: Int
) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = layout
}
