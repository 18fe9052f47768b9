/*
 * Passes device status updates and device-added strings to collectors through two read-only shared
 * flows.
 */
package cn.daltalin.android.rn.ld_device.util

import cn.daltalin.android.rn.ld_common.data.DeviceStatusInfo

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object DeviceStatusFlow {
    private val _status = MutableSharedFlow<DeviceStatusInfo>()
    val status: SharedFlow<DeviceStatusInfo> = _status
    /**
     * With no replay or buffer, emit waits for every current collector, and values sent while
     * nobody is collecting are dropped.
     */
    suspend fun sendMsg(status: DeviceStatusInfo) {
        _status.emit(status)
    }

    private val _deviceAdded = MutableSharedFlow<String>()
    val deviceAdded: SharedFlow<String> = _deviceAdded
    suspend fun sendDeviceAdded(info: String) {
        _deviceAdded.emit(info)
    }
}
