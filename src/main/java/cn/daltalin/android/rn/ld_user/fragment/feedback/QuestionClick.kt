/*
 * On a question click, runs the fragment's search with that question's name as the query and page
 * 1.
 */
package cn.daltalin.android.rn.ld_user.fragment.feedback

import cn.daltalin.android.rn.ld_user.data.QuestionInfo
import com.drake.brv.BindingAdapter

class QuestionClick(private val fragment: FeedbackSearchFragment) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        fragment.search(holder.getModel<QuestionInfo>().name, 1)
    }
}
