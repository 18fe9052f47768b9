/*
 * Event pairing a tab action type with an optional target string.
 */
package cn.daltalin.android.rn.ld_common.event

data class TabEvent(
    val type: TabEventType,
    val target: String? = null
)
