/*
 * Declares the event tracking service: one call records a prepared point, the other records an
 * event id with string attributes.
 */
package cn.daltalin.android.rn.ld_common.service

import cn.daltalin.android.rn.ld_common.data.NativeBuryPoint
import com.torrezo.lib_base.service.ServiceManager

/**
 * @功能描述 数据埋点服务
 */
interface IUmeng {
    fun bury(point: NativeBuryPoint)
    fun buryPointMap(eventId: String, map: Map<String, String>)

    companion object {
        fun get() = ServiceManager.load(IUmeng::class.java)
    }
}
