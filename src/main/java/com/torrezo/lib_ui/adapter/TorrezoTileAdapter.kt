package com.torrezo.lib_ui.adapter

import androidx.databinding.BindingAdapter
import com.torrezo.lib_ui.widget.TorrezoTile

object TorrezoTileAdapter {
    private const val TAG = "TorrezoTileAdapter"
    @BindingAdapter(
        value = [
            "at_leading",
            "at_title",
            "at_sub_title",
            "at_trailing",
            "at_trailing_size",
            "at_type"
        ], requireAll = false
    )
    @JvmStatic
    fun setValue(
        v: TorrezoTile,
        leading: Int,
        title: String?,
        subTitle: String?,
        trailing: String?,
        trailingSize: Float,
        type: String?
    ) {
        // With requireAll = false, an unset at_leading arrives as 0, and setImageResource(0)
        // leaves the view with no image; an unset text arrives as null.
        v.leadingView.setImageResource(leading)
        v.setTitle(title)
        v.setSubTitle(subTitle)
        v.setTrailing(trailing)
    }
}
