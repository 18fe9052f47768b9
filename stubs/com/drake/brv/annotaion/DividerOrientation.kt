// Stand-in for BRV (com.drake.brv, not served): which way a DefaultDecoration draws its dividers.
package com.drake.brv.annotaion

enum class DividerOrientation {
    /** Lines between the rows of a vertical list. */
    HORIZONTAL,
    /** Both, between the cells of a grid. */
    GRID
}
