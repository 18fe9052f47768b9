/*
 * Wraps any item with checked, enabled and shown flags for data binding. Only checked is
 * @Bindable, so bound views learn of its changes through notifySetChecked.
 */
package cn.daltalin.android.rn.ld_common.data

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import cn.daltalin.android.rn.ld_common.BR

data class CheckModel<T>(
    val data: T,
    @Bindable var checked: Boolean = false,
    var enabled: Boolean = true,
    var show: Boolean = true,
) : BaseObservable() {
    /**
     * A plain assignment to checked does not notify observers; this method also fires the
     * BR.checked change.
     */
    fun notifySetChecked(checked: Boolean) {
        this.checked = checked
        notifyPropertyChanged(BR.checked)
    }
}
