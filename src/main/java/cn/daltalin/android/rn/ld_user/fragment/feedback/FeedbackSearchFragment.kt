/*
 * Runs a search screen with an idle state and a results state. The idle state shows saved history
 * when there is any, plus hot questions; the results state shows a paged list. A search starts
 * from the keyboard's search action or from the public search method. It stores the query in
 * fuzzy, hides the idle sections, moves the query to the front of the history list, saves that
 * list through FeedbackKV and runs searchFeedback in the lifecycle scope. Loading more reuses
 * fuzzy with the next index. Emptying the edit box brings the idle sections back.
 */
package cn.daltalin.android.rn.ld_user.fragment.feedback

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.api.FeedbackApi
import cn.daltalin.android.rn.ld_user.data.QuestionInfo
import cn.daltalin.android.rn.ld_user.databinding.FragmentFeedbackSearchBinding
import cn.daltalin.android.rn.ld_user.persistence.FeedbackKV
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.utils.Keyboard
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.dp
import com.torrezo.lib_ui.utils.statusBarHeight
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.launch
import rxhttp.tryAwait

/**
 * Searches the help questions: search history, hot questions and paged results whose matched
 * keywords (fuzzyNames) are highlighted.
 */
class FeedbackSearchFragment : RouterFragment<FragmentFeedbackSearchBinding>() {
    /**
     * Loaded from FeedbackKV on first use. saveHistory changes it in place and saves it.
     * clearHistory clears the stored key and then empties it.
     */
    private val histories by lazy { FeedbackKV.get(FeedbackKV.FEEDBACK_KEY) }
    /**
     * Holds the last query given to search. Load-more reads it, so later pages use the same term
     * even if the box has been edited since.
     */
    private var fuzzy = ""
    val searchResult by lazy(SearchResultListInit)
    var fuzzyNames: List<String> = emptyList()

    override fun initView() {
        // Keeps the search box below the status bar: the top margin is the status bar height plus
        // 15dp, and the left margin is 15dp.
        binding.etSearch.layoutParams = (binding.etSearch.layoutParams as ConstraintLayout.LayoutParams).apply {
            setMargins(15.dp, requireContext().statusBarHeight() + 15.dp, 0, 0)
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only empty text is handled here. The hot section returns, and history returns
                // only when it has entries. Non-empty text leaves visibility to search.
                if (s.isNullOrEmpty()) {
                    binding.clHistory.visibility = if (histories.isEmpty()) View.GONE else View.VISIBLE
                    binding.clHot.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Keyboard.hide(v)
                val text = binding.etSearch.text.toString()
                if (text.isNotBlank()) search(text, 1)
                true
            } else {
                false
            }
        }
        binding.tvCancel.clickWithDebounce {
            popBackStack()
        }
        binding.ivClear.clickWithDebounce {
            clearHistory()
        }
        // Sets the starting visibility from the stored history, because the watcher fires only on
        // later edits.
        binding.clHistory.visibility = if (histories.isEmpty()) View.GONE else View.VISIBLE
        // A Flexbox layout lets history items flow and wrap across rows.
        binding.rvHistory.layoutManager = FlexboxLayoutManager(requireContext())
        binding.rvHistory.setup {
            addType<String>(R.layout.item_history_search)
            R.id.item_root.onClick(HistoryClick(this@FeedbackSearchFragment))
        }.models = histories
        binding.rvHot.linear().setup {
            addType<QuestionInfo>(R.layout.item_hot_search)
            R.id.item_root.onClick(QuestionClick(this@FeedbackSearchFragment))
            onBind {
                findView<TextView>(R.id.tv).text = getModel<QuestionInfo>().name
            }
        }
        // Pull-to-refresh is off, so the pager only loads further pages.
        binding.pager.setEnableRefresh(false)
        binding.pager.onLoadMore {
            // Advances index and fetches that page for the saved fuzzy, not for the text currently
            // in the box.
            index += 1
            search(fuzzy, index)
        }
        binding.pager.onEmpty(OnEmptyAction)
        binding.rvResult.linear().setup {
            addType<QuestionInfo>(R.layout.item_suggest_question)
            R.id.item_root.onClick(OnResultClick(this@FeedbackSearchFragment))
            onBind(OnResultBind(this@FeedbackSearchFragment))
        }.models = searchResult
    }

    override fun initData() {
        lifecycleScope.launch {
            // On failure tryAwait gives null and the empty block drops the error, so hot?.list
            // passes null to setModels.
            val hot = FeedbackApi.getQuestions(null, "热门搜索").tryAwait { }
            binding.rvHot.setModels(hot?.list)
        }
    }

    fun search(fuzzy: String, page: Int) {
        this.fuzzy = fuzzy
        // Writes the query into the box, so a search started without typing still shows it, and
        // puts the caret after the last character.
        binding.etSearch.setText(fuzzy)
        binding.etSearch.setSelection(fuzzy.length)
        binding.clHistory.visibility = View.GONE
        binding.clHot.visibility = View.GONE
        // History is saved before the request starts, so the query is remembered even if the
        // search fails.
        saveHistory(fuzzy)
        lifecycleScope.launch {
            searchFeedback(fuzzy, page)
        }
    }

    private fun saveHistory(fuzzy: String) {
        // For an existing entry, with [a, b, c] and query c, index is 2, the list becomes [c, a,
        // b] and rows 0 to 2 are refreshed because each shifted. A new entry is inserted at row 0
        // as one new row. Either way the whole list is saved.
        val index = histories.indexOf(fuzzy)
        if (index > -1) {
            histories.add(0, histories.removeAt(index))
            binding.rvHistory.bindingAdapter.notifyItemRangeChanged(0, index + 1)
        } else {
            histories.add(0, fuzzy)
            binding.rvHistory.bindingAdapter.notifyItemInserted(0)
        }
        FeedbackKV.save(FeedbackKV.FEEDBACK_KEY, histories)
    }

    private fun clearHistory() {
        FeedbackKV.clear(FeedbackKV.FEEDBACK_KEY)
        // Announces the removal using the adapter's current model count, before the in-memory list
        // is emptied.
        binding.rvHistory.bindingAdapter.let {
            it.notifyItemRangeRemoved(0, it.modelCount)
        }
        histories.clear()
        binding.clHistory.visibility = View.GONE
    }
}
