/*
 * Accepts device data from Dart as JSON and passes it to the IDevice service. The device list is
 * parsed with Moshi and replaces the service's list contents in place. Status and added events are
 * forwarded from coroutines launched on GlobalScope. The handler is registered on attach and
 * cleared on detach.
 */
package com.daltalin.lib_flutter.channels

import cn.daltalin.android.rn.ld_common.data.DeviceInfo
import cn.daltalin.android.rn.ld_common.data.DeviceStatusInfo
import cn.daltalin.android.rn.ld_common.json.MoshiUtils
import cn.daltalin.android.rn.ld_common.service.IDevice

import com.daltalin.lib_flutter.pigeons.DeviceBridge

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.FlutterPlugin

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * desc   : 设备数据通道
 */
class DeviceChannel(engine: FlutterEngine) : FlutterPlugin, DeviceBridge.DeviceHostApi {

    /**
     * Lazy caches a null result as well, so if IDevice.get() returns null, every update below is a
     * no-op.
     */
    private val deviceImpl by lazy {
        IDevice.get()
    }

    val flutterApi by lazy { DeviceBridge.DeviceFlutterApi(engine.dartExecutor.binaryMessenger) }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        DeviceBridge.DeviceHostApi.setup(binding.binaryMessenger, this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        DeviceBridge.DeviceHostApi.setup(binding.binaryMessenger, null)
    }


    override fun updateDevices(json: String) {
        // JSON that parses to null becomes an empty list, which then clears the existing devices.
        val devices: List<DeviceInfo> = MoshiUtils.getInstance().fromJson(
            json, List::class.java, DeviceInfo::class.java
        ) ?: listOf()
        (deviceImpl?.devices as? MutableList<DeviceInfo>)?.apply {
            clear()
            addAll(devices)
        }
    }

    override fun emitDeviceStatus(json: String) {
        // A status that fails to parse returns early, so no event is emitted.
        val statusType: DeviceStatusInfo = MoshiUtils.getInstance().fromJson(json, DeviceStatusInfo::class.java)
            ?: return
        GlobalScope.launch {
            deviceImpl?.emitDeviceStatus(statusType)
        }
    }

    override fun emitDeviceAdded(json: String) {
        GlobalScope.launch {
            // The raw JSON string is forwarded without being parsed here.
            deviceImpl?.emitDeviceAdded(json)
        }
    }
}
