/*
 * Implements IUmeng by passing both single bury points and event-id maps to the matching
 * BuryPointUtils.bury overloads, which add shared device fields before sending to Umeng.
 */
package cn.daltalin.android.rn.lib_umeng.service

import cn.daltalin.android.rn.ld_common.data.NativeBuryPoint
import cn.daltalin.android.rn.ld_common.service.IUmeng
import cn.daltalin.android.rn.lib_umeng.utils.BuryPointUtils

class UmengImpl : IUmeng {
    private val TAG = "UmengImpl"
    override fun bury(point: NativeBuryPoint) {
        BuryPointUtils.bury(point)
    }

    override fun buryPointMap(eventId: String, params: Map<String, String>) {
        BuryPointUtils.bury(eventId,params)
    }
}
