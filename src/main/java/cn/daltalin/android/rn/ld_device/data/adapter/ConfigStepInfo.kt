/*
 * A mutable row model whose three properties default to empty text and Stage.Waiting, so a step
 * can be created with no arguments and filled in later.
 */
package cn.daltalin.android.rn.ld_device.data.adapter

import androidx.databinding.BaseObservable

/**
 * 配网步骤信息（item_configuring_device 一行）：步骤内容、所处阶段和剩余时间
 */
class ConfigStepInfo(
    var content: String = "",
    var stage: Stage = Stage.Waiting,
    var remainTime: String = ""
) : BaseObservable() {

    /**
     * 步骤阶段（等待中、进行中、成功、失败）
     */
    enum class Stage {
        Waiting,
        Loading,
        Success,
        Failed
    }
}
