/*
 * Shows a toast saying the deletion succeeded, then runs the given callback.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

import com.torrezo.lib_ui.widget.toast.showSuccess

internal class ConfirmDeleteSuccess(private val onSuccess: () -> Unit) : () -> Unit {
    override fun invoke() {
        showSuccess("删除成功")
        onSuccess.invoke()
    }
}
