/*
 * Holds a chosen gateway device together with its optional product and location.
 */
package cn.daltalin.android.rn.ld_device.data

import cn.daltalin.android.rn.ld_common.data.DeviceInfo
import cn.daltalin.android.rn.ld_common.data.Product

class SelectGatewayInfo(val device: DeviceInfo, val product: Product?, val location: String?) {
  private val TAG = "SelectGatewayInfo"
}
