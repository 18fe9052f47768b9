// Stand-in for navGraphViewModels as imported from androidx.navigation.fragment (navigation-fragment-ktx, not served):
// the served navigation-fragment 2.7.7 has it as androidx.navigation.navGraphViewModels, which this hands on to.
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
