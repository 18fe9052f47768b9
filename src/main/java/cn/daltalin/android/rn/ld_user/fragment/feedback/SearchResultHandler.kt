/*
 * Applies one page of results: stores keywords for highlighting, appends rows, then sets empty or
 * content and whether more pages can load.
 */
package cn.daltalin.android.rn.ld_user.fragment.feedback

import cn.daltalin.android.rn.ld_common.data.ListRsp
import cn.daltalin.android.rn.ld_user.data.QuestionInfo
import cn.daltalin.android.rn.ld_user.data.VoRsp
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter

class SearchResultHandler(private val fragment: FeedbackSearchFragment) : (VoRsp<ListRsp<QuestionInfo>>) -> Unit {
    override fun invoke(it: VoRsp<ListRsp<QuestionInfo>>) {
        fragment.fuzzyNames = it.fuzzyNames

        val rvResult = fragment.binding.rvResult
        rvResult.addModels(it.vo.list)

        val pager = fragment.binding.pager
        // Counts all rows in the adapter, not just this page, so an empty later page keeps content
        // shown.
        val count = rvResult.bindingAdapter.modelCount
        if (count == 0) pager.showEmpty() else pager.showContent()

        // Allow loading more only while pages remain beyond the current one
        fragment.binding.pager.setEnableLoadMore(it.vo.totalPage > pager.index)
    }
}
