package com.torrezo.lib_ui.utils

import androidx.navigation.NavOptions
import com.torrezo.lib_ui.R

object NavUtils {
    /**
     * Options for every navigation: the new screen slides in from the right, and back slides it
     * out to the right.
     */
    fun getNavOptsBuilder(): NavOptions.Builder = NavOptions.Builder()
        .setEnterAnim(R.anim.slide_in_right)
        .setExitAnim(R.anim.slide_out_left)
        .setPopEnterAnim(R.anim.slide_in_left)
        .setPopExitAnim(R.anim.slide_out_right)
}
