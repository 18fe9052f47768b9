/*
 * Mutable outcome of a chain step: a success flag with error code and message, plus the discovered
 * device event, its IP address and port when known.
 */
package cn.daltalin.android.rn.ld_device.config.chain

import cn.daltalin.android.rn.ld_device.config.data.BaseDeviceEventInfo
import cn.daltalin.android.rn.ld_device.config.data.DiscoverDeviceEventInfo
import java.net.InetAddress

class ChainResult {
    var success: Boolean = false
    var errorCode = 0
    var errorMsg = ""

    var baseDeviceEventInfo: BaseDeviceEventInfo<DiscoverDeviceEventInfo>? = null
    var deviceIp: InetAddress? = null
    var devicePort: Int? = null
}
