/*
 * Serves as an error handler that silently discards every Throwable passed to it.
 */
package cn.daltalin.android.rn.ld_security.fragment

/**
 * 空白异常处理
 */
internal object IgnoreErrorHandler : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
    }
}
