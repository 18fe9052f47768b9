// The project's own: 23 of the app's fragments import androidx.navigation.fragment.navGraphViewModels, which no
// Navigation version has (Navigation's is androidx.navigation.navGraphViewModels). This fills that gap by handing on
// to Navigation's.
package androidx.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels as graphViewModels

/** A view model kept in the back-stack entry of the graph [navGraphId], shared by the fragments in that graph. */
inline fun <reified VM : ViewModel> Fragment.navGraphViewModels(
    @IdRes navGraphId: Int,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = graphViewModels<VM>(navGraphId, factoryProducer = factoryProducer)
