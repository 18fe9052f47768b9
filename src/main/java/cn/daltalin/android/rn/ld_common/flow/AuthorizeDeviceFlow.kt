/*
 * Relays authorization push payloads and refresh requests through unbuffered shared flows, and
 * notifyRefresh also asks the Flutter service, when get() returns one, to reload its devices.
 */
package cn.daltalin.android.rn.ld_common.flow

import android.util.Log
import cn.daltalin.android.rn.ld_common.data.AuthorizeDeviceFlowInfo
import cn.daltalin.android.rn.ld_common.service.IFlutter
import kotlinx.coroutines.flow.MutableSharedFlow

object AuthorizeDeviceFlow {

    private val TAG = "AuthorizeDeviceFlow"

    // 推送接口
    val flowInfo = MutableSharedFlow<AuthorizeDeviceFlowInfo>()

    // 设备中心刷新请求
    val refresh = MutableSharedFlow<Boolean>()

    // 接收到推送, 推送到RN
    suspend fun receivePushInfo(info: AuthorizeDeviceFlowInfo) {
        // 推送到RN
        Log.d(TAG, "收到推送")

        // No replay is kept, so a push emitted while nothing collects is dropped.
        flowInfo.emit(info)
    }

    // 通知刷新
    suspend fun notifyRefresh() {
        // 刷新RN设备列表
        refresh.emit(true)
        // 刷新Flutter设备列表
        IFlutter.get()?.refreshDevices()
    }

}
