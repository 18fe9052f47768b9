/*
 * Always yields the fixed layout given at construction, whatever the model and position.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

class SpaceLayoutType2(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int) = layout
}
