/*
 * Provides a dialog action that only closes the dialog and has no other effect.
 */
package cn.daltalin.android.rn.ld_security.fragment

import android.app.Dialog

/**
 * 仅关闭Dialog
 */
internal object DismissDialogAction : (Dialog?) -> Unit {

    override fun invoke(dialog: Dialog?) {
        dialog?.dismiss()
    }
}
