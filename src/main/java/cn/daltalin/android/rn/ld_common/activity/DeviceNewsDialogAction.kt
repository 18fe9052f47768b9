/*
 * Dialog callback for a device event. It dismisses the dialog and looks up the event's did among
 * the handle's known devices. It then opens the common plugin, and its callback navigates to that
 * device's news route, built from the device name and did and URL-encoded as UTF-8 under the url
 * key.
 */
package cn.daltalin.android.rn.ld_common.activity

import android.app.Dialog
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import cn.daltalin.android.rn.ld_common.data.DeviceEventFlowInfo
import cn.daltalin.android.rn.ld_common.router.RnRouter
import cn.daltalin.android.rn.ld_common.router.Router

import com.torrezo.lib_base.base.RouterActivity
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.torrezo.lib_ui.widget.toast.showWarning

import java.net.URLEncoder

import kotlinx.coroutines.launch

private class DeviceNewsDialogAction(
  private val value: DeviceEventFlowInfo,
  private val handle: JPushHandle,
  private val thisApply: TorrezoDialog,
  private val routerActivity: RouterActivity<*>,
) : (Dialog?) -> Unit {

  override fun invoke(dialog: Dialog?) {
    // Dismissal comes first, so the dialog closes even when a check below fails.
    dialog?.dismiss()
    val did = value.info.did
    if (did.isNullOrEmpty()) {
      showWarning("查询设备信息失败")
      return
    }
    // A null deviceImpl or device list also gives null, which leads to the same warning.
    val info = handle.deviceImpl?.devices?.find {
      it.did == did
    }
    if (info == null) {
      showWarning("查询设备信息失败")
      return
    }
    thisApply.lifecycleScope.launch {
      val statusHandle = handle.pluginImpl
      statusHandle?.openCommonPlugin("AppCommonModule") { router: Router, bundle: Bundle ->
        routerActivity.navigate(
          thisApply.getString(router.res), bundle.apply {
            this.putString(
              "url",
              URLEncoder.encode(
                RnRouter.messageDeviceNews(info.deviceName ?: "", did), "UTF-8"
              )
            )
          }
        )
      }
    }
  }
}
