/*
 * Removes every data child that has the removed space's id from the holder's row. The display
 * childList and the adapter are not touched.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo

import com.drake.brv.BindingAdapter

internal class RemoveSpaceHandler(
    private val holder: BindingAdapter.BindingViewHolder,
) : (SpaceInfo) -> Unit {
    override fun invoke(space: SpaceInfo) {
        val model = holder.model as EditableSpaceInfo
        model.data.childList.removeAll(SameIdPredicate(space))
    }
}
