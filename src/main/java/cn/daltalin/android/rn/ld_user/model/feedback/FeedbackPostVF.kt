package cn.daltalin.android.rn.ld_user.model.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cn.daltalin.android.rn.ld_user.enumerate.FeedbackType

/**
 * Builds FeedbackPostVM with the feedback type it is created for.
 */
class FeedbackPostVF(private val type: FeedbackType) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FeedbackPostVM(type) as T
}
