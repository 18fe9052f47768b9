/*
 * Fragment base that sends all navigation through its host RouterActivity, captured as mActivity
 * in onAttach, so every fragment shares that activity's controller and default options. The
 * navigateWithResult variants register a fragment result listener under requestCode before
 * navigating, so a destination that sets a result with that key reaches onResult. removeBackEntry
 * drops a key from the current back stack entry's SavedStateHandle.
 */
package com.torrezo.lib_base.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

abstract class RouterFragment<VB:ViewBinding> : BaseFragment<VB>() {

    open fun removeBackEntry(key:String){
        // Does nothing when there is no current entry.
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<Any>(key)
    }

    fun navigate(
        @IdRes resId: Int,
        args: Bundle? = null,
        optsBuilder: ((NavOptions.Builder) -> NavOptions.Builder?)? = null
    ) {
        mActivity.navigate(
            resId,
            args,
            optsBuilder
        )
    }

    @SuppressLint("RestrictedApi")
    fun navigateWithResult(
        @IdRes resId: Int,
        requestCode: String,
        args: Bundle? = null,
        optsBuilder: ((NavOptions.Builder) -> NavOptions.Builder?)? = null,
        onResult: ((requestKey: String, result: Bundle) -> Unit)? = null
    ) {
        // With no onResult, no listener is set and this behaves like plain navigate. The listener
        // lives on the parent fragment manager, bound to this fragment's lifecycle.
        onResult?.let {
            setFragmentResultListener(requestCode, it)
        }

        mActivity.navigate(
            resId,
            args,
            optsBuilder
        )
    }

    fun navigate(
        deepLink: String, args: Bundle? = null,
        optsBuilder: ((NavOptions.Builder) -> NavOptions.Builder?)? = null
    ) {
        mActivity.navigate(deepLink, args, optsBuilder)
    }

    @SuppressLint("RestrictedApi")
    fun navigateWithResult(
        deepLink: String, requestCode: String, args: Bundle? = null,
        optsBuilder: ((NavOptions.Builder) -> NavOptions.Builder?)? = null,
        onResult: ((requestKey: String, result: Bundle) -> Unit)? = null
    ) {
        onResult?.let {
            setFragmentResultListener(requestCode, it)
        }
        mActivity.navigate(deepLink, args, optsBuilder)
    }

    open fun popBackStack() {
        mActivity.popBackStack()
    }

    open fun popBackStack(destinationId: Int, inclusive: Boolean) {
        mActivity.popBackStack(destinationId, inclusive)
    }

    lateinit var mActivity: RouterActivity<*>
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a RouterActivity. Every navigation helper
        // needs this to have run first.
        mActivity = context as RouterActivity<*>
    }
}
