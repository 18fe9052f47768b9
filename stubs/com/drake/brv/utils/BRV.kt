// Stand-in for BRV (com.drake.brv, not served): its global settings.
package com.drake.brv.utils

object BRV {
    /** BR id of the variable each item layout gets its model in (-1: none set). */
    var modelId = -1
}
