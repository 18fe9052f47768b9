/*
 * Wraps text with format and passes it to ToastTip under the matching ToastType, both as String
 * extensions and as plain functions.
 */
package com.torrezo.lib_ui.widget.toast

fun String.showSuccess() {
    ToastTip.showSuccess(this.format())
}

fun String.showWarning() {
    ToastTip.showWarning(this.format())
}

fun String.showError() {
    ToastTip.showError(this.format())
}

fun String.showText() {
    ToastTip.showText(this.format())
}

/**
 * A String extension and a top-level function taking one String compile to the same JVM signature,
 * so the plain functions get distinct JVM names.
 */
@JvmName("showSuccessText")
fun showSuccess(text: String) = text.showSuccess()

@JvmName("showWarningText")
fun showWarning(text: String) = text.showWarning()

@JvmName("showErrorText")
fun showError(text: String) = text.showError()

@JvmName("showTextText")
fun showText(text: String) = text.showText()

/**
 * Inserts a line break after every 8th character. A 10-character string becomes 8 characters, a
 * newline, then 2 characters, and a 16-character string ends with a trailing newline.
 */
fun String.format(): String {
    val maxLength = 8

    // return it if it's short
    this.apply {
        if (this.length <= maxLength) {
            return this
        }
    }

    // 换行
    val sb = StringBuilder()
    this.forEachIndexed { i, it ->
        sb.append(it)

        if ((i + 1) % maxLength == 0) {
            sb.append("\n")
        }
    }

    return sb.toString()
}
