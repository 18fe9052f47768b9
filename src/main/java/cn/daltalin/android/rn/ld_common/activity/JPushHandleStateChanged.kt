/*
 * Collects push, device and common events in three concurrent child coroutines, but only while the
 * given owner is at least RESUMED.
 */
package cn.daltalin.android.rn.ld_common.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.launch

private suspend fun JPushHandle.observeStateChanged(source: LifecycleOwner) {
    // The block is cancelled when the owner leaves RESUMED and started again on resume; this call
    // suspends until the owner is destroyed.
    source.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {

        launch { collectPushNews() }

        // 设备事件处理
        launch { collectDeviceNews(routerActivity) }

        // 公共事件处理
        launch { collectCommon(routerActivity) }
    }
}
