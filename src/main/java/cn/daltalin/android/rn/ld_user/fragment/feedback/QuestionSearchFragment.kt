/*
 * Runs a search screen for feedback questions. A query typed into the input or tapped from the
 * history list runs a paged fuzzy lookup, and tapping a matching question opens it in a web view.
 * History is read from FeedbackKV under "problem", kept most recent first and written back on
 * every search. search() drives the flow: it rewrites the input, hides the history panel, records
 * the query, then fetches a page and appends it to searchResult, which the result list uses
 * directly as its models. Page 1 resets the results and pager index and shows a loading indicator;
 * later pages come from the pager's load-more.
 */
package cn.daltalin.android.rn.ld_user.fragment.feedback

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.data.ListRsp
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.api.FeedbackApi
import cn.daltalin.android.rn.ld_user.data.QuestionInfo
import cn.daltalin.android.rn.ld_user.data.VoRsp
import cn.daltalin.android.rn.ld_user.databinding.FragmentQuestionSearchBinding
import cn.daltalin.android.rn.ld_user.persistence.FeedbackKV
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import com.torrezo.lib_ui.utils.Keyboard
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.dp
import com.torrezo.lib_ui.utils.statusBarHeight
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.wrapper.coroutines.Await

class QuestionSearchFragment : RouterFragment<FragmentQuestionSearchBinding>() {
    private val type by lazy { arguments?.getInt("type") }
    /**
     * This is the same list instance assigned as rvHistory's models, so saveHistory and
     * clearHistory change it in place and only notify the adapter.
     */
    private val histories by lazy { FeedbackKV.get("problem").toMutableList() }
    /**
     * Holds the last submitted query, so load-more keeps paging that query even if the input text
     * has since been edited.
     */
    private var fuzzy = ""
    private val searchResult by lazy {
        mutableListOf<QuestionInfo>()
    }

    override fun initView() {
        binding.etSearch.layoutParams = (binding.etSearch.layoutParams as ConstraintLayout.LayoutParams).apply {
            setMargins(15.dp, requireContext().statusBarHeight() + 15.dp, 0, 0)
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    // The panel reappears only when the field becomes empty; typing does not hide
                    // it, because only search() does.
                    binding.clHistory.visibility = if (histories.isEmpty()) View.GONE else View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Keyboard.hide(v)
                fuzzy = binding.etSearch.text.toString()
                // A blank query closes the keyboard but starts no search, and the action is still
                // consumed by returning true.
                if (fuzzy.isNotBlank()) search(fuzzy, 1)
                true
            } else {
                false
            }
        }
        binding.tvCancel.clickWithDebounce {
            popBackStack()
        }
        binding.ivClear.clickWithDebounce {
            this.clearHistory()
        }
        binding.clHistory.visibility = if (histories.isEmpty()) View.GONE else View.VISIBLE
        binding.rvHistory.layoutManager = FlexboxLayoutManager(requireContext())
        binding.rvHistory.setup {
            addType<String>(R.layout.item_history_search)
            onClick(R.id.item_root) {
                // A tapped history entry is resubmitted as page 1, which also moves it to the
                // front of the history.
                fuzzy = getModel()
                search(fuzzy, 1)
            }
        }.models = histories
        binding.pager.setEnableRefresh(false)
        binding.pager.onLoadMore {
            val currentQuery = fuzzy
            // index is the pager's page counter, and search() sets it back to 1 for every page-1
            // request.
            index += 1
            search(currentQuery, index)
        }
        binding.pager.onEmpty {
            findViewById<TextView>(R.id.tv).setText(R.string.search_empty)
        }
        binding.rvResult.linear().setup {
            addType<QuestionInfo>(R.layout.item_suggest_question)
            onClick(R.id.item_root) {
                val question = getModel<QuestionInfo>()
                navigate(
                    R.id.feedback_web,
                    bundleOf(
                        "title" to question.name,
                        "url" to question.content,
                        "type" to question.type,
                        "questionId" to question.questionId
                    )
                )
            }
            onBind {
                val model = getModel<QuestionInfo>()
                findView<TextView>(R.id.tv).text = model.name
            }
        }.models = searchResult
    }

    private fun search(fuzzy: String, page: Int) {
        // Setting the text also places the cursor at the end, so a query from history or paging
        // reads like a typed one.
        binding.etSearch.setText(fuzzy)
        binding.etSearch.setSelection(fuzzy.length)
        binding.clHistory.visibility = View.GONE
        // This runs for load-more pages too, so paging moves the query to the front again and
        // re-persists the history.
        saveHistory(fuzzy)
        lifecycleScope.launch {
            var await = FeedbackApi.getQuestionsByFuzzy(fuzzy, type, page)
            if (page == 1) {
                searchResult.clear()
                binding.pager.index = 1
                // The first page shows the loading indicator while the request runs
                val source = await
                // Delegation forwards every Await member to source except await(). await() emits
                // LoadingEvent(true) first and LoadingEvent(false) in finally, so the indicator
                // clears even if the request throws.
                await = object : Await<VoRsp<ListRsp<QuestionInfo>>> by source {
                    override suspend fun await(): VoRsp<ListRsp<QuestionInfo>> {
                        SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
                        return try {
                            source.await()
                        } finally {
                            SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
                        }
                    }
                }
            }
            // Only the success branch touches the list and pager state.
            await.awaitResult {
                binding.rvResult.addModels(it.vo.list)
                val v = binding.rvResult
                binding.pager.run {
                    val count = v.bindingAdapter.modelCount
                    // The count covers every page loaded so far, so the empty view shows only when
                    // no results exist at all.
                    if (count == 0) showEmpty() else showContent()
                    // For example, with totalPage 3, page 2 leaves load-more enabled, while page 3
                    // disables it.
                    setEnableLoadMore(it.vo.totalPage > page)
                }
            }
            // Runs whatever the result was, ending the pager's load-more spinner.
            binding.pager.finishLoadMore()
        }
    }


    private fun saveHistory(fuzzy: String) {
        val index = histories.indexOf(fuzzy)
        if (index > -1) {
            // For example, searching "c" in [a, b, c] gives index 2, and the list becomes [c, a,
            // b]. Positions 0 to 2 all changed, hence a range of index + 1 = 3.
            histories.add(0, histories.removeAt(index))
            binding.rvHistory.bindingAdapter.notifyItemRangeChanged(0, index + 1)
        } else {
            histories.add(0, fuzzy)
            binding.rvHistory.bindingAdapter.notifyItemInserted(0)
        }
        FeedbackKV.save("problem", histories)
    }

    private fun clearHistory() {
        FeedbackKV.clear("problem")
        binding.rvHistory.bindingAdapter.let {
            // The removal uses the adapter's count before histories.clear() runs. The adapter
            // shares that list, so clearing first would report zero items removed.
            it.notifyItemRangeRemoved(0, it.modelCount)
        }
        histories.clear()
        binding.clHistory.visibility = View.GONE
    }
}
