// Stand-in for BRV (com.drake.brv, not served): a SmartRefreshLayout that pages a BindingAdapter's models and shows
// its content or an empty view (a StateLayout around the content, empty view from `app:empty_layout`).
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    /** Page to load next: 1 when a refresh starts, one more after each [addData]. */
    var index = 1
    private val emptyLayoutId = StateLayout.layoutAttr(context, attrs, "empty_layout")
    private var stateView: StateLayout? = null
    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadMoreBlock: (PageRefreshLayout.() -> Unit)? = null

    init {
        setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) = refresh()

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                (loadMoreBlock ?: refreshBlock)?.invoke(this@PageRefreshLayout)
            }
        })
    }

    override fun onFinishInflate() {
        val content = (0 until childCount).map(::getChildAt).firstOrNull { it !is RefreshComponent }
        if (content != null) {
            val position = indexOfChild(content)
            removeView(content)
            stateView = StateLayout(context).also {
                it.emptyLayout = emptyLayoutId
                it.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                addView(it, position, content.layoutParams)
            }
        }
        super.onFinishInflate()
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        return this
    }

    /** Without it, loading more runs the [onRefresh] block with the next [index]. */
    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        loadMoreBlock = block
        return this
    }

    fun onEmpty(block: View.(tag: Any?) -> Unit): PageRefreshLayout {
        stateView?.onEmpty(block)
        return this
    }

    /** Loads page 1 again without the header animation. */
    fun refresh() {
        index = 1
        setNoMoreData(false)
        refreshBlock?.invoke(this)
    }

    /**
     * Shows [data] as page [index]: the first page replaces the adapter's models (in the same list), later ones are
     * appended. Then the empty view if [isEmpty], else the content, loading more only while [hasMore].
     */
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter,
        isEmpty: () -> Boolean = { data.isNullOrEmpty() },
        hasMore: BindingAdapter.(List<Any?>?) -> Boolean = { true }
    ) {
        if (index == 1) adapter.models = adapter.mutable.apply {
            clear()
            addAll(data.orEmpty())
        } else adapter.addModels(data)
        index++
        if (isEmpty()) showEmpty() else showContent(adapter.hasMore(data))
    }

    fun showEmpty() {
        stateView?.showEmpty()
        finishRefresh()
        finishLoadMore()
    }

    fun showContent(hasMore: Boolean = true) {
        stateView?.showContent()
        finishRefresh()
        if (hasMore) finishLoadMore() else finishLoadMoreWithNoMoreData()
    }
}
