package com.torrezo.lib_ui.widget

import android.graphics.Color.parseColor
import androidx.annotation.ColorInt

object TorrezoTheme {

    /**
     * These are vars. Reassigning one changes only views built afterwards, such as TorrezoSheet's
     * field backgrounds.
     */
    object Color {
        @ColorInt
        var primary = parseColor("#727CF4")
        @ColorInt
        var title = parseColor("#282D43")
        @ColorInt
        var text = parseColor("#333333")
        @ColorInt
        var subText = parseColor("#999999")
        @ColorInt
        var hint = parseColor("#848484")
        @ColorInt
        var background = parseColor("#F5F7FB")
        @ColorInt
        var disabled = parseColor("#c7c7c7")
        @ColorInt
        var enable = parseColor("#303030")
    }

}
