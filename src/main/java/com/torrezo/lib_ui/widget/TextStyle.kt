/*
 * Groups font size, color, typeface style and gravity for text, with shared presets that can be
 * reassigned app-wide.
 */
package com.torrezo.lib_ui.widget

import android.graphics.Typeface
import android.view.Gravity

/**
 * Gravity defaults to centered.
 */
data class TextStyle(val textSize: Float, val textColor: Int, val typeface: Int = Typeface.NORMAL, val gravity: Int = Gravity.CENTER) {
    companion object {
        var title: TextStyle = TextStyle(18f, TorrezoTheme.Color.text, Typeface.BOLD) // 标题
        var body: TextStyle = TextStyle(16f, TorrezoTheme.Color.text) // 正文
        var primaryBody: TextStyle = TextStyle(16f, TorrezoTheme.Color.primary) // 主色正文
        var hint: TextStyle = TextStyle(16f, TorrezoTheme.Color.hint) // 提示
    }
}
