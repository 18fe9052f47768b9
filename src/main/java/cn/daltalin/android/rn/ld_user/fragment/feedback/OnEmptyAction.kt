/*
 * Sets the empty view's text to the search-empty string, whatever state is passed.
 */
package cn.daltalin.android.rn.ld_user.fragment.feedback

import android.view.View
import android.widget.TextView
import cn.daltalin.android.rn.ld_user.R

val OnEmptyAction = fun View.(state: Any?) {
    findViewById<TextView>(R.id.tv).setText(R.string.search_empty)
}
