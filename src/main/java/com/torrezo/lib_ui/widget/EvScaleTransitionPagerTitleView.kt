/*
 * A pager tab title that adds its own styling on top of the parent's scale transition. The title
 * turns bold when selected and normal when deselected. On the first tab only, it re-tints the
 * right compound drawable: the select colour, or the theme text colour when that is 0, on
 * selection; the normal colour, or the theme hint colour, on deselection. hasSetDrawable stops
 * repeated selections from re-tinting, and a deselection resets it.
 */
package com.torrezo.lib_ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

class EvScaleTransitionPagerTitleView : ScaleTransitionPagerTitleView {
    private val TAG = "MyScaleTransitionPagerTitleView"
    /**
     * 0 means unset, so passing a transparent value of 0 falls back to the theme colour.
     */
    @ColorInt
    private var drawableSelectColor = 0
    @ColorInt
    private var drawableNormalColor = 0
    /**
     * Set on the first selection and cleared on deselection, so each selection after a deselection
     * tints exactly once.
     */
    private var hasSetDrawable: Boolean = false

    constructor(context: Context?) : super(context)

    fun setDrawableSelectColor(@ColorInt selectedColor: Int) {
        this.drawableSelectColor = selectedColor
    }

    fun setDrawableNormalColor(@ColorInt normalColor: Int) {
        this.drawableNormalColor = normalColor
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        this.isSelected = true
        this.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        // Index 2 of compoundDrawables is the right slot (left, top, right, bottom). Only tab 0
        // has its drawable re-tinted.
        if (index == 0) {
            val drawable = this.compoundDrawables[2]
            if (drawable != null && !hasSetDrawable) {
                hasSetDrawable = true;
                if (drawableSelectColor != 0) {
                    // Only the right drawable is passed, so any left, top or bottom drawables are
                    // cleared.
                    this.setCompoundDrawablesWithIntrinsicBounds(null, null, tintListDrawable(drawable, ColorStateList.valueOf(drawableSelectColor)), null)
                } else {
                    this.setCompoundDrawablesWithIntrinsicBounds(null, null, tintListDrawable(drawable, ColorStateList.valueOf(TorrezoTheme.Color.text)), null)
                }
            }
        }
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        this.isSelected = false
        this.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        if (index == 0) {
            val drawable = this.compoundDrawables[2]
            if (drawable != null) {
                hasSetDrawable = false;
                if (drawableNormalColor != 0) {
                    this.setCompoundDrawablesWithIntrinsicBounds(null, null, tintListDrawable(drawable, ColorStateList.valueOf(drawableNormalColor)), null)
                } else {
                    this.setCompoundDrawablesWithIntrinsicBounds(null, null, tintListDrawable(drawable, ColorStateList.valueOf(TorrezoTheme.Color.hint)), null)
                }
            }
        }
    }

    /**
     * Tints a copy rather than the caller's drawable, and returns that copy for
     * setCompoundDrawables.
     */
    private fun tintListDrawable(drawable: Drawable, colors: ColorStateList): Drawable {
        val tintedDrawable = getCanTintDrawable(drawable)
        DrawableCompat.setTintList(tintedDrawable, colors)
        return tintedDrawable
    }

    // 拷贝一份，避免tint同时作用于同一资源的不同区域
    private fun getCanTintDrawable(drawable: Drawable): Drawable {
        val currState = drawable.constantState
        // Without a constant state, the original drawable itself is wrapped and mutated instead of
        // a fresh copy.
        val tintedDrawable: Drawable = if (currState != null) {
            currState.newDrawable()
        } else {
            drawable
        }
        return DrawableCompat.wrap(tintedDrawable).mutate()
    }
}
