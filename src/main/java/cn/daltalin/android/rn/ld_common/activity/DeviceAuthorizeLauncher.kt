/*
 * Dialog callback that, in one coroutine in the dialog's lifecycle scope, sends status 0 for the
 * device in the authorize info, then clears its notification, refreshes the authorize flow and
 * dismisses the dialog, in that order.
 */
package cn.daltalin.android.rn.ld_common.activity

import android.app.Dialog
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.data.AuthorizeDeviceFlowInfo
import cn.daltalin.android.rn.ld_common.flow.AuthorizeDeviceFlow
import cn.daltalin.android.rn.ld_common.network.show
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import com.torrezo.lib_ui.widget.TorrezoDialog
import kotlinx.coroutines.launch
import rxhttp.tryAwait
import rxhttp.wrapper.coroutines.Await

class DeviceAuthorizeLauncher(
    private val thisApply: TorrezoDialog,
    private val handle: JPushHandle,
    private val value: AuthorizeDeviceFlowInfo
) : (Dialog?) -> Unit {
    override fun invoke(dialog: Dialog?) {
        thisApply.lifecycleScope.launch {
            // When deviceImpl or the returned request is null, the update is skipped, but the
            // notification is still cleared and the dialog dismissed.
            handle.deviceImpl?.updateAuthorizeDeviceStatus(value.info.id, 0)?.let { request ->
                // Shows the loading indicator for the duration of the request
                object : Await<Boolean> {
                    override suspend fun await(): Boolean {
                        SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
                        try {
                            return request.await()
                        } finally {
                            // Emitted in finally so the loading indicator turns off even if the
                            // request throws.
                            SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
                        }
                    }
                }.tryAwait {
                    // tryAwait hands a failure to this block instead of throwing, so the steps
                    // below still run.
                    it.show()
                }
            }
            handle.jpushImpl?.clearNotificationById(
                thisApply.requireContext(),
                value.notificationId
            )
            AuthorizeDeviceFlow.notifyRefresh()
            dialog?.dismiss()
        }
    }
}
