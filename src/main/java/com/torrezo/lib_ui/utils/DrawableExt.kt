/*
 * Returns a tinted drawable whose tint is taken from a color resource resolved against the given
 * context.
 */
package com.torrezo.lib_ui.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Tints a new drawable from constantState when one exists, or else the receiver itself. mutate()
 * keeps the tint from reaching other drawables that share the same state.
 */
fun Drawable.tintColor(context: Context, @ColorRes color: Int): Drawable =
    ColorStateList.valueOf(ContextCompat.getColor(context, color)).let { colorStateList ->
        DrawableCompat.wrap(constantState?.newDrawable() ?: this)
            .mutate()
            .also { DrawableCompat.setTintList(it, colorStateList) }
    }
