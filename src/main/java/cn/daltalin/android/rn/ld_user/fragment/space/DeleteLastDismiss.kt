/*
 * Closes the given dialog if present, and does nothing else.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

import android.app.Dialog

internal object DeleteLastDismiss : (Dialog?) -> Unit {
    override fun invoke(dialog: Dialog?) {
        dialog?.dismiss()
    }
}
