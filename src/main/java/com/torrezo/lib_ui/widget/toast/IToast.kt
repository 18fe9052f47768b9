/*
 * Contract for a single toast: give it text and a type, then show or cancel it.
 */
package com.torrezo.lib_ui.widget.toast

interface IToast {
    fun show()
    fun cancel()
    fun setText(str: String)
    fun setType(type: ToastType)
}
