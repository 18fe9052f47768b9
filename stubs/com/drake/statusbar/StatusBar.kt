// Stand-in for drake StatusBar: the immersive status bar and navigation bar helpers this project calls.
package com.drake.statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View

/** Lets the content draw under a transparent status bar with dark icons (darkMode: the app always passes true). */
fun Activity.immersive(darkMode: Boolean) {
    window.statusBarColor = Color.TRANSPARENT
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}

/** Height of the navigation bar in pixels, 0 where the system has none. */
val Activity.navigationBarHeight: Int
    get() {
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id == 0) 0 else resources.getDimensionPixelSize(id)
    }

/** Whether a navigation bar takes space below the content. */
val Activity.isNavigationBar: Boolean
    get() {
        val content = window.decorView.findViewById<View>(android.R.id.content) ?: return false
        return window.decorView.height - content.bottom >= navigationBarHeight && navigationBarHeight > 0
    }
