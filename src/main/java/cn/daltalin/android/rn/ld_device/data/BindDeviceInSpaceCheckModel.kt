/*
 * Wraps a SpaceInfo as an observable row with checked, enabled and show flags that the BRV list
 * can expand.
 */
package cn.daltalin.android.rn.ld_device.data

import androidx.databinding.BaseObservable
import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import com.drake.brv.item.ItemExpand

data class BindDeviceInSpaceCheckModel(
    val data: SpaceInfo,
    var checked: Boolean = false,
    var enabled: Boolean = true,

    var show: Boolean = true
) : BaseObservable(), ItemExpand {

    override var itemGroupPosition: Int = 0
    override var itemExpand: Boolean = true
    /**
     * Set once from the space's raw children, so sub-rows are SpaceInfo objects, not wrapped
     * models.
     */
    override var itemSublist: List<Any?>? = data.childList
}
