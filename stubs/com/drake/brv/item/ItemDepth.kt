// Stand-in for BRV (com.drake.brv, not served): a model that knows how deep it is nested in expanded groups.
package com.drake.brv.item

interface ItemDepth {
    var itemDepth: Int

    companion object {
        /** Gives every ItemDepth model its depth, starting at [depth], one more inside each ItemExpand sublist. */
        fun refreshItemDepth(models: List<Any?>?, depth: Int = 0) {
            models?.forEach {
                if (it is ItemDepth) it.itemDepth = depth
                if (it is ItemExpand) refreshItemDepth(it.itemSublist, depth + 1)
            }
        }
    }
}
