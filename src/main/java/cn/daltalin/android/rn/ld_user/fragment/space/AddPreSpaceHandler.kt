/*
 * Moves or adds a space in the sub-list of the row bound to holder, keeping the display childList
 * and the data childList in step. An entry with the same name is removed first, so re-adding a
 * space moves it instead of duplicating it.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

import androidx.recyclerview.widget.RecyclerView

import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter

internal class AddPreSpaceHandler(
    private val holder: BindingAdapter.BindingViewHolder,
    private val view: RecyclerView,
) : (SpaceInfo) -> Unit {
    override fun invoke(preSpace: SpaceInfo) {
        val model = holder.model as EditableSpaceInfo

        // Entries are matched by name, not id, and only the first match is removed from each list.
        val preIndex = model.childList.indexOfFirst { it.data.name == preSpace.name }
        if (preIndex > -1 && preIndex < model.childList.size) {
            model.childList.removeAt(preIndex)
            view.bindingAdapter.notifyItemRemoved(preIndex)
            val dataIndex = model.data.childList.indexOfFirst { it.name == preSpace.name }
            if (dataIndex > -1) model.data.childList.removeAt(dataIndex)
        }

        // Insert right after the last item of type 0
        val index = model.childList.indexOfLast { it.type == 0 } + 1
        // For example, with child types [0, 0, 1], indexOfLast returns 1, so the new row goes at
        // 2. With no type-0 rows it goes at 0.
        model.childList.add(index, EditableSpaceInfo.fromSpaceInfo(preSpace, false))
        view.bindingAdapter.notifyItemInserted(index)
        // The data list gets the space added at its end, not at index.
        model.data.childList.add(preSpace)
    }
}
