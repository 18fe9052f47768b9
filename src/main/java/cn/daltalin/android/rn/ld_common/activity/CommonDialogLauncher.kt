/*
 * Opens the common plugin from a coroutine in the dialog's lifecycle scope; the dialog argument is
 * not used.
 */
package cn.daltalin.android.rn.ld_common.activity

import android.app.Dialog
import androidx.lifecycle.lifecycleScope
import com.torrezo.lib_base.base.RouterActivity
import com.torrezo.lib_ui.widget.TorrezoDialog
import kotlinx.coroutines.launch

class CommonDialogLauncher(
    private val thisApply: TorrezoDialog,
    private val handle: JPushHandle,
    private val routerActivity: RouterActivity<*>
) : (Dialog?) -> Unit {
    override fun invoke(dialog: Dialog?) {
        thisApply.lifecycleScope.launch {
            // When pluginImpl is null, the safe call skips everything here, including the
            // commonPluginInit call.
            handle.pluginImpl?.openCommonPlugin(
                "AppCommonModule",
                thisApply.commonPluginInit(routerActivity)
            )
        }
    }
}
