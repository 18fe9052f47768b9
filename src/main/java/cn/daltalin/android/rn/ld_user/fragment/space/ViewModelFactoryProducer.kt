/*
 * Picks the ViewModel factory for a store owner that is produced lazily.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

open class ViewModelFactoryProducer(private val ownerProducer: () -> ViewModelStoreOwner, private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    /**
     * The owner is fetched on each call, and if it has no default factory, the fragment's own
     * default factory is used.
     */
    override fun invoke(): ViewModelProvider.Factory = (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
