package cn.daltalin.android.rn.ld_device.util

import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_device.api.DeviceApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import rxhttp.tryAwait

/**
 * The signed-in user's device-message channel: start() activates it on the server for the user,
 * release() drops it.
 */
class Mqtt private constructor() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var job: Job? = null

    /** The server's answer to the activation; null before it and after release(). */
    var active: String? = null
        private set

    fun start() {
        val userId = IUser.get()?.customerId ?: return
        job?.cancel()
        job = scope.launch {
            active = DeviceApi.activeMqtt(userId).tryAwait { it.show() }
        }
    }

    fun release() {
        job?.cancel()
        job = null
        active = null
    }

    companion object {
        val instance by lazy { Mqtt() }
    }
}
