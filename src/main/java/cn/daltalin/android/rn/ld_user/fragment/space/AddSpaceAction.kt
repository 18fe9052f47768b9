/*
 * Sends a new space request through the view model. On its callback, it puts the returned space at
 * the top of the fragment's rows and cached spaces, then closes the dialog.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

import android.app.Dialog
import cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo
import cn.daltalin.android.rn.ld_user.data.req.SpaceReq
import com.drake.brv.utils.bindingAdapter

internal class AddSpaceAction(private val fragment: SpacesFragment) : (Dialog?, SpaceReq) -> Unit {
    override fun invoke(dialog: Dialog?, req: SpaceReq) {
        fragment.vm.addSpaceInfo(req) {
            fragment.data.add(0, EditableSpaceInfo(it, mutableListOf()))
            with(fragment.binding.rv) {
                bindingAdapter.notifyItemInserted(0)
            }

            fragment.spaceImpl?.spaces?.add(0, it)
            // The dialog closes only after the list has been updated.
            dialog?.dismiss()
        }
    }

}
