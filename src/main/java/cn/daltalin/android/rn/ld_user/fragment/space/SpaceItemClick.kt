/*
 * Handles a click on a space row in one of two ways. A type-1 entry is sent straight to the view
 * model as a space request built from its own fields. Any other entry opens an edit sheet, and the
 * request submitted there is added as a child of that entry.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo
import cn.daltalin.android.rn.ld_user.data.req.SpaceReq
import cn.daltalin.android.rn.ld_user.widget.SpaceEditSheet
import com.drake.brv.BindingAdapter

internal class SpaceItemClick(
    private val fragment: SpacesFragment,
    private val onPreAdd: (SpaceInfo) -> Unit
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val item = holder.model as EditableSpaceInfo

        // Type-1 rows skip the sheet, and their result goes to onPreAdd through PreAddForwarder.
        if (item.type == 1) {
            val data = item.data
            fragment.vm.sendAppSpaceReq(
                SpaceReq(
                    name = data.name,
                    pid = data.pid,
                    icon = item.data.icon,
                    userId = fragment.userImpl?.customerId
                ),
                PreAddForwarder(onPreAdd)
            )
        } else {
            // The sheet receives the row's space as its parent, and the handler receives the row,
            // its holder and the dialog.
            SpaceEditSheet()
                .setAction { dialog, req ->
                    fragment.vm.addSpaceInfo(
                        req,
                        AddSpaceHandler(
                            item,
                            holder,
                            item.data,
                            dialog
                        )
                    )
                }
                .setParent(item.data)
                .show(fragment.parentFragmentManager, null)
        }
    }
}
