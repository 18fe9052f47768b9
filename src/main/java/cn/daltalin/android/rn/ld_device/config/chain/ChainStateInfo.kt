/*
 * Observable display state for one chain step, whose description is rebuilt from a fixed base text
 * each time its state changes.
 */
package cn.daltalin.android.rn.ld_device.config.chain

import androidx.databinding.BaseObservable

class ChainStateInfo : BaseObservable() {
    var isStartHandle = false
    var desc = ""
        set(value) {
            field = value
            // The first non-empty description becomes the base, so the state setter's rewrites
            // (such as the IN_PROGRESS prefix) never stack on each other.
            if (originDesc.isEmpty()) originDesc = value
        }
    private var originDesc = ""
    var state = Chain.State.WAITING
        set(value) {
            field = value
            when (field) {
                Chain.State.IN_PROGRESS -> desc = "正在" + originDesc
                Chain.State.SUCCESS -> desc = "${originDesc}成功"
                Chain.State.FAILED -> desc = "${originDesc}失败"
                Chain.State.WAITING -> desc = "${originDesc}等待中"
            }

        }
    var remainTime = ""
}
