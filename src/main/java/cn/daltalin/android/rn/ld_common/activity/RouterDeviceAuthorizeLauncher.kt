/*
 * Dialog callback that, in a coroutine in the dialog's lifecycle scope, refreshes the authorize
 * flow, clears the notification using the router activity as context, and dismisses the dialog.
 * Unlike DeviceAuthorizeLauncher, it sends no status update and shows no loading indicator.
 */
package cn.daltalin.android.rn.ld_common.activity

import android.app.Dialog
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.data.AuthorizeDeviceFlowInfo
import cn.daltalin.android.rn.ld_common.flow.AuthorizeDeviceFlow
import com.torrezo.lib_base.base.RouterActivity
import com.torrezo.lib_ui.widget.TorrezoDialog
import kotlinx.coroutines.launch

class RouterDeviceAuthorizeLauncher(
    private val thisApply: TorrezoDialog,
    private val handle: JPushHandle,
    private val routerActivity: RouterActivity<*>,
    private val value: AuthorizeDeviceFlowInfo
) : (Dialog?) -> Unit {
    override fun invoke(dialog: Dialog?) {
        thisApply.lifecycleScope.launch {
            AuthorizeDeviceFlow.notifyRefresh()
            handle.jpushImpl?.clearNotificationById(routerActivity, value.notificationId)
            dialog?.dismiss()
        }
    }
}
