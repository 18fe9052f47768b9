/*
 * Emits a sticky LoadingEvent(true) before the wrapped Boolean request starts and
 * LoadingEvent(false) after it ends, passing its result through.
 */
package cn.daltalin.android.rn.ld_user.model.space

import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent

import rxhttp.wrapper.coroutines.Await

// Shows the loading indicator while the wrapped request runs.
class LoadingAwait(private val source: Await<Boolean>) : Await<Boolean> {
    override suspend fun await(): Boolean {
        SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
        try {
            return source.await()
        } finally {
            // Emitting in finally clears the indicator even when the request throws or the
            // coroutine is cancelled.
            SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
        }
    }
}
