// Stand-in for BRV (com.drake.brv, not served): a model whose sub-list a list can expand under it.
package com.drake.brv.item

interface ItemExpand {
    /** Position of this group in the list. */
    var itemGroupPosition: Int
    var itemExpand: Boolean
    var itemSublist: List<Any?>?
}
