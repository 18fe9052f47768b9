/*
 * Returns the same given layout for any model and any position.
 */
package cn.daltalin.android.rn.ld_user.fragment.feedback

class QuestionItemType2(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int) = layout
}
