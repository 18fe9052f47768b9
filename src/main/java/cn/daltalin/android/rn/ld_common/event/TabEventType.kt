/*
 * Tab actions a TabEvent can carry: scroll, remove, hide or show.
 */
package cn.daltalin.android.rn.ld_common.event

enum class TabEventType {
    SCROLL,
    REMOVE,
    HIDE,
    SHOW
}
