@file:JvmName("RouterKt")

package cn.daltalin.android.rn.ld_common.router

import android.os.Bundle

import androidx.navigation.NavOptions

import com.torrezo.lib_base.base.RouterFragment

/**
 * This turns a Router into its route text and hands everything else on unchanged. optsBuilder is
 * noinline because it is passed on as a value, not called inline.
 */
inline fun RouterFragment<*>.navigate(
    router: Router,
    bundle: Bundle? = null,
    noinline optsBuilder: (NavOptions.Builder.() -> NavOptions.Builder)? = null
) {
    navigate(getString(router.res), bundle, optsBuilder)
}

/**
 * requestCode and onResult are passed on as they are. Both lambdas are noinline for the same
 * reason as in navigate.
 */
inline fun RouterFragment<*>.navigateWithResult(
    router: Router,
    requestCode: String,
    bundle: Bundle? = null,
    noinline optsBuilder: (NavOptions.Builder.() -> NavOptions.Builder)? = null,
    noinline onResult: ((String, Bundle) -> Unit)? = null
) {
    navigateWithResult(getString(router.res), requestCode, bundle, optsBuilder, onResult)
}
