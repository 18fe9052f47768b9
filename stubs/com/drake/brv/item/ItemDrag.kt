// Stand-in for BRV (com.drake.brv, not served): a model a list lets the user drag.
package com.drake.brv.item

interface ItemDrag {
    /** ItemTouchHelper directions the item may be dragged in. */
    var itemOrientationDrag: Int
}
