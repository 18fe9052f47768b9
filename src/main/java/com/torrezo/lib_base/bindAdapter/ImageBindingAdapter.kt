/*
 * Data binding adapters for ImageView: load a URL through Coil with optional placeholder and error
 * drawables, set an image resource or a single tint color, and assemble a StateListDrawable from
 * up to four drawables. Each method is static so layout XML attributes can call it directly, and
 * each works only on the view it is given, with no shared state.
 */
package com.torrezo.lib_base.bindAdapter

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import coil.Coil
import coil.request.ImageRequest

object ImageBindingAdapter {

    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "placeholder", "error"], requireAll = false)
    fun setImageUrl(v: ImageView, url: String?, placeholder: Drawable?, error: Drawable?) {
        // An empty string is treated like null, so url="" skips the network load and falls through
        // to the error branch, then the placeholder branch.
        if (url.isNullOrEmpty().not()) {
            // 加载网络图片
            v.context.let { context ->
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context)
                        .data(url)
                        .apply {
                            /* 添加设置样式 */
                            placeholder?.let {
                                // Inside apply this resolves to the builder's placeholder method,
                                // because the Drawable parameter of the same name cannot be
                                // invoked; error below resolves the same way.
                                placeholder(it)
                            }

                            error?.let {
                                error(it)
                            }
                        }
                        .target(v)
                        .build()
                )
            }
        } else error?.let {

            // With no URL the error drawable is shown directly, and the placeholder branch below
            // runs only when error is null; if both are null, nothing is loaded and the view keeps
            // its current image.
            v.context.let { context ->
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context)
                        .data(error)
                        .target(v)
                        .build()
                )
            }

        } ?: placeholder?.let {

            v.context.let { context ->
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context)
                        .data(placeholder)
                        .target(v)
                        .build()
                )
            }

        }
    }

    @JvmStatic
    @BindingAdapter(value = ["imageRes"], requireAll = false)
    fun setImageRes(v: ImageView, res: Int) {
        v.setImageResource(res)
    }

    @JvmStatic
    @BindingAdapter(value = ["tint"])
    fun setImageTint(v: ImageView, color: Int) {
        v.imageTintList = ColorStateList.valueOf(color)
    }

    @JvmStatic
    @BindingAdapter(
        value = ["defaultDrawable", "selectedDrawable", "enableDrawable", "disableDrawable"],
        requireAll = false
    )
    fun setSelector(
        v: ImageView,
        defaultDrawable: Drawable?,
        selectedDrawable: Drawable?,
        enableDrawable: Drawable?,
        disableDrawable: Drawable?
    ) {
        // State sets are matched in the order they are added, and the first match wins. So when
        // enableDrawable is set, an enabled view shows it even while selected, and disableDrawable
        // counts only alongside it. With every drawable null, the view gets an empty drawable.
        val drawable = StateListDrawable()
        //给可用/不可用状态设置图片
        enableDrawable?.let {
            drawable.addState(intArrayOf(android.R.attr.state_enabled), enableDrawable)
            disableDrawable?.let {
                drawable.addState(intArrayOf(-android.R.attr.state_enabled), disableDrawable)
            }
        }

        //给默认/选中状态设置图片，未指定选中图片时沿用默认图片
        defaultDrawable?.let {
            drawable.addState(intArrayOf(-android.R.attr.state_selected), defaultDrawable)

            if (selectedDrawable != null) {
                drawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
            } else {
                drawable.addState(intArrayOf(android.R.attr.state_selected), defaultDrawable)
            }

        }

        //将上面两个状态的图片添加进来
        v.setImageDrawable(drawable)
    }
}
