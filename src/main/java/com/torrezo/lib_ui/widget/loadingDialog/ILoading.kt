/*
 * Shows a loading indicator with optional text and icon through a FragmentManager, reports whether
 * it is attached, and dismisses it.
 */
package com.torrezo.lib_ui.widget.loadingDialog

import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentManager

interface ILoading {
    fun showLoading(fm: FragmentManager, text: String? = null)

    fun showLoading(fm: FragmentManager, text: String? = null, icon: Drawable? = null)

    fun isLoadingAdded(): Boolean

    fun dismissLoading()
}
