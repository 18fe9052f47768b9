/*
 * Shows a paged list of common questions for one business type, with a search entry and a tappable
 * link to post feedback. The business and label arguments are read lazily and shared by the title,
 * the search and feedback navigation, and every page request. Pull-to-refresh drives
 * loadQuestions, which fetches a page from FeedbackApi and hands it to the pager. Tapping a
 * question opens a web page showing its content.
 */
package cn.daltalin.android.rn.ld_user.fragment.feedback

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.data.BusinessType
import cn.daltalin.android.rn.ld_common.json.MoshiUtils
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.api.FeedbackApi
import cn.daltalin.android.rn.ld_user.data.QuestionInfo
import cn.daltalin.android.rn.ld_user.databinding.FragmentQuestionListBinding
import cn.daltalin.android.rn.ld_user.enumerate.FeedbackType
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.ext.getColor
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import kotlinx.coroutines.launch
import rxhttp.tryAwait

/**
 * 常见问题列表
 */
class QuestionListFragment : RouterFragment<FragmentQuestionListBinding>() {

    // Passed either as a JSON string or as a Parcelable under the same key
    private val business by lazy {
        // The JSON string form wins; the Parcelable is read only when no string is present. If
        // neither exists, business is null, so the title is empty and a null type id is sent.
        val json = arguments?.getString("business")
        if (json == null) {
            arguments?.getParcelable<BusinessType>("business")
        } else {
            MoshiUtils.instance.fromJson<BusinessType>(json, BusinessType::class.java)
        }
    }

    private val labelName by lazy {
        // Used as the label filter when the caller passes none.
        arguments?.getString("labelName") ?: "零洞"
    }

    override fun initView() {
        binding.actionBar.setTitle(business?.name ?: "")

        binding.tvSearch.clickWithDebounce {
            navigate(R.id.question_search, bundleOf("type" to business?.businessTypeId))
        }

        binding.tvFeedback.text = createFeedbackContent()
        // Without this movement method the ClickableSpan below would not receive taps.
        binding.tvFeedback.movementMethod = LinkMovementMethod.getInstance()

        binding.pager.onEmpty {
            findViewById<TextView>(R.id.tv).setText(R.string.no_record)
        }.onRefresh {
            // autoRefresh fires this once at start; index is the pager's current page and is sent
            // as pageNo.
            loadQuestions(index)
        }.autoRefresh()

        binding.rv.linear().setup {
            addType<QuestionInfo>(R.layout.item_suggest_question)
            onClick(R.id.item_root) {
                val item = getModel<QuestionInfo>()
                navigate(
                    R.id.feedback_web,
                    bundleOf("title" to item.name, "url" to item.content, "type" to item.type, "questionId" to item.questionId)
                )
            }
        }
    }

    private fun loadQuestions(page: Int) {
        lifecycleScope.launch {
            val rsp = FeedbackApi.getQuestions(
                labelName = labelName,
                type = business?.businessTypeId,
                pageNo = page,
                pageSize = 20
            )
                .tryAwait {
                    // On a failed request the refresh spinner is stopped and nothing is added.
                    binding.pager.finishRefresh()
                } ?: return@launch

            val rv = binding.rv.bindingAdapter
            // The list counts as empty when the adapter holds no models, and more pages load while
            // pageNo is below totalPage (page 2 of 3 allows another load).
            binding.pager.addData(
                rsp.list,
                rv,
                { rv.modelCount == 0 },
                { rsp.pageNo < rsp.totalPage }
            )
        }
    }

    private fun createFeedbackContent(): SpannableString {
        val str = getString(R.string.can_not_find_solve_feedback)
        val ss = SpannableString(str)
        // Links the text right after the full-width question mark; when the mark is missing,
        // indexOf gives -1, start becomes 0, and the plain text is returned.
        val start = str.indexOf("？") + 1
        if (start <= 0) return ss

        ss.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Draws the link in the primary color without an underline.
                ds.color = getColor(requireContext(), cn.daltalin.android.rn.ld_common.R.color.colorPrimary)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                // Opens the feedback form preset to the FEEDBACK type and this business id.
                navigate(R.id.feedback_post, bundleOf("type" to FeedbackType.FEEDBACK.value, "businessType" to business?.businessTypeId))
            }
        }, start, start + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }
}
