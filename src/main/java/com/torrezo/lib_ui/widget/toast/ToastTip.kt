/*
 * Process-wide entry point for toasts. init must run first, because until a strategy is set every
 * show call is skipped by the null-safe call.
 */
package com.torrezo.lib_ui.widget.toast

import android.app.Application

object ToastTip {
    private var app: Application? = null
    private var strategy: IToastStrategy? = null

    fun init(app: Application, strategy: IToastStrategy? = null) {
        this.app = app
        // Falls back to ToastStrategy when no strategy is given, and hands it the Application
        // before any show can reach it.
        this.strategy = (strategy ?: ToastStrategy()).apply {
            registerStrategy(app)
        }
    }

    fun showSuccess(str: String) {
        strategy?.show(ToastType.SUCCESS, str)
    }

    fun showWarning(str: String) {
        strategy?.show(ToastType.WARNING, str)
    }

    fun showError(str: String) {
        strategy?.show(ToastType.FAIL, str)
    }

    fun showText(str: String) {
        strategy?.show(ToastType.TEXT, str)
    }
}
