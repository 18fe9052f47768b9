/*
 * Fetches one page of fuzzy search results and hands them to SearchResultHandler, then ends the
 * pager's load-more state.
 */
package cn.daltalin.android.rn.ld_user.fragment.feedback

import cn.daltalin.android.rn.ld_user.api.FeedbackApi
import rxhttp.awaitResult

suspend fun FeedbackSearchFragment.searchFeedback(fuzzy: String, page: Int) {
    var await = FeedbackApi.getQuestionsByFuzzy(fuzzy, pageNo = page)
    // Page 1 drops earlier results, resets the pager index and shows loading.
    if (page == 1) {
        searchResult.clear()
        binding.pager.index = 1
        await = LoadingAwait(await)
    }
    await.awaitResult(SearchResultHandler(this))
    binding.pager.finishLoadMore()
}
