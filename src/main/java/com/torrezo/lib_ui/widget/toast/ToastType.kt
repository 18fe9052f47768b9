/*
 * Toast kinds. In CustomToast every kind except TEXT gets an icon above the text.
 */
package com.torrezo.lib_ui.widget.toast

enum class ToastType {
    SUCCESS,
    WARNING,
    FAIL,
    TEXT
}
