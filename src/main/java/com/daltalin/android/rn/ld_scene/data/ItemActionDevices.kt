/*
 * Wraps a DeviceInfo with a canUse flag that can change later.
 */
package com.daltalin.android.rn.ld_scene.data

import cn.daltalin.android.rn.ld_common.data.DeviceInfo

class ItemActionDevices(var canUse:Boolean, val device: DeviceInfo) {
    private val TAG = "ItemActionDevices"

}
