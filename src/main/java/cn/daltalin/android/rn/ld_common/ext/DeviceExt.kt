/*
 * Gateway check: the product ID must exactly match one of two values, and a null ID gives false.
 */
package cn.daltalin.android.rn.ld_common.ext

import cn.daltalin.android.rn.ld_common.data.DeviceInfo

/**
 * 是否是网关
 */
fun DeviceInfo.isGateway(): Boolean = this.productId?.isGateway() ?: false


fun String.isGateway(): Boolean {
    return this == "12581207" || this == "6557608"
}
