/*
 * Reads the ViewModelStore from an owner that is produced only when this is invoked.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

open class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
