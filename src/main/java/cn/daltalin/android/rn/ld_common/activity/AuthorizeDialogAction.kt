/*
 * Dialog callback that launches in the dialog's lifecycle scope and asks the handle's plugin to
 * open the common module. The callback it passes navigates the router activity to the router's
 * resource string, with a bundle whose url entry is the message center route, URL-encoded as
 * UTF-8.
 */
package cn.daltalin.android.rn.ld_common.activity

import android.app.Dialog
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import cn.daltalin.android.rn.ld_common.router.RnRouter
import cn.daltalin.android.rn.ld_common.router.Router

import com.torrezo.lib_base.base.RouterActivity
import com.torrezo.lib_ui.widget.TorrezoDialog

import java.net.URLEncoder

import kotlinx.coroutines.launch

private class AuthorizeDialogAction(
  private val thisApply: TorrezoDialog,
  private val handle: JPushHandle,
  private val routerActivity: RouterActivity<*>,
) : (Dialog) -> Unit {

  override fun invoke(dialog: Dialog) {
    thisApply.lifecycleScope.launch {
      val statusHandle = handle.pluginImpl
      // When pluginImpl is null, the safe call skips opening the plugin and nothing happens.
      statusHandle?.openCommonPlugin("AppCommonModule") { router: Router, bundle: Bundle ->
        routerActivity.navigate(
          thisApply.getString(router.res), bundle.apply {
            this.putString(
              "url", URLEncoder.encode(
                RnRouter.messageCenter(), "UTF-8"
              )
            )
          }
        )
      }
    }
  }
}
