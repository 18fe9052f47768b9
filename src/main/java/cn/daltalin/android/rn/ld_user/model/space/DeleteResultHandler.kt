/*
 * Calls onSuccess whatever Boolean the delete returns, whether true or false.
 */
package cn.daltalin.android.rn.ld_user.model.space

internal class DeleteResultHandler(
    private val onSuccess: () -> Unit
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        onSuccess()
    }
}
