/*
 * Builds a dialog action that closes the dialog and then runs the stored positive callback.
 */
package cn.daltalin.android.rn.ld_security.fragment

import android.app.Dialog

/**
 * 关闭Dialog，执行callback
 */
internal class DismissAndConfirmAction(
    private val positiveCallback: () -> Unit
) : (Dialog?) -> Unit {

    override fun invoke(dialog: Dialog?) {
        dialog?.dismiss()

        // This runs even when the dialog is null, and only after the dismiss.
        positiveCallback.invoke()
    }
}
