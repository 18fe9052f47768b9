/*
 * Draws a translucent oval behind its children and, while running, grows it and fades it out on a
 * loop. The oval view and the AnimatorSet are built once with the layout and then reused. Starting
 * and stopping only switch the oval's visibility and run or cancel that same animator.
 */
package com.torrezo.lib_ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * 水波纹背景：startRippleAnimation 时一个圆从中心放大并淡出，循环播放；stopRippleAnimation 停止并隐藏。
 * 子 view 画在圆之上。
 */
class RippleBackground @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val rippleView = View(context).apply {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor("#4D2F80ED"))
        }
        visibility = INVISIBLE
    }

    private val animator = AnimatorSet().apply {
        // The set's duration is applied to each child, so every loop lasts 1.5 seconds; with
        // infinite repeats, the set keeps running until it is cancelled.
        duration = 1500
        playTogether(
            ObjectAnimator.ofFloat(rippleView, "scaleX", 0.6f, 1f).apply { repeatCount = ValueAnimator.INFINITE },
            ObjectAnimator.ofFloat(rippleView, "scaleY", 0.6f, 1f).apply { repeatCount = ValueAnimator.INFINITE },
            ObjectAnimator.ofFloat(rippleView, "alpha", 1f, 0f).apply { repeatCount = ValueAnimator.INFINITE }
        )
    }

    init {
        addView(rippleView, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun startRippleAnimation() {
        // Skips a second start while the animation runs, which would otherwise restart the loop
        // from scale 0.6.
        if (!animator.isRunning) {
            rippleView.visibility = VISIBLE
            animator.start()
        }
    }

    fun stopRippleAnimation() {
        animator.cancel()
        rippleView.visibility = INVISIBLE
    }
}
