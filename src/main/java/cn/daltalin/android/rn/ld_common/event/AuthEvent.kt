/*
 * Event payload telling whether login is required; defaults to true.
 */
package cn.daltalin.android.rn.ld_common.event

data class AuthEvent(
    val needLogin: Boolean = true
)
