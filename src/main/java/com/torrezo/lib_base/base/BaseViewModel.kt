/*
 * ViewModel base whose showLoading and dismissLoading post LoadingEvent(true) or
 * LoadingEvent(false) to the sticky SharedFlowBus channel that BaseFragment observes.
 */
package com.torrezo.lib_base.base

import androidx.lifecycle.ViewModel
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent

open class BaseViewModel : ViewModel() {
    fun showLoading() {
        SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(
            LoadingEvent(true)
        )
    }

    fun dismissLoading() {
        SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(
            LoadingEvent(false)
        )
    }

}
