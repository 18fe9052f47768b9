/*
 * Applies a chosen recommended space to the list. With no parent, it inserts the first result as a
 * new top-level row. Otherwise it merges that result's children into the parent row. In both cases
 * the fragment's row list, the adapter and the cached spaces are kept in step.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

import android.app.Dialog
import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo
import com.drake.brv.utils.bindingAdapter

internal class AddRecommendResult(
    private val dialog: Dialog?,
    private val parent: EditableSpaceInfo?,
    private val fragment: SpacesFragment
) : (List<SpaceInfo>) -> Unit {
    override fun invoke(it: List<SpaceInfo>) {
        dialog?.dismiss()

        // Only the first element is read, so the list must hold at least one entry.
        val src = it[0]
        val dst = parent
        if (dst == null) {
            fragment.data.add(0, EditableSpaceInfo.fromSpaceInfo(src, true))
            with(fragment.binding.rv) {
                bindingAdapter.notifyItemInserted(0)
            }

            fragment.spaceImpl?.spaces?.add(0, src)
        } else {
            // Children made only of type-1 entries are replaced instead of extended
            val override = dst.childList.all { it.type == 1 }
            if (override) {
                dst.childList.clear()
                dst.data.childList.clear()
            }

            dst.childList.addAll(EditableSpaceInfo.fromSpaceList(src.childList))
            dst.data.childList.addAll(src.childList)
            with(fragment.binding.rv) {
                bindingAdapter.notifyItemChanged(fragment.data.indexOf(dst))
            }
        }
    }
}
