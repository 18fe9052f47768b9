/*
 * Callback that launches in the dialog's lifecycle scope and asks AuthorizeDeviceFlow to refresh,
 * but only when the authorization status is 0.
 */
package cn.daltalin.android.rn.ld_common.activity

import androidx.lifecycle.lifecycleScope

import cn.daltalin.android.rn.ld_common.data.AuthorizeDeviceFlowInfo
import cn.daltalin.android.rn.ld_common.flow.AuthorizeDeviceFlow

import com.torrezo.lib_ui.widget.TorrezoDialog

import kotlinx.coroutines.launch

private class AuthorizeValueAction(
  private val thisApply: TorrezoDialog,
  private val value: AuthorizeDeviceFlowInfo,
) : () -> Unit {

  override fun invoke() {
    thisApply.lifecycleScope.launch {
      // Any other status leaves the flow untouched.
      if (value.info.status == 0) {
        AuthorizeDeviceFlow.notifyRefresh()
      }
    }
  }
}
