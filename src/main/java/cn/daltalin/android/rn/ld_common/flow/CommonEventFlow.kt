/*
 * Shares common events between the emitters that call receivePushInfo and the collectors of
 * getEventFlowInfo.
 */
package cn.daltalin.android.rn.ld_common.flow

import android.util.Log

import cn.daltalin.android.rn.ld_common.data.CommonEventFlowInfo

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 推送事件Flow
 */
object CommonEventFlow {
    private const val TAG = "CommonEventFlow"

    /**
     * With no replay or buffer, an event sent while nothing collects is lost, and emit waits for
     * slow collectors.
     */
    private val eventFlowInfo = MutableSharedFlow<CommonEventFlowInfo>()

    suspend fun receivePushInfo(info: CommonEventFlowInfo) {
        Log.d(TAG, "发送")
        eventFlowInfo.emit(info)
    }

    /**
     * Returns the mutable flow itself, so holders can also emit into it.
     */
    fun getEventFlowInfo() = eventFlowInfo
}
