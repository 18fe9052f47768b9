/*
 * Shares device events between internal senders and collectors through one shared flow.
 */
package cn.daltalin.android.rn.ld_common.flow

import cn.daltalin.android.rn.ld_common.data.DeviceEventFlowInfo

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 *设备事件
 */
internal object DeviceEventFlow {

    private const val TAG = "DeviceNewsFlow"

    /**
     * No replay or buffer: events emitted without an active collector are dropped, and emit
     * suspends until every collector takes the value.
     */
    private val eventFlowInfo = MutableSharedFlow<DeviceEventFlowInfo>()

    suspend fun receivePushInfo(info: DeviceEventFlowInfo) {
        eventFlowInfo.emit(info)
    }

    fun getEventFlowInfo() = eventFlowInfo
}
