/*
 * Wraps a delete callback and runs it unchanged each time it is invoked.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

internal class CheckCanDeleteOnDelete(private val onDelete: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDelete()
    }
}
