/*
 * Opens the fragment's editor for the clicked row. Once editing completes, it asks the adapter to
 * redraw that row at its current model position.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

import cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo
import com.drake.brv.BindingAdapter

internal class ItemEditClick(
    private val fragment: SpacesFragment,
    private val adapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        fragment.edit(holder.model as EditableSpaceInfo) {
            adapter.notifyItemChanged(holder.modelPosition)
        }
    }
}
