/*
 * Wraps a MemberInfo with bindable flags that show delete and sort controls, and takes part in
 * list item dragging through ItemDrag.
 */
package cn.daltalin.android.rn.ld_user.data

import androidx.databinding.Bindable
import cn.daltalin.android.rn.ld_common.BR
import cn.daltalin.android.rn.ld_common.data.MemberInfo
import cn.daltalin.android.rn.ld_common.utils.KotlinObservable
import com.drake.brv.item.ItemDrag

data class EditableMemberInfo(
        val data: MemberInfo
) : KotlinObservable(), ItemDrag {
    @Bindable
    var showDelete: Boolean = false

    @Bindable
    var showSort: Boolean = false

    // drag orientation flags
    override var itemOrientationDrag: Int = 15

    /**
     * Sets the flag and then notifies bound views; assigning showDelete directly would skip the
     * notification.
     */
    fun notifyShowDelete(show: Boolean) {
        showDelete = show
        notifyPropertyChanged(BR.showDelete)
    }

    fun notifyShowSort(show: Boolean) {
        showSort = show
        notifyPropertyChanged(BR.showSort)
    }
}
