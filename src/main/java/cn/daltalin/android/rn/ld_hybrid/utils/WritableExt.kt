package cn.daltalin.android.rn.ld_hybrid.utils

import cn.daltalin.android.rn.ld_common.data.DeviceInfo
import cn.daltalin.android.rn.ld_common.data.Did
import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

/**
 * Wraps a Did in a one-key map; SpaceInfo conversion calls this for each entry of its device list.
 */
fun Did.createWritableNativeMap(): WritableMap {
    return Arguments.createMap().also {
        it.putString("did", did)
    }
}

/**
 * Builds a nested map for the JavaScript side, with arrays of device maps and child space maps
 * inside it.
 */
fun SpaceInfo.createWritableNativeMap(): WritableMap {
    return Arguments.createMap().also { spaceMap ->
        spaceMap.putInt("id", id.toInt())
        spaceMap.putString("name", name)
        // A null pid is sent as -1, so the pid key always holds a number.
        spaceMap.putInt("pid", pid?.toInt() ?: -1)
        spaceMap.putString("url", url)
        spaceMap.putString("icon", icon)
        spaceMap.putString("cityCode", cityCode)
        spaceMap.putString("area", area)
        spaceMap.putString("address", address)

        // Despite its name, this is an array holding one single-key map per Did, in list order.
        val deviceMap: WritableArray = Arguments.createArray()
        deviceList.forEach { did ->
            did.createWritableNativeMap().let {
                deviceMap.pushMap(it)
            }
        }
        // An empty deviceList still writes the key, as an empty array.
        spaceMap.putArray("deviceList", deviceMap)

        // Child spaces are converted recursively
        val childMap: WritableArray = Arguments.createArray()
        childList.forEach { spaceInfo ->
            spaceInfo.createWritableNativeMap().let {
                childMap.pushMap(it)
            }
        }
        // A space with no children gets an empty childList array here.
        spaceMap.putArray("childList", childMap)
    }
}

/**
 * Builds a flat map with no nested values; alarmType and deleted go in as ints and every other
 * field as a string.
 */
fun DeviceInfo.createWritableNativeMap(): WritableMap {
    return Arguments.createMap().also {
        it.putString("did", did)
        it.putString("deviceName", deviceName)
        it.putString("productId", productId)
        it.putString("productName", productName)
        it.putString("productPic", productPic)
        it.putString("productModel", productModel)
        it.putString("userId", userId)
        it.putString("gateWayDeviceId", gateWayDeviceId)
        it.putString("gmtCreate", gmtCreate)
        it.putString("gmtModify", gmtModify)
        it.putString("category", category)
        it.putString("vendor", vendor)
        it.putInt("alarmType", alarmType)
        it.putString("projectId", projectId)
        it.putInt("deleted", deleted)
        it.putString("mac", mac)
    }
}
