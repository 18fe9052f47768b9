// Stand-in for BRV (com.drake.brv, not served): RecyclerView helpers that set the layout, dividers, a BindingAdapter
// and its models.
package com.drake.brv.utils

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration

val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter ?: throw NullPointerException("RecyclerView has no BindingAdapter")

var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    set(value) {
        bindingAdapter.models = value
    }

@JvmName("setModelList")
fun RecyclerView.setModels(models: List<Any?>?) {
    bindingAdapter.models = models
}

fun BindingAdapter.setModels(models: List<Any?>?) {
    this.models = models
}

fun RecyclerView.addModels(models: List<Any?>?, animation: Boolean = true) {
    bindingAdapter.addModels(models, animation)
}

fun RecyclerView.linear(
    orientation: Int = RecyclerView.VERTICAL,
    scrollEnabled: Boolean = true
): RecyclerView {
    // A plain LinearLayoutManager in this stub, whereas BRV's linear builds a
    // HoverLinearLayoutManager and also takes reverseLayout.
    layoutManager = object : LinearLayoutManager(context, orientation, false) {
        override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
        override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
    }
    return this
}

fun RecyclerView.grid(spanCount: Int = 1, scrollEnabled: Boolean = true): RecyclerView {
    // Always a vertical plain GridLayoutManager here, whereas BRV's grid also takes an orientation
    // and builds a HoverGridLayoutManager.
    layoutManager = object : GridLayoutManager(context, spanCount) {
        override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
    }
    return this
}

fun RecyclerView.divider(@DrawableRes drawable: Int): RecyclerView = divider { setDrawable(drawable) }

fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView {
    addItemDecoration(DefaultDecoration(context).apply(block))
    return this
}

/** Gives this list a new BindingAdapter configured by [block]. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}
