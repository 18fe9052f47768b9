/*
 * Item touch callback that keeps the default behaviour but never starts a drag on long press.
 */
package cn.daltalin.android.rn.ld_user.utils

import com.drake.brv.listener.DefaultItemTouchCallback

open class ClickToDragCallback : DefaultItemTouchCallback() {
    override fun isLongPressDragEnabled() = false
}
