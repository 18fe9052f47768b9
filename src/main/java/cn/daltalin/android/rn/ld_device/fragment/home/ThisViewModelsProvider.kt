/*
 * Function object that returns the same Fragment it was given when it was built, on every call.
 */
package cn.daltalin.android.rn.ld_device.fragment.home

import androidx.fragment.app.Fragment

internal class ThisViewModelsProvider(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
