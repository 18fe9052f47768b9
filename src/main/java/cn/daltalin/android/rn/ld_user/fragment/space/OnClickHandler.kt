package cn.daltalin.android.rn.ld_user.fragment.space

import cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo

import com.drake.brv.BindingAdapter

internal class OnClickHandler(
    private val fragment: SpacesFragment,
    private val adapter: BindingAdapter,
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, event: Int) {
        val model = holder.model as EditableSpaceInfo

        // Editing opens only outside DELETE and SORT modes, never for type-1 rows, and never when
        // the space is shared.
        if (fragment.editMode != SpacesFragment.EditMode.DELETE && fragment.editMode != SpacesFragment.EditMode.SORT
            && model.type != 1 && !model.data.isShare()) {
            fragment.edit(model, NotifyChangedAction(adapter, holder))
        }
    }
}
