/*
 * Groups four string key constants under the nested BackEntry object, which are read by name.
 */
package cn.daltalin.android.rn.ld_device.config.constant

class ConfigConst {
    object BackEntry {
        const val RETRY = "RETRY"
        const val CONFIG_DEVICE_INFO = "configDeviceInfo"
        const val CONFIG_DEVICE_INFO_STR = "configDeviceInfoStr"
        const val HAS_BIND_DESC = "HAS_BIND_DESC"
    }
}
