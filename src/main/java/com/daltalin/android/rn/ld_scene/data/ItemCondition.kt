/*
 * Holds a single integer type for a condition entry.
 */
package com.daltalin.android.rn.ld_scene.data

class ItemCondition(
    val type:Int
    ) {
}
