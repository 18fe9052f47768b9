/*
 * Page data holder for device discovery, holding only a TAG string.
 */
package cn.daltalin.android.rn.ld_device.model

/**
 * 发现设备页面数据model
 */
class DiscoverDeviceVM {
    private val TAG = "DiscoverDeviceVM"

}
