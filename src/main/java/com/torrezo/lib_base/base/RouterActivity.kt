/*
 * Activity base for Navigation hosting. When the content view is set, it finds the NavHostFragment
 * by controllerId(), adds a FixFragmentNavigator to its NavController, stores the controller and
 * calls setGraph. BaseActivity.onCreate calls setContentView, so navController is ready once
 * super.onCreate returns. The navigate helpers use the NavUtils default options unless a builder
 * callback returns its own, and the pop helpers forward to the controller.
 */
package com.torrezo.lib_base.base

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.torrezo.lib_base.utils.FixFragmentNavigator
import com.torrezo.lib_ui.utils.NavUtils
import java.util.regex.Pattern

abstract class RouterActivity<VB : ViewBinding> : BaseActivity<VB>() {
    lateinit var navController: NavController

    override fun setContentView(view: View) {
        super.setContentView(view)
        // Throws if the layout has no fragment with controllerId().
        val navHostFragment = supportFragmentManager.findFragmentById(controllerId())!!
        val navController = NavHostFragment.findNavController(navHostFragment)
        val navigator = FixFragmentNavigator(
            navController.context,
            navHostFragment.childFragmentManager,
            navHostFragment.id
        )
        // Added before setGraph, so the navigator is already registered when the subclass installs
        // its graph.
        navController.navigatorProvider.addNavigator(navigator)
        this.navController = navController
        setGraph(this.navController)
    }

    abstract fun controllerId(): Int
    abstract fun setGraph(navController: NavController)

    fun navigate(
        @IdRes resId: Int,
        args: Bundle? = null,
        optsBuilder: ((NavOptions.Builder) -> NavOptions.Builder?)? = null
    ) {
        // The callback gets a fresh NavUtils builder. If the callback is absent or returns null, a
        // new default builder is built instead.
        navController.navigate(
            resId,
            args,
            optsBuilder?.invoke(NavUtils.getNavOptsBuilder())?.build()
                ?: NavUtils.getNavOptsBuilder().build()
        )
    }

    fun navigate(
        deepLink: String, args: Bundle? = null,
        optsBuilder: ((NavOptions.Builder) -> NavOptions.Builder?)? = null
    ) {
        val p = Pattern.compile("(\\{)(.+?)(\\})")
        var deepLinkTemp = deepLink
        if (args != null) {
            val m = p.matcher(deepLink)
            while (m.find()) {
                val key = m.group(2)
                if (args.containsKey(key)) {
                    val value: Any? = args[key]
                    deepLinkTemp = deepLinkTemp.replace("{$key}", value.toString())
                }
            }
        }
        val deepLinkUri = Uri.parse(deepLinkTemp)
        navController.navigate(
            deepLinkUri,
            optsBuilder?.invoke(NavUtils.getNavOptsBuilder())?.build()
                ?: NavUtils.getNavOptsBuilder().build()
        )
    }

    fun popBackStack() {
        navController.popBackStack()
    }

    fun popBackStack(destinationId: Int, inclusive: Boolean) {
        navController.popBackStack(destinationId, inclusive)
    }

}
