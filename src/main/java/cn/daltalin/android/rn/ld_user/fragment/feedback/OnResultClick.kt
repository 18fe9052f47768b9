/*
 * On a result click, navigates the fragment to feedback_web, passing the question's name as title,
 * content as url, and its type and questionId in the bundle.
 */
package cn.daltalin.android.rn.ld_user.fragment.feedback

import androidx.core.os.bundleOf
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.data.QuestionInfo
import com.drake.brv.BindingAdapter

class OnResultClick(private val fragment: FeedbackSearchFragment) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        with(holder.getModel<QuestionInfo>()) {
            fragment.navigate(
                R.id.feedback_web,
                bundleOf("title" to name, "url" to content, "type" to type, "questionId" to questionId)
            )
        }
    }
}
