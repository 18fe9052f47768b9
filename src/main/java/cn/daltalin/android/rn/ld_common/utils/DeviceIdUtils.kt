package cn.daltalin.android.rn.ld_common.utils

import cn.daltalin.android.rn.ld_common.persistence.DeviceIdKV
import java.util.UUID

/**
 * This installation's device id: made once, kept in DeviceIdKV and sent with push binding and
 * analytics.
 */
object DeviceIdUtils {
    @Synchronized
    fun getDeviceId(): String =
        DeviceIdKV.getId() ?: UUID.randomUUID().toString().replace("-", "").also { DeviceIdKV.saveId(it) }
}
