/*
 * Runs a block only when the receiver is true, or only when it is false.
 */
package cn.daltalin.android.rn.ld_common.utils

inline fun Boolean.ifTrue(block: () -> Unit) {
    if (this) block()
}

inline fun Boolean.ifFalse(block: () -> Unit) {
    if (!this) block()
}
