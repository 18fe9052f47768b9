/*
 * Handles a space created from the add dialog. It inserts a display item after the last type-0
 * child, notifies the rv_sub list inside the holder's view, adds the space to modelSpace's
 * children, then closes the dialog if there is one.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

import android.app.Dialog

import androidx.recyclerview.widget.RecyclerView

import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo

import com.torrezo.lib_ui.utils.setVisible
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter

internal class AddSpaceHandler(
    private val model: EditableSpaceInfo,
    private val holder: BindingAdapter.BindingViewHolder,
    private val modelSpace: SpaceInfo,
    private val dialog: Dialog?,
) : (SpaceInfo) -> Unit {
    override fun invoke(space: SpaceInfo) {
        // Insert right after the last item of type 0
        val index = model.childList.indexOfLast { it.type == 0 } + 1
        model.childList.add(index, EditableSpaceInfo.fromSpaceInfo(space, false))

        val rvSpace3 = holder.itemView.findViewById<RecyclerView>(R.id.rv_sub)
        rvSpace3.bindingAdapter.notifyItemInserted(index)
        // OnBindHandler hides rv_sub when its list is empty, and this insert may be the first
        // child, so the list is made visible here.
        rvSpace3.setVisible(true)

        modelSpace.childList.add(space)
        dialog?.dismiss()
    }
}
