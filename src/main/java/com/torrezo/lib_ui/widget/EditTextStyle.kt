/*
 * Groups text size, text colour, typeface style, hint colour and gravity for an edit field.
 * Defaults are 16, the theme text and hint colours, and centred gravity.
 */
package com.torrezo.lib_ui.widget

import android.graphics.Typeface
import android.view.Gravity
import androidx.annotation.ColorInt

data class EditTextStyle(val textSize : Float = 16f,
                         @ColorInt val textColor : Int = TorrezoTheme.Color.text,
                         val typeFace : Int = Typeface.NORMAL,
                         @ColorInt val hintColor: Int = TorrezoTheme.Color.hint,
                         val gravity : Int = Gravity.CENTER)
