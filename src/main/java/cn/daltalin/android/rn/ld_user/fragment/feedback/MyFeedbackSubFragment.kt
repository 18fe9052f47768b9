/*
 * Shows one user's feedback records of a single FeedbackType in a paged list, with a button to
 * post a new entry of that type. newInstance stores the type in the arguments, and initView reads
 * it to set the button's label and icon and to wire the list. The pager's refresh and load-more
 * calls run loadRecords with its current page index, which fetches that page for the current user
 * and appends it to the list's adapter. Tapping a record opens its detail screen, keyed by the
 * record's parentId.
 */
package cn.daltalin.android.rn.ld_user.fragment.feedback

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.api.FeedbackApi
import cn.daltalin.android.rn.ld_user.data.FeedbackRecordInfo
import cn.daltalin.android.rn.ld_user.enumerate.FeedbackType
import cn.daltalin.android.rn.ld_user.utils.FeedbackTimeUtils
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import kotlinx.coroutines.launch
import rxhttp.tryAwait
import android.widget.TextView
import cn.daltalin.android.rn.ld_user.databinding.FragmentMyFeedbackSubBinding

class MyFeedbackSubFragment :
    RouterFragment<FragmentMyFeedbackSubBinding>() {

    /**
     * The type must be put in by newInstance, since a missing argument makes the cast to the
     * non-null FeedbackType fail on first access.
     */
    private val feedbackType by lazy { arguments?.getSerializable("type") as FeedbackType }

    companion object {
        fun newInstance(type: FeedbackType): MyFeedbackSubFragment {
            return MyFeedbackSubFragment().apply {
                arguments = bundleOf("type" to type)
            }
        }
    }

    override fun initView() {
        with(binding) {
            // SUGGEST and FEEDBACK each get their own label and start icon, and any other type
            // leaves the layout's text and icon unchanged.
            when (feedbackType) {
                FeedbackType.SUGGEST -> {
                    tvFeedback.text = getString(R.string.submit_suggest)
                    tvFeedback.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_suggest, 0, 0, 0)
                }
                FeedbackType.FEEDBACK -> {
                    tvFeedback.text = getString(R.string.feedback_problem)
                    tvFeedback.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_feedback_msg, 0, 0, 0)
                }
                else -> {}
            }
            tvFeedback.clickWithDebounce {
                // The post screen gets the type's value, while the detail screen below gets the
                // FeedbackType itself.
                navigate(R.id.feedback_post, bundleOf(
                    "type" to feedbackType.value
                ))
            }
            pager.onEmpty {
                findViewById<TextView>(R.id.tv).setText(R.string.no_record)
            }
            // Each refresh or load-more passes the pager's current index, and autoRefresh starts
            // the first load.
            pager.onRefresh {
                loadRecords(index)
            }
            pager.autoRefresh()

            rv.linear().setup {
                addType<FeedbackRecordInfo>(R.layout.item_my_feedback)
                onClick(R.id.item_root) {
                    val item = getModel<FeedbackRecordInfo>()
                    navigate(R.id.my_feedback_detail, bundleOf(
                        "type" to feedbackType,
                        "parentId" to item.parentId
                    ))
                }
                onBind {
                    val item = getModel<FeedbackRecordInfo>()
                    findView<TextView>(R.id.tv_time).text =
                        FeedbackTimeUtils.getTimeStr(item.createTime)
                }
            }
        }
    }

    private fun loadRecords(pageIndex: Int) {
        val user = IUser.get()
        // With no logged-in user, no request is made and the empty state is shown.
        val userInfo = user?.user?.value ?: run {
            binding.pager.showEmpty()
            return
        }
        lifecycleScope.launch {
            // The tryAwait block runs only when the request fails, and the result is then null, so
            // the run block below is skipped.
            FeedbackApi.getMyFeedbacks(userInfo.customerId, feedbackType.value, pageIndex).tryAwait {
                binding.pager.finishRefresh()
            }

            ?.run {
                // With totalPage 3, page 2 leaves more to load and page 3 stops loading; the empty
                // check is made after the new list is added.
                binding.rv.bindingAdapter.let { adapter ->
                    // Empty check and "has more" check for the paging layout
                    binding.pager.addData(list, adapter,
                        { adapter.modelCount == 0 },
                        { pageIndex < totalPage }
                    )
                }
            }
        }
    }
}
