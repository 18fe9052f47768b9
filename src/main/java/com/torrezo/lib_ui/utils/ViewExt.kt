/*
 * Holds View and Context helpers for debounced clicks, screen and status-bar sizes, padding,
 * visibility, and dp, sp and px conversion. The conversions read Resources.getSystem(), so they
 * follow the device display and not any per-context configuration.
 */
package com.torrezo.lib_ui.utils

import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import kotlin.math.roundToInt

fun View.clickWithDebounce(debounceTime: Long = 600L, action: (() -> Unit)) {
    this.setOnClickListener(object : View.OnClickListener {
        // Each call installs a new listener with its own timestamp, so the debounce applies to one
        // view.
        private var lastClickTime: Long = 0
        override fun onClick(v: View) {
            // With 600, a click at 1000 after one accepted at 500 is dropped, while a click at
            // 1200 runs.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else action()
            // The timestamp is taken after action() returns, so the window is measured from when
            // the action finishes.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

/**
 * 屏幕宽
 */
fun Context.screenWidth() = resources.displayMetrics.widthPixels

/**
 * 屏幕高
 */
fun Context.screenHeight() = resources.displayMetrics.heightPixels

/**
 * Both functions compile to a static method taking a Context; this JVM name keeps them from
 * clashing.
 */
@JvmName("screenHeightOf")
fun screenHeight(context: Context) = context.screenHeight()

/**
 * 状态栏高
 */
fun Context.statusBarHeight(): Int {
    // If the resource is missing, getIdentifier returns 0 and the next call throws
    // NotFoundException.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return resources.getDimensionPixelSize(resourceId)
}

fun View.paddingStatusBar() {
    val statusBarHeight = context.statusBarHeight()
    // Replaces all four paddings, so existing left, right and bottom padding becomes 0.
    setPadding(
        0,
        statusBarHeight,
        0,
        0
    )
}

/**
 * 显示隐藏
 */
fun View?.setVisible(show: Boolean) {
    // Hiding uses GONE, so the view gives up its layout space; a null receiver is ignored.
    this?.visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * dp转px
 */
fun Float.getDp(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)


/**
 * dp转px
 */
fun Int.getDp(): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )
        .toInt()

/**
 * sp转px
 */
fun Float.getSp(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)

/**
 * sp转px
 */
fun Int.getSp(): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

/**
 * px转dp
 */
fun Float.getPx(): Float = this / Resources.getSystem().displayMetrics.density

/**
 * px转dp
 */
fun Int.getPx(): Int = (this / Resources.getSystem().displayMetrics.density).roundToInt()
