/*
 * Base activity that locks portrait orientation, applies a dark immersive status bar, inflates the
 * VB binding through ViewBindingUtil and sets its root as content. When a navigation bar is
 * present, it pads the content view.
 */
package com.torrezo.lib_base.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.torrezo.lib_base.utils.ViewBindingUtil
import com.drake.statusbar.immersive
import com.drake.statusbar.isNavigationBar
import com.drake.statusbar.navigationBarHeight

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * Set only in onCreate, so reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: VB
    val binding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //设置沉浸式状态栏
        immersive(darkMode = true)
        _binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setContentView(_binding.root)
        //沉浸式导航栏
        if (isNavigationBar) {
            // Bottom padding equal to the navigation bar height keeps the content above the bar.
            window.decorView.findViewById<View>(android.R.id.content)
                .setPadding(0, 0, 0, navigationBarHeight)
        }
    }
}
