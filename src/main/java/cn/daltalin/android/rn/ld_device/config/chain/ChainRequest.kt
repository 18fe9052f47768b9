package cn.daltalin.android.rn.ld_device.config.chain

import cn.daltalin.android.rn.ld_common.data.ConfigDeviceInfo

/**
 * 链条的请求参数
 */
class ChainRequest(
    val configDeviceInfo: ConfigDeviceInfo
) {
}
