/*
 * Supplies the ViewModelStore of whichever owner ownerProducer returns at the time of the call.
 */
package cn.daltalin.android.rn.ld_device.fragment.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The owner is not cached, so each call reads the store of a freshly produced owner.
        return ownerProducer().viewModelStore
    }
}
