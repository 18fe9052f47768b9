/*
 * Passes the clicked row's string model to the fragment's search as the query, with page number 1.
 */
package cn.daltalin.android.rn.ld_user.fragment.feedback

import com.drake.brv.BindingAdapter

class HistoryClick(private val fragment: FeedbackSearchFragment) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        fragment.search(holder.getModel<String>(), 1)
    }
}
