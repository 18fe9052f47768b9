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
        // isShare_2 is set.
        if (fragment.editMode != SpacesFragment.EditMode.DELETE && fragment.editMode != SpacesFragment.EditMode.SORT
            && model.type != 1 && !model.data.isShare_2) {
            fragment.edit(model, NotifyChangedAction(adapter, holder))
        }
    }
}
