/*
 * A data binding adapter builds a GradientDrawable from layout attributes and sets it as a view's
 * background. It chooses a gradient or solid fill, uniform or per-corner radii, and an optional
 * stroke. Every attribute is optional, so unset ones arrive as 0 or null.
 */
package com.torrezo.lib_base.bindAdapter

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation
import android.view.View

import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter

import com.torrezo.lib_ui.utils.getDp

object ViewBindingAdapter {

    @JvmStatic
    @BindingAdapter(
        value = [
            "drawable_solidColor", "drawable_radius", "drawable_top_left_radius", "drawable_top_right_radius",
            "drawable_bottom_left_radius", "drawable_bottom_right_radius", "drawable_gradient_orientation",
            "drawable_gradient_colors", "drawable_stroke_width", "drawable_stroke_color"
        ], requireAll = false
    )
    fun setViewDrawable(
        v: View, @ColorInt color: Int, radius: Int, topLeftRadius: Int, topRightRadius: Int,
        bottomLeftRadius: Int, bottomRightRadius: Int, gradientOrientation: Orientation? = null, @ColorInt colors: IntArray? = null,
        strokeWidth: Int,
        @ColorInt strokeColor: Int
    ) {
        // The gradient needs both orientation and colors; if either is null, the solid color is
        // used instead, even when the other was set.
        val gd = if (
            gradientOrientation == null ||
            colors == null
        ) GradientDrawable() else GradientDrawable(gradientOrientation, colors)

        if (
            gradientOrientation == null ||
            colors == null
        ) gd.setColor(color)

        // A positive radius overrides the four corner values; otherwise cornerRadii takes x/y
        // pairs in the order top-left, top-right, bottom-right, bottom-left, each passed through
        // getDp.
        if (radius > 0) gd.cornerRadius = radius.toFloat().getDp()
        else gd.cornerRadii = floatArrayOf(
            topLeftRadius.toFloat().getDp(), topLeftRadius.toFloat().getDp(),
            topRightRadius.toFloat().getDp(), topRightRadius.toFloat().getDp(),
            bottomRightRadius.toFloat().getDp(), bottomRightRadius.toFloat().getDp(),
            bottomLeftRadius.toFloat().getDp(), bottomLeftRadius.toFloat().getDp()
        )
        // 0 counts as no stroke color, so a stroke needs both a positive width and a color other
        // than 0.
        if (strokeWidth > 0 && strokeColor != 0) gd.setStroke(strokeWidth.getDp().toInt(), strokeColor)
        v.background = gd
    }

}
