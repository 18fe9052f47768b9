/*
 * Stateless callback that dismisses the given dialog and ignores a null one.
 */
package cn.daltalin.android.rn.ld_common.activity

import android.app.Dialog

private object DismissDialog : (Dialog?) -> Unit {

  override fun invoke(dialog: Dialog?) {
    dialog?.dismiss()
  }
}
