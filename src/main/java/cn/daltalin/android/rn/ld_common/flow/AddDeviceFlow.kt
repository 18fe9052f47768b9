/*
 * Process-wide hot flow that signals device-list refreshes.
 */
package cn.daltalin.android.rn.ld_common.flow

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 添加设备结果
 */
object AddDeviceFlow {

    private val TAG = "AddDeviceFlow"

    // 设备中心刷新请求
    val refresh = MutableSharedFlow<Boolean>()

    // 通知刷新
    suspend fun notifyRefresh() {
        // The flow has no buffer, so emit waits for collectors, and with none the signal is lost.
        refresh.emit(true)
    }

}
