// Stand-in for BRV (com.drake.brv, not served): which way a DefaultDecoration draws its dividers.
package com.drake.brv.annotaion

enum class DividerOrientation {
    /** Lines between the rows of a vertical list. */
    HORIZONTAL,
    /** Lines between the columns of a horizontal list. */
    VERTICAL,
    /** Both, between the cells of a grid. */
    GRID
}
