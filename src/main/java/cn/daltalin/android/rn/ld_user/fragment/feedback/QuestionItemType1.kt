/*
 * Gives every model at every position the one layout passed in.
 */
package cn.daltalin.android.rn.ld_user.fragment.feedback

class QuestionItemType1(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int) = layout
}
