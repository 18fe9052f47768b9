/*
 * Contract for an object that keeps the Application, creates toasts from it, and shows or cancels
 * them by type and text.
 */
package com.torrezo.lib_ui.widget.toast

import android.app.Application

interface IToastStrategy {
    fun registerStrategy(app: Application)
    fun createToast(app: Application): IToast
    fun show(type: ToastType, str: String)
    fun cancel()
}
