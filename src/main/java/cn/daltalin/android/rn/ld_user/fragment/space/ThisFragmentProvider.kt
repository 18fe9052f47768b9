/*
 * Exposes a fixed fragment as a function returning that same instance.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

import androidx.fragment.app.Fragment

/**
 * 返回当前Fragment的自定义Provider
 */
open class ThisFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
