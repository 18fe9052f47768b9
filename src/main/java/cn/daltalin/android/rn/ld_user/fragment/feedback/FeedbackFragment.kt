/*
 * Builds a help and feedback home screen: a four-column grid of business types, a list of
 * suggested questions, and entries that open the feedback history, search, log and posting
 * screens. The two lists load concurrently in initData, which starts both requests from
 * getBusinessTypes and getSuggestQuestions before awaiting either, then fills the adapters that
 * initView configured.
 */
package cn.daltalin.android.rn.ld_user.fragment.feedback

import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.data.BusinessType
import cn.daltalin.android.rn.ld_common.data.ListRsp
import cn.daltalin.android.rn.ld_common.service.IFlutter
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.api.FeedbackApi
import cn.daltalin.android.rn.ld_user.data.QuestionInfo
import cn.daltalin.android.rn.ld_user.databinding.FragmentFeedbackBinding
import cn.daltalin.android.rn.ld_user.enumerate.FeedbackType
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import kotlinx.coroutines.launch
import rxhttp.async
import rxhttp.tryAwait
import rxhttp.wrapper.coroutines.Await

class FeedbackFragment : RouterFragment<FragmentFeedbackBinding>() {

    /**
     * Resolved on first use and may be null, in which case the log entry does nothing.
     */
    private val flutterImpl by lazy { IFlutter.get() }

    override fun initView() {
        with(binding) {
            actionBar.setOnAction {
                navigate(R.id.my_feedback)
            }
            tvSearch.clickWithDebounce {
                navigate(R.id.feedback_search)
            }
            rvTypes.grid(4).setup {
                addType<BusinessType>(R.layout.item_help_type)
                R.id.item_root.onClick {
                    navigate(R.id.question_list, bundleOf("business" to getModel<BusinessType>()))
                }
            }
            rvSuggests.linear().setup {
                addType<QuestionInfo>(R.layout.item_suggest_question)
                R.id.item_root.onClick {
                    getModel<QuestionInfo>().run {
                        navigate(
                            R.id.feedback_web, bundleOf(
                                "title" to name,
                                "url" to content,
                                "type" to type,
                                "questionId" to questionId
                            )
                        )
                    }
                }
            }
            tvLog.clickWithDebounce {
                flutterImpl?.navigate(requireContext(), "feedback/log")
            }
            tvFeedback.clickWithDebounce {
                navigate(R.id.feedback_post, bundleOf("type" to FeedbackType.FEEDBACK.value))
            }
            // The callback is tied to this fragment's lifecycle, so it stops intercepting back
            // presses once the fragment is gone.
            requireActivity().onBackPressedDispatcher.addCallback(this@FeedbackFragment) {
                popBackStack()
            }
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            showLoading()
            // Both requests start here, before either is awaited, so they run in parallel within
            // the coroutine scope.
            val btReq = getBusinessTypes().async(this)
            val qsReq = getSuggestQuestions().async(this)
            // The empty lambda swallows a failed request and yields null, so that list is cleared
            // rather than the coroutine failing, and dismissLoading still runs.
            val bt = btReq.tryAwait { }
            val qs = qsReq.tryAwait { }
            // Drop business type 78 and move the last type to the front
            binding.rvTypes.setModels(bt?.list?.toMutableList()?.apply {
                removeAll { it.businessTypeId == 78 }
                // With remaining types [A, B, C] the result is [C, A, B]; the isNotEmpty check
                // guards removeLast, which throws on an empty list.
                if (isNotEmpty()) add(0, removeLast())
            })
            binding.rvSuggests.setModels(qs?.list)
            dismissLoading()
        }
    }



    private fun getBusinessTypes(): Await<ListRsp<BusinessType>> {
        // With no current house, an empty project id is sent.
        val projectUid = IHouse.get()?.currentHouse?.value?.projectUid ?: ""
        return FeedbackApi.getBusinessTypes(projectUid, FeedbackType.SUGGEST.value)
    }

    private fun getSuggestQuestions(): Await<ListRsp<QuestionInfo>> {
        return FeedbackApi.getQuestions(null, "热门搜索")
    }
}
