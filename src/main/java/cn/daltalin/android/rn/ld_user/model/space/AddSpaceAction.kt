/*
 * Adds a space through the API with the loading indicator shown while the request runs, then hands
 * the created SpaceInfo to onSuccess; a failed request has its error shown instead.
 */
package cn.daltalin.android.rn.ld_user.model.space

import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_user.api.SpaceApi
import cn.daltalin.android.rn.ld_user.data.req.SpaceReq
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import rxhttp.tryAwait
import rxhttp.wrapper.coroutines.Await

internal class AddSpaceAction(
    private val req: SpaceReq,
    private val onSuccess: (SpaceInfo) -> Unit
) {
    suspend fun execute() {
        // tryAwait shows the error and yields null on failure, so the elvis return skips
        // onSuccess.
        val result = SpaceApi.addSpace(req).withLoading().tryAwait { show(it) } ?: return
        onSuccess.invoke(result)
    }
}

// Shows the loading indicator while the wrapped request runs and hides it afterwards, even on failure.
internal fun <T> Await<T>.withLoading(): Await<T> = object : Await<T> {
    override suspend fun await(): T {
        SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
        val result = runCatching { this@withLoading.await() }
        SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
        // Rethrows the original failure only after loading is hidden, so callers such as tryAwait
        // still see it.
        return result.getOrThrow()
    }
}
