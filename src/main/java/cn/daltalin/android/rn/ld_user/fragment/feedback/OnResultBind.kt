/*
 * Binds a search result row, showing the question's name with one red span over the first of the
 * fragment's keywords, in list order, that occurs in it.
 */
package cn.daltalin.android.rn.ld_user.fragment.feedback

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.data.QuestionInfo
import com.drake.brv.BindingAdapter

class OnResultBind(private val fragment: FeedbackSearchFragment) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val name = holder.getModel<QuestionInfo>().name
        val span = SpannableString(name)
        val color = ForegroundColorSpan(Color.parseColor("#FF3A39"))
        // Highlight only the first keyword found in the name
        for (fuzzyName in fragment.fuzzyNames) {
            // indexOf finds only the first occurrence, so for name "abcab" and keyword "ab" only
            // positions 0 to 2 turn red.
            val index = span.indexOf(fuzzyName)
            if (index > -1) {
                span.setSpan(color, index, index + fuzzyName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                break
            }
        }
        // If no keyword matches, the name is shown uncoloured.
        holder.findView<TextView>(R.id.tv).text = span
    }
}
