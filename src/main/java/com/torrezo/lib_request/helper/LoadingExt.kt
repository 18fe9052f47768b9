package com.torrezo.lib_request.helper

import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import rxhttp.wrapper.coroutines.Await

/** Shows the loading indicator while the request is awaited and hides it afterwards, also on failure. */
fun <T> Await<T>.withLoading(): Await<T> = object : Await<T> {
    override suspend fun await(): T {
        SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
        val result = runCatching { this@withLoading.await() }
        SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
        return result.getOrThrow()
    }
}
