/*
 * Handles a row's delete click. It asks the fragment whether the space may be deleted. If so, it
 * removes the row from the adapter's model list and passes the deleted space to the optional
 * onDelete listener.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo
import com.drake.brv.BindingAdapter

internal class ItemDeleteClick(
    private val fragment: SpacesFragment,
    private val adapter: BindingAdapter,
    val onDelete: ((SpaceInfo) -> Unit)?
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val item = (holder.model as EditableSpaceInfo).data
        fragment.checkCanDelete(item) {
            adapter.notifyItemRemoved(holder.modelPosition)
            (adapter.models as ArrayList<Any?>).removeAt(holder.modelPosition)
            onDelete?.invoke(item)
        }
    }
}
