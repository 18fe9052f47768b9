package com.torrezo.lib_ui.utils

/**
 * dp转px
 */
val Int.dp: Int get() = getDp()

/**
 * dp转px
 */
val Float.dp: Float get() = getDp()

/**
 * dp转px
 */
@JvmName("dpOf")
fun getDp(value: Int): Int = value.getDp()

/**
 * dp转px
 */
@JvmName("dpOf")
fun getDp(value: Float): Float = value.getDp()
