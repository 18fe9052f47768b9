package com.torrezo.lib_base.bus

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.ConcurrentHashMap

/**
 * Event bus keyed by the event class. with/withSticky give the flow to emit on; on/onSticky give a
 * LiveData to observe with a LifecycleOwner. A sticky event is replayed to each new observer.
 */
object SharedFlowBus {
    private val events = ConcurrentHashMap<Class<*>, MutableSharedFlow<*>>()
    private val stickyEvents = ConcurrentHashMap<Class<*>, MutableSharedFlow<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> with(clazz: Class<T>): MutableSharedFlow<T> = events.getOrPut(clazz) {
        MutableSharedFlow<T>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    } as MutableSharedFlow<T>

    inline fun <reified T : Any> with(): MutableSharedFlow<T> = with(T::class.java)

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> withSticky(clazz: Class<T>): MutableSharedFlow<T> = stickyEvents.getOrPut(clazz) {
        MutableSharedFlow<T>(replay = 1, extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    } as MutableSharedFlow<T>

    inline fun <reified T : Any> withSticky(): MutableSharedFlow<T> = withSticky(T::class.java)

    fun <T : Any> on(clazz: Class<T>): LiveData<T> = with(clazz).asLiveData()

    fun <T : Any> onSticky(clazz: Class<T>): LiveData<T> = withSticky(clazz).asLiveData()
}
