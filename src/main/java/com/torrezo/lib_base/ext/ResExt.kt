/*
 * Wraps resource lookups by id: colors and drawables go through ContextCompat, strings through the
 * Context.
 */
package com.torrezo.lib_base.ext

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun getColor(context: Context, color: Int): Int {
    return ContextCompat.getColor(context, color)
}

/**
 * Without this name, the extension and the top-level getColor would both compile to the same
 * static signature.
 */
@JvmName("getColorOf")
fun Context.getColor(color: Int): Int = getColor(this, color)

fun getString(context: Context, string: Int): String {
    return context.getString(string)
}

fun getDrawable(context: Context, drawable: Int): Drawable {
    // Throws if ContextCompat returns null for the id.
    return ContextCompat.getDrawable(context, drawable)!!
}
